/*
 * Presents the push-message type menu and opens the composing screen with the chosen type.
 * onCreate reads the isTemp and sendTypes extras. In temp mode it hides several entries, retitles
 * the screen and starts checkAuthority, an asynchronous server request that may later rewrite
 * sendTypes and isTempAddress or close the screen. onViewClicked copies the current values of
 * isTemp, sendTypes and isTempAddress into the Intent for NewVersionMessagePushActivity together
 * with a type number from 1 to 5. A tap made before the request answers therefore carries the
 * values held at that moment.
 */
package meeting.dajing.com.new_version;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.AuthorityTimeBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;

import retrofit2.Call;

public class PushMessageTypeActivity extends Activity {

    @BindView(R.id.audio_vedio_file)
    ConstraintLayout audioVedioFile;
    @BindView(R.id.camera_font)
    ConstraintLayout cameraFont;
    @BindView(R.id.audio_record)
    ConstraintLayout audioRecord;
    @BindView(R.id.now_speak)
    ConstraintLayout nowSpeak;
    @BindView(R.id.all_push_message)
    ConstraintLayout allPushMessage;
    @BindView(R.id.message_plant)
    ConstraintLayout messagePlant;
    @BindView(R.id.device_set)
    ConstraintLayout device_set;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Set from the isTemp extra. When true, it switches on the authority check and the reduced
     * menu.
     */
    boolean    isTemp = false;
    /**
     * Passed on as the sendTypes extra. The default "2" is replaced in onCreate by the extra and
     * may be replaced again by checkAuthority.
     */
    String     sendTypes = "2";
    @BindView(R.id.radio_message)
    ConstraintLayout radio_message;
    /**
     * Only checkAuthority changes this. It stays false when isTemp is false or when there is no
     * login bean.
     */
    private boolean isTempAddress=false;

    /**
     * Asks the server for the user's authority window. On success it decides between sending as a
     * temporary address (isTempAddress true) and sending as a permitted user with sendTypes "1".
     */
    void checkAuthority(){
        // Without a login bean there is no uid to query, so the fields keep their current values.
        if (BaseApplication.getLoginBean() == null) return;
        Call<BaseBean<AuthorityTimeBean>> call = Service.getApiManager().GetAuthorityTime(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<AuthorityTimeBean>>() {
            @Override
            protected void success(BaseBean<AuthorityTimeBean> authorityTimeBean) {
                if (authorityTimeBean.isSuccess()) {
                    sendTypes = authorityTimeBean.getData().getTypes();
                    // A null types value from the server falls back to "2", the field's initial
                    // value.
                    sendTypes = sendTypes == null ? "2" : sendTypes;
                    // Converted to seconds, the unit the comparison below uses for start_time and
                    // end_time.
                    long curretn_time = System.currentTimeMillis() / 1000;
                    Long start_LongStr;
                    // With no start time there is no window to check: sendTypes keeps the server's
                    // value and isTempAddress is left unchanged.
                    if (authorityTimeBean.getData().getStart_time() == null) {
                        return;
                    }
                    start_LongStr = Long.valueOf(authorityTimeBean.getData().getStart_time());
                    // The window excludes its start and includes its end. With start "100" and end
                    // "200", a current time of 150 or 200 sets isTempAddress, while 100 or 201
                    // falls to the else branch.
                    if (curretn_time > start_LongStr && curretn_time <= Long.valueOf(authorityTimeBean.getData().getEnd_time())) {

                        isTempAddress=true;
                    } else {
                        // Outside the window, only a user whose getIs_qx() returns 1 may continue.
                        // Anyone else sees a no-permission toast and the screen closes.
                        if (1 != BaseApplication.getLoginBean().getIs_qx()) {
                            MyToast.show("您当前没有权限，请点击【我要宣讲】申请");
                            finish();
                            return;
                        }
                        isTempAddress=false;
                        // A permitted user outside the window sends with types "1" and not as a
                        // temporary address.
                        sendTypes = "1";
                    }

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络是否连接");
                // On a network failure the user is let through as a temporary address rather than
                // blocked.
                isTempAddress=true;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_push_message_type);
        ButterKnife.bind(this);
        isTemp = getIntent().getBooleanExtra("isTemp", false);
        // The extra overrides the "2" default. If the extra is absent, the field holds null until
        // checkAuthority sets it.
        sendTypes  =getIntent().getStringExtra("sendTypes");
        if (isTemp) {
            // The request runs in the background, so the views below are set up without waiting
            // for its answer.
            checkAuthority();
        }

        if (isTemp) {
            // Temp mode leaves only back and the entries for types 1 to 4 visible.
            messagePlant.setVisibility(View.GONE);
            device_set.setVisibility(View.GONE);
            radio_message.setVisibility(View.GONE);
            allPushMessage.setVisibility(View.GONE);
            textView5.setText("宣讲类型选择");
        }
    }

    @OnClick({R.id.audio_vedio_file, R.id.camera_font, R.id.audio_record, R.id.all_push_message, R.id.now_speak, R.id.back, R.id.device_set, R.id.radio_message})
    public void onViewClicked(View view) {
        // Every content branch shares this intent's extras, and only the type extra differs
        // between the first five cases.
        Intent intent = new Intent(PushMessageTypeActivity.this, NewVersionMessagePushActivity.class);
        intent.putExtra("pushMode", 1);
        intent.putExtra("isTemp", isTemp);
        intent.putExtra("sendTypes", sendTypes);
        intent.putExtra("isTempAddress",isTempAddress);
        switch (view.getId()) {
            case R.id.audio_vedio_file:
                // Only this entry resets its alpha when clicked.
                audioVedioFile.setAlpha(1);
                intent.putExtra("type", 1);
                ActivityUtil.startActivity(PushMessageTypeActivity.this, intent);
                break;
            case R.id.camera_font:
                intent.putExtra("type", 2);
                ActivityUtil.startActivity(PushMessageTypeActivity.this, intent);
                break;
            case R.id.audio_record:
                intent.putExtra("type", 3);
                ActivityUtil.startActivity(PushMessageTypeActivity.this, intent);
                break;
            case R.id.now_speak:
                intent.putExtra("type", 4);
                ActivityUtil.startActivity(PushMessageTypeActivity.this, intent);
                break;
            case R.id.all_push_message:
                intent.putExtra("type", 5);
                ActivityUtil.startActivity(PushMessageTypeActivity.this, intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.device_set:
                // Device settings open without the intent built above, so no extras are passed.
                ActivityUtil.startActivity(PushMessageTypeActivity.this, DeviceSetActivity.class);
                break;
            case R.id.radio_message:
                // The radio screen gets its own intent with type 7 and without the isTemp,
                // sendTypes or isTempAddress extras.
                Intent intent2 = new Intent(PushMessageTypeActivity.this, NewVersionMessagePushActivity_Radio.class);
                intent2.putExtra("pushMode", 1);
                intent2.putExtra("type", 7);
                ActivityUtil.startActivity(PushMessageTypeActivity.this, intent2);
                break;
        }
    }

    /**
     * message_plant is handled here, outside the switch above, and opens NowPlanActivity with no
     * extras.
     */
    @OnClick(R.id.message_plant)
    public void onViewClicked() {
        ActivityUtil.startActivity(PushMessageTypeActivity.this, NowPlanActivity.class);
    }
}
