/*
 * Searches contacts by keyword, with address filters, and opens a temporary conversation with the
 * contact the user taps. onCreate binds the views. The first onResume builds the list and its
 * adapter, wires the listeners, and fetches the unit and town lists. Every search goes through
 * initData, which sends isAllAddress, the three address codes and title to searchContactPeople and
 * shows the result. A search starts from the keyboard search action, the search icon, the "all"
 * button or a SuggestMessageLimitEvent. One loadingDialog is shared by all requests, and every
 * callback that ends a request dismisses it.
 */
package jalretec.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.SearchContactAdapter;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.ContactPeopleBean;
import jalretec.dajing.com.bean.LimitBean;
import jalretec.dajing.com.bean.MessageAddressLimitBean;
import jalretec.dajing.com.bean.Message_TownBean;
import jalretec.dajing.com.bean.Message_UnitBean;
import jalretec.dajing.com.bean.Message_VallageBean;
import jalretec.dajing.com.bean.RecyclerViewItemClickListener;
import jalretec.dajing.com.bean.SuggestMessageLimitEvent;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.KeyboardUtils;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MessageAddressLimitPopupWindow;

public class SearchContactPeopleActivity extends BaseInitActivity {


    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_speak_people_et)
    EditText searchSpeakPeopleEt;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.search_chat_people)
    RelativeLayout searchChatPeople;
    @BindView(R.id.address_all)
    SuperTextView addressAll;
    @BindView(R.id.address_area)
    SuperTextView addressArea;
    @BindView(R.id.address_street)
    SuperTextView addressStreet;
    @BindView(R.id.address_humilt)
    SuperTextView addressHumilt;
    @BindView(R.id.contact_recycler_view)
    RecyclerView contactRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private SearchContactAdapter searchContactAdapter;
    private List<ContactPeopleBean> contactPeopleBeanList;
    private LoadingDialog loadingDialog;
    private String title;
    /**
     * These three codes are sent unchanged in each search. The address_all button resets all three
     * to empty strings.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * Set to 0 by address_all and to 1 by a keyword search or a limit event. It is sent as the
     * second search argument.
     */
    int isAllAddress = 0;
    int townPosition;
    /**
     * unitList and twonList are filled only by a successful address-limit response. They stay null
     * until then.
     */
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    private List<LimitBean> name_1_list, name_2_list;
    private List<Message_VallageBean> villageList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contanct);
        // Binding must come after setContentView because it looks up ids in the content view just
        // set.
        ButterKnife.bind(this);
        // Logs the time in milliseconds under tags 2, 3 and 4 so the gaps between onCreate and the
        // steps in onResume can be compared.
        Log.e("StartTimeTest_2", System.currentTimeMillis() + "");
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("StartTimeTest_3", System.currentTimeMillis() + "");
        // The list is set up on the first resume only, so a return from a conversation keeps the
        // results. The dialog stays up until the address-limit fetch ends.
        if (searchContactAdapter != null) {
            return;
        }
        // initData and the row-click handler both use this dialog, so they depend on this first
        // onResume having run.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        linearLayoutManager = new LinearLayoutManager(this);
        contactRecyclerView.setLayoutManager(linearLayoutManager);
        searchContactAdapter = new SearchContactAdapter(this);
        contactRecyclerView.setAdapter(searchContactAdapter);
        initViewSet();
        Log.e("StartTimeTest_4", System.currentTimeMillis() + "");
    }

    private void initViewSet() {
        // Returning true consumes the search action. Other editor actions return false so their
        // default handling still runs.
        searchSpeakPeopleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the keyword, and isAllAddress is set to 1 before
                    // the search is sent.
                    title = v.getText().toString().trim();
                    isAllAddress = 1;
                    initData();
                    KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                    return true;
                }
                return false;
            }
        });
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // The back arrow closes the screen through ActivityUtil.
                ActivityUtil.closedActivity(SearchContactPeopleActivity.this);
            }
        });
        searchContactAdapter.setClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                loadingDialog.show();
                // The position indexes contactPeopleBeanList, the same list last given to the
                // adapter, so row and data stay matched.
                final ContactPeopleBean contactPeopleBean = contactPeopleBeanList.get(position);
                // These static fields are set before any request, so they hold the tapped contact
                // even if both requests later fail.
                BaseApplication.userid = contactPeopleBean.getUid();
                BaseApplication.messageTitle = contactPeopleBean.getName();
                Call<BaseBean<String>> call = Service.getApiManager().startTmpConversition(BaseApplication.getLoginBean().getUid(), contactPeopleBean.getUid());
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        // Nested inside the first success, so the conversation type is recorded
                        // only after the temporary conversation has started.
                        Call<BaseBean<String>> beanCall = Service.getApiManager().recordConversationType(BaseApplication.getLoginBean().getUid(), contactPeopleBean.getUid(), "", 7);
                        beanCall.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> stringBaseBean) {
                                loadingDialog.dismiss();
                                // ConversationActivity opens only after both requests succeed. Any
                                // error dismisses the dialog and shows a network tip instead.
                                ActivityUtil.startActivity(SearchContactPeopleActivity.this, ConversationActivity.class);
                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                loadingDialog.dismiss();
                                ActivityUtil.tip(SearchContactPeopleActivity.this, "请检查网络是否连接");
                            }
                        });

                    }

                    @Override
                    protected void error(AppError error) {
                        // The base error handling runs first, then the dialog is dismissed so the
                        // screen is usable again.
                        super.error(error);
                        loadingDialog.dismiss();
                        ActivityUtil.tip(SearchContactPeopleActivity.this, "请检查网络是否连接");

                    }
                });
            }
        });
        // This fetch ends the loading dialog shown in onResume, whether it succeeds or fails.
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                loadingDialog.dismiss();
                // On an unsuccessful response the lists keep their previous values.
                if (messageAddressLimitBeanBaseBean.isSuccess()) {
                    MessageAddressLimitBean data = messageAddressLimitBeanBaseBean.getData();
                    unitList = data.getUnit();
                    twonList = data.getTwo();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    private void initData() {
        // The check avoids calling show again when the dialog is already up, for example right
        // after a row tap.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        // After a search for "abc" followed by a tap on address_all, this call sends isAllAddress
        // 0, three empty codes and title "abc". The text box is cleared but title is not.
        Call<BaseBean<List<ContactPeopleBean>>> call = Service.getApiManager().searchContactPeople(BaseApplication.getLoginBean().getUid(), isAllAddress, unitCode, townCode, villageCode, title);
        call.enqueue(new CBImpl<BaseBean<List<ContactPeopleBean>>>() {
            @Override
            protected void success(BaseBean<List<ContactPeopleBean>> listBaseBean) {
                loadingDialog.dismiss();
                if (listBaseBean.isSuccess()) {
                    // The stored list is replaced along with the adapter's data, so later row taps
                    // index the new results.
                    contactPeopleBeanList = listBaseBean.getData();
                    searchContactAdapter.setData(contactPeopleBeanList);
                }
            }

            @Override
            protected void error(AppError error) {
                // On error the previous results stay on screen.
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        if (messageAddressLimitPopupWindow != null) {
            messageAddressLimitPopupWindow.dismiss();
        }
        isAllAddress = 1;
        initData();
    }


    @OnClick({R.id.address_all, R.id.address_area, R.id.address_humilt, R.id.address_street, R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_all:
                // Clears every address code and the text box, then searches with isAllAddress 0.
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                searchSpeakPeopleEt.setText("");
                initData();
                break;
            case R.id.search_iv:
                // Same steps as the keyboard search action, except the keyboard is hidden before
                // the request is sent.
                title = searchSpeakPeopleEt.getText().toString().trim();
                isAllAddress = 1;
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                initData();
                break;
        }
    }
}
