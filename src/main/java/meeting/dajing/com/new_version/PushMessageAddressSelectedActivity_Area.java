/*
 * Area-selection screen built on BaseAddressSelectedActivity. It supplies the adapter, the request
 * that loads the area tree and the confirm step, while the base class owns the list view, the tree
 * field messageAddressBean and save. The isTemp extra chooses between the two scopes of that
 * request. On confirm the selection is saved and posted on the default EventBus together with the
 * tree, and the screen closes.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.activity.BaseAddressSelectedActivity;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.NewVersionAddressSelectedEvent;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.Service;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 选择片区（ApprovalCheckDialog、NewVersionMessagePushActivity 打开）。extra "isTemp" 为 true 时
 * 按临时权限取管辖范围（getMessageAddressList 的 isTemp 传 "1"）。
 * 区域树来自 getMessageAddressList，由 MessageAddressFirstAdapter_Area 勾选并以 MessageAddressSelectedEvent
 * 发回；edit_message_ll 确定后发送 NewVersionAddressSelectedEvent(已选列表, 区域树) 并保存本次选择供“上次推送”使用。
 * 共用部分见 BaseAddressSelectedActivity。
 */
public class PushMessageAddressSelectedActivity_Area extends BaseAddressSelectedActivity {
    private MessageAddressFirstAdapter_Area addressAdapter;
    private boolean isTemp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is already set if the base class builds the
        // request during its own onCreate; a missing extra defaults to false.
        isTemp = getIntent().getBooleanExtra("isTemp", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initAddressAdapter() {
        addressAdapter = new MessageAddressFirstAdapter_Area(this);
        showAddressListRc.setAdapter(addressAdapter);
    }

    @Override
    protected void setSearch(boolean search, MessageAddressBean tree) {
        addressAdapter.setSearch(search, tree);
    }

    @Override
    protected void setAddressData(MessageAddressBean data, boolean search) {
        addressAdapter.setData(data, search);
    }

    @Override
    protected Call<BaseBean<MessageAddressBean>> addressListCall() {
        // isTemp true sends "1", otherwise "0"; the user id comes from the logged-in user.
        return Service.getApiManager().getMessageAddressList(BaseApplication.getLoginBean().getUid(), isTemp ? "1" : "0");
    }

    @Override
    protected void onEnter(List<MessageAddressSelectedBean> finalList) {
        save(finalList);
        // Results go back only through this event, not an activity result, so the opener must
        // subscribe to NewVersionAddressSelectedEvent to receive them.
        EventBus.getDefault().post(new NewVersionAddressSelectedEvent(finalList, messageAddressBean));
        finish();
    }
}
