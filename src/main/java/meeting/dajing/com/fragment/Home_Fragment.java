package meeting.dajing.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.JinQuInfoActivity;
import meeting.dajing.com.activity.MapActivity;
import meeting.dajing.com.activity.NaviInputPointActivity;
import meeting.dajing.com.activity.TestNewsActivity;
import meeting.dajing.com.bean.LocationAreaBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.DistanceUtil;
import meeting.dajing.com.views.AllAreaTourismDialog;

import retrofit2.Call;

/**
 * 旧版首页（MainActivity 第一个标签）：按当前定位取所在景区（getLocationArea，结果存入 locationAreaBean 和
 * BaseApplication.currentSenicName/currentSenoicId，景区资讯页也读这里），下方是该景区的讲解
 * （FirstPage_SpotInfoFragment）。入口：搜索地点（MapActivity）、路线导航（NaviInputPointActivity）、
 * 全域旅游（AllAreaTourismDialog）、景区资讯（TestNewsActivity）、点景区名看景区详情（JinQuInfoActivity，带离景区的距离）。
 */
public class Home_Fragment extends Fragment implements View.OnClickListener {

    public static LocationAreaBean locationAreaBean;

    private TextView scenicNameTv;
    private String distance;
    private FirstPage_SpotInfoFragment spotInfoFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        scenicNameTv = view.findViewById(R.id.scenic_name_tv);
        scenicNameTv.setText(BaseApplication.currentSenicName);
        scenicNameTv.setOnClickListener(this);
        view.findViewById(R.id.search_tv).setOnClickListener(this);
        view.findViewById(R.id.navi_tv).setOnClickListener(this);
        view.findViewById(R.id.all_area_tourism_tv).setOnClickListener(this);
        view.findViewById(R.id.scenic_info_tv).setOnClickListener(this);
        spotInfoFragment = new FirstPage_SpotInfoFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.spot_info_fl, spotInfoFragment).commit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        if (BaseApplication.bdLocation == null) {
            return;
        }
        String uid = BaseApplication.getLoginBean() == null ? "0" : BaseApplication.getLoginBean().getUid();
        Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea(BaseApplication.bdLocation.getLongitude() + "",
                BaseApplication.bdLocation.getLatitude() + "", uid);
        call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>() {
            @Override
            protected void success(BaseBean<LocationAreaBean> baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null && scenicNameTv != null) {
                    locationAreaBean = baseBean.getData();
                    distance = String.format("%.1fkm", DistanceUtil.getDistance(BaseApplication.bdLocation.getLongitude(), BaseApplication.bdLocation.getLatitude(),
                            Double.parseDouble(locationAreaBean.getLnglat().getLng()), Double.parseDouble(locationAreaBean.getLnglat().getLat())) / 1000);
                    LocationAreaBean.Lnglat lnglat = locationAreaBean.new Lnglat();
                    lnglat.setLat(String.valueOf(BaseApplication.bdLocation.getLatitude()));
                    lnglat.setLng(String.valueOf(BaseApplication.bdLocation.getLongitude()));
                    locationAreaBean.setLnglat(lnglat);
                    BaseApplication.currentSenicName = locationAreaBean.getName();
                    BaseApplication.currentSenoicId = locationAreaBean.getId();
                    scenicNameTv.setText(locationAreaBean.getName());
                    spotInfoFragment.setSpot(locationAreaBean.getId(), locationAreaBean.getName());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scenic_name_tv:
                startActivity(new Intent(getActivity(), JinQuInfoActivity.class).putExtra("jqid", BaseApplication.currentSenoicId).putExtra("distance", distance));
                break;
            case R.id.search_tv:
                startActivity(new Intent(getActivity(), MapActivity.class));
                break;
            case R.id.navi_tv:
                startActivity(new Intent(getActivity(), NaviInputPointActivity.class));
                break;
            case R.id.all_area_tourism_tv:
                new AllAreaTourismDialog(getActivity()).show();
                break;
            case R.id.scenic_info_tv:
                startActivity(new Intent(getActivity(), TestNewsActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scenicNameTv = null;
    }
}
