/*
 * Lists AMap POI search results in one of two row layouts, chosen by the search type passed to
 * setData: types 1 and 5 use a plain row, and every other type uses a row with a photo. Each row
 * shows the title, the address snippet and a formatted distance. Tapping the navigation icon packs
 * the POI's name, coordinates, city, district and ID into a MapRecordBean and opens
 * NaviInputPointActivity with it under the extra aroundPoint. Tapping the row itself calls the
 * listener given to setItemClickListener, which must be set before any row is tapped.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.NaviInputPointActivity;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

public class WCAroundSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private ArrayList<PoiItem> dataList;
    /**
     * Search type from setData; it decides the layout of every row, so all rows share one view
     * type at a time.
     */
    private int searchPoint;

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public WCAroundSearchAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 and 1 are the only values getItemViewType returns.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_aroundsearch_1, parent, false);
            WCAroundSearchViewHolder_1 viewHolder = new WCAroundSearchViewHolder_1(inflate);
            return viewHolder;
        } else if (viewType == 1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_aroundsearch_wc, parent, false);
            WCAroundSearchViewHolder_2 viewHolder = new WCAroundSearchViewHolder_2(inflate);
            return viewHolder;
        }
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listeners below can read the POI when tapped.
        final PoiItem poiItem = dataList.get(position);
        if (holder instanceof WCAroundSearchViewHolder_1) {
            ((WCAroundSearchViewHolder_1) holder).itemName.setText(poiItem.getTitle());
            ((WCAroundSearchViewHolder_1) holder).itemAddress.setText(poiItem.getSnippet());
            ((WCAroundSearchViewHolder_1) holder).itemDis.setText(setDistance(poiItem.getDistance()));
            ((WCAroundSearchViewHolder_1) holder).lineComputer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation target is built from the POI when the icon is tapped.
                    Intent intent = new Intent(mContext, NaviInputPointActivity.class);
                    MapRecordBean aroundPoint = new MapRecordBean();
                    aroundPoint.setName(poiItem.getTitle());
                    aroundPoint.setLat(poiItem.getLatLonPoint().getLatitude());
                    aroundPoint.setLng(poiItem.getLatLonPoint().getLongitude());
                    aroundPoint.setCityName(poiItem.getCityName());
                    aroundPoint.setAdName(poiItem.getAdName());
                    aroundPoint.setIdName(poiItem.getPoiId());
                    // putExtra takes the bean only because MapRecordBean is Serializable or
                    // Parcelable, and the receiving activity reads it under the key aroundPoint.
                    intent.putExtra("aroundPoint",  aroundPoint);
                    ActivityUtil.startActivity(mContext, intent);
                }
            }); holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemClickListener.onItemCLick(v,position);
                }
            });
        } else if (holder instanceof WCAroundSearchViewHolder_2) {
            ((WCAroundSearchViewHolder_2) holder).itemName.setText(poiItem.getTitle());
            ((WCAroundSearchViewHolder_2) holder).itemAddress.setText(poiItem.getSnippet());
            ((WCAroundSearchViewHolder_2) holder).itemDis.setText(setDistance(poiItem.getDistance()));
            // Shows the POI's first photo if it has one; otherwise shows the default around-search
            // image, which also serves as the placeholder.
            if(poiItem.getPhotos().size()>0){
                GlideApp.with(mContext).load(poiItem.getPhotos().get(0).getUrl())
                        .placeholder(R.drawable.img_default)
                        .into( ((WCAroundSearchViewHolder_2) holder).lineComputer);
            }else{
                GlideApp.with(mContext).load(R.mipmap.icon_around_defaul_image)
                        .placeholder(R.mipmap.icon_around_defaul_image)
                        .into( ((WCAroundSearchViewHolder_2) holder).lineComputer);
            }

            ((WCAroundSearchViewHolder_2) holder).startlineComputer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same navigation target as the plain row, but it starts from the separate
                    // start_line_computer icon, because lineComputer in this layout holds the
                    // photo.
                    Intent intent = new Intent(mContext, NaviInputPointActivity.class);
                    MapRecordBean aroundPoint = new MapRecordBean();
                    aroundPoint.setName(poiItem.getTitle());
                    aroundPoint.setLat(poiItem.getLatLonPoint().getLatitude());
                    aroundPoint.setLng(poiItem.getLatLonPoint().getLongitude());
                    aroundPoint.setCityName(poiItem.getCityName());
                    aroundPoint.setAdName(poiItem.getAdName());
                    aroundPoint.setIdName(poiItem.getPoiId());

                    intent.putExtra("aroundPoint",  aroundPoint);
                    ActivityUtil.startActivity(mContext, intent);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemClickListener.onItemCLick(v,position);
                }
            });
        }
    }

    /**
     * Formats a distance in meters. Values up to 1000 print as they are, so 1000 gives "1000m".
     * Above that the value becomes kilometers cut, not rounded, to one decimal place: 1999 gives
     * 1.999 and then "1.9km", and 2000 gives "2.0km".
     */
    private String setDistance(int value) {
        if (value > 1000) {
            String s = String.valueOf(value / 1000.0);
            if (s.contains(".")) {
                // Keeps one digit after the dot: in "12.345" the dot is at index 2, so
                // substring(0, 4) gives "12.3".
                int i = s.indexOf(".");
                return s.substring(0, i + 2) + "km";

            }
            return s + "km";
        } else {
            return value + "m";
        }
    }

    @Override
    public int getItemViewType(int position) {
        dataList.get(position);
        // The layout depends only on searchPoint, never on the POI at this position.
        if (searchPoint == 1 || searchPoint == 5) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        // Zero rows before setData is called, or when it is given null.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the list and the search type together and redraws every row, since a new type can
     * change the layout of every row.
     */
    public void setData(ArrayList<PoiItem> pois, int searchPoint) {
        dataList = pois;
        this.searchPoint = searchPoint;
        notifyDataSetChanged();
    }
    /**
     * Plain row; lineComputer is the navigation icon that opens NaviInputPointActivity.
     */
    class WCAroundSearchViewHolder_1 extends RecyclerView.ViewHolder {

        TextView itemName;
        TextView itemDis;
        ImageView lineComputer;
        TextView itemAddress;

        public WCAroundSearchViewHolder_1(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemDis = itemView.findViewById(R.id.item_dis);
            itemAddress = itemView.findViewById(R.id.item_address);
            lineComputer = itemView.findViewById(R.id.line_computer);

        }
    }
    /**
     * Photo row; lineComputer shows the POI photo, and start_line_computer is the navigation icon.
     */
    class WCAroundSearchViewHolder_2 extends RecyclerView.ViewHolder {
        TextView wc_info_data;
        TextView itemName;
        ImageView lineComputer;
        TextView itemAddress;
        TextView itemDis;
        ImageView startlineComputer;

        public WCAroundSearchViewHolder_2(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemDis = itemView.findViewById(R.id.item_dis);
            wc_info_data = itemView.findViewById(R.id.wc_info_data);
            itemAddress = itemView.findViewById(R.id.item_address);
            lineComputer = itemView.findViewById(R.id.line_computer);
            startlineComputer = itemView.findViewById(R.id.start_line_computer);

        }
    }
}
