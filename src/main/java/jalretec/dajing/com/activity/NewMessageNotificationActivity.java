/*
 * Shows one incoming message, taking the sender's name, the text and a target id from the
 * launching intent. Tapping the outer view closes the screen. Tapping the message card stores the
 * target id in BaseApplication.userid, opens ConversationActivity with mode "1" and closes this
 * screen.
 */
package jalretec.dajing.com.activity;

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

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.util.ActivityUtil;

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
     * Sender id read from the intent in onCreate and used only when the message card is tapped.
     */
    private String targetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        ImmersionBar.with(this).statusBarColor(R.color.mainBackground).init();
        // Binding has to come after setContentView, because the bound views are looked up in the
        // layout that call installs.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing name or content extra gives null, which TextView shows as empty text.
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
                // The shared static userid is overwritten with this message's target id before the
                // conversation screen starts.
                BaseApplication.userid = targetId;
                Intent intent = new Intent(this, ConversationActivity.class);
                intent.putExtra("mode","1");
                ActivityUtil.startActivity(this, intent);
                // Finishing after the start means going back from the conversation skips this
                // notification screen.
                finish();
                break;
        }
    }
}
