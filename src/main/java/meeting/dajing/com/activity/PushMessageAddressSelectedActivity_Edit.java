package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageAddressFirstAdapter_Edit;
import meeting.dajing.com.adapter.MessageAddressSelectedAdapter2;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageAddressSelectedEvent;
import meeting.dajing.com.bean.MessageAddressSelectedPopEvent;
import meeting.dajing.com.bean.AddressSelectedNameEvent;
import meeting.dajing.com.bean.MeetingDialogAddressSelectedEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.AddressCodeUtil;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressSelectedPopupWindow;
import meeting.dajing.com.views.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * 会议的开放地址选择（MeetingSetAc、MeetingSetDialog、NewMeetingSetDialog 打开）。extras："pushmode"（推送对象，
 * "0" 全部、"1" 主城区、"2" 单人/自由选择）、"setMeetingMode"、"isSelected"（"1" 表示之前已选过，显示上次的选择）。
 * 区域树来自 getMessageAddressList，由 MessageAddressFirstAdapter_Edit 勾选；edit_message_ll 确定后发送
 * MeetingDialogAddressSelectedEvent（村、镇、区、景区编码与推送对象）和 AddressSelectedNameEvent（地址名称），
 * 并保存本次选择。
 */
public class PushMessageAddressSelectedActivity_Edit extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.serarch_address_et)
    EditText serarchAddressEt;
    @BindView(R.id.user_selected_rc1)
    MyRecyclerView userSelectedRc;
    @BindView(R.id.selected_address_view)
    LinearLayout selectedAddressView;
    @BindView(R.id.show_address_list_rc)
    RecyclerView showAddressListRc;
    @BindView(R.id.close_open_rc)
    LinearLayout close_open_rc;
    @BindView(R.id.enter_address_tv)
    TextView enterAddressTv;
    @BindView(R.id.selected_push_object_tv)
    TextView selectedPushObjectTv;
    @BindView(R.id.last_push_message_tv)
    TextView lastPushMessageTv;
    @BindView(R.id.cache_address_ll)
    LinearLayout cacheAddressLl;
    @BindView(R.id.edit_message_ll)
    LinearLayout editMessageLl;
    @BindView(R.id.delected_search_record)
    ImageView delectedSearchRecord;

    private MessageAddressFirstAdapter_Edit addressAdapter;
    private MessageAddressSelectedAdapter2 selectedAdapter;
    private MessageAddressBean messageAddressBean;
    private ArrayList<MessageAddressSelectedBean> selectedList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String pushMode = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_address_selected);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("pushmode") != null) {
            pushMode = getIntent().getStringExtra("pushmode");
        }
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });
        userSelectedRc.setLayoutManager(new GridLayoutManager(this, 3));
        selectedAdapter = new MessageAddressSelectedAdapter2(this);
        userSelectedRc.setAdapter(selectedAdapter);
        showAddressListRc.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new MessageAddressFirstAdapter_Edit(this);
        showAddressListRc.setAdapter(addressAdapter);
        setPushMode(pushMode);
        if ("1".equals(getIntent().getStringExtra("isSelected"))) {
            selectedList = new ArrayList<>(DataSupport.findAll(MessageAddressSelectedBean.class));
            selectedAdapter.setData(selectedList);
            enterAddressTv.setText("已选(" + selectedList.size() + ")");
        }
        serarchAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        loadingDialog = new LoadingDialog(this);
        initData();
    }

    private void initData() {
        loadingDialog.show();
        Call<BaseBean<MessageAddressBean>> call = Service.getApiManager().getMessageAddressList(BaseApplication.getLoginBean().getUid(), "0");
        call.enqueue(new CBImpl<BaseBean<MessageAddressBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressBean> response) {
                loadingDialog.dismiss();
                if (response.isSuccess() && response.getData() != null) {
                    messageAddressBean = response.getData();
                    addressAdapter.setData(messageAddressBean, false);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * 空关键字回到完整的区域树，否则显示 getUserSearch 的结果（勾选状态仍按完整树统计）。
     */
    private void search(String title) {
        if (messageAddressBean == null) {
            return;
        }
        if (title.length() == 0) {
            addressAdapter.setSearch(false, null);
            addressAdapter.setData(messageAddressBean, false);
            return;
        }
        Call<BaseBean<MessageAddressBean>> call = Service.getApiManager().getUserSearch(title);
        call.enqueue(new CBImpl<BaseBean<MessageAddressBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressBean> response) {
                if (response.isSuccess() && response.getData() != null && serarchAddressEt.getText().length() > 0) {
                    addressAdapter.setSearch(true, messageAddressBean);
                    addressAdapter.setData(response.getData(), true);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageAddressSelectedEvent event) {
        selectedList = AddressCodeUtil.flatten(event.selectedAddressList);
        selectedAdapter.setData(selectedList);
        enterAddressTv.setText("已选(" + selectedList.size() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageAddressSelectedPopEvent event) {
        setPushMode(String.valueOf(event.mode));
    }

    private void setPushMode(String mode) {
        pushMode = mode;
        selectedPushObjectTv.setText("1".equals(mode) ? "主城区" : "2".equals(mode) ? "单人" : "全部");
        try {
            addressAdapter.setMode(Integer.parseInt(mode));
        } catch (NumberFormatException e) {
            addressAdapter.setMode(0);
        }
    }

    @OnClick({R.id.selected_push_object_tv, R.id.last_push_message_tv, R.id.cache_address_ll, R.id.edit_message_ll, R.id.delected_search_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selected_push_object_tv:
                new MessageAddressSelectedPopupWindow(this).showAsDropDown(selectedPushObjectTv, 0, 0, Gravity.END);
                break;
            case R.id.last_push_message_tv:
            case R.id.cache_address_ll:
                // 上次确定时保存的选择
                selectedList = new ArrayList<>(DataSupport.findAll(MessageAddressSelectedBean.class));
                selectedAdapter.setData(selectedList);
                enterAddressTv.setText("已选(" + selectedList.size() + ")");
                break;
            case R.id.edit_message_ll:
                enter();
                break;
            case R.id.delected_search_record:
                serarchAddressEt.setText("");
                break;
        }
    }

    private void enter() {
        List<MessageAddressSelectedBean> finalList = AddressCodeUtil.selected(selectedList);
        if (finalList.size() == 0) {
            MyToast.show("请选择地址");
            return;
        }
        DataSupport.deleteAll(MessageAddressSelectedBean.class);
        for (MessageAddressSelectedBean bean : finalList) {
            bean.save();
        }
        String[] codes = AddressCodeUtil.codes(finalList);
        EventBus.getDefault().post(new MeetingDialogAddressSelectedEvent(codes[0], codes[1], codes[2], codes[3], pushMode));
        EventBus.getDefault().post(new AddressSelectedNameEvent(AddressCodeUtil.names(finalList)));
        finish();
    }
}
