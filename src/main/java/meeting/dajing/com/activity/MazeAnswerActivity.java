/*
 * Shows the maze answer page. A timer, the subject name, four result options and
 * previous/next/commit controls are bound with ButterKnife in onCreate. The back control's left
 * image closes the activity, and the Unbinder kept from binding releases the views in onDestroy.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

public class MazeAnswerActivity extends BaseInitActivity {
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the bindings.
     */
    Unbinder bind;
    @BindView(R.id.circle_1)
    TextView circle1;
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
    @BindView(R.id.front_answer)
    TextView frontAnswer;
    @BindView(R.id.now_answer_page)
    TextView nowAnswerPage;
    @BindView(R.id.next_answer)
    TextView nextAnswer;
    @BindView(R.id.answer_commit)
    TextView answerCommit;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.maze_help_server)
    TextView mazeHelpServer;
    @BindView(R.id.maze_result_1)
    TextView mazeResult1;
    @BindView(R.id.maze_result_2)
    TextView mazeResult2;
    @BindView(R.id.maze_result_3)
    TextView mazeResult3;
    @BindView(R.id.maze_result_4)
    TextView mazeResult4;
    @BindView(R.id.maze_answer_page_rl)
    RelativeLayout mazeAnswerPageRl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze_answer);
        // Binding has to come after setContentView so the annotated fields resolve against this
        // layout.
        bind = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume, so the listener is replaced with an equivalent one each time the screen
        // returns to the foreground.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(MazeAnswerActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * ButterKnife routes taps on all of these ids to this one method, where they are told apart by
     * view id.
     */
    @OnClick({R.id.maze_help_server, R.id.timer_tmp, R.id.timer_hours, R.id.timer_mint_first, R.id.timer_mint_two,
            R.id.back, R.id.now_answer_page, R.id.maze_answer_page_rl, R.id.maze_subject_name, R.id.maze_result_1,
            R.id.maze_result_2, R.id.maze_result_3, R.id.maze_result_4, R.id.front_answer, R.id.next_answer,
            R.id.answer_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
