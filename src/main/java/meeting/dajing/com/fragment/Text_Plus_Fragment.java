/*
 * Edits a short text note of up to 200 characters, with a live character count, starting from any
 * draft stored under "FileEd". The back icon asks whether to keep non-blank text as that draft or
 * delete it, then posts FragmentToPlus(2) on EventBus without waiting for the answer. The done
 * text saves the trimmed note under "accomplish", deletes the draft and goes back; blank text only
 * shows a toast. initView must run before initData, because initData uses the views that initView
 * finds.
 */
package meeting.dajing.com.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.FragmentToPlus;
import meeting.dajing.com.util.FileUtils;
import meeting.dajing.com.views.CommomDialog;

import org.greenrobot.eventbus.EventBus;

public class Text_Plus_Fragment extends Fragment {
    private SuperTextView STV_Title;//标题
    private TextView TV_Number;//数字
    private EditText ED_Content;//内容
    private View mView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views exist only after inflation, so initView runs first and initData relies on its
        // lookups.
        mView = inflater.inflate(R.layout.activity_travel_more_content, null);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        TV_Number = (TextView) mView.findViewById(R.id.tv_input_writing_number);
        ED_Content = (EditText) mView.findViewById(R.id.ed_input_writing_number);
        STV_Title = (SuperTextView) mView.findViewById(R.id.stv_plus_text);
    }

    private void initData() {
        //从草稿文档里面读出来
        String FileEd = FileUtils.getFile("FileEd");
        // This setText happens before the watcher is attached, so the counter is filled in by hand
        // below.
        ED_Content.setText(FileEd);
        //设置最大不能超过
        showCharNumber(200);
        // The count uses the untrimmed length, so a draft of "hi " shows 3 while only "hi" would
        // be saved.
        if (TextUtils.isEmpty(ED_Content.getText().toString())) {
            TV_Number.setText("0");
        } else {
            int ed_lenght = ED_Content.getText().length();
            TV_Number.setText(String.valueOf((ed_lenght)));
        }
        //左侧图标
        STV_Title.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                String ed = ED_Content.getText().toString().trim();
                // Text that is only whitespace trims to empty, so no dialog is shown and nothing
                // is saved.
                if (!ed.isEmpty()) {
                    //保存
                    Dialog(ed);//弹框，是否保存？
                }
                //通知PlusFragment
                EventBus.getDefault().post(new FragmentToPlus(2));
            }
        }).setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                //完成选项
                String ed = ED_Content.getText().toString().trim();
                // Whitespace-only input counts as empty and only shows the warning toast.
                if (ed.isEmpty()) {
                    //警示
                    Toast("您还未说出此刻的心情！");
                } else {
                    //保存至文档
                    FileUtils.saveFile(ed, "accomplish");
                    try {
                        //发完说说删除草稿文档
                        FileUtils.deletefile("FileEd");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getActivity().onBackPressed();//返回
                }
            }
        });
    }

    /**
     * Confirming writes the text as the draft and declining deletes the draft; both branches
     * dismiss the dialog and go back.
     */
    private void Dialog(String ed) {
        CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, "", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    //保留
                    FileUtils.saveFile(ed, "FileEd");
                    dialog.dismiss();
                    getActivity().onBackPressed();//返回
                } else {
                    //不保留
                    try {
                        //删除草稿文档--否则用户每次点进来都会直接读出文档里面的内容
                        FileUtils.deletefile("FileEd");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                    getActivity().onBackPressed();//返回
                }
            }
        });
        commomDialog.show();
        // The message and both button labels are set after show().
        commomDialog.setStr("还未保存，是否保留？", "不保留", "保留");
    }

    //必须控制输入框，不能超过
    private void showCharNumber(final int maxNumber) {
        // Keeps the counter in step with every edit and cuts back text that goes past maxNumber.
        ED_Content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;  // 监听前的文本
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Records the text seen before each edit, so afterTextChanged can tell how far it
                // went past the limit.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // 设置计数TextView的文本
                TV_Number.setText(String.valueOf(number));

                selectionStart = ED_Content.getSelectionStart();
                selectionEnd = ED_Content.getSelectionEnd();
                // Only an overflow is trimmed; edits that stay within maxNumber just update the
                // count.
                if (temp.length() > maxNumber) {
                    // The characters removed are those just before the cursor. For example, with
                    // maxNumber 200, a temp of 203 characters and the cursor at 150, the range 147
                    // to 150 is deleted.
                    s.delete(selectionStart - (temp.length() - maxNumber), selectionEnd);
                    int tempSelection = selectionStart;
                    // Writing the trimmed text back changes the cursor, so the position read
                    // before the delete is restored next.
                    ED_Content.setText(s);
                    ED_Content.setSelection(tempSelection);
                    Toast("最多两百字");
                }
            }
        });
    }

    private void Toast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_LONG).show();
    }

}
