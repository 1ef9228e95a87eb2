/*
 * Shows one work group's details and lets the user change its location settings, open its group
 * chat, or leave or dissolve the group. The group id and a mode flag come from the launching
 * intent. Each time the screen comes forward, onResume fetches the group from the server and
 * stores the result in workGrounpDetailBean. It passes the user's role and the member list to
 * WorkGrounpDetailListAdapter, which draws them in a five-column grid. The chat, exit and save
 * handlers do nothing until a fetch has succeeded. Leaving or dissolving calls the server, then
 * removes the local group conversation from RongIM and closes the screen; saving sends all current
 * settings back through AddWorkGroup.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ActivityFinshEvent;
import meeting.dajing.com.bean.AddWorkBean;
import meeting.dajing.com.bean.WorkGrounpDetailBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 工作组详情
 */

public class WorkGrounpDatailAc extends BaseInitActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.save_set)
    TextView saveSet;
    @BindView(R.id.list_rc)
    RecyclerView listRc;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.location_people_stb)
    SwitchButton locationPeopleStb;
    @BindView(R.id.location_for_me)
    SwitchButton locationForMe;
    @BindView(R.id.send_message_tv)
    TextView sendMessageTv;
    @BindView(R.id.exit_grounp)
    TextView exitGrounp;
    /**
     * Created in onCreate and shown until the first fetch returns. The exit handlers create it
     * again if it is null and show it only while the activity is still alive.
     */
    private LoadingDialog loadingDialog;
    /**
     * Group id from the launching intent. It is sent with the detail request, handed to the
     * adapter for the add and remove screens, and used as the chat target id.
     */
    private String gid;
    /**
     * Launch mode from the intent. When it is "2", a successful leave or dissolve also posts
     * ActivityFinshEvent on EventBus; WorkGrounpListAdapter launches this screen with "1".
     */
    private String mode;
    /**
     * Last successful detail response. It stays null until the first fetch succeeds, which is why
     * the chat, exit and save handlers check it first.
     */
    private WorkGrounpDetailBean workGrounpDetailBean;
    private WorkGrounpDetailListAdapter workGrounpDetailListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_work_grounp_detail);
        // ButterKnife fills the bound fields from the layout, so this must run after
        // setContentView and before initView touches listRc.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Dismissed by either callback of the first initData request.
        loadingDialog.show();
        gid = getIntent().getStringExtra("gid");
        mode = getIntent().getStringExtra("mode");
        // gid has to be read before this call, because initView hands it to the adapter.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only in onCreate, means that returning from the member add
        // or remove screens shows the current member list.
        initData(gid);
    }

    private void initView() {
        // Five tiles per row, for members and the add and remove tiles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        listRc.setLayoutManager(gridLayoutManager);
        workGrounpDetailListAdapter = new WorkGrounpDetailListAdapter(this);
        listRc.setAdapter(workGrounpDetailListAdapter);
        workGrounpDetailListAdapter.setGid(gid);
    }

    /**
     * Loads the group for the logged-in user. When the response reports success, the role is given
     * to the adapter before the list, because setData refreshes the grid and the adapter's item
     * count depends on the role. A response that does not report success only dismisses the dialog
     * and leaves the screen as it was.
     */
    private void initData(String gid) {
        Call<BaseBean<WorkGrounpDetailBean>> call =
                Service.getApiManager().GetWorkGroupByID(BaseApplication.getLoginBean().getUid(), gid);
        call.enqueue(new CBImpl<BaseBean<WorkGrounpDetailBean>>() {
            @Override
            protected void success(BaseBean<WorkGrounpDetailBean> response) {
                if (WorkGrounpDatailAc.this.loadingDialog != null) {
                    WorkGrounpDatailAc.this.loadingDialog.dismiss();
                }
                if (response.isSuccess()) {
                    workGrounpDetailBean = response.getData();
                    workGrounpDetailListAdapter.setMode(workGrounpDetailBean.getRole());
                    workGrounpDetailListAdapter.setData(workGrounpDetailBean.getList());
                    viewSet();
                    // Scrolls to the last member's index, e.g. position 6 with 7 members.
                    listRc.scrollToPosition(workGrounpDetailBean.getList().size()-1);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (WorkGrounpDatailAc.this.loadingDialog != null) {
                    WorkGrounpDatailAc.this.loadingDialog.dismiss();
                }
                // Any request failure shows the same network hint; the screen keeps whatever it
                // showed before.
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * Copies the fetched name and intro into the labels and sets both switches. A flag of "0"
     * turns a switch off; any other value, null included, turns it on. Role "0" labels the exit
     * button as leaving the group; any other role labels it as leaving and dissolving the group.
     */
    private void viewSet() {
        nameTv.setText(String.valueOf("工作组名称：   " + workGrounpDetailBean.getName()));
        contentTv.setText(String.valueOf("工作组简介：   " + workGrounpDetailBean.getContent()));
        if ("0".equals(workGrounpDetailBean.getIs_location())) {
            locationPeopleStb.setChecked(false);
        } else {
            locationPeopleStb.setChecked(true);
        }
        if ("0".equals(workGrounpDetailBean.getMy_location())) {
            locationForMe.setChecked(false);
        } else {
            locationForMe.setChecked(true);
        }
        if ("0".equals(workGrounpDetailBean.getRole())) {
            exitGrounp.setText("退出工作组");
        } else {
            exitGrounp.setText("退出并解散工作组");
        }
    }

    /**
     * Handles back, chat and exit. Chat and exit are ignored until the group has been fetched
     * once.
     */
    @OnClick({R.id.back, R.id.send_message_tv, R.id.exit_grounp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_message_tv:
                if (workGrounpDetailBean == null) {
                    break;
                }
                // The chat target is passed through static fields on BaseApplication, set before
                // ConversationActivity starts: the group id, the type "group" and the group name
                // as title.
                BaseApplication.userid = gid;
                BaseApplication.conversationType = "group";
                BaseApplication.messageTitle = workGrounpDetailBean.getName();
                Intent intent = new Intent(this, ConversationActivity.class);
                intent.putExtra("mode", "1");
                startActivity(intent);
                break;
            case R.id.exit_grounp:
                if (workGrounpDetailBean == null) {
                    break;
                }
                // Role "0" removes only the current user from the group with DelWorkPeople,
                // sending the user's uid twice along with the group id. This matches the "leave"
                // label set in viewSet.
                if ("0".equals(workGrounpDetailBean.getRole())) {
                    // A dialog is only shown while the activity is alive; showing one on a
                    // finishing or destroyed activity can throw a window error.
                    if (!isDestroyed() && !isFinishing()) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(this);
                        }
                        loadingDialog.show();
                    }
                    Call<ResponseBody> call =
                            Service.getApiManager().DelWorkPeople(BaseApplication.getLoginBean().getUid(),
                                    workGrounpDetailBean.getId(),
                                    BaseApplication.getLoginBean().getUid());
                    call.enqueue(new CBImpl<ResponseBody>() {
                        @Override
                        protected void success(ResponseBody responseBody) {
                            if (WorkGrounpDatailAc.this.loadingDialog != null) {
                                WorkGrounpDatailAc.this.loadingDialog.dismiss();
                            }
                            // Posted before the conversation is removed, so it goes out even if
                            // this screen stays open afterwards.
                            if (mode.equals("2")) {
                                EventBus.getDefault().post(new ActivityFinshEvent());
                            }
                            MyToast.show("您已经退出工作组");
                            // Removes the local group conversation and closes the screen once
                            // removal reports true. A false result or an error triggers one more
                            // attempt. If that attempt also fails, the screen stays open with the
                            // dialog already dismissed.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                    workGrounpDetailBean.getId(),
                                    new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            if (aBoolean) {
                                                finish();
                                            } else {
                                                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                                        workGrounpDetailBean.getId(),
                                                        new RongIMClient.ResultCallback<Boolean>() {
                                                            @Override
                                                            public void onSuccess(Boolean aBoolean) {
                                                                if (aBoolean) {
                                                                    WorkGrounpDatailAc.this.finish();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                                            }
                                                        });
                                            }

                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                                    workGrounpDetailBean.getId(),
                                                    new RongIMClient.ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean aBoolean) {
                                                            if (aBoolean) {
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                                        }
                                                    });
                                        }
                                    });

                        }

                        @Override
                        protected void error(AppError error) {
                            super.error(error);
                            if (WorkGrounpDatailAc.this.loadingDialog != null) {
                                WorkGrounpDatailAc.this.loadingDialog.dismiss();
                            }
                            MyToast.show("退出工作组失败，请检查网络连接");
                        }
                    });
                } else {
                    if (!isDestroyed() && !isFinishing()) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(this);
                        }
                        loadingDialog.show();
                    }
                    Call<ResponseBody> call =
                            Service.getApiManager().DelMyWorkGroup(BaseApplication.getLoginBean().getUid(),
                                    workGrounpDetailBean.getId());
                    call.enqueue(new CBImpl<ResponseBody>() {
                        @Override
                        protected void success(ResponseBody responseBody) {
                            if (WorkGrounpDatailAc.this.loadingDialog != null) {
                                WorkGrounpDatailAc.this.loadingDialog.dismiss();
                            }
                            if (mode.equals("2")) {
                                EventBus.getDefault().post(new ActivityFinshEvent());
                            }
                            MyToast.show("工作组删除成功");
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                    workGrounpDetailBean.getId(),
                                    new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            if (aBoolean) {
                                                finish();
                                            } else {
                                                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                                        workGrounpDetailBean.getId(),
                                                        new RongIMClient.ResultCallback<Boolean>() {
                                                            @Override
                                                            public void onSuccess(Boolean aBoolean) {
                                                                if (aBoolean) {
                                                                    finish();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                                            }
                                                        });
                                            }

                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                                    workGrounpDetailBean.getId(),
                                                    new RongIMClient.ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean aBoolean) {
                                                            if (aBoolean) {
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                                        }
                                                    });
                                        }
                                    });

                        }

                        @Override
                        protected void error(AppError error) {
                            super.error(error);
                            if (WorkGrounpDatailAc.this.loadingDialog != null) {
                                WorkGrounpDatailAc.this.loadingDialog.dismiss();
                            }
                            MyToast.show("工作组删除失败，请检查网络连接");
                        }
                    });

                }

                break;
        }
    }


    /**
     * Saves the settings by sending the whole group again through AddWorkGroup: id, name, intro,
     * group location flag, member list, the user's own location flag and a flag derived from the
     * role. The screen closes only when the server reports success.
     */
    @OnClick(R.id.save_set)
    public void onViewClicked() {
        if (workGrounpDetailBean == null) {
            return;
        }
        String location = workGrounpDetailBean.getIs_location();
        boolean isChecked = locationPeopleStb.isChecked();
        String islocation_His = isChecked ? "1" : "0";
        // Only the owner, whose login uid equals the group's uid, may change the group location
        // flag. For anyone else a changed switch is put back to the server value and nothing is
        // sent. If the flag is unchanged, any member can save their own location setting.
        if (!location.equals(islocation_His)) {
            if (!workGrounpDetailBean.getUid().equals(BaseApplication.getLoginBean().getUid())) {
                MyToast.show("您不是组长，无权限修改组定位功能");
                locationPeopleStb.setChecked(!"0".equals(location));
                return;
            }
        }
        boolean _isChecked = locationPeopleStb.isChecked();
        String islocation = _isChecked ? "1" : "0";
        StringBuilder stringBuilder1 = new StringBuilder();
        // Member uids joined with a trailing comma, e.g. members 12 and 30 give "12,30,"; an empty
        // list gives "".
        for (int i = 0; i < workGrounpDetailBean.getList().size(); i++) {
            stringBuilder1.append(workGrounpDetailBean.getList().get(i).getUid() + ",");
        }
        String isMain = "";
        // isMain is the opposite of the role: role "1" sends "0", and every other role, null
        // included, sends "1".
        if ("1".equals(workGrounpDetailBean.getRole())) {
            isMain = "0";
        } else {
            isMain = "1";
        }
        String isMine = locationForMe.isChecked() ? "1" : "0";
        Call<BaseBean<AddWorkBean>> call =
                Service.getApiManager().AddWorkGroup(BaseApplication.getLoginBean().getUid(),
                        workGrounpDetailBean.getId(),
                        workGrounpDetailBean.getName(),
                        workGrounpDetailBean.getContent(),
                        islocation,
                        "1",
                        stringBuilder1.toString(),
                        isMine,
                        isMain);
        call.enqueue(new CBImpl<BaseBean<AddWorkBean>>() {
            @Override
            protected void success(BaseBean<AddWorkBean> response) {
                // On failure the server's own message is shown and the screen stays open so the
                // user can retry.
                if (response.isSuccess()) {
                    MyToast.show("保存成功");
                    WorkGrounpDatailAc.this.finish();
                } else {
                    MyToast.show(response.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("保存失败");
            }
        });

    }
}
