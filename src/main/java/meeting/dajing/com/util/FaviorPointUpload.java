/*
 * Sends a navigation point record to the server: uploadPoint turns one recommended spot into a
 * record and serializes it with Json2String, while uploadList serializes and then empties the
 * shared list BaseApplication.alreadNaviRecord. Both enqueue addNaviNodePoint asynchronously with
 * the user id, the lx value and the device id.
 */
package meeting.dajing.com.util;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.RecommendSpotBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

public class FaviorPointUpload {
    public static void uploadPoint(RecommendSpotBean.Viewpoint viewpoint, String lx){

        MapRecordBean mapRecordBean = new MapRecordBean();
        mapRecordBean.setIdName(viewpoint.getId());
        mapRecordBean.setName(viewpoint.getName());
        // Coordinates arrive as strings; a non-numeric value makes parseDouble throw
        // NumberFormatException, and then no request is sent.
        mapRecordBean.setLng(Double.parseDouble(viewpoint.getScenic_lng()));
        mapRecordBean.setLat(Double.parseDouble(viewpoint.getScenic_lat()));
        mapRecordBean.setCityName(viewpoint.getAtcity());
        mapRecordBean.setAdName(viewpoint.getAtarea());
        String pointJson = Json2String.recommendSpotObject2String(mapRecordBean);
        // A logged-out user is sent as an empty uid; the upload still goes ahead.
        String uid = BaseApplication.getLoginBean()==null?"":BaseApplication.getLoginBean().getUid();
        Call<BaseBean<Integer>> call =
                Service.getApiManager().addNaviNodePoint(uid,pointJson,lx,BaseApplication.deveicID,viewpoint.getId());
        call.enqueue(new CBImpl<BaseBean<Integer>>(){

            @Override
            protected void success(BaseBean<Integer> integerBaseBean) {
               integerBaseBean.isSuccess();
            }
        });
    }
    public static void uploadList(String lx,String onlyID){
        String listJson = Json2String.recommendSpotList2String(BaseApplication.alreadNaviRecord);
//        clear
        BaseApplication.alreadNaviRecord.clear();
        String uid = BaseApplication.getLoginBean()==null?"":BaseApplication.getLoginBean().getUid();

        Call<BaseBean<Integer>> call =
                Service.getApiManager().addNaviNodePoint(uid,listJson,lx,BaseApplication.deveicID,onlyID);
        call.enqueue(new CBImpl<BaseBean<Integer>>(){

            @Override
            protected void success(BaseBean<Integer> integerBaseBean) {
                integerBaseBean.isSuccess();
            }
        });
    }
}
