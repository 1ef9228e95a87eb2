/*
 * Parking-lot detail screen built on BaseWisdomDetailActivity. This subclass supplies the layout
 * id, the image container, the Retrofit call for a given id, and showData, which fills the views
 * from the base class's detailBean. Of the screen's parts, only the full-size image overlay is
 * handled here: the thumbnail opens it and small_btn closes it.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.github.chrisbanes.photoview.PhotoView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.WisdomPartDetailBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.WcProgressBar;

import retrofit2.Call;

/**
 * 智慧停车场详情（WisdomPointMapActivity 打开，"id"）：getWisdomPartDetailInfo 的名称、图片、管理员、地址、
 * 类型、收费规则和空闲车位（空闲数/总数）。点击图片在 car_info_rl 中放大显示，small_btn 关闭。
 * show_map_tv 切换地图，start_navi_ll 直接导航（StartNaviActivity），computer_line_ll 到 NaviInputPointActivity 算路。
 */
public class WisdomPartDetailActivity extends BaseWisdomDetailActivity<WisdomPartDetailBean> {
    /**
     * Each field is filled by ButterKnife from the id in its annotation, so it is usable only
     * after the base class has set the layout and bound the views.
     */
    @BindView(R.id.part_image)
    ImageView partImage;
    @BindView(R.id.part_image_rl)
    RelativeLayout partImageRl;
    @BindView(R.id.part_title)
    TextView partTitle;
    @BindView(R.id.part_name)
    TextView partName;
    @BindView(R.id.part_people)
    TextView partPeople;
    @BindView(R.id.part_address)
    TextView partAddress;
    @BindView(R.id.part_contact)
    SuperButton partContact;
    @BindView(R.id.part_type)
    SuperButton partType;
    @BindView(R.id.tmp)
    TextView tmp;
    @BindView(R.id.tmp_2)
    SuperButton tmp2;
    @BindView(R.id.charging_rules_tv)
    TextView chargingRulesTv;
    @BindView(R.id.part_man_leisure_seekbar)
    WcProgressBar partManLeisureSeekbar;
    @BindView(R.id.part_man_leisure_num)
    TextView partManLeisureNum;
    @BindView(R.id.car_info_iv)
    PhotoView carInfoIv;
    @BindView(R.id.part_all_num)
    TextView partAllNum;
    @BindView(R.id.car_info_rl)
    FrameLayout carInfoRl;
    @BindView(R.id.small_btn)
    TextView smallBtn;

    @Override
    protected int layoutId() {
        // Returned to the base class, which uses it as this screen's layout.
        return R.layout.activity_wisdom_part_detail;
    }

    @Override
    protected View imageLayout() {
        // Gives the base class the container that wraps the thumbnail.
        return partImageRl;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which this code relies on to have set the layout and bound
        // the fields. The overlay starts hidden.
        carInfoRl.setVisibility(View.GONE);
        partImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail response arrives, detailBean is null and a tap does nothing.
                if (detailBean != null) {
                    // Reloads the same logo into the zoomable PhotoView and shows the overlay.
                    GlideApp.with(WisdomPartDetailActivity.this).load(detailBean.getLogo()).into(carInfoIv);
                    carInfoRl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected Call<BaseBean<WisdomPartDetailBean>> detailCall(String id) {
        // Sends the logged-in user's uid along with the parking-lot id.
        return Service.getApiManager().getWisdomPartDetailInfo(id, BaseApplication.getLoginBean().getUid());
    }

    @Override
    protected void showData() {
        // The default image stays in place until the logo loads or if loading fails.
        GlideApp.with(this).load(detailBean.getLogo()).placeholder(R.drawable.img_default).into(partImage);
        partTitle.setText(detailBean.getTitle());
        partName.setText(detailBean.getName());
        partPeople.setText("管理员：" + detailBean.getPeople());
        partAddress.setText(detailBean.getAddress());
        partContact.setText(detailBean.getTel());
        partType.setText(detailBean.getType());
        chargingRulesTv.setText(detailBean.getCharging_rules());
        // Free and total spaces go to the base class's setLeisure together with the bar and the
        // count view.
        setLeisure(partManLeisureSeekbar, partManLeisureNum, detailBean.getFree(), detailBean.getTotal());
        partAllNum.setText("总车位：" + detailBean.getTotal());
        // Hands the name and coordinates to the base class's showPoint.
        showPoint(detailBean.getName(), detailBean.getLat(), detailBean.getLng());
    }

    @OnClick(R.id.small_btn)
    public void onViewClicked() {
        // Hides the overlay; the image remains in carInfoIv until the next tap reloads it.
        carInfoRl.setVisibility(View.GONE);
    }
}
