/*
 * BaseAdapter for a list view, backed by a List of AreaNews that the caller owns. getView inflates
 * history_item only when no recycled row is passed in. It caches the five child views in a
 * ViewHolder stored as the row's tag. On every call it rebinds the picture, the texts and the
 * click handler.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.AreaNewsActivity;
import meeting.dajing.com.bean.AreaNews;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

/**
 * Local news list: one history_item row per AreaNews (picture, title, place, time, views). A tap
 * opens AreaNewsActivity with the item's id under "newsID".
 */
public class AreaNewsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<AreaNews> beanList;

    public AreaNewsAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list and redraws.
     */
    public void setData(List<AreaNews> data) {
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the caller's list directly, so the position must be below getCount.
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not news ids, so an id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its ViewHolder in the tag; only new rows pay for inflation and
        // findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.history_item, parent, false);
            holder = new ViewHolder();
            holder.iv_visit_left = convertView.findViewById(R.id.iv_visit_left);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_location = convertView.findViewById(R.id.tv_location);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_preview = convertView.findViewById(R.id.tv_preview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AreaNews news = beanList.get(position);
        GlideApp.with(mContext).load(news.getLogo()).placeholder(R.drawable.img_default).into(holder.iv_visit_left);
        holder.tv_title.setText(news.getTitle());
        holder.tv_location.setText(news.getAddress());
        holder.tv_time.setText(news.getCreatetime());
        // The view count is put in front of 人浏览, so 12 reads 12人浏览.
        holder.tv_preview.setText(news.getViews() + "人浏览");
        // The listener is replaced on every bind because rows are recycled. Capturing the final
        // news keeps each tap tied to the item the row shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AreaNewsActivity.class);
                intent.putExtra("newsID", news.getNews_id());
                ActivityUtil.startActivity(mContext, intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_visit_left;
        TextView tv_title;
        TextView tv_location;
        TextView tv_time;
        TextView tv_preview;
    }
}
