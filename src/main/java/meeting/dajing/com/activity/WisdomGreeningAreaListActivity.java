/*
 * Shows a list in a RecyclerView under a title bar whose left icon closes the screen and whose
 * right icon opens WisdomGreeningAllAreaSetActivity. onCreate sets the layout, binds the views and
 * then wires the bar and the list in initSet. onDestroy releases the binding.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WisdomGreeningAreaListAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

public class WisdomGreeningAreaListActivity extends BaseInitActivity {
    public static final String TAG = "WisdomGreeningActivity";
    @BindView(R.id.wisdom_greening_area_list_rc)
    RecyclerView wisdom_greening_area_list_rc;
    @BindView(R.id.back)
    SuperTextView back;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; null until onCreate has
     * run.
     */
    Unbinder bind;
    private WisdomGreeningAreaListAdapter wisdomGreeningAreaListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks up the views by id in the
        // activity's window.
        setContentView(R.layout.activity_wisdomgreening_arealist);
        bind = ButterKnife.bind(this);
        // initSet dereferences back and the list, so it must follow bind.
        initSet();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initSet() {
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(WisdomGreeningAreaListActivity.this);
            }
        });
        back.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.startActivity(WisdomGreeningAreaListActivity.this, WisdomGreeningAllAreaSetActivity.class);
            }
        });

        // The adapter receives only the activity; this class passes it no data.
        wisdomGreeningAreaListAdapter = new WisdomGreeningAreaListAdapter(this);
        wisdom_greening_area_list_rc.setNestedScrollingEnabled(false);
        wisdom_greening_area_list_rc.setLayoutManager(new LinearLayoutManager(this));
        wisdom_greening_area_list_rc.setAdapter(wisdomGreeningAreaListAdapter);
    }

    @OnClick()
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields, so back and the list must not be used after this call.
        bind.unbind();
        Log.i(TAG, "onDestroy");
    }
}
