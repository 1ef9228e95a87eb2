/*
 * Supplies the area-picking screen's own pieces to BaseAddressSelectedActivity: the adapter that
 * shows and checks the area tree, the request that loads that tree for the logged-in user, and the
 * confirm label. When the base class calls onEnter with the chosen entries, the entries become a
 * three-element code array and are saved with SetRegion. On success the screen posts
 * DeviceRefreshEcent and closes; on rejection or network failure it shows a message and stays
 * open.
 */
package meeting.dajing.com.new_version;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.activity.BaseAddressSelectedActivity;
import meeting.dajing.com.bean.DeviceRefreshEcent;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.AddressCodeUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 选择广播设备所在区域（DeviceSetActivity 打开，extras "mode"、"pushmode"、"setMeetingMode" "2"）。区域树来自
 * getMessageAddressList，由 DeviceSetAddressFirstAdapter_Area 勾选；enter_address_tv 确定后用 SetRegion 保存
 * 区、镇、村编码，发送 DeviceRefreshEcent 并关闭（DeviceSetActivity 在 onResume 里用 GetUserRegion 重新读取）。
 * 共用部分见 BaseAddressSelectedActivity。
 */
public class DeviceSetAddressSelectedActivity_Area extends BaseAddressSelectedActivity {
    private DeviceSetAddressFirstAdapter_Area addressAdapter;

    @Override
    protected void initAddressAdapter() {
        // The adapter must exist before the base class forwards search state or data, because
        // setSearch and setAddressData use it without a null check.
        addressAdapter = new DeviceSetAddressFirstAdapter_Area(this);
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
        // Returns the call without starting it, so the base class decides when it runs.
        return Service.getApiManager().getMessageAddressList(BaseApplication.getLoginBean().getUid(), "0");
    }

    @Override
    protected String enterLabel() {
        return "确定";
    }

    @Override
    protected void onEnter(List<MessageAddressSelectedBean> finalList) {
        // The code array is indexed 0 to 2 and passed to SetRegion in reverse order, index 2
        // first; messageAddressBean is the tree inherited from the base class.
        String[] codes = AddressCodeUtil.codes(finalList, messageAddressBean);
        // Both callbacks dismiss this dialog, so it closes whether the save succeeds, is rejected
        // or fails.
        loadingDialog.show();
        Call<BaseBean<String>> call = Service.getApiManager().SetRegion(BaseApplication.getLoginBean().getUid(), codes[2], codes[1], codes[0]);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // The event is posted before finish so that listeners can reload the region;
                    // after a rejected save the screen stays open for another try.
                    EventBus.getDefault().post(new DeviceRefreshEcent());
                    finish();
                } else {
                    MyToast.show("设置失败");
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
}
