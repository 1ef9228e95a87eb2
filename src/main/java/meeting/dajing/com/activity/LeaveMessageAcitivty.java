/*
 * Lets a logged-in user send a message together with their name and phone number. onCreate calls
 * initView first because initSet and initListener use the views it finds. On submit the note, name
 * and phone are trimmed and checked in that order, and the first empty one stops the submit with a
 * toast. Login is checked after that, and only then is the request sent with the user's uid. The
 * screen closes only when the reply is successful and its data equals "success".
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.allen.library.SuperTextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.Util;

import retrofit2.Call;

public class LeaveMessageAcitivty extends BaseInitActivity {


    private  EditText et_name;
    private  EditText et_note;
    private SuperTextView back;
    private EditText et_phone;
    private Button btn_submit;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        initView();
        initSet();

        initListener();
    }
    /**
     * The title bar's left image acts as the back button and closes this screen.
     */
    private void initSet() {
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
               ActivityUtil.closedActivity(LeaveMessageAcitivty.this);
            }
        });

    }

    /**
     * Package-private, unlike the other setup methods. It must run before initSet and
     * initListener, which use the fields it fills.
     */
    void initView(){
        et_name = findViewById(R.id.et_name);
        et_note = findViewById(R.id.et_message);
        et_phone = findViewById(R.id.et_phone);
        btn_submit = findViewById(R.id.btn_submit);
        back = findViewById(R.id.back);
    }

    private void initListener() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_note.getText().toString().trim();
                // The text was trimmed, so input made only of spaces counts as empty too.
                if ("".equals(content)){
                    Util.showToast(LeaveMessageAcitivty.this,"请输入留言内容");
                    return;
                }

                String name = et_name.getText().toString().trim();
                if ("".equals(name)){
                    Util.showToast(LeaveMessageAcitivty.this,"请输入姓名");
                    return;
                }

                String phone = et_phone.getText().toString().trim();
                if ("".equals(phone)){
                    Util.showToast(LeaveMessageAcitivty.this,"请输入电话号码");
                    return;
                }

                // Login is checked after the fields, so a user who is not logged in still sees the
                // field prompts first.
                if (BaseApplication.getLoginBean() == null) {
                    Util.showToast(LeaveMessageAcitivty.this,"请先登录");
                    return;
                }

                Call<BaseBean<String>> call = Service.getApiManager().addMessage(BaseApplication.getLoginBean().getUid(), content, name, phone);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> baseBean) {
                        if(baseBean.isSuccess()){
                            // A successful reply whose data is anything other than "success" shows
                            // no toast and leaves the screen open.
                            if (baseBean.getData().equals("success")){
                                Util.showToast(LeaveMessageAcitivty.this,"提交成功");
                                ActivityUtil.closedActivity(LeaveMessageAcitivty.this);
                            }
                        }else {
                            Util.showToast(LeaveMessageAcitivty.this,"提交失败");
                        }
                    }


                    @Override
                    protected void error(AppError error) {
                        // The base class handles the error first. A network failure then gets the
                        // same failure toast as a rejected reply.
                        super.error(error);
                        Util.showToast(LeaveMessageAcitivty.this,"提交失败");
                    }
                });


            }
        });

    }

}
