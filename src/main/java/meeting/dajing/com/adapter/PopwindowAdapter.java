/*
 * Feeds a list view with one level of a province, city and area tree, chosen by mode. Mode 0 lists
 * provinces, 1 lists the cities of the province at index provinceID, and any other value lists the
 * areas of the city at index cityID inside that province. setData sets the tree, the level and the
 * indexes together and then refreshes, so getCount and getView read one matching selection.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ProvinceBean;

public class PopwindowAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private int mode;
    private List<ProvinceBean> beanList;
    /**
     * provinceID and cityID are list indexes passed to get, not identifiers. They must be in range
     * for the current data whenever mode is 1 or higher.
     */
    private int provinceID;
    private int cityID;
    private int areaID;

    public PopwindowAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (mode==0){
            return beanList!=null?beanList.size():0;
        }
        if (mode==1){
            return beanList!=null?beanList.get(provinceID).getList().size():0;
        }else {
            // Example: with mode 2, provinceID 1 and cityID 3, the count is the size of the area
            // list of the fourth city of the second province.
            return beanList!=null?beanList.get(provinceID).getList().get(cityID).getList().size():0;
        }
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Row views are recycled. A fresh view stores its holder in the tag, so later calls reuse
        // the text view without looking it up again.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.popwindow_city,parent,false);
            holder = new ViewHolder();
            holder.titleTv = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mode==0){
            ProvinceBean provinceBean = beanList.get(position);
            holder.titleTv.setText(provinceBean.getName());
        }else if (mode==1){
            List<ProvinceBean.CityBean> cityBeans = beanList.get(provinceID).getList();
            ProvinceBean.CityBean cityBean = cityBeans.get(position);
            holder.titleTv.setText(cityBean.getName());
        }else {
            List<ProvinceBean.CityBean> cityBeans = beanList.get(provinceID).getList();
            List<ProvinceBean.CityBean.AreaBean> areaBeanList = cityBeans.get(cityID).getList();
            ProvinceBean.CityBean.AreaBean areaBean = areaBeanList.get(position);
            holder.titleTv.setText(areaBean.getName());
        }

        return convertView;
    }

    public void setData(List<ProvinceBean> data,int type,int provinceID,int cityID,int areaID){
        beanList = data;
        mode = type;
        this.provinceID = provinceID;
        this.cityID = cityID;
        this.areaID = areaID;
        notifyDataSetChanged();
    }



    private class ViewHolder{
        private TextView titleTv;
    }
}
