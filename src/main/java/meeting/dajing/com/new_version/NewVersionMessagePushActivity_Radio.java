/*
 * Extends the message push page with a single-choice list of forward materials. initRadioList is
 * overridden to load them from GetForwardMaterialList, and a tap stores the chosen id. missingTip
 * requires that id instead of content, and form adds it to the submitted fields.
 */
package meeting.dajing.com.new_version;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.RadioDataBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import okhttp3.MultipartBody;

import retrofit2.Call;

/**
 * 转发广播素材（PushMessageTypeActivity 的 radio_message 打开，extras "pushMode" 1、"type" 7）。与
 * NewVersionMessagePushActivity 相同的编辑页，另外在 radio_list 中列出 GetForwardMaterialList 的素材（RadioAdapter 单选），
 * 提交到 v1/SendOut 时附带所选素材的 "material_id"。
 */
public class NewVersionMessagePushActivity_Radio extends NewVersionMessagePushActivity {
    private RadioAdapter radioAdapter;
    private List<RadioDataBean> radioDataList;
    /**
     * 所选素材的 id，未选时为 ""。
     */
    private String materialId = "";

    /**
     * Used only when the launching Intent has no type extra.
     */
    @Override
    protected int defaultType() {
        return 7;
    }

    @Override
    protected void initRadioList() {
        // Does not call super, so radioList is left visible rather than hidden.
        radioList.setLayoutManager(new LinearLayoutManager(this));
        radioAdapter = new RadioAdapter(this);
        radioList.setAdapter(radioAdapter);
        radioAdapter.setItemClickListener(new MallRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap overwrites the previous choice. It indexes radioDataList, which is set
                // only after a successful load.
                materialId = radioDataList.get(position).getId();
            }
        });
        initRadioData();
    }

    private void initRadioData() {
        // Requests the materials for the logged-in user's uid. The callback runs asynchronously,
        // so radioDataList stays null until it succeeds.
        Call<BaseBean<List<RadioDataBean>>> call = Service.getApiManager().GetForwardMaterialList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<RadioDataBean>>>() {
            @Override
            protected void success(BaseBean<List<RadioDataBean>> listBaseBean) {
                // A response that is not a success leaves the list and the adapter unchanged.
                if (listBaseBean.isSuccess()) {
                    radioDataList = listBaseBean.getData();
                    radioAdapter.setData(radioDataList);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // Network failures show a toast after the base handling, and nothing is loaded.
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * 转发素材不要求正文，只要求选了素材。
     */
    @Override
    protected String missingTip() {
        // Does not call super, so picked files and text are not checked here.
        return materialId.length() == 0 ? "请选择转发的素材" : null;
    }

    @Override
    protected MultipartBody.Builder form() {
        // The parent's fields come first; an empty materialId is sent as is.
        return super.form().addFormDataPart("material_id", materialId);
    }
}
