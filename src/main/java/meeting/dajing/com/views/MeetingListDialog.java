/*
 * Shows a meeting list as a dialog near the top right of the screen, sized to 77% of the screen
 * width and of the available height. Above the list, a panel shows one meeting's avatar, title,
 * host and description. setData fills that panel with the meeting whose id equals
 * BaseApplication.meetingID and removes it from the list handed to the adapter. Tapping a list row
 * refills the panel with that row and dismisses the dialog. Views are bound in onCreate, so
 * setData works only after the dialog has been created.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MettingListAdapter;
import meeting.dajing.com.bean.MeetingListDataBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.ScreenUtils;
import meeting.dajing.com.util.Util;

public class MeetingListDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_apply_people_name)
    TextView itemApplyPeopleName;
    @BindView(R.id.item_meeting_content)
    TextView itemMeetingContent;
    @BindView(R.id.item_join)
    SuperButton itemJoin;
    @BindView(R.id.speak_list_tv)
    TextView speakListTv;
    @BindView(R.id.speak_list_rl)
    RelativeLayout speakListRl;
    @BindView(R.id.meeting_list_rc)
    RecyclerView meetingListRc;
    @BindView(R.id.apply_meeting_rl)
    RelativeLayout applyMeetingRl;
    private MettingListAdapter mettingListAdapter;
    /**
     * Holds the list given to setData after the current meeting was removed. This is the same list
     * passed to the adapter, so a row position indexes it directly.
     */
    List<MeetingListDataBean> data;

    public MeetingListDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public MeetingListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected MeetingListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_meeting_list);
        // Fills the @BindView fields from the dialog's window. The fields stay null before this
        // call.
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        initViewSet();
    }

    private void initViewSet() {
        meetingListRc.setLayoutManager(new LinearLayoutManager(mContext));
        mettingListAdapter = new MettingListAdapter(mContext);
        meetingListRc.setAdapter(mettingListAdapter);
        // With no current meeting (-1), the header panel starts hidden. Otherwise it keeps its
        // layout visibility until setData or a tap fills it.
        if (BaseApplication.meetingID==-1)
        applyMeetingRl.setVisibility(View.GONE);
        mettingListAdapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int pos) {
                applyMeetingRl.setVisibility(View.VISIBLE);
                MeetingListDataBean meetingListDataBean = data.get(pos);
                GlideApp.with(mContext).load(meetingListDataBean.getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(21))).into(itemImage);
                itemName.setText(String.valueOf(meetingListDataBean.getTitle()));
                itemApplyPeopleName.setText("主持人：" + meetingListDataBean.getName());
                itemMeetingContent.setText(meetingListDataBean.getContent());
                // The panel is filled just before the dialog closes, so the change is visible the
                // next time the dialog is shown.
                dismiss();
            }
        });
    }
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a screen 1080 px wide gives (int)(1080 * 0.77) = 831 px.
        params.width = (int) (Util.screenW(mContext) * 0.77);
        // The Context must be an Activity, or this cast throws ClassCastException.
        params.height = (int) (ScreenUtils.getAvailableScreenHeight((Activity) mContext) * 0.77);
        //设置背景阴影强度
        params.dimAmount = 0.3f;
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        // Anchored to the top-right corner and pushed 40 dp down from the top.
        params.y = Util.dp2px(mContext, 40);
        getWindow().setAttributes(params);
    }

    public void setData(List<MeetingListDataBean> beans) {
        this.data = beans;
        if (beans != null) {
            if (BaseApplication.meetingID!=-1){
                for (int i = 0; i < beans.size(); i++) {
                    MeetingListDataBean meetingListDataBean=beans.get(i);
                    // Ids are stored as strings. A value that is not an integer makes
                    // Integer.parseInt throw NumberFormatException.
                    if (BaseApplication.meetingID==Integer.parseInt(meetingListDataBean.getId())){
                        applyMeetingRl.setVisibility(View.VISIBLE);
                        GlideApp.with(mContext).load(meetingListDataBean.getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(21))).into(itemImage);
                        itemName.setText(String.valueOf(meetingListDataBean.getTitle()));
                        itemApplyPeopleName.setText("主持人：" + meetingListDataBean.getName());
                        itemMeetingContent.setText(meetingListDataBean.getContent());
                        // Removes the current meeting from the caller's list so it appears only in
                        // the header. The break stops the loop right after the removal, so the
                        // shifted indices are never read.
                        beans.remove(i);
                        break;
                    }
                }
            }

        }
        // The adapter receives the list with the current meeting removed, or null if beans was
        // null.
        mettingListAdapter.setData(beans);
    }
}
