/*
 * Robolectric tests cover the service hub, the middle tab of NewMainActivity, and the screens
 * opened from it, against a server store they seed and inspect. user() creates a store user with
 * three rights fields. hub() logs that user in, builds the main screen, selects the hub tab and
 * lets the rights request finish. The tests check which entries each set of rights shows, then
 * walk through profile editing, logout, asking for and granting broadcast rights, reports,
 * feedback and messages, asserting toasts and the store rows the app changes. dialogWith, pick,
 * first and row find views inside dialogs, pickers and lists for those steps.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import meeting.dajing.com.activity.ApplicationRecordActivity;
import meeting.dajing.com.activity.FeedBackProblemActivity;
import meeting.dajing.com.activity.LeaveMessageAcitivty;
import meeting.dajing.com.activity.LoginActivity;
import meeting.dajing.com.activity.MessageReportActivity;
import meeting.dajing.com.activity.PermissionSearchPeopleActivity;
import meeting.dajing.com.activity.PermissionSetActivity;
import meeting.dajing.com.activity.PersonActivity;
import meeting.dajing.com.activity.RequestSpeakActivity;
import meeting.dajing.com.activity.SecondProblemActivity;
import meeting.dajing.com.new_version.SelectedPeopleActivity;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.PushMessageTypeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Service hub, profile, permissions, reports and feedback. */
public class UserTest extends AppTest {

    /** A user of 大荆镇下山头村 with these rights (is_investigate, is_examine, is_qx). */
    private JsonObject user(String mobile, String name, String investigate, String examine, int qx) {
        // Every user here shares one village code; tests that need another area change the region
        // tree instead.
        JsonObject u = server.store().addUser(mobile, name, "330382101201");
        u.addProperty("is_investigate", investigate);
        u.addProperty("is_examine", examine);
        u.addProperty("is_qx", qx);
        return u;
    }

    /** Logs the user in, opens the main screen and its middle tab (the service hub), loaded. */
    private NewMainActivity hub(JsonObject u) {
        // The user is logged in before the screen is built, so the first load already belongs to
        // that user.
        logIn(u.get("uid").getAsString());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // NewMainActivity.mTabHost is static and belongs to the screen created last, so the tab is
        // chosen right after setup.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
        TextView name = main.findViewById(R.id.tv_nickname);
        await("the hub's header", () -> name.isShown());
        // Waiting for the header alone is not enough: settling also lets the rights answer arrive
        // before the tests check which entries are shown.
        settle(); // and the rights asked after it (GetAuthorityTime)
        return main;
    }

    private static boolean shown(NewMainActivity main, int id) {
        // isShown is true only if the view and all of its ancestors are visible, so a hidden group
        // hides its entries too.
        return main.findViewById(id).isShown();
    }

    @Test
    public void hubShowsProfileAndTheFunctionsOfAFullRightsUser() {
        // Rights "1", "1" and 1 are the full set; score and ranking appear with the labels "评分: "
        // and "排名：".
        JsonObject u = user("13900001001", "赵一", "1", "1", 1);
        u.addProperty("score", "95");
        u.addProperty("ranking", "3");
        NewMainActivity main = hub(u);
        assertEquals("赵一", text(main, R.id.tv_nickname));
        assertEquals("评分: 95", text(main, R.id.tv_score));
        assertEquals("排名：3", text(main, R.id.tv_member_order));
        for (int id : new int[]{R.id.tv_1_3, R.id.tv_2_1, R.id.tv_2_3, R.id.tv_sp, R.id.tv_shenqing, R.id.tv_send, R.id.tv_3_4}) {
            assertTrue(shown(main, id));
        }
        // the middle tab has no label: its art carries the word
        View tab = NewMainActivity.mTabHost.getTabWidget().getChildAt(2);
        assertTrue(tab.findViewById(R.id.iv_add).isShown() && !tab.findViewById(R.id.textview).isShown());
        click(main.findViewById(R.id.tv_1_3));
        follow(FeedBackProblemActivity.class);

        // a main screen closed before the user's info comes fills nothing
        synchronized (server.store()) {
            ActivityController<NewMainActivity> early = Robolectric.buildActivity(NewMainActivity.class).setup();
            click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
            early.pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void hubGivesOnlyTheFunctionsTheRightsAllow() {
        // no rights: only the request group, and no alert button outside a temporary window
        NewMainActivity main = hub(user("13900001010", "褚十", "0", "0", 0));
        // main is reassigned later, so the lambda captures this effectively final copy.
        NewMainActivity plain = main;
        await("no 警讯发布", () -> !shown(plain, R.id.tv_send));
        // With no rights, only the request and list entries show, and none of the four function
        // entries.
        assertTrue(shown(main, R.id.tv_shenqing) && shown(main, R.id.tv_list));
        for (int id : new int[]{R.id.tv_1_3, R.id.tv_2_1, R.id.tv_sp, R.id.tv_3_4}) {
            assertTrue(!shown(main, id));
        }
        // a temporary window (GetAuthorityTime) open now gives the alert button
        JsonObject temporary = user("13900001011", "卫十一", "0", "0", 0);
        // Seconds since the epoch; the window runs from 60 s ago to one hour ahead, e.g. now 1000
        // gives start 940 and end 4600, so it is open now.
        long now = System.currentTimeMillis() / 1000;
        temporary.addProperty("authority_start", now - 60);
        temporary.addProperty("authority_end", now + 3600);
        NewMainActivity open = hub(temporary);
        await("警讯发布", () -> shown(open, R.id.tv_send));
        click(open.findViewById(R.id.tv_send));
        // The alert entry opened in a temporary window passes isTemp=true to the push type screen.
        assertTrue(nextStarted(PushMessageTypeActivity.class).getBooleanExtra("isTemp", false));
        // the full layout without is_examine and is_qx: no approvals, no propaganda push
        main = hub(user("13900001012", "蒋十二", "1", "0", 0));
        assertTrue(shown(main, R.id.tv_2_1) && shown(main, R.id.tv_3_4));
        for (int id : new int[]{R.id.tv_sp, R.id.tv_2_3, R.id.tv_2_4}) {
            assertTrue(!shown(main, id));
        }
    }

    /** The dialog shown last, once it holds a view with this id. */
    private static Dialog dialogWith(int id) {
        // A dialog counts only once it is the latest one, is showing and holds the view, so an
        // older dialog still open is skipped.
        await("a dialog with " + id, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the options picker shown last to this item and confirms it. */
    private static void pick(String item) {
        Dialog picker = dialogWith(R.id.tv_finish);
        // The first NumberPicker in the dialog is the wheel; the item must be among its displayed
        // values, because its index sets the wheel.
        NumberPicker wheel = first(picker.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        click(picker.findViewById(R.id.tv_finish));
    }

    private static <T extends View> T first(View root, Class<T> cls) {
        // Depth-first, in pre-order: the root itself counts, and null comes back when nothing in
        // the tree matches.
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void profileChangesNameAvatarAndAddressAsksDeregistrationAndLogsOut() throws Exception {
        JsonObject u = user("13900001002", "钱二", "0", "0", 0);
        // A device id is stored so that logout can be shown to clear it before the app exits.
        u.addProperty("deviceid", "device-1");
        NewMainActivity main = hub(u);
        click(main.findViewById(R.id.rl_personInfo));
        PersonActivity person = follow(PersonActivity.class);

        click(person.findViewById(R.id.rl_truename));
        Dialog name = dialogWith(R.id.edit_text);
        // Submitting an empty name only raises the "请输入真实姓名" toast.
        click(name.findViewById(R.id.submit));
        awaitToast("请输入真实姓名");
        ((EditText) name.findViewById(R.id.edit_text)).setText("钱小二");
        click(name.findViewById(R.id.submit));

        click(person.findViewById(R.id.set_user_icon));
        // The bytes start with the PNG signature; the file answers the picker started for a result
        // as a gallery would.
        File image = File.createTempFile("head", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(person).receiveResult(shadowOf(person).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // Town and village are picked in that order, since the village wheel follows the town;
        // saving closes the profile screen and writes the name, avatar, village code and town.
        click(person.findViewById(R.id.tv_street));
        pick("仙溪镇");
        click(person.findViewById(R.id.tv_hamlet));
        pick("北阁村");
        click(person.findViewById(R.id.btn_save));
        awaitToast("保存成功");
        await("the new avatar", () -> u.get("avatar").getAsString().endsWith(image.getName()));
        assertEquals("钱小二", u.get("truename").getAsString());
        assertEquals("330382102202", u.get("village_code").getAsString());
        assertEquals("仙溪镇", u.get("astreet").getAsString());
        assertTrue(person.isFinishing());

        click(main.findViewById(R.id.rl_personInfo));
        person = follow(PersonActivity.class);
        // a town without villages leaves the address fields usable
        JsonObject wenzhou = server.store().rows("regions").get(0).getAsJsonArray("children").get(0).getAsJsonObject();
        wenzhou.getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonArray("children").add(region("湖雾镇", "330382103"));
        click(person.findViewById(R.id.tv_street));
        // A two-second idle lets the picker settle before the choice, as a user would.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the user takes a moment to choose
        pick("湖雾镇");
        // The village field is tapped with no villages to load; the street field must still open a
        // picker afterwards.
        click(person.findViewById(R.id.tv_hamlet));
        settle();
        click(person.findViewById(R.id.tv_street));
        pick("仙溪镇");
        // located in another area, the old town and village are dropped
        wenzhou.getAsJsonArray("children").add(region("永嘉县", "330324"));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        Bundle area = new Bundle();
        area.putString("province", "浙江省");
        area.putString("city", "温州市");
        area.putString("district", "永嘉县");
        here.setExtras(area);
        // The location is set straight on BaseApplication, wrapped in an AMapLocation, and cleared
        // again after the tap so it does not leak into later steps.
        BaseApplication.bdLocation = new AMapLocation(here);
        click(person.findViewById(R.id.tv_location));
        settle();
        BaseApplication.bdLocation = null;
        // The town and village were dropped by the new area, so saving asks for a town and the
        // stored village code keeps its earlier value.
        click(person.findViewById(R.id.btn_save));
        awaitToast("请选择乡镇/街道");
        assertEquals("330382102202", u.get("village_code").getAsString());
        click(person.findViewById(R.id.rl_out_del));
        // Deregistration only asks for confirmation, then reports that the request was sent.
        click(dialogWith(R.id.content).findViewById(R.id.submit));
        awaitToast("注销申请发送成功\n\n工作人员将尽快审核您的账号信息\n\n在此过程中您可以正常使用");

        settle();
        click(person.findViewById(R.id.out_login_bt));
        View confirm = dialogWith(R.id.content).findViewById(R.id.submit);
        // the app ends its process once the server has logged it out (its answer held by the
        // stand-in's store till the tap is over): here the exit is stopped and seen
        boolean[] loggedOutFirst = new boolean[1];
        System.setSecurityManager(new SecurityManager() {
            // Every permission check is allowed, so installing and removing this manager, and the
            // test's own work, go on.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                loggedOutFirst[0] = !u.has("deviceid");
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The confirm tap runs while the store is held, so the logout answer only comes in the
            // settle afterwards.
            synchronized (server.store()) {
                click(confirm);
            }
            settle();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertTrue(loggedOutFirst[0]);
        } finally {
            // The manager is removed even if the test fails, so later tests can exit normally.
            System.setSecurityManager(null);
        }
        await("the main screen to close", main::isFinishing);
        // started again, the app opens on the login screen
        Robolectric.buildActivity(NewMainActivity.class).setup();
        follow(LoginActivity.class);
    }

    /** The row of a list whose texts have one containing this. */
    private static View row(Activity screen, String part) {
        return row((RecyclerView) screen.findViewById(R.id.recycler_view), part);
    }

    private static View row(RecyclerView list, String part) {
        // An array holds the match because the lambda cannot assign a local variable.
        View[] found = new View[1];
        await("a row with " + part, () -> {
            // Only rows the RecyclerView has laid out are scanned, and the first row with a text
            // containing part wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                for (String text : texts(list.getChildAt(i))) {
                    if (text.contains(part)) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void applyForBroadcastPermissionAndTheApproverAgrees() {
        // The applicant has no rights and the approver has all of them.
        JsonObject applicant = user("13900001003", "孙三", "0", "0", 0);
        JsonObject approver = user("13900001004", "周四", "1", "1", 1);
        NewMainActivity first = hub(applicant);
        await("no 警讯发布", () -> !shown(first, R.id.tv_send));
        NewMainActivity main = first;
        click(main.findViewById(R.id.tv_shenqing));
        RequestSpeakActivity apply = follow(RequestSpeakActivity.class);
        await("the area", () -> "浙江省".equals(text(apply, R.id.tv_province)));
        ((EditText) apply.findViewById(R.id.info_et)).setText("台风来临，需要向村民播报");
        // The first scope option is chosen; the newest applies row must be the applicant's, with
        // types "1".
        click(apply.findViewById(R.id.ll_rb1));
        click(apply.findViewById(R.id.enter_tv));
        awaitToast("提交成功，请等待负责人处理");
        JsonObject asked = server.store().rows("applies").get(server.store().rows("applies").size() - 1);
        assertEquals(applicant.get("uid").getAsString(), asked.get("uid").getAsString());
        assertEquals("1", asked.get("types").getAsString());
        click(main.findViewById(R.id.tv_list));
        row(follow(ApplicationRecordActivity.class), "审批中");

        // The approver opens the approvals list, picks the applicant's row and agrees with an
        // opinion; the screen returns result 666 and the application's state becomes "2".
        main = hub(approver);
        click(main.findViewById(R.id.tv_sp));
        click(row(follow(ApplicationRecordActivity.class), "孙三"));
        RequestSpeakActivity approve = follow(RequestSpeakActivity.class);
        await("the applicant", () -> "孙三".equals(text(approve, R.id.user_name)));
        assertEquals("台风来临，需要向村民播报", text(approve, R.id.info_et));
        click(approve.findViewById(R.id.agree));
        Dialog check = dialogWith(R.id.et_count_3);
        ((EditText) check.findViewById(R.id.et_count_3)).setText("同意");
        click(check.findViewById(R.id.enter));
        awaitToast("授权成功");
        assertEquals(666, shadowOf(approve).getResultCode());
        assertEquals("2", asked.get("state").getAsString());

        // the applicant's temporary right starts at the time asked (after it, by the second)
        long start = asked.get("start_time").getAsLong();
        // The start is compared in whole seconds, so the wait runs until the current second is
        // past it.
        await("the start time to pass", () -> System.currentTimeMillis() / 1000 > start);
        main = hub(applicant);
        NewMainActivity hub = main;
        await("警讯发布", () -> shown(hub, R.id.tv_send));
        click(main.findViewById(R.id.tv_list));
        row(follow(ApplicationRecordActivity.class), "同意");
    }

    @Test
    public void grantBroadcastPermissionToAUserFound() {
        // is_investigate alone gives the grant entry (tv_3_4).
        JsonObject manager = user("13900001005", "吴五", "1", "0", 0);
        JsonObject villager = user("13900001006", "郑六", "0", "0", 0);
        NewMainActivity main = hub(manager);
        click(main.findViewById(R.id.tv_3_4));
        PermissionSetActivity grant = follow(PermissionSetActivity.class);
        // The right's row is found before the area loads; its checkbox is tapped only later.
        View power = row(grant, "宣讲播报");
        await("the area", () -> "浙江省".equals(text(grant, R.id.tv_province)));
        // Submitting with no user only raises "请选择用户"; with a user but no right, only "请选择权限".
        click(grant.findViewById(R.id.enter_tv));
        awaitToast("请选择用户");

        click(grant.findViewById(R.id.selected_people_tv));
        PermissionSearchPeopleActivity search = follow(PermissionSearchPeopleActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("郑");
        click(row(search, "郑六"));
        click(search.findViewById(R.id.tv_ok));
        assertTrue(search.isFinishing());
        assertEquals("郑六", text(grant, R.id.user_name));
        assertEquals("13900001006", text(grant, R.id.user_tel));

        click(grant.findViewById(R.id.enter_tv));
        awaitToast("请选择权限");
        click(power.findViewById(R.id.item_cb));
        click(grant.findViewById(R.id.enter_tv));
        awaitToast("设置成功");
        // Granting sets is_qx to 1 on the villager, whose own hub then shows the alert entry.
        assertEquals(1, villager.get("is_qx").getAsInt());
        NewMainActivity granted = hub(villager);
        await("警讯发布", () -> shown(granted, R.id.tv_send));
    }

    /** The path of a small picture, as a gallery gives it back. */
    private static Intent picture() throws Exception {
        File image = File.createTempFile("picture", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return new Intent().setData(Uri.fromFile(image));
    }

    @Test
    public void reportAMatterToAUnit() throws Exception {
        JsonObject u = user("13900001007", "王七", "0", "0", 0);
        NewMainActivity main = hub(u);
        click(main.findViewById(R.id.rl_personInfo));
        click(follow(PersonActivity.class).findViewById(R.id.tv_message_report));
        MessageReportActivity report = follow(MessageReportActivity.class);
        // The unit field gets its click listener once the units have loaded, which is what the
        // wait checks.
        View unit = report.findViewById(R.id.principal_people);
        await("the units", unit::hasOnClickListeners);
        click(report.findViewById(R.id.submit_report));
        awaitToast("请选择受理单位");

        click(unit);
        ListView units = dialogWith(R.id.unit_lv).findViewById(R.id.unit_lv);
        // The unit at position 1 is chosen; idling the main looper lets the choice reach the
        // field.
        units.performItemClick(units.getAdapter().getView(1, null, units), 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(unit).contains("大荆镇派出所"));
        ((EditText) report.findViewById(R.id.bad_message_title)).setText("路边违规倾倒垃圾");
        ((EditText) report.findViewById(R.id.bad_message_content)).setText("石门村路口每晚有人倾倒建筑垃圾");
        ((EditText) report.findViewById(R.id.report_name)).setText("王七");
        ((EditText) report.findViewById(R.id.report_phone)).setText("139000");
        click(report.findViewById(R.id.submit_report));
        awaitToast("电话号码不正确");

        RecyclerView images = report.findViewById(R.id.bad_message_image);
        // The first image cell opens a picker, answered with a small picture.
        click(images.getChildAt(0));
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picture());
        ((EditText) report.findViewById(R.id.report_phone)).setText("13900001007");
        // a report the server refuses (its unit gone meanwhile) is not told as sent
        JsonObject police = server.store().rows("units").stream().filter(r -> "2".equals(r.get("id").getAsString())).findFirst().get();
        police.addProperty("id", "0");
        click(report.findViewById(R.id.submit_report));
        awaitToast("信息发送失败");
        police.addProperty("id", "2");
        click(report.findViewById(R.id.submit_report));
        awaitToast("举报信息发送成功，待审核");
        // The first reports row carries unit "2", the title and the single image.
        JsonObject sent = server.store().rows("reports").get(0);
        assertEquals("2", sent.get("unit_id").getAsString());
        assertEquals("路边违规倾倒垃圾", sent.get("title").getAsString());
        assertEquals(1, sent.getAsJsonArray("images").size());
    }

    @Test
    public void feedBackAProblemToASuperiorAndLeaveAMessage() {
        JsonObject worker = user("13900001008", "冯八", "1", "0", 0);
        JsonObject superior = user("13900001009", "陈九", "1", "1", 1);
        // The seeded problem belongs to the worker; the store's add gives it an id, which is read
        // back below.
        JsonObject problem = new JsonObject();
        problem.addProperty("uid", worker.get("uid").getAsString());
        problem.addProperty("title", "河道堵塞");
        problem.addProperty("address", "大荆镇下山头村");
        problem.addProperty("lx", "1");
        server.store().add("problems", problem);
        NewMainActivity main = hub(worker);
        click(main.findViewById(R.id.tv_1_3));
        FeedBackProblemActivity feedback = follow(FeedBackProblemActivity.class);
        click(feedback.findViewById(R.id.enter_tv));
        // Without a superior chosen, submitting only raises "请选择上级负责人".
        awaitToast("请选择上级负责人");

        click(feedback.findViewById(R.id.selected_people_tv));
        SelectedPeopleActivity people = follow(SelectedPeopleActivity.class);
        click(row(people, "陈九"));
        click(people.findViewById(R.id.enter_tv));
        assertEquals("陈九", text(feedback, R.id.selected_people_tv));
        click(feedback.findViewById(R.id.selected_problem_tv));
        SecondProblemActivity problems = follow(SecondProblemActivity.class);
        // The problem is chosen through its row's checkbox in the problem list, then confirmed.
        click(row((RecyclerView) problems.findViewById(R.id.order_all_fragment_rv), "河道堵塞").findViewById(R.id.item_cb));
        click(problems.findViewById(R.id.enter_tv));
        assertEquals("河道堵塞", text(feedback, R.id.selected_problem_tv));
        ((EditText) feedback.findViewById(R.id.info_et)).setText("上游有树枝堵住了河道，请安排清理");
        click(feedback.findViewById(R.id.enter_tv));
        awaitToast("反馈成功");
        // The reply goes to the chosen superior (pid) and names the problem (tid).
        JsonObject reply = server.store().rows("replies").get(0);
        assertEquals(superior.get("uid").getAsString(), reply.get("pid").getAsString());
        assertEquals(problem.get("id").getAsString(), reply.get("tid").getAsString());

        // nothing in the app opens the message screen: its Intent does, as the host would
        LeaveMessageAcitivty leave = Robolectric.buildActivity(LeaveMessageAcitivty.class).setup().get();
        ((EditText) leave.findViewById(R.id.et_message)).setText("希望村口增设路灯");
        // Submitting a message without a name only raises "请输入姓名"; a name and phone let it
        // through, and the screen closes.
        click(leave.findViewById(R.id.btn_submit));
        awaitToast("请输入姓名");
        ((EditText) leave.findViewById(R.id.et_name)).setText("冯八");
        ((EditText) leave.findViewById(R.id.et_phone)).setText("13900001008");
        click(leave.findViewById(R.id.btn_submit));
        awaitToast("提交成功");
        assertTrue(leave.isFinishing());
        assertEquals("希望村口增设路灯", server.store().rows("leave_messages").get(0).get("content").getAsString());
    }

    @Test
    public void applyingNeedsAnAreaAndAHandledApplicationIsNotAnsweredTwice() {
        // The user has no area code, so opening the request screen warns about the area, and
        // submitting without a scope is refused.
        JsonObject nowhere = server.store().addUser("13900001013", "沈十三", null);
        nowhere.addProperty("is_investigate", "0");
        click(hub(nowhere).findViewById(R.id.tv_shenqing));
        RequestSpeakActivity apply = follow(RequestSpeakActivity.class);
        awaitToast("您的区域不正确");
        click(apply.findViewById(R.id.enter_tv));
        awaitToast("请选择申请的权限范围");

        // The first applies row is one the store already had before this test; setting its state
        // to "3" makes it show as refused.
        JsonObject handled = server.store().rows("applies").get(0);
        handled.addProperty("state", "3");
        NewMainActivity main = hub(user("13900001014", "韩十四", "1", "1", 1));
        click(main.findViewById(R.id.tv_sp));
        click(row(follow(ApplicationRecordActivity.class), "拒绝"));
        RequestSpeakActivity approve = follow(RequestSpeakActivity.class);
        await("the applicant", () -> "李娜".equals(text(approve, R.id.user_name)));
        // Agreeing to an application that was already handled fails, and its state stays "3".
        click(approve.findViewById(R.id.agree));
        click(dialogWith(R.id.et_count_3).findViewById(R.id.enter));
        awaitToast("授权失败");
        assertEquals("3", handled.get("state").getAsString());
    }
}
