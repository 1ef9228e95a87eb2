/*
 * Shows a three-page screen (pending, played and device management) whose shared cancel and action
 * buttons act on whichever page fragment `mode` names. On create it fetches the user's message
 * address tree and marks every node selected on a worker thread. It then flattens the tree into
 * `finalList` and derives the address, town and area code lists from it. Each resume reloads the
 * user's saved region into MeetingSetAc's static fields and the device label. A DeletedItemEvent
 * from a fragment reveals the action buttons after a one-second delay. EventBus registration in
 * onCreate is paired with unregistering in onDestroy.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.DeletedItemEvent;
import meeting.dajing.com.bean.DeviceAddressSaveBean;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressScenicBena;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageFirstAddressBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class DeviceSetActivity extends FragmentActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.wait_play_tv)
    TextView waitPlayTv;
    @BindView(R.id.play_sucess_tv)
    TextView playSucessTv;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.device_set_tv)
    TextView device_set_tv;
    @BindView(R.id.selected_device)
    TextView selectedDevice;
    @BindView(R.id.cancel_item)
    SuperButton cancelItem;
    @BindView(R.id.delected_item)
    SuperButton delectedItem;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private LoadingDialog loadingDialog;
    private List<Fragment> mFragments;
    private WaitPlayFragment waitPlayFragment;
    private PlaySuccessFragment playSuccessFragment;
    private DeviceStopFragment deviceStopFragment;
    private List<String> stringList;
    @BindView(R.id.device_set_cl)
    ConstraintLayout deviceSetCl;

    /**
     * Built from `finalList` by computerAddressID(1), keeping only entries whose status is true;
     * it is appended to and not cleared here, so each mode-1 pass adds to its contents.
     */
    private List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
    /**
     * Flattened selection built by allAreaPersiion: each entry is the highest fully selected node
     * of a branch, or a single leaf.
     */
    private List<MessageAddressSelectedBean> finalList;
    private String townCode;//镇code
    private String areaCode;//区code
    /**
     * `townCodeList`, `areaCodeList`, `selectedAddressCodeList` and `selectedScenicIDList` are
     * cleared and rebuilt on every computerAddressID call; the town and area lists never hold
     * duplicates.
     */
    private List<String> townCodeList = new ArrayList<>();
    private List<String> areaCodeList = new ArrayList<>();
    private List<String> selectedAddressCodeList = new ArrayList<>();
    private List<String> selectedScenicIDList = new ArrayList<>();
    private MessageAddressBean messageAddressBean;
    private String scenicCode;
    private String humitCode;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy empties it.
     */
    public static List<String> selectedDeviceList = new ArrayList<>();
    private String pushMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_device_set);
        // Binding must come before initViewSet, which uses `viewpager` and the tab views.
        ButterKnife.bind(this);
        // Needed for the Event subscriber below.
        EventBus.getDefault().register(this);
        initViewSet();
        loadingDialog = new LoadingDialog(this);
        // Shown before initData so that each of its success, failure and error paths can dismiss
        // it.
        loadingDialog.show();

        initData();
    }

    /**
     * 1, 2 and 3 match pager positions 0, 1 and 2. It decides which fragment the cancel and action
     * buttons call, and it changes on page selection and on each DeletedItemEvent.
     */
    public int mode = 1;

    /**
     * The order in which fragments and titles are added fixes the page index that onPageSelected
     * and onViewClicked rely on: 0 pending, 1 played, 2 device management.
     */
    private void initViewSet() {
        mFragments = new ArrayList<>();
        stringList = new ArrayList<>();
        finalList = new ArrayList<>();

        waitPlayFragment = new WaitPlayFragment();
        mFragments.add(waitPlayFragment);
        stringList.add("待播放");

        playSuccessFragment = new PlaySuccessFragment();
        mFragments.add(playSuccessFragment);
        stringList.add("已播放");

        deviceStopFragment = new DeviceStopFragment();
        mFragments.add(deviceStopFragment);
        stringList.add("设备管理");
        meeting.dajing.com.new_version.DeviceSetActivity.IndexPagerAdapter indexPagerAdapter = new meeting.dajing.com.new_version.DeviceSetActivity.IndexPagerAdapter(getSupportFragmentManager(), stringList, mFragments);
        viewpager.setAdapter(indexPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive next to the current one; together
        // with the adapter's empty destroyItem, no fragment is torn down on swipe.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position sets `mode`, the action button's label and the highlighted tab.
                // For example, swiping to position 1 sets mode 2 and the label "重发所选", and colours
                // only the played tab with mainBackground.
                if (position == 0) {
                    mode = 1;
                    delectedItem.setText("删除所选");
                    waitPlayTv.setTextColor(getResources().getColor(R.color.mainBackground));
                    playSucessTv.setTextColor(getResources().getColor(R.color.meeting_font));
                    device_set_tv.setTextColor(getResources().getColor(R.color.meeting_font));

                } else if (position == 1) {
                    mode = 2;
                    delectedItem.setText("重发所选");
                    waitPlayTv.setTextColor(getResources().getColor(R.color.meeting_font));
                    playSucessTv.setTextColor(getResources().getColor(R.color.mainBackground));
                    device_set_tv.setTextColor(getResources().getColor(R.color.meeting_font));
                } else {
                    mode = 3;
                    delectedItem.setText("结束当前广播");
                    device_set_tv.setTextColor(getResources().getColor(R.color.mainBackground));
                    waitPlayTv.setTextColor(getResources().getColor(R.color.meeting_font));
                    playSucessTv.setTextColor(getResources().getColor(R.color.meeting_font));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The address tree is kept in `messageAddressBean`, which computerAddressID reads later; it
     * must be set before that method runs.
     */
    private void initData() {
        Call<BaseBean<MessageAddressBean>> call = Service.getApiManager()
                .getMessageAddressList(BaseApplication.getLoginBean().getUid(), "0");
        call.enqueue(new CBImpl<BaseBean<MessageAddressBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressBean> response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    messageAddressBean = response.getData();
                    // The tree walk runs off the main thread, so allAreaPersiion posts its own
                    // dialog dismissal back to the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<MessageFirstAddressBean> area = messageAddressBean.getArea();
                            List<MessageAddressScenicBena> scenic = messageAddressBean.getScenic();
                            allAreaPersiion(area, scenic);
                        }
                    }).start();
                } else {
                    // A non-success response only closes the dialog; `messageAddressBean` and the
                    // code lists stay as they were.
                    loadingDialog.dismiss();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });


    }

    /**
     * Runs on every return to the foreground, such as after the area selection screen opened from
     * selected_device, so the label and MeetingSetAc's codes reflect the latest saved region.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Call<BaseBean<DeviceAddressSaveBean>> beanCall = Service.getApiManager().GetUserRegion(BaseApplication.getLoginBean().getUid());
        beanCall.enqueue(new CBImpl<BaseBean<DeviceAddressSaveBean>>() {
            @Override
            protected void success(BaseBean<DeviceAddressSaveBean> response) {
                if (response.isSuccess()) {
                    DeviceAddressSaveBean data = response.getData();
                    // Writes into MeetingSetAc's static fields, not into this activity's
                    // `humitCode`, `townCode` and `areaCode`.
                    MeetingSetAc.humitCode = data.getVillage_code();
                    MeetingSetAc.townCode = data.getStreet_code();
                    MeetingSetAc.areaCode = data.getArea_code();
                    // A null or empty region name falls back to the default "设备选择" label.
                    if (data.getName() != null && data.getName().length() > 0) {
                        selectedDevice.setText(data.getName());
                    } else {
                        selectedDevice.setText("设备选择");
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Marks the whole tree selected, collapses it into `finalList` and then derives the code
     * lists. It runs on the worker thread started in initData.
     */
    private void allAreaPersiion(List<MessageFirstAddressBean> area, List<MessageAddressScenicBena> scenic) {
        finalList.clear();
        for (int j = 0; j < area.size(); j++) {
            MessageFirstAddressBean messageFirstAddressBean = area.get(j);
            int secondSelectedCount = 0;
            List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            // Every third-tier node is marked, so `threeSeletedCount` ends equal to the child
            // count. The parent is selected only if that count reaches getTotalInt(). For example,
            // 4 children with a total of 4 select the parent, but a total of 5 leaves it
            // unselected.
            for (int i = 0; i < secondAddressBeanList.size(); i++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                int threeSeletedCount = 0;
                for (int k = 0; k < threeAddressBeanList.size(); k++) {
                    MessageFirstAddressBean messageThreeAddressBean = threeAddressBeanList.get(k);
                    messageThreeAddressBean.setSelected(true);
                    messageThreeAddressBean.setSelectedTime(System.currentTimeMillis());
                    threeSeletedCount++;
                }
                if (threeSeletedCount >= messageSecondAddressBean.getTotalInt()) {

                    messageSecondAddressBean.setSelected(true);
                    messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                    secondSelectedCount++;
                }
            }
            // Uses the same rule one tier up: a top node is selected only when the number of its
            // selected second-tier nodes reaches its total.
            if (secondSelectedCount >= messageFirstAddressBean.getTotalInt()) {
                messageFirstAddressBean.setSelected(true);
                messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
            }
        }

        // Walks top-down and adds the highest selected node of each branch. If a top node is
        // unselected, each selected second-tier node goes in as one entry, and an unselected one
        // contributes its third-tier children individually.
        for (int j = 0; j < area.size(); j++) {
            MessageFirstAddressBean messageFirstAddressBean = area.get(j);
            if (messageFirstAddressBean.isSelected()) {
                addAddressToFinalList(messageFirstAddressBean);
            } else {
                List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
                for (int i = 0; i < secondAddressBeanList.size(); i++) {
                    MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                    List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                    if (messageSecondAddressBean.isSelected()) {
//                        捡到的是这一级的数据
                        MessageAddressSelectedBean addressSelectedBean = new MessageAddressSelectedBean();
                        addAddressToFinalList(messageSecondAddressBean);
                    } else {
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            MessageFirstAddressBean messageThreeAddressBean = threeAddressBeanList.get(k);
                            addAddressToFinalList(messageThreeAddressBean);
                        }
                    }
                }
            }
        }

        for (int i = 0; i < scenic.size(); i++) {
            // Marks each scenic entry selected on the shared response object that
            // computerAddressID later reads.
            scenic.get(i).setSelected(true);
            MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
            messageAddressSelectedBean.setStatus(true);
            messageAddressSelectedBean.setRealName(scenic.get(i).getScenic_name());
            messageAddressSelectedBean.setLevel("4");

            messageAddressSelectedBean.setAddCode(scenic.get(i).getScenic_id());
            messageAddressSelectedBean.setName(scenic.get(i).getScenic_name());
            messageAddressSelectedBean.setSelectedTime(scenic.get(i).getSelectedTime());
        }

        // The dialog belongs to the UI, so its dismissal is posted to the main thread rather than
        // done here on the worker.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });
        // Also runs on the worker thread, right after `finalList` is complete.
        computerAddressID(1);
    }

    /**
     * Copies a tree node into a flat entry with status true, which is what computerAddressID(1)
     * filters on.
     */
    void addAddressToFinalList(MessageFirstAddressBean messageThreeAddressBean) {
        MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
        messageAddressSelectedBean.setStatus(true);
        messageAddressSelectedBean.setAddCode(messageThreeAddressBean.getCode());
        messageAddressSelectedBean.setPCode(messageThreeAddressBean.getPcode());
        messageAddressSelectedBean.setLevel(messageThreeAddressBean.getLevel());
        messageAddressSelectedBean.setpName(messageThreeAddressBean.getPname());
        messageAddressSelectedBean.setRealName(messageThreeAddressBean.getName());
        messageAddressSelectedBean.setSelectedTime(messageThreeAddressBean.getSelectedTime());
        // Nodes at level "2" or "3" get "全选" appended to the display name only. For example, a
        // level "2" node named X gets name "X全选" and realName X. computerAddressID matches on
        // realName, so the suffix does not affect lookup.
        if ("3".equals(messageAddressSelectedBean.getLevel()) || "2".equals(messageAddressSelectedBean.getLevel())) {
            messageAddressSelectedBean.setName(messageThreeAddressBean.getName() + "全选");
        } else {
            messageAddressSelectedBean.setName(messageThreeAddressBean.getName());
        }
        finalList.add(messageAddressSelectedBean);
    }

    /**
     * The parameter shadows the `mode` field; only the value 1 copies entries from `finalList`
     * before the derived lists are rebuilt.
     */
    private void computerAddressID(int mode) {
        if (mode == 1) {
            for (int i = 0; i < finalList.size(); i++) {
                MessageAddressSelectedBean messageAddressSelectedBean = finalList.get(i);
                if (messageAddressSelectedBean.isStatus()) {
                    selectedAddressList.add(messageAddressSelectedBean);
                }
            }
        }

        selectedAddressCodeList.clear();
        selectedScenicIDList.clear();
        areaCodeList.clear();
        townCodeList.clear();

        for (int i = 0; i < selectedAddressList.size(); i++) {
            MessageAddressSelectedBean selectedBean = selectedAddressList.get(i);
            // Scenic entries are matched by display name against the scenic list, and only the
            // first matching scenic id is added.
            if (selectedBean.getLevel().equals("4")) {
//                选中为景县
                List<MessageAddressScenicBena> scenic = messageAddressBean.getScenic();
                for (int k = 0; k < scenic.size(); k++) {
                    if (selectedBean.getName().equals(scenic.get(k).getScenic_name())) {
                        selectedScenicIDList.add(scenic.get(k).getScenic_id());
                        break;
                    }
                }
            } else {
                List<MessageFirstAddressBean> area = messageAddressBean.getArea();
                boolean isEquals = false;
                // First pass: looks for a top-tier node with the same realName and level. The
                // break below stops at the first such node.
                for (int k = 0; k < area.size(); k++) {
                    if (selectedBean.getRealName().equals(area.get(k).getName()) && selectedBean.getLevel().equals(area.get(k).getLevel())) {
                        // A matched node at level "1" contributes its own code and, as the town,
                        // its parent code.
                        if (area.get(k).getLevel().equals("1")) {
//                        选中的为镇级数据
                            selectedAddressCodeList.add(area.get(k).getCode());
                            if (!townCodeList.contains(area.get(k).getPcode())) {
                                townCodeList.add(area.get(k).getPcode());
                            }
                            isEquals = true;
                        } else {
                            // Otherwise it descends. Level "1" children add their code with this
                            // top node's code as the town. Other children contribute their level
                            // "1" grandchildren, with the child's code as the town and the top
                            // node's code as the area.
                            List<MessageFirstAddressBean> secondBeanList = area.get(k).getList();
                            for (int j = 0; j < secondBeanList.size(); j++) {
                                if (secondBeanList.get(j).getLevel().equals("1")) {
//                              选中的是镇级数据

                                    selectedAddressCodeList.add(secondBeanList.get(j).getCode());
                                    if (!townCodeList.contains(area.get(k).getCode())) {
                                        townCodeList.add(area.get(k).getCode());
                                    }

                                    isEquals = true;
                                } else {
                                    // This grandchild branch never sets `isEquals`, so an entry
                                    // matched only through it still goes through the second and
                                    // third passes.
                                    List<MessageFirstAddressBean> threeBeanList = secondBeanList.get(j).getList();
                                    for (int f = 0; f < threeBeanList.size(); f++) {
                                        if (threeBeanList.get(f).getLevel().equals("1")) {
//                                        选中的是进行了全选的村
                                            selectedAddressCodeList.add(threeBeanList.get(f).getCode());
                                            if (!townCodeList.contains(secondBeanList.get(j).getCode())) {
                                                townCodeList.add(secondBeanList.get(j).getCode());
                                            }
                                            if (!areaCodeList.contains(area.get(k).getCode()))
                                                areaCodeList.add(area.get(k).getCode());
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                // Second pass, reached only when the first set no match: repeats the lookup
                // against every second-tier node, with the town taken from the matched node's
                // parent code.
                if (!isEquals) {
//                    没有所选数据
                    for (int k = 0; k < area.size(); k++) {
                        List<MessageFirstAddressBean> secondBeanList = area.get(k).getList();
                        for (int j = 0; j < secondBeanList.size(); j++) {
                            if (selectedBean.getRealName().equals(secondBeanList.get(j).getName()) && selectedBean.getLevel().equals(secondBeanList.get(j).getLevel())) {
                                if (secondBeanList.get(j).getLevel().equals("1")) {
//                                选中的是镇级数据
                                    selectedAddressCodeList.add(secondBeanList.get(j).getCode());
                                    if (!townCodeList.contains(secondBeanList.get(j).getPcode())) {
                                        townCodeList.add(secondBeanList.get(j).getPcode());
                                    }
                                    isEquals = true;
                                } else {
                                    List<MessageFirstAddressBean> threeBeanList = secondBeanList.get(j).getList();
                                    // Level "1" grandchildren add their code, with this
                                    // second-tier node as the town and its top node as the area.
                                    // Codes are not de-duplicated, but town and area codes are.
                                    // For example, two such villages under one second-tier node
                                    // add two codes, yet that node's code enters `townCodeList`
                                    // once.
                                    for (int f = 0; f < threeBeanList.size(); f++) {
                                        if (threeBeanList.get(f).getLevel().equals("1")) {
//                                        选中的是进行了全选的村
                                            selectedAddressCodeList.add(threeBeanList.get(f).getCode());
                                            if (!townCodeList.contains(secondBeanList.get(j).getCode())) {
                                                townCodeList.add(secondBeanList.get(j).getCode());
                                            }
                                            if (!areaCodeList.contains(area.get(k).getCode())) {
                                                areaCodeList.add(area.get(k).getCode());
                                            }
                                            isEquals = true;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }

                // Third pass: matches against third-tier nodes. Its break leaves only the
                // innermost loop, so the scan carries on through the remaining branches.
                if (!isEquals) {
//                    没有所选数据
                    for (int k = 0; k < area.size(); k++) {
                        List<MessageFirstAddressBean> secondBeanList = area.get(k).getList();
                        for (int j = 0; j < secondBeanList.size(); j++) {
                            List<MessageFirstAddressBean> threeBeanList = secondBeanList.get(j).getList();
                            for (int f = 0; f < threeBeanList.size(); f++) {
                                if (selectedBean.getRealName().equals(threeBeanList.get(f).getName()) && selectedBean.getLevel().equals(threeBeanList.get(f).getLevel())) {
                                    if (threeBeanList.get(f).getLevel().equals("1")) {
//                                        选中的是进行了全选的村
                                        selectedAddressCodeList.add(threeBeanList.get(f).getCode());
                                        if (!townCodeList.contains(secondBeanList.get(j).getCode())) {
                                            townCodeList.add(secondBeanList.get(j).getCode());
                                        }
                                        if (!areaCodeList.contains(area.get(k).getCode())) {
                                            areaCodeList.add(area.get(k).getCode());
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.wait_play_tv, R.id.play_sucess_tv, R.id.device_set_tv,
            R.id.selected_device, R.id.cancel_item, R.id.delected_item})
    public void onViewClicked(View view) {
        // The tab cases recolour the tabs and move the pager. When the page changes,
        // onPageSelected then also updates `mode` and the action label.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wait_play_tv:
                waitPlayTv.setTextColor(getResources().getColor(R.color.mainBackground));
                playSucessTv.setTextColor(getResources().getColor(R.color.meeting_font));
                device_set_tv.setTextColor(getResources().getColor(R.color.meeting_font));
                viewpager.setCurrentItem(0);
                break;
            case R.id.play_sucess_tv:
                waitPlayTv.setTextColor(getResources().getColor(R.color.meeting_font));
                playSucessTv.setTextColor(getResources().getColor(R.color.mainBackground));
                device_set_tv.setTextColor(getResources().getColor(R.color.meeting_font));
                viewpager.setCurrentItem(1);
                break;
            case R.id.device_set_tv:
                device_set_tv.setTextColor(getResources().getColor(R.color.mainBackground));
                waitPlayTv.setTextColor(getResources().getColor(R.color.meeting_font));
                playSucessTv.setTextColor(getResources().getColor(R.color.meeting_font));
                viewpager.setCurrentItem(2);
                break;
            case R.id.selected_device:
                // Opens area selection with mode 1, the push mode from MeetingSetAc's static field
                // and setMeetingMode "2"; the result is read back in onResume.
                Intent intent = new Intent(this, DeviceSetAddressSelectedActivity_Area.class);
                intent.putExtra("mode", 1);
                intent.putExtra("pushmode", MeetingSetAc.pushMode);
                intent.putExtra("setMeetingMode", "2");
                ActivityUtil.startActivity(this, intent);
                break;
            // Dispatches to the fragment named by `mode`: 1 is pending, 2 is played, and any other
            // value is device management.
            case R.id.cancel_item:
                if (mode == 1) {
                    waitPlayFragment.setCancel();
                } else if (mode == 2) {
                    playSuccessFragment.setCancel();
                } else {
                    deviceStopFragment.setCancel();
                }
                break;
            // The same dispatch, except that mode 2 resends the items (reportItem) instead of
            // deleting them.
            case R.id.delected_item:
                if (mode == 1) {
                    waitPlayFragment.delectedItem();
                } else if (mode == 2) {
                    playSuccessFragment.reportItem();
                } else {
                    deviceStopFragment.delectedItem();
                }
                break;
        }
    }

    /**
     * Pages come from the activity's `mFragments`, and the fragment list passed in is not stored.
     * `getCount` uses the title list, so the two lists must stay the same length.
     */
    class IndexPagerAdapter extends FragmentPagerAdapter {
        private List<String> titleList;

        public IndexPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titleList.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept alive; nothing is destroyed
        }
    }

    /**
     * Delivered on the main thread, so the Handler created here posts to the main looper. After
     * 1000 ms it adopts the event's mode, shows both buttons and sets the action label the same
     * way onPageSelected does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeletedItemEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The mode comes from the event, so the buttons then drive the fragment the event
                // names, whichever page is showing.
                mode = event.mode;
                cancelItem.setVisibility(View.VISIBLE);
                if (mode == 1) {
                    delectedItem.setText("删除所选");
                } else if (mode == 2) {
                    delectedItem.setText("重发所选");
                } else {
                    delectedItem.setText("结束当前广播");
                }
                delectedItem.setVisibility(View.VISIBLE);
                deviceSetCl.invalidate();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the static list so the next instance starts with no selected devices.
        selectedDeviceList.clear();
        EventBus.getDefault().unregister(this);
    }
}
