/*
 * Sets up a push message for the areas passed in and shows the selected area names on the top bar.
 * On start_live it posts the base class's multipart form with the push mode and a feedback flag.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import meeting.dajing.com.R;
import meeting.dajing.com.util.AddressCodeUtil;


/**
 * 旧版编辑推送消息（PushMessageAddressSelectedActivity 打开，extras "pushMode"（"0" 全部、"1" 主城区、"2" 单人）与
 * "selectedList"（已选地址）。可附图片和一段录音，start_live 以 multipart 提交到 v1/SendOut
 * （字段同 ApiManager.sendMessage，types 为 "2"），返回体按 JsonBean 解析。编辑与提交见 BaseMessagePushActivity。
 */
public class MessagePushActivity extends BaseMessagePushActivity {

    /**
     * SendOut 等上传接口的返回体。
     */
    public static class JsonBean {
        public boolean status;
        public String msg;
    }

    /**
     * Stays "0" when the intent carries no pushMode extra, so a missing mode behaves like the
     * all-areas mode.
     */
    private String pushMode = "0";

    @Override
    protected int layoutId() {
        return R.layout.activity_message_push;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("pushMode") != null) {
            pushMode = getIntent().getStringExtra("pushMode");
        }
        topAgreement.setRightString(AddressCodeUtil.names(selectedList));
    }

    /**
     * 发布
     */
    @OnClick(R.id.start_live)
    public void onViewClicked() {
        if (canSend("请选择推送区域")) {
            // feedback is "1" only when is_notification_feedback is checked. It is added to the
            // form that form() builds, before send() submits it.
            send(form(null, "2", pushMode)
                    .addFormDataPart("feedback", is_notification_feedback.isChecked() ? "1" : "0"));
        }
    }
}
