/*
 * Shows the maze channel selection page. ButterKnife binds the timer, subject name, help and four
 * channel views in onCreate. The back control's left image closes the activity, and the stored
 * Unbinder releases the bindings in onDestroy.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

public class MazeSelectedChannelActivity extends BaseInitActivity {
    /**
     * Kept so that onDestroy can unbind the views when the activity is torn down.
     */
    Unbinder bind;
    @BindView(R.id.timer_tmp)
    TextView timerTmp;
    @BindView(R.id.timer_hours)
    TextView timerHours;
    @BindView(R.id.timer_mint_first)
    TextView timerMintFirst;
    @BindView(R.id.timer_mint_two)
    TextView timerMintTwo;
    @BindView(R.id.maze_subject_name)
    TextView mazeSubjectName;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.maze_help_server)
    TextView mazeHelpServer;
    @BindView(R.id.maze_selected_channel_1)
    TextView mazeSelectedChannel1;
    @BindView(R.id.maze_selected_channel_2)
    TextView mazeSelectedChannel2;
    @BindView(R.id.maze_selected_channel_3)
    TextView mazeSelectedChannel3;
    @BindView(R.id.maze_selected_channel_4)
    TextView mazeSelectedChannel4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze_selected_channel);
        // Must follow setContentView so the annotated fields resolve against this layout.
        bind = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume, so each return to the foreground installs a fresh listener.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(MazeSelectedChannelActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * Taps on the four channels, the help view and the subject name all come to this method; only
     * the help id has a case, and that case only breaks out.
     */
    @OnClick({R.id.maze_selected_channel_1, R.id.maze_selected_channel_2, R.id.maze_selected_channel_3, R.id.maze_selected_channel_4, R.id.maze_help_server, R.id.maze_subject_name})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.maze_help_server:
                break;
        }
    }
}
