/*
 * Shows an audio screen with a title bar, start and end time labels, a seek bar, a name field and
 * a list filled by MoreAudioAdapter. Both the left icon and the right text of the title bar simply
 * go back. equalsIcon flips a title-bar icon between two drawables by comparing the image shown
 * with a known resource. Views are found in initView, and initData then attaches the list adapter
 * and the title-bar listeners.
 */
package meeting.dajing.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MoreAudioAdapter;

public class Voice_Plus_Fragment extends Fragment {
    private SuperTextView STV_Title;
    private TextView tv_start, tv_end, audio_tv_name;
    private SeekBar main_sb;
    private EditText audio_edit_name;
    private RecyclerView audio_rc_list;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_more_audio, null);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        STV_Title = (SuperTextView) mView.findViewById(R.id.stv_plus_voice);
        tv_start = (TextView) mView.findViewById(R.id.tv_start);
        tv_end = (TextView) mView.findViewById(R.id.tv_end);
        audio_tv_name = (TextView) mView.findViewById(R.id.audio_tv_name);
        main_sb = (SeekBar) mView.findViewById(R.id.main_sb);
        audio_edit_name = (EditText) mView.findViewById(R.id.audio_edit_name);
        audio_rc_list = (RecyclerView) mView.findViewById(R.id.audio_rc_list);
    }

    private void initData() {
        MoreAudioAdapter moreAudioAdapter = new MoreAudioAdapter(getContext());
        // A RecyclerView lays out nothing without a LayoutManager, so a vertical
        // LinearLayoutManager is set alongside the adapter.
        audio_rc_list.setLayoutManager(new LinearLayoutManager(getContext()));
        audio_rc_list.setAdapter(moreAudioAdapter);

        STV_Title.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Both title-bar actions only go back; nothing on this screen is saved.
                getActivity().onBackPressed();
            }
        }).setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                getActivity().onBackPressed();
            }
        });

    }

    /**
     * number 1 toggles the left icon and number 2 the right one; any other number does nothing.
     * For example, number 1 with plus_waiting showing sets plus_pitch_on, and anything else sets
     * plus_waiting.
     */
    private void equalsIcon(SuperTextView stv, ImageView imageView, int number) {
        switch (number) {
            //左边
            case 1:
                // Drawables loaded separately are different objects, so they are compared by
                // constant state. getCurrent picks the frame being shown when the drawable has
                // states.
                if (imageView.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.plus_waiting).getConstantState())) {
                    stv.setLeftIcon(R.drawable.plus_pitch_on);
                } else {
                    stv.setLeftIcon(R.drawable.plus_waiting);
                }
                break;
            //右边
            case 2:
                // The same test for the right side: plus_start switches to plus_pause, and
                // anything else switches back to plus_start.
                if (imageView.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.plus_start).getConstantState())) {
                    stv.setRightIcon(R.drawable.plus_pause);
                } else {
                    stv.setRightIcon(R.drawable.plus_start);
                }
                break;
        }
    }

    /**
     * Shows str for the long toast duration, using the fragment's context.
     */
    private void Toast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_LONG).show();
    }
}
