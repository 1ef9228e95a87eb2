package meeting.dajing.com;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import meeting.dajing.com.activity.AreaNewsActivity;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.new_version.NewMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News and notices (J9, J16-J21). */
public class NoticeTest extends AppTest {

    private String user() {
        String uid = server.store().addUser("13900000101", "吴一", "330382101201").get("uid").getAsString();
        logIn(uid);
        return uid;
    }

    @Test
    public void localNewsTabOpensANewsItemAndSharesIt() {
        user();
        server.store().rows("news").get(0).addProperty("logo", "android.resource://meeting.dajing.com/drawable/img_default");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(0));
        ListView list = main.findViewById(R.id.listView);
        await("news", () -> list.getCount() == 2);
        System.out.println(texts(list));
        click(list.getChildAt(1));
        AreaNewsActivity news = follow(AreaNewsActivity.class);
        TextView title = news.findViewById(R.id.title);
        await("detail", () -> "雁荡山".contentEquals(title.getText()));
        System.out.println(shadowOf((WebView) news.findViewById(R.id.web_view_content)).getLastLoadedUrl());
        click(news.findViewById(R.id.tv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat_single));
        for (int i = 0; i < 50; i++) { await("x", () -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.tag.contains("MicroMsg") || l.msg.contains("WX")|| l.msg.contains("wechat")) System.out.println("LOG " + l.tag + " " + l.msg);
    }

    @Test
    public void noticesTab() {
        user();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(4));
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.message_rc);
        await("notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        click(main.findViewById(R.id.address_area));
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println(texts(popup.getContentView()));
        click(withText(popup.getContentView(), "大荆镇派出所"));
        await("unit filter", () -> list.getAdapter().getItemCount() == 1);
        System.out.println(texts(list));
        click(main.findViewById(R.id.address_street));
        click(withText(popup.getContentView(), "大荆镇"));
        await("town filter", () -> list.getAdapter().getItemCount() == 0);
        click(main.findViewById(R.id.address_all));
        await("all", () -> list.getAdapter().getItemCount() == 5);
        click(main.findViewById(R.id.address_street));
        click(withText(popup.getContentView(), "大荆镇"));
        await("town filter", () -> list.getAdapter().getItemCount() == 4);
        click(main.findViewById(R.id.address_humilt));
        System.out.println(texts(popup.getContentView()));
        click(withText(popup.getContentView(), "下山头村"));
        await("village filter", () -> list.getAdapter().getItemCount() == 1);
        System.out.println(texts(list));
        click(list.getChildAt(0));
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        await("detail", () -> texts(detail.getWindow().getDecorView()).contains("大荆镇人民政府 - 张伟"));
        System.out.println(texts(detail.getWindow().getDecorView()));
        ((android.widget.EditText) detail.findViewById(R.id.emjio_et)).setText("收到，已安排绕行");
        click(detail.findViewById(R.id.emoji_send));
        awaitToast("消息回复成功");
        System.out.println(server.store().rows("replies"));
    }
}
