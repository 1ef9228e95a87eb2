/*
 * People-selection screen built on BaseAddressSelectedActivity. It plugs in its own adapter, loads
 * the people tree for the logged-in user and replaces the base empty-selection tip. Unlike the
 * area picker it takes no extras, and confirming opens the push screen with the selection instead
 * of posting an event.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.activity.BaseAddressSelectedActivity;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

/**
 * 按人员选择推送对象（服务页 tv_2_1 打开，无 extras）。人员树来自 getMessagePeopleList，由
 * MessageAddressFirstAdapter_People 勾选；edit_message_ll 进入 NewVersionMessagePushActivity
 * （"pushMode" 2、"type" 2，"selectedList" 为已选人员），并保存本次选择。共用部分见 BaseAddressSelectedActivity。
 */
public class PushMessageAddressSelectedActivity_People extends BaseAddressSelectedActivity {
    private MessageAddressFirstAdapter_People addressAdapter;

    @Override
    protected void initAddressAdapter() {
        addressAdapter = new MessageAddressFirstAdapter_People(this);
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
        return Service.getApiManager().getMessagePeopleList(BaseApplication.getLoginBean().getUid());
    }

    @Override
    protected String emptyTip() {
        return "请选择人员";
    }

    @Override
    protected void onEnter(List<MessageAddressSelectedBean> finalList) {
        save(finalList);
        Intent intent = new Intent(this, NewVersionMessagePushActivity.class);
        intent.putExtra("pushMode", 2);
        intent.putExtra("type", 2);
        // Copied into an ArrayList because putExtra needs a Serializable type and the List
        // interface is not one.
        intent.putExtra("selectedList", new ArrayList<>(finalList));
        intent.putExtra("addressTree", messageAddressBean);
        // This screen is not finished, so returning from the push screen comes back to the
        // selection.
        startActivity(intent);
    }
}
