/*
 * Collects a refund request for one order item. It loads the item's details and reason options,
 * lets the user pick a reason, type a note and attach up to three gallery images, then uploads the
 * images and submits everything. onCreate reads order_id and item_id from the intent, sets up the
 * image strip and starts the details request. initSet fills the views once backMoneyBean arrives,
 * and the reason picker depends on that bean. Submitting uploads the images on a background
 * thread, joins the upload results, and sends them with the chosen reason id; on success it closes
 * the screen and posts BackMoneyCommitEvent on EventBus.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BackMoneyBean;
import meeting.dajing.com.bean.BackMoneyCommitEvent;
import meeting.dajing.com.bean.BackMoneyEnterListener;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.UploadUtil;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.BackMoneyDialog;
import meeting.dajing.com.views.CanDelectedView;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ApplyBackMoneyActivity extends BaseInitActivity implements View.OnClickListener {


    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.shop_name)
    SuperTextView shop_name;
    @BindView(R.id.order_icon)
    ImageView order_icon;
    @BindView(R.id.order_des)
    TextView order_des;
    @BindView(R.id.order_old_price)
    TextView order_old_price;
    @BindView(R.id.order_now_price)
    TextView order_now_price;
    @BindView(R.id.order_count)
    TextView order_count;
    @BindView(R.id.order_type)
    TextView order_type;
    @BindView(R.id.back_money_num)
    SuperTextView back_money_num;
    @BindView(R.id.back_money_reason)
    SuperTextView back_money_reason;
    @BindView(R.id.user_edit_reason)
    EditText user_edit_reason;
    @BindView(R.id.upload_image)
    LinearLayout upload_image;
    @BindView(R.id.back_money_apply_commit)
    TextView back_money_apply_commit;

    /**
     * The "add photo" tile that sits after the thumbnails in upload_image. It is removed when
     * three images are attached and re-added when one is deleted.
     */
    private ImageView addView;
    /**
     * Number of thumbnails currently in upload_image, from 0 to 3. It is also the index where the
     * next thumbnail is inserted, which keeps the thumbnails ahead of the add tile.
     */
    private int addImageCount = 0;
    private DJUser djUser;
    private String order_id;
    private String item_id;
    /**
     * Null until the details request succeeds; until then reason clicks are ignored.
     */
    private BackMoneyBean backMoneyBean;
    /**
     * Created in initData, shown on submit, and dismissed by the request callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Id of the chosen refund reason, or -1 until one is picked; submission is refused while it is
     * -1.
     */
    private int rasonIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money_apply);
        ButterKnife.bind(this);
        djUser = BaseApplication.getLoginBean();
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        item_id = intent.getStringExtra("item_id");
        back_money_reason.setOnClickListener(this);
        back_money_apply_commit.setOnClickListener(this);
        uploadImageInit();
        initData();
    }

    /**
     * backMoneyBean is assigned and the views are filled only when the response reports success.
     */
    private void initData() {
        loadingDialog = new LoadingDialog(this);
        Call<BaseBean<BackMoneyBean>> call = Service.getApiManager().getBackMOneyInfo(djUser.getUid(), order_id, item_id);
        call.enqueue(new CBImpl<BaseBean<BackMoneyBean>>() {
            @Override
            protected void success(BaseBean<BackMoneyBean> response) {
                if (response.isSuccess()) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    backMoneyBean = response.getData();
                    initSet();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * Copies the loaded details into the header views, prefixing prices with the currency sign and
     * the count with "x".
     */
    private void initSet() {
        shop_name.setLeftString(backMoneyBean.getShop_name());
        shop_name.setRightString(backMoneyBean.getCreatetime());
        GlideApp.with(this).load(backMoneyBean.getLogo()).into(order_icon);
        order_des.setText(backMoneyBean.getName());
        order_old_price.setText("¥" + backMoneyBean.getOld_price());
        // Strikes through the original price so it reads as the pre-discount amount.
        order_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        order_now_price.setText("¥" + backMoneyBean.getNow_price());
        order_count.setText("x" + backMoneyBean.getItem_count());
        order_type.setText(backMoneyBean.getItem_attr_name());
        back_money_num.setLeftString("退款金额:" + backMoneyBean.getTotal());
    }

    /**
     * The add tile is a quarter of the screen wide with a 30px start margin. Tapping it opens the
     * gallery for up to three compressed images, returning with request code 188.
     */
    private void uploadImageInit() {
        addView = new ImageView(this);
        int width = Util.screenW(this);
        width = width / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(30);
        addView.setLayoutParams(layoutParams);
        Glide.with(this).load(R.mipmap.icon_zhaopian).into(addView);
        upload_image.addView(addView);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(ApplyBackMoneyActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .compress(true)
                        .forResult(188);
            }
        });
    }


    /**
     * Local paths of the attached images in the order they were added. The delete handler removes
     * entries by value, and the submit thread reads the list.
     */
    private List<String> imagePathList = new ArrayList<>();

    /**
     * Adds each selected image only while fewer than three are attached, and silently drops the
     * rest. Example: with two attached and three picked, only the first pick is added.
     */
    private void showUploadImage(List<LocalMedia> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            // The gallery allows three picks each time, whatever is already attached, so this
            // check is what enforces the overall limit of three.
            if (addImageCount < 3) {
                CanDelectedView canDelectedView = new CanDelectedView(this);
                int width = Util.screenW(this);
                width = width / 4;
                int height = Util.dp2px(this, 100);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                layoutParams.setMarginStart(30);
                canDelectedView.setLayoutParams(layoutParams);
                ImageView iv = new ImageView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(params);
                // Each thumbnail's delete handler captures its own path and view, so removing one
                // does not affect the others.
                String imagePath = selectList.get(i).getPath();
                imagePathList.add(imagePath);
                Glide.with(this).load(imagePath).into(iv);
                ImageView delectedImage = new ImageView(this);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(90, 90);
                delectedImage.setLayoutParams(params2);
                Glide.with(this).load(R.mipmap.delectedself).into(delectedImage);
                delectedImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the thumbnail, decrements the count and drops the path from the
                        // list. When the count falls from 3 to 2, the add tile is put back at
                        // index 2, right after the remaining thumbnails.
                        upload_image.removeView(canDelectedView);
                        addImageCount--;
                        imagePathList.remove(imagePath);
                        if (addImageCount == 2)
                            upload_image.addView(addView, addImageCount);
                    }
                });
                canDelectedView.addView(iv);
                canDelectedView.addView(delectedImage);
                // Inserting at index addImageCount keeps the thumbnails in selection order ahead
                // of the add tile.
                upload_image.addView(canDelectedView, addImageCount);
                // Trace for the third image: after inserting it at index 2 the children are three
                // thumbnails and then the add tile, so removeViewAt(3) removes the tile. The check
                // runs before the increment.
                if (addImageCount == 2)
                    upload_image.removeViewAt(3);
                addImageCount++;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result with this screen's request code is handled.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            showUploadImage(selectList);
        }
    }


    @Nullable
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_money_reason:
                if (backMoneyBean == null)
                    break;
                // The dialog is built from the reasons delivered with the details; selectIndex
                // comes back from the dialog.
                List<BackMoneyBean.Reason> reasonList = backMoneyBean.getReason();
                BackMoneyDialog backMoneyDialog = new BackMoneyDialog(this, reasonList);
                backMoneyDialog.setEnterListener(new BackMoneyEnterListener() {
                    @Override
                    public void enterClick(View v, int selectIndex) {
                        // selectIndex is stored as the reason id. The title shown is that of the
                        // reason whose id string equals it, so selectIndex 2 matches the reason
                        // with id "2".
                        rasonIndex = selectIndex;
                        for (int i = 0; i < reasonList.size(); i++) {
                            if (reasonList.get(i).getId().equals(String.valueOf(selectIndex))) {
                                back_money_reason.setRightString(reasonList.get(i).getTitle());
                            }
                        }
                    }
                });
                backMoneyDialog.show();
                break;
            case R.id.back_money_apply_commit:
                if (rasonIndex == -1) {
                    Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();
                } else {
                    // The note is read on the UI thread before the worker thread starts.
                    String editString = user_edit_reason.getText().toString();
                    StringBuilder stringBuilder = new StringBuilder("");
                    if (loadingDialog == null)
                        loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                    // Uploads run off the main thread because UploadUtil.doPostList returns each
                    // upload's result directly.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < imagePathList.size(); i++) {
                                String str = imagePathList.get(i);
                                // Images are sent under the field names file0, file1 and file2.
                                // Their results are appended with no separator, so with no images
                                // the joined string is empty.
                                String result = UploadUtil.doPostList(str, "file" + i);
                                stringBuilder.append(result);
                            }
                            // Submits the note, the joined upload results and the reason id; the
                            // empty argument is passed as given.
                            Call<BaseBean<String>> call = Service.getApiManager().backMoneyCommit(djUser.getUid(), order_id, item_id, editString, "", stringBuilder.toString(), rasonIndex + "");
                            call.enqueue(new CBImpl<BaseBean<String>>() {
                                @Override
                                protected void success(BaseBean<String> response) {
                                    if (response.isSuccess()) {
                                        if (loadingDialog != null)
                                            loadingDialog.dismiss();

                                        Toast.makeText(ApplyBackMoneyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                        // Closes this screen first and then posts the event, so
                                        // other screens subscribed to BackMoneyCommitEvent can
                                        // update.
                                        ActivityUtil.closedActivity(ApplyBackMoneyActivity.this);
                                        EventBus.getDefault().post(new BackMoneyCommitEvent());
                                    } else {
                                        if (loadingDialog != null)
                                            loadingDialog.dismiss();
                                        Toast.makeText(ApplyBackMoneyActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                protected void error(AppError error) {
                                    super.error(error);
                                    if (loadingDialog != null)
                                        loadingDialog.dismiss();
                                    Toast.makeText(ApplyBackMoneyActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }).start();

                }

                break;
        }
    }
}
