/*
 * Shows a paged list of suggestion items and their comment threads, filtered by unit, town and
 * village, and lets the user answer an item or a comment with text, emoji, images or a voice
 * recording. Views are bound and loading starts once, from setUserVisibleHint or onCreateView,
 * which run initViewSet and then initData: initData fetches the filter lists and page 1, and page
 * 1 starts a 5-second poll for newer rows. EventBus events from the list adapter and the popups
 * set the reply target (pid, xid, plID, mode, handAddDataPosition). messageCheckMode then sends
 * the message straight to a RongIM private chat, or holds it for a countdown before uploading it
 * with OkHttp. itemDataBeanList is shared by the adapter, the pager loads, the poll and the reply
 * path, and positions stored in fields index into its current order.
 */
package meeting.dajing.com.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzx.starrysky.StarrySky;
import com.mabeijianxi.jianxiexpression.ExpressionGridFragment;
import com.mabeijianxi.jianxiexpression.ExpressionShowFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.EmojiVpAdapter;
import meeting.dajing.com.adapter.ScrollBigRoomPLAdapter;
import meeting.dajing.com.adapter.SuggestFirstGradleAdapter2;
import meeting.dajing.com.bean.AudioRecordListener;
import meeting.dajing.com.bean.BgViewEvent;
import meeting.dajing.com.bean.BigRoomSecondPlayaudioEvent;
import meeting.dajing.com.bean.DismissOtherPLEvent;
import meeting.dajing.com.bean.ForwardDataEvent;
import meeting.dajing.com.bean.ForwardMessageBean;
import meeting.dajing.com.bean.ForwardMessageReplyEvent;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.MessageAddressLimitBean;
import meeting.dajing.com.bean.MessageAtPeople;
import meeting.dajing.com.bean.MessageForwardEvent;
import meeting.dajing.com.bean.MessagePLBean;
import meeting.dajing.com.bean.MessageSuggestItemBean;
import meeting.dajing.com.bean.MessageSuggestItemDataBean;
import meeting.dajing.com.bean.Message_TownBean;
import meeting.dajing.com.bean.Message_UnitBean;
import meeting.dajing.com.bean.Message_VallageBean;
import meeting.dajing.com.bean.PLDiaologShowClickEvent;
import meeting.dajing.com.bean.PLPositionEvent;
import meeting.dajing.com.bean.PopupWindowDismissEvent;
import meeting.dajing.com.bean.SuggestMessageAtPeopleEvent;
import meeting.dajing.com.bean.SuggestMessageFastReplyEvent;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.bean.SuggestMessageSecondAudioPlayEvent;
import meeting.dajing.com.bean.SuggestReplyEvent;
import meeting.dajing.com.bean.SuggestReplyGradleEvent;
import meeting.dajing.com.bean.TravelMediaPlayEvent;
import meeting.dajing.com.bean.ViewPagerIsScrollEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.AudioRecoderUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.ImageTextViewUtils;
import meeting.dajing.com.util.KeyboardUtils;
import meeting.dajing.com.util.MyAudioRecordUtil;
import meeting.dajing.com.util.ScreenUtils;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.CopyMessage2;
import meeting.dajing.com.views.HorizontalPageLayoutManager;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;
import meeting.dajing.com.views.OpenPLDialog_1;
import meeting.dajing.com.views.PagingScrollHelper;
import meeting.dajing.com.views.SuggestMessageAtPeople_PW;
import meeting.dajing.com.views.SuggestMessageFastReply_PW;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Implements the expression click and delete listeners so an ExpressionGridFragment can edit
 * emjioEt directly. It implements OnEditorActionListener so the keyboard's send action posts the
 * typed text.
 */
public class SuggestFragment2 extends Fragment implements ExpressionGridFragment.ExpressionClickListener, ExpressionGridFragment.ExpressionDeleteClickListener, TextView.OnEditorActionListener {
    private String TAG = "SuggestFragment";
    /**
     * Root view, inflated on the first onCreateView call only; later calls reuse it and bind
     * ButterKnife to it again, because onDestroyView unbinds but keeps this reference.
     */
    View mView;
    @BindView(R.id.all_people_iv)
    ImageView all_people_iv;
    @BindView(R.id.cancel_message_rl)
    RelativeLayout cancelMessageRl;
    @BindView(R.id.cancel_message_tv)
    SuperButton cancelMessageTv;
    @BindView(R.id.message_content_tv)
    TextView messageContentTv;
    @BindView(R.id.audio_time)
    TextView audioTime;

    //语音播放
    @BindView(R.id.play_audio_annimor)
    ImageView playAudioAnnimor;
    @BindView(R.id.message_audio_rl)
    FrameLayout messageAudioRl;

    @BindView(R.id.bg_view)
    View bg_view;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.scroll_pl_rc)
    RecyclerView scroll_pl_rc;
    @BindView(R.id.scroll_pl_dialog)
    ShadowLayout scroll_pl_dialog;
    @BindView(R.id.show_scroll_iv)
    ImageView show_scroll_iv;

    @BindView(R.id.bigroom_rc)
    RecyclerView bigroomRc;
    @BindView(R.id.address_all)
    TextView addressAll;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address_street)
    TextView addressStreet;
    @BindView(R.id.address_humilt)
    TextView addressHumilt;
    /**
     * Repeating poll timer created by timerSet; cancelled and cleared in onDestroyView.
     */
    private Timer timer;
    /**
     * Non-null exactly while a reply countdown runs. messageCheckMode and messageReply check it to
     * decide whether to flush a pending send and start a new countdown; the send methods and the
     * cancel button cancel it and set it to null.
     */
    private Timer sendTimer;//发送倒计时

    @BindView(R.id.borad_mode_ll)
    LinearLayout boradModeLl;
    @BindView(R.id.tmp_conversation)
    CheckBox tmpConversation;
    @BindView(R.id.is_open)
    CheckBox isOpen;
    @BindView(R.id.is_broadcast)
    CheckBox isBroadcast;

    //底部功能布局
    @BindView(R.id.reply_name)
    TextView replyName;
    @BindView(R.id.reply_title)
    TextView replyTitle;
    @BindView(R.id.reply_timer)
    TextView replyTimer;
    @BindView(R.id.reply_people_dialog_iv)
    ImageView replyPeopleDialogIv;
    @BindView(R.id.reply_lower_gradle)
    LinearLayout replyLowerGradle;

    //显示讯息人
    @BindView(R.id.accept_name)
    TextView acceptName;

    /**
     * Created in onCreateView on the main thread; every delayed UI step here (scrolls, popups,
     * keyboard measuring, panel display) is posted through it.
     */
    Handler handler;
    @BindView(R.id.record_audio)
    ImageView recordAudio;
    @BindView(R.id.message_image)
    ImageView messageImage;
    @BindView(R.id.message_emjio)
    ImageView messageEmjio;
    @BindView(R.id.emjio_et)
    EditText emjioEt;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.point_ll)
    LinearLayout pointLl;
    @BindView(R.id.emoji_ll)
    LinearLayout emojiLl;

    //图片拍照
    @BindView(R.id.selected_photo)
    LinearLayout selectedPhoto;
    @BindView(R.id.start_cacmer)
    LinearLayout startCacmer;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;

    // 录音
    @BindView(R.id.record_audio_tv)
    TextView recordAudioTv;
    @BindView(R.id.emoji_send)
    TextView emojiSend;
    @BindView(R.id.fast_reply)
    ImageView fastReply;

    @BindView(R.id.no_data3)
    ImageView no_data3;

    /**
     * Toggled by the emoji button, the record button and the text field. hideEmojiPanel acts only
     * while it is true, so it must be true whenever the emoji panel may be open.
     */
    private boolean isEmogiShow;
    /**
     * True from messageReply until finalSendMessage or the cancel button clears it. While true,
     * BgViewEvent taps are ignored so the reply target cannot change during a countdown, and
     * cancel uses it to know that a local placeholder row exists.
     */
    private boolean isSending;
    /**
     * Quick-reply texts from the last page load; SuggestMessageFastReplyEvent.index selects from
     * it, so it must match what the popup was given.
     */
    private List<String> quickList;
    private LoadingDialog loadingDialog;
    private int statusBarHeight;
    /**
     * Highest row id known to the client. Page 1 sets it, and each poll that returns a non-"0"
     * max_id advances it, so the poll asks only for rows after it.
     */
    private String max_id;
    private SuggestMessageFastReply_PW suggestMessageFastReply_pw;
    private MessageAtPeople messageAtPeople;

    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    boolean isAtPeopleMode;
    private SuggestMessageAtPeople_PW suggestMessageAtPeople_pw;
    /**
     * The list handed to the adapter. Older pages are inserted at the front and polled rows are
     * appended at the end, so an index stored in handAddDataPosition or isAddDataPosition refers
     * to the order at the time it was stored.
     */
    List<MessageSuggestItemDataBean> itemDataBeanList = new ArrayList<>();
    /**
     * Collects only the items part of each loaded page, each newer load inserted at the front; its
     * first element's id becomes lastDataID when the next older page is requested.
     */
    List<MessageSuggestItemDataBean> tmpSaveList = new ArrayList<>();
    @BindView(R.id.replt_cl)
    ConstraintLayout replt_cl;
    private SuggestFirstGradleAdapter2 bigRoomFirstGradleAdapter;
    MessageSuggestItemDataBean messageSuggestItemDataBean;

    boolean isFirstShowZeroPosition = true;
    private List<MessagePLBean> plDataList;
    /**
     * Index of the comment inside the target item's pl_list that a mode-2 reply goes under; set by
     * BgViewEvent type 2 and by PLPositionEvent.
     */
    private int plPositionBean;
    private ScrollBigRoomPLAdapter scrollBigRoomPLAdapter;
    /**
     * Set by setUserVisibleHint. Nearly all EventBus handlers below return early when it is false,
     * so events posted while another page is shown are not handled here.
     */
    private boolean isShowFragment;

    Unbinder bind;
    /**
     * Page number sent to getSuggestList: 1 reloads from scratch, and each pull-to-refresh adds 1
     * to fetch the next older page.
     */
    int currentPageIndex = 1;
    private List<MessageAtPeople> peopleList;
    /**
     * Id of the comment whose second-level replies are showing in scroll_pl_dialog; empty means
     * none, and a second tap on the same comment is ignored.
     */
    private String plShowId;
    private OpenPLDialog_1 openPLDialog_1;
    private MyAudioRecordUtil myAudioRecordUtil;
    /**
     * Server flag from both the page load and the poll; 1 shows all_people_iv and the at-person
     * row in the bottom bar.
     */
    int is_people;
    /**
     * Item index where the last mode-1 placeholder comment was appended; the cancel button removes
     * the last comment of that item.
     */
    private int isAddDataPosition;
    int nowPLRecyclerViewShowIndex = 0;
    private AudioRecordListener audioRecordListener;
    /**
     * "0" on a fresh load; before an older page is requested it becomes the id of tmpSaveList's
     * first element, the first item of the most recently loaded page.
     */
    private String lastDataID = "0";
    /**
     * Becomes "1" when a quick reply is picked, is sent as the is_quick form field, and goes back
     * to "0" when the upload result arrives.
     */
    private String isFastReply = "0";


    /**
     * ButterKnife routes clicks on every listed view id to this method once bind has run.
     */
    @OnClick({R.id.reply_timer,
            R.id.message_emjio,
            R.id.message_image,
            R.id.message_audio_rl,
            R.id.reply_title,
            R.id.reply_people_dialog_iv,
            R.id.record_audio,
            R.id.address_area,
            R.id.address_all,
            R.id.cancel_message_rl,
            R.id.cancel_message_tv,
            R.id.fast_reply,
            R.id.address_humilt,
            R.id.address_street,
            R.id.emoji_send,
            R.id.selected_photo,
            R.id.start_cacmer})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.message_audio_rl:
                // Pauses the StarrySky player before the reply preview toggles, so the two do not
                // play at once.
                StarrySky.with().pauseMusic();
                audioset();

                break;

            // Cancel only undoes list rows while a countdown is pending (sendTimer non-null); the
            // preview stop and the isSending reset below run in any case.
            case R.id.cancel_message_tv://取消发送
                //发送语音时
                if (sendTimer != null) {
                    sendTimer.cancel();
                    sendTimer = null;
                    cancelMessageRl.setVisibility(View.GONE);
                    if (!isSending) {
                        // An at-person message adds no entry to the list.
                    } else if (mode == 1) {
                        // Mode 1 appended the placeholder to the end of the item's pl_list, so
                        // removing the last index undoes it: an item with 3 comments holds 4 after
                        // messageReply, and index 3 is removed.
                        if (itemDataBeanList.size() > 0) {
                            Log.e("AddAudio", "isAddDataPosition =  " + isAddDataPosition);
                            itemDataBeanList.get(isAddDataPosition).getPl_list()
                                    .remove(itemDataBeanList.get(isAddDataPosition).getPl_list().size() - 1);
                            bigRoomFirstGradleAdapter.setData(itemDataBeanList);
                        }
                    } else {
                        // Mode 2 appended the placeholder to the sub-list of comment
                        // plPositionBean in item handAddDataPosition, so its last element is
                        // dropped and the adapter gets the list again.
                        List<MessagePLBean> list = itemDataBeanList.get(handAddDataPosition).getPl_list().get(plPositionBean).getList();
                        itemDataBeanList.get(handAddDataPosition).getPl_list().get(plPositionBean).getList().remove(list.size() - 1);
                        bigRoomFirstGradleAdapter.setData(itemDataBeanList);
                    }
                }
                // Stops and releases the preview player only if it is playing; the animation is
                // dropped so the next preview builds it again.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                        animationDrawable = null;
                    }
                }
                // Clearing the flag lets BgViewEvent taps choose a new reply target again.
                isSending = false;
                break;

            case R.id.reply_title://选择回复某人--地址
            case R.id.reply_people_dialog_iv://logo
                // The popup is built once and reused; it receives peopleList each time because the
                // poll can replace that list.
                if (suggestMessageAtPeople_pw == null) {
                    suggestMessageAtPeople_pw = new SuggestMessageAtPeople_PW(getContext());
                }
                suggestMessageAtPeople_pw.setData(peopleList);
                suggestMessageAtPeople_pw.showAtLocation(view, Gravity.TOP, 0, 0);
                break;
            case R.id.start_cacmer:
                // Camera and gallery both use request code 188, which onActivityResult matches.
                // Compression is on because onActivityResult reads getCompressPath.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.selected_photo://从图库选择
                // Gallery pick is limited to 4 images; each selected path becomes one file part or
                // one RongIM image message.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .compress(true)
                        .forResult(188);
                break;
            // Clears every filter: isAllAddress 0 and empty unit, town and village codes,
            // lastDataID "0" and page 1, then reloads page 1, which also restarts the poll.
            case R.id.address_all://全部
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                lastDataID = "0";

                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressArea, "选择单位");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressStreet, "选择乡镇");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressHumilt, "选择村");
                addressAll.setTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setTextColor(getResources().getColor(R.color.message_font_color));
                addressArea.setTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setTextColor(getResources().getColor(R.color.message_font_color));
                currentPageIndex = 1;
                bg_view.setVisibility(View.GONE);
                getSuggestData(1);
                break;
            // Highlights the filter row and opens the unit picker; the choice comes back as
            // SuggestMessageLimitEvent mode 1.
            case R.id.address_area://选择单位
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // The unit names are built once from unitList and cached. If initData has not yet
                // filled unitList, a toast asks the user to wait and nothing opens.
                if (name_1_list == null) {
                    if (unitList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    }
                    name_1_list = new ArrayList<>();
                    for (int i = 0; i < unitList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(unitList.get(i).getUnit());
                        limitBean.setSelected(false);
                        name_1_list.add(limitBean);
                    }
                }
                // An empty name list leaves the popup's earlier data in place.
                if (name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressArea, "选择单位");
                break;
            // Village picker; it needs a town chosen first, because the village names come from
            // the town at townPosition.
            case R.id.address_humilt://选择村
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                // Without a town code the popup is not shown, though the label colours above have
                // already changed.
                if (townCode == null || "".equals(townCode)) {
                    return;
                }
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // Rebuilt on each open rather than cached, since the villages change with the
                // selected town.
                List<LimitBean> name_3_list = new ArrayList<>();
                villageList = twonList.get(townPosition).getList();
                for (int i = 0; i < villageList.size(); i++) {
                    LimitBean limitBean = new LimitBean();
                    limitBean.setName(villageList.get(i).getName());
                    limitBean.setSelected(false);
                    name_3_list.add(limitBean);
                }
                if (name_3_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_3_list, 3);
                }
                // The same popup serves all three filters; when already open, setData just swaps
                // its contents. All three anchor under addressArea.
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
                break;
            // Town picker; names are cached from twonList on first use, with the same
            // wait-for-data toast as units, and the choice comes back as mode 2.
            case R.id.address_street://选择乡镇
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                if (name_2_list == null) {
                    if (twonList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    }
                    name_2_list = new ArrayList<>();
                    for (int i = 0; i < twonList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(twonList.get(i).getName());
                        limitBean.setSelected(false);
                        name_2_list.add(limitBean);
                    }
                }
                if (name_2_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_2_list, 2);
                }
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressStreet, "选择乡镇");
                break;

            case R.id.message_emjio:
                //显示表情布局
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                }

                // With the flag set, a press closes the panel and brings the keyboard back;
                // otherwise it makes sure the text field is shown, restores the audio icon, hides
                // the record button and opens the panel.
                if (isEmogiShow) {
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                    hideEmojiPanel(true);
                    isEmogiShow = false;

                } else {
                    isEmogiShow = true;
                    if (emjioEt.getVisibility() == View.GONE) {
                        emjioEt.setVisibility(View.VISIBLE);
                    }
                    recordAudio.setImageResource(R.mipmap.icon_message_audio);
                    messageEmjio.setImageResource(R.mipmap.icon_keyboard);
                    recordAudioTv.setVisibility(View.GONE);
                    showEmojiPanel();
                }
                break;
            // Closes the keyboard and the emoji panel before showing photoRl with the camera and
            // gallery choices.
            case R.id.message_image://显示拍照
                KeyboardUtils.hideKeyboard(emjioEt);
                hideEmojiPanel(false);
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);

                photoRl.setVisibility(View.VISIBLE);
                break;

            case R.id.record_audio:
                //显示录音布局
                if (recordAudioTv.getVisibility() == View.VISIBLE) {
                    // The record button is showing, so this press switches back to typing: field
                    // shown, emoji panel hidden, keyboard opened. Otherwise initAudioRecordSet
                    // switches to recording.
                    recordAudioTv.setVisibility(View.GONE);
                    emjioEt.setVisibility(View.VISIBLE);
                    if (emojiLl.getVisibility() == View.VISIBLE) {
                        emojiLl.setVisibility(View.GONE);
                    }
                    KeyboardUtils.showKeyboard(emjioEt);
                    recordAudio.setImageResource(R.mipmap.icon_message_audio);
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);

                    isEmogiShow = true;
                } else {
                    initAudioRecordSet();

                }
                break;

            case R.id.fast_reply://快捷回复

                // Keyboard and panels are hidden first, and the quick-reply popup is shown 200 ms
                // later, after the hide request.
                hideEmojiPanel(false);
                KeyboardUtils.hideKeyboard(emjioEt);
                emojiLl.setVisibility(View.GONE);
                photoRl.setVisibility(View.GONE);
                //弹框
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (suggestMessageFastReply_pw == null) {
                            suggestMessageFastReply_pw = new SuggestMessageFastReply_PW(getContext());
                        }
                        suggestMessageFastReply_pw.setData(quickList);
                        suggestMessageFastReply_pw.showAtLocation(view, Gravity.TOP, 0, 0);
                    }
                }, 200);

                break;
            case R.id.emoji_send://表情
                String trim = emjioEt.getText().toString().trim();
                // Whitespace-only input is trimmed to empty and ignored; anything else goes out as
                // type "1" text.
                if (trim.length() > 0) {
                    messageCheckMode("1", null, trim, "", 0);
                }
                break;
            case R.id.reply_timer://倒计时---立即发送发出

                // The running countdown reads this on its next tick (within a second) and sends at
                // once instead of waiting for zero.
                isMessageSend = true;

                break;
        }
    }

    /**
     * Both calls are kept so onDestroyView can cancel them.
     */
    Call<BaseBean<MessageAddressLimitBean>> baseBeanCall;
    Call<BaseBean<MessageSuggestItemBean>> call;

    /**
     * Loads one page of suggestions with the current filters and lastDataID. Page 1 replaces the
     * list and restarts polling; higher pages insert older rows at the front. Nothing happens when
     * there is no logged-in user.
     */
    private void getSuggestData(int page) {

        if (BaseApplication.getLoginBean() == null) {
            return;
        }

        call =
                Service.getApiManager()
                        .getSuggestList(BaseApplication.getLoginBean().getUid(),
                                page,
                                lastDataID,
                                isAllAddress,
                                unitCode,
                                townCode,
                                villageCode);
        call.enqueue(new CBImpl<BaseBean<MessageSuggestItemBean>>() {
            @Override
            protected void success(BaseBean<MessageSuggestItemBean> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (listBaseBean.isSuccess()) {
                    // Stored in the data field so runnable1 and runnable3 can compute scroll
                    // targets from this response's sizes.
                    data = listBaseBean.getData();
                    is_people = data.getIs_people();
                    title = data.getTitle();
                    quickList = data.getQuick();
                    peopleList = data.getPeople();
                    // Only page 1 resets max_id, restarts the poll via timerSet and empties the
                    // list.
                    if (page == 1) {
                        max_id = data.getMax_id();
                        timerSet();
                        itemDataBeanList.clear();//全部清除
                    }
                    // Each insertion goes to index 0, so the result is items, then atlist, then
                    // older contents. Example: page 1 with 5 items and 2 at-rows gives [i0..i4,
                    // a0, a1]; page 2 with 5 items then gives [j0..j4, i0..i4, a0, a1].
                    tmpSaveList.addAll(0, data.getItems());
                    itemDataBeanList.addAll(0, data.getAtlist());//置底
                    itemDataBeanList.addAll(0, data.getItems());


                    // The empty placeholder shows only when the whole list, not just this page, is
                    // empty.
                    if (itemDataBeanList.size() == 0) {
                        no_data3.setVisibility(View.VISIBLE);
                        replt_cl.setVisibility(View.GONE);
                    } else {
                        no_data3.setVisibility(View.GONE);
                        replt_cl.setVisibility(View.VISIBLE);
                    }

                    bigRoomFirstGradleAdapter.setData(itemDataBeanList);
                    // Page 1 scrolls to its last row (items + atlist - 1) after 500 ms when that
                    // index is above 0, then switches to voice recording at 600 ms. Older pages
                    // scroll after 200 ms to index items + atlist, the row that was first before
                    // the insert: 5 new items and no at-rows scroll to 5.
                    if (page == 1) {
                        //意见箱初次默认置底
                        int position = data.getItems().size() + data.getAtlist().size() - 1;
                        if (position > 0) {
                            handler.postDelayed(runnable3, 500);
                        }
                        handler.postDelayed(runnable2, 600);
                    } else {
                        //延迟200毫秒滚动
                        handler.postDelayed(runnable1, 200);
                    }


                } else {
                    no_data3.setVisibility(View.VISIBLE);
                    replt_cl.setVisibility(View.GONE);
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On failure the content area stays visible rather than the empty placeholder, and
                // a network toast is shown.
                no_data3.setVisibility(View.GONE);
                replt_cl.setVisibility(View.VISIBLE);
                MyToast.show("请检查网络");
            }
        });

    }

    private void timerSet() {
        // Polls every 5 s, first after 5 s, for rows newer than max_id. A max_id of "0" in the
        // reply means nothing new. Otherwise the new items, then the atlist rows, are appended at
        // the end and max_id moves forward. Called on each first-page load, and each call replaces
        // timer, so only one repeating task runs.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread and only enqueues the request; the list
                // change happens in the callback.
                Call<BaseBean<MessageSuggestItemBean>> call = Service.getApiManager()
                        .getNewSuggestList(BaseApplication.getLoginBean().getUid(), max_id);
                call.enqueue(new CBImpl<BaseBean<MessageSuggestItemBean>>() {
                    @Override
                    protected void success(BaseBean<MessageSuggestItemBean> messageSuggestItemBeanBaseBean) {
                        if (messageSuggestItemBeanBaseBean.isSuccess()) {
                            MessageSuggestItemBean dataBean = messageSuggestItemBeanBaseBean.getData();
                            // The people list and is_people are refreshed on each successful poll,
                            // even when no new rows came back.
                            peopleList = dataBean.getPeople();
                            is_people = dataBean.getIs_people();
                            if (!dataBean.getMax_id().equals("0")) {
                                max_id = dataBean.getMax_id();

                                // New rows go to the end, after the at-rows already there, so the
                                // order of pages loaded earlier is kept.
                                itemDataBeanList.addAll(dataBean.getItems());
                                itemDataBeanList.addAll(dataBean.getAtlist());

                                bigRoomFirstGradleAdapter.setData(itemDataBeanList);
                            }
                            Log.e(TAG, "max_id = " + max_id);
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
            }
        }, 5000, 5000);
    }
    /**
     * 关闭其他评论
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DismissOtherPLEvent event) {
        // A closing event (isOpening false) scrolls the list to the event's position; either way
        // the highlight overlay is hidden.
        if (!isShowFragment) {
            return;
        }
        if (!event.isOpening) {
            bigroomRc.smoothScrollToPosition(event.position);
        }
        bg_view.setVisibility(View.GONE);
    }

    /**
     * Set once the first-visible setup has run, so binding, EventBus registration, initViewSet and
     * initData are not repeated.
     */
    boolean isLoad;


    /**
     * Handles a tap on a list row. event.y carries the tap type, the row's top and height, the
     * item position and the comment position. Type 3 closes the overlay; types 1 and 2 draw a
     * highlight over the tapped row and make that item or comment the reply target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BgViewEvent event) {
        if (!isShowFragment) {
            return;
        }
        // A pending countdown keeps its target, so taps are dropped until it is sent or cancelled.
        if (isSending) {
            return;
        }
        if (event.y.getType() == 3) {
            plShowId = "";
            bg_view.setVisibility(View.GONE);
            scroll_pl_dialog.setVisibility(View.GONE);
            // all_people_iv is placed 110 dp above the row's top and 30 px from the right;
            // is_people 1 selects the bottom bar with the lower row (0), any other value the
            // broadcast checkboxes (1).
            if (is_people == 1) {
                all_people_iv.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) all_people_iv.getLayoutParams();
                layoutParams.setMargins(0, event.y.getTop() - Util.dp2px(getContext(), 110), 30, 0);
                all_people_iv.setLayoutParams(layoutParams);
                funcationSuggestReplyGradleEvent(0);
            } else {
                all_people_iv.setVisibility(View.GONE);
                funcationSuggestReplyGradleEvent(1);
            }
            return;
        } else {
            all_people_iv.setVisibility(View.GONE);
            int mainInfo_h = 160;
            int mainInfo_x = 10;
            int mainInfo_r = 10;
            // The highlight is 160 dp tall with 10 dp side margins for an item; for a comment
            // (type 2) it takes the row's own height and a 30 dp left margin.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bg_view.getLayoutParams();
            layoutParams.height = Util.dp2px(getContext(), mainInfo_h);
            if (event.y.getType() == 2) {
                mainInfo_x = 30;
                layoutParams.height = event.y.getHeight();
            }

            // The top margin turns the row's top into this layout's space by subtracting the
            // status bar plus 40 dp. Example: status bar 72 px, density 3 (40 dp = 120 px), top
            // 900 gives a 708 px margin.
            int tmp = statusBarHeight + Util.dp2px(getContext(), 40);
            layoutParams.setMargins(Util.dp2px(getContext(), mainInfo_x), event.y.getTop() - tmp, Util.dp2px(getContext(), mainInfo_r), 0);
            bg_view.setLayoutParams(layoutParams);
            bg_view.setBackgroundResource(R.drawable.bigroom_scroll_shape);
            bg_view.setVisibility(View.VISIBLE);
            // A tap on the item itself: its owner uid becomes pid, its id becomes xid, plID is
            // "0", and mode is 1, so a reply is added to the item's comment list.
            if (event.y.getType() == 1) {//open bg_view
                plShowId = "";
                scroll_pl_dialog.setVisibility(View.GONE);
                //底部功能区弹出-----logo点击时
                MessageSuggestItemDataBean dataBean = itemDataBeanList.get(event.y.getP_position());
                //回复事件---和这里一样
                funcationSuggestReplyEvent(event.y.getP_position(), dataBean.getUid(), dataBean.getId(), "0", dataBean.getUser_name(), 1, false);
                // The item's is_qx decides whether the bottom bar shows broadcast checkboxes (1)
                // or the lower reply row (0).
                funcationSuggestReplyGradleEvent(dataBean.getIs_qx());
            } else if (event.y.getType() == 2) {//处理评论区域-----点击评论区域底部功能区弹出
                nowPLRecyclerViewShowIndex = 0;
                // A tap on a comment: its second-level replies are loaded into a one-per-page
                // horizontal pager over the list.
                MessagePLBean messagePLBean = itemDataBeanList.get(event.y.getP_position()).getPl_list().get(event.y.getS_positon());
                plPositionBean = event.y.getS_positon();
                // A second tap on the comment whose replies already show does nothing, not even
                // resetting the reply target.
                if (plShowId != null && plShowId.equals(messagePLBean.getId())) {
                    return;
                }
                secondPL = Service.getApiManager().getSecondPL(messagePLBean.getId()
                        , BaseApplication.getLoginBean().getUid());

                secondPL.enqueue(new CBImpl<BaseBean<List<MessagePLBean>>>() {
                    @Override
                    protected void success(BaseBean<List<MessagePLBean>> listBaseBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (listBaseBean.isSuccess()) {
                            plShowId = messagePLBean.getId();
                            List<MessagePLBean> data = listBaseBean.getData();
                            // An empty reply list clears plShowId so the same comment can be
                            // tapped again later.
                            if (data.size() > 0) {
                                final HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(1, 1);
                                scroll_pl_rc.setLayoutManager(horizontalPageLayoutManager);
                                PagingScrollHelper scrollHelper = new PagingScrollHelper();
                                scrollHelper.setUpRecycleView(scroll_pl_rc);
                                scrollBigRoomPLAdapter = new ScrollBigRoomPLAdapter(getContext());
                                scrollBigRoomPLAdapter.setHasStableIds(true);
                                scroll_pl_rc.setAdapter(scrollBigRoomPLAdapter);
                                scrollHelper.scrollToPosition(0);

                                final List<MessagePLBean> items = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    MessagePLBean messagePLBean1 = data.get(i);
                                    // Replies whose types is "2" are left out of the pager, though
                                    // plDataList keeps the full list.
                                    if (!"2".equals(messagePLBean1.getTypes())) {
                                        items.add(messagePLBean1);
                                    }
                                }
                                scrollBigRoomPLAdapter.setData(items);


                                plDataList = data;
                                scroll_pl_dialog.setVisibility(View.VISIBLE);

                                // The arrow hint shows only when more than one page exists and
                                // hides on the last page. Example: with 3 pages it shows on pages
                                // 0 and 1 and hides on page 2.
                                if (items.size() > 1) {
                                    show_scroll_iv.setVisibility(View.VISIBLE);
                                } else {
                                    show_scroll_iv.setVisibility(View.GONE);
                                }
                                scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                                    @Override
                                    public void onPageChange(int index) {
                                        if (index == items.size() - 1) {
                                            if (show_scroll_iv != null) {
                                                show_scroll_iv.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (items.size() > 1) {
                                                if (show_scroll_iv != null) {
                                                    show_scroll_iv.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                if (show_scroll_iv != null) {
                                    show_scroll_iv.setVisibility(View.GONE);
                                }

                                plShowId = "";
                            }

                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        scroll_pl_dialog.setVisibility(View.GONE);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });

                // The reply target is set right away, without waiting for the replies request: pid
                // is the comment author's uid, xid the comment's xid, plID its id, and mode 2, so
                // the reply goes under that comment.
                funcationSuggestReplyEvent(event.y.getP_position(), messagePLBean.getUid(), messagePLBean.getXid(),
                        messagePLBean.getId(), messagePLBean.getUser_name(), 2, true);
                funcationSuggestReplyGradleEvent(itemDataBeanList.get(event.y.getP_position()).getIs_qx());

            }
        }
    }

    /**
     * The latest second-level request from BgViewEvent; onDestroyView cancels it.
     */
    private Call<BaseBean<List<MessagePLBean>>> secondPL;


    /**
     * Switches the bottom bar by permission flag: 1 shows the broadcast-mode checkboxes and hides
     * the lower reply row, 0 does the reverse and shows the server title; any other value changes
     * nothing.
     */
    private void funcationSuggestReplyGradleEvent(int is_qx) {
        if (!isShowFragment) {
            return;
        }

        if (is_qx == 1) {
            acceptName.getTextColors();
            acceptName.setTextColor(getResources().getColor(R.color.mainBackground));

            if (replyLowerGradle.getVisibility() == View.VISIBLE) {
                replyLowerGradle.setVisibility(View.GONE);
            }
            if (boradModeLl.getVisibility() == View.GONE) {
                boradModeLl.setVisibility(View.VISIBLE);
            }
        } else if (is_qx == 0) {
            acceptName.setTextColor(getResources().getColor(R.color.mainBackground));

            if (replyLowerGradle.getVisibility() == View.GONE) {
                replyLowerGradle.setVisibility(View.VISIBLE);
            }
            if (boradModeLl.getVisibility() == View.VISIBLE) {
                boradModeLl.setVisibility(View.GONE);
            }
            replyTitle.setText(title);
        }
    }


    /**
     * Sets the shared reply target used by messageReply and finalSendMessage. It shares startTime
     * with the SuggestReplyEvent handler, so a second target change within 200 ms of the last one
     * is dropped.
     */
    private void funcationSuggestReplyEvent(int itemPosition, String itemID, String newID, String plID, String replyName, int mode, boolean iShowKey) {
        if (!isShowFragment) {
            return;
        }

        if (System.currentTimeMillis() - startTime < 200) {
            return;
        }
        startTime = System.currentTimeMillis();

        // Any reply target cancels at-person mode, so the next send goes through messageReply
        // rather than the at-person countdown.
        isAtPeopleMode = false;
        pid = itemID;
        xid = newID;
        this.plID = plID;
        this.dialogReplyName = replyName;
        this.mode = mode;
        this.handAddDataPosition = itemPosition;

        // The item owner's uid becomes the RongIM recipient for temporary-conversation sends in
        // tmpConversitionSet.
        BaseApplication.userid = itemDataBeanList.get(itemPosition).getUid();

        acceptName.setText("回复 " + replyName);

    }

    /**
     * Pull-down loads the next older page rather than refreshing. The spinner is cleared after 500
     * ms whatever the request does.
     */
    private void initLoadMoreData() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        final SwipeRefreshLayout finalSwipeRefreshView = swipeRefreshView;
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPageIndex = currentPageIndex + 1;
                // With no items loaded yet, lastDataID keeps its value ("0" after a fresh load).
                if (tmpSaveList.size() > 0) {
                    lastDataID = tmpSaveList.get(0).getId();
                }
                getSuggestData(currentPageIndex);
                finalSwipeRefreshView.setRefreshing(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalSwipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }

    /**
     * Called by the pager adapter and, with true, by onCreateView. When the page becomes visible
     * it closes the overlay and gives the recorder its listener back; when it is hidden it pauses
     * music and stops the reply preview.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("UITest", "SuggestFragment2 isVisibleToUser  " + isVisibleToUser);
        Log.e("UITest", "SuggestFragment2 setUserVisibleHint  " + getUserVisibleHint());
        if (isVisibleToUser) {
            isShowFragment = true;

            if (bg_view != null) {
                bg_view.setVisibility(View.GONE);
                scroll_pl_dialog.setVisibility(View.GONE);
                plShowId = "";
            }
            // The recorder and listener exist only after initAudioRecordSet has run once; they are
            // attached again so recording reports here once more.
            if (audioRecordListener != null && myAudioRecordUtil != null) {
                myAudioRecordUtil.setRecordListener(audioRecordListener);
                myAudioRecordUtil.recordAudioSet();
            }
        } else {
            isShowFragment = false;
            StarrySky.with().pauseMusic();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
            }
        }
        // mView exists only after onCreateView, so a hint arriving earlier leaves setup to the
        // onCreateView call.
        if (isShowFragment && !isLoad && mView != null) {
            isLoad = true;
            // Binding comes before initViewSet because initViewSet uses the bound views.
            bind = ButterKnife.bind(this, mView);

            EventBus.getDefault().register(this);
            initViewSet();
            initData();
        }
        //设置临时会话
        if (tmpConversation != null) {
            // Keeps the shared recorder flag in step with the checkbox each time visibility
            // changes; the check is skipped before binding, when tmpConversation is still null.
            if (tmpConversation.isChecked()) {
                AudioRecoderUtils.getInstance().isTmpConversition = true;
            } else {
                AudioRecoderUtils.getInstance().isTmpConversition = false;
            }
        }
    }

    /**
     * Starts the filter-list request and the page-1 load at the same time; the filter pickers show
     * a toast until unitList and twonList arrive.
     */
    private void initData() {
        baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (messageAddressLimitBeanBaseBean.isSuccess()) {
                    MessageAddressLimitBean data = messageAddressLimitBeanBaseBean.getData();
                    unitList = data.getUnit();
                    twonList = data.getTwo();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        getSuggestData(1);
    }

    /**
     * Last getSuggestList response body, read by the scroll runnables.
     */
    MessageSuggestItemBean data;

    /**
     * On the first call mView is inflated and setUserVisibleHint(true) is called, which (mView now
     * set, isLoad false) binds, registers with EventBus and runs initViewSet and initData.
     * statusBarHeight, used by BgViewEvent, is read after that.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("UITest", "SuggestFragment2 onCreateView");
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_bigroom_test, container, false);
            bind = ButterKnife.bind(this, mView);
            // Must exist before setUserVisibleHint(true) below, because initViewSet posts delayed
            // work to it.
            handler = new Handler();
            setUserVisibleHint(true);
            statusBarHeight = getStatusBarHeight(getContext());

            if (isShowFragment && !isLoad && mView != null) {
                EventBus.getDefault().register(this);
                loadingDialog = new LoadingDialog(getContext());
                if (!getActivity().isFinishing() && !getActivity().isFinishing() && loadingDialog != null) {
                    loadingDialog.show();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoad = true;
                        initViewSet();
                        initData();
                    }
                }, 500);

            }
        } else {
            // Later calls reuse mView, bind it again and register only if onDestroyView
            // unregistered this fragment.
            bind = ButterKnife.bind(this, mView);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return mView;
    }

    /**
     * Reads the platform's status_bar_height dimension by name and returns it in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PopupWindowDismissEvent event) {
        if (!isShowFragment) {
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view is made focusable each resume so its key listener receives the back key.
        getFocus();
    }

    /**
     * Back key release first closes the emoji panel (letting the pager swipe again), otherwise the
     * photo panel; the key is consumed only when one of them was open.
     */
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (emojiLl.getVisibility() == View.VISIBLE) {
                        messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                        emojiLl.setVisibility(View.GONE);
                        EventBus.getDefault().post(new ViewPagerIsScrollEvent(true));
                        return true;
                    }
                    if (photoRl.getVisibility() == View.VISIBLE) {
                        photoRl.setVisibility(View.GONE);
                        return true;
                    }
                }
                // Returning false lets the activity handle back when no panel was open.
                return false;
            }
        });
    }

    /**
     * Sets filter labels, the list and its adapter, the scroll listener, the checkbox rules, the
     * emoji pager and the field's click and focus handlers, then measures the keyboard. It shows a
     * loading dialog that the page-1 or filter-list callback dismisses.
     */
    @TargetApi(23)
    private void initViewSet() {
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressArea, "选择单位");
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressStreet, "选择乡镇");
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressHumilt, "选择村");
        loadingDialog = new LoadingDialog(getContext());
        if (!getActivity().isFinishing() && !getActivity().isFinishing() && loadingDialog != null) {
            loadingDialog.show();
        }
        //意见箱
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter also receives list updates from the poll and from the reply path.
        bigroomRc.setLayoutManager(linearLayoutManager);
        bigRoomFirstGradleAdapter = new SuggestFirstGradleAdapter2(getContext());
        bigroomRc.setAdapter(bigRoomFirstGradleAdapter);
        initLoadMoreData();

        //滚动监听
        bigroomRc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //屏幕中第一个可见子项的position
                int lastVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                //屏幕中最后一个可见子项的position
                int firstVisibleItemPosition2 = linearLayoutManager.findLastVisibleItemPosition();

                // The adapter gets the first and last visible positions, in that order, on each
                // scroll.
                bigRoomFirstGradleAdapter.setScrollListener(lastVisibleItemPosition, firstVisibleItemPosition2);
            }
        });


        //actionID = 4
        emjioEt.setOnEditorActionListener(this);

        //切换临时会话
        if (tmpConversation.isChecked()) {
            // The recorder's temporary-conversation flag starts in step with the checkbox's
            // current state.
            AudioRecoderUtils.getInstance().isTmpConversition = true;
        } else {
            AudioRecoderUtils.getInstance().isTmpConversition = false;
        }
        // Checking the temporary-conversation box unchecks the open and broadcast boxes, and any
        // change to either of those unchecks it; open and broadcast may both be checked.
        // finalSendMessage turns these into the lx field.
        tmpConversation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AudioRecoderUtils.getInstance().isTmpConversition = true;
                    isOpen.setChecked(false);
                    isBroadcast.setChecked(false);
                    tmpConversation.setChecked(true);
                } else {
                    tmpConversation.setChecked(false);
                    AudioRecoderUtils.getInstance().isTmpConversition = false;
                }
            }
        });
        isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tmpConversation.setChecked(false);
                AudioRecoderUtils.getInstance().isTmpConversition = false;

            }
        });
        isBroadcast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tmpConversation.setChecked(false);
                AudioRecoderUtils.getInstance().isTmpConversition = false;

            }
        });

        //表情控件
        EmojiVpAdapter adapter = new EmojiVpAdapter(getContext());
        emojiViewpager.setAdapter(adapter);
        // The "del" key sends a delete key press to the field; any other key appends its text at
        // the end.
        adapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String str) {
                if ("del".equals(str)) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    emjioEt.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    emjioEt.append(str);
                }
            }
        });
        adapter.setupWithPagerPoint(emojiViewpager, pointLl);
        emojiViewpager.setCurrentItem(0);

        // Measures the keyboard once when no height is stored, so the emoji panel can match it.
        init();

        //点击事件
        emjioEt.setOnClickListener(new View.OnClickListener() {
            // Tapping the field closes the emoji panel (restoring the keyboard) and the photo
            // panel.
            @Override
            public void onClick(View view) {
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                hideEmojiPanel(true);
                isEmogiShow = false;
                emojiLl.invalidate();
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                    photoRl.invalidate();
                }

            }
        });

        emjioEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                //图片显示
                if (b && photoRl.getVisibility() == View.VISIBLE) {
                    // Gaining focus also closes the photo panel.
                    photoRl.setVisibility(View.GONE);
                    photoRl.invalidate();
                }
            }
        });

        bg_view.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageSecondAudioPlayEvent event) {
        if (!isShowFragment) {
            return;
        }
    }

    /**
     * Last index found by ForwardMessageReplyEvent; it stays from one event to the next.
     */
    int scrllPosition = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ForwardMessageReplyEvent event) {
        if (!isShowFragment) {
            return;
        }
        // event.position holds an item id, matched against each row's id; the first match is
        // scrolled into view.
        for (int i = 0; i < itemDataBeanList.size(); i++) {
            MessageSuggestItemDataBean messageSuggestItemDataBean = itemDataBeanList.get(i);
            if (messageSuggestItemDataBean.getId().equals(event.position)) {
                scrllPosition = i;
                break;
            }
        }
        if (scrllPosition != -1) {
            bigroomRc.scrollToPosition(scrllPosition);
        }
    }

    /**
     * Sent with getSuggestList; empty strings mean no filter at that level.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * 0 asks for all rows; 1 when any picker choice is active.
     */
    int isAllAddress = 0;
    String title;

    /**
     * Applies a picker choice and reloads page 1 from scratch. Mode 1 sets the unit, mode 2 the
     * town (clearing the village and storing townPosition for the village picker), mode 3 the
     * village from villageList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        if (!isShowFragment) {
            return;
        }

        // Dismissed here because the popup posts this event instead of closing itself.
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        lastDataID = "0";
        currentPageIndex = 1;
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressArea, message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            Message_TownBean message_townBean = twonList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressStreet, message_townBean.getName());
            townCode = message_townBean.getCode();
            townPosition = event.position;
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
            // A new town invalidates the village code, and the village label is reset to its
            // prompt.
            villageCode = "";
        } else if (event.mode == 3) {
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        bg_view.setVisibility(View.GONE);

        getSuggestData(1);
    }

    /**
     * Name lists built from unitList and twonList on first use and reused.
     */
    List<LimitBean> name_1_list;
    List<LimitBean> name_2_list;
    /**
     * Towns from the filter-list request; each holds its villages.
     */
    List<Message_TownBean> twonList;
    int townPosition;
    List<Message_UnitBean> unitList;
    /**
     * Villages of the town at townPosition, filled when the village picker opens; mode-3 events
     * index into it.
     */
    private List<Message_VallageBean> villageList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BigRoomSecondPlayaudioEvent event) {
        if (!isShowFragment) {
            return;
        }
        // The adapter handles second-level audio play itself.
        bigRoomFirstGradleAdapter.setSecondPlayAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageFastReplyEvent event) {
        if (!isShowFragment) {
            return;
        }
        // The chosen quick-reply text is sent as type "1" text through the normal send path.
        suggestMessageFastReply_pw.dismiss();
        String name = quickList.get(event.index);
        isFastReply = "1";
        messageCheckMode("1", null, name, "", 0);

    }

    /**
     * Cancels the stored requests, both timers and the event subscription, then unbinds views.
     * mView is kept, so the next onCreateView reuses it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (secondPL != null) {
            Log.e("TestRequestTime", "4 = " + System.currentTimeMillis());
            secondPL.cancel();
        }

        if (baseBeanCall != null) {
            baseBeanCall.cancel();
        }
        if (call != null) {
            call.cancel();
        }

        if (handler != null) {
            handler.removeMessages(0);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Scrolls to index items + atlist of the last response, the row that was first before an older
     * page was inserted.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (data == null || data.getItems() == null || data.getAtlist() == null) {
                return;
            }
            bigroomRc.scrollToPosition(data.getItems().size() + data.getAtlist().size());
            bg_view.setVisibility(View.GONE);
        }
    };

    /**
     * After the first load the bottom bar opens in voice recording mode.
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            initAudioRecordSet();
            bg_view.setVisibility(View.GONE);
        }
    };

    /**
     * Scrolls to the last row of page 1, items + atlist - 1; 5 items and 2 at-rows give 6.
     */
    Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            if (data == null || data.getItems() == null || data.getAtlist() == null) {
                return;
            }
            bigroomRc.scrollToPosition(data.getItems().size() + data.getAtlist().size() - 1);
        }
    };

    //*****************************************************录音******************************************************************
    private void initAudioRecordSet() {
        // Switches the bottom bar to recording: hides the field and both panels, shows the record
        // button and closes the keyboard. The recorder and its listener are built on the first
        // call only.
        emojiLl.setVisibility(View.GONE);
        photoRl.setVisibility(View.GONE);
        emjioEt.setVisibility(View.GONE);
        recordAudioTv.setVisibility(View.VISIBLE);
        recordAudio.setImageResource(R.mipmap.icon_keyboard);
        messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
        KeyboardUtils.hideKeyboard(emjioEt);
        // Clearing the flag keeps the next emoji press on its open path.
        isEmogiShow = false;

        if (myAudioRecordUtil == null) {
            myAudioRecordUtil = new MyAudioRecordUtil(getContext(), recordAudioTv, getActivity());
            if (audioRecordListener == null) {
                // A finished recording (file path, length in ms) goes out as type "3", with no
                // images or text.
                audioRecordListener = new AudioRecordListener() {
                    @Override
                    public void audioRecordListener(String path, long timeL) {
                        messageCheckMode("3",
                                null, "", path, timeL);
                    }
                };
            }
            myAudioRecordUtil.setRecordListener(audioRecordListener);
            myAudioRecordUtil.recordAudioSet();
        }
    }

    /**
     * Preview player for the last recorded reply in the countdown bar; released on completion, on
     * cancel, when the page is hidden, and by finalSendMessage.
     */
    MediaPlayer mediaPlayer;
    AnimationDrawable animationDrawable;

    /**
     * Toggles playback of replyAudio, the last recording path set by messageReply. A playing
     * preview is stopped and its icon reset; otherwise a new player prepares asynchronously and
     * starts with an animation once prepared.
     */
    private void audioset() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer = null;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            GlideApp.with(getContext()).load(R.drawable.icon_conversation_audio_3).into(playAudioAnnimor);
            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                // replyAudio must hold a playable path here; a failed setDataSource is only
                // logged.
                mediaPlayer.setDataSource(replyAudio);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // Other subscribers are told that preview playback started.
                EventBus.getDefault().post(new TravelMediaPlayEvent());

                // The animation is loaded once and reused until a stop path sets it to null.
                if (animationDrawable == null) {
                    animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                }
                mediaPlayer.start();
                playAudioAnnimor.setImageDrawable(animationDrawable);
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
        });

        //播放完成,停止播放
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {


                // On completion the still icon returns and the player is released, so the next
                // press builds a new one.
                GlideApp.with(getContext()).load(R.drawable.icon_conversation_audio_3).into(playAudioAnnimor);
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }
        });

    }

    /**
     * Index in itemDataBeanList of the item a reply targets; set by the reply events.
     */
    int handAddDataPosition;// 添加回复数据的下标
    private String dialogReplyName;//对话底部某人名字
    /**
     * Sent as the pid form field and, in temporary-conversation mode, to startTmpConversition.
     */
    private String pid;
    /**
     * Sent as the xid form field; for a comment reply it is the comment's own xid.
     */
    private String xid = "";
    private int mode;// 1 回复主题 2 回复评论

    /**
     * Comment id a reply goes under; "0" for an item reply, and finalSendMessage turns null into
     * "0".
     */
    private String plID = "";

    /**
     * Entry point for sends: type "1" text, "2" images, "3" voice. A checked
     * temporary-conversation box sends through RongIM with no countdown; at-person mode holds the
     * message in a countdown before AtMessageSend; otherwise messageReply adds a local row and
     * counts down to finalSendMessage.
     */
    private void messageCheckMode(String type, List<String> imageList, String content, String audio, long timeL) {
        // acceptName is filled by the reply-target events; while it is empty there is no target
        // and nothing is sent.
        if (acceptName.getText().toString().isEmpty()) {
            //没有选择某人回复
            MyToast.show("请选择回复人");
            return;
        }
        // The field is cleared before the send path starts, even if that send later fails.
        emjioEt.setText("");
        //发送到临时会话
        if (tmpConversation.isChecked()) {
            tmpConversitionSet(type, imageList, content, audio, timeL);
            return;
        }

        if (isAtPeopleMode) {
            // At-person mode does nothing without a chosen person, and adds no placeholder row to
            // the list.
            if (messageAtPeople != null) {
                replyName.setText("回复 " + messageAtPeople.getName());

                // A message still counting down is sent at once, and the new one starts its own
                // countdown.
                if (cancelMessageRl.getVisibility() == View.VISIBLE && sendTimer != null) {
                    // A message still counting down is sent at once through pendingSend, which
                    // cancels and clears sendTimer, so a new countdown can start below.
                    pendingSend.run();
                }
                cancelMessageRl.setVisibility(View.VISIBLE);
                if (!"".equals(content)) {
                    messageContentTv.setVisibility(View.VISIBLE);
                    messageContentTv.setText(content);
                } else {
                    messageContentTv.setVisibility(View.GONE);
                }
                // A voice message hides the text line and shows its length instead.
                if (!"".equals(audio)) {
                    messageContentTv.setVisibility(View.GONE);
                    messageAudioRl.setVisibility(View.VISIBLE);
                    audioTime.setText(TimeUtils.long2String(timeL));
                } else {
                    messageAudioRl.setVisibility(View.GONE);
                }
                //倒计时
                if (sendTimer == null) {
                    // Counts down on a Timer thread and updates the label on the UI thread.
                    sendTimer = new Timer();
                    // One-element array so the inner task can decrement it.
                    final int[] x = {9};
                    pendingSend = new Runnable() {
                        @Override
                        public void run() {
                            AtMessageSend(type, imageList, content, audio, timeL);
                        }
                    };
                    // Ticks start at once and then each second. The label shows 09, 08, ... 01
                    // while x falls to 0; the tick that shows 01 (about 8 s after start) sends the
                    // message and hides the bar.
                    sendTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    replyTimer.setText("0" + x[0]--);
                                    // A press on reply_timer sets isMessageSend, which ends the
                                    // countdown on the next tick.
                                    if (x[0] == 0 || isMessageSend) {
                                        isMessageSend = false;
                                        AtMessageSend(type, imageList, content, audio, timeL);
                                        cancelMessageRl.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }, 0, 1000);
                }
            }
        } else {
            //赋值
            messageReply(type, imageList, content, audio, timeL);
        }
    }

    /**
     * Set by the reply_timer button and cleared by the countdown tick that acts on it.
     */
    boolean isMessageSend;
    /**
     * Recorded audio path of the message in the countdown bar, played by audioset.
     */
    private String replyAudio;
    /**
     * Sends the message whose countdown is running. Set when each countdown starts.
     */
    private Runnable pendingSend;

    /**
     * Sends the message straight to the target user's private RongIM chat, with
     * BaseApplication.userid as recipient, then reports it to the server through
     * tmpConversitionRequest. The loading dialog closes on success or error.
     */
    private void tmpConversitionSet(String type, List<String> imageList, String content, String audio, long timeL) {
        //显示加载框
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!getActivity().isFinishing() && !getActivity().isFinishing() && loadingDialog != null) {
            loadingDialog.show();
        }

        final boolean[] sendMessageSuccess = {false};
        if ("1".equals(type)) {
            //文本

            TextMessage myTextMessage = TextMessage.obtain(content);
            // Text is sent with the same text as push content.
            Message myMessage = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, myTextMessage);
            RongIM.getInstance().sendMessage(myMessage, content, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    Log.e(TAG, "onAttached");

                }

                @Override
                public void onSuccess(Message message) {
                    Log.e(TAG, "onSuccess");
                    sendMessageSuccess[0] = true;
                    tmpConversitionRequest();

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.e(TAG, "onError");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // After a failed send the RongIM connection is checked.
                    BaseApplication.checkRongIMConnect();
                    MyToast.show("临时会话发起失败");

                }
            });
        } else if ("2".equals(type)) {
            //图片发送
            for (int i = 0; i < imageList.size(); i++) {
                // One image message per path, each with its own callbacks, so each success starts
                // its own tmpConversitionRequest.
                ImageMessage obtain = ImageMessage.obtain(Uri.fromFile(new File(imageList.get(i)))
                        , Uri.fromFile(new File(imageList.get(i))), false);

                RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, BaseApplication.userid, obtain, null,
                        null, new RongIMClient.SendImageMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                                Log.e("image", "onAttached");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode code) {
                                Log.e("image", "onError");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                MyToast.show("临时会话发起失败");
                            }

                            @Override
                            public void onSuccess(Message message) {
                                Log.e("image", "onSuccess");
                                tmpConversitionRequest();
                            }

                            @Override
                            public void onProgress(Message message, int i) {
                                Log.e("image", "onProgress");
                            }
                        });
            }
        } else {
            //语音

            VoiceMessage vocMsg = VoiceMessage.obtain(Uri.fromFile(new File(audio)), (int) (timeL / 1000));
            // Voice length is in whole seconds: 4500 ms becomes 4.
            Message message = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, vocMsg);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {

                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    sendMessageSuccess[0] = true;
                    tmpConversitionRequest();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    BaseApplication.checkRongIMConnect();
                    MyToast.show("临时会话发起失败");

                }
            });

        }


    }

    /**
     * Tells the server a temporary conversation with pid began; the toast reports the server's
     * answer.
     */
    private void tmpConversitionRequest() {
        Call<BaseBean<String>> call = Service.getApiManager().startTmpConversition(BaseApplication.getLoginBean().getUid(), pid);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.show("临时会话发起成功");
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.show("临时会话发起失败");
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PLPositionEvent event) {
        // Updates the target comment index with no visibility check.
        plPositionBean = event.childPosition;
    }

    /**
     * Shows the message in the countdown bar, appends a local placeholder comment to the list, and
     * starts a countdown that uploads it through finalSendMessage. Reply target fields must
     * already be set by a reply event.
     */
    private void messageReply(final String type, final List<String> imageList, final String content, final String audio, long timeL) {
        replyAudio = audio;

        // A running countdown is flushed first: pendingSend calls finalSendMessage, which cancels
        // and clears sendTimer, so a new one starts below.
        if (cancelMessageRl.getVisibility() == View.VISIBLE && sendTimer != null) {

            pendingSend.run();
        }
        replyName.setText("回复 " + dialogReplyName);
        cancelMessageRl.setVisibility(View.VISIBLE);
        if (!"".equals(content)) {
            messageContentTv.setVisibility(View.VISIBLE);
            messageContentTv.setText(content);
        } else {
            messageContentTv.setVisibility(View.GONE);
        }
        if (!"".equals(audio)) {
            messageContentTv.setVisibility(View.GONE);
            messageAudioRl.setVisibility(View.VISIBLE);
            audioTime.setText(TimeUtils.long2String(timeL));
        } else {
            messageAudioRl.setVisibility(View.GONE);
        }
        // Marks that a placeholder row exists, which the cancel button and BgViewEvent rely on.
        isSending = true;

        MessagePLBean messagePLBean = new MessagePLBean();
        messagePLBean.setUid(BaseApplication.getLoginBean().getUid());
        messagePLBean.setPid(pid);
        messagePLBean.setXid(xid);//添加一个二级的xid

        messagePLBean.setPraise(0);
        messagePLBean.setIs_praise(0);

        // Unix seconds as a string: 1234567 ms gives "1234".
        messagePLBean.setTime(System.currentTimeMillis() / 1000 + "");
        messagePLBean.setTypes(type);

        messagePLBean.setAudio(audio);
        // Whole seconds as a string; text and image replies pass 0 and get "0".
        messagePLBean.setAudio_leng(timeL / 1000 + "");
        messagePLBean.setContent(content);
        if (imageList != null) {
            messagePLBean.setImages_list(imageList);
        }
        messagePLBean.setUser_name(BaseApplication.getLoginBean().getNickname());
        // Name of the person being answered, taken from the reply target.
        messagePLBean.setP_name(dialogReplyName);//回复者名字,我可以知道回复谁

        if (mode == 2) {
            // Comment reply: the placeholder goes under comment plPositionBean of the target item.
            itemDataBeanList.get(handAddDataPosition).getPl_list().get(plPositionBean).getList().add(messagePLBean);
            bigRoomFirstGradleAdapter.setData(itemDataBeanList);
        } else if (mode == 1) {
            // Item reply, skipped on an empty list; isAddDataPosition records where the
            // placeholder went for the cancel button.
            if (itemDataBeanList.size() > 0) {
                Log.e("AddAudio", "handAddDataPosition =  " + handAddDataPosition);
                itemDataBeanList.get(handAddDataPosition).getPl_list().add(messagePLBean);
                isAddDataPosition = handAddDataPosition;
                bigRoomFirstGradleAdapter.setData(itemDataBeanList);
            }
        }

        //倒计时
        if (sendTimer == null) {
            // A new countdown starts only when none is running; after the flush above, sendTimer
            // is null again.
            sendTimer = new Timer();
            final int[] x = {9};
            // Kept so a following message can send this one at once.
            pendingSend = new Runnable() {
                @Override
                public void run() {
                    finalSendMessage(type, imageList, content, audio);
                }
            };
            // Same 9-tick countdown as the at-person path, ending in finalSendMessage.
            sendTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            replyTimer.setText("0" + x[0]--);
                            if (x[0] == 0 || isMessageSend) {
                                isMessageSend = false;
                                finalSendMessage(type, imageList, content, audio);
                                cancelMessageRl.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }, 0, 1000);
        }

    }

    /**
     * Posts an at-person message to the AddTop endpoint, addressed to messageAtPeople. It cancels
     * the countdown first, so it expects sendTimer to be non-null, and the upload runs on its own
     * thread.
     */
    private void AtMessageSend(final String type, final List<String> imageList, final String content, final String audio, long timeL) {
        sendTimer.cancel();
        sendTimer = null;

        if (!getActivity().isFinishing() && !getActivity().isFinishing() && loadingDialog != null) {
            loadingDialog.show();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                //创建一个Request
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Images are sent as parts file0, file1, ... in list order.
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        File file = new File(imageList.get(i));
                        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                // An empty audio string means no audio part.
                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }
                // pid and team_id come from the chosen person, not from the reply target fields.
                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", messageAtPeople.getUid())

                        .addFormDataPart("team_id", messageAtPeople.getTid())
                        .addFormDataPart("types", type)
                        .addFormDataPart("phone", "1")
                        .addFormDataPart("content", content);


                RequestBody requestBody = builder.build();
                //创建一个Request
                final Request request = new Request.Builder()
                        .url(ServerSetting.url("http://api.example/v1/AddTop"))
                        .post(requestBody)
                        .build();
                try {
                    // The request blocks this worker thread; the result is shown on the UI thread.
                    Response response = mOkHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emjioEt.setText("");
                                MyToast.show("消息回复成功");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show("消息回复失败");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure, including file or network errors, shows the failure toast and
                    // closes the dialog.
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.show("消息回复失败");
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Gson target for the AddPingLun reply; data carries the new comment's id.
     */
    static class JsonBean {
        String msg;
        boolean status;
        String data;
    }

    //发送给服务器，
    private void finalSendMessage(final String type, final List<String> imageList, final String content, final String audio) {
        // Ends the countdown, stops the preview and uploads the reply on a worker thread;
        // isSending goes false before the upload, so new reply targets can be chosen while it
        // runs.
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        //语音播放停止
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable = null;
            }
        }
        if (!getActivity().isFinishing() && !getActivity().isFinishing() && loadingDialog != null) {
            loadingDialog.show();
        }

        isSending = false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                //创建一个Request
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Parts are named file0, file1, ... in list order, as in AtMessageSend.
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        File file = new File(imageList.get(i));
                        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }

                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }

                // lx lists the send modes: "1" when temporary conversation is checked; otherwise
                // "2" for open, "3" for broadcast, "2,3" for both, or an empty string for neither.
                StringBuilder sb = new StringBuilder("");
                // The checkboxes are read at upload time, so their state when the countdown ends
                // counts, not their state when the message was typed.
                if (tmpConversation.isChecked()) {
                    sb.append("1");
                } else {
                    if (isOpen.isChecked()) {
                        sb.append("2");
                    }
                    if (isBroadcast.isChecked()) {
                        if (sb.length() > 0) {
                            sb.append(",3");
                        } else {
                            sb.append("3");
                        }
                    }
                }

                // A null comment id is sent as "0", as for an item reply.
                if (plID == null) {
                    plID = "0";
                }

                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", pid)
                        .addFormDataPart("xid", xid)
                        .addFormDataPart("pl_id", plID)
                        .addFormDataPart("types", type)
                        .addFormDataPart("lx", sb.toString())

                        .addFormDataPart("is_people", "0")
                        .addFormDataPart("content", content)
                        .addFormDataPart("is_quick", isFastReply);

                RequestBody requestBody = builder.build();
                //创建一个Request
                final Request request = new Request.Builder()
                        .url(ServerSetting.url("http://api.example/v1/AddPingLun"))
                        .post(requestBody)
                        .build();
                try {
                    Response response = mOkHttpClient.newCall(request).execute();
                    // A successful response is parsed for the new comment id.
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        JsonBean jsonBean = gson.fromJson(response.body().charStream(), JsonBean.class);
                        // Only mode 1 stores the returned id, on the last comment of the target
                        // item, the placeholder messageReply appended; a mode-2 placeholder keeps
                        // no id.
                        if (mode == 1) {
                            List<MessagePLBean> pl_list = itemDataBeanList.get(handAddDataPosition).getPl_list();
                            pl_list.get(pl_list.size() - 1).setId(jsonBean.data);
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emjioEt.setText("");
                                // The quick-reply flag resets on each outcome, so the next message
                                // is not marked quick.
                                isFastReply = "0";
                                MyToast.show("消息回复成功");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isFastReply = "0";
                                MyToast.show("消息回复失败");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isFastReply = "0";
                            MyToast.show("消息回复失败");
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Time of the last accepted reply-target change, shared by both reply handlers for the 200 ms
     * guard.
     */
    long startTime;

    /**
     * Reply-target event from the list adapter; it does the same as funcationSuggestReplyEvent and
     * shares its 200 ms guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestReplyEvent event) {
        if (!isShowFragment) {
            return;
        }

        if (System.currentTimeMillis() - startTime < 200) {
            return;
        }
        startTime = System.currentTimeMillis();

        isAtPeopleMode = false;
        pid = event.itemID;
        xid = event.newID;
        this.plID = event.plID;
        this.dialogReplyName = event.replyName;
        this.mode = event.mode;
        handAddDataPosition = event.itemPosition;
        // The item owner's uid becomes the RongIM recipient for temporary-conversation sends.
        BaseApplication.userid = itemDataBeanList.get(event.itemPosition).getUid();

        acceptName.setText("回复 " + event.replyName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PLDiaologShowClickEvent event) {
        if (!isShowFragment) {
            return;
        }
        //显示评论内容对话框
        if (!getActivity().isFinishing() && !getActivity().isFinishing() && loadingDialog != null) {
            // Loads the replies of the comment with event.id and shows them in a dialog built once
            // and reused; this request is local, not the stored secondPL.
            loadingDialog.show();
        }
        Call<BaseBean<List<MessagePLBean>>> secondPL = Service.getApiManager().getSecondPL(event.id
                , BaseApplication.getLoginBean().getUid());
        secondPL.enqueue(new CBImpl<BaseBean<List<MessagePLBean>>>() {
            @Override
            protected void success(BaseBean<List<MessagePLBean>> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listBaseBean.isSuccess()) {
                    //点击查看回复信息
                    if (openPLDialog_1 == null) {
                        openPLDialog_1 = new OpenPLDialog_1(getContext());
                    }
                    // The dialog is shown first, then given the data.
                    openPLDialog_1.show();
                    openPLDialog_1.setData(listBaseBean.getData());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Picks a person from peopleList by index and turns on at-person mode, so the next send goes
     * to AtMessageSend until a reply event turns it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageAtPeopleEvent event) {
        if (!isShowFragment) {
            return;
        }

        suggestMessageAtPeople_pw.dismiss();
        isAtPeopleMode = true;
        acceptName.setTextColor(getResources().getColor(R.color.font_color_tmp));
        replyTitle.setTextColor(getResources().getColor(R.color.mainBackground));
        // event.index must point into the peopleList the popup was given.
        messageAtPeople = peopleList.get(event.index);
        replyTitle.setText(messageAtPeople.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestReplyGradleEvent event) {
        // Switches the bottom bar to typing with the keyboard open and the record button and emoji
        // panel hidden.
        KeyboardUtils.showKeyboard(emjioEt);

        if (!isShowFragment) {
            return;
        }
        bg_view.setVisibility(View.GONE);
        recordAudioTv.setVisibility(View.GONE);
        emjioEt.setVisibility(View.VISIBLE);
        if (emojiLl.getVisibility() == View.VISIBLE) {
            emojiLl.setVisibility(View.GONE);
        }
        KeyboardUtils.showKeyboard(emjioEt);
        recordAudio.setImageResource(R.mipmap.icon_message_audio);
        messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
        isEmogiShow = true;

        // is_qx 1 shows the broadcast checkboxes; with 0, the lower reply row shows only when
        // is_people is 1.
        if (event.is_qx == 1) {
            acceptName.setTextColor(getResources().getColor(R.color.mainBackground));
            replyTitle.setTextColor(getResources().getColor(R.color.font_color_tmp));
            replyLowerGradle.setVisibility(View.GONE);
            boradModeLl.setVisibility(View.VISIBLE);
        } else if (event.is_qx == 0) {
            boradModeLl.setVisibility(View.GONE);
            acceptName.setTextColor(getResources().getColor(R.color.mainBackground));
            replyTitle.setTextColor(getResources().getColor(R.color.font_color_tmp));
            if (is_people == 1) {
                replyLowerGradle.setVisibility(View.VISIBLE);
                replyTitle.setText(title);
            } else if (is_people == 0) {
                replyLowerGradle.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ForwardDataEvent event) {
        if (!isShowFragment) {
            return;
        }
        // Stores the item MessageForwardEvent will copy; that event needs this one to have come
        // first.
        messageSuggestItemDataBean = event.messageSuggestItemDataBean;
    }

    /**
     * Forwards the stored item to user event.pid: the server is told through messageForward and
     * page 1 reloads on success, while a CopyMessage2 carrying the item's fields goes to that
     * user's private RongIM chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageForwardEvent event) {
        if (!isShowFragment) {
            return;
        }
        // Also becomes the recipient for later temporary-conversation sends.
        BaseApplication.userid = event.pid;
        //转发

        if (!getActivity().isFinishing() && !getActivity().isFinishing() && loadingDialog != null) {
            loadingDialog.show();
        }
        bigRoomFirstGradleAdapter.closedMessageForwardDialog();
        //通知服务器
        Call<BaseBean<String>> call = Service.getApiManager().messageForward(event.xid, event.pid, BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (stringBaseBean.isSuccess()) {
                    MyToast.show("转发成功");
                    getSuggestData(1);
                } else {
                    MyToast.show("转发失败");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.show("转发失败");
            }
        });

        //然后自己发
        ForwardMessageBean forwardMessageBean = new ForwardMessageBean();
        // Copies the fields from the item set by ForwardDataEvent.
        forwardMessageBean.setUser_name(messageSuggestItemDataBean.getUser_name());
        forwardMessageBean.setAddress(messageSuggestItemDataBean.getAddress());
        forwardMessageBean.setAudio(messageSuggestItemDataBean.getAudio());
        forwardMessageBean.setAudio_leng(messageSuggestItemDataBean.getAudio_leng());
        forwardMessageBean.setAvatar(messageSuggestItemDataBean.getAvatar());
        forwardMessageBean.setTitle(messageSuggestItemDataBean.getTitle());
        forwardMessageBean.setTypes(messageSuggestItemDataBean.getTypes());
        forwardMessageBean.setContent(messageSuggestItemDataBean.getContent());
        forwardMessageBean.setMessageID(messageSuggestItemDataBean.getId());
        forwardMessageBean.setImageList(messageSuggestItemDataBean.getImages_list());

        CopyMessage2 copyMessage2 = CopyMessage2.obtain(forwardMessageBean);
        Message myMessage = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, copyMessage2);
        // The RongIM result is only logged; on error the connection is checked.
        RongIM.getInstance().sendMessage(myMessage, "消息自定义", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.e(TAG, "onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                Log.e(TAG, "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "onError");
                BaseApplication.checkRongIMConnect();
            }
        });
    }



    @Override
    public void expressionClick(String content) {
        // Inserts the chosen expression into emjioEt.
        ExpressionShowFragment.input(emjioEt, content);
    }


    @Override
    public void expressionDeleteClick(View v) {
        ExpressionShowFragment.delete(emjioEt);
    }

    /**
     * The IME send action posts the trimmed text as type "1"; returning false leaves the default
     * action handling in place.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEND) {
            String trim = emjioEt.getText().toString().trim();
            if (trim.length() > 0) {
                messageCheckMode("1", null, trim, "", 0);
            }

        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the code used by both the camera and the gallery pick.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // Compressed paths are used because both pickers ask for compression.
                imageList.add(selectList.get(i).getCompressPath());
            }
            // The images go out as one type "2" message through the normal send path.
            if (imageList.size() > 0) {
                //图片发送
                messageCheckMode("2", imageList, "", "", 0);
            }
        }
    }



    //***************************************表情******************************************************************************

    private void init() {
        // With no stored keyboard height (0), the keyboard opens 200 ms later and its height is
        // measured and saved.
        if (getSoftKeyboardHeightLocalValue() == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(true);
                }
            },200);
        }
    }

    /**
     * 显示表情
     */
    private void showEmojiPanel() {
        // Uses the live keyboard height when the keyboard is open, hiding it; when closed (0) it
        // uses the stored value. After 100 ms the panel takes that height, shows, and pager
        // swiping is turned off.
        int softKeyboardHeight = getSoftKeyboardHeight();
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        } else {
            KeyboardUtils.hideKeyboard(emjioEt);
        }
        final int finalSoftKeyboardHeight = softKeyboardHeight;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiLl.getLayoutParams().height = finalSoftKeyboardHeight;
                emojiLl.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new ViewPagerIsScrollEvent(false));
            }
        }, 100);
    }

    /**
     * 隐藏表情和键盘
     *
     * @param showSoftKeyboard
     */
    private void hideEmojiPanel(boolean showSoftKeyboard) {
        // Acts only while the flag is set; swiping is turned back on, and the keyboard reopens
        // when asked.
        if (isEmogiShow) {
            emojiLl.setVisibility(View.GONE);
            EventBus.getDefault().post(new ViewPagerIsScrollEvent(true));
            if (showSoftKeyboard) {
                showSoftKeyboard(false);
            }
        }
    }

    /**
     * Focuses the field and opens the keyboard; when asked, its height is measured 200 ms later,
     * after it has appeared.
     */
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        emjioEt.requestFocus();
        KeyboardUtils.showKeyboard(emjioEt);
        if (saveSoftKeyboardHeight) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSoftKeyboardHeight();
                }
            }, 200);
        }
    }

    /**
     * 获取键盘高度
     *
     * @return
     */
    private int getSoftKeyboardHeight() {
        // Keyboard height = available screen height - visible window height - status bar. Example:
        // available 2340, visible frame 72..1572 (1500), status bar 72 gives 768; with the
        // keyboard closed the result is 0.
        Rect r = new Rect();
        /*
         * decorView是window中的最顶层view,可以从window中通过getDecorView获取到decorView
         * 通过decorView获取到程序显示的区域,包括标题栏,但不包括状态栏
         */
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //屏幕的高度
        int di = r.bottom - r.top;
        //屏幕的高度,不包括虚拟键
        int av = ScreenUtils.getAvailableScreenHeight(getActivity());
        //算出输入法
        int so = av - di - ScreenUtils.getStatusBarHeight(getActivity());
        Log.e("TAG-di", di + "");
        Log.e("TAG-av", av + "");
        Log.e("TAG-so", so + "");
        // A zero result is not saved, so the stored height stays from the last open keyboard.
        if (so != 0) {
            PrefUtils.putInt(getContext(), BaseApplication.KEyBROAFCASTHEIGHT, so);
        }
        return so;
    }

    /**
     * 从本地获取键盘高度并设置到表情栏
     *
     * @return
     */
    private int getSoftKeyboardHeightLocalValue() {
        // 0 means no height has been saved yet.
        int anInt = PrefUtils.getInt(getContext(), BaseApplication.KEyBROAFCASTHEIGHT, 0);
        return anInt;
    }

}
