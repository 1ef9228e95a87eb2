/*
 * Full-screen host that inflates a layout containing a fragment, with a back button that closes
 * it.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;

public class NewVersion_BigRoomAc extends NoLoginBaseFragmentAC {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_big_room);
        ButterKnife.bind(this);
        getSupportFragmentManager().findFragmentById(R.id.big_room_fr);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs the destroy time in milliseconds under the TestRequestTime tag.
        Log.e("TestRequestTime", "5 = " + System.currentTimeMillis());
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
