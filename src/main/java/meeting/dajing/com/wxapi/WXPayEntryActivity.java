/*
 * Receives WeChat pay results and reports them through toasts and EventBus events. A success posts
 * both WxPayEvent and ShopPayEvent, while a cancel or an error posts only a failed ShopPayEvent.
 * The activity finishes after any pay response, and it stays open for other response types.
 */
package meeting.dajing.com.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ShopPayEvent;
import meeting.dajing.com.bean.WxPayEvent;
import meeting.dajing.com.fragment.Home_Fragment;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        // This activity builds its own IWXAPI from the app id string instead of using
        // BaseApplication.api. The field must be set before handleIntent runs here and in
        // onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // Code 0 posts both WxPayEvent(true) and ShopPayEvent(1, true), so subscribers of
                // either event learn of the success.
                case 0:
                    Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new WxPayEvent(true));
                    EventBus.getDefault().post(new ShopPayEvent(1, true));
                    break;
                // -2 is the value of BaseResp.ErrCode.ERR_USER_CANCEL, which is also passed to
                // setResult along with an intent.
                case -2:
                    Toast.makeText(getApplicationContext(), "用户取消了支付", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ShopPayEvent(1, false));
                    setResult(BaseResp.ErrCode.ERR_USER_CANCEL, new Intent(WXPayEntryActivity.this, Home_Fragment.class));
                    break;
                case -1:
                    // This error case shows a toast listing possible configuration causes and
                    // reports failure as ShopPayEvent(1, false).
                    Toast.makeText(getApplicationContext(), "可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ShopPayEvent(1, false));
                    break;
                default:
                    break;
            }
            // Every pay response finishes the activity, whatever its code, including codes the
            // switch ignores.
            finish();
        }
    }

}
