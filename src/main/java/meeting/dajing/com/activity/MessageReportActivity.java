/*
 * Runs a report form: the user picks a receiving unit, enters a title, content, name and phone,
 * can attach up to ten gallery images, and submits everything in one multipart POST. onCreate
 * binds the views and starts an asynchronous request for the unit list. Only when that request
 * answers, whether it succeeds or not, does initViewSet attach the unit picker, the back action
 * and the image list. A chosen unit arrives as a MessageReportUnitSelectedEvent, and picked images
 * come back through onActivityResult with request code 188. The submit button runs uploadData on a
 * new thread, which validates the form, posts it and reports the outcome with a toast.
 */
package meeting.dajing.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageReportImageAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MessageReportUnitSelectedEvent;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.ReportUnitBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.CopyUtil;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageReportDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 *
 * 举报页面
 */
public class MessageReportActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.principal_people)
    SuperTextView principalPeople;
    @BindView(R.id.bad_message_title)
    EditText badMessageTitle;
    @BindView(R.id.bad_message_content)
    EditText badMessageContent;
    @BindView(R.id.bad_message_image)
    RecyclerView badMessageImage;
    @BindView(R.id.report_name)
    EditText reportName;
    @BindView(R.id.report_phone)
    EditText reportPhone;
    @BindView(R.id.submit_report)
    TextView submitReport;

    /**
     * Replaced, not added to, by each gallery result; it starts empty, so a report can be sent
     * with no images.
     */
    private List<LocalMedia> selectList=new ArrayList<>();
    private MessageReportImageAdapter messageReportImageAdapter;
    private Gson gson=new Gson();
    private  LoadingDialog loadingDialog;
    /**
     * Null until the unit-list request succeeds, and stays null if it fails or reports no success.
     */
    private List<ReportUnitBean> reportUnitBeans;
    /**
     * The unit chosen through the event handler; uploadData refuses to submit while it is null.
     */
    private ReportUnitBean reportUnitBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_check_message_bad);
        ButterKnife.bind(this);
        initData();
        // uploadData also creates the loading dialog if it is still null when a submission starts.
        loadingDialog=new LoadingDialog(this);
    }

    //获取受理单位列表
    private void initData() {
        // Requests units with the argument "0". If the server answers but isSuccess() is false,
        // the page is still set up, with reportUnitBeans left null.
        Call<BaseBean<List<ReportUnitBean>>> call= Service.getApiManager().getUnitList("0");
        // Both branches end in initViewSet so the page becomes usable either way; the error path
        // first lets CBImpl's own error handling run.
        call.enqueue(new CBImpl<BaseBean<List<ReportUnitBean>>>() {
            @Override
            protected void success(BaseBean<List<ReportUnitBean>> listBaseBean) {
                if (listBaseBean.isSuccess()){
                    reportUnitBeans=listBaseBean.getData();
                }
                initViewSet();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                initViewSet();
            }
        });
    }

    /**
     * Called from the unit-list callback; until it runs, this class has attached no handlers to
     * the picker, the back action or the image list.
     */
    private void initViewSet() {
        //展示受理单位的列表
        principalPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageReportDialog messageReportDialog=new MessageReportDialog(MessageReportActivity.this, R.style.dialog);
                messageReportDialog.show();
                // The dialog is shown even when there are no units; it only receives data when the
                // list is non-empty.
                if(reportUnitBeans!=null && reportUnitBeans.size()>0){
                    messageReportDialog.setData(reportUnitBeans);
                }
            }
        });
        //关闭页面
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView result) {
                ActivityUtil.closedActivity(MessageReportActivity.this);
            }
        });
        //初始化图片列表
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        badMessageImage.setLayoutManager(linearLayoutManager);
        messageReportImageAdapter=new MessageReportImageAdapter(this);
        badMessageImage.setAdapter(messageReportImageAdapter);
        messageReportImageAdapter.setItemCLick(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                // Request code 188 must match the case in onActivityResult; compression is turned
                // on here, and uploadData reads each item's compressed path.
                PictureSelector.create(MessageReportActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(10)
                        .forResult(188);
            }
        });
    }

    /**
     * 提交举报的信息
     */
    @OnClick(R.id.submit_report)
    public void onViewClicked() {
        // Moves uploadData off the main thread because its OkHttp call blocks; each delivered tap
        // starts a separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadData();
            }
        }).start();
    }

    private void uploadData() {
        // Checks run in this order, and the first failure shows its toast and stops; for example,
        // with a unit chosen and an empty title, only the title message appears. Inputs are
        // trimmed, so a field holding only spaces counts as empty.
        if(reportUnitBean==null){
            MyToast.show("请选择受理单位");
            return;
        }
        String bad_messsge_title=badMessageTitle.getText().toString().trim();
        if(bad_messsge_title.length()==0){
            MyToast.show("请输入标题");
            return;
        }
        String bad_messsge_content=badMessageContent.getText().toString().trim();
        if(bad_messsge_content.length()==0){
            MyToast.show("请输入内容");
            return;
        }
        String name=reportName.getText().toString().trim();
        if(name.length()==0){
            MyToast.show("请输入姓名");
            return;
        }
        String phone=reportPhone.getText().toString().trim();
        if(phone.length()==0){
            MyToast.show("请输入电话号码");
            return;
        }
        // The phone format is checked by CopyUtil.isPhoneNumber only after the empty check has
        // passed.
        if(!CopyUtil.isPhoneNumber(phone)){
            MyToast.show("电话号码不正确");
            return;
        }

        // Posted to the UI thread and skipped if the activity is finishing or destroyed; the
        // posting is asynchronous, so the upload below may start before the dialog appears.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()||isDestroyed()){
                    return;
                }
                if(loadingDialog==null){
                    loadingDialog=new LoadingDialog(MessageReportActivity.this);
                }
                if(!isDestroyed() && !isFinishing())
                    loadingDialog.show();
            }
        });
        OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
        //创建一个请求体
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        if(selectList.size()>0){
            for (int i = 0; i < selectList.size(); i++) {
                //创建RequestBody封装file参数
                File file = new File(selectList.get(i).getCompressPath());
                builder.addFormDataPart(name+i, file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        // The text fields follow the image parts; uid comes from the logged-in user held by
        // BaseApplication.
        builder.addFormDataPart("uid",BaseApplication.getLoginBean().getUid())
                .addFormDataPart("content",bad_messsge_content)
                .addFormDataPart("unit_id", reportUnitBean.getId())
                .addFormDataPart("title",bad_messsge_title)
                .addFormDataPart("name",name)
                .addFormDataPart("tel",phone);
        RequestBody body=builder.build();
        // The endpoint address is passed through ServerSetting.url before the request is built.
        Request request = new Request.Builder()
                .url(ServerSetting.url("https://api.example/v1/AddReport"))
                .post(body)
                .build();
        try {
            // execute blocks this worker thread until the server answers or the call throws.
            Response response = mOkHttpClient.newCall(request).execute();
            Log.d("MessagePushActivity", "响应码 " + response.code());
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
            // Only an HTTP success status leads to parsing; the body is read as
            // MessagePushActivity's JsonBean, and a null result or a false status both show the
            // failure toast.
            if (response.isSuccessful()) {
                MessagePushActivity.JsonBean jsonBean=gson.fromJson(response.body().charStream(),MessagePushActivity.JsonBean.class);
                MyToast.show(jsonBean != null && jsonBean.status ? "举报信息发送成功，待审核" : "信息发送失败");
            } else {
                MyToast.show("信息发送失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.show("信息发送失败");
        }finally {
            // Dismisses the dialog on the UI thread whether the call succeeded, failed or threw,
            // which covers the exception path where the earlier dismiss was skipped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread for each MessageReportUnitSelectedEvent; a later event replaces the
     * earlier choice, and the unit's name is shown on principalPeople.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReportUnitSelectedEvent event){
        this.reportUnitBean=event.reportUnitBean;
        principalPeople.setRightString(event.reportUnitBean.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList and the adapter unchanged; a successful pick replaces
        // both with the new selection.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    messageReportImageAdapter.setData(selectList);
                    break;
            }
        }
    }
}
