/*
 * Lists the logged-in user's saved trips from the local LitePal database, reversed from the order
 * they are returned. A tap on a row arrives as a UserTravelListItemCLickEvent. The handler splits
 * that trip's spot IDs by whether each spot is saved locally and opens TravelSyntheticActivity
 * with both lists and the trip name, with saving hidden. A TravelShareSucessEvent reloads the
 * list. "Go home" finishes each activity in the app-wide travelActivityList, closes this screen
 * and posts TravelGoHomeEvent.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserTravelListAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.TravelGoHomeEvent;
import meeting.dajing.com.bean.TravelShareSucessEvent;
import meeting.dajing.com.bean.UserTravelListItemCLickEvent;
import meeting.dajing.com.bean.travelDataBean.UserTravelSyntheticBean;
import meeting.dajing.com.bean.travelDataBean.UserTravelSyntheticItemBean;
import meeting.dajing.com.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class UserTravelListActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.travel_list)
    RecyclerView travelList;
    @BindView(R.id.go_home)
    TextView goHome;
    /**
     * Holds the trips in displayed order; event positions index this list directly, so it must
     * match what the adapter shows.
     */
    List<UserTravelSyntheticBean> userTravelSyntheticBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_travel_list);
        ButterKnife.bind(this);
        initData();
        initSet();
    }

    private void initSet() {
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(UserTravelListActivity.this);
            }
        });
    }

    private void initData() {
        // Rows are filtered by the current login's uid, and passing true loads associated rows
        // eagerly, so getTravelSpotList is filled in the click handler.
        userTravelSyntheticBeans = DataSupport.where("uid = ?", BaseApplication.getLoginBean().getUid())
                .find(UserTravelSyntheticBean.class, true);

        UserTravelListAdapter userTravelListAdapter = new UserTravelListAdapter(this);
        // Reversed before being given to the adapter, so row 0 is the last trip in database order
        // and event positions refer to this order.
        Collections.reverse(userTravelSyntheticBeans);

        travelList.setLayoutManager(new LinearLayoutManager(this));
        travelList.setAdapter(userTravelListAdapter);

        userTravelListAdapter.setData(userTravelSyntheticBeans);
    }

    @OnClick(R.id.go_home)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_home:
                if (BaseApplication.travelActivityList.size() > 0) {
                    // Each activity registered in travelActivityList is finished; the list itself
                    // is not emptied here.
                    for (int i = 0; i < BaseApplication.travelActivityList.size(); i++) {
                        BaseApplication.travelActivityList.get(i).finish();
                    }
                }
                ActivityUtil.closedActivity(UserTravelListActivity.this);
                // Posted after this screen is closed, so subscribers elsewhere can react to the
                // return home.
                EventBus.getDefault().post(new TravelGoHomeEvent());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserTravelListItemCLickEvent event) {
        UserTravelSyntheticBean userTravelSyntheticBean = userTravelSyntheticBeans.get(event.position);
        List<String> selectedSaveSpotIDList = new ArrayList<>();
        List<String> selectedNoSaveSpotIDList = new ArrayList<>();

        List<UserTravelSyntheticItemBean> travelSpotList = userTravelSyntheticBean
                .getTravelSpotList();
        for (int i = 0; i < travelSpotList.size(); i++) {
            UserTravelSyntheticItemBean userTravelSyntheticItemBean = travelSpotList.get(i);
            // Spots stored locally and spots not stored locally go into separate ID lists; the
            // order within each list follows the trip's spot order.
            if (userTravelSyntheticItemBean.isSaveLocal()) {
                selectedSaveSpotIDList.add(userTravelSyntheticItemBean.getSpotID());
            } else {
                selectedNoSaveSpotIDList.add(userTravelSyntheticItemBean.getSpotID());
            }
        }

        Intent intent = new Intent(this, TravelSyntheticActivity.class);
        // Each ArrayList is passed as a Serializable extra under its own key.
        intent.putExtra("travelSaveData", (Serializable) selectedSaveSpotIDList);
        intent.putExtra("travelNoSaveData", (Serializable) selectedNoSaveSpotIDList);
        intent.putExtra("travelName", userTravelSyntheticBean.getName());
        // The opened screen is told not to show its save option, since this trip already exists.
        intent.putExtra("isShowSave", false);
        ActivityUtil.startActivity(UserTravelListActivity.this, intent);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelShareSucessEvent event) {
        // Rebuilds the list and a fresh adapter from the database so later click positions match
        // the reloaded data.
        initData();
    }


    @Override
    public void onBackPressed() {
        // Back closes this screen through ActivityUtil instead of the default back handling.
        ActivityUtil.closedActivity(UserTravelListActivity.this);
        return;
    }
}
