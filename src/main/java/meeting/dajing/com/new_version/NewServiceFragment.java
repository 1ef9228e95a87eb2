/*
 * Shows the service menu: a header with the user's avatar, name, score and ranking, above a grid
 * of entries that open other activities. On first creation the view is inflated and bound once, a
 * loading dialog is shown, every entry gets its icon, and the fragment registers with EventBus.
 * Each resume and each RefreshUserInfoEvent runs initData, which either shows the logged-out
 * header or fetches the user and shows or hides sections from the user's is_investigate,
 * is_examine and Is_qx values. For users whose is_investigate is "0", checkAuthority then fetches
 * a time window that sets isPropagandaOpen, tv_send's visibility and sendTypes. Clicks read the
 * fetched user and these flags to choose which activity opens, or to show a toast instead.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.ApplicationRecordActivity;
import meeting.dajing.com.activity.FeedBackProblemActivity;
import meeting.dajing.com.activity.PermissionSetActivity;
import meeting.dajing.com.activity.PersonActivity;
import meeting.dajing.com.activity.PropagandaRecordActivity;
import meeting.dajing.com.activity.PublicNotificationCheckActivity;
import meeting.dajing.com.activity.RequestSpeakActivity;
import meeting.dajing.com.activity.TransactionProcessingActivity;
import meeting.dajing.com.bean.AuthorityTimeBean;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.RefreshUserInfoEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.LoginUtils;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * State is shared between the asynchronous callbacks and the click handler: user is only assigned
 * after a successful user-info response, and no code here resets it to null, so it stays null
 * until the first such response.
 */
public class NewServiceFragment extends BaseFragment {

    /**
     * Grid entries; initViewSet gives each a 50dp icon above its text, and onViewClicked maps each
     * id to an activity.
     */
    @BindView(R.id.tv_1_1) TextView tv11;
    @BindView(R.id.tv_1_2) TextView tv12;
    @BindView(R.id.tv_1_3) TextView tv13;
    @BindView(R.id.tv_1_4) TextView tv14;
    @BindView(R.id.tv_2_1) TextView tv21;
    @BindView(R.id.tv_2_2) TextView tv22;
    @BindView(R.id.tv_2_3) TextView tv23;
    @BindView(R.id.tv_2_4) TextView tv24;
    @BindView(R.id.tv_3_1) TextView tv31;
    @BindView(R.id.tv_3_2) TextView tv32;
    @BindView(R.id.tv_3_3) TextView tv33;
    @BindView(R.id.tv_3_4) TextView tv34;
    @BindView(R.id.tv_sp) TextView tv_sp;
    @BindView(R.id.tv_shenhe) TextView tv_shenhe;
    @BindView(R.id.tv_shfinish) TextView tv_shfinish;
    @BindView(R.id.tv_shenqing) TextView tv_shenqing;
    @BindView(R.id.tv_list) TextView tv_list;
    @BindView(R.id.tv_sendList) TextView tv_sendList;
    @BindView(R.id.tv_send) TextView tv_send;

    @BindView(R.id.user_info_tv) TextView userInfoTv;
    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.ll_info) RelativeLayout llInfo;

    @BindView(R.id.three_tv) TextView three_tv;
    @BindView(R.id.three_ll) LinearLayout three_ll;
    @BindView(R.id.second_title) TextView second_title;
    @BindView(R.id.second_ll) LinearLayout second_ll;
    @BindView(R.id.second_ll2) LinearLayout second_ll2;
    @BindView(R.id.second_ll3) LinearLayout second_ll3;

    @BindView(R.id.tv_unLogin) TextView tvUnLogin;
    @BindView(R.id.tv_nickname) TextView tvNickname;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.tv_member_order) TextView tvMemberOrder;

    @BindView(R.id.gradle_ll) LinearLayout gradleLl;
    @BindView(R.id.rl_personInfo) RelativeLayout rlPersonInfo;
    @BindView(R.id.message_ll) LinearLayout message_ll;
    /**
     * Set by the single ButterKnife.bind call and released in onDestroy.
     */
    Unbinder unbinder;
    private DJUser user;
    /**
     * Cached root view, so a second onCreateView call returns the same view without inflating,
     * binding or registering again.
     */
    private View view;

    /**
     * Shown once at creation and dismissed by whichever request callback finishes, or at once when
     * no one is logged in.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set together with isPropagandaOpen by the window check in checkAuthority.
     */
    private boolean isTempAddress=false;
    /**
     * True only after checkAuthority finds the current time inside the server's window; together
     * with Is_qx == 1 it decides whether tv_send opens the send screen.
     */
    private boolean isPropagandaOpen=false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("UITest", "NewServiceFragment onCreateView");
        // Binding, the dialog and EventBus registration happen only inside this block, so
        // registration happens once per fragment object, matching the single unregister in
        // onDestroy.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_service_new, container, false);
            unbinder = ButterKnife.bind(this, view);
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
            initViewSet();
            // Registration comes after binding, so an event that arrives later finds the views
            // bound when initData runs.
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the header current after returning from login or from
        // another screen.
        initData();
    }

    /**
     * MAIN thread mode is needed because initData changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshUserInfoEvent event) {
        initData();
    }


    private void initData() {
        // A missing login bean and a login bean without a uid are both treated as logged out.
        if (BaseApplication.getLoginBean() ==null||BaseApplication.getLoginBean().getUid()==null ){
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            //设置默认的头像
            GlideApp.with(getContext()).load(R.drawable.iv_head).into(ivHead);
            // The logged-out header hides the user info and the three_ll section and shows the
            // login prompt instead.
            llInfo.setVisibility(View.GONE);
            tvUnLogin.setVisibility(View.VISIBLE);
            userInfoTv.setVisibility(View.GONE);
            three_ll.setVisibility(View.GONE);
            three_ll.setVisibility(View.GONE);
        }else {
            // The request is queued asynchronously; the views change only inside the callbacks
            // below.
            Call<BaseBean<DJUser>> userInfo = Service.getApiManager().getUserInfo(BaseApplication.getLoginBean().getUid());
            userInfo.enqueue(new CBImpl<BaseBean<DJUser>>() {
                @Override
                protected void success(BaseBean<DJUser> djUserBaseBean) {
                    // When the fragment is no longer attached by the time the answer arrives,
                    // getContext is null and the method returns before touching views or the
                    // dialog.
                    if (getContext() == null) {
                        return;
                    }
                    if (loadingDialog!=null) {
                        loadingDialog.dismiss();
                    }
                    // When the answer is not a success, only the dialog is dismissed and the
                    // layout keeps its previous state.
                    if (djUserBaseBean.isSuccess()) {
                        user = djUserBaseBean.getData();
                        // The fetched user replaces the application's login bean, so
                        // checkAuthority and the header click read these fresh fields.
                        BaseApplication.setLoginBean(user);
                        tvUnLogin.setVisibility(View.GONE);
                        llInfo.setVisibility(View.VISIBLE);
                        // A non-empty truename wins; for example, a truename of "" falls through
                        // and the nickname is shown and stored instead.
                        if (user.getTruename() != null && user.getTruename().length() > 0) {
                            tvNickname.setText(user.getTruename());
                            BaseApplication.userName=user.getTruename();
                        } else {
                            tvNickname.setText(user.getNickname());
                            BaseApplication.userName=user.getNickname();
                        }
                        gradleLl.setVisibility(View.VISIBLE);
                        userInfoTv.setVisibility(View.VISIBLE);
                        tvScore.setText("评分: " + (user.getScore()));
                        tvMemberOrder.setText("排名：" + (user.getRanking()));
                        BaseApplication.is_inspector = user.getIs_inspector();
                        GlideApp.with(getContext()).load(user.getAvatar()).placeholder(R.drawable.iv_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);

                        // The string comparison sends null and every value other than "0" to the
                        // else branch; for example, is_investigate null shows the full layout.
                        if ("0".equals(user.getIs_investigate())) {
                            three_ll.setVisibility(View.GONE);
                            three_tv.setVisibility( View.GONE );
                            second_ll.setVisibility( View.GONE );
                            second_ll2.setVisibility( View.GONE );
                            second_ll3.setVisibility( View.VISIBLE );
                            message_ll.setVisibility( View.GONE );
                            // checkAuthority is started only from this branch, and its own
                            // is_investigate test reads the login bean set just above.
                            checkAuthority();
                        } else {
                            tv_send.setVisibility( View.VISIBLE );
                            three_ll.setVisibility( View.VISIBLE );
                            three_tv.setVisibility( View.VISIBLE );
                            second_ll.setVisibility( View.VISIBLE );
                            message_ll.setVisibility( View.VISIBLE );
                            // Only the exact string "1" shows second_ll2.
                            if ("1".equals( user.getIs_examine() )) {
                                second_ll2.setVisibility( View.VISIBLE );
                            } else {
                                second_ll2.setVisibility( View.GONE );
                            }
                            // Same Is_qx == 1 test that onViewClicked repeats before opening
                            // tv_2_3 and tv_2_4.
                            if (1 == user.getIs_qx()) {
                                tv23.setVisibility( View.VISIBLE );
                                tv24.setVisibility( View.VISIBLE );
                            } else {
                                tv23.setVisibility( View.GONE );
                                tv24.setVisibility( View.GONE );
                            }
                            second_ll3.setVisibility( View.VISIBLE );
                            second_title.setVisibility( View.VISIBLE );
                        }
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    // On failure the dialog is dismissed and a network toast shown; the views keep
                    // whatever state they had.
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    MyToast.show("请检查网络是否连接");
                }
            });
        }

    }

    /**
     * Starts as "1"; checkAuthority sets it to the server's types, "2" when no types came back, or
     * "1" again.
     */
    String sendTypes = "1";
    /**
     * Users whose is_investigate is "0" query the server for a time window; any other value sets
     * sendTypes to "1" without a request, and a null login bean leaves everything as it is.
     */
    void checkAuthority() {
        if (BaseApplication.getLoginBean()!=null) {
            if ("0".equals( BaseApplication.getLoginBean().getIs_investigate() )) {
                Call<BaseBean<AuthorityTimeBean>> userInfo = Service.getApiManager().GetAuthorityTime( BaseApplication.getLoginBean().getUid() );
                userInfo.enqueue( new CBImpl<BaseBean<AuthorityTimeBean>>() {
                    @Override
                    protected void success(BaseBean<AuthorityTimeBean> authorityTimeBean) {
                        if (getContext() == null) {
                            return;
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A failed answer may carry no data; its types then count as missing.
                        sendTypes = authorityTimeBean.getData() == null ? null : authorityTimeBean.getData().getTypes();
                        // For example, a response with null data or null types leaves sendTypes at
                        // "2".
                        sendTypes = sendTypes == null ? "2" : sendTypes;
                        // A failed answer changes only sendTypes; flags and tv_send visibility
                        // stay as they were.
                        if (authorityTimeBean.isSuccess()) {
                            // Current time in whole seconds, so start_time and end_time are parsed
                            // to longs and compared in the same unit.
                            long currentTime = System.currentTimeMillis() / 1000;
                            // The window excludes its start and includes its end: with start 1000
                            // and end 2000, a time of 1000 is outside and 2000 is inside.
                            if (currentTime > Long.valueOf( authorityTimeBean.getData().getStart_time() ) && currentTime <= Long.valueOf( authorityTimeBean.getData().getEnd_time() )) {
                                tv_send.setVisibility( View.VISIBLE );
                                isTempAddress=true;
                                isPropagandaOpen=true;
                            } else {
                                // Outside the window, Is_qx == 1 still shows tv_send, with both
                                // flags cleared and sendTypes forced back to "1".
                                if (1 == BaseApplication.getLoginBean().getIs_qx()) {
                                    tv_send.setVisibility( View.VISIBLE );
                                    isPropagandaOpen=false;
                                    isTempAddress=false;
                                    sendTypes = "1";
                                } else {
                                    // In this branch isTempAddress keeps whatever value it had
                                    // before.
                                    tv_send.setVisibility( View.GONE );
                                    isPropagandaOpen=false;
                                }
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error( error );
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        MyToast.show( "请检查网络是否连接" );
                    }
                } );
            } else {
                // Non-"0" users skip the request and always get sendTypes "1".
                sendTypes = "1";
            }
        }
    }

    private void initViewSet() {
        // setCompoundDrawables draws with each drawable's own bounds, so every icon gets explicit
        // 50dp-square bounds through setDrawable.
        int px = Util.dp2px(getContext(), 50);
        tv11.setCompoundDrawables(null, setDrawable(R.mipmap.icon_1_1, 0, 0, px, px), null, null);
        tv12.setCompoundDrawables(null, setDrawable(R.mipmap.icon_1_2, 0, 0, px, px), null, null);
        tv13.setCompoundDrawables(null, setDrawable(R.mipmap.icon_1_3, 0, 0, px, px), null, null);
        tv14.setCompoundDrawables(null, setDrawable(R.mipmap.icon_1_4, 0, 0, px, px), null, null);
        tv21.setCompoundDrawables(null, setDrawable(R.mipmap.icon_2_1, 0, 0, px, px), null, null);
        tv22.setCompoundDrawables(null, setDrawable(R.mipmap.icon_2_2, 0, 0, px, px), null, null);
        tv23.setCompoundDrawables(null, setDrawable(R.mipmap.icon_2_3, 0, 0, px, px), null, null);
        tv24.setCompoundDrawables(null, setDrawable(R.mipmap.icon_2_4, 0, 0, px, px), null, null);
        tv31.setCompoundDrawables(null, setDrawable(R.mipmap.icon_3_1, 0, 0, px, px), null, null);
        tv32.setCompoundDrawables(null, setDrawable(R.mipmap.icon_3_2, 0, 0, px, px), null, null);
        tv33.setCompoundDrawables(null, setDrawable(R.mipmap.icon_3_3, 0, 0, px, px), null, null);
        // tv34 uses the permission configuration icon rather than an icon_3_4 resource.
        tv34.setCompoundDrawables(null, setDrawable(R.mipmap.icon_permission_configuration, 0, 0, px, px), null, null);
        tv_sp.setCompoundDrawables(null, setDrawable(R.mipmap.icon_sp, 0, 0, px, px), null, null);
        tv_shenhe.setCompoundDrawables(null, setDrawable(R.mipmap.icon_shenhe, 0, 0, px, px), null, null);
        tv_shfinish.setCompoundDrawables(null, setDrawable(R.mipmap.icon_shfinish, 0, 0, px, px), null, null);
        tv_shenqing.setCompoundDrawables(null, setDrawable(R.mipmap.icon_shenqing, 0, 0, px, px), null, null);
        tv_list.setCompoundDrawables(null, setDrawable(R.mipmap.icon_list, 0, 0, px, px), null, null);
        // tv_sendList and tv_send reuse the icon_2_4 and icon_2_3 drawables shown on tv24 and
        // tv23.
        tv_sendList.setCompoundDrawables(null, setDrawable(R.mipmap.icon_2_4, 0, 0, px, px), null, null);
        tv_send.setCompoundDrawables(null, setDrawable(R.mipmap.icon_2_3, 0, 0, px, px), null, null);
    }

    /**
     * ButterKnife routes every listed id to this one method; an id added to the layout but left
     * out of this list gets no click handling here.
     */
    @OnClick({R.id.rl_personInfo,
            R.id.tv_1_1,
            R.id.tv_1_2,
            R.id.tv_1_3,
            R.id.tv_1_4,
            R.id.tv_2_1,
            R.id.tv_2_2,
            R.id.tv_2_3,
            R.id.tv_2_4,
            R.id.tv_3_1,
            R.id.tv_3_2,
            R.id.tv_3_3,
            R.id.tv_shenqing,
            R.id.tv_shenhe,
            R.id.tv_shfinish,
            R.id.tv_sp,
            R.id.tv_list,
            R.id.tv_sendList,
            R.id.tv_send,
            R.id.tv_3_4,
    })
    public void onViewClicked(View view) {
        // Every click but the header's needs a loaded user. Until the first user-info request
        // succeeds, each such click only shows the network toast.
        if (user == null && view.getId() != R.id.rl_personInfo) {
            MyToast.show("请检查网络是否连接");
            return;
        }
        // Reaching this point means user is non-null or the header was clicked.
        switch (view.getId()) {
            case R.id.tv_1_1:
                ActivityUtil.startActivity(getContext(), NewVersion_BigRoomAc.class);
                break;
            case R.id.tv_1_2:
                ActivityUtil.startActivity(getContext(), NewVersion_SuggestAc.class);
                break;
            case R.id.tv_1_3:
                ActivityUtil.startActivity(getContext(), FeedBackProblemActivity.class);
                break;
            case R.id.tv_1_4:
                ActivityUtil.startActivity(getContext(), TransactionProcessingActivity.class);
                break;
            case R.id.tv_2_1:
                ActivityUtil.startActivity(getContext(), PushMessageAddressSelectedActivity_People.class);
                break;

            case R.id.tv_2_2:
                ActivityUtil.startActivity(getContext(), NewVersion_SingleSendAc.class);
                break;

            // The Is_qx test is repeated here, so the click does nothing unless the value is 1,
            // whatever the entry's visibility.
            case R.id.tv_2_3: {
                if (1 == user.getIs_qx()) {
                    ActivityUtil.startActivity(getContext(), PushMessageTypeActivity.class);
                }
            }
            break;
            case R.id.tv_2_4: {
                if (1 == user.getIs_qx()) {
                    Intent intent = new Intent(getContext(), PropagandaRecordActivity.class);
                    // Same activity as tv_sendList, which passes isPropaganda true instead of
                    // false.
                    intent.putExtra("isPropaganda", false);
                    startActivity(intent);
                }
            }
            break;
            case R.id.tv_3_1:
                ActivityUtil.startActivity(getContext(), CheckLocationAc.class);
                break;
            case R.id.tv_3_2:
                ActivityUtil.startActivity(getContext(), NewVersionWorkRecordActivity.class);
                break;
            case R.id.tv_3_3:
                ActivityUtil.startActivity(getContext(), NewVersionWorkGounpActivty.class);
                break;
            case R.id.tv_3_4:
                ActivityUtil.startActivity(getContext(), PermissionSetActivity.class);
                break;
            case R.id.tv_send: {
                //警讯发布（临时权限或有权限的用户）
                if (isPropagandaOpen||1 == user.getIs_qx()) {
                    Intent intent = new Intent( getContext(), PushMessageTypeActivity.class );
                    intent.putExtra("isTemp",true);
                    startActivity( intent );
                } else {
                    MyToast.show( "您当前没有权限，请点击【我要宣讲】申请" );
                }

            }
            break;
            case R.id.tv_shenqing:
                Intent intent = new Intent(getContext(), RequestSpeakActivity.class);
                // Passes isRequest as the string "1" and an empty requestId.
                intent.putExtra("isRequest", "1");
                intent.putExtra("requestId", "");
                startActivity(intent);
                break;
            case R.id.tv_shenhe:
                Intent checkIntent = new Intent(getContext(), PublicNotificationCheckActivity.class);
                // tv_shenhe and tv_shfinish open the same activity and differ only in
                // isCheckFinish: false here, true below.
                checkIntent.putExtra("isCheckFinish", false);
                startActivity(checkIntent);
                break;
            case R.id.tv_shfinish:
                Intent finishIntent = new Intent(getContext(), PublicNotificationCheckActivity.class);
                finishIntent.putExtra("isCheckFinish", true);
                startActivity(finishIntent);
                break;
            case R.id.tv_sp:
                //审批记录
                Intent APIntent = new Intent(getContext(), ApplicationRecordActivity.class);
                // tv_sp and tv_list share ApplicationRecordActivity and differ only in isApproval,
                // true here and false for tv_list.
                APIntent.putExtra("isApproval", true);
                startActivity(APIntent);
                break;
            case R.id.tv_list:
                //申请记录
                Intent RqIntent = new Intent(getContext(), ApplicationRecordActivity.class);
                RqIntent.putExtra("isApproval", false);
                startActivity(RqIntent);
                break;
            case R.id.tv_sendList: {

                //警讯记录
                Intent SlIntent = new Intent(getContext(), PropagandaRecordActivity.class);
                SlIntent.putExtra("isPropaganda", true);
                startActivity(SlIntent);

            }
            break;
            case R.id.rl_personInfo: {
                // Logged-out users are sent to the login flow; logged-in users whose info has not
                // loaded yet only see the network toast.
                if (BaseApplication.getLoginBean() ==null||BaseApplication.getLoginBean().getUid()==null ){
                    LoginUtils.init( getActivity() );
                }else {
                    if (user == null) {
                        MyToast.show("请检查网络是否连接");
                        return;
                    }
                    Intent mIntent = new Intent(getContext(), PersonActivity.class);
                    // The whole fetched user is passed as an extra, which requires DJUser to be
                    // Serializable or Parcelable for this putExtra call.
                    mIntent.putExtra("userInfo", user);
                    startActivity(mIntent);
                }
            }
            break;
        }
    }

    /**
     * 设置图片
     */
    private Drawable setDrawable(int resid, int left, int top, int right, int bottom) {
        Drawable drawable = getResources().getDrawable(resid);
        // setBounds changes the drawable object that is returned, and these bounds are the size at
        // which setCompoundDrawables draws it.
        drawable.setBounds(left, top, right, bottom);
        return drawable;
    }

    @Override
    public void onDestroy() {
        // Undoes the one-time bind and EventBus registration from onCreateView.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
