/*
 * Robolectric tests that drive the app's entry screens through their views against the test server
 * from AppTest. They cover the launcher choosing between login and the five-tab main screen,
 * SMS-code and WeChat login, phone binding, the agreement, the first-run address popup and
 * push-notification routing. Each test seeds users or codes through server.store(), acts with
 * click and setText, then waits with await or awaitToast because replies arrive asynchronously. It
 * checks both the UI and the rows kept by the store. loginScreen is the common entry: building
 * NewMainActivity with nobody logged in must start LoginActivity, which follow hands back.
 */
package meeting.dajing.com;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.activity.AgreementActivity;
import meeting.dajing.com.activity.BandPhoneActivity;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.activity.LoginActivity;
import meeting.dajing.com.activity.MessageActivity;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.activity.NotificationMeetingPeopleActivity;
import meeting.dajing.com.new_version.MeetingDetailAc;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.util.MyActivityManager;
import meeting.dajing.com.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in and main screen. */
public class StartTest extends AppTest {

    /** The login screen as the app opens it: from the launcher, with nobody logged in. */
    private static LoginActivity loginScreen() {
        // setup runs the whole create-to-resume lifecycle, during which the logged-out main screen
        // starts the login screen; the main activity itself is not kept.
        Robolectric.buildActivity(NewMainActivity.class).setup();
        return follow(LoginActivity.class);
    }

    @Test
    public void appStartsOnTheLoginScreenWhenLoggedOut() {
        // Checks that the push SDK's device token becomes set, which shows that registration
        // completes in this environment before the login screen is built.
        await("push registration", () -> BaseApplication.DeviceToken != null);
        LoginActivity login = loginScreen();
        assertTrue(texts(login.getWindow().getDecorView()).contains("登录"));
    }

    @Test
    public void loggedOutStartOpensOneLoginScreen() {
        loginScreen();
        // settle lets posted work finish, and assertNoScreenStarted then proves the logged-out
        // launch produced exactly one login screen, not a second one started later.
        settle();
        assertNoScreenStarted();
    }

    @Test
    public void loggedInUserGetsTheFiveTabs() {
        // addUser returns the stored user as JSON, and its generated uid is what logIn takes; when
        // logged in, the main screen stays and builds its tabs instead of redirecting.
        logIn(server.store().addUser("13900000001", "钱七", "330382101201").get("uid").getAsString());
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // mTabHost is a static field, so it reflects the main screen created most recently.
        assertEquals(5, NewMainActivity.mTabHost.getTabWidget().getTabCount());
        // The IM connection is awaited last, so a logged-in start is also shown to connect to the
        // messaging service.
        await("IM connection", () -> BaseApplication.RongIMIsConnect);
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        String uid = server.store().addUser("13900000002", "孙八", "330382101202").get("uid").getAsString();
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_user)).setText("13900000002");
        click(login.findViewById(R.id.tv_getcode));
        // The server creates the code when the send button fires; lastCode reads it back, as the
        // user would read it from the SMS.
        await("SMS code", () -> server.store().lastCode("13900000002") != null);
        ((EditText) login.findViewById(R.id.et_chkcode)).setText(server.store().lastCode("13900000002"));
        ((CheckBox) login.findViewById(R.id.item_cb_agree)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // A successful login starts NewMainActivity; following it creates the tab host whose count
        // is checked below.
        follow(NewMainActivity.class);
        assertTrue(BaseApplication.isLogin());
        assertEquals(uid, BaseApplication.getLoginBean().getUid());
        assertEquals(5, NewMainActivity.mTabHost.getTabWidget().getTabCount());
    }

    @Test
    public void loginChecksAgreementPhoneAndCode() {
        LoginActivity login = loginScreen();
        // With nothing entered, the first complaint is about the agreement, so the agreement is
        // checked before the phone or code.
        click(login.findViewById(R.id.btn_login));
        awaitToast("请阅读并勾选 底部的\n\n用户协议与隐私政策");
        ((EditText) login.findViewById(R.id.et_user)).setText("1380000");
        click(login.findViewById(R.id.tv_getcode));
        awaitToast("请输入正确的手机号");
        ((EditText) login.findViewById(R.id.et_user)).setText("13900000003");
        click(login.findViewById(R.id.tv_getcode));
        await("SMS code", () -> server.store().lastCode("13900000003") != null);
        // Picks a code that is sure to differ from the real one: if the server sent 000000, the
        // wrong code is 111111, otherwise it is 000000.
        String wrong = server.store().lastCode("13900000003").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_chkcode)).setText(wrong);
        ((CheckBox) login.findViewById(R.id.item_cb_agree)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        awaitToast("验证码错误");
        // A refused code must leave nobody logged in.
        assertFalse(BaseApplication.isLogin());
    }

    @Test
    public void weChatLogin() {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.item_cb_agree)).setChecked(true);
        // No WeChat client is installed under Robolectric, so the button only shows the
        // not-installed toast; the rest of the flow is driven by calling WXEntryActivity.onResp
        // directly with an auth response.
        click(login.findViewById(R.id.iv_weixin));
        awaitToast("您的设备未安装微信客户端");

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-new";
        entry.onResp(resp);
        // A code with no binding in the store leads to BandPhoneActivity, carrying the uid of the
        // login that onResp just created.
        Intent bind = nextStarted(BandPhoneActivity.class);
        assertEquals(BaseApplication.getLoginBean().getUid(), bind.getStringExtra("uid"));

        String uid = server.store().addUser("13900000004", "周九", "330382101201").get("uid").getAsString();
        // Binding wx-known to an existing uid makes the second response log in as that user and go
        // straight to the main screen.
        server.store().bindWechat("wx-known", uid);
        // A fresh entry activity is built for the second response, and the same response object is
        // reused with its code changed.
        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        resp.code = "wx-known";
        entry.onResp(resp);
        nextStarted(NewMainActivity.class);
        assertEquals(uid, BaseApplication.getLoginBean().getUid());
        assertTrue(BaseApplication.isLogin());
    }

    @Test
    public void oneTapLoginFallsBackToTheLoginScreen() {
        // Granting READ_PHONE_STATE opens the one-tap login path; the test expects it to fall
        // back, so the app still ends on the login screen with nobody logged in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        follow(LoginActivity.class);
        assertFalse(BaseApplication.isLogin());
    }

    @Test
    public void bindAPhone() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-bind";
        // An unbound code yields a new login and the bind screen, and that login's uid is read
        // right after.
        entry.onResp(resp);
        BandPhoneActivity bind = follow(BandPhoneActivity.class);
        String uid = BaseApplication.getLoginBean().getUid();
        ((EditText) bind.findViewById(R.id.et_user)).setText("13900000009");
        click(bind.findViewById(R.id.tv_getcode));
        await("SMS code", () -> server.store().lastCode("13900000009") != null);
        ((EditText) bind.findViewById(R.id.et_chkcode)).setText(server.store().lastCode("13900000009"));
        click(bind.findViewById(R.id.btn_reg));
        nextStarted(NewMainActivity.class);
        // Binding updates both the server row's mobile and the in-memory login bean, so both are
        // checked.
        assertEquals("13900000009", server.store().user(uid).get("mobile").getAsString());
        assertEquals("13900000009", BaseApplication.getLoginBean().getMobile());
    }

    @Test
    public void readTheUserAgreement() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.tv_agreement));
        AgreementActivity agreement = follow(AgreementActivity.class);
        TextView text = agreement.findViewById(R.id.agreement_tv);
        // The agreement text arrives asynchronously, so the test waits until it starts with its
        // heading rather than reading it once.
        await("agreement text", () -> text.getText().toString().startsWith("用户协议"));
    }

    @Test
    public void newUserFillsAddressAndName() throws Exception {
        // A user added with no name and no village is the case that makes the main screen open the
        // address popup.
        String uid = server.store().addUser("13900000008", null, null).get("uid").getAsString();
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // the popup opens a second after the user info arrives
        await("address popup", () -> popupRoot(main) != null);
        View popup = popupRoot(main);
        click(popup.findViewById(R.id.tv_province));
        // The province tap opens a dialog of number-picker wheels, which getLatestDialog returns.
        Dialog city = ShadowDialog.getLatestDialog();
        // Turns the wheels in order: province on the first, city on the second and county on the
        // third.
        pick(city.getWindow().getDecorView(), "浙江省", "温州市", "乐清市");
        click(withText(city.getWindow().getDecorView(), "确定"));
        // Confirming the dialog fills tv_areas with the county, which is the last wheel's value.
        assertEquals("乐清市", ((TextView) popup.findViewById(R.id.tv_areas)).getText().toString());
        click(popup.findViewById(R.id.tv_street));
        // Each later picker is a new dialog, so the wait compares against the previous one instead
        // of checking for non-null.
        await("street picker", () -> ShadowDialog.getLatestDialog() != city);
        // tv_finish accepts the picker's initial entry, which the next assertion shows to be 大荆镇.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("大荆镇", ((TextView) popup.findViewById(R.id.tv_street)).getText().toString());
        Dialog street = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.tv_hamlet));
        await("village picker", () -> ShadowDialog.getLatestDialog() != street);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        ((EditText) popup.findViewById(R.id.ed_name)).setText("赵六");
        click(popup.findViewById(R.id.enter));
        // Saving is asynchronous; the user's village_code must end up as 330382101201, the village
        // reached by taking each picker's first entry.
        await("address saved", () -> server.store().user(uid).has("village_code")
                && server.store().user(uid).get("village_code").getAsString().equals("330382101201"));
        assertEquals("赵六", server.store().user(uid).get("truename").getAsString());
    }

    @Test
    public void addressPopupAsksForEachLevelInOrder() {
        String uid = server.store().addUser("13900000006", null, null).get("uid").getAsString();
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        await("address popup", () -> popupRoot(main) != null);
        click(popupRoot(main).findViewById(R.id.tv_street));
        // Each level refuses to open until its parent level is chosen; with nothing picked, enter
        // reports the province first and nothing is saved.
        awaitToast("请先选择县/区");
        click(popupRoot(main).findViewById(R.id.tv_hamlet));
        awaitToast("请先选择镇/街道");
        click(popupRoot(main).findViewById(R.id.enter));
        awaitToast("请选择省");
        assertFalse(server.store().user(uid).has("village_code"));
    }

    @Test
    public void dismissingTheAddressPopupLogsOut() {
        String uid = server.store().addUser("13900000007", null, null).get("uid").getAsString();
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        await("address popup", () -> popupRoot(main) != null);
        click(popupRoot(main).findViewById(R.id.closed_iv));
        // Closing the popup logs the user out and starts the login screen.
        nextStarted(LoginActivity.class);
        assertFalse(BaseApplication.isLogin());
    }

    /**
     * Returns the latest popup's content only while it shows and null otherwise, so it can serve
     * directly as an await condition; a dismissed popup counts as absent.
     */
    private static View popupRoot(NewMainActivity main) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** Turns the picker's wheels to the given values, one after the other, as a user would. */
    private static void pick(View root, String... values) throws Exception {
        // NumberPicker.setValue does not notify its change listener, so the private listener field
        // is read by reflection and called by hand with the old and new index, as a scroll would.
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            // Wheels are collected again for each value because one wheel's listener may change
            // the others; values[i] goes to the i-th NumberPicker in depth-first order.
            NumberPicker wheel = wheels(root, new ArrayList<>()).get(i);
            String[] shown = wheel.getDisplayedValues();
            for (int v = 0; v < shown.length; v++) {
                // A value that is already selected triggers nothing: for example, if 浙江省 sits at
                // index 3 and the wheel is at 3, no listener call happens. If no displayed value
                // matches, the wheel is left as it is.
                if (shown[v].equals(values[i]) && wheel.getValue() != v) {
                    int old = wheel.getValue();
                    wheel.setValue(v);
                    NumberPicker.OnValueChangeListener l = (NumberPicker.OnValueChangeListener) listener.get(wheel);
                    if (l != null) {
                        l.onValueChange(wheel, old, v);
                    }
                }
            }
        }
    }

    /**
     * Collects every NumberPicker under root into out in depth-first child order and returns the
     * same list; a picker's own children are not searched.
     */
    private static List<NumberPicker> wheels(View root, List<NumberPicker> out) {
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void pushClickOpensTheScreenOfItsType() {
        // Each pair holds a push type sent in the extra "type" and the activity class that the
        // click handler must start; types 1 and 3 share a screen.
        String[][] routes = {{"1", MessageDetailActivity.class.getName()}, {"3", MessageDetailActivity.class.getName()},
                {"5", NotificationMeetingPeopleActivity.class.getName()}, {"8", ConversationActivity.class.getName()},
                {"2", MessageActivity.class.getName()}, {"6", MeetingDetailAc.class.getName()}};
        // A login screen is created first so that a screen is showing, unlike the case in
        // meetingCallPushOpensTheMeetingWhenNoScreenIsShown.
        Robolectric.buildActivity(LoginActivity.class).setup();
        for (String[] route : routes) {
            UMessage message = new UMessage();
            message.title = "通知";
            message.extra.put("type", route[0]);
            message.extra.put("prod_id", "7");
            PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                    .handleMessage(RuntimeEnvironment.getApplication(), message);
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the activity its own message started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(route[1], started.getComponent().getClassName());
        }
    }

    @Test
    public void meetingCallPushOpensTheMeetingWhenNoScreenIsShown() {
        // the tap starts the app: no screen shown yet
        MyActivityManager.getInstance().setCurrentActivity(null);
        UMessage message = new UMessage();
        message.title = "通知";
        message.extra.put("type", "6");
        message.extra.put("prod_id", "7");
        // Type 6 must still reach MeetingDetailAc when no current activity is recorded.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), message);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeetingDetailAc.class.getName(), started.getComponent().getClassName());
    }
}
