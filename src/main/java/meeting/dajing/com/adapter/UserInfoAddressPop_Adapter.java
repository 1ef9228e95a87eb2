/*
 * Supplies one level of address names to a ListView-style popup, one text row per UserHamletBean.
 * setData replaces the list and refreshes. getView reuses convertView, keeping a ViewHolder in its
 * tag so findViewById runs only when a row is first inflated.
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
import meeting.dajing.com.bean.UserHamletBean;

/**
 * Names of one address level (province, city, area, street or village) in the profile's address
 * popup, one popwindow_city row each.
 */
public class UserInfoAddressPop_Adapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<UserHamletBean> beanList;

    public UserInfoAddressPop_Adapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<UserHamletBean> data) {
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds or null check; the list widget only asks for positions below
        // getCount().
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.popwindow_city, parent, false);
            holder = new ViewHolder();
            holder.titleTv = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every reuse overwrites the name, so a recycled row never keeps an old label.
        holder.titleTv.setText(beanList.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView titleTv;
    }
}
