/*
 * Shows a paged list of message items with nested replies and a composer for answering them.
 * Tapping an item or reply arrives as an EventBus event that records the target in shared fields
 * (pid, xid, plID, mode, handAddDataPosition). A text, image or voice reply then goes one of three
 * ways: as a Rong IM private message when the temporary-conversation box is checked, as a direct
 * reply to a chosen person after a cancellable countdown, or as a normal reply after a countdown
 * that first adds a local copy to the list. A repeating Timer polls for newer items from max_id,
 * and the address filters reset paging and reload the list. The first visible setUserVisibleHint
 * call loads data once, and onDestroyView cancels the stored requests and both timers.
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
import android.os.Build;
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
import meeting.dajing.com.adapter.BigRoomFirstGradleAdapter2;
import meeting.dajing.com.adapter.EmojiVpAdapter;
import meeting.dajing.com.adapter.ScrollBigRoomPLAdapter;
import meeting.dajing.com.bean.AudioRecordListener;
import meeting.dajing.com.bean.BgViewEvent;
import meeting.dajing.com.bean.BigRoomSecondPlayaudioEvent;
import meeting.dajing.com.bean.DismissOtherPLEvent;
import meeting.dajing.com.bean.ForwardDataEvent;
import meeting.dajing.com.bean.ForwardMessageBean;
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
import meeting.dajing.com.views.PLRecyclerView;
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
 * A ViewPager page fragment that receives the emoji grid's input and delete callbacks and the
 * keyboard's send action, so all of them feed the same composer field. It is also an EventBus
 * subscriber, and every handler except PLPositionEvent returns early while isShowFragment is
 * false.
 */
public class BigRoomFragment2 extends Fragment implements ExpressionGridFragment.ExpressionClickListener, ExpressionGridFragment.ExpressionDeleteClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.emjio_et)
    EditText emjioEt;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.point_ll)
    LinearLayout pointLl;
    @BindView(R.id.emoji_ll)
    LinearLayout emojiLl;
    @BindView(R.id.record_audio)
    ImageView recordAudio;
    @BindView(R.id.fast_reply)
    ImageView fastReply;
    @BindView(R.id.message_emjio)
    ImageView messageEmjio;
    @BindView(R.id.message_image)
    ImageView messageImage;
    @BindView(R.id.selected_photo)
    LinearLayout selectedPhoto;
    @BindView(R.id.start_cacmer)
    LinearLayout startCacmer;
    @BindView(R.id.emoji_send)
    TextView emojiSend;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.cancel_message_tv)
    SuperButton cancelMessageTv;
    @BindView(R.id.cancel_message_rl)
    RelativeLayout cancelMessageRl;
    @BindView(R.id.play_audio_annimor)
    ImageView playAudioAnnimor;
    @BindView(R.id.record_audio_tv)
    TextView recordAudioTv;

    /**
     * Placeholder image shown instead of the reply area when the loaded list is empty or the list
     * request reports failure.
     */
    @BindView(R.id.no_data3)
    ImageView no_data3;

    /**
     * The item stored by ForwardDataEvent. MessageForwardEvent reads it to build the forwarded IM
     * message, so that event must come after a ForwardDataEvent.
     */
    MessageSuggestItemDataBean messageSuggestItemDataBean;
    /**
     * Created once in initAudioRecordSet. It passes each finished recording to messageCheckMode as
     * type "3", and setUserVisibleHint attaches it to the recorder again whenever the page becomes
     * visible.
     */
    private AudioRecordListener audioRecordListener;
    /**
     * Created in onCreateView on the first inflation and used for every delayed UI step: list
     * scrolls, the refresh spinner, keyboard measuring and panel display.
     */
    Handler handler;
    private ScrollBigRoomPLAdapter scrollBigRoomPLAdapter;
    /**
     * The full second-level list from the last successful fetch, including the type "2" entries
     * that are filtered out of the horizontal pager.
     */
    private List<MessagePLBean> plDataList;

    /**
     * Horizontal one-item-per-page pager of second-level replies. A new layout manager, scroll
     * helper and adapter are attached on every successful fetch.
     */
    @BindView(R.id.scroll_pl_rc)
    PLRecyclerView scroll_pl_rc;
    /**
     * Overlay placed over the tapped item or reply to highlight it. Its height and margins are
     * computed from the BgViewEvent geometry.
     */
    @BindView(R.id.bg_view)
    View bg_view;
    /**
     * Hint icon shown while the reply pager has more pages to the right.
     */
    @BindView(R.id.show_scroll_iv)
    ImageView show_scroll_iv;

    private View mView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    private SuggestMessageFastReply_PW suggestMessageFastReply_pw;
    @BindView(R.id.replt_cl)
    ConstraintLayout replt_cl;
    /**
     * When checked, replies go out as Rong IM private messages through tmpConversitionSet instead
     * of being posted. Its state is copied into AudioRecoderUtils.isTmpConversition.
     */
    @BindView(R.id.tmp_conversation)
    CheckBox tmpConversation;
    @BindView(R.id.is_open)
    CheckBox isOpen;
    @BindView(R.id.is_broadcast)
    CheckBox isBroadcast;

    /**
     * Time in milliseconds of the last accepted reply-target selection. A selection less than 200
     * ms after it is ignored, and this field is shared by funcationSuggestReplyEvent and the
     * SuggestReplyEvent handler.
     */
    long startTime;

    /**
     * Card that holds the second-level reply pager. It is hidden whenever plShowId is cleared.
     */
    @BindView(R.id.scroll_pl_dialog)
    ShadowLayout scroll_pl_dialog;

    /**
     * is_people comes from the list and poll responses, and a value of 1 shows all_people_iv on a
     * type 3 tap. mode picks where messageReply puts its local copy: 1 appends to the item's
     * pl_list, 2 appends to the nested list of reply plPositionBean.
     */
    int is_people, mode;
    @BindView(R.id.all_people_iv)
    ImageView all_people_iv;
    @BindView(R.id.accept_name)
    TextView acceptName;

    /**
     * Main list of message items. Older pages are inserted at its top, and polled items are added
     * at its bottom.
     */
    @BindView(R.id.bigroom_rc)
    RecyclerView bigroomRc;
    private BigRoomFirstGradleAdapter2 bigRoomFirstGradleAdapter;
    /**
     * Log tag shared by every Log call in this class that doesn't pass its own literal tag.
     */
    private String TAG = "SuggestFragment";

    @BindView(R.id.reply_lower_gradle)
    LinearLayout replyLowerGradle;
    @BindView(R.id.borad_mode_ll)
    LinearLayout boradModeLl;
    @BindView(R.id.reply_title)
    TextView replyTitle;
    @BindView(R.id.reply_people_dialog_iv)
    ImageView replyPeopleDialogIv;
    /**
     * Title from the list response, written to replyTitle when the permission value is 0.
     */
    String title;

    /**
     * Frame animation for preview playback. It is set to null whenever playback is stopped by
     * hand, so the next prepare loads a fresh drawable.
     */
    private AnimationDrawable animationDrawable;
    /**
     * File path of the audio in the reply being previewed, set by messageReply and played by
     * audioset. It is empty for text and image replies.
     */
    private String replyAudio;
    private SuggestMessageAtPeople_PW suggestMessageAtPeople_pw;
    /**
     * True after a person is picked in the at-people popup and false again once any reply target
     * is chosen. messageCheckMode uses it to choose AtMessageSend over messageReply.
     */
    boolean isAtPeopleMode;
    private MessageAtPeople messageAtPeople;
    @BindView(R.id.reply_name)
    TextView replyName;
    @BindView(R.id.reply_timer)
    TextView replyTimer;
    /**
     * Non-null while a reply is counting down in the preview. Both countdown paths create it only
     * when it is null, and every send or cancel path sets it back to null.
     */
    private Timer sendTimer;
    /**
     * Sends the reply that is counting down, with the values it was started with.
     */
    private Runnable pendingSend;
    /**
     * Set by tapping reply_timer. The next countdown tick then sends at once and clears it.
     */
    private boolean isMessageSend;
    /**
     * Id of the user being answered, sent as the pid form field and used by
     * tmpConversitionRequest. xid is the message id, and it starts empty until a target is chosen.
     */
    String pid;
    String xid = "";

    /**
     * Created in initViewSet, or in tmpConversitionSet if still missing. It is shown before each
     * network step and dismissed in that step's callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Items shown by the adapter. A page 1 response replaces the contents, a later page is
     * inserted at index 0, and polled items are appended. Positions carried by events index into
     * this list.
     */
    List<MessageSuggestItemDataBean> itemDataBeanList = new ArrayList<>();
    /**
     * Collects the items of every loaded page, each new page at the front. Its first element is
     * therefore the oldest loaded item, and its id becomes lastDataID for the next
     * pull-to-refresh.
     */
    List<MessageSuggestItemDataBean> tmpSaveList = new ArrayList<>();
    /**
     * Quick reply texts from the list response. SuggestMessageFastReplyEvent.index selects one of
     * them.
     */
    private List<String> quickList;
    private MessageSuggestItemBean data;
    /**
     * Newest item id known to the poller. Page 1 sets it, and a poll response raises it unless it
     * returns "0".
     */
    private String max_id;
    /**
     * Repeating poll timer. timerSet replaces it and onDestroyView cancels it.
     */
    private Timer timer;
    /**
     * Id sent with each list request as the paging anchor. It is "0" for the first load and after
     * any address filter change.
     */
    private String lastDataID = "0";

    /**
     * Makes sure initViewSet and initData run only on the first time the page becomes visible.
     */
    boolean isLoad;
    boolean isZero;
    /**
     * Display name of the reply target. It is shown in the preview and stored as p_name on the
     * local reply copy.
     */
    String dialogReplyName;
    /**
     * The latest list request, kept so onDestroyView can cancel it. baseBeanCall plays the same
     * role for the address-option request.
     */
    Call<BaseBean<MessageSuggestItemBean>> call;
    Call<BaseBean<MessageAddressLimitBean>> baseBeanCall;
    /**
     * True from messageReply until the reply is uploaded or cancelled. While it is true,
     * BgViewEvent is ignored, and the cancel button uses it to decide whether a local copy has to
     * be removed.
     */
    private boolean isSending = false;
    /**
     * Unit options from the address request. The unit popup shows a toast and returns until this
     * arrives.
     */
    List<Message_UnitBean> unitList;
    /**
     * Index in itemDataBeanList of the item being answered. messageReply adds its local copy
     * there, and finalSendMessage writes the returned id there.
     */
    int handAddDataPosition;
    /**
     * Page number for getBigRoomList. It is 1 for a fresh load, and each pull-to-refresh raises it
     * by one.
     */
    int currentPageIndex = 1;
    /**
     * Id of the reply whose second-level pager is showing. A tap on the same reply skips the
     * fetch, and an empty string means no pager is open.
     */
    private String plShowId;

    /**
     * Registers with EventBus once per instance. onDestroyView unregisters, and onCreateView
     * registers again when the kept view is reused.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Hides the highlight overlay and, unless the event reports a panel opening, scrolls the list
     * to the event's position.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DismissOtherPLEvent event) {
        if (!isShowFragment) {
            return;
        }
        if (!event.isOpening) {
            bigroomRc.smoothScrollToPosition(event.position);
        }
        bg_view.setVisibility(View.GONE);
    }

    /**
     * Handles a tap on the list. Type 3 clears the selection, type 1 selects a top-level item, and
     * type 2 selects a reply and loads its second-level pager. Types 1 and 2 place the overlay
     * over the tapped view and record the target. All taps are ignored while a reply is still
     * sending.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BgViewEvent event) {
        if (!isShowFragment) {
            return;
        }
        if (isSending) {
            return;
        }
        // Type 3 closes the overlay and pager and sets the composer up from is_people instead of
        // from a tapped item.
        if (event.y.getType() == 3) {
            plShowId = "";
            bg_view.setVisibility(View.GONE);
            scroll_pl_dialog.setVisibility(View.GONE);
            // With is_people set to 1, the all-people icon is placed next to the tapped row, and
            // the lower-grade reply row is shown by passing permission 0.
            if (is_people == 1) {
                all_people_iv.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) all_people_iv.getLayoutParams();

                // The icon's top margin is the tapped view's top minus 110 dp, with a right margin
                // of 30 px. For a view top of 900 and 110 dp worth 330 px, the margin is 570.
                layoutParams.setMargins(0, event.y.getTop() - Util.dp2px(getContext(), 110), 30, 0);
                all_people_iv.setLayoutParams(layoutParams);
                // Clearing the recipient makes messageCheckMode refuse to send, with a toast,
                // until a new target is chosen.
                acceptName.setText("");
                funcationSuggestReplyGradleEvent(0);
            } else {
                all_people_iv.setVisibility(View.GONE);
                funcationSuggestReplyGradleEvent(1);
            }
            return;
        }
        // Default overlay for a top-level item: 160 dp high with 10 dp side margins. Type 2
        // changes the left margin and the height below.
        int mainInfo_h = Util.dp2px(getContext(), 160);
        int mainInfo_x = Util.dp2px(getContext(), 10);
        int mainInfo_r = Util.dp2px(getContext(), 10);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bg_view.getLayoutParams();
        layoutParams.height = mainInfo_h;
        // Any selection of an item or reply hides the all-people icon left over from a type 3 tap.
        if (all_people_iv.getVisibility() == View.VISIBLE) {
            all_people_iv.setVisibility(View.GONE);
        }
        // A reply is indented with a 30 dp left margin, and the overlay takes the reply view's own
        // height instead of the fixed 160 dp.
        if (event.y.getType() == 2) {
            mainInfo_x = Util.dp2px(getContext(), 30);
            layoutParams.height = event.y.getHeight();
        }
        // The event's top is in screen coordinates, so the status bar and a 40 dp header are
        // subtracted. With a 72 px status bar and 40 dp worth 120 px, tmp is 192, so a view top of
        // 800 gives a top margin of 608.
        int tmp = statusBarHeight + Util.dp2px(getContext(), 40);
        layoutParams.setMargins(mainInfo_x, event.y.getTop() - tmp, mainInfo_r, 0);

        bg_view.setLayoutParams(layoutParams);
        bg_view.setBackgroundResource(R.drawable.bigroom_scroll_shape);
        if (bg_view.getVisibility() == View.GONE) {
            bg_view.setVisibility(View.VISIBLE);
        }
        // Type 1 answers the item itself: pid is the item's uid, xid the item's id, plID "0" and
        // mode 1, so messageReply appends to that item's pl_list.
        if (event.y.getType() == 1) {
            plShowId = "";
            scroll_pl_dialog.setVisibility(View.GONE);
            // getP_position is used as an index into itemDataBeanList without a bounds check, so
            // events must carry positions from the current list.
            MessageSuggestItemDataBean dataBean = itemDataBeanList.get(event.y.getP_position());
            funcationSuggestReplyEvent(event.y.getP_position(), dataBean.getUid(), dataBean.getId(), "0", dataBean.getUser_name(), 1, false);
            funcationSuggestReplyGradleEvent(dataBean.getIs_qx());
        } else if (event.y.getType() == 2) {
            // Resets the pager page index before a new reply's pages are loaded.
            nowPLRecyclerViewShowIndex = 0;

            MessagePLBean messagePLBean = itemDataBeanList.get(event.y.getP_position()).getPl_list().get(event.y.getS_positon());
            // Stored before the request so that a mode 2 reply and its cancel both find the nested
            // list of this reply.
            plPositionBean = event.y.getS_positon();
            // Tapping the reply whose pager is already open returns here, before the request and
            // before the reply target is set again below.
            if (plShowId != null && plShowId.equals(messagePLBean.getId())) return;
            // Kept in the field so onDestroyView can cancel it. Only this newest type 2 request is
            // tracked.
            secondPL = Service.getApiManager().getSecondPL(messagePLBean.getId(), BaseApplication.getLoginBean().getUid());
            Log.e("TestRequestTime", "1 = " + System.currentTimeMillis());
            secondPL.enqueue(new CBImpl<BaseBean<List<MessagePLBean>>>() {
                @Override
                protected void success(BaseBean<List<MessagePLBean>> listBaseBean) {
                    Log.e("TestRequestTime", "2 = " + System.currentTimeMillis());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (listBaseBean.isSuccess()) {
                        plShowId = messagePLBean.getId();
                        List<MessagePLBean> data = listBaseBean.getData();
                        // A non-empty result rebuilds the pager. An empty one hides the card and
                        // clears plShowId, so the same reply can be fetched again.
                        if (data.size() > 0) {
                            HorizontalPageLayoutManager horizontalPageLayoutManager =
                                    new HorizontalPageLayoutManager(1, 1);
                            // After the view is unbound, ButterKnife has set the bound fields to
                            // null, so a late response stops here.
                            if (scroll_pl_rc == null) return;
                            scroll_pl_rc.setLayoutManager(horizontalPageLayoutManager);
                            PagingScrollHelper scrollHelper = new PagingScrollHelper();
                            scrollHelper.setUpRecycleView(scroll_pl_rc);
                            scrollBigRoomPLAdapter = new ScrollBigRoomPLAdapter(getContext());
                            scrollBigRoomPLAdapter.setHasStableIds(true);
                            scroll_pl_rc.setAdapter(scrollBigRoomPLAdapter);
                            scrollHelper.scrollToPosition(0);

                            // Entries of type "2" are left out of the pager, while plDataList
                            // below keeps the full list.
                            List<MessagePLBean> items = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                MessagePLBean messagePLBean = data.get(i);
                                if (!"2".equals(messagePLBean.getTypes())) {
                                    items.add(messagePLBean);
                                }
                            }
                            scrollBigRoomPLAdapter.setData(items);
                            plDataList = data;
                            scroll_pl_dialog.setVisibility(View.VISIBLE);
                            // The scroll hint appears only when there is more than one page to
                            // swipe to.
                            if (items.size() > 1) {
                                show_scroll_iv.setVisibility(View.VISIBLE);
                            } else {
                                show_scroll_iv.setVisibility(View.GONE);
                            }

                            // Hides the hint on the last page and shows it on any earlier one.
                            // With 3 pages, index 2 hides it, and index 0 or 1 shows it again.
                            scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                                @Override
                                public void onPageChange(int index) {
                                    if (index == items.size() - 1) {
                                        if (show_scroll_iv != null)
                                            show_scroll_iv.setVisibility(View.GONE);
                                    } else if (items.size() > 1) {
                                        if (show_scroll_iv != null)
                                            show_scroll_iv.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                        } else {
                            if (scroll_pl_dialog != null) {
                                scroll_pl_dialog.setVisibility(View.GONE);
                                plShowId = "";
                            }
                        }
                    }
                }

                // On failure the card is hidden and plShowId cleared, so another tap on the same
                // reply tries again.
                @Override
                protected void error(AppError error) {
                    super.error(error);
                    scroll_pl_dialog.setVisibility(View.GONE);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    plShowId = "";
                }
            });
            // Type 2 answers a reply: pid is that reply's uid, xid its xid, and plID its own id,
            // with mode 2.
            funcationSuggestReplyEvent(event.y.getP_position(), messagePLBean.getUid(), messagePLBean.getXid(), messagePLBean.getId(), messagePLBean.getUser_name(), 2, true);
            // The composer layout follows the permission value of the parent item, not of the
            // reply.
            funcationSuggestReplyGradleEvent(itemDataBeanList.get(event.y.getP_position()).getIs_qx());
        }
    }

    /**
     * Reads the platform dimension named status_bar_height. getIdentifier returns 0 when the name
     * is missing, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Switches the composer header by permission value. 1 shows the broadcast-mode row and hides
     * the lower-grade reply row, 0 does the opposite and writes title into replyTitle, and any
     * other value changes nothing.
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
     * Records a new reply target from a list tap, using the same 200 ms debounce as
     * SuggestReplyEvent. It leaves at-people mode and sets BaseApplication.userid, which is the
     * private-message target in tmpConversitionSet. Two taps 150 ms apart keep only the first.
     */
    private void funcationSuggestReplyEvent(int itemPosition, String itemID, String newID, String plID, String replyName, int mode, boolean iShowKey) {
        if (!isShowFragment) {
            return;
        }
        if (System.currentTimeMillis() - startTime < 200) {
            return;
        }
        startTime = System.currentTimeMillis();
        isAtPeopleMode = false;
        pid = itemID;
        xid = newID;
        this.plID = plID;
        this.dialogReplyName = replyName;
        handAddDataPosition = itemPosition;
        // itemPosition must be a valid index in itemDataBeanList. The item's uid becomes the IM
        // target even for a mode 2 reply, whose pid is the reply author's uid.
        BaseApplication.userid = itemDataBeanList.get(itemPosition).getUid();
        acceptName.setText("回复 " + replyName);
        this.mode = mode;
        Log.e("TestMessageAdd", " 1 mode  = " + mode + " replyName = " + replyName);
    }

    /**
     * People for the at-people popup, taken from both list and poll responses.
     * SuggestMessageAtPeopleEvent.index selects one of them.
     */
    private List<MessageAtPeople> peopleList;

    /**
     * Sets up pull-to-refresh to load older items. Each pull raises the page number and anchors it
     * on the oldest loaded item. The spinner is switched off after a fixed 500 ms, whether or not
     * the request has finished.
     */
    private void initLoadMoreData() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary
                , R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPageIndex++;
                // Pages are inserted at the front of tmpSaveList, so element 0 is the oldest item
                // so far, and its id is the anchor for the next older page.
                if (tmpSaveList.size() > 0) {
                    lastDataID = tmpSaveList.get(0).getId();
                }
                getSuggestData(currentPageIndex);
                swipeRefreshView.setRefreshing(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused. The handler and the status bar height are set up
        // only on the first call, and a reused view is bound and registered again. Calling
        // setUserVisibleHint(true) triggers the first load.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_bigroom_test, container, false);
            bind = ButterKnife.bind(this, mView);
            handler = new Handler();
            statusBarHeight = getStatusBarHeight(getContext());
            setUserVisibleHint(true);
        } else {
            bind = ButterKnife.bind(this, mView);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        Log.e("UITest", "BigRoomFragment2 onCreateView");
        return mView;
    }

    /**
     * Sets up back-key handling on the fragment's root view each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFocus();
    }

    /**
     * Set only in setUserVisibleHint. Event handlers return early while it is false, so events
     * posted for another page don't act on this one.
     */
    private boolean isShowFragment;

    /**
     * Called by the pager when the page is shown or hidden, and once by onCreateView. Showing
     * resets the overlay and attaches the recorder listener again. Hiding pauses StarrySky and
     * stops preview playback. The first show starts the one-time load, and every call copies the
     * temporary-conversation box into AudioRecoderUtils.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("UITest", "BigRoomFragment2 isVisibleToUser " + isVisibleToUser);
        if (isVisibleToUser) {
            isShowFragment = true;
            // The pager can call this before the view is bound, when the bound fields are still
            // null.
            if (bg_view != null) {
                bg_view.setVisibility(View.GONE);
                scroll_pl_dialog.setVisibility(View.GONE);
                plShowId = "";
            }
            if (audioRecordListener != null && myAudioRecordUtil != null) {
                myAudioRecordUtil.setRecordListener(audioRecordListener);
                myAudioRecordUtil.recordAudioSet();
            }
        } else {
            isShowFragment = false;
            StarrySky.with().pauseMusic();

            // Preview playback is only torn down when it is actually playing. A player that is
            // still preparing stays as it is.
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
        // isLoad makes the view setup and first data load run on the first visible call only.
        if (isShowFragment && !isLoad) {
            isLoad = true;
            initViewSet();
            initData();
        }

        // Copied on every visibility change so that AudioRecoderUtils matches this page's box
        // after another page has changed it.
        if (tmpConversation != null) {
            if (tmpConversation.isChecked()) {
                AudioRecoderUtils.getInstance().isTmpConversition = true;
            } else {
                AudioRecoderUtils.getInstance().isTmpConversition = false;
            }
        }
    }

    /**
     * 0 loads the list without an address filter. 1 applies unitCode, townCode and villageCode.
     * Choosing "all" sets it back to 0, and any popup selection sets it to 1.
     */
    int isAllAddress = 0;
    /**
     * Item index where the last mode 1 local copy was added. The cancel button removes the last
     * pl_list entry of this item.
     */
    int isAddDataPosition;

    /**
     * Starts the address-option request and the first list page at the same time. Until the
     * address response arrives, the unit and town popups only show a waiting toast.
     */
    private void initData() {

        baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                if (messageAddressLimitBeanBaseBean.isSuccess()) {
                    MessageAddressLimitBean data = messageAddressLimitBeanBaseBean.getData();
                    unitList = data.getUnit();
                    twonList = data.getTwo();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
        getSuggestData(currentPageIndex);
    }

    /**
     * Loads one page with the current filters and anchor. The parameter hides the field of the
     * same name. Page 1 replaces the list, resets max_id and restarts polling. Later pages are
     * inserted above the loaded items, and delayed runnables then fix the scroll position.
     */
    private void getSuggestData(int currentPageIndex) {
        // With no logged-in user no request is made, so the loading dialog from initViewSet stays
        // up.
        if (BaseApplication.getLoginBean() == null) return;
        call = Service.getApiManager().getBigRoomList(BaseApplication.getLoginBean().getUid(), currentPageIndex, lastDataID, isAllAddress, unitCode, townCode, villageCode);
        call.enqueue(new CBImpl<BaseBean<MessageSuggestItemBean>>() {
            @Override
            protected void success(BaseBean<MessageSuggestItemBean> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listBaseBean.isSuccess()) {
                    data = listBaseBean.getData();
                    is_people = data.getIs_people();
                    title = data.getTitle();
                    quickList = data.getQuick();
                    peopleList = data.getPeople();

                    // Only page 1 resets the poll anchor and restarts the timer, so a filter
                    // change, which also returns to page 1, polls from the new max_id.
                    if (currentPageIndex == 1) {
                        max_id = data.getMax_id();

                        timerSet();
                        // Clearing before the insert below makes page 1 replace the list instead
                        // of adding to it.
                        itemDataBeanList.clear();
                    }
                    Log.e(TAG, "max_id = " + max_id);
                    // Both lists receive the page at index 0, in the order the server sent it.
                    tmpSaveList.addAll(0, data.getItems());


                    itemDataBeanList.addAll(0, data.getItems());
                    // The placeholder is shown only when the whole list is empty, not when one
                    // older page comes back empty.
                    if (itemDataBeanList.size() == 0) {
                        no_data3.setVisibility(View.VISIBLE);
                        replt_cl.setVisibility(View.GONE);
                    } else {
                        no_data3.setVisibility(View.GONE);
                        replt_cl.setVisibility(View.VISIBLE);
                    }
                    bigRoomFirstGradleAdapter.setData(itemDataBeanList);

                    // After page 1, runnable3 scrolls to the end after 300 ms when the page has at
                    // least two items, and runnable2 switches to voice input after 600 ms. After
                    // an older page, runnable1 restores the position after 200 ms.
                    if (currentPageIndex == 1) {
                        int position = data.getItems().size() - 1;
                        if (position > 0) {
                            handler.postDelayed(runnable3, 300);
                        }
                        handler.postDelayed(runnable2, 600);
                    } else {
                        handler.postDelayed(runnable1, 200);
                    }

                } else {
                    no_data3.setVisibility(View.VISIBLE);
                    replt_cl.setVisibility(View.GONE);
                }
            }

            // A failed request keeps whatever list is loaded, shows the reply area and toasts a
            // network hint.
            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                no_data3.setVisibility(View.GONE);
                replt_cl.setVisibility(View.VISIBLE);
                MyToast.show("请检查网络");
            }
        });
    }


    // Polls for new messages every 5 seconds
    private void timerSet() {
        // The first poll runs 5000 ms after scheduling and then every 5000 ms on the Timer's own
        // thread. enqueue moves the request off that thread. Each call replaces timer, so only one
        // repeating task runs.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Reads max_id at each poll, so an advance made by the previous response is used
                // by the next one.
                Call<BaseBean<MessageSuggestItemBean>> call = Service.getApiManager().getNewBigRoomList(BaseApplication.getLoginBean().getUid(), max_id);
                call.enqueue(new CBImpl<BaseBean<MessageSuggestItemBean>>() {
                    @Override
                    protected void success(BaseBean<MessageSuggestItemBean> messageSuggestItemBeanBaseBean) {
                        if (messageSuggestItemBeanBaseBean.isSuccess()) {
                            MessageSuggestItemBean dataBean = messageSuggestItemBeanBaseBean.getData();
                            // People and is_people are refreshed on every successful poll, even
                            // when no new items arrive.
                            peopleList = dataBean.getPeople();
                            is_people = dataBean.getIs_people();
                            // A max id of "0" means nothing new. Otherwise the new items are
                            // appended at the bottom, after the items already loaded.
                            if (!dataBean.getMax_id().equals("0")) {
                                max_id = dataBean.getMax_id();
                                itemDataBeanList.addAll(dataBean.getItems());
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
     * After an older page is inserted, scrolls to index items plus atlist. With 20 new items and
     * an empty atlist it lands on index 20, the item that was at the top before the insert.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (data != null && data.getItems() != null && data.getAtlist() != null) {
                bigroomRc.scrollToPosition(data.getItems().size() + data.getAtlist().size());
                bg_view.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Runs 600 ms after page 1 loads. It puts the composer into voice mode and hides the overlay.
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            initAudioRecordSet();
            bg_view.setVisibility(View.GONE);
        }
    };
    /**
     * Scrolls to the last row of page 1. With 20 items and 2 atlist entries that is index 21.
     */
    Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            if (data != null && data.getItems() != null && data.getAtlist() != null)
                bigroomRc.scrollToPosition(data.getItems().size() + data.getAtlist().size() - 1);
        }
    };
    boolean isFirstShowZeroPosition = true;

    /**
     * Runs once, on the first visible call. It shows the loading dialog, which the first list
     * response dismisses, and attaches the list adapter and scroll listener. It also links the
     * three mode boxes, builds the emoji pager, and starts the keyboard-height measurement.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initViewSet() {
        loadingDialog = new LoadingDialog(getContext());
        // The dialog is only shown while the hosting activity is not finishing.
        if (!getActivity().isFinishing() && !getActivity().isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        bigroomRc.setLayoutManager(linearLayoutManager);
        bigRoomFirstGradleAdapter = new BigRoomFirstGradleAdapter2(getContext());
        bigRoomFirstGradleAdapter.setHasStableIds(true);
        bigroomRc.setAdapter(bigRoomFirstGradleAdapter);
        initLoadMoreData();
        bigroomRc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The adapter is told the first and last visible positions on every scroll step.
                bigRoomFirstGradleAdapter.setScrollListener(firstVisibleItemPosition, lastVisibleItemPosition);
            }
        });
        emjioEt.setOnEditorActionListener(this);
        if (tmpConversation.isChecked()) {
            AudioRecoderUtils.getInstance().isTmpConversition = true;
        } else {
            AudioRecoderUtils.getInstance().isTmpConversition = false;
        }
        // The temporary box excludes the other two. Checking it unchecks isOpen and isBroadcast,
        // whose listeners uncheck it again through setChecked. The setChecked(true) call that
        // follows checks it again, and the flag ends up true.
        tmpConversation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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

        // Any change to isOpen unchecks the temporary box. Only checking it also clears the flag,
        // since unchecking it leaves the flag as the temporary box's listener set it.
        isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tmpConversation.setChecked(false);
                if (isChecked) {
                    AudioRecoderUtils.getInstance().isTmpConversition = false;
                }
            }
        });
        // Behaves the same as isOpen: any change unchecks the temporary box, and only a check
        // clears the flag.
        isBroadcast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tmpConversation.setChecked(false);
                if (isChecked) {
                    AudioRecoderUtils.getInstance().isTmpConversition = false;
                }
            }
        });

        EmojiVpAdapter adapter = new EmojiVpAdapter(getContext());
        emojiViewpager.setAdapter(adapter);
        // The emoji key "del" is turned into a delete key press on the field. Any other key
        // appends its text at the end of the field, not at the cursor.
        adapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                if ("del".equals(emoji)) {
                    //删除
                    KeyEvent key = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
                    emjioEt.onKeyDown(KeyEvent.KEYCODE_DEL, key);
                } else {
                    //输入
                    emjioEt.append(emoji);
                }
            }
        });
        // Connects the page dots to the emoji pager, which starts on page 0.
        adapter.setupWithPagerPoint(emojiViewpager, pointLl);
        emojiViewpager.setCurrentItem(0);
        // Starts the one-time keyboard height measurement when no height has been saved yet.
        init();
        // A tap on the field marks the emoji panel as hidden, resets the emoji icon and hides the
        // photo panel.
        emjioEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                isEmogiShow = false;
                emojiLl.invalidate();
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                    photoRl.invalidate();
                }
            }
        });
        // Gaining focus hides the photo panel. Losing focus does nothing.
        emjioEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (photoRl.getVisibility() == View.VISIBLE) {
                        photoRl.setVisibility(View.GONE);
                        photoRl.invalidate();

                    }
                }
            }
        });
    }

    /*********选择输入地址************/
    private List<LimitBean> name_1_list;
    /**
     * Popup rows for units and towns. Each list is built the first time its popup opens and reused
     * after that. The village rows are built again on each open.
     */
    private List<LimitBean> name_2_list;
    @BindView(R.id.address_all)
    TextView addressAll;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address_street)
    TextView addressStreet;
    @BindView(R.id.address_humilt)
    TextView addressHumilt;
    /**
     * Address filter codes sent with every list request. An empty string means that level is not
     * filtered.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";

    /**
     * Applies a selection from the address popup. It switches to filtered mode, resets paging to
     * page 1 with anchor "0", and reloads. mode 1 sets the unit, 2 the town, and 3 the village,
     * and position indexes the matching option list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        if (!isShowFragment) {
            return;
        }
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        lastDataID = "0";
        currentPageIndex = 1;
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressArea, message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            // Choosing a town also clears the village and remembers the town's index, which the
            // village popup uses to list that town's villages.
            Message_TownBean message_townBean = twonList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressStreet, message_townBean.getName());
            townCode = message_townBean.getCode();
            townPosition = event.position;
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
            villageCode = "";
        } else if (event.mode == 3) {
            // villageList is the list the village popup last showed, so the position matches its
            // rows.
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        bg_view.setVisibility(View.GONE);
        getSuggestData(currentPageIndex);
    }


    @BindView(R.id.message_audio_rl)
    FrameLayout messageAudioRl;
    @BindView(R.id.message_content_tv)
    TextView messageContentTv;
    @BindView(R.id.audio_time)
    TextView audioTime;

    private MyAudioRecordUtil myAudioRecordUtil;

    /**
     * Only the visibility check runs, and the event has no other effect here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PopupWindowDismissEvent event) {
        if (!isShowFragment) {
            return;
        }
    }


    /**
     * Created the first time any address popup opens and shared by all three levels.
     */
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    List<Message_TownBean> twonList;
    int townPosition;
    /**
     * Villages of the remembered town. They are filled when the village popup opens and read by
     * SuggestMessageLimitEvent mode 3.
     */
    private List<Message_VallageBean> villageList;

    /**
     * Sends the chosen quick reply as a text reply. isFastReply "1" goes out as the is_quick field
     * and is set back to "0" once finalSendMessage finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageFastReplyEvent event) {
        if (!isShowFragment) {
            return;
        }
        suggestMessageFastReply_pw.dismiss();
        String name = quickList.get(event.index);
        isFastReply = "1";
        messageCheckMode("1", null, name, "", 0);
    }

    /**
     * Value of the is_quick form field. It is "1" only between choosing a quick reply and the end
     * of its upload.
     */
    private String isFastReply = "0";

    /**
     * One click handler for the composer, the address filters, the at-people picker and the reply
     * preview, picked by view id.
     */
    @OnClick({R.id.address_all, R.id.address_area, R.id.address_street, R.id.address_humilt, R.id.reply_title,
            R.id.reply_people_dialog_iv, R.id.record_audio, R.id.fast_reply, R.id.message_image, R.id.message_emjio,
            R.id.start_cacmer, R.id.selected_photo, R.id.reply_timer, R.id.cancel_message_tv, R.id.message_audio_rl,
            R.id.cancel_message_rl, R.id.emoji_send
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the photo panel after hiding the keyboard and the emoji panel.
            case R.id.message_image:
                KeyboardUtils.hideKeyboard(emjioEt);
                hideEmojiPanel(false);
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                photoRl.setVisibility(View.VISIBLE);
                break;
            // Pauses StarrySky and toggles playback of the recorded reply in the preview.
            case R.id.message_audio_rl:
                StarrySky.with().pauseMusic();
                audioset();
                break;
            // "All" removes every address filter, resets the labels and colours, returns to page 1
            // with anchor "0" and reloads.
            case R.id.address_all:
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
                getSuggestData(currentPageIndex);
                break;
            // Opens the unit popup. The option rows are built once from unitList, and until that
            // list arrives only a toast is shown.
            case R.id.address_area:
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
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

                // An empty option list is not passed to the popup, but the popup is still shown.
                if (name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressArea, "选择单位");
                break;
            // The village popup needs a chosen town. With townCode empty, only the colours change.
            case R.id.address_humilt:
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (townCode == null || "".equals(townCode)) return;
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                List<LimitBean> name_3_list = new ArrayList<>();
                // Rebuilt on each open from the remembered town's villages, so the rows follow the
                // last town chosen.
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
                // All three popups are anchored under addressArea. Unlike the unit popup, the town
                // and village popups are not shown a second time while already showing.
                if (!messageAddressLimitPopupWindow.isShowing())
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
                break;

            // Opens the town popup. The rows are built once from twonList, and until that list
            // arrives only a toast is shown.
            case R.id.address_street:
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
                if (!messageAddressLimitPopupWindow.isShowing())
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressStreet, "选择乡镇");
                break;
            // Asks the countdown to send on its next tick. isMessageSend is read and cleared by
            // the tick.
            case R.id.reply_timer:
                isMessageSend = true;
                break;
            // Opens the at-people popup with the latest people list. A pick arrives as
            // SuggestMessageAtPeopleEvent.
            case R.id.reply_people_dialog_iv:
            case R.id.reply_title:
                if (suggestMessageAtPeople_pw == null) {
                    suggestMessageAtPeople_pw = new SuggestMessageAtPeople_PW(getContext());

                }
                suggestMessageAtPeople_pw.setData(peopleList);
                suggestMessageAtPeople_pw.showAtLocation(view, Gravity.TOP, 0, 0);
                break;
            // Sends the trimmed field text as a type "1" reply. Blank input is ignored.
            case R.id.emoji_send:
                String trim = emjioEt.getText().toString().trim();
                if (trim.length() > 0) {
                    messageCheckMode("1", null, trim, "", 0);
                }

                break;
            // Closes the keyboard and both panels, then shows the quick reply popup 200 ms later
            // with the current quickList.
            case R.id.fast_reply:
                KeyboardUtils.hideKeyboard(emjioEt);
                hideEmojiPanel(false);
                emojiLl.setVisibility(View.GONE);
                photoRl.setVisibility(View.GONE);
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
            // Opens the gallery for at most 4 compressed images. The result comes back to
            // onActivityResult under request code 188.
            case R.id.selected_photo:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .compress(true)
                        .forResult(188);
                break;
            // Opens the camera under the same request code 188, so the photo is handled like a
            // gallery pick.
            case R.id.start_cacmer:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(188);
                break;
            // Toggles the emoji panel. A second press hides it and brings the keyboard back. A
            // first press switches the composer back from voice to text and opens the panel at
            // keyboard height.
            case R.id.message_emjio:
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                }
                if (isEmogiShow) {
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                    hideEmojiPanel(true);
                    isEmogiShow = false;
                    return;
                }
                isEmogiShow = true;
                if (emjioEt.getVisibility() == View.GONE)
                    emjioEt.setVisibility(View.VISIBLE);
                recordAudio.setImageResource(R.mipmap.icon_message_audio);
                messageEmjio.setImageResource(R.mipmap.icon_keyboard);
                recordAudioTv.setVisibility(View.GONE);

                showEmojiPanel();
                break;

            // Toggles between voice and text input. If the hold-to-record label is showing, the
            // composer goes back to text with the keyboard. Otherwise voice mode starts.
            case R.id.record_audio:
                if (recordAudioTv.getVisibility() == View.VISIBLE) {
                    recordAudioTv.setVisibility(View.GONE);
                    emjioEt.setVisibility(View.VISIBLE);
                    if (emojiLl.getVisibility() == View.VISIBLE) {
                        emojiLl.setVisibility(View.GONE);
                    }
                    KeyboardUtils.showKeyboard(emjioEt);
                    recordAudio.setImageResource(R.mipmap.icon_message_audio);
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                    isEmogiShow = true;
                    return;
                }
                initAudioRecordSet();
                break;
            // Cancels the pending reply. It stops the countdown, hides the preview and removes the
            // local copy messageReply added. The removal assumes the copy is still the last entry
            // of its list: the item's pl_list for mode 1, or the nested list for mode 2.
            case R.id.cancel_message_tv:
                if (sendTimer != null) {
                    sendTimer.cancel();
                    sendTimer = null;
                    cancelMessageRl.setVisibility(View.GONE);
                    if (!isSending) {
                        // An at-people reply adds no local copy, so there is nothing to remove.
                    } else if (mode == 1) {
                        // Removes from the item recorded at insert time, not from the current
                        // target, since the target may have changed since then.
                        if(itemDataBeanList.size()>0) {
                            itemDataBeanList.get(isAddDataPosition).getPl_list().remove(itemDataBeanList.get(isAddDataPosition).getPl_list().size() - 1);
                            bigRoomFirstGradleAdapter.setData(itemDataBeanList);
                        }
                    } else {
                        List<MessagePLBean> list = itemDataBeanList.get(handAddDataPosition).getPl_list().get(plPositionBean).getList();
                        list.remove(list.size() - 1);
                        bigRoomFirstGradleAdapter.setData(itemDataBeanList);
                    }
                }
                // Any preview playback is stopped along with the cancel.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                        animationDrawable = null;
                    }
                }
                isSending = false;
                break;
        }
    }

    /**
     * Passes grid emoji input to the helper, which writes it into the composer field.
     */
    @Override
    public void expressionClick(String expression) {
//表情输入调用
        ExpressionShowFragment.input(emjioEt, expression);
    }

    @Override
    public void expressionDeleteClick(View v) {
        ExpressionShowFragment.delete(emjioEt);
    }

    /**
     * Makes the root view focusable so it receives key events. On the release of Back, it closes
     * the emoji panel first, or else the photo panel, and consumes the key. Otherwise it returns
     * false so the activity handles Back.
     */
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (emojiLl.getVisibility() == View.VISIBLE) {
                        messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                        emojiLl.setVisibility(View.GONE);
                        EventBus.getDefault().post(new ViewPagerIsScrollEvent(true));
                        return true;
                    } else if (photoRl.getVisibility() == View.VISIBLE) {
                        photoRl.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Player for the preview audio. It is released and set to null whenever playback stops, so a
     * non-null value means a player was created for the current clip.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Toggles preview playback. If playing, it stops, releases the player and resets the icon.
     * Otherwise it creates a player for replyAudio, prepares it asynchronously, and starts
     * playback and the animation once prepared. On completion the player is released.
     */
    private void audioset() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable = null;
            }
            GlideApp.with(getContext()).load(R.drawable.icon_conversation_audio_3).into(playAudioAnnimor);
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                // setDataSource or prepareAsync failing with IOException is only logged. The
                // listeners below are still attached to the player.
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
                // Announces that preview audio has started, through TravelMediaPlayEvent.
                EventBus.getDefault().post(new TravelMediaPlayEvent());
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
        // When the clip ends, the icon is reset and the player released. The animation is stopped
        // but kept, so its drawable is reused.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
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
     * Puts the composer into voice mode: panels and field hidden, record label shown, keyboard
     * closed. The recorder and its listener are created on first use. recordAudioSet runs on every
     * call.
     */
    private void initAudioRecordSet() {
        emojiLl.setVisibility(View.GONE);
        photoRl.setVisibility(View.GONE);
        emjioEt.setVisibility(View.GONE);
        recordAudioTv.setVisibility(View.VISIBLE);
        recordAudio.setImageResource(R.mipmap.icon_keyboard);
        messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
        KeyboardUtils.hideKeyboard(emjioEt);
        isEmogiShow = false;
        if (myAudioRecordUtil == null) {
            myAudioRecordUtil = new MyAudioRecordUtil(getContext(), recordAudioTv, getActivity());
            if (audioRecordListener == null) {
                audioRecordListener = new AudioRecordListener() {
                    @Override
                    public void audioRecordListener(String audio, long timeL) {
                        // Recordings are sent as type "3" with the file path and duration. The
                        // duration is divided by 1000 later, so it is in milliseconds.
                        messageCheckMode("3", null, "", audio, timeL);
                    }
                };
            }
            myAudioRecordUtil.setRecordListener(audioRecordListener);
        }
        myAudioRecordUtil.recordAudioSet();
    }

    /**
     * Whether the emoji panel counts as open. The emoji button, hideEmojiPanel and the field's tap
     * handler read or change it.
     */
    private boolean isEmogiShow;

    /**
     * Routes one reply. Callers pass type "1" for text, "2" for images and "3" for voice. A
     * recipient must be chosen first. The temporary-conversation box sends at once over IM.
     * At-people mode previews and counts down to AtMessageSend, and any other case goes to
     * messageReply.
     */
    private void messageCheckMode(String type, List<String> data, String content, String audio, long timeL) {
        if (acceptName.getText().toString().isEmpty()) {
            MyToast.show("请选择回复人");
            return;
        }
        if (tmpConversation.isChecked()) {
            tmpConversitionSet(type, data, content, audio, timeL);
            return;
        }

        if (isAtPeopleMode) {
            // In at-people mode without a chosen person, the reply is dropped without a message.
            if (messageAtPeople == null) return;
            replyName.setText("回复 " + messageAtPeople.getName());
            // If the preview is already on screen, the pending reply is sent at once, and the new
            // one starts its own countdown.
            if (cancelMessageRl.getVisibility() == View.VISIBLE && sendTimer != null) {
                pendingSend.run();
            }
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
            if (data != null && data.size() > 0) {
                messageContentTv.setVisibility(View.VISIBLE);
                messageContentTv.setText("图片");
            }
            // Ticks start at once and repeat every 1000 ms on the timer thread, and each tick runs
            // on the UI thread. The label shows "09", "08" down to "01". The ninth tick, about 8 s
            // after start, brings the count to 0 and sends.
            if (sendTimer == null) {
                sendTimer = new Timer();
                pendingSend = new Runnable() {
                    @Override
                    public void run() {
                        AtMessageSend(type, data, content, audio, timeL);
                    }
                };
                // A one-element array, so the tick code can decrement a value captured by the
                // anonymous class.
                final int[] count = {9};
                sendTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                replyTimer.setText("0" + count[0]--);
                                if (count[0] == 0 || isMessageSend) {
                                    isMessageSend = false;
                                    AtMessageSend(type, data, content, audio, timeL);
                                    cancelMessageRl.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }, 0, 1000);
            }
        } else {
            messageReply(type, data, content, audio, timeL);
        }
    }

    /**
     * Sends the reply as a Rong IM private message to BaseApplication.userid. Each IM success then
     * calls tmpConversitionRequest to register the conversation with the server, and each failure
     * dismisses the dialog and toasts. The type string selects text, image or voice, with voice as
     * the fallback for any other value.
     */
    private void tmpConversitionSet(String type, List<String> data, String content, String audio, long timeL) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!getActivity().isFinishing() && !getActivity().isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        boolean[] sendMessageSuccess = {false};
        if ("1".equals(type)) {//文字
            TextMessage myTextMessage = TextMessage.obtain(content);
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
                    MyToast.show("临时会话发起失败");
                    // After a failed text or voice send, BaseApplication checks the IM connection.
                    BaseApplication.checkRongIMConnect();
                }
            });

        } else if ("2".equals(type)) {//图片
            // Each image is its own IM message, and every success makes its own server request.
            // Three images can therefore lead to three startTmpConversition calls.
            for (int i = 0; i < data.size(); i++) {
                ImageMessage obtain = ImageMessage.obtain(Uri.fromFile(new File(data.get(i))), Uri.fromFile(new File(data.get(i))), false);
                RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, BaseApplication.userid, obtain, null, null, new RongIMClient.SendImageMessageCallback() {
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
            // The voice duration is whole seconds, so 4500 ms is sent as 4.
            VoiceMessage vocMsg = VoiceMessage.obtain(Uri.fromFile(new File(audio)), (int) (timeL / 1000));
            Message message = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, vocMsg);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {
                    Log.e("Test", "onProgress");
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
                    Log.e("Test", "onError");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    MyToast.show("临时会话发起失败");
                    BaseApplication.checkRongIMConnect();
                }
            });
        }

    }

    /**
     * Registers the temporary conversation between the logged-in user and pid, the current
     * target's id. Both outcomes dismiss the loading dialog and show a toast.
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

    /**
     * Sends a normal reply after a countdown. It shows the preview, adds a local copy at once so
     * the reply shows in the list, and starts the countdown that calls finalSendMessage. A pending
     * reply that is still previewing is sent first.
     */
    private void messageReply(String type, List<String> data, String content, String audio, long timeL) {
        isSending = true;
        replyAudio = audio;
        KeyboardUtils.hideKeyboard(emjioEt);
        // Same rule for normal replies: with the preview already showing, the pending reply is
        // sent at once, and the new one starts its own countdown.
        if (cancelMessageRl.getVisibility() == View.VISIBLE && sendTimer != null) {
            pendingSend.run();
            // Set to true again because the early send through finalSendMessage has just cleared
            // it.
            isSending = true;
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

        // The local copy has no server id. For mode 1, finalSendMessage later writes the id
        // returned by the upload.
        MessagePLBean messagePLBean = new MessagePLBean();
        messagePLBean.setUid(BaseApplication.getLoginBean().getUid());
        messagePLBean.setPid(pid);
        messagePLBean.setXid(xid);
        messagePLBean.setPraise(0);
        messagePLBean.setIs_praise(0);
        // Stored in seconds, so 1700000000123 ms becomes "1700000000". The audio length below is
        // in seconds too.
        messagePLBean.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        messagePLBean.setTypes(type);
        messagePLBean.setAudio(audio);
        messagePLBean.setAudio_leng(String.valueOf(timeL / 1000));
        messagePLBean.setContent(content);
        if (data != null) {
            messagePLBean.setImages_list(data);
        }
        messagePLBean.setUser_name(BaseApplication.getLoginBean().getNickname());
        messagePLBean.setP_name(dialogReplyName);
        // Mode 2 appends to the nested list of reply plPositionBean in the target item. That list
        // must exist, and the cancel button removes its last entry.
        if (mode == 2) {
            List<MessagePLBean> list = itemDataBeanList.get(handAddDataPosition).getPl_list().get(plPositionBean).getList();
            list.add(messagePLBean);
            itemDataBeanList.get(handAddDataPosition).getPl_list().get(plPositionBean).setList(list);
            bigRoomFirstGradleAdapter.setData(itemDataBeanList);
        } else if (mode == 1) {
            // Mode 1 appends to the target item's pl_list and records the item index for the
            // cancel button.
            if(itemDataBeanList.size()>0) {
                itemDataBeanList.get(handAddDataPosition).getPl_list().add(messagePLBean);
                isAddDataPosition = handAddDataPosition;
                bigRoomFirstGradleAdapter.setData(itemDataBeanList);
            }
        }

        // Counts down and sends the reply unless it is cancelled first
        if (sendTimer == null) {
            sendTimer = new Timer();
            pendingSend = new Runnable() {
                @Override
                public void run() {
                    finalSendMessage(type, data, content, audio);
                }
            };
            // Same countdown as the at-people path: nine ticks one second apart, sending when the
            // count reaches 0 or reply_timer is tapped.
            final int[] count = {9};
            sendTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            replyTimer.setText("0" + count[0]--);
                            if (count[0] == 0 || isMessageSend) {
                                isMessageSend = false;
                                finalSendMessage(type, data, content, audio);
                                cancelMessageRl.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * This is reached from the countdown tick or when a pending reply is sent early, so sendTimer
     * is non-null here and is stopped before the upload.
     */
    private void AtMessageSend(String type, List<String> data, String content, String audio, long timeL) {
        sendTimer.cancel();
        sendTimer = null;
        if (!getActivity().isFinishing() && !getActivity().isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        // The upload runs on a new thread with a blocking call. Its result is shown back on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        File file = new File(data.get(i));
                        // Image parts are named by index, so two images go out as file0 and file1.
                        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }
                // pid and team_id come from the chosen person, not from the list target fields the
                // other send paths use.
                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", messageAtPeople.getUid())
                        .addFormDataPart("team_id", messageAtPeople.getTid())
                        .addFormDataPart("types", type)
                        .addFormDataPart("content", content);
                RequestBody requestBody = builder.build();
                Request request = new Request.Builder().url(ServerSetting.url("https://backend.example/v1/AddTop")).post(requestBody).build();
                try {
                    // execute() blocks this worker thread until the response arrives or an
                    // exception is thrown. The catch below handles the exception.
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
     * Uploads a normal reply. It stops the countdown and preview playback, shows the loading
     * dialog and clears isSending, then posts a multipart form on a worker thread. For mode 1 it
     * writes the returned id into the local copy. The quick reply flag is reset on every outcome.
     */
    private void finalSendMessage(String type, List<String> data, String content, String audio) {
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable = null;
            }
        }
        if (!getActivity().isFinishing() && !getActivity().isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        isSending = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        File file = new File(data.get(i));
                        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }
                // The lx field lists the chosen modes. It is "1" for a temporary conversation.
                // Otherwise it holds "2" for open, "3" for broadcast, "2,3" for both, or an empty
                // string when neither box is checked.
                StringBuilder sb = new StringBuilder("");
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
                // A null plID is sent as "0", the same value used for top-level replies.
                if (plID == null) plID = "0";
                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", pid)
                        .addFormDataPart("xid", xid)
                        .addFormDataPart("pl_id", plID)
                        .addFormDataPart("types", type)
                        .addFormDataPart("lx", sb.toString())
                        .addFormDataPart("is_people", "0")
                        .addFormDataPart("content", content)
                        .addFormDataPart("phone", "1")
                        .addFormDataPart("is_quick", isFastReply);
                RequestBody requestBody = builder.build();
                Request request = new Request.Builder().url(ServerSetting.url("https://backend.example/v1/AddPingLun")).post(requestBody).build();
                try {
                    Response response = mOkHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The response body is parsed into JsonBean, and its data field holds the
                        // new reply's id.
                        JsonBean jsonBean = gson.fromJson(response.body().charStream(), JsonBean.class);
                        // Only mode 1 copies get their id, and the copy is assumed to still be the
                        // last entry of the target item's pl_list.
                        if (mode == 1) {//添加数据
                            List<MessagePLBean> pl_list = itemDataBeanList.get(handAddDataPosition).getPl_list();
                            pl_list.get(pl_list.size() - 1).setId(jsonBean.data);
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emjioEt.setText("");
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
     * The keyboard's send action sends the trimmed text the same way as the send button. Returning
     * false lets the default action handling run as well.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String trim = emjioEt.getText().toString().trim();
            if (trim.length() > 0) {
                messageCheckMode("1", null, trim, "", 0);
            }
        }
        return false;
    }

    /**
     * Tells the adapter to update its second-level audio playback.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BigRoomSecondPlayaudioEvent event) {
        if (!isShowFragment) {
            return;
        }

        bigRoomFirstGradleAdapter.setSecondPlayAudio();
    }


    /**
     * Dialog listing a reply's second-level entries. It is created on the first use and reused
     * after that.
     */
    private OpenPLDialog_1 openPLDialog_1;
    /**
     * Latest type 2 second-level request, cancelled in onDestroyView. The dialog handler below
     * uses a local variable of the same name, which this field does not track.
     */
    private Call<BaseBean<List<MessagePLBean>>> secondPL;

    /**
     * Fetches the second-level replies of event.id and shows them in the reusable dialog. The
     * dialog is shown before its data is set. A failed request only dismisses the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PLDiaologShowClickEvent event) {
        if (!isShowFragment) {
            return;
        }
        Log.e("onBindViewHolder", "event.id = " + event.id);
        if (!getActivity().isFinishing() && !getActivity().isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        Call<BaseBean<List<MessagePLBean>>> secondPL = Service.getApiManager().getSecondPL(event.id, BaseApplication.getLoginBean().getUid());
        secondPL.enqueue(new CBImpl<BaseBean<List<MessagePLBean>>>() {
            @Override
            protected void success(BaseBean<List<MessagePLBean>> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listBaseBean.isSuccess()) {
                    if (openPLDialog_1 == null) {
                        openPLDialog_1 = new OpenPLDialog_1(getContext());
                    }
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
     * Index of the tapped reply inside the target item's pl_list. Both the type 2 tap and
     * PLPositionEvent set it.
     */
    private int plPositionBean;

    /**
     * Runs even while the page is hidden, unlike the other handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PLPositionEvent event) {
        plPositionBean = event.childPosition;
    }

    /**
     * Records a reply target sent by the adapter. It matches funcationSuggestReplyEvent: the same
     * 200 ms debounce, leaving at-people mode, and setting the IM target to the item's uid.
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
        plID = event.plID;
        dialogReplyName = event.replyName;
        mode = event.mode;
        Log.e("TestMessageAdd", " 2 mode = " + mode + " event.replyName = " + event.replyName);
        handAddDataPosition = event.itemPosition;
        BaseApplication.userid = itemDataBeanList.get(event.itemPosition).getUid();
        acceptName.setText("回复 " + event.replyName);
    }

    /**
     * Enters at-people mode with the chosen person. Their name goes into replyTitle, while
     * acceptName keeps its earlier text, which messageCheckMode requires to be non-empty.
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
        messageAtPeople = peopleList.get(event.index);
        replyTitle.setText(messageAtPeople.getName());
    }

    /**
     * pl_id form field. It is "0" for top-level replies, the reply's own id for mode 2, and empty
     * until a target is chosen.
     */
    String plID = "";

    /**
     * Switches the composer to text input with the keyboard, then sets the header by permission
     * value like funcationSuggestReplyGradleEvent. Here the rows are set without checking their
     * current visibility, and the title colour is set too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestReplyGradleEvent event) {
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

        if (event.is_qx == 1) {
            acceptName.setTextColor(getResources().getColor(R.color.mainBackground));
            replyTitle.setTextColor(getResources().getColor(R.color.font_color_tmp));
            replyLowerGradle.setVisibility(View.GONE);
            boradModeLl.setVisibility(View.VISIBLE);
        } else if (event.is_qx == 0) {
            boradModeLl.setVisibility(View.GONE);
            acceptName.setTextColor(getResources().getColor(R.color.mainBackground));
            replyTitle.setTextColor(getResources().getColor(R.color.font_color_tmp));
            replyLowerGradle.setVisibility(View.VISIBLE);
            replyTitle.setText(title);
        }
    }

    /**
     * Read once on the first inflation. BgViewEvent subtracts it when positioning the overlay.
     */
    private int statusBarHeight;


    /**
     * Remembers the item a later MessageForwardEvent will forward.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ForwardDataEvent event) {
        if (!isShowFragment) {
            return;
        }
        messageSuggestItemDataBean = event.messageSuggestItemDataBean;
    }

    /**
     * Forwards the stored item to event.pid in two ways at once: a server forward call, whose
     * result shows the toast, and a custom IM message built from the stored item. A failed IM send
     * only logs and checks the IM connection.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageForwardEvent event) {
        if (!isShowFragment) {
            return;
        }
        // Changing the IM target here also changes where a later temporary-conversation reply
        // goes, until the next reply-target selection.
        BaseApplication.userid = event.pid;

        if (!getActivity().isFinishing() && !getActivity().isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        bigRoomFirstGradleAdapter.closedMessageForwardDialog();
        Call<BaseBean<String>> call = Service.getApiManager().messageForward(event.xid, event.pid, BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (stringBaseBean.isSuccess()) {
                    MyToast.show("转发成功");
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
        // Copies the stored item's fields into the bean carried by the custom IM message.
        ForwardMessageBean forwardMessageBean = new ForwardMessageBean();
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

    /**
     * Cancels the three stored requests and both timers, so no poll, list update or pending
     * countdown send runs after the view is gone. A reply still counting down is dropped, not
     * sent. The view itself is kept for reuse by onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (secondPL != null) {
            secondPL.cancel();
        }
        if (baseBeanCall != null) {
            baseBeanCall.cancel();
        }
        if (call != null) {
            call.cancel();
        }
        // Removes queued handler messages whose what value is 0.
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
        // Unregistered here and registered again in onCreateView, because the fragment can outlive
        // its view.
        EventBus.getDefault().unregister(this);
        // After unbinding, the bound view fields are null until the next onCreateView binds them
        // again.
        bind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TestRequestTime", "3 = " + System.currentTimeMillis());
    }

    /**
     * Page index of the second-level pager. It is reset to 0 whenever a new reply is tapped.
     */
    int nowPLRecyclerViewShowIndex = 0;


    /**
     * Handles the gallery and camera results, which share request code 188. The compressed paths
     * are collected and sent as one type "2" reply. A cancelled picker sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> image = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    image.add(selectList.get(i).getCompressPath());
                }
                if (image.size() > 0) {
                    messageCheckMode("2", image, "", "", 0);
                }

            }
        }
    }


    /**
     * ButterKnife binding from the latest onCreateView, released in onDestroyView.
     */
    Unbinder bind;

    /**
     * On a device with no saved keyboard height, opens the keyboard after 200 ms so that its
     * height can be measured and stored.
     */
    private void init() {
        if (getSoftKeyboardHeightLocalValue() == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(true);
                }
            }, 200);
        }
    }

    /**
     * Opens the emoji panel at keyboard height. If the keyboard is open, its height is measured
     * and the keyboard hidden. If it is closed, the measurement is 0 and the saved height is used
     * instead. The panel is sized and shown 100 ms later.
     */
    private void showEmojiPanel() {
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
            }
        }, 100);
    }

    /**
     * Only acts when the panel counts as open. It hides the panel, posts
     * ViewPagerIsScrollEvent(true), and can bring the keyboard back without measuring it again.
     */
    private void hideEmojiPanel(boolean showSoftKeyboard) {
        if (isEmogiShow) {
            emojiLl.setVisibility(View.GONE);
            EventBus.getDefault().post(new ViewPagerIsScrollEvent(true));
            if (showSoftKeyboard) {
                showSoftKeyboard(false);
            }
        }
    }

    /**
     * Focuses the field and opens the keyboard. When asked to save, it measures 200 ms later so
     * the keyboard has time to finish opening.
     */
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        emjioEt.requestFocus();
        KeyboardUtils.showKeyboard(emjioEt);
        if (saveSoftKeyboardHeight) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //键盘弹起后再去保存,键盘弹起需要时间,需延迟200ms
                    getSoftKeyboardHeight();
                }
            }, 200);

        }
    }

    /**
     * Measures the keyboard as the available screen height minus the visible window height minus
     * the status bar height. With 2200 available, a visible frame from 72 to 1328 (1256 high) and
     * a 72 px status bar, the result is 872. Any non-zero result is saved, and as a side effect
     * the overlay is hidden.
     */
    private int getSoftKeyboardHeight() {
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = r.bottom - r.top;
        int displayheight = ScreenUtils.getAvailableScreenHeight(getActivity());
        int softKeyboardHeight = displayheight - screenHeight - ScreenUtils.getStatusBarHeight(getActivity()); //计算键盘的高度
        Log.e("TAG-di", screenHeight + "");
        Log.e("TAG-av", displayheight + "");
        Log.e("TAG-so", softKeyboardHeight + "");
        if (softKeyboardHeight != 0) {
            PrefUtils.putInt(getContext(), BaseApplication.KEyBROAFCASTHEIGHT, softKeyboardHeight);
        }
        bg_view.setVisibility(View.GONE);
        return softKeyboardHeight;
    }

    /**
     * Returns the saved keyboard height, or 0 when none has been stored yet.
     */
    private int getSoftKeyboardHeightLocalValue() {
        int anInt = PrefUtils.getInt(getContext(), BaseApplication.KEyBROAFCASTHEIGHT, 0);
        return anInt;
    }

    /**
     * Gson fills these fields from the reply upload's JSON by name. Only data, the new reply's id,
     * is read.
     */
    static class JsonBean {
        String data;
        String msg;
        boolean status;
    }

}
