/*
 * Lets the user pick one main person and a set of attendees from a server list, filtered by unit,
 * town, village and search text, and posts the choice over EventBus. Each onResume rebuilds the
 * adapter and calls initData, which runs getData and then fetches the unit and town lists the
 * pickers need. getData pre-marks rows from the locally saved ApplyPeopleSaveBean records. Picker
 * choices come back as SuggestMessageLimitEvent, set the filter code fields and reload. Row taps
 * come back as the two selection events and update mainPeopleID and applyPeopleIDList. The enter
 * button posts ApplyPeopleEnterEvent only when both of those are non-empty.
 */
package jalretec.dajing.com.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.ApplyPeopleListAdapter;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.ApplyPeopleDataBean;
import jalretec.dajing.com.bean.ApplyPeopleEnterEvent;
import jalretec.dajing.com.bean.ApplyPeopleSaveBean;
import jalretec.dajing.com.bean.ApplyPeopleSelectedEvent;
import jalretec.dajing.com.bean.InvitationSpeakPeopleSelectedEvent;
import jalretec.dajing.com.bean.LimitBean;
import jalretec.dajing.com.bean.MessageAddressLimitBean;
import jalretec.dajing.com.bean.Message_TownBean;
import jalretec.dajing.com.bean.Message_UnitBean;
import jalretec.dajing.com.bean.Message_VallageBean;
import jalretec.dajing.com.bean.SuggestMessageLimitEvent;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.KeyboardUtils;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MessageAddressLimitPopupWindow;

/**
 *    @desc:申请interface
 */

public class ApplyPeopleSetActivity extends BaseInitActivity {


    @BindView(R.id.pay_back)
    SuperTextView payBack;
    @BindView(R.id.address_all)
    SuperTextView addressAll;
    @BindView(R.id.address_area)
    SuperTextView addressArea;
    @BindView(R.id.address_street)
    SuperTextView addressStreet;
    @BindView(R.id.address_humilt)
    SuperTextView addressHumilt;
    @BindView(R.id.tmp)
    RelativeLayout tmp;
    @BindView(R.id.search_speak_people_et)
    EditText searchSpeakPeopleEt;
    @BindView(R.id.search_speak_people_iv)
    ImageView searchSpeakPeopleIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_selected_tv)
    SuperButton allSelectedTv;
    @BindView(R.id.no_all_selected_tv)
    SuperButton noAllSelectedTv;
    @BindView(R.id.enter_tv)
    SuperButton enterTv;
    @BindView(R.id.apply_people_name)
    TextView applyPeopleName;

    private ApplyPeopleListAdapter applyPeopleListAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Unit and town lists from getMessageAddressLimit; picker positions index straight into them,
     * so their order must match the name lists built from them.
     */
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    /**
     * Index into twonList of the last picked town, used to list that town's villages.
     */
    int townPosition;
    /**
     * Cached picker rows for units and towns, built once from unitList and twonList in the same
     * order.
     */
    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;
    private List<Message_VallageBean> villageList;
    /**
     * Filter codes sent with each list request; empty means no filter at that level, and picking a
     * town clears villageCode.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * Sent as a request parameter: 2 until the user acts, 0 after tapping the all button, and 1
     * after a picker choice or a keyboard search.
     */
    int isAllAddress = 2;
    private List<ApplyPeopleDataBean> data;
    /**
     * Comma-joined attendee ids; getData leaves a trailing comma, while the selection event
     * rebuilds it without one.
     */
    private String applyPeopleIDList = "";
    private String mainPeopleID = "";
    /**
     * Search text, null until the first search and passed to the request as is.
     */
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_people_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is created once and reused; getData relies on it being non-null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // Rebuilds the adapter before the reload so that getData's result goes into the adapter
        // now attached to the list.
        initViewSet();
        initData();

    }

    private void initData() {
        getData();
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                if (messageAddressLimitBeanBaseBean.isSuccess()) {
                    MessageAddressLimitBean data = messageAddressLimitBeanBaseBean.getData();
                    // The unit and town pickers loop over these lists; until this request has
                    // succeeded they do not open.
                    unitList = data.getUnit();
                    twonList = data.getTwo();
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Requests the filtered person list and marks rows from the saved local selection. The main
     * person is the uid of the last saved record with left selection. Attendees are the cids of
     * every saved record with right selection. For example, saved cids 7 and 9 give attendee
     * "7,9," and the list [7, 9]. In the response, a row whose uid equals the host is marked left,
     * and a row whose uid is in that list is marked right.
     */
    private void getData() {
        // On resume the dialog is already showing, so this matters only for reloads from search or
        // filters.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        List<ApplyPeopleSaveBean> applyPeopleSaveBeans = DataSupport.findAll(ApplyPeopleSaveBean.class);
        String hosts = "";
        StringBuilder attendee = new StringBuilder("");
        final List<String> appltPeopleUIdList = new ArrayList<>();
        for (int i = 0; i < applyPeopleSaveBeans.size(); i++) {
            ApplyPeopleSaveBean applyPeopleSaveBean = applyPeopleSaveBeans.get(i);
            if (applyPeopleSaveBean.getLeftSelected()) {
                hosts = applyPeopleSaveBean.getUid();
                mainPeopleID = applyPeopleSaveBean.getUid();
            }
            if (applyPeopleSaveBean.getRightSelected()) {
                attendee.append(applyPeopleSaveBean.getCid() + ",");
                appltPeopleUIdList.add(applyPeopleSaveBean.getCid());
            }

        }
        Call<BaseBean<List<ApplyPeopleDataBean>>> call = Service.getApiManager()
                .getApplyPeopleList(BaseApplication.getLoginBean().getUid(), isAllAddress, unitCode, townCode, villageCode, title, hosts, attendee.toString());
        // Copied into a final local so the anonymous callback can read it.
        final String finalHosts = hosts;
        // Set before the request returns, so enter can work from the saved selection even if the
        // request fails.
        applyPeopleIDList = attendee.toString();
        call.enqueue(new CBImpl<BaseBean<List<ApplyPeopleDataBean>>>() {
            @Override
            protected void success(BaseBean<List<ApplyPeopleDataBean>> listBaseBean) {
                // The dialog is dismissed before the success check, so it closes even when the
                // server reports failure.
                loadingDialog.dismiss();
                if (listBaseBean.isSuccess()) {
                    data = listBaseBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
                        if (applyPeopleDataBean.getUid().equals(finalHosts)) {
                            applyPeopleDataBean.setLeftSelected(true);
                        }
                        if (appltPeopleUIdList.contains(applyPeopleDataBean.getUid())) {
                            applyPeopleDataBean.setRightSelected(true);
                        }
                    }
                    // Shown rows and the data field are the same list objects, so later flag
                    // changes on data reach the adapter on the next setData.
                    applyPeopleListAdapter.setData(data);

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    private void initViewSet() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyPeopleListAdapter = new ApplyPeopleListAdapter(this);
        recyclerView.setAdapter(applyPeopleListAdapter);
        searchSpeakPeopleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; returning true consumes it,
                // and any other action falls through to the default.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = v.getText().toString().trim();
                    // The search icon handler sets title but leaves this flag unchanged.
                    isAllAddress = 1;
                    KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                    getData();
                    return true;
                }
                return false;
            }
        });
        payBack.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(ApplyPeopleSetActivity.this);
            }
        });
    }


    @SuppressLint("NewApi")
    @OnClick({R.id.address_all, R.id.address_area, R.id.address_humilt, R.id.address_street, R.id.enter_tv, R.id.all_selected_tv, R.id.no_all_selected_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_area:
                //单位
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));

                // The popup is created lazily and shared by all three pickers, which differ only
                // in the mode passed to setData.
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);
                }
                // Without the unit list the tap only recolours the tabs and opens nothing.
                if (unitList == null) {
                    break;
                }
                if (name_1_list == null) {
                    name_1_list = new ArrayList<>();
                    for (int i = 0; i < unitList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(unitList.get(i).getUnit());
                        limitBean.setSelected(false);
                        name_1_list.add(limitBean);
                    }
                }
                // An empty list skips setData, so the popup opens with whatever rows it held
                // before.
                if (name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                // Unlike the town and village pickers, this shows without checking isShowing.
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                if (Build.VERSION.SDK_INT >= 21) {
                    addressArea.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }
                break;
            case R.id.address_all:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                // Clears every filter code and resets the picker labels before reloading the
                // unfiltered list.
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                addressHumilt.setCenterString("选择村");
                addressArea.setCenterString("选择单位");
                addressStreet.setCenterString("选择乡镇");
                addressAll.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressArea.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.message_font_color));

                if (Build.VERSION.SDK_INT >= 21) {
                    addressArea.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressStreet.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressHumilt.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_selected));
                }
                getData();
                break;
            case R.id.address_street:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);

                }
                if (twonList == null) {
                    break;
                }
                if (name_2_list == null) {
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
                    // All three pickers drop down under the unit tab, so they appear in the same
                    // place.
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    addressStreet.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }
                break;
            case R.id.address_humilt:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                // A village can only be picked after a town has set townCode through a mode 2
                // event, so this returns with only the tab colours changed.
                if (townCode == null || "".equals(townCode)) {
                    return;
                }
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);
                }
                // Unlike units and towns, village rows are rebuilt on every tap because they
                // depend on the current town.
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
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    addressHumilt.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }
                break;
            case R.id.all_selected_tv:
                // Marks every row as an attendee; applyPeopleIDList is rebuilt from data only by
                // InvitationSpeakPeopleSelectedEvent.
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setRightSelected(true);
                    }
                    applyPeopleListAdapter.setData(data);
                    applyPeopleListAdapter.setAllSelected();
                }
                break;
            case R.id.no_all_selected_tv:
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        // Flips each row's attendee flag, so rows that were selected become
                        // unselected and the others become selected.
                        data.get(i).setRightSelected(!data.get(i).isRightSelected());
                    }
                    applyPeopleListAdapter.setData(data);
                    applyPeopleListAdapter.setAllNoSelected();
                }
                break;
            case R.id.enter_tv:
                // Both a main person and at least one attendee are required; otherwise the user
                // sees a tip and the screen stays open.
                if (mainPeopleID.length() <= 0 || applyPeopleIDList.length() <= 0) {
                    ActivityUtil.tip(this, "请先选择会议参与人");
                    return;
                }
                EventBus.getDefault().post(new ApplyPeopleEnterEvent(mainPeopleID, applyPeopleIDList));
                ActivityUtil.closedActivity(this);
                break;
        }
    }

    /**
     * Rebuilds applyPeopleIDList from the rows currently marked as attendees, joining their uids
     * with commas. For example, selected uids 11 and 12 give "11,12" once the trailing comma is
     * deleted. With no rows selected it clears the list and the name label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(InvitationSpeakPeopleSelectedEvent event) {
        if (data != null && data.size() > 0) {
            StringBuilder sB = new StringBuilder("");
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isRightSelected()) {
                    count++;
                    sB.append(data.get(i).getUid() + ",");
                }
            }
            if (count > 0) {
                sB.deleteCharAt(sB.length() - 1);
                applyPeopleIDList = sB.toString();
            } else {
                applyPeopleName.setText("");
                applyPeopleIDList = "";
            }
        }
    }

    /**
     * Takes the row at event.position in data as the main person and shows its name and unit
     * joined by "▪".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ApplyPeopleSelectedEvent event) {
        ApplyPeopleDataBean applyPeopleDataBean = data.get(event.position);
        mainPeopleID = applyPeopleDataBean.getUid();
        applyPeopleName.setText(String.valueOf(applyPeopleDataBean.getName() + "▪" + applyPeopleDataBean.getUnit()));
    }

    /**
     * Applies a picker choice. Mode 1 sets the unit, mode 2 sets the town and clears the village,
     * and mode 3 sets the village, with event.position indexing the list the popup was filled
     * from. For example, picking the second town gives position 1, so townCode comes from
     * twonList.get(1) and the next village picker lists that town's villages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            addressArea.setCenterString(message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            Message_TownBean message_townBean = twonList.get(event.position);
            addressStreet.setCenterString(message_townBean.getName());
            townCode = message_townBean.getCode();
            townPosition = event.position;
            addressHumilt.setCenterString("选择村");
            villageCode = "";
        } else if (event.mode == 3) {
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            addressHumilt.setCenterString(message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        // Reload after the selected filter codes are set
        getData();
    }

    @OnClick(R.id.search_speak_people_iv)
    public void onViewClicked() {
        title = searchSpeakPeopleEt.getText().toString().trim();
        KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
        getData();
    }
}
