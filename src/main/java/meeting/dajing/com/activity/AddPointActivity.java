/*
 * Menu screen for the smart-traffic settings. Each text entry opens one setup activity for a
 * project, a direction or a kind of point, and back closes the menu.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

/**
 * 智能交通设置（Service_Fragment 的 wisdom_transport_set 打开）：进入项目、方向和各类点位的设置页。
 */
public class AddPointActivity extends BaseInitActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_point);
        // All clickable ids share one listener, so an id left out of this array gets no click
        // handling even if onClick has a case for it.
        int[] ids = {R.id.back, R.id.add_project_tv, R.id.add_direction_tv, R.id.edit_direction_tv,
                R.id.add_dangerous_point_tv, R.id.add_limit_point_tv, R.id.add_end_point_tv, R.id.add_fencing_point_tv};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case only starts a screen and leaves this menu on the back stack, so finishing a
        // setup page returns here.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_project_tv:
                ActivityUtil.startActivity(this, Wisdom_AddProject.class);
                break;
            case R.id.add_direction_tv:
                ActivityUtil.startActivity(this, Wisdom_AddDirection.class);
                break;
            case R.id.edit_direction_tv:
                ActivityUtil.startActivity(this, WisdomEditDirectionData.class);
                break;
            case R.id.add_dangerous_point_tv:
                ActivityUtil.startActivity(this, Wisdom_AddDangerrousPoint.class);
                break;
            case R.id.add_limit_point_tv:
                ActivityUtil.startActivity(this, Wisdom_AddLimitPoint.class);
                break;
            case R.id.add_end_point_tv:
                ActivityUtil.startActivity(this, Wisdom_AddEndPoint.class);
                break;
            case R.id.add_fencing_point_tv:
                ActivityUtil.startActivity(this, SeniorFencingPointAdd.class);
                break;
        }
    }
}
