/*
 * Shows the send-record list filtered by request mode "2". It inflates ac_send, wires the back
 * view to finish, sets the title and configures the SendMessageFragment declared in that layout.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.fragment.SendMessageFragment;

/**
 * 按人员推送的记录（服务页 tv_2_2）：与 NewVersion_SendAc 相同使用 ac_send 布局中的 SendMessageFragment，
 * 请求类型为 "2"（人员推送，见 PushMessageAddressSelectedActivity_People）。
 */
public class NewVersion_SingleSendAc extends NoLoginBaseFragmentAC {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_send);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = findViewById(R.id.textView);
        textView.setText("单发记录");
        // The fragment comes from the layout, so it exists right after setContentView. If ac_send
        // lacked big_room_fr, or held another fragment class there, this line would fail with a
        // null or cast exception.
        SendMessageFragment sendMessageFragment = (SendMessageFragment) getSupportFragmentManager().findFragmentById(R.id.big_room_fr);
        // The mode is set before the visibility hint, so anything the fragment does on becoming
        // visible already sees mode "2".
        sendMessageFragment.setRequestMode("2");
        sendMessageFragment.setUserVisibleHint(true);
    }
}
