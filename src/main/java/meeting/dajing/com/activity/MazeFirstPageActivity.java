/*
 * Offers the maze's school-level choices. Tapping one of five level buttons highlights it alone.
 * Primary, middle and high school then open a grade picker dialog filled with that level's grade
 * names, university shows a start dialog, and the workplace level opens MazeAnswerActivity. The
 * chosen grade comes back as a MazeGradleClickEvent, which Event handles on the main thread by
 * writing the grade onto the level button last tapped. school_mode links the two steps, so an
 * event is applied to whichever level was clicked most recently.
 */
package meeting.dajing.com.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MazeGradleClickEvent;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.MazeStartChannelSuccessDialog;
import meeting.dajing.com.views.Maze_Gradle_Selected_Dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MazeFirstPageActivity extends BaseInitActivity {
    Unbinder bind;
    @BindView(R.id.maze_primary_school)
    TextView mazePrimarySchool;
    @BindView(R.id.maze_middle_school)
    TextView mazeMiddleSchool;
    @BindView(R.id.maze_hight_school)
    TextView mazeHightSchool;
    @BindView(R.id.maze_university)
    TextView mazeUniversity;
    @BindView(R.id.maze_job_pep)
    TextView mazeJobPep;
    @BindView(R.id.maze_spoil)
    TextView mazeSpoil;
    @BindView(R.id.maze_action_info)
    TextView mazeActionInfo;
    @BindView(R.id.maze_senior)
    TextView mazeSenior;
    @BindView(R.id.back)
    SuperTextView back;
    private int school_mode;//0代表小学，1代表中学，2代表高中，3代表大学，4代表职场
    /**
     * Order matches the school_mode values, so textClick can compare an array index with the mode.
     */
    private TextView[] gradleClickList;//小学，中学，高中，大学，职场的数组
    /**
     * Holds only the three levels that open the grade picker; Event indexes it the same way.
     */
    private TextView[] gradleSelectedList;//小学，中学，高中的数组
    private Maze_Gradle_Selected_Dialog mazeGradleSelectedDialog;
    /**
     * Grade labels handed to the picker dialog: six for primary and three each for middle and high
     * school. An event index must lie within the list for the current level.
     */
    private List<String> primaryNameList = new ArrayList<String>() {
        {
            add("一年级");
            add("二年级");
            add("三年级");
            add("四年级");
            add("五年级");
            add("六年级");
        }
    };
    private List<String> middleNameList = new ArrayList<String>() {
        {
            add("初一年级");
            add("初二年级");
            add("初三年级");
        }
    };
    private List<String> hightNameList = new ArrayList<String>() {
        {
            add("高一年级");
            add("高二年级");
            add("高三年级");
        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze_firstpage);
        bind = ButterKnife.bind(this);
        // The arrays are built after ButterKnife.bind because before it the bound fields are still
        // null and would be copied into the arrays as null.
        gradleClickList = new TextView[]{mazePrimarySchool, mazeMiddleSchool, mazeHightSchool, mazeUniversity, mazeJobPep};
        gradleSelectedList = new TextView[]{mazePrimarySchool, mazeMiddleSchool, mazeHightSchool};
        // One dialog is created here and reused for every level; dialogShow only swaps its data.
        mazeGradleSelectedDialog = new Maze_Gradle_Selected_Dialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(MazeFirstPageActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick({R.id.maze_primary_school, R.id.maze_middle_school, R.id.maze_hight_school, R.id.maze_university, R.id.maze_job_pep, R.id.maze_spoil, R.id.maze_action_info, R.id.maze_senior})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.maze_primary_school:
                school_mode = 0;
                textClick(school_mode);
                dialogShow(school_mode);
                break;
            case R.id.maze_middle_school:
                school_mode = 1;
                textClick(school_mode);
                dialogShow(school_mode);
                break;
            case R.id.maze_hight_school:
                school_mode = 2;
                textClick(school_mode);
                dialogShow(school_mode);
                break;
            case R.id.maze_university:
                school_mode = 3;
                textClick(school_mode);
                MazeStartChannelSuccessDialog mazeStartChannelSuccessDialog = new MazeStartChannelSuccessDialog(MazeFirstPageActivity.this);
                mazeStartChannelSuccessDialog.show();
                break;
            case R.id.maze_job_pep:
                school_mode = 4;
                textClick(school_mode);
                ActivityUtil.startActivity(MazeFirstPageActivity.this, MazeAnswerActivity.class);
                break;
            // The spoil button is styled as selected here, but it is not in gradleClickList, so
            // textClick never resets it.
            case R.id.maze_spoil:
                mazeSpoil.setTextColor(getResources().getColor(R.color.maze_selected_tv_bag));
                mazeSpoil.setBackground(getResources().getDrawable(R.drawable.maze_gradle_tv_slected_shape));
                ActivityUtil.startActivity(MazeFirstPageActivity.this, MazeSpoilActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the button at schoolMode the selected colour and shape, and gives every other level
     * button white text and the unselected shape; for schoolMode 2, only high school stays
     * highlighted. For university or workplace (mode above 2), it also posts a
     * MazeGradleClickEvent built from the mode.
     */
    private void textClick(int schoolMode) {
        for (int i = 0; i < gradleClickList.length; i++) {
            if (i == schoolMode) {
                gradleClickList[i].setTextColor(getResources().getColor(R.color.maze_selected_tv_bag));
                gradleClickList[i].setBackground(getResources().getDrawable(R.drawable.maze_gradle_tv_slected_shape));
            } else {
                gradleClickList[i].setTextColor(getResources().getColor(R.color.white));
                gradleClickList[i].setBackground(getResources().getDrawable(R.drawable.maze_gradle_tv_unslected_shape));
            }
        }
        if (schoolMode > 2) {
            EventBus.getDefault().post(new MazeGradleClickEvent(schoolMode));
        }
    }

    /**
     * Mode 0 gets primaryNameList, mode 1 gets middleNameList, and any other value gets
     * hightNameList.
     */
    private void dialogShow(int schoolMmode) {
        mazeGradleSelectedDialog.show();
        if (schoolMmode == 0) {
            mazeGradleSelectedDialog.setData(primaryNameList);
        } else if (schoolMmode == 1) {
            mazeGradleSelectedDialog.setData(middleNameList);
        } else {
            mazeGradleSelectedDialog.setData(hightNameList);
        }
    }

    /**
     * getDrawable with a theme argument needs API 21, hence the annotation; ThreadMode.MAIN
     * delivers the event on the main thread so views can be changed directly.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MazeGradleClickEvent mazeGradleClickEvent) {
        // Each of the three grade buttons is either marked as chosen, with no padding and no
        // drawable, or reset to its level name with 40dp side padding and a right-hand arrow
        // drawable.
        for (int i = 0; i < gradleSelectedList.length; i++) {
            if (school_mode == i) {
                // The text set here comes from primaryNameList whatever the level; for modes 1 and
                // 2, the block after the loop overwrites it with the entry from the matching list.
                gradleSelectedList[i].setText(primaryNameList.get(mazeGradleClickEvent.index));
                gradleSelectedList[i].setPadding(0, 0, 0, 0);
                gradleSelectedList[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                if (i == 0) {
                    mazePrimarySchool.setText("小学");
                } else if (i == 1) {
                    mazeMiddleSchool.setText("中学");
                } else {
                    mazeHightSchool.setText("高中");
                }
                int strDp = Util.dp2px(MazeFirstPageActivity.this, 40);
                gradleSelectedList[i].setPadding(strDp, 0, strDp, 0);
                gradleSelectedList[i].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_maze_gradle_tmp, null), null);
            }
        }
        // For example, school_mode 1 with event index 2 leaves the middle school button showing
        // the third entry of middleNameList, while primary and high school revert to their level
        // names with arrows.
        if (school_mode==0){
            mazePrimarySchool.setText(primaryNameList.get(mazeGradleClickEvent.index));
            mazePrimarySchool.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else if (school_mode==1){
            mazeMiddleSchool.setText(middleNameList.get(mazeGradleClickEvent.index));
            mazeMiddleSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else {
            mazeHightSchool.setText(hightNameList.get(mazeGradleClickEvent.index));
            mazeHightSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
