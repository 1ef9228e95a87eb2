/*
 * Collects a report (accepting unit, title, content, reporter name, phone and optional images) and
 * posts it as a multipart form. onCreate binds the views and starts an asynchronous unit-list
 * request. Whether that request succeeds or fails, initViewSet then wires the unit picker, the
 * back button and a horizontal image strip whose item click opens the gallery. The chosen unit
 * arrives as a main-thread MessageReportUnitSelectedEvent, and images arrive through
 * onActivityResult with request code 188. A submit click runs uploadData on a new thread, which
 * validates the input, makes a blocking OkHttp call and reports the result by toast while a
 * loading dialog is shown.
 */
package jalretec.dajing.com.activity;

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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.MessageReportImageAdapter;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.MessageReportUnitSelectedEvent;
import jalretec.dajing.com.bean.RecyclerViewItemClickListener;
import jalretec.dajing.com.bean.ReportUnitBean;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.OkHttpUtil;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.ToastUtil;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MessageReportDialog;

public class MessageReportActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.bad_message_title)
    EditText badMessageTitle;
    @BindView(R.id.bad_message_content)
    EditText badMessageContent;
    @BindView(R.id.bad_message_image)
    RecyclerView badMessageImage;
    @BindView(R.id.principal_people)
    SuperTextView principalPeople;
    @BindView(R.id.report_name)
    EditText reportName;
    @BindView(R.id.report_phone)
    EditText reportPhone;
    @BindView(R.id.submit_report)
    TextView submitReport;

    /**
     * Built in onCreate; uploadData shows and dismisses it from its worker thread through
     * runOnUiThread.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the unit-list request returns a successful reply.
     */
    private List<ReportUnitBean> reportUnitBeans;
    private MessageReportImageAdapter messageReportImageAdapter;
    /**
     * Holds the latest gallery result; each new pick replaces the earlier list rather than adding
     * to it.
     */
    private List<LocalMedia> selectList;
    /**
     * Set only by the event handler; uploadData refuses to send while this is null.
     */
    private ReportUnitBean reportUnitBean;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_check_message_bad);
        ButterKnife.bind(this);
        // Listeners are set only once the unit list request ends, whatever its answer.
        initData();
        loadingDialog = new LoadingDialog(this);
    }

    private void initData() {
        // The request is asynchronous, and both callbacks end in initViewSet, so the screen
        // becomes usable even when the unit list cannot be loaded.
        Call<BaseBean<List<ReportUnitBean>>> call = Service.getApiManager().getUnitList("0");
        call.enqueue(new CBImpl<BaseBean<List<ReportUnitBean>>>() {
            @Override
            protected void success(BaseBean<List<ReportUnitBean>> listBaseBean) {
                // A reply whose isSuccess is false leaves the list unset, just like a network
                // error does.
                if (listBaseBean.isSuccess()) {
                    reportUnitBeans = listBaseBean.getData();
                }
                initViewSet();
            }

            @Override
            protected void error(AppError error) {
                // CBImpl's own error handling runs before the views are wired.
                super.error(error);
                initViewSet();
            }
        });
    }

    private void initViewSet() {
        principalPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before data is attached; with no units it opens without a
                // list.
                MessageReportDialog messageReportDialog = new MessageReportDialog(MessageReportActivity.this, R.style.dialog);
                messageReportDialog.show();

                // The unit list stays null when loading it failed
                if (reportUnitBeans != null && reportUnitBeans.size() > 0) {
                    messageReportDialog.setData(reportUnitBeans);
                }
            }
        });


        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView leftImageView) {
                ActivityUtil.closedActivity(MessageReportActivity.this);
            }
        });

        // Images are laid out side by side in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        badMessageImage.setLayoutManager(linearLayoutManager);
        messageReportImageAdapter = new MessageReportImageAdapter(this);
        badMessageImage.setAdapter(messageReportImageAdapter);
        messageReportImageAdapter.setItemCLick(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                // Request code 188 must match the check in onActivityResult. Compression is
                // enabled because uploadData reads each item's compressed path; at most 10 images
                // can be chosen.
                PictureSelector.create(MessageReportActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(10)
                        .forResult(188);
            }
        });
    }

    /**
     * The work runs off the main thread because uploadData makes a blocking network call.
     */
    @OnClick(R.id.submit_report)
    public void onViewClicked() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadData();
            }
        }).start();
    }


    private void uploadData() {
        // Checks run in this order: unit, title, content, name, phone. The first failing check
        // shows its toast and stops. Text is trimmed, so input of only spaces counts as empty.
        if (reportUnitBean == null) {
            ToastUtil.showToast(this, "请选择受理单位");
            return;
        }

        String title = badMessageTitle.getText().toString().trim();
        if (title.length() == 0) {
            ToastUtil.showToast(this, "请输入标题");
            return;
        }
        String content = badMessageContent.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtil.showToast(this, "请输入线索内容");
            return;
        }
        String name = reportName.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtil.showToast(this, "请输入姓名");
            return;
        }
        String phone = reportPhone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtil.showToast(this, "请输入电话号码");
            return;
        }


        // This method runs on a worker thread, so showing the dialog has to be posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.show();
            }
        });

        File file = null;
        OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
        Request request = null;

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // No images have been picked until the gallery returned a result
        if (selectList != null && selectList.size() > 0) {
            // Each image part is named from the reporter's name plus its index; for example, name
            // "abc" with two images gives parts "abc0" and "abc1".
            for (int i = 0; i < selectList.size(); i++) {
                file = new File(selectList.get(i).getCompressPath());
                builder.addFormDataPart(name + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        // The text fields follow the image parts; uid comes from the logged-in user held by
        // BaseApplication.
        builder
                .addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                .addFormDataPart("content", content)
                .addFormDataPart("unit_id", reportUnitBean.getId())
                .addFormDataPart("title", title)
                .addFormDataPart("name", name)
                .addFormDataPart("tel", phone);

        RequestBody requestBody = builder.build();
        request = new Request.Builder()
                .url("http://api-pre1.example/v1/AddReport")
                .post(requestBody)
                .build();
        try {
            // Blocking call. Only a 2xx status whose reply has status true counts as sent. Anything
            // else, or any exception, shows the same failure toast.
            Response response = mOkHttpClient.newCall(request).execute();
            Log.d("MessagePushActivity", "响应码 " + response.code());
            if (response.isSuccessful()) {
                // The reply is parsed with the push screen's JsonBean type, and only its status
                // flag is read.
                MessagePushActivity.JsonBean jsonBean = gson.fromJson(response.body().charStream(), MessagePushActivity.JsonBean.class);
                ToastUtil.showToast(this, jsonBean != null && jsonBean.status ? "举报信息发送成功,待审核" : "信息发送失败");
            } else {
                ToastUtil.showToast(this, "信息发送失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "信息发送失败");
        } finally {
            // This is reached only after the dialog was shown, since every validation return
            // happens before the show; it dismisses the dialog on success, failure and exception
            // alike.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Stores the unit chosen in the picker dialog and shows its name on the picker row, which lets
     * uploadData pass its first check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReportUnitSelectedEvent event) {
        this.reportUnitBean = event.reportUnitBean;
        principalPeople.setRightString(event.reportUnitBean.getName());
    }


    /**
     * Only a successful result with code 188 is used; a cancelled pick keeps the earlier image
     * selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                selectList = PictureSelector.obtainMultipleResult(data);
                messageReportImageAdapter.setData(selectList);
            }
        }
    }
}
