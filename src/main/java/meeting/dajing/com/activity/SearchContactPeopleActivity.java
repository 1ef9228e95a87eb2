/*
 * Searches contacts by name and opens a private conversation with a chosen contact. Views are
 * bound in onCreate, and the first onResume builds the list, its listeners and an address-limit
 * request while a loading dialog is shown. A keyboard search sends the trimmed text, the scope
 * flag and the unit, town and village codes, and a successful reply replaces the list. Tapping a
 * contact stores its id and name in BaseApplication, then chains two requests before
 * ConversationActivity opens. The shared loading dialog is dismissed when each request chain ends,
 * whether it succeeds or fails.
 */
package meeting.dajing.com.activity;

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

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.SearchContactAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ContactPeopleBean;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.MessageAddressLimitBean;
import meeting.dajing.com.bean.Message_TownBean;
import meeting.dajing.com.bean.Message_UnitBean;
import meeting.dajing.com.bean.Message_VallageBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.KeyboardUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SearchContactPeopleActivity extends BaseInitActivity{


    /**
     * One dialog is reused by every request; it is created lazily and shown only while the
     * activity is neither finishing nor destroyed.
     */
    private LoadingDialog loadingDialog;

    private LinearLayoutManager linearLayoutManager;

    private SearchContactAdapter searchContactAdapter;

    @BindView(R.id.search_speak_people_et)
    EditText searchSpeakPeopleEt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_chat_people)
    RelativeLayout searchChatPeople;
    @BindView(R.id.contact_recycler_view)
    RecyclerView contactRecyclerView;

    /**
     * Holds the results of the latest successful search; item positions from the adapter index
     * into it.
     */
    private List<ContactPeopleBean> contactPeopleBeanList;

    /**
     * These are filled from the address-limit reply.
     */
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    private List<Message_VallageBean> villageList;

    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;

    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;

    /**
     * All three codes are sent with every search and start as empty strings.
     */
    String unitCode = "";
    String  townCode = "";
    String villageCode = "";
    /**
     * Starts at 0 and is set to 1 before every search the shown code makes.
     */
    int isAllAddress = 0;
    /**
     * Holds the trimmed text from the last keyboard search, which is sent as the name query.
     */
    private String title;

    int townPosition;


    @BindView(R.id.back)
    SuperTextView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contanct);
        // Binding must happen here, before onResume uses the bound views.
        ButterKnife.bind(this);
        Log.e("StartTimeTest_2",String.valueOf(System.currentTimeMillis()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("StartTimeTest_3",String.valueOf(System.currentTimeMillis()));
        // The list is set up on the first resume only, so a return from a conversation keeps the
        // results. The dialog is shown only while the activity is alive.
        if (searchContactAdapter != null) {
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }
        // The listeners and the address-limit request are set up with it.
        linearLayoutManager = new LinearLayoutManager(this);
        contactRecyclerView.setLayoutManager(linearLayoutManager);
        searchContactAdapter = new SearchContactAdapter(this);
        contactRecyclerView.setAdapter(searchContactAdapter);
       initViewSet();
        Log.e("StartTimeTest_4",String.valueOf(System.currentTimeMillis()));
    }

    private void initViewSet() {
     searchSpeakPeopleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
             switch (actionId){
                 // Only the search action is handled; other actions return false so the default
                 // handling runs.
                 case  EditorInfo.IME_ACTION_SEARCH:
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
             ActivityUtil.closedActivity(SearchContactPeopleActivity.this);
         }
     });

     searchContactAdapter.setClickListener(new RecyclerViewItemClickListener() {
         @Override
         public void onItemCLick(View view, int position) {
             if (!isFinishing() && !isDestroyed()) {
                 if (loadingDialog==null){
                     loadingDialog = new LoadingDialog(SearchContactPeopleActivity.this);
                 }
                 loadingDialog.show();
             }
             // position indexes contactPeopleBeanList, the same list the adapter was filled from.
             final ContactPeopleBean contactPeopleBean = contactPeopleBeanList.get(position);
             // The contact's id and name are stored in application-wide fields before any request,
             // so they stay set even if the requests fail.
             BaseApplication.userid = contactPeopleBean.getUid();
            BaseApplication.messageTitle = contactPeopleBean.getName();
             // Opens a temporary conversation between the logged-in user and the contact; any
             // reply that reaches success starts the next request.
             Call<BaseBean<String>>  call = Service.getApiManager().startTmpConversition(BaseApplication.getLoginBean().getUid(),contactPeopleBean.getUid());
             call.enqueue(new CBImpl<BaseBean<String>>() {
                 @Override
                 protected void success(BaseBean<String> stringBaseBean) {
                     // Records the conversation with type 7; only after this succeeds is the type
                     // set to private and the conversation screen opened.
                     Call<BaseBean<String>> beanCall = Service.getApiManager().recordConversationType(BaseApplication.getLoginBean().getUid(),contactPeopleBean.getUid(),"",7);
                     beanCall.enqueue(new CBImpl<BaseBean<String>>() {
                         @Override
                         protected void success(BaseBean<String> stringBaseBean) {
                             loadingDialog.dismiss();
                             BaseApplication.conversationType = "private";
                             ActivityUtil.startActivity(SearchContactPeopleActivity.this,ConversationActivity.class);
                         }
                         @Override
                         protected void error(AppError error) {
                             super.error(error);
                             loadingDialog.dismiss();
                             MyToast.show("请检查网络是否连接");
                         }
                     });



                 }
                 @Override
                 protected void error(AppError error) {
                     super.error(error);
                     // A failure at either step dismisses the dialog, shows a network message and
                     // leaves the conversation screen unopened.
                     loadingDialog.dismiss();
                     MyToast.show("请检查网络是否连接");
                 }
             });
         }
     });

        // Requested with "0"; this reply also dismisses the dialog shown in onResume.
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                  loadingDialog.dismiss();
                // When the success flag is false, the unit and town lists keep their previous
                // values.
                if (messageAddressLimitBeanBaseBean.isSuccess()){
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
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }
        Log.e("TestSearch"," title = " + title + " isAllAddress = " + isAllAddress);
        // Sends the logged-in user id, the scope flag, the three area codes and the name.
        Call<BaseBean<List<ContactPeopleBean>>>  call =  Service.getApiManager().searchContactPeople(BaseApplication.getLoginBean().getUid(),isAllAddress,unitCode,townCode,villageCode,title);
        call.enqueue(new CBImpl<BaseBean<List<ContactPeopleBean>>>() {
            @Override
            protected void success(BaseBean<List<ContactPeopleBean>> listBaseBean) {
                loadingDialog.dismiss();
                // Only a reply with a success flag replaces the list; otherwise the earlier
                // results stay.
                if (listBaseBean.isSuccess()){
                    contactPeopleBeanList =  listBaseBean.getData();
                    searchContactAdapter.setData(contactPeopleBeanList);
                }
            }
            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请求错误");
                loadingDialog.dismiss();
            }
        });

    }



    /**
     * Runs on the main thread when a SuggestMessageLimitEvent is posted: it closes the limit popup
     * if one exists and repeats the search with the current title and codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        if (messageAddressLimitPopupWindow != null) {
            messageAddressLimitPopupWindow.dismiss();
        }
        isAllAddress = 1;
        initData();
    }


}
