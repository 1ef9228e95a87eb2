/*
 * Shows live traffic data near the user's stored location. onCreate shows a loading dialog, binds
 * the views, then starts a Timer that repeatedly requests traffic data for
 * BaseApplication.bdLocation. Each successful response fills the speed and distance labels from
 * the first item and hands the full list to the adapter. onDestroy cancels the timer.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WisdomTransportAdapter;
import meeting.dajing.com.base.MyBaseActivity;
import meeting.dajing.com.bean.WisdomTransportBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

/**
 *功能描述:智慧交通
 */
public class WisdomTransportActivity extends MyBaseActivity {
    private RecyclerView car_rc;
    private WisdomTransportAdapter wisdomTransportAdapter;
    private TextView speed_tv,time_tv,distance_tv;
    private SuperTextView back;;
    /**
     * The Timer runs its tasks on its own background thread; once cancelled in onDestroy it can't
     * be scheduled again.
     */
    private Timer timer=new Timer();
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_transport);
        // The dialog is shown before any data arrives. The first success or error dismisses it,
        // and every later response calls dismiss again.
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
        initView();
        initSet();
        initData();
    }

    private void initData() {
           timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick reads bdLocation at that moment, so requests follow the latest stored
                // position. A new call is enqueued every tick whether or not the previous one has
                // finished, so responses can overlap or arrive out of order.
                Call<BaseBean<List<WisdomTransportBean>>> traffic=Service.getApiManager().getTraffic("",BaseApplication.bdLocation.getLongitude(),BaseApplication.bdLocation.getLatitude());
                traffic.enqueue(new CBImpl<BaseBean<List<WisdomTransportBean>>>() {

                    @Override
                    protected void success(BaseBean<List<WisdomTransportBean>> listBaseBean) {
                        loadingDialog.dismiss();
                        if (listBaseBean.isSuccess()){
                            List<WisdomTransportBean> mData=listBaseBean.getData();
                            if (mData.size()>0){
                                WisdomTransportBean wisdomTransportBean=mData.get(0);
                                // A negative speed loses its sign so only the magnitude is shown,
                                // e.g. "-12.5" displays as "12.5".
                                if (wisdomTransportBean.getSpeed().startsWith("-")){
                                    speed_tv.setText(wisdomTransportBean.getSpeed().substring(1,wisdomTransportBean.getSpeed().length()));
                                }else{
                                    speed_tv.setText(wisdomTransportBean.getSpeed());
                                }
                                // Only the first element feeds the summary labels; the whole list
                                // still goes to the adapter below.
                                distance_tv.setText(wisdomTransportBean.getX_distance());
                            }else{
                                // An empty list shows zeros, and the adapter still receives the
                                // empty list.
                                speed_tv.setText("0");
                                distance_tv.setText("0");
                            }
                            wisdomTransportAdapter.setData(mData);
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        // On error the labels keep their last values, and the next tick simply
                        // tries again.
                        super.error(error);
                        loadingDialog.dismiss();
                    }
                });
            }
        },1000,500);
    }

    private void initSet() {
        
    }

    private void initView(){
        car_rc=findViewById(R.id.car_rc);
        speed_tv=findViewById(R.id.speed_tv);
        time_tv=findViewById(R.id.time_tv);
        distance_tv=findViewById(R.id.distance_tv);
        back=findViewById(R.id.back);
        car_rc.setLayoutManager(new LinearLayoutManager(this));
        wisdomTransportAdapter=new WisdomTransportAdapter(this);
        car_rc.setNestedScrollingEnabled(false);
        car_rc.setAdapter(wisdomTransportAdapter);
        car_rc.setNestedScrollingEnabled(false);
        // The title bar's left icon closes this activity through ActivityUtil.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(WisdomTransportActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks only. A request already enqueued can still call back and
        // touch the views after this point.
        timer.cancel();
    }
}
