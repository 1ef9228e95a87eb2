/*
 * Inflates activity_travel_spot_list and sends the title's left-text tap and the three right-icon
 * taps to onClickRightIcon, which calls the host activity's onBackPressed.
 */
package meeting.dajing.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class Plus_Compile extends Fragment{
    private SuperTextView CompileTitle;
    private SuperTextView RightIcon1;
    private SuperTextView RightIcon2;
    private SuperTextView RightIcon3;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params set on the root element in XML are not
        // applied.
        mView = inflater.inflate(R.layout.activity_travel_spot_list, null);
        // initView must run before STV_ClickListener, which attaches listeners to the views it
        // assigns.
        initView();
        STV_ClickListener();
        return mView;
    }

    private void initView(){
        CompileTitle = (SuperTextView)mView.findViewById(R.id.stv_plus_compile);
    }

    private void STV_ClickListener(){
        // Tapping the title's left text goes back, the same as tapping any of the right icons.
        CompileTitle.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                onClickRightIcon();
            }
        });

        RightIcon1.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                onClickRightIcon();
            }
        });

        RightIcon2.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                onClickRightIcon();
            }
        });

        RightIcon3.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                onClickRightIcon();
            }
        });
    }


    private void onClickRightIcon(){
        // Needs the fragment to be attached, since getActivity() returns null otherwise.
        getActivity().onBackPressed();
    }
}
