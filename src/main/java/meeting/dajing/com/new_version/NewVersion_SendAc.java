/*
 * Screen that hosts a SendMessageFragment declared in the ac_send layout and configures it from
 * the launching intent. onCreate reads the "isTemp" extra (false by default) and passes it with
 * request mode "1" to the fragment. It also marks the fragment as visible to the user and swaps
 * the title text when isTemp is set. The back view closes the screen.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.fragment.SendMessageFragment;

public class NewVersion_SendAc extends NoLoginBaseFragmentAC {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView)
    TextView textView;
       private boolean isTemp = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_send);
        // Binding has to follow setContentView, or the annotated ids would not resolve.
        ButterKnife.bind(this);
        // The cast assumes the big_room_fr fragment in the layout is a SendMessageFragment, and
        // the result is used without a null check.
        SendMessageFragment meetingLiveDetailFragment = (SendMessageFragment) getSupportFragmentManager().findFragmentById(R.id.big_room_fr);
        isTemp = getIntent().getBooleanExtra("isTemp",false);
        meetingLiveDetailFragment.setRequestMode("1",isTemp);
        meetingLiveDetailFragment.setUserVisibleHint(true);
        // The title changes only for isTemp; otherwise the layout's own text stays.
        if (isTemp){
            textView.setText("我的宣讲记录");
        }
    }



    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
