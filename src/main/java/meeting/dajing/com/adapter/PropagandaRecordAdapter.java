/*
 * Shows a list of broadcast records, each with a rounded logo, a title, a "date • content" line
 * and a coloured state label. The base adapter calls convert once per visible row. The constructor
 * builds the Glide request manager and the rounded-corner options once, and every row reuses them.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.UserBroadcastItemBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class PropagandaRecordAdapter extends BaseQuickAdapter<UserBroadcastItemBean, BaseViewHolder> {
    private Context mContext;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Glide options with a rounded-corner transform of radius 5, built once and applied to every
     * logo load.
     */
    private final RequestOptions myOptions;
    private final GlideRequests requests ;
    private boolean isPropaganda = false ;//宣传页面
    List<UserBroadcastItemBean> items;
    /**
     * The isPropaganda flag chooses which branch of convert sets the name and address texts; data
     * is kept in items as well as passed to the base adapter.
     */
    public PropagandaRecordAdapter(int layoutResId, @Nullable List<UserBroadcastItemBean> data, Context context,boolean isPropaganda) {
        super(layoutResId, data);
        this.items = data;
        this.mContext = context;
        myOptions =new RequestOptions().transform(new GlideRoundTransform(context, 5));
        requests = GlideApp.with(mContext);
        this.isPropaganda = isPropaganda ;
    }
    
    /**
     * Only stores the flag and does not call notifyDataSetChanged, so rows already on screen keep
     * their text until they are bound again.
     */
    public void  setApproval(boolean isPropaganda){
        this.isPropaganda = isPropaganda ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserBroadcastItemBean item) {
    	UserBroadcastItemBean bean = item;
        // Loads the logo with the shared options and shows the default image until the load
        // finishes.
        requests.load(bean.getLogo()).apply(myOptions).placeholder(R.mipmap.img_default_new).into((ImageView) helper.getView(R.id.item_image));
        if(isPropaganda){
            helper.setText(R.id.item_name, bean.getTitle());
            String time = bean.getRiqi();
            String address = bean.getContent();
            // Joins date and content with a bullet, so a date "D" and content "C" show as "D • C".
            helper.setText(R.id.item_address,time+" • "+address);
        }else{
            helper.setText(R.id.item_name,bean.getTitle());
            String time = bean.getRiqi();
            String address = bean.getContent();
            helper.setText(R.id.item_address,time+" • "+address);
        }//1审批中，2申请上级，3待播报，4已播报，5拒绝
        // States 1 to 3 get the marker_chen colour, 4 gets marker_lv and 5 gets marker_hon; any
        // other state value, including null, sets nothing on the state view.
        if("1".equals(bean.getState())){
            helper.setText(R.id.state,"审批中");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_chen));
        }else if("2".equals(bean.getState())){
            helper.setText(R.id.state,"申请上级");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_chen));
        }else if("3".equals(bean.getState())){
            helper.setText(R.id.state,"待播报");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_chen));
        }else if("4".equals(bean.getState())){
            helper.setText(R.id.state,"已播报");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_lv));
        }else if("5".equals(bean.getState())){
            helper.setText(R.id.state,"拒绝");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_hon));
        }
    }

    
}
