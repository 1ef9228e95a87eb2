/*
 * Lets the user pick or write a short text for a spot, listing locally saved texts ahead of the
 * server's. initView shows the loading dialog, sets up the list and a 200-character limit on the
 * input, and wires the title bar. initData fetches the list, and queryLocalData merges the local
 * texts before the adapter receives it. A click event fills the input and records the position,
 * the original text and the local flag. Saving, by the right button or by the keep choice in the
 * dialog, posts these with the trimmed text in TravelMoreContentDataEvent and closes the screen.
 */
package meeting.dajing.com.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MoreContentAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.TravelMoreContentClickEvent;
import meeting.dajing.com.bean.TravelMoreContentDataEvent;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.bean.travelDataBean.TravelContentBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.CommomDialog;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class TravelMoreContentActivity extends BaseInitActivity {


    private SuperTextView STV_Title;

    private View mView;

    private RecyclerView travel_more_content_list;
    private TextView TV_Number;
    /**
     * Position from the last click event, -1 when the text was typed without picking an item.
     */
    int clickIndex = -1;
    private String soptID;

    private EditText ED_Content;


    /**
     * Local texts first, then server items; set only after a successful fetch.
     */
    private List<TravelServiceData.TravelItemData> contens;

    private MoreContentAdapter moreContentAdapter;
    private LoadingDialog loadingDialog;
    private SpotTravelBean travelBean;
    /**
     * Text of the clicked item before editing, sent back with the edited text; empty when nothing
     * was clicked.
     */
    String initContent = "";
    /**
     * Whether the clicked item came from the local database, passed through to the posted event.
     */
    boolean isLocal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_more_content);
        soptID = getIntent().getStringExtra("spotID");
        initView();
        initData();
    }

    private void initView() {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }


        TV_Number = findViewById(R.id.tv_input_writing_number);
        ED_Content = findViewById(R.id.ed_input_writing_number);
        STV_Title = findViewById(R.id.stv_plus_text);
        travel_more_content_list = findViewById(R.id.travel_more_content_list);
        moreContentAdapter = new MoreContentAdapter(TravelMoreContentActivity.this);
        travel_more_content_list.setLayoutManager(new LinearLayoutManager(TravelMoreContentActivity.this));
        travel_more_content_list.setAdapter(moreContentAdapter);
        // Installs the watcher that keeps the counter equal to the input length and cuts input
        // past 200 characters.
        showCharNumber(200);
        // The input is still empty at this point in onCreate, so the counter starts at 0.
        if (TextUtils.isEmpty(ED_Content.getText().toString())) {
            TV_Number.setText("0");
        } else {
            int ed_lenght = ED_Content.getText().length();
            int lenght = 100 - ed_lenght;
            TV_Number.setText(String.valueOf(lenght));
        }
        //点击事件
        STV_Title.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Leaving with non-blank text asks whether to keep it; blank text closes the
                // screen at once.
                String ed = ED_Content.getText().toString().trim();
                if (!ed.isEmpty()) {
                    Dialog(ed);
                } else {
                    ActivityUtil.closedActivity(TravelMoreContentActivity.this);
                }

            }
        }).setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                String ed = ED_Content.getText().toString().trim();
                // Blank text is not sent; a toast asks for input and the screen stays open.
                if (!ed.isEmpty()) {
                    EventBus.getDefault().post(new TravelMoreContentDataEvent(ed, clickIndex,initContent,isLocal));
                    ActivityUtil.closedActivity(TravelMoreContentActivity.this);
                } else {
                    Toast("您还未说出此刻的心情！");

                }
            }
        });
    }

    private void initData() {
        // Only the spot id is sent with this request.
        Call<BaseBean<List<TravelServiceData.TravelItemData>>> call = Service.getApiManager().getMoreContentList(soptID);
        call.enqueue(new CBImpl<BaseBean<List<TravelServiceData.TravelItemData>>>() {
            @Override
            protected void success(BaseBean<List<TravelServiceData.TravelItemData>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    contens = listBaseBean.getData();
                    // Merges the local texts before the adapter is given the list.
                    queryLocalData();
                    moreContentAdapter.setData(contens);
                    // The null check covers the case where the activity was finishing when
                    // initView ran, so no dialog was built.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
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
     * Loads the spot's saved record with its child lists and prepends each local text, stored in
     * the filename field and flagged local. Example: server [S(id c1)] with local t0(id c0) and
     * t1(id c1) gives [t0, S] after t0, then [t1, t0, S] after t1. The id c1 now matches twice, so
     * the last match, S, is removed, giving [t1, t0].
     */
    private void queryLocalData() {

        //查询本地数据
        List<SpotTravelBean> spotTravelBeans = DataSupport.where("spotID = ?", soptID).find(SpotTravelBean.class, true);

        if (spotTravelBeans.size() != 0) {
            travelBean = spotTravelBeans.get(0);
        }

        if (travelBean != null) {
            if (travelBean.getTravelContentBeanList() != null) {
                List<TravelContentBean> travelContentBeanList = travelBean.getTravelContentBeanList();

                for (int i = 0; i < travelContentBeanList.size(); i++) {
                    TravelServiceData.TravelItemData travelItemData = new TravelServiceData().new TravelItemData();
                    travelItemData.setFilename(travelContentBeanList.get(i).getContent());
                    travelItemData.setSelected(travelContentBeanList.get(i).getLevel() == 1);
                    travelItemData.setGradle(travelContentBeanList.get(i).getLevel() == 1 ? 1 : 0);
                    travelItemData.setContentID(travelContentBeanList.get(i).getContentID());
                    travelItemData.setLocal(true);
                    contens.add(0, travelItemData);



                    List<TravelServiceData.TravelItemData> indexList = new ArrayList<>();
                    int count = 0;
                    for (int k = 0; k < contens.size(); k++) {
                        // Items with a null contentID never match, so they are never removed here.
                        if (contens.get(k).getContentID() != null && contens.get(k).getContentID().equals(travelContentBeanList.get(i).getContentID())) {
                            indexList.add(contens.get(k));
                            count++;
                        }
                    }
                    // Runs only when a second match exists; the new local copy at the front stays.
                    if (count > 1) {
                        contens.remove(indexList.get(indexList.size() - 1));
                    }

                }


            }
        }
    }

    /**
     * Asks whether to keep unsaved text. Keeping posts the same event as the right button, and
     * declining closes without posting; either way the activity closes.
     */
    private void Dialog(String ed) {

        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    EventBus.getDefault().post(new TravelMoreContentDataEvent(ed, clickIndex,initContent,isLocal));
                    ActivityUtil.closedActivity(TravelMoreContentActivity.this);
                } else {
                    ActivityUtil.closedActivity(TravelMoreContentActivity.this);
                    dialog.dismiss();
                }
            }
        });
        commomDialog.show();
        // The prompt and the two button labels are set after show().
        commomDialog.setStr("还未保存，是否保留？", "不保留", "保留");
    }


    /**
     * 设置Edittext输入字符数
     * maxNumber 最大字符数
     */
    private void showCharNumber(final int maxNumber) {
        ED_Content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                temp = s;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            // temp is the same Editable, so its length is the new length. Over the limit, the
            // excess characters before the cursor are removed. Example: typing at 200 gives 201, and one
            // deletion brings it back to 200. The setText call re-enters this watcher, but at 200
            // or fewer it does nothing more.
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter shows the characters used, not the characters left.
                TV_Number.setText(String.valueOf(number));
                selectionStart = ED_Content.getSelectionStart();
                selectionEnd = ED_Content.getSelectionEnd();
                if (temp.length() > maxNumber) {
                    s.delete(selectionStart - (temp.length() - maxNumber), selectionEnd);
                    int tempSelection = selectionStart;
                    ED_Content.setText(s);
                    ED_Content.setSelection(tempSelection);

                    Toast("最多两百字");
                }
            }
        });

    }

    /**
     * Shows a long-duration toast for this screen's messages.
     */
    private void Toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelMoreContentClickEvent event) {
        // setText runs the watcher, so the counter updates and any text over 200 characters is
        // cut.
        ED_Content.setText(event.content);
        // Keeps the original text so the receiver can match the edited entry; the position and
        // local flag tell it where the entry came from.
        initContent = event.content;
        clickIndex = event.position;
        isLocal = event.isLocal;

    }

}
