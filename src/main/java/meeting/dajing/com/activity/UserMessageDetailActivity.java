/*
 * Shows a message detail screen: it inflates the layout and finds the back view, while the data
 * and setup steps are empty, so only the layout's own content appears.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.MyBaseActivity;

public class UserMessageDetailActivity extends MyBaseActivity {
    private SuperTextView back ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_message_detail);
        initView();
        initData();
        initViewSet();
    }

    private void initView() {
        back = (SuperTextView)findViewById(R.id.back);
    }
    private void initData() {
    }
    private void initViewSet() {
    }
}
