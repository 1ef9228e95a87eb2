/*
 * Shows the ac_suggest layout, whose content comes entirely from that layout, and makes the back
 * view close the screen.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;

/**
 * 建议板：ac_suggest 布局中声明的 SuggestFragment2（big_room_fr），返回键只结束页面。与 NewVersion_BigRoomAc 相同。
 */
public class NewVersion_SuggestAc extends NoLoginBaseFragmentAC {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_suggest);
        // finish() is the whole back behaviour; no result is set for the caller.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
