/*
 * Serializes map records and spot-tree nodes into JSON text for upload. The two list methods build
 * an array of objects, and the single-record method builds one object with extra city and area
 * fields. Each JSONException is printed and swallowed.
 */
package meeting.dajing.com.util;

import java.util.List;

import meeting.dajing.com.bean.GetSpotTreeBean;
import meeting.dajing.com.bean.MapRecordBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json2String {
  public static String recommendSpotList2String(List<MapRecordBean> list){
    JSONArray json = new JSONArray();
    for(MapRecordBean tmpP : list){
        JSONObject jo = new JSONObject();
        try {
            jo.put("name",tmpP.getName());
            jo.put("lng",tmpP.getLng());
            jo.put("lat",tmpP.getLat());
            jo.put("onlyId",tmpP.getOnlyId());
            // The object is added only after every put succeeds, so a record whose put throws,
            // such as one with a NaN coordinate, is left out instead of stopping the loop; an
            // empty list gives "[]".
            json.put(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    return json.toString();
  }

    public static String getTreeList2Json(List<GetSpotTreeBean> naviLineGetTreeList) {
        JSONArray json = new JSONArray();
        for(GetSpotTreeBean getSpotTreeBean : naviLineGetTreeList){
            JSONObject jo = new JSONObject();
            try {
                jo.put("name",getSpotTreeBean.getName());
                jo.put("lng",getSpotTreeBean.getLng());
                jo.put("lat",getSpotTreeBean.getLat());
                json.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    public static String recommendSpotObject2String(MapRecordBean tmpP){
        JSONObject jo = new JSONObject();
        try {
            jo.put("idName",tmpP.getIdName());
            jo.put("name",tmpP.getName());
            jo.put("lng",tmpP.getLng());
            jo.put("lat",tmpP.getLat());
            jo.put("cityName",tmpP.getCityName());
            jo.put("adName",tmpP.getAdName());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the list methods, a failing put here still returns the object with the fields
        // written before the failure.
        return jo.toString();
    }
}
