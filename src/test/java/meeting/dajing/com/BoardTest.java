/*
 * Drives the board screens against the test server and checks what the server stored or the IM
 * layer received. Each test picks a user and, where needed, adds stored posts, comments or
 * notices, then opens the board with open() and acts through reply() and send(). Rows that a test
 * adds are the store's own objects, so changes made after adding still reach the screen. Tests
 * that count stored rows first wait for the count or call settle(), so that no late answer reaches
 * the next test's store.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.time.Duration;

import java.util.Arrays;
import java.util.List;

import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.NewVersion_BigRoomAc;
import meeting.dajing.com.new_version.NewVersion_SingleSendAc;
import meeting.dajing.com.new_version.NewVersion_SuggestAc;
import meeting.dajing.com.views.CopyMessage2;
import meeting.dajing.com.views.OpenPLDialog_1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discussion boards: big room, suggestions, single send. On a phone-sized screen, as the
 * boards take the post in the screen's middle band as the one a reply goes to.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BoardTest extends AppTest {

    /**
     * The screen that this entry of the service tab opens to this user (who sees the entries), once it shows this text.
     * A tap on 选择乡镇 before the filters' places have come (holding the stand-in's store holds its answers) asks to wait.
     */
    private View open(String uid, int entry, Class<? extends Activity> screen, String shown) {
        // logIn parses the user's stored JSON at call time, so this flag must be set first or the
        // logged-in bean would lack it.
        server.store().user(uid).addProperty("is_investigate", "1");
        logIn(uid);
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Tab 2 is the service tab; its header nickname and the entries appear only after a
        // network answer, hence the wait on both.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
        await("entry shown", () -> ((TextView) main.findViewById(R.id.tv_nickname)).length() > 0 && main.findViewById(entry).isShown());
        View board;
        // Each step inside needs the places' answer still held: the wait toast only appears while
        // the filter has nothing to show, so the toast check must finish before the block releases
        // the store.
        synchronized (server.store()) {
            click(main.findViewById(entry));
            // follow consumes the intent the entry tap started and builds that exact screen; the
            // decor view lets later searches cover the whole window.
            board = follow(screen).getWindow().getDecorView();
            click(board.findViewById(R.id.address_street));
            awaitToast("请等待地址数据加载完成");
        }
        // Posts and places can only be answered once the block has released the store, so the wait
        // for the shown text comes after it.
        await(shown, () -> withText(board, shown) != null);
        settle(); // the filters' places come in a call of their own
        return board;
    }

    /** A user with broadcast rights (is_qx 1) in the town government: others may @ and forward to them. */
    private String leader(String mobile, String name) {
        // Every leader is placed in the same town code as the other users, so each board lists
        // them together.
        JsonObject u = server.store().addUser(mobile, name, "330382101201");
        u.addProperty("is_qx", 1);
        u.addProperty("unit_id", "1");
        return u.get("uid").getAsString();
    }

    /** A suggestion of 李娜 addressed to this user (whom it may then be forwarded by), of this type ("1" text, "2" images), stored. */
    private JsonObject suggestionTo(String uid, String types, String title) {
        // The author uid 1002 and the single-entry "to" list make the post addressed only to uid;
        // forwarding later appends to this same array.
        JsonObject post = new JsonObject();
        post.addProperty("board", "xiaoxi");
        post.addProperty("uid", "1002");
        post.addProperty("types", types);
        post.addProperty("title", title);
        post.addProperty("time", "1602720000");
        post.add("images_list", new JsonArray());
        post.add("to", new JsonArray());
        post.getAsJsonArray("to").add(uid);
        // Callers keep editing the returned object (images, audio) before opening the board, and
        // the forward test reads its "to" array afterwards, so this must be the stored row itself.
        return server.store().add("posts", post);
    }

    /** The view with this id in the row at this position of a list. */
    private static View inRow(View list, int position, int id) {
        // The holder lookup gives null for a row not yet laid out, so position must be on screen;
        // the phone-sized config keeps rows 0 and 1 visible.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The list row that holds this view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Taps this reply button as a user would: not within the 200 ms in which the board ignores a new
     * reply target after it picked one itself (the post in the screen's middle band).
     */
    private static void reply(View button) {
        try {
            // 250 ms clears the board's 200 ms window with 50 ms to spare; sleeping less would let
            // the board keep its own pick and ignore the tap.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(button);
    }

    private static void send(View board, String text) {
        ((EditText) board.findViewById(R.id.emjio_et)).setText(text);
        click(board.findViewById(R.id.emoji_send));
    }

    /** A second reply to the first post while the first counts down: the preview shows it, and both are sent once. */
    private void secondReplyInTheCountdownSendsBothOnce(View board, String first, String second) {
        // Row 0 is the first post; both texts go into the same pending reply during its countdown.
        reply(inRow(board.findViewById(R.id.bigroom_rc), 0, R.id.item_reply));
        send(board, first);
        send(board, second);
        // The preview shows only the latest text, though both are queued.
        assertEquals(second, ((TextView) board.findViewById(R.id.message_content_tv)).getText().toString());
        // Tapping the timer sends at once instead of waiting out the countdown.
        click(board.findViewById(R.id.reply_timer));
        // The store starts with one comment (the cancel test expects exactly one left), so 1 + 2
        // replies gives 3; waiting for at least 3, settling, then asserting exactly 3 catches a
        // reply sent twice.
        await("both replies", () -> server.store().rows("comments").size() >= 3);
        settle();
        List<JsonObject> rows = server.store().rows("comments");
        assertEquals(3, rows.size());
        // The two replies may be stored in either order, so only their presence is checked.
        assertTrue(Arrays.asList(rows.get(1).get("content").getAsString(), rows.get(2).get("content").getAsString())
                .containsAll(Arrays.asList(first, second)));
    }

    private JsonObject last(String table) {
        // Assumes the table is non-empty; an empty one fails on index -1.
        List<JsonObject> rows = server.store().rows(table);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void bigRoomFiltersPostsAndSendsATextReply() {
        String uid = server.store().addUser("13900000011", "周九", "330382101201").get("uid").getAsString();
        View room = open(uid, R.id.tv_1_1, NewVersion_BigRoomAc.class, "防台风值班安排");
        // a post's row fills the list
        assertEquals(room.findViewById(R.id.bigroom_rc).getWidth(), rowOf(withText(room, "防台风值班安排")).getWidth());
        click(room.findViewById(R.id.address_street));
        // Picking another town in the filter popup reloads the list for that town, where this post
        // is absent.
        click(withText(popup().getContentView(), "仙溪镇"));
        await("filtered", () -> withText(room, "防台风值班安排") == null);
        // With no reply target picked yet, sending is refused with a toast instead of a stored
        // comment.
        send(room, "收到，马上安排");
        awaitToast("请选择回复人");

        reply(inRow(room.findViewById(R.id.bigroom_rc), 0, R.id.item_reply));
        // The header names the author of the post the reply button belongs to.
        assertEquals("回复 张伟", ((TextView) room.findViewById(R.id.accept_name)).getText().toString());
        send(room, "北阁村已通知");
        assertEquals("北阁村已通知", ((TextView) room.findViewById(R.id.message_content_tv)).getText().toString());
        click(room.findViewById(R.id.reply_timer));
        awaitToast("消息回复成功");
        // The newest comment is the reply just sent, stored with the post's xid and the replied-to
        // pid read here.
        JsonObject reply = last("comments");
        assertEquals("2", reply.get("xid").getAsString());
        assertEquals("1001", reply.get("pid").getAsString());
        assertEquals("北阁村已通知", reply.get("content").getAsString());
    }

    @Test
    public void bigRoomReplyCancelledInItsCountdownIsNotSent() {
        String uid = server.store().addUser("13900000012", "吴十", "330382101201").get("uid").getAsString();
        View room = open(uid, R.id.tv_1_1, NewVersion_BigRoomAc.class, "仙溪镇道路维修");
        View list = room.findViewById(R.id.bigroom_rc);
        // Row 1 here is the second entry, so the reply targets a post other than the one the other
        // tests use.
        reply(inRow(list, 1, R.id.item_reply));
        send(room, "已转告施工队");
        // A reply in its countdown already shows in the list before anything is stored.
        await("reply in the list", () -> withText(list, "已转告施工队") != null);
        click(room.findViewById(R.id.cancel_message_tv));
        await("reply taken back", () -> withText(list, "已转告施工队") == null);
        assertEquals(View.GONE, room.findViewById(R.id.cancel_message_rl).getVisibility());
        // Only the comment already in the store remains: cancelling in the countdown sends
        // nothing.
        assertEquals(1, server.store().rows("comments").size());
    }

    @Test
    public void bigRoomSecondReplyInTheCountdownSendsBothOnce() {
        String uid = server.store().addUser("13900000016", "韩十四", "330382101201").get("uid").getAsString();
        secondReplyInTheCountdownSendsBothOnce(open(uid, R.id.tv_1_1, NewVersion_BigRoomAc.class, "防台风值班安排"), "北阁村已通知", "南阁村已通知");
    }

    @Test
    public void bigRoomCommentIsLikedAndItsRepliesOpen() {
        String uid = server.store().addUser("13900000013", "卫十一", "330382101201").get("uid").getAsString();
        // A stored reply to comment 1 (pl_id "1"), with an empty praisers list, that the replies
        // dialog should list.
        JsonObject answer = new JsonObject();
        answer.addProperty("xid", "1");
        answer.addProperty("pl_id", "1");
        answer.addProperty("uid", "1001");
        answer.addProperty("pid", "1002");
        answer.addProperty("types", "1");
        answer.addProperty("content", "好的，辛苦");
        answer.addProperty("time", "1602468000");
        answer.add("praisers", new JsonArray());
        server.store().add("comments", answer);
        View room = open(uid, R.id.tv_1_1, NewVersion_BigRoomAc.class, "石门村已安排。");
        View comment = rowOf(withText(room, "石门村已安排。"));
        click(comment.findViewById(R.id.item_star));
        // Row 0 is the pre-existing comment shown on the board; its praisers array gains the
        // user's uid when the like is stored.
        await("like", () -> server.store().rows("comments").get(0).getAsJsonArray("praisers").toString().contains(uid));
        // No one had liked the comment before, so the count shown goes from nothing to 1.
        assertEquals("1", ((TextView) comment.findViewById(R.id.item_star_num)).getText().toString());

        click(comment.findViewById(R.id.open_pl_dialog));
        // The replies dialog opens only after its data loads, so the wait is on the latest
        // dialog's type.
        await("replies", () -> ShadowDialog.getLatestDialog() instanceof OpenPLDialog_1);
        Dialog replies = ShadowDialog.getLatestDialog();
        await("reply shown", () -> withText(replies.getWindow().getDecorView(), "好的，辛苦") != null);
    }

    @Test
    public void bigRoomAtPersonSendsTheMessageToThatLeadersSuggestionBox() {
        String uid = server.store().addUser("13900000014", "蒋十二", "330382101201").get("uid").getAsString();
        // The leader must exist before the board opens so the @ list, loaded with the board,
        // includes them.
        String chief = leader("13900000015", "沈十三");
        View room = open(uid, R.id.tv_1_1, NewVersion_BigRoomAc.class, "防台风值班安排");
        reply(inRow(room.findViewById(R.id.bigroom_rc), 0, R.id.item_reply));
        // Tapping the reply title opens the popup listing leaders who may be addressed.
        click(room.findViewById(R.id.reply_title));
        click(withText(popup().getContentView(), "沈十三"));
        send(room, "下山头村缺少沙袋");
        click(room.findViewById(R.id.reply_timer));
        // The store starts with three posts, so the @ message lands as the fourth, addressed to
        // the leader chosen.
        await("message up", () -> server.store().rows("posts").size() == 4);
        assertEquals("下山头村缺少沙袋", last("posts").get("content").getAsString());
        // Its "to" list holds the chosen leader alone.
        assertEquals("[\"" + chief + "\"]", last("posts").get("to").toString());
    }

    @Test
    public void suggestionSecondReplyInTheCountdownSendsBothOnce() {
        String uid = leader("13900000023", "褚三");
        // The viewer is a leader because the suggestion box lists posts addressed to them.
        secondReplyInTheCountdownSendsBothOnce(open(uid, R.id.tv_1_2, NewVersion_SuggestAc.class, "路灯维修建议"), "石门村已通知", "电工明天到");
    }

    @Test
    public void suggestionAddressedToALeaderIsForwardedToAnotherInIm() {
        // Both users are leaders, since the forward popup lists only those the post may be
        // forwarded to.
        String uid = leader("13900000021", "郑一"), other = leader("13900000022", "冯二");
        JsonObject post = suggestionTo(uid, "2", "河道垃圾照片");
        // Added after storing, which still reaches the board because the returned object is the
        // stored row.
        post.getAsJsonArray("images_list").add("river.jpg");
        String id = post.get("id").getAsString();

        View box = open(uid, R.id.tv_1_2, NewVersion_SuggestAc.class, "河道垃圾照片");
        assertTrue(withText(box, "路灯维修建议") != null);
        // Forwarding sends an IM card, so the long press must wait until the IM layer has
        // connected as this user.
        await("IM connection", () -> uid.equals(RongIM.getInstance().getCurrentUserId()));
        rowOf(withText(box, "河道垃圾照片")).findViewById(R.id.item_main_info).performLongClick();
        // The long press posts the popup's showing, so the looper runs before the popup is read.
        shadowOf(getMainLooper()).idle();
        click(withText(popup().getContentView(), "大荆镇人民政府-冯二"));
        awaitToast("转发成功");
        // Forwarding adds the second leader to the stored post's recipients.
        assertTrue(post.getAsJsonArray("to").toString().contains("\"" + other + "\""));
        List<Message> got = RongServer.getInstance().getMessages(other, Conversation.ConversationType.PRIVATE, uid);
        // The newest message in the second leader's private conversation with the first must be
        // the forwarded card.
        CopyMessage2 card = (CopyMessage2) got.get(got.size() - 1).getContent();
        assertEquals(id, card.getMessageID());
        assertEquals("李娜", card.getUser_name());
        // The card carries the post's image list as stored.
        assertEquals("[river.jpg]", card.getImageList().toString());

        // The same process switches to the receiving user: their main screen connects to IM as
        // them before the chat tab is read.
        logIn(other);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        await("IM connection", () -> other.equals(RongIM.getInstance().getCurrentUserId()));
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(3));
        View chat = main.getSupportFragmentManager().findFragmentByTag("会话").getView().findViewById(R.id.conversation_list);
        await("conversation", () -> withText(chat, "郑一") != null);
        // The name's grandparent is the conversation row that takes the tap.
        click((View) withText(chat, "郑一").getParent().getParent());
        View conversation = follow(ConversationActivity.class).getWindow().getDecorView();
        // The card in the conversation shows the post's author and title.
        await("card", () -> texts(conversation).containsAll(Arrays.asList("李娜", "河道垃圾照片")));
    }

    @Test
    public void aSuggestionRowReusedForAPostNotForwardableOffersNoForward() {
        String uid = leader("13900000024", "卫四");
        suggestionTo(uid, "1", "桥面裂缝");
        View box = open(uid, R.id.tv_1_2, NewVersion_SuggestAc.class, "桥面裂缝");
        // The first row holds a post addressed to this leader; the second shows a post the store
        // already held.
        View forwardable = rowOf(withText(box, "桥面裂缝")), other = rowOf(withText(box, "路灯维修建议"));
        RecyclerView list = (RecyclerView) forwardable.getParent();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(forwardable);
        // Rebinding the forwardable row's holder to the other post mimics list recycling; any
        // forward popup left from the earlier binding would now be wrong.
        list.getAdapter().bindViewHolder(holder, list.getChildAdapterPosition(other));
        PopupWindow before = popup();
        holder.itemView.findViewById(R.id.item_main_info).performLongClick();
        shadowOf(getMainLooper()).idle();
        // The same popup object (or null) as before means the long press on the rebound row opened
        // none.
        assertSame(before, popup());
    }

    @Test
    public void aSuggestionVoiceRowReusedForAnotherShowsNotItsPlayback() {
        String uid = leader("13900000025", "卫五");
        for (String n : new String[]{"1", "2"}) {
            JsonObject post = suggestionTo(uid, "3", "语音建议" + n);
            // Type "3" posts carry an audio URL and a length of 30.
            post.addProperty("audio", "http://audio.example/s" + n + ".mp3");
            post.addProperty("audio_leng", "30");
            // The media shadow reports 30000 ms duration and no preparing delay for each URL, so
            // playback can start.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/s" + n + ".mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
        View box = open(uid, R.id.tv_1_2, NewVersion_SuggestAc.class, "语音建议1");
        View playing = rowOf(withText(box, "语音建议1")), other = rowOf(withText(box, "语音建议2"));
        click(playing.findViewById(R.id.audio_play_status));
        // Three seconds of looper time move the seekbar and keep the play animation running before
        // the rebinding.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView list = (RecyclerView) playing.getParent();
        list.getAdapter().bindViewHolder(list.getChildViewHolder(playing), list.getChildAdapterPosition(other));
        // Settling lets any playback updates posted for the old binding run before the checks.
        settle();
        // The rebound row must show neither the running animation nor progress carried from the
        // other post.
        assertFalse(((ImageView) playing.findViewById(R.id.audio_play_status)).getDrawable() instanceof AnimationDrawable);
        assertEquals(0, ((SeekBar) playing.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void singleSendListsTheNoticesPushedToPeople() {
        String uid = leader("13900000031", "陈三");
        // Two notices with push_mode "2" are in town 101 and one in 102; the push_mode "1" notice
        // must not be listed.
        notice(uid, "请到镇政府领取防汛物资", "2", "330382101");
        String id = notice(uid, "仙溪镇征兵通知", "2", "330382102");
        notice(uid, "全镇停水通知", "1", "330382101");
        View records = open(uid, R.id.tv_2_2, NewVersion_SingleSendAc.class, "请到镇政府领取防汛物资");
        assertTrue(withText(records, "单发记录") != null && withText(records, "仙溪镇征兵通知") != null);
        assertNull(withText(records, "全镇停水通知"));
        click(records.findViewById(R.id.address_street));
        click(withText(popup().getContentView(), "仙溪镇"));
        await("the town's records", () -> withText(records, "请到镇政府领取防汛物资") == null);
        // Choosing a town also closes the filter popup.
        assertTrue(!popup().isShowing());
        click(rowOf(withText(records, "仙溪镇征兵通知")));
        // Tapping a row opens the detail screen with that notice's stored id.
        assertEquals(id, nextStarted(MessageDetailActivity.class).getStringExtra("messageID"));
    }

    private String notice(String uid, String title, String pushMode, String town) {
        // The notice is stored by town code and push mode; its content is derived from its title.
        JsonObject n = new JsonObject();
        n.addProperty("town", town);
        n.addProperty("uid", uid);
        n.addProperty("title", title);
        n.addProperty("content", title + "，请相关人员知悉。");
        n.addProperty("time", "1602806400");
        n.addProperty("push_mode", pushMode);
        return server.store().add("notices", n).get("id").getAsString();
    }
}
