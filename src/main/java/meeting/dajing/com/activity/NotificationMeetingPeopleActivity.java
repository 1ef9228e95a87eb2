/*
 * Shows a list of meeting participants returned by getNoEnterMeetingPeople, fetched from the
 * server once when the screen opens. The "mode" extra picks the call: mode "2" sends the logged-in
 * user's uid with the meeting id, while any other value or none sends only the meeting id. A
 * loading dialog is shown before the request and dismissed on both the success and error paths,
 * and the back icon in the title bar closes the screen through ActivityUtil.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.NotificationMeetingPeopleAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.NotificationMeetingPeopleBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

public class NotificationMeetingPeopleActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.listView)
    RecyclerView listView;
    private String mode;
    /**
     * Stays 0 when the "meetingID" extra is missing or empty, and the request is then sent with 0.
     */
    private int meetingID;
    private NotificationMeetingPeopleAdapter notificationMeetingPeopleAdapter;
    /**
     * Holds the last successfully fetched list; it stays null until a success reply arrives.
     */
    private List<NotificationMeetingPeopleBean> notificationMeetingPeopleBeanList;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_meeting_people);
        ButterKnife.bind(this);
        //判斷是那個頁面的跳轉
        mode = getIntent().getStringExtra("mode");
        if (getIntent().getStringExtra("meetingID") != null && getIntent().getStringExtra("meetingID").length() > 0) {
            // Integer.parseInt throws NumberFormatException on a non-numeric value such as "12a",
            // which aborts onCreate.
            meetingID = Integer.parseInt(getIntent().getStringExtra("meetingID"));
        }

        loadingDialog = new LoadingDialog(this);
        // Shown before initData so the dialog is already up when the asynchronous reply dismisses
        // it.
        loadingDialog.show();

        notificationMeetingPeopleAdapter = new NotificationMeetingPeopleAdapter(this);

        listView.setLayoutManager(new LinearLayoutManager(this));

        listView.setAdapter(notificationMeetingPeopleAdapter);

        initData();

        back.setLeftImageViewClickListener((ImageView imageView) -> {
            ActivityUtil.closedActivity(NotificationMeetingPeopleActivity.this);
        });
    }

    private void initData() {
        // Comparing with the literal first keeps a null mode on the else branch instead of
        // throwing.
        if ("2".equals(mode)) {
            Call<BaseBean<List<NotificationMeetingPeopleBean>>> call = Service.getApiManager().getNoEnterMeetingPeople(BaseApplication.getLoginBean().getUid(), meetingID);
            call.enqueue(new CBImpl<BaseBean<List<NotificationMeetingPeopleBean>>>() {
                @Override
                protected void success(BaseBean<List<NotificationMeetingPeopleBean>> listBaseBean) {
                    // Dismissed before checking the success flag, so a reply with isSuccess false
                    // still closes the dialog but leaves the adapter unchanged.
                    loadingDialog.dismiss();
                    if (listBaseBean.isSuccess()) {
                        notificationMeetingPeopleBeanList = listBaseBean.getData();
                        notificationMeetingPeopleAdapter.setData(notificationMeetingPeopleBeanList);
                    }
                }

                @Override
                protected void error(AppError error) {
                    // After the default CBImpl error handling, the dialog is closed so it does not
                    // stay on screen.
                    super.error(error);
                    loadingDialog.dismiss();
                }
            });

        } else {
            // Same callback as mode "2", differing only in the overload that omits the uid.
            Call<BaseBean<List<NotificationMeetingPeopleBean>>> call = Service.getApiManager().getNoEnterMeetingPeople(meetingID);
            call.enqueue(new CBImpl<BaseBean<List<NotificationMeetingPeopleBean>>>() {
                @Override
                protected void success(BaseBean<List<NotificationMeetingPeopleBean>> listBaseBean) {
                    loadingDialog.dismiss();
                    if (listBaseBean.isSuccess()) {
                        notificationMeetingPeopleBeanList = listBaseBean.getData();

                        notificationMeetingPeopleAdapter.setData(notificationMeetingPeopleBeanList);
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    loadingDialog.dismiss();
                }
            });
        }


    }

}
