/*
 * Binds each application record to a quick-adapter row. It loads the record's logo through Glide
 * with a shared rounded transform and fills the name and address views in one of two layouts
 * chosen by the approval flag. It then labels and colors a state view from the record's state
 * code. The flag is set in the constructor and can be changed later by setApproval.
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
import meeting.dajing.com.bean.ApplicationRecordBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.DateUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

/**
 * 申请记录适配器
 */
public class ApplicationRecordAdapter extends BaseQuickAdapter<ApplicationRecordBean, BaseViewHolder> {

    /**
     * 会议item的点击回调
     */
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    /**
     * GLide 图片圆角
     */
    private final RequestOptions myOptions;
    /**
     * Glide request manager tied to the given context, created once and reused for every row's
     * logo load.
     */
    private final GlideRequests requests;

    private Context mContext;
    /**
     * 实体对象
     */
    List<ApplicationRecordBean> items;
    /**
     * Chooses the row layout in convert: true shows name, phone, last address and time; false
     * shows only time and address.
     */
    private boolean isApproval=false;

    public ApplicationRecordAdapter(int layoutResId, @Nullable List<ApplicationRecordBean> data, Context cx,boolean isApproval) {
        super(layoutResId, data);
        this.items = data;
        this.mContext = cx;
        // Built once and applied to each logo load, so every row shares this same options object
        // and its transform.
        this.myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(cx,5));
        requests = GlideApp.with(mContext);
        this.isApproval=isApproval;
    }


    /**
     * Only changes the flag; rows already on screen keep their old text until they are rebound.
     */
    public void setApproval(boolean approval) {
        isApproval = approval;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApplicationRecordBean item) {
        ApplicationRecordBean applicationRecordBean = item;
        requests.load(applicationRecordBean.getLogo()).apply(myOptions).placeholder(R.mipmap.img_default_new)
                .into(((ImageView) helper.getView(R.id.item_image)));
        if(isApproval){
            // Name and phone are joined with two spaces between them.
            helper.setText(R.id.item_name, applicationRecordBean.getName()+"  "+applicationRecordBean.getTel());
            // The start time is formatted by DateUtils.timeslashDataHm and placed after the last
            // address with a bullet, e.g. address X and time T give X • T.
            String time= DateUtils.timeslashDataHm(applicationRecordBean.getStartTime());
            String address=applicationRecordBean.getLastAddress();
            helper.setText(R.id.item_address, address+" \u2022 "+time);
        }else{
            //         时间

            helper.setText(R.id.item_name, DateUtils.timeslashDataHm(applicationRecordBean.getStartTime()));
            helper.setText(R.id.item_address,  applicationRecordBean.getAddress());
        }

        // Maps state codes to a label and color: "1" to 审批中, "2" to 同意, "3" to 拒绝. Because equals
        // is called on the constant, a null state does not throw; any other value leaves the state
        // view's text and color as they were.
        if ("1".equals(applicationRecordBean.getState())) {
            helper.setText(R.id.state, "审批中");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_chen));
        } else if ("2".equals(applicationRecordBean.getState())) {
            helper.setText(R.id.state, "同意");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_lv));
        } else if ("3".equals(applicationRecordBean.getState())) {
            helper.setText(R.id.state, "拒绝");
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.marker_hon));
        }
    }


}
