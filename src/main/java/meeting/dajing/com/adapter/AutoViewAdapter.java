/*
 * Displays LaytObj.ListBean items as cards with an image and a name. Cards at the list edges get
 * outer margins, and the last tapped card gets an orange rounded border. With type 1, only the
 * first and last positions count as edges; with any other type, the first two and last two do. A
 * click reports the layout position to the registered listener, then records the bound position as
 * selected and redraws every row.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.LaytObj;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.Util;

public class AutoViewAdapter extends RecyclerView.Adapter<AutoViewAdapter.MyHolder> {

    private Context context;
    /**
     * The initializer is replaced by the constructor's list, which must not be null. refresh()
     * clears that same list object, so the caller's list empties too.
     */
    private List<LaytObj.ListBean> dataList = new ArrayList<>();
    private int type;

    public AutoViewAdapter(Context context, List<LaytObj.ListBean> newList, String icon,int type) {
        this.dataList = newList;
        this.context = context;
        // Image source used when an item has an empty logo.
        this.inconDefult=icon;
        this.type=type;
    }

    public void refresh() {
        dataList.clear();
        notifyDataSetChanged();
    }

    private String inconDefult;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_show, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final MyHolder myHolder, final int position) {
        // Example with type 1 and five items: position 0 gets a 100 px left margin, position 4 a
        // 50 px right margin, and the rest none. A single item only gets the left margin.
        if(type==1){
            if(position==0){
                // Copies the current width and height into new params. Margins are set on every
                // bind, so a recycled edge card loses its old margins.
                RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(myHolder.itemView.getLayoutParams());
                lp.setMargins(100,0,0,0);
                myHolder.itemView.setLayoutParams(lp);
            }else  if(position==dataList.size()-1){
                RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(myHolder.itemView.getLayoutParams());
                lp.setMargins(0,0,50,0);
                myHolder.itemView.setLayoutParams(lp);
            }else{
                RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(myHolder.itemView.getLayoutParams());
                lp.setMargins(0,0,0,0);
                myHolder.itemView.setLayoutParams(lp);
            }
        }else{
            // Example with another type and three items: positions 0 and 1 get the left margin,
            // and position 2 (size-1) gets the right one. Because the first branch is checked
            // first, it wins where the ranges overlap.
            if(position==0||position==1){
                RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(myHolder.itemView.getLayoutParams());
                lp.setMargins(100,0,0,0);
                myHolder.itemView.setLayoutParams(lp);
            }else  if(position==dataList.size()-1||position==dataList.size()-2){
                RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(myHolder.itemView.getLayoutParams());
                lp.setMargins(0,0,50,0);
                myHolder.itemView.setLayoutParams(lp);
            }else{
                RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(myHolder.itemView.getLayoutParams());
                lp.setMargins(0,0,0,0);
                myHolder.itemView.setLayoutParams(lp);
            }
        }
        // 10 dp in pixels, used as the corner radius for both the image and the selection border.
        int time = Util.dp2px(context, 10);
        LaytObj.ListBean tBean=dataList.get(position);
        // An empty logo falls back to the default icon. Otherwise the thumbnail is loaded, not the
        // logo, and only the top corners are rounded.
        if (TextUtils.isEmpty(tBean.getLogo())) {
            GlideApp.with(context).load(inconDefult).placeholder(R.drawable.img_default).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(time, 0, RoundedCornersTransformation.CornerType.TOP)))
                    .into(myHolder.imgIcon);
        } else {
            GlideApp.with(context).load(tBean.getThumbnail()).placeholder(R.drawable.img_default).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(time, 0, RoundedCornersTransformation.CornerType.TOP)))
                    .into(myHolder.imgIcon);
        }
        myHolder.tvContent.setText(tBean.getName());

        if (position ==selectedIndex) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(time);
            gradientDrawable.setStroke(6, Color.parseColor("#ff8833"));
            myHolder.itemView.setBackgroundDrawable(gradientDrawable);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(0);
            gradientDrawable.setStroke(0, Color.parseColor("#ffffff"));
            myHolder.itemView.setBackgroundDrawable(gradientDrawable);
        }

        // The click handler is attached only if a listener was set before this bind; rows bound
        // earlier stay without one.
        if (mOnItemClickLitener != null) {
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the current layout position, while selectedIndex stores
                    // the position captured at bind time.
                    int pos = myHolder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(myHolder.itemView, pos);
                    selectedIndex =position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * -1 marks no selection, since no position equals it.
     */
    private int selectedIndex = -1;


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView imgIcon;
        TextView tvContent;

        public MyHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            tvContent = itemView.findViewById(R.id.tvContent);

        }

    }
}
