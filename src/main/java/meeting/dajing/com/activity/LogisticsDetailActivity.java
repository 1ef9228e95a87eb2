/*
 * Sets up a logistics detail screen. The layout's views are bound with ButterKnife, and the back
 * control's left image closes the activity. A vertical RecyclerView gets a LogiscitsInfoAdapter
 * built from this activity alone, with no data passed in here.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.LogiscitsInfoAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

public class LogisticsDetailActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.logistics_rc)
    RecyclerView logistics_rc;
    private LogiscitsInfoAdapter logiscitsInfoAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // Binding must follow setContentView because the bound views are looked up in that layout,
        // and initSet then relies on back and logistics_rc being non-null.
        ButterKnife.bind(this);
        initSet();
    }

    private void initSet() {

        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(LogisticsDetailActivity.this);
            }
        });
        // Nested scrolling is turned off so the list does not run its own nested scroll inside its
        // parent layout.
        logistics_rc.setNestedScrollingEnabled(false);
        logistics_rc.setLayoutManager(new LinearLayoutManager(this));
        logiscitsInfoAdapter = new LogiscitsInfoAdapter(this);
        logistics_rc.setAdapter(logiscitsInfoAdapter);
    }
}
