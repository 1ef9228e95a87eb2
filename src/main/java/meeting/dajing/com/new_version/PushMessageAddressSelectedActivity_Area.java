package meeting.dajing.com.new_version;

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
import meeting.dajing.com.adapter.MessageAddressSelectedAdapter2;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageAddressSelectedEvent;
import meeting.dajing.com.bean.MessageAddressSelectedPopEvent;
import meeting.dajing.com.bean.NewVersionAddressSelectedEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.AddressCodeUtil;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressSelected_Area_PopupWindow;
import meeting.dajing.com.views.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * 选择片区（ApprovalCheckDialog、NewVersionMessagePushActivity 打开）。extra "isTemp" 为 true 时
 * 按临时权限取管辖范围（getMessageAddressList 的 isTemp 传 "1"）。
 * 区域树来自 getMessageAddressList，由 MessageAddressFirstAdapter_Area 勾选并以 MessageAddressSelectedEvent
 * 发回；edit_message_ll 确定后发送 NewVersionAddressSelectedEvent(已选列表, 区域树) 并保存本次选择供“上次推送”使用。
 */
public class PushMessageAddressSelectedActivity_Area extends BaseInitActivity {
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

    private MessageAddressFirstAdapter_Area addressAdapter;
    private MessageAddressSelectedAdapter2 selectedAdapter;
    private MessageAddressBean messageAddressBean;
    private ArrayList<MessageAddressSelectedBean> selectedList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private boolean isTemp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_address_selected);
        ButterKnife.bind(this);
        isTemp = getIntent().getBooleanExtra("isTemp", false);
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
        addressAdapter = new MessageAddressFirstAdapter_Area(this);
        showAddressListRc.setAdapter(addressAdapter);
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
        Call<BaseBean<MessageAddressBean>> call = Service.getApiManager().getMessageAddressList(BaseApplication.getLoginBean().getUid(), isTemp ? "1" : "0");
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
        selectedPushObjectTv.setText(event.mode == 0 ? "全部" : "主城区");
    }

    @OnClick({R.id.selected_push_object_tv, R.id.last_push_message_tv, R.id.cache_address_ll, R.id.edit_message_ll, R.id.delected_search_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selected_push_object_tv:
                new MessageAddressSelected_Area_PopupWindow(this).showAsDropDown(selectedPushObjectTv, 0, 0, Gravity.END);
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
        EventBus.getDefault().post(new NewVersionAddressSelectedEvent(finalList, messageAddressBean));
        finish();
    }
}
