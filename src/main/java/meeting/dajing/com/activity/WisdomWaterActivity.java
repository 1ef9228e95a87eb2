/*
 * Sets up the home screen for smart water. The views are bound with ButterKnife, and the back icon
 * closes the screen. The search field is made non-focusable, and an area list is attached to
 * WisdomWaterAreaRcAdapter. onDestroy releases the bindings.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WisdomWaterAreaRcAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

/**
 * 智慧水务首页
 */
public class WisdomWaterActivity extends BaseInitActivity {

    Unbinder bind;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.wisdom_water_area_rc)
    RecyclerView wisdom_water_area_rc;
    @BindView(R.id.wisdom_water_search_et)
    EditText wisdom_water_search_et;

    private WisdomWaterAreaRcAdapter wisdomWaterAreaRcAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdomwater);

        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set. The returned Unbinder is kept so onDestroy can release the fields.
        bind = ButterKnife.bind(this);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView leftImageView) {
                ActivityUtil.closedActivity(WisdomWaterActivity.this);
            }
        });
        initSet();
    }

    private void initSet() {
        // Turning off focus in both modes keeps the search field from taking focus or raising the
        // keyboard when touched, so no text can be typed here.
        wisdom_water_search_et.setFocusable(false);
        wisdom_water_search_et.setFocusableInTouchMode(false);
        // Layout manager and adapter are attached here; the adapter is created with this activity
        // as its context.
        wisdomWaterAreaRcAdapter = new WisdomWaterAreaRcAdapter(WisdomWaterActivity.this);
        wisdom_water_area_rc.setNestedScrollingEnabled(false);
        wisdom_water_area_rc.setLayoutManager(new LinearLayoutManager(WisdomWaterActivity.this));
        wisdom_water_area_rc.setAdapter(wisdomWaterAreaRcAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound fields and throws if called a second time; onDestroy runs once
        // per instance.
        bind.unbind();
    }


}
