/*
 * Payment result screen. The IsSucess extra picks the success or the error layout, and each of the
 * two buttons posts a ShopPayLastClickEvent code and then closes the screen.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ShopPayLastClickEvent;

import org.greenrobot.eventbus.EventBus;

public class ShopPayResultActivity extends BaseInitActivity {

    private TextView entry_tv;
    private boolean isSucess;

    private TextView retry_pay;
    private int payIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // PayIndex defaults to 1 and is only read when the payment failed.
        payIndex = intent.getIntExtra("PayIndex", 1);
        isSucess = intent.getBooleanExtra("IsSucess", false);
        if (isSucess) {
            setContentView(R.layout.activity_pay_suncess);
        } else {
            setContentView(R.layout.activity_pay_error);
        }
        // Both layouts must contain entry_tv and retry_pay, because initView wires them whichever
        // layout was loaded.
        initView();
    }

    private void initView() {
        entry_tv = findViewById(R.id.entry_tv);
        retry_pay = findViewById(R.id.retry_pay);

        entry_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is posted whatever the outcome.
                EventBus.getDefault().post(new ShopPayLastClickEvent(1));
                ShopPayResultActivity.this.finish();
            }
        });
        retry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes are 2 on success, and on failure 3 for PayIndex 1 or 4 for PayIndex 2.
                // Any other PayIndex posts nothing, though the screen still closes.
                if (isSucess) {
                    EventBus.getDefault().post(new ShopPayLastClickEvent(2));

                } else {
                    if (payIndex == 1) {
                        EventBus.getDefault().post(new ShopPayLastClickEvent(3));
                    } else if (payIndex == 2) {
                        EventBus.getDefault().post(new ShopPayLastClickEvent(4));
                    }
                }
                ShopPayResultActivity.this.finish();
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
