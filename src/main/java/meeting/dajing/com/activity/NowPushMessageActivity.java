/*
 * Inflates the activity_message_push_edit layout and stores its back SuperTextView; onCreate runs
 * the view lookup before the data and view-setup steps.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.MyBaseActivity;

public class NowPushMessageActivity extends MyBaseActivity {

    private SuperTextView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_edit);
        initView();
        initData();
        initViewSet();
    }

    private void initView() {
        // Runs before initData and initViewSet, so back is set by the time they run.
        back = (SuperTextView) findViewById(R.id.back);
    }

    private void initData() {

    }

    private void initViewSet() {

    }
}
