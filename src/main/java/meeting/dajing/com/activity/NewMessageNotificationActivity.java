/*
 * Shows a single incoming message, with sender name and text taken from the starting intent;
 * tapping other_view closes the screen, and tapping the message body opens ConversationActivity
 * for its sender.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

public class NewMessageNotificationActivity extends BaseInitActivity {
    @BindView(R.id.other_view)
    View otherView;
    @BindView(R.id.tmp1)
    ImageView tmp1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tmp2)
    TextView tmp2;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.message_main_info)
    RelativeLayout messageMainInfo;
    /**
     * Id of the message's sender from the "targetId" extra; used only when the message is tapped.
     */
    private String targetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        ImmersionBar.with(this).statusBarColor(R.color.mainBackground).init();
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Missing extras come back as null, which TextView shows as empty text.
        userName.setText(intent.getStringExtra("name"));
        content.setText(intent.getStringExtra("content"));
        targetId = intent.getStringExtra("targetId");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.other_view, R.id.message_main_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_view:
                finish();
                break;
            case R.id.message_main_info:
                // The target id is written to the shared static BaseApplication.userid before the
                // conversation screen starts; only mode "1" travels in the intent.
                BaseApplication.userid = targetId;
                Intent intent=new Intent(this,ConversationActivity.class);
                intent.putExtra("mode","1");
                ActivityUtil.startActivity(NewMessageNotificationActivity.this,intent);
                // Finishing after the start removes this notification screen from the back stack,
                // so back from the conversation skips it.
                finish();
                break;
        }
    }
}
