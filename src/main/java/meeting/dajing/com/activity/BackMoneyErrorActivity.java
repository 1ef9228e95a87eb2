/*
 * Shown when a refund fails. One button closes the screen, and the other opens the phone dialer
 * with the number from the "mobile" extra already filled in.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;

public class BackMoneyErrorActivity extends BaseInitActivity {
    private TextView entry_tv,retry_pay;
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backmoney_error);
        // Read once here and used only by the dial button.
        mobile = getIntent().getStringExtra("mobile");
        initView();
    }

    private void initView(){
        entry_tv = findViewById(R.id.entry_tv);
        retry_pay = findViewById(R.id.retry_pay);
        entry_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.closedActivity(BackMoneyErrorActivity.this);
            }
        });

        retry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
