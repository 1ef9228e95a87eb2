/*
 * Fetches a meeting's list of people from the server and shows it in a vertical RecyclerView.
 * onCreate reads mode and meeting id from the intent, shows a loading dialog, attaches an empty
 * adapter and calls initData. initData picks one of two API calls by mode, and both callbacks
 * dismiss the dialog and pass the list to the adapter on success. The back button's left image
 * closes the screen.
 */
package jalretec.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;

import java.util.List;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.NotificationMeetingPeopleAdapter;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.NotificationMeetingPeopleBean;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.views.LoadingDialog;

public class NotificationMeetingPeopleActivity extends BaseInitActivity {


    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.listView)
    RecyclerView listView;
    private LoadingDialog loadingDialog;
    private NotificationMeetingPeopleAdapter notificationMeetingPeopleAdapter;
    private List<NotificationMeetingPeopleBean> notificationMeetingPeopleBeanList;
    /**
     * Stays 0 when the meetingID extra is missing or empty; a non-numeric value makes
     * Integer.parseInt throw while the screen is created.
     */
    private int meetingID;
    /**
     * Only the value "2" changes behaviour: it selects the request that also sends the logged-in
     * user's uid.
     */
    private String mode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_meeting_people);
        ButterKnife.bind(this);
        mode = getIntent().getStringExtra("mode");
        if (getIntent().getStringExtra("meetingID") != null &&
                getIntent().getStringExtra("meetingID").length() > 0) {
            meetingID = Integer.parseInt(getIntent().getStringExtra("meetingID"));
        }
        loadingDialog = new LoadingDialog(this);
        // Shown before the request is queued, and dismissed in both the success and error
        // callbacks, so it closes whatever the result.
        loadingDialog.show();
        notificationMeetingPeopleAdapter = new NotificationMeetingPeopleAdapter(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached while still empty, so the list shows nothing until a successful
        // response calls setData.
        listView.setAdapter(notificationMeetingPeopleAdapter);

        initData();

        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView ivLeft) {
                // Closes through ActivityUtil rather than finish so the app's shared close
                // handling is applied.
                ActivityUtil.closedActivity(NotificationMeetingPeopleActivity.this);
            }
        });
    }

    /**
     * Both branches queue an asynchronous call and return at once; the list is filled later, in a
     * callback.
     */
    private void initData() {
        if ("2".equals(mode)) {
            // For mode "2", getNoEnterMeetingPeople is called with the current login's uid as well
            // as meetingID.
            Call<BaseBean<List<NotificationMeetingPeopleBean>>> call = Service.getApiManager().getNoEnterMeetingPeople(BaseApplication.getLoginBean().getUid(),meetingID);
            call.enqueue(new CBImpl<BaseBean<List<NotificationMeetingPeopleBean>>>() {
                @Override
                protected void success(BaseBean<List<NotificationMeetingPeopleBean>> listBaseBean) {
                    loadingDialog.dismiss();
                    // When the response reports failure the adapter is left as it was, so the list
                    // stays empty and only the dialog closes.
                    if (listBaseBean.isSuccess()) {
                        notificationMeetingPeopleBeanList = listBaseBean.getData();
                        notificationMeetingPeopleAdapter.setData(notificationMeetingPeopleBeanList);
                    }
                }

                @Override
                protected void error(AppError error) {
                    // The base CBImpl error handling runs first, then the dialog is dismissed so
                    // the screen is not left blocked.
                    super.error(error);
                    loadingDialog.dismiss();
                }
            });
        } else {
            // Any other mode, including a missing one, uses the call that takes only meetingID;
            // its callbacks handle the response in the same way.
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
