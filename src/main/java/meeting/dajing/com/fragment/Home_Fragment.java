/*
 * Tracks which scenic area the device is in and records visits to it locally. Each onResume sends
 * the last location fix and the user id to getLocationArea. A successful reply is published to the
 * static locationAreaBean and the BaseApplication globals, then shown in the title and passed to
 * the child explanation fragment. The LitePal visit rows are written only when the area id differs
 * from the newest UserSpotRecordBean. spotEntry is also called by Plus_Fragment.keep, so both
 * screens share one SpotTravelBean per user and spot. Clicks only open other screens; the distance
 * shown on the title click needs an earlier successful reply.
 */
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
import meeting.dajing.com.bean.TravelScenicBean;
import meeting.dajing.com.bean.UserSpotRecordBean;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.DistanceUtil;
import meeting.dajing.com.views.AllAreaTourismDialog;

import org.litepal.crud.DataSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 旧版首页（MainActivity 第一个标签）：按当前定位取所在景区（getLocationArea，结果存入 locationAreaBean 和
 * BaseApplication.currentSenicName/currentSenoicId，景区资讯页也读这里），下方是该景区的讲解
 * （FirstPage_SpotInfoFragment）。入口：搜索地点（MapActivity）、路线导航（NaviInputPointActivity）、
 * 全域旅游（AllAreaTourismDialog）、景区资讯（TestNewsActivity）、点景区名看景区详情（JinQuInfoActivity，带点击时离景区的距离）。
 * 当前到访记在一条 UserSpotRecordBean 里（进入另一景区时改写，游记预览读它），并给用户在该景区还没有的游玩记录记一条只到访过的
 * （SpotTravelBean saveType 2，游玩列表读它），没记过的景区记入按景区筛选的列表（TravelScenicBean）。
 */
public class Home_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Null until the first successful reply, and shared by every instance and by other screens
     * that read it.
     */
    public static LocationAreaBean locationAreaBean;
    /**
     * One formatter, with minute precision, for the visit row and for new travel records.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    private TextView scenicNameTv;
    /**
     * 景区本身的坐标（locationAreaBean 的坐标换成了当前位置）
     */
    private LocationAreaBean.Lnglat areaLnglat;
    /**
     * Created again in every onCreateView, so setSpot always reaches the child that belongs to the
     * current view.
     */
    private FirstPage_SpotInfoFragment spotInfoFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        scenicNameTv = view.findViewById(R.id.scenic_name_tv);
        // Shows the last known area name at once, before the query answers; it may be stale until
        // success.
        scenicNameTv.setText(BaseApplication.currentSenicName);
        scenicNameTv.setOnClickListener(this);
        view.findViewById(R.id.search_tv).setOnClickListener(this);
        view.findViewById(R.id.navi_tv).setOnClickListener(this);
        view.findViewById(R.id.all_area_tourism_tv).setOnClickListener(this);
        view.findViewById(R.id.scenic_info_tv).setOnClickListener(this);
        spotInfoFragment = new FirstPage_SpotInfoFragment();
        // replace rather than add, so rebuilding the view never stacks a second explanation
        // fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.spot_info_fl, spotInfoFragment).commit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The area is queried again every time the tab comes back, so moving into another area is
        // picked up without rebuilding the view.
        initData();
    }

    private void initData() {
        // With no location fix nothing is queried, and the previous title stays.
        if (BaseApplication.bdLocation == null) {
            return;
        }
        // Guests are queried and recorded under uid "0", the same rule spotEntry and Plus_Fragment
        // use.
        String uid = BaseApplication.getLoginBean() == null ? "0" : BaseApplication.getLoginBean().getUid();
        // Longitude goes first, both as decimal strings built by string concatenation.
        Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea(BaseApplication.bdLocation.getLongitude() + "",
                BaseApplication.bdLocation.getLatitude() + "", uid);
        call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>() {
            @Override
            protected void success(BaseBean<LocationAreaBean> baseBean) {
                // A null title means onDestroyView ran before the reply arrived; the whole reply
                // is then dropped, local records included.
                if (baseBean.isSuccess() && baseBean.getData() != null && scenicNameTv != null) {
                    locationAreaBean = baseBean.getData();
                    // Taken before the bean's coordinates are replaced with the device position
                    // below, so onClick measures the distance to the area itself.
                    areaLnglat = locationAreaBean.getLnglat();
                    // Only the newest record is compared. Example: area A, then A again on the
                    // next resume, writes nothing, so the time keeps the first arrival; moving to
                    // B rewrites that same row to B with a new time.
                    UserSpotRecordBean last = DataSupport.findLast(UserSpotRecordBean.class);
                    if (last == null || !locationAreaBean.getId().equals(last.getSpotID())) {
                        // Reuses the newest row instead of inserting, so this path adds a row only
                        // when the table is empty.
                        UserSpotRecordBean visit = last == null ? new UserSpotRecordBean() : last;
                        visit.setSpotID(locationAreaBean.getId());
                        visit.setSpotName(locationAreaBean.getName());
                        // The record is for the whole area, so the spot fields and the scenic
                        // fields get the same id and name.
                        visit.setScenicID(locationAreaBean.getId());
                        visit.setScenicName(locationAreaBean.getName());
                        visit.setTime(TIME.format(new Date()));
                        visit.save();
                        // Reached only when the area changes; spotEntry itself does nothing for a
                        // user who already has a record for this id.
                        spotEntry(locationAreaBean.getId(), locationAreaBean.getName());
                        // Duplicates are checked by name, not by id, so two areas with the same
                        // name share one filter entry.
                        if (!DataSupport.isExist(TravelScenicBean.class, "scenicName = ?", locationAreaBean.getName())) {
                            TravelScenicBean scenic = new TravelScenicBean();
                            scenic.setScenicID(locationAreaBean.getId());
                            scenic.setScenicName(locationAreaBean.getName());
                            scenic.save();
                        }
                    }
                    // Lnglat is an inner class, so it has to be created through the bean instance.
                    LocationAreaBean.Lnglat lnglat = locationAreaBean.new Lnglat();
                    lnglat.setLat(String.valueOf(BaseApplication.bdLocation.getLatitude()));
                    lnglat.setLng(String.valueOf(BaseApplication.bdLocation.getLongitude()));
                    locationAreaBean.setLnglat(lnglat);
                    BaseApplication.currentSenicName = locationAreaBean.getName();
                    BaseApplication.currentSenoicId = locationAreaBean.getId();
                    scenicNameTv.setText(locationAreaBean.getName());
                    // Only at this point does the child fragment learn which area to explain.
                    spotInfoFragment.setSpot(locationAreaBean.getId(), locationAreaBean.getName());
                }
            }
        });
    }

    /**
     * 当前用户在该景点的游玩记录，没有时记一条只到访过的（saveType 2）
     */
    public static SpotTravelBean spotEntry(String spotID, String name) {
        String uid = BaseApplication.getLoginBean() == null ? "0" : BaseApplication.getLoginBean().getUid();
        // Passing false to find skips loading the record's associations. If duplicates exist, the
        // first row found is returned.
        List<SpotTravelBean> spots = DataSupport.where("uid = ? and spotID = ?", uid, spotID).find(SpotTravelBean.class, false);
        if (spots.size() > 0) {
            return spots.get(0);
        }
        SpotTravelBean spot = new SpotTravelBean();
        spot.setUid(uid);
        spot.setSpotID(spotID);
        spot.setSpotName(name);
        // The spot id and name are also used as the scenic id and name. Plus_Fragment.keep passes
        // the current area's name even when spotID belongs to another spot.
        spot.setScenicID(spotID);
        spot.setScenicName(name);
        spot.setTime(TIME.format(new Date()));
        spot.setSaveType(2);
        // Saved at once, so callers get a stored row that they can change and save again.
        spot.save();
        return spot;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scenic_name_tv:
                // The DistanceUtil result is divided by 1000 and shown with one decimal; for
                // example 2345 becomes "2.3km". The arguments go longitude, latitude for the
                // device, then for the area. The value is null when no area has been loaded yet.
                String distance = areaLnglat == null ? null : String.format("%.1fkm", DistanceUtil.getDistance(BaseApplication.bdLocation.getLongitude(),
                        BaseApplication.bdLocation.getLatitude(), Double.parseDouble(areaLnglat.getLng()), Double.parseDouble(areaLnglat.getLat())) / 1000);
                // The id comes from the global, which the success path keeps equal to
                // locationAreaBean's id.
                startActivity(new Intent(getActivity(), JinQuInfoActivity.class).putExtra("jqid", BaseApplication.currentSenoicId).putExtra("distance", distance));
                break;
            case R.id.search_tv:
                startActivity(new Intent(getActivity(), MapActivity.class));
                break;
            case R.id.navi_tv:
                startActivity(new Intent(getActivity(), NaviInputPointActivity.class));
                break;
            case R.id.all_area_tourism_tv:
                // A new dialog is built on the host activity on every click.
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
        // Clearing the title is the signal the pending getLocationArea callback checks before
        // touching anything.
        scenicNameTv = null;
    }
}
