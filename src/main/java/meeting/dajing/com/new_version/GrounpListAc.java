/*
 * Shows the activity_grounp_add layout, binds its views and, as soon as it is created,
 * asynchronously requests the logged-in user's work groups through CBImpl. Errors fall through to
 * CBImpl's own handling. Clicks on back and add_grounp_tv both arrive at onViewClicked, which
 * tells them apart by view id.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.GrounpBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

public class GrounpListAc extends BaseInitActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.textView9)
  TextView textView9;
  @BindView(R.id.grounp_list_rc)
  RecyclerView grounpListRc;
  @BindView(R.id.add_grounp_tv)
  TextView addGrounpTv;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_grounp_add);
    // Binding must follow setContentView, since the views are looked up in the content that was
    // just set.
    ButterKnife.bind(this);
    initData();
  }

  private void initData() {
    // The query is keyed by the uid of the current login bean.
    Call<BaseBean<List<GrounpBean>>> call = Service.getApiManager().GetMyWorkGroup(BaseApplication.getLoginBean().getUid());
    call.enqueue(new CBImpl<BaseBean<List<GrounpBean>>>() {
      @Override
      protected void success(BaseBean<List<GrounpBean>> listBaseBean) {
        if (listBaseBean.isSuccess()) {
          List<GrounpBean> grounpBeanList = listBaseBean.getData();
        }
      }

      @Override
      protected void error(AppError error) {
        super.error(error);
      }
    });
  }


  @OnClick({R.id.back, R.id.add_grounp_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        break;
      case R.id.add_grounp_tv:
        break;
    }
  }
}
