/*
 * Edits an existing direction record. The user picks a project, then one of its directions, whose
 * stored detail loads into the form. They may also pick several direction groups and a new angle,
 * then submit the changes. Popup selections come back as EventBus events routed by selIndex, the
 * code of the popup opened last. A project must therefore be chosen before either direction list
 * can be fetched. The multi-select popup gathers positions in indexList, and its dismissal turns
 * them into a label and a comma-joined id string. Submitting needs a logged-in user plus the
 * project and direction ids.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.DialogDismissEvent;
import meeting.dajing.com.bean.DirectionAngleEvent;
import meeting.dajing.com.bean.DirectionDetailBean;
import meeting.dajing.com.bean.WisdomDirectionBean;
import meeting.dajing.com.bean.WisdomProjectBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.WisdomAddPointPopupWindow;
import meeting.dajing.com.views.WisdomSelectedDirectionPopupWindow;
import meeting.dajing.com.views.WisdomSelectedMoreDirectionPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class WisdomEditDirectionData extends BaseInitActivity implements View.OnClickListener{

    private TextView selected_senior_name, submit_spot_set_tv, spot_radio_et, direction_angle, spot_dangerous_direction, old_direction_angle;
    private EditText dir_name_tv, dir_width_tv, direction_des_et;
    /**
     * Project list, fetched once with the argument "0" and reused for later project popups;
     * positions sent back by the project popup index into it.
     */
    private List<WisdomProjectBean> dataList;
    /**
     * Directions of the current project, replaced on every direction-list fetch; positions from
     * both direction popups and in indexList index into the latest copy.
     */
    private List<WisdomDirectionBean> directionBeanList;
    private WisdomSelectedDirectionPopupWindow wisdomSelectedDirectionPopupWindow;
    private WisdomAddPointPopupWindow popupWindow;
    /**
     * stringBuilder holds the comma-joined titles of the chosen direction groups for display;
     * gidSB holds their ids in the same order and is sent as a single argument on submit.
     */
    private StringBuilder stringBuilder, gidSB;
    /**
     * Popup opened last: 1 project, 2 single direction, 6 multi-select groups; decides how a popup
     * click event is handled.
     */
    private int selIndex;
    /**
     * Positions ticked in the multi-select popup, in the order first ticked; emptied after each
     * dismissal.
     */
    private List<Integer> indexList = new ArrayList<>();
    /**
     * Latest angle from a DirectionAngleEvent; stays 0 until one arrives.
     */
    private float angle;
    private CheckBox apply_new_angle;
    /**
     * All three must be non-null before submit is allowed; pid also gates both direction-list
     * fetches.
     */
    private String directionID, tid, pid;
    private RelativeLayout des_rl;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_wisdom_direction);
        // Views must be looked up before initSet attaches listeners to them.
        initView();
        initSet();
    }

    /**
     * Loads the stored detail of directionID into the form, overwriting whatever the user typed;
     * called each time a direction is picked. Fields are filled only when the response reports
     * success; failures go to the base error handler.
     */
    private void initData() {
        Call<BaseBean<DirectionDetailBean>> call = Service.getApiManager().getDirectionDetail(directionID);
        call.enqueue(new CBImpl<BaseBean<DirectionDetailBean>>() {
            @Override
            protected void success(BaseBean<DirectionDetailBean> directionDetailBeanBaseBean) {
                if(directionDetailBeanBaseBean.isSuccess()){
                    DirectionDetailBean directionDetailBean = directionDetailBeanBaseBean.getData();
                    dir_name_tv.setText(directionDetailBean.getTitle());
                    dir_width_tv.setText(directionDetailBean.getRoad());
                    old_direction_angle.setText("原方位角: " + directionDetailBean.getPosition());
                    direction_des_et.setText(directionDetailBean.getContent());
                    spot_dangerous_direction.setText(directionDetailBean.getGroup_name());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    private void initSet() {
        selected_senior_name.setOnClickListener(this);
        submit_spot_set_tv.setOnClickListener(this);
        spot_radio_et.setOnClickListener(this);
        spot_dangerous_direction.setOnClickListener(this);
    }

    private void initView() {
        selected_senior_name = ((TextView) findViewById(R.id.selected_senior_name));
        submit_spot_set_tv = (TextView) findViewById(R.id.submit_spot_set_tv);
        spot_radio_et = (TextView) findViewById(R.id.spot_radio_et);
        direction_angle = (TextView) findViewById(R.id.direction_angle);
        spot_dangerous_direction = (TextView) findViewById(R.id.spot_dangerous_direction);
        old_direction_angle = (TextView) findViewById(R.id.old_direction_angle);
        dir_name_tv = (EditText) findViewById(R.id.dir_name_tv);
        dir_width_tv = (EditText) findViewById(R.id.dir_width_tv);
        direction_des_et = (EditText) findViewById(R.id.direction_des_et);
        apply_new_angle = (CheckBox) findViewById(R.id.apply_new_angle);
        des_rl = (RelativeLayout) findViewById(R.id.des_rl);
        stringBuilder = new StringBuilder("");
        gidSB = new StringBuilder("");
    }

    /**
     * Joins the ticked groups in tick order: titles into stringBuilder and the label, ids into
     * gidSB. With indexList [2, 0] and titles A, B, C the label becomes "C,A". An empty indexList
     * yields empty strings and clears the label. Because indexList is cleared at the end, each
     * popup session starts a fresh selection instead of adding to the last one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DialogDismissEvent event){
        stringBuilder = new StringBuilder("");
        gidSB = new StringBuilder("");
        for (int i = 0; i < indexList.size(); i++) {
            WisdomDirectionBean selectedBean = directionBeanList.get(indexList.get(i));
            // A single item, or the last of several, gets no trailing comma, so n items carry n-1
            // separators.
            if(indexList.size() == 1){
                stringBuilder.append(selectedBean.getTitle());
                gidSB.append(selectedBean.getId());
            }else{
                if(i != indexList.size() -1){
                    stringBuilder.append(selectedBean.getTitle() + ",");
                    gidSB.append(selectedBean.getId() + ",");
                }else{
                    stringBuilder.append(selectedBean.getTitle());
                    gidSB.append(selectedBean.getId());
                }
            }
        }
        spot_dangerous_direction.setText(stringBuilder.toString());
        indexList.clear();
    }

    /**
     * Routes a popup click by selIndex; event.position indexes the list that popup was filled
     * from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent event) {
        if (selIndex == 1) {
            popupWindow.dismiss();
            selected_senior_name.setText(event.dataStr);
            // Both ids come from the cached project list; choosing another project leaves
            // directionID and gidSB as they were.
            pid = dataList.get(event.position).getId();
            tid = dataList.get(event.position).getTid();
        } else if (selIndex == 2) {
            wisdomSelectedDirectionPopupWindow.dismiss();
            spot_radio_et.setText(event.dataStr);
            directionID = directionBeanList.get(event.position).getId();
            // The detail is fetched only after directionID is set, so the form matches the chosen
            // direction.
            initData();
        } else if(selIndex == 6){
            // Toggles the position, so a second click on the same row removes it. Integer.valueOf
            // forces remove(Object); remove(int) would drop by index instead.
            if(!indexList.contains(event.position)){
                indexList.add(event.position);
            }else{
                indexList.remove(Integer.valueOf(event.position));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DirectionAngleEvent event){
        // The new angle is shown beside the old one loaded by initData; it is sent only if
        // apply_new_angle is ticked.
        angle = event.angle;
        direction_angle.setText("新方位角: " + angle);
    }


    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.selected_senior_name:
                selIndex = 1;
                // The first click fetches the list; later clicks reuse the cached copy but still
                // build a new popup.
                if (dataList == null) {
                    Call<BaseBean<List<WisdomProjectBean>>> call = Service.getApiManager().get_wisdom_project("0");
                    call.enqueue(new CBImpl<BaseBean<List<WisdomProjectBean>>>() {
                        @Override
                        protected void success(BaseBean<List<WisdomProjectBean>> listBaseBean) {
                            if (listBaseBean.isSuccess()) {
                                dataList = listBaseBean.getData();
                                popupWindow = new WisdomAddPointPopupWindow(WisdomEditDirectionData.this);
                                popupWindow.setData(dataList);
                                popupWindow.setTitle("请选择项目名称");
                                popupWindow.showAtLocation(view,
                                        Gravity.BOTTOM, 0, 0);
                            }
                        }
                    });
                } else {
                    popupWindow = new WisdomAddPointPopupWindow(this);
                    popupWindow.setData(dataList);
                    popupWindow.setTitle("请选择项目名称");
                    popupWindow.showAtLocation(view,
                            Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.submit_spot_set_tv:
                DJUser bean = BaseApplication.getLoginBean();
                if(bean == null){
                    Toast.makeText(WisdomEditDirectionData.this,"请先登录",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Name, width and description may be empty; only the three ids are checked.
                if(pid == null || tid == null || directionID == null){
                    Toast.makeText(WisdomEditDirectionData.this, "信息填写不完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is queued before the loading dialog exists. The dialog is skipped
                // when the activity is finishing or destroyed, which is why the callbacks check it
                // for null before dismissing.
                submitSpotData();
                if(!isFinishing() && !isDestroyed()){
                    if(loadingDialog == null){
                        loadingDialog = new LoadingDialog(this);
                    }
                    loadingDialog.show();
                }
                break;
            case R.id.spot_radio_et:
                selIndex = 2;
                // Without a chosen project the click does nothing and shows no message.
                if(pid != null){
                    Call<BaseBean<List<WisdomDirectionBean>>> beanCall = Service.getApiManager().get_wisdom_direction(pid);
                    beanCall.enqueue(new CBImpl<BaseBean<List<WisdomDirectionBean>>>() {
                        @Override
                        protected void success(BaseBean<List<WisdomDirectionBean>> listBaseBean) {
                            if(listBaseBean.isSuccess()){
                                directionBeanList = listBaseBean.getData();
                                wisdomSelectedDirectionPopupWindow = new WisdomSelectedDirectionPopupWindow(WisdomEditDirectionData.this);
                                wisdomSelectedDirectionPopupWindow.setData(directionBeanList);
                                wisdomSelectedDirectionPopupWindow.setTitle("请选择方向组");
                                wisdomSelectedDirectionPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                            }
                        }
                    });
                }
                break;

            case R.id.spot_dangerous_direction:
                selIndex = 6;
                // Same fetch as for a single direction, but it opens the multi-select popup; the
                // list is refetched each time because pid may have changed.
                if(pid != null){
                    Call<BaseBean<List<WisdomDirectionBean>>> beanCall = Service.getApiManager().get_wisdom_direction(pid);
                    beanCall.enqueue(new CBImpl<BaseBean<List<WisdomDirectionBean>>>() {
                        @Override
                        protected void success(BaseBean<List<WisdomDirectionBean>> listBaseBean) {
                            if(listBaseBean.isSuccess()){
                                directionBeanList = listBaseBean.getData();
                                WisdomSelectedMoreDirectionPopupWindow wisdomSelectedMoreDirectionPopupWindow =
                                        new WisdomSelectedMoreDirectionPopupWindow(WisdomEditDirectionData.this);
                                wisdomSelectedMoreDirectionPopupWindow.setData(directionBeanList);
                                wisdomSelectedMoreDirectionPopupWindow.setTitle("请选择方向组");
                                wisdomSelectedMoreDirectionPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the form to editDirectionDetail. The angle goes as an empty string unless the checkbox
     * is ticked; an angle of 45.5 is sent as "45.5". The group ids are whatever gidSB held after
     * the last multi-select dismissal.
     */
    private void submitSpotData() {
        String name = dir_name_tv.getText().toString().trim();
        String width = dir_width_tv.getText().toString().trim();
        String des = direction_des_et.getText().toString().trim();
        String tmpAngle = "";
        if(apply_new_angle.isChecked()){
            tmpAngle = angle + "";
        }

        Call<BaseBean<String>> baseBeanCall = Service.getApiManager().editDirectionDetail(directionID, name,
                tmpAngle, width, gidSB.toString(), des);
        baseBeanCall.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // On success the text fields are cleared, but directionID, pid, tid, gidSB and
                // angle keep their values for a further submit.
                if (stringBaseBean.isSuccess()) {
                    if(loadingDialog != null) loadingDialog.dismiss();
                    Toast.makeText(WisdomEditDirectionData.this, "修改成功", Toast.LENGTH_SHORT).show();
                    dir_name_tv.setText("");
                    dir_width_tv.setText("");
                    old_direction_angle.setText("");
                    direction_des_et.setText("");
                    spot_dangerous_direction.setText("");
                } else {
                    if(loadingDialog != null) loadingDialog.dismiss();
                    Toast.makeText(WisdomEditDirectionData.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if(loadingDialog != null) loadingDialog.dismiss();
                Toast.makeText(WisdomEditDirectionData.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
