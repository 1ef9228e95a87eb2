/*
 * Shared base for screens that pick regions or people to push to. It loads a tree from the
 * subclass's call and shows it through the subclass's adapter. It filters the tree through a
 * server search as the user types, and it keeps a grid of selected items fed by EventBus events.
 * onCreate fixes the order: bind the views, set up both lists, hook the search box, then load. The
 * confirm click reduces the selection with AddressCodeUtil.selected and passes a non-empty result
 * to onEnter, and the static save stores it in LitePal so the last-push entries can restore it.
 */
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageAddressSelectedAdapter2;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageAddressSelectedEvent;
import meeting.dajing.com.bean.MessageAddressSelectedPopEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.AddressCodeUtil;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressSelected_Area_PopupWindow;
import meeting.dajing.com.views.MyRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * 地址/人员选择页（本包的 PushMessageAddressSelectedActivity 及 _Edit，new_version 的
 * PushMessageAddressSelectedActivity_Area、_People 与 DeviceSetAddressSelectedActivity_Area）的共用部分：
 * 布局、已选列表、区域树的加载与搜索、“上次推送”、推送对象与确定前的检查。各页提供自己的适配器、数据接口和确定后的去向。
 * 字段为 public，因为 new_version 包里的 _ViewBinding 直接给它们赋值（DeviceSet 页不绑定 last/cache/edit 三项）。
 */
public abstract class BaseAddressSelectedActivity extends BaseInitActivity {
    @BindView(R.id.back)
    public SuperTextView back;
    @BindView(R.id.serarch_address_et)
    public EditText serarchAddressEt;
    @BindView(R.id.user_selected_rc1)
    public MyRecyclerView userSelectedRc;
    @BindView(R.id.selected_address_view)
    public LinearLayout selectedAddressView;
    @BindView(R.id.show_address_list_rc)
    public RecyclerView showAddressListRc;
    @BindView(R.id.close_open_rc)
    public LinearLayout close_open_rc;
    @BindView(R.id.enter_address_tv)
    public TextView enterAddressTv;
    @BindView(R.id.selected_push_object_tv)
    public TextView selectedPushObjectTv;
    @BindView(R.id.last_push_message_tv)
    public TextView lastPushMessageTv;
    @BindView(R.id.cache_address_ll)
    public LinearLayout cacheAddressLl;
    @BindView(R.id.edit_message_ll)
    public LinearLayout editMessageLl;
    @BindView(R.id.delected_search_record)
    public ImageView delectedSearchRecord;

    /**
     * This field is private, so a subclass that uses another adapter must override both
     * initSelectedAdapter and setSelectedData, or setSelectedData would find a null adapter.
     */
    private MessageAddressSelectedAdapter2 selectedAdapter;
    /**
     * Holds the full tree from the first load; it is null until the reply arrives, and search does
     * nothing while it is null.
     */
    protected MessageAddressBean messageAddressBean;
    /**
     * The list is replaced, not appended to, each time showSelected runs.
     */
    protected ArrayList<MessageAddressSelectedBean> selectedList = new ArrayList<>();
    protected LoadingDialog loadingDialog;

    /**
     * 已选列表的适配器（旧版 PushMessageAddressSelectedActivity 用 MessageAddressSelectedAdapter，覆盖本方法与 setSelectedData）。
     */
    protected void initSelectedAdapter() {
        // Called from onCreate after the grid layout manager is set and before the address adapter
        // is created.
        selectedAdapter = new MessageAddressSelectedAdapter2(this);
        userSelectedRc.setAdapter(selectedAdapter);
    }

    protected void setSelectedData(List<MessageAddressSelectedBean> list) {
        selectedAdapter.setData(list);
    }

    /**
     * 创建区域树的适配器，设给 showAddressListRc。
     */
    protected abstract void initAddressAdapter();

    /**
     * 区域树适配器的 setSearch。
     */
    protected abstract void setSearch(boolean search, MessageAddressBean tree);

    /**
     * 区域树适配器的 setData；search 为 true 时 data 是搜索结果。
     */
    protected abstract void setAddressData(MessageAddressBean data, boolean search);

    /**
     * 取区域（人员）树的接口。
     */
    protected abstract Call<BaseBean<MessageAddressBean>> addressListCall();

    /**
     * 已选至少一项时确定。
     */
    protected abstract void onEnter(List<MessageAddressSelectedBean> finalList);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist; everything below uses
        // the bound fields.
        setContentView(R.layout.activity_push_message_address_selected);
        ButterKnife.bind(this);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });
        // Selected items are shown three per row.
        userSelectedRc.setLayoutManager(new GridLayoutManager(this, 3));
        initSelectedAdapter();
        showAddressListRc.setLayoutManager(new LinearLayoutManager(this));
        initAddressAdapter();
        serarchAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, clearing the box included, runs a search.
                search(s.toString().trim());
            }
        });
        loadingDialog = new LoadingDialog(this);
        initData();
    }

    private void initData() {
        // The dialog is dismissed on both paths. A reply with a failed flag or no data leaves the
        // tree empty and shows no message.
        loadingDialog.show();
        addressListCall().enqueue(new CBImpl<BaseBean<MessageAddressBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressBean> response) {
                loadingDialog.dismiss();
                if (response.isSuccess() && response.getData() != null) {
                    messageAddressBean = response.getData();
                    setAddressData(messageAddressBean, false);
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
    private void search(final String title) {
        if (messageAddressBean == null) {
            return;
        }
        // An empty keyword restores the full tree locally, with no request.
        if (title.length() == 0) {
            setSearch(false, null);
            setAddressData(messageAddressBean, false);
            return;
        }
        Call<BaseBean<MessageAddressBean>> call = Service.getApiManager().getUserSearch(title);
        call.enqueue(new CBImpl<BaseBean<MessageAddressBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressBean> response) {
                // Replies can arrive out of order, so a result is applied only if its keyword
                // still matches the box. For example, after typing "ab" and then "abc", a late
                // reply for "ab" is discarded.
                if (response.isSuccess() && response.getData() != null && title.equals(serarchAddressEt.getText().toString().trim())) {
                    // The full tree is passed along so that check states are still counted against
                    // it.
                    setSearch(true, messageAddressBean);
                    setAddressData(response.getData(), true);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageAddressSelectedEvent event) {
        showSelected(AddressCodeUtil.flatten(event.selectedAddressList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageAddressSelectedPopEvent event) {
        // The mode number is compared as a string, so 0 means all and every other value means the
        // main city area.
        setPushMode(String.valueOf(event.mode));
    }

    /**
     * 推送对象只分“全部”与“主城区”；旧版两页（另有“单人”）覆盖此方法。
     */
    protected void setPushMode(String mode) {
        selectedPushObjectTv.setText("0".equals(mode) ? "全部" : "主城区");
    }

    protected PopupWindow pushObjectPopup() {
        // A new popup is built on every tap.
        return new MessageAddressSelected_Area_PopupWindow(this);
    }

    /**
     * enter_address_tv 上的文字（DeviceSet 页为“确定”）。
     */
    protected String enterLabel() {
        return "已选";
    }

    protected void showSelected(ArrayList<MessageAddressSelectedBean> list) {
        selectedList = list;
        setSelectedData(selectedList);
        // The label is followed by the count in brackets, for example "(3)" for three items.
        enterAddressTv.setText(enterLabel() + "(" + selectedList.size() + ")");
    }

    @OnClick({R.id.selected_push_object_tv, R.id.last_push_message_tv, R.id.cache_address_ll, R.id.edit_message_ll,
            R.id.delected_search_record, R.id.enter_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selected_push_object_tv:
                // The dropdown is anchored under the push-object text and aligned to its end.
                pushObjectPopup().showAsDropDown(selectedPushObjectTv, 0, 0, Gravity.END);
                break;
            // Both entries restore the rows written by save(); with nothing stored, the selection
            // becomes empty and the count reads 0.
            case R.id.last_push_message_tv:
            case R.id.cache_address_ll:
                // 上次确定时保存的选择
                showSelected(new ArrayList<>(DataSupport.findAll(MessageAddressSelectedBean.class)));
                break;
            case R.id.edit_message_ll:
            case R.id.enter_address_tv:
                // 各页的绑定只给其中一项设了点击
                enter();
                break;
            case R.id.delected_search_record:
                // Clearing the text fires the watcher, which restores the full tree.
                serarchAddressEt.setText("");
                break;
        }
    }

    /**
     * 没有已选项时的提示。
     */
    protected String emptyTip() {
        return "请选择地址";
    }

    private void enter() {
        // The empty check applies to the list returned by AddressCodeUtil.selected, not to
        // selectedList itself.
        List<MessageAddressSelectedBean> finalList = AddressCodeUtil.selected(selectedList);
        if (finalList.size() == 0) {
            MyToast.show(emptyTip());
            return;
        }
        onEnter(finalList);
    }

    /**
     * 保存本次选择，供“上次推送”使用。
     */
    protected static void save(List<MessageAddressSelectedBean> finalList) {
        // Every stored row is deleted first, so only the latest confirmed selection is kept; each
        // bean is then saved in turn.
        DataSupport.deleteAll(MessageAddressSelectedBean.class);
        for (MessageAddressSelectedBean bean : finalList) {
            bean.save();
        }
    }
}
