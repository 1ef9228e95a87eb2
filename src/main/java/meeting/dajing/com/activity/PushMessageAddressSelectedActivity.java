/*
 * Fills in the hooks of BaseAddressSelectedActivity for message pushing: creating the two
 * adapters, feeding them the address tree and the selections, building the push-object popup, and
 * handling the final selection in onEnter. pushMode is the only state kept here. It starts at "0",
 * and every setPushMode call both stores it and relabels selectedPushObjectTv, so the label and
 * the extra sent on enter match.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.adapter.MessageAddressFirstAdapter;
import meeting.dajing.com.adapter.MessageAddressSelectedAdapter;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.MessageAddressSelectedPopupWindow;

import retrofit2.Call;

/**
 * 旧版消息推送的地址选择（Service_Fragment 的“人人联”打开，无 extras）。区域树来自 getMessageAddressList，
 * 由 MessageAddressFirstAdapter 勾选；selected_push_object_tv 选择推送对象（"0" 全部、"1" 主城区、"2" 单人）。
 * edit_message_ll 进入 MessagePushActivity（"pushMode"、"selectedList"），并保存本次选择。共用部分见 BaseAddressSelectedActivity。
 */
public class PushMessageAddressSelectedActivity extends BaseAddressSelectedActivity {
    private MessageAddressFirstAdapter addressAdapter;
    private MessageAddressSelectedAdapter selectedAdapter;
    private String pushMode = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the default "0" so the label reads 全部 before anything is picked. It runs after
        // super.onCreate so that selectedPushObjectTv is already available.
        setPushMode(pushMode);
    }

    @Override
    protected void initSelectedAdapter() {
        selectedAdapter = new MessageAddressSelectedAdapter(this);
        userSelectedRc.setAdapter(selectedAdapter);
    }

    @Override
    protected void initAddressAdapter() {
        addressAdapter = new MessageAddressFirstAdapter(this);
        showAddressListRc.setAdapter(addressAdapter);
    }

    @Override
    protected void setSelectedData(List<MessageAddressSelectedBean> list) {
        selectedAdapter.setData(list);
    }

    @Override
    protected void setSearch(boolean search, MessageAddressBean tree) {
        addressAdapter.setSearch(search, tree);
    }

    @Override
    protected void setAddressData(MessageAddressBean data, boolean search) {
        // The search flag is not used here, and the second argument is always null.
        addressAdapter.setData(data, null);
    }

    @Override
    protected Call<BaseBean<MessageAddressBean>> addressListCall() {
        // The "0" argument is fixed and does not depend on pushMode.
        return Service.getApiManager().getMessageAddressList(BaseApplication.getLoginBean().getUid(), "0");
    }

    @Override
    protected void setPushMode(String mode) {
        pushMode = mode;
        // Any value other than "1" or "2", for example "3" or null, falls through to 全部.
        selectedPushObjectTv.setText("1".equals(mode) ? "主城区" : "2".equals(mode) ? "单人" : "全部");
    }

    @Override
    protected PopupWindow pushObjectPopup() {
        return new MessageAddressSelectedPopupWindow(this);
    }

    @Override
    protected void onEnter(List<MessageAddressSelectedBean> finalList) {
        // save runs before startActivity. This screen is not finished, so pressing back in
        // MessagePushActivity returns here.
        save(finalList);
        Intent intent = new Intent(this, MessagePushActivity.class);
        intent.putExtra("pushMode", pushMode);
        // Copied into an ArrayList because putExtra needs a Serializable type, and List itself is
        // not one. The copy also keeps later changes to finalList out of the extra.
        intent.putExtra("selectedList", new ArrayList<>(finalList));
        intent.putExtra("addressTree", messageAddressBean);
        startActivity(intent);
    }
}
