package meeting.dajing.com;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.NewVersion_BigRoomAc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discussion boards: big room, suggestions, single send (J28-J30). On a phone-sized screen, as the
 * boards pick the post in the screen's middle band as the one a reply goes to.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BoardTest extends AppTest {

    /** Logs a user in and opens the service tab of the main screen. */
    private Activity serviceTab(String uid) {
        logIn(uid);
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        NewMainActivity.mTabHost.setCurrentTab(2);
        await("service tab", () -> ((TextView) main.findViewById(R.id.tv_nickname)).getText().length() > 0);
        return main;
    }

    /** The board screen a click on the service tab's entry opens, once it shows this post. */
    private View board(String uid, int entry, Class<? extends Activity> screen, String post) {
        click(serviceTab(uid).findViewById(entry));
        View board = follow(screen).getWindow().getDecorView();
        await(post, () -> withText(board, post) != null);
        return board;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The view with this id in the board's row at this position. */
    private static View inRow(View board, int position, int id) {
        return ((RecyclerView) board.findViewById(R.id.bigroom_rc)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void send(View board, String text) {
        ((EditText) board.findViewById(R.id.emjio_et)).setText(text);
        click(board.findViewById(R.id.emoji_send));
    }

    private JsonObject lastComment() {
        return server.store().rows("comments").get(server.store().rows("comments").size() - 1);
    }

    @Test
    public void bigRoomFiltersPostsAndSendsATextReply() {
        String uid = server.store().addUser("13900000011", "周九", "330382101201").get("uid").getAsString();
        View room = board(uid, R.id.tv_1_1, NewVersion_BigRoomAc.class, "防台风值班安排");
        click(room.findViewById(R.id.address_street));
        click(withText(popup().getContentView(), "仙溪镇"));
        await("filtered", () -> withText(room, "防台风值班安排") == null);
        send(room, "收到，马上安排");
        awaitToast("请选择回复人");
        click(inRow(room, 0, R.id.item_reply));
        assertEquals("回复 张伟", ((TextView) room.findViewById(R.id.accept_name)).getText().toString());
        send(room, "北阁村已通知");
        assertEquals("北阁村已通知", ((TextView) room.findViewById(R.id.message_content_tv)).getText().toString());
        click(room.findViewById(R.id.reply_timer));
        awaitToast("消息回复成功");
        assertEquals("2", lastComment().get("xid").getAsString());
        assertEquals("北阁村已通知", lastComment().get("content").getAsString());
        assertEquals("1001", lastComment().get("pid").getAsString());
    }
}
