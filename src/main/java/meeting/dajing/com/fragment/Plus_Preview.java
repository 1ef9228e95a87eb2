/*
 * Fills plus_preview with fixed sample text and today's date. It also provides a back action, a
 * share toast and an icon that toggles between play and pause artwork. onCreateView runs initView,
 * initData and initSet in that order, because the later two use the views the first one finds.
 */
package meeting.dajing.com.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MediaBean;
import meeting.dajing.com.bean.SpeakBean;

public class Plus_Preview extends Fragment {
    private SuperTextView PreviewTitle;
    private TextView headline;
    private SuperTextView TimeOrPlace;
    private SuperTextView Voice;
    private TextView Details;
    private ImageView audio_play;
    private AnimationDrawable animationDrawable;
    private View mView;
    private SpeakBean jsObject;
    private boolean audioIsEnd = false;
    private int playIndex = 0;
    private String soptID;
    List<MediaBean> mediaBeanList = new ArrayList<>();
    private RecyclerView playList;
    private  int vedioIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; this view becomes the fragment's view.
        mView = inflater.inflate(R.layout.plus_preview, null);
        initView();
        initData();
        initSet();
        return mView;
    }

    private void initView() {
        PreviewTitle = (SuperTextView) mView.findViewById(R.id.stv_plus_preview);
        headline = (TextView) mView.findViewById(R.id.tv_preview_headline);
        TimeOrPlace = (SuperTextView) mView.findViewById(R.id.stv_preview_timeAndplace);
        Voice = (SuperTextView) mView.findViewById(R.id.stv_preview_voice);
        Details = (TextView) mView.findViewById(R.id.tv_Details);
    }

    private void initData(){
        headline.setText("长沙一日游");
        // Today's date is formatted in the default locale with the pattern yyyy年MM月dd日. Each
        // setter returns the SuperTextView, which lets the three strings be chained.
        TimeOrPlace.setLeftString(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())))
                   .setCenterString("爱晚亭")
                   .setRightString("平江起义纪念馆");
        Voice.setLeftString("集“山，水，洲，城”于一体");
        // The left text goes back through the host activity; the right text only shows a share
        // toast.
        PreviewTitle.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                getActivity().onBackPressed();
            }
        }).setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                Toast.makeText(getContext(), "分享", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initSet(){
        Voice.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
           @Override
            public void onClickListener(ImageView imageView) {
                // Compares constant states, so two drawables loaded from plus_start count as
                // equal; getCurrent() gives the frame a container drawable is showing. Each tap
                // swaps plus_start for plus_pause or back again, and no audio is started here.
                if (imageView.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.plus_start).getConstantState())){
                    Voice.setRightIcon(R.drawable.plus_pause);
                }else {
                    Voice.setRightIcon(R.drawable.plus_start);
                }
            }
        });
    }

}
