/*
 * The address picker used when setting up meetings. It returns its result through events instead
 * of opening another screen. onCreate restores pushMode from "pushmode", preloads the stored
 * selection from LitePal if asked to, and then applies the mode to both the label and the adapter.
 * onEnter saves the selection, turns it into four code strings and a name string with
 * AddressCodeUtil, posts them on the default EventBus and finishes. Whichever screen opened this
 * one has to be subscribed to receive them.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.adapter.MessageAddressFirstAdapter_Edit;
import meeting.dajing.com.bean.AddressSelectedNameEvent;
import meeting.dajing.com.bean.MeetingDialogAddressSelectedEvent;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.AddressCodeUtil;
import meeting.dajing.com.views.MessageAddressSelectedPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * 会议的开放地址选择（MeetingSetAc、MeetingSetDialog、NewMeetingSetDialog 打开）。extras："pushmode"（推送对象，
 * "0" 全部、"1" 主城区、"2" 单人/自由选择）、"setMeetingMode"、"isSelected"（"1" 表示之前已选过，显示上次的选择）。
 * 区域树来自 getMessageAddressList，由 MessageAddressFirstAdapter_Edit 勾选；edit_message_ll 确定后发送
 * MeetingDialogAddressSelectedEvent（村、镇、区、景区编码与推送对象）和 AddressSelectedNameEvent（地址名称），
 * 并保存本次选择。共用部分见 BaseAddressSelectedActivity。
 */
public class PushMessageAddressSelectedActivity_Edit extends BaseAddressSelectedActivity {
    private MessageAddressFirstAdapter_Edit addressAdapter;
    private String pushMode = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("pushmode") != null) {
            pushMode = getIntent().getStringExtra("pushmode");
        }
        if ("1".equals(getIntent().getStringExtra("isSelected"))) {
            // Reads every stored MessageAddressSelectedBean row synchronously and passes a mutable
            // copy to showSelected.
            showSelected(new ArrayList<>(DataSupport.findAll(MessageAddressSelectedBean.class)));
        }
        // Runs even when no extra is given, so the label and the adapter mode are set from the
        // default "0".
        setPushMode(pushMode);
    }

    @Override
    protected void initAddressAdapter() {
        addressAdapter = new MessageAddressFirstAdapter_Edit(this);
        showAddressListRc.setAdapter(addressAdapter);
    }

    @Override
    protected void setSearch(boolean search, MessageAddressBean tree) {
        addressAdapter.setSearch(search, tree);
    }

    @Override
    protected void setAddressData(MessageAddressBean data, boolean search) {
        // Unlike the plain message picker, this one forwards the search flag to the adapter.
        addressAdapter.setData(data, search);
    }

    @Override
    protected Call<BaseBean<MessageAddressBean>> addressListCall() {
        return Service.getApiManager().getMessageAddressList(BaseApplication.getLoginBean().getUid(), "0");
    }

    @Override
    protected void setPushMode(String mode) {
        pushMode = mode;
        selectedPushObjectTv.setText("1".equals(mode) ? "主城区" : "2".equals(mode) ? "单人" : "全部");
        // parseInt guards against non-numeric modes. "2" sets mode 2, while "abc" or null throw
        // NumberFormatException and fall back to 0, which matches the 全部 label.
        try {
            addressAdapter.setMode(Integer.parseInt(mode));
        } catch (NumberFormatException e) {
            addressAdapter.setMode(0);
        }
    }

    @Override
    protected PopupWindow pushObjectPopup() {
        return new MessageAddressSelectedPopupWindow(this);
    }

    @Override
    protected void onEnter(List<MessageAddressSelectedBean> finalList) {
        save(finalList);
        // Indexes 0 to 3 are read, so codes must return at least four entries, in the order the
        // event constructor takes them.
        String[] codes = AddressCodeUtil.codes(finalList);
        EventBus.getDefault().post(new MeetingDialogAddressSelectedEvent(codes[0], codes[1], codes[2], codes[3], pushMode));
        EventBus.getDefault().post(new AddressSelectedNameEvent(AddressCodeUtil.names(finalList)));
        // finish comes right after the posts, and no further screen is opened from here.
        finish();
    }
}
