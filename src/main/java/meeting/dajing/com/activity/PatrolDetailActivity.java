/*
 * Shows one person's patrol record for a day. A server call returns the person's profile, ranking,
 * mileage, list of recorded lines and available dates, and each line's points are then fetched
 * page by page from the AMap track service. Responses are merged into trackList and counted with
 * siz against the expected total in size. Once all have arrived, procTrack sorts the points,
 * groups the lines into segments and draws each segment as a textured polyline with start and end
 * markers. A date popup reloads another day, blocked by isQueryLineFinish while queries are in
 * flight, and marker info windows show a note or play an audio clip with a timer-driven seek bar.
 */
package meeting.dajing.com.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.DataSelectedAdapter;
import meeting.dajing.com.bean.PeopleRecordLineBean;
import meeting.dajing.com.bean.RouteBean;
import meeting.dajing.com.bean.TravelMediaPlayEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.MyAudioRecordUtil;
import meeting.dajing.com.util.SimpleOnTrackListener;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PatrolDetailActivity extends FragmentActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

    /**
     * Ratio of the screen width to 1080 px, set in onCreate and used by the static drawTrackOnMap
     * to scale the line width; a 720 px wide screen gives 0.667.
     */
    private static float screenFit = 1.0f;//用于换算比例
    /**
     * Polylines currently on the map, kept so clearTracksOnMap can remove them before another day
     * is drawn.
     */
    private List<Polyline> polylines = new LinkedList<Polyline>();
    /**
     * Start and end markers added by drawTrackOnMap, removed and emptied together with the
     * polylines.
     */
    private List<Marker> endMarkers = new LinkedList<Marker>();
    /**
     * Every coordinate drawn by drawTrackOnMap is appended here, and procTrack fits the camera
     * around the whole list; it is static so the static drawing method can reach it, and
     * clearTracksOnMap and init empty it.
     */
    public static List<LatLng> linePointList = new ArrayList<LatLng>();
    /**
     * Track-service client used by getPagePoint for every page query.
     */
    private AMapTrackClient aMapTrackClient;
    //参数
    private int rid = -1;
    /**
     * Count of track query responses received so far, successes and failures alike; compared with
     * size to detect that the last response is in.
     */
    private int siz = 0;
    /**
     * Number of track query responses expected: one per line at first, raised by getPagePoint as
     * further pages are requested.
     */
    private int size = 0;
    /**
     * Point lists grouped into the segments that procTrack draws, one polyline per list.
     */
    List<List<Point>> pointList = new ArrayList<>();
    private RequestOptions myOptions;
    private MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    private Timer timer;
    GlideRequests requests;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawable2;
    private ImageView audioPlayStatus;
    private TextView audioStartTime;
    private TextView audioEndTime;
    private SeekBar seekBar;
    private List<PeopleRecordLineBean.LineBean> listBeans=new ArrayList<>();
    private List<RouteBean.DataBean.NewsBean> newsBeans=new ArrayList<>();
    private String uid;
    private TextureMapView textureMapView;
    private long serviceId;
    private long terminalId;
    private long start;
    private long end;
    private int DRIVING;
    /**
     * Page size of each track query, also the divisor getPagePoint uses to work out how many pages
     * a track needs.
     */
    private final int POINT_NUM = 999;
    private MyAudioRecordUtil myAudioRecordUtil;
    private LoadingDialog loadingDialog;
    /**
     * Day values offered in the date popup, taken from the server record; the popup multiplies
     * them by 1000 to build a Date, so they are in seconds.
     */
    private List<Long> dateList;
    /**
     * 已查询到的轨迹列表
     */
    List<Track> trackList = new ArrayList<>();
    /**
     * False from init until procTrack finishes or a query fails; while false, the date popup
     * refuses a new selection.
     */
    private boolean isQueryLineFinish=true;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_paim)
    SuperButton tvPaim;
    @BindView(R.id.tv_lic)
    TextView tvLic;
    @BindView(R.id.tv_pingf)
    TextView tvPingf;
    @BindView(R.id.activity_track_search_map)
    TextureMapView activityTrackSearchMap;
    @BindView(R.id.back)
    SuperTextView back;

    public PatrolDetailActivity() {
    }


    /**
     * Binds the views, creates the track client and map, loads the first record and wires up the
     * map listeners and the title bar's back and date actions.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patroldetail);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // Sets the track client's two interval values before any query is made.
        aMapTrackClient.setInterval(5, 30);
        // Image options that round the corners of the avatar loaded in initData.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(PatrolDetailActivity.this, 5));
        requests = GlideApp.with(PatrolDetailActivity.this);
        textureMapView = (TextureMapView) findViewById(R.id.activity_track_search_map);
        textureMapView.onCreate(savedInstanceState);
        // Must run before any track is drawn, since drawTrackOnMap reads screenFit for the line
        // width.
        screenFit = getResources().getDisplayMetrics().widthPixels / 1080f;
        // uid identifies the person whose record is requested; it comes from the launching intent.
        uid = getIntent().getStringExtra("uid");
        // The first load passes 0 as the day; later loads pass a value picked from dateList.
        initData(0);
        //添加点击事件
        textureMapView.getMap().setOnMarkerClickListener(this);
        // This activity is also the info window adapter, so getInfoWindow and getInfoContents
        // build the popups for titled markers.
        textureMapView.getMap().setOnInfoWindowClickListener(this);
        textureMapView.getMap().setInfoWindowAdapter(this);
        textureMapView.getMap().showBuildings(false);
        // The title bar's right text starts as today's month and day; picking a date in the popup
        // replaces it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        back.setRightString(format);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });
        // Tapping the date text opens the date popup, but only once a record has supplied a
        // non-empty dateList.
        back.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // Without this check, a tap before the first response, or after a record with no
                // dates, would open an empty list.
                if (dateList != null && dateList.size()>0) {
                    initPopupWindow();
                }
            }
        });

    }

    /**
     * Requests the record for one day, fills the header views and starts the track queries. The
     * loading dialog shown here is dismissed on every path: on a server failure, on a network
     * error, when the day has no lines, or by procTrack or a failed track query.
     */
    private void initData(long data) {
        Log.e("TestDate", "date = "+ data);
        loadingDialog.show();
        Call<BaseBean<PeopleRecordLineBean>> call = Service.getApiManager().GetUserWorkByID(uid, data);
        call.enqueue(new CBImpl<BaseBean<PeopleRecordLineBean>>() {
            @Override
            protected void success(BaseBean<PeopleRecordLineBean> beanBaseBean) {
                // A response that is not a success only closes the dialog; the map and header keep
                // what they showed before.
                if (beanBaseBean.isSuccess()) {
                    PeopleRecordLineBean recordLineBean = beanBaseBean.getData();
                    // Replaces the line list, which drives both init and the segment grouping in
                    // procTrack.
                    listBeans = recordLineBean.getList();
                    dateList=recordLineBean.getDate();
                    // Resets zoom, tilt and the location layer on every load, before any track is
                    // drawn.
                    setUpMap();
                    if (listBeans.size()>0) {
                        // Both counters and the segment list restart at zero so a previous day's
                        // counts cannot satisfy the siz >= size check.
                        pointList.clear();
                        size=0;
                        siz=0;
                        init();
                    }else {
                        // An empty day clears the old tracks so they do not remain under the new
                        // date.
                        loadingDialog.dismiss();
                        clearTracksOnMap();
                        Toast.makeText(PatrolDetailActivity.this,"当日没有工作轨迹",Toast.LENGTH_SHORT).show();
                    };
                    // The header is filled whether or not the day has lines.
                    GlideApp.with(PatrolDetailActivity.this).load(recordLineBean.getLogo()).apply(myOptions).into(ivName);
                    tvName.setText(recordLineBean.getName());
                    tvDizhi.setText(recordLineBean.getAvillage());
                    tvLic.setText(recordLineBean.getMileage() + "  公里");
                    tvPaim.setText("排名  " + recordLineBean.getRanking());
                    tvPingf.setText("评分：" + recordLineBean.getScore());
                }else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Builds the date-picking popup near the top right of the screen, listing dateList, and
     * reloads the record for the chosen day.
     */
    protected void initPopupWindow() {

        //PopupWindow的布局
        View popupWindow_view = getLayoutInflater().inflate(R.layout.pop_date_selected_rc, null, false);
        //创建PopupWindow实例
        // 宽度和高度，根据实际情况适当调整
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 显示在右上角
        popupWindow.showAtLocation(back, Gravity.TOP | Gravity.RIGHT, 0, 200);
        // A transparent background with outside touches enabled lets a tap outside the popup
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        popupWindow.setFocusable(true); //获得焦点
        popupWindow.setTouchable(true); //设置PopupWindow可触摸
        popupWindow.setContentView(popupWindow_view);
        RecyclerView recycler_view = popupWindow_view.findViewById(R.id.rc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PatrolDetailActivity.this);
        recycler_view.setLayoutManager(layoutManager);
        DataSelectedAdapter dataSelectedAdapter = new DataSelectedAdapter(this);
        recycler_view.setAdapter(dataSelectedAdapter);
        // The adapter receives the same list object, so a position from its click maps straight
        // back into dateList.
        dataSelectedAdapter.setData(dateList);
        dataSelectedAdapter.setOnItemClickLitener(new DataSelectedAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // While track queries are still running, a second selection is refused with a
                // message instead of starting overlapping loads.
                if (isQueryLineFinish){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
                // The stored value is in seconds; times 1000 gives the milliseconds Date expects.
                Date date = new Date(dateList.get(position)*1000);
                String format = simpleDateFormat.format(date);
                back.setRightString(format);
                initData(dateList.get(position));
                popupWindow.dismiss();
                }else {
                    MyToast.show("数据加载中，请稍后");
                }
            }
        });
    }
    /**
     * Clears the map and all per-load lists, then issues one first-page query per line. Each query
     * adds to siz when it answers, so size starts at the number of lines.
     */
    void init() {
        clearTracksOnMap();
        trackList.clear();
        pointList.clear();
        linePointList.clear();
        // Set before any query is sent so the date popup stays blocked until procTrack or a
        // failure resets it.
        isQueryLineFinish =false;
        size=listBeans.size();
        if (listBeans.size()==0){
            isQueryLineFinish =true;
            setUpMap();
        }else {
            // Queries are sent in a loop without waiting; their answers may arrive in any order,
            // which is why procTrack sorts points and regroups lines by their position in
            // listBeans.
            for (int i=0;i<listBeans.size();i++){
                getPagePoint(1, 1,listBeans.get(i));
            }
        }

    }

    /**
     * 分页查询一条路线的轨迹点
     */
    void getPagePoint(int startPage, final int pageNum, final PeopleRecordLineBean.LineBean  line) {
        // Queries pages startPage to startPage + pageNum - 1 of one line's track. When the first
        // answer shows that more pages exist, the rest are requested by a recursive call.
        Log.e("TAG","procTrack  getPagePoint: size"+size );
        // The line's rid is used both as the track id of the query and as the key findTrackList
        // later matches against a track's trid.
        int finalRid = line.getRid();
        // 开始时间提前10分钟
        long startT = line.getStart()*1000L - 1000*60*10;
        // The line's start is in seconds; the window begins ten minutes earlier, in milliseconds.
        long terminalIdT = line.getTerminal_id();
        long serviceIdT = Long.valueOf(line.getService_id());
        // The ones digit of mark is the one tested here, as the existing note describes.
        if ((line.getMark()) % 10 == 2) {//驾车   1步行  2驾车
            DRIVING = 0;//如果驾车
        } else {
            DRIVING = 0;//如果步行
        }
        // The window end is the earlier of start + 24 h and now + 1 h. For a line starting at
        // 08:00 today with the time now 10:00, start + 24 h is later than 11:00, so the window
        // ends at 11:00; for a line from last week it ends 24 h after its start.
        long endTemp;
        if (startT + 1000*60*60*24<System.currentTimeMillis()+1000*60*60)
         endTemp = startT+1000*60*60*24;
        else endTemp = System.currentTimeMillis()+1000*60*60;
        // A start in the future, beyond now + 1 h, would leave an empty or reversed window, so the
        // end is pushed to one second after the start.
        if (startT>=endTemp)
        {
            endTemp = startT + 1000;
        }
        // Copied into a final local so the anonymous listener can log it.
        long endT = endTemp;
        Log.e("terminalId", terminalIdT + "");
        Log.e("rid", finalRid + "");
        // Each iteration sends one request for page i with POINT_NUM points per page.
        for (int i = startPage; i < startPage + pageNum; i++) {
            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(serviceIdT, terminalIdT, finalRid, startT, endT, 1, DRIVING, 25, 0, 0, 50, 1, i, POINT_NUM);
            Log.e("TAG","procTrack  queryTrackRequest: startPage:"+startPage+"   pageNum"+pageNum);
            aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                @Override
                public void onQueryTrackCallback(QueryTrackResponse mTrackQuery) {
                    if (mTrackQuery.isSuccess()) {
                        // Every response counts toward siz, even one that carries no usable track,
                        // so the total can still reach size and trigger procTrack.
                        siz++;
                        List<Track> tracks = mTrackQuery.getTracks();
                        Log.e("TAG","procTrack :start:"+startT+"   end"+endT+"   serviceId:"+serviceIdT+"   terminalId"+terminalIdT+"   rid"+finalRid+"   size:"+(tracks == null ? 0 : tracks.size()));
                        // Only a response with exactly one track is merged; any other count is
                        // skipped, and procTrack still runs if this was the last expected
                        // response.
                        if (tracks == null || tracks.isEmpty()||tracks.size()!=1) {
                            if (siz >= size) {
                                procTrack();
                            }
                            return;
                        }
                        // With the check above, this loop sees a single track.
                        for (Track track : tracks) {
                            boolean isFind = false;
                            int points = 0;
                            if (track.getPoints() != null) {
                                points = track.getPoints().size();
                            }
                            for (int i = 0; i < trackList.size(); i++) {// 解决一个track对应多个点页 避免重复的时候做出的处理
                                if (trackList.get(i).getTrid() == track.getTrid()) {
                                    if (track.getPoints() != null && track.getPoints().size() != 0) {
                                        trackList.get(i).getPoints().addAll(track.getPoints());
                                    }
                                    isFind = true;
                                    points = trackList.get(i).getPoints() == null ? 0 : trackList.get(i).getPoints().size();
                                }
                            }
                            // A trid not seen before is stored as is; later pages of it are
                            // appended to this stored track by the loop above.
                            if (!isFind) {
                                trackList.add(track);
                            }
                            // Pages needed is count / POINT_NUM rounded up: a count of 2500 gives
                            // 2 remainder 502, so 3 pages.
                            int Pnum = 0;
                            //计算总页数
                            if (track.getCount() % POINT_NUM != 0)
                                Pnum = track.getCount() / POINT_NUM + 1;
                            else
                                Pnum = track.getCount() / POINT_NUM;
                            // Only the answer for the first page can trigger this: with 3 pages,
                            // the first call (1, 1) asks for pages 2 and 3 through (2, 2), and
                            // those answers see 3 < 4 and request nothing more.
                            if (Pnum >= startPage + pageNum) {//大于本次查询页面   然后重复查询
                                getPagePoint(startPage + pageNum, Pnum + 1 - startPage - pageNum, line);
                                // The expected count grows by the number of extra pages just
                                // requested, so with 3 pages size rises by 2 and procTrack waits
                                // for those answers too.
                                size += Pnum + 1 - startPage - pageNum;
                            }
                            // Drawing waits until this track's merged points reach its reported
                            // count and every expected response has arrived.
                            if (points >= track.getCount() && siz >= size) {
                                procTrack();
                            }
                        }
                    } else {
                        // A failed page still counts, and unblocks the date popup, but procTrack
                        // is not called from this branch.
                        siz++;
                        isQueryLineFinish = true;
                        Toast.makeText(PatrolDetailActivity.this,"查询历史轨迹失败，"+mTrackQuery.getErrorCode(), Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            });
        }

    }
    /**
     * Builds the final segments from the merged tracks and draws them, then fits the camera and
     * unblocks the date popup.
     */
    void procTrack(){// 处理所有点
        // Cleared again because the segment list is rebuilt from trackList on every call.
        pointList.clear();
        Log.e("TAG","procTrack  trackList: "+trackList.size());
        for (int i = 0; i < trackList.size(); i++) {
            // 每页点要按照时间排序
            if (trackList.get(i).getPoints() != null && trackList.get(i).getPoints().size() != 0) {
                // Pages can arrive in any order, so each track's points are sorted by time before
                // being joined into a line.
                Collections.sort(trackList.get(i).getPoints(),
                        new Comparator<Point>() {
                            @Override
                            public int compare(Point o1, Point o2) {
                                return (o1.getTime() - o2.getTime()) >= 0 ? 1
                                        : -1;
                            }
                        });
            }
        }
        // mPointList collects the current segment while lines are walked in listBeans order.
        List<Point> mPointList = new ArrayList<>();
        for (int a = 0; a < listBeans.size(); a++) {
            if ((listBeans.get(a).getMark()) / 10 == 1 && a != 0) { //// 模式描画轨迹
                // A copy is stored because mPointList is cleared and reused for the next segment.
                pointList.add(new ArrayList(mPointList));
                mPointList.clear();
                mPointList.addAll(findTrackList(listBeans.get(a).getRid(),listBeans.get(a).getMark()));
            } else mPointList.addAll(findTrackList(listBeans.get(a).getRid(),listBeans.get(a).getMark()));
        }
        // The last open segment is added after the loop, so pointList always has at least one
        // entry.
        pointList.add(mPointList);
        // Stays true when no segment has more than two points, in which case nothing is drawn and
        // the dialog is closed below.
        boolean isNoneP = true;
        for (List<Point> PList : pointList) {
            // Segments of two points or fewer are not drawn.
            if (PList.size() > 2) {
                isNoneP = false;
                // drawTrackOnMap also appends this segment's coordinates to linePointList, which
                // the camera fit below uses.
                polylines.add(drawTrackOnMap(PList, endMarkers,  textureMapView,PatrolDetailActivity.this));
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
        Log.e("TAG","procTrack  polylines: "+polylines.size());
        // Closes the dialog when nothing was drawn, since the loop above only closes it after
        // drawing.
        if (isNoneP&&loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
		//调整定位到合适的范围
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // The bounds cover every coordinate drawn in this pass; linePointList was emptied by init
        // before the queries.
        for (LatLng p0 : linePointList) {
            boundsBuilder.include(p0);
        }
        // Animates the camera to those bounds, leaving 60 px of padding left and right and 120 px
        // top and bottom.
        textureMapView.getMap()
                .animateCamera( CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),60, 60,120,120));
        // From here another date may be picked.
        isQueryLineFinish =true;

    }
    /**
     * Returns the points of the first stored track whose trid equals the line's rid, or an empty
     * list when none matches. For a mark whose ones digit is 1, only points with speed above 0.4
     * are kept.
     */
    private List<Point> findTrackList(int trid ,int mark){
       List<Point> mPoint = new ArrayList<>();
       List<Point> retPoint = new ArrayList<>();
        // The search stops at the first match, so only one track's points are used per line.
        for (Track track : trackList) {
            if (track.getTrid() == trid) {
                if (track.getPoints() != null) {
                    mPoint.addAll(track.getPoints());
                }
                break;
            }
        }
        if (mark % 10 == 1 && mPoint.size() != 0) //// 模式描画轨迹
        {
            for (Point p : mPoint) {
                if (p.getSpeed() > 0.4)
                    retPoint.add(p);
            }
            // If the speed filter removes every point, the last point is kept so the line still
            // adds one position to its segment.
            if (retPoint.size() == 0 && mPoint.size() != 0)
                retPoint.add(mPoint.get(mPoint.size() - 1));
        } else
            retPoint = mPoint;
        return retPoint;
    }
    /**
     * Picks one of three line textures at random for each polyline.
     */
    static int getLineIcon() {   //返回随机的线条纹理
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_grx_1801);
        list.add(R.mipmap.ic_grx_1805);
        list.add(R.mipmap.ic_grx_1806);
        // Math.random is in [0, 1), so times 3 and floored the index is 0, 1 or 2.
        int index = (int) Math.floor(Math.random() * list.size());
        if (index >= 0 && index < list.size()) {
            return (list.get(index));
        }
        return list.get(0);
    }
    /**
     * 描绘轨迹
     */
    public static Polyline drawTrackOnMap(List<Point> points, List<Marker> endMarkers, TextureMapView textureMapView,Context context) {
        // Adds a start marker at the first point, an end marker at the last when there are two or
        // more, and one textured, rounded polyline through all points. Each marker goes into
        // endMarkers and each coordinate into the static linePointList, so the caller can remove
        // the overlays and fit the camera.
        Log.e("points","jinlaile");
        // These bounds are built but not used by this method; the camera is fitted by procTrack
        // from linePointList.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        PolylineOptions polylineOptions = new PolylineOptions();
        // The base width of 65 is scaled by screenFit, so about 43 px on a 720 px wide screen.
        polylineOptions.color(0xFF00FF00).width(screenFit * 65);
        polylineOptions.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        polylineOptions.lineCapType(PolylineOptions.LineCapType.LineCapRound);//属性设置
        // The texture replaces the plain color once setUseTexture is on.
        polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(getLineIcon()));
        polylineOptions.setUseTexture(true);
        // Markers built here carry no title, so onMarkerClick consumes taps on them and no info
        // window opens.
        if (points.size() > 0) {
            Point p = points.get(0);
            LatLng latLng = new LatLng(p.getLat(), p.getLng());//设置标志性覆盖物，起点
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.qidian)));
            endMarkers.add(textureMapView.getMap().addMarker(markerOptions));

        }
        // The end marker is added only when there are at least two points, so a single point gets
        // just a start marker.
        if (points.size() > 1) {//1个点就没有线
            Point p = points.get(points.size() - 1);
            LatLng latLng = new LatLng(p.getLat(), p.getLng()); //设置标志性覆盖物，终点
            MarkerOptions markerOptions =new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.zhongdian)));
            endMarkers.add(textureMapView.getMap().addMarker(markerOptions));
        }
        for (Point p : points) {
            LatLng latLng = new LatLng(p.getLat(), p.getLng());
            polylineOptions.add(latLng);//设置轨迹点集合
            linePointList.add(latLng);
            boundsBuilder.include(latLng);

        }
         // The returned polyline is stored by procTrack in polylines for later removal.
         Polyline polyline =  textureMapView.getMap().addPolyline(polylineOptions);

        return polyline;
    }
    /**
     * Removes every drawn polyline and start or end marker from the map and empties their lists
     * and the static coordinate list, so nothing from the previous load remains.
     */
    private void clearTracksOnMap() {
        for (Polyline p : polylines) {
            p.remove();
        }
        for (Marker p : endMarkers) {
            p.remove();
        }
        endMarkers.clear();
        polylines.clear();
        linePointList.clear();
    }
    // 暂停地图的绘制
    @Override
    protected void onPause() {
        // The map view needs each lifecycle call passed on to it, here and in the three methods
        // below.
        super.onPause();
        textureMapView.onPause();
    }

    //重新绘制加载地图
    @Override
    protected void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    // 保存地图当前的状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);

    }
    /**
     * Besides the map, stops the progress timer, stops and releases any player, and detaches the
     * recording listener so no callback outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        textureMapView.onDestroy();
        if (timer != null) {//如果Timer对象有效
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (myAudioRecordUtil != null) {
            myAudioRecordUtil.removeRecordListener();
        }
    }
    //信息窗口点击事件  启动或停止播放音频
    @Override
    public void onInfoWindowClick(Marker marker) {
        // The marker title holds an index into newsBeans, and the same index selects the audio
        // that audioset toggles.
        int i = Integer.parseInt(marker.getTitle());
        audioset(i);
        Log.e("marker", "" + marker.getPeriod());
    }
    //标记点击事件
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only logs the marker; the returned value decides whether the map's own handling,
        // including the info window, runs.
        Log.e("marker", "" + marker.getPeriod());
        // The start and end markers carry no title, the index the info window reads, so a tap on
        // them is consumed and opens none.
        return marker.getTitle() == null;
    }
    //自定义信息窗口  先停止正在播放的音频
    @Override
    public View getInfoWindow(Marker marker) {
        // Any clip still playing for an earlier marker is stopped and released before the new
        // window is built, so only one player exists at a time.
        if (timer != null) {//如果Timer对象有效
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (myAudioRecordUtil != null) {
            myAudioRecordUtil.removeRecordListener();
        }


        // The layout is filled by render, and null is returned when the entry has neither audio
        // nor a note.
        View infoContent = getLayoutInflater().inflate(R.layout.custom_info_window1, null);
        render(marker, infoContent);
        int i = Integer.parseInt(marker.getTitle());
        // The emptiness check runs after inflating, so the view is discarded for an empty entry.
        if (newsBeans.get(i).getAudio().equals("") && newsBeans.get(i).getNote().equals("")) {
            return null;
        }
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Performs the same player, timer and listener teardown as getInfoWindow before building
        // its own view.
        if (timer != null) {//如果Timer对象有效
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (myAudioRecordUtil != null) {
            myAudioRecordUtil.removeRecordListener();
        }


        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window1, null);

        // As in getInfoWindow, the title is parsed as the index into newsBeans.
        int i =Integer.parseInt(marker.getTitle());
        // An entry with no audio and no note yields no content view.
        if (newsBeans.get(i).getAudio().equals("") && newsBeans.get(i).getNote().equals("")){
            return null;
        }else{
        render(marker, infoWindow);
        return infoWindow;}

    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        // Fills one info window for the entry at the marker's index and stores its time labels,
        // play icon and seek bar in fields, so audioset updates the views of the window shown
        // last.
        Log.e("marker", marker.getTitle());
        int i =Integer.parseInt(marker.getTitle());
        // Exactly one of the audio block and the note block is shown, or neither when both are
        // empty.
        RelativeLayout audio_show_rl = ((RelativeLayout) view.findViewById(R.id.audio_show_rl));
        LinearLayout ll_tx = ((LinearLayout) view.findViewById(R.id.ll_tx1));
        view.findViewById(R.id.ll_bj);
        TextView title = ((TextView) view.findViewById(R.id.title));
        audioEndTime = ((TextView) view.findViewById(R.id.audio_end_time));
        audioStartTime = ((TextView) view.findViewById(R.id.audio_start_time));
        audioPlayStatus = ((ImageView) view.findViewById(R.id.audio_play_status));
        seekBar = ((SeekBar) view.findViewById(R.id.seekBar));
        // A non-empty audio URL shows the player block and hides the note.
        if (!newsBeans.get(i).getAudio().equals("") && newsBeans.get(i).getAudio() !=null ) {
            //B 播放语音
            audio_show_rl.setVisibility(View.VISIBLE);
            ll_tx.setVisibility(View.GONE);
            // The stored length is multiplied by 1000 before formatting, so it is kept in seconds.
            audioEndTime.setText(TimeUtils.long2String(newsBeans.get(i).getAudio_leng() * 1000));
        } else {
            // With no audio, a note shows the text block, and an empty note hides the title as
            // well.
            if (newsBeans.get(i).getNote().equals("") ) {
                audio_show_rl.setVisibility(View.GONE);
                ll_tx.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }else {
            audio_show_rl.setVisibility(View.GONE);
            ll_tx.setVisibility(View.VISIBLE);
            title.setText(newsBeans.get(i).getNote());}
        }
    }

    /**
     * Toggles playback of the audio for entry i: starts it when no player exists or it is not
     * playing, otherwise stops it and resets the icon.
     */
    private void audioset(int i) {
        // A player exists but is idle after preparing or pausing, so listeners are attached again
        // without creating a new one.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (mediaPlayer == null) {
                // A new player is created only when none exists; getInfoWindow, completion and
                // stop all set the field back to null.
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(newsBeans.get(i).getAudio());
                    // Preparation is asynchronous, so playback and the progress timer start in the
                    // prepared callback, not here.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // On prepare, playback starts, a TravelMediaPlayEvent is posted on the default
            // EventBus and the play icon is replaced by a running animation.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    EventBus.getDefault().post(new TravelMediaPlayEvent());
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                    }
                    mediaPlayer.start();
                    audioPlayStatus.setImageDrawable(animationDrawable);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    // The duration, in milliseconds, becomes both the end label and the seek bar
                    // maximum, so progress can be set straight from the current position.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer == null) {
                                return;
                            }
                            audioEndTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                            seekBar.setMax(mediaPlayer.getDuration());
                            // Only one timer runs at a time; it is cancelled and nulled whenever
                            // playback stops.
                            if (timer == null) {
                                timer = new Timer();
                                // Runs immediately and then every 500 ms, moving the seek bar and
                                // posting the elapsed-time label to the handler, which belongs to
                                // the thread that created the activity.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The null check guards against the player being released
                                        // between ticks.
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                            Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mediaPlayer == null) {
                                                        return;
                                                    }

                                                    audioStartTime.setText(TimeUtils.long2String(mediaPlayer.getCurrentPosition()));
                                                }
                                            });
                                        }
                                    }
                                }, 0, 500);
                            }
                        }
                    });

                }
            });

            // On completion the bar and elapsed label are set to the full duration, the player is
            // released and nulled, and the timer is cancelled, so the next tap starts from a fresh
            // player.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
                    seekBar.setProgress(mediaPlayer.getDuration());
                    audioStartTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (timer != null) {//如果Timer对象有效
                        timer.cancel();
                        timer = null;
                    }
                }
            });

        } else {
            // Manual stop: the field is cleared so the next tap creates a new player, both
            // animations stop and the timer is cancelled.
            mediaPlayer.stop();
            mediaPlayer = null;
            if (animationDrawable2!=null) {
                animationDrawable2.stop();
            }
            if (animationDrawable!=null){
                animationDrawable.stop();
            }
            if (timer != null) {//如果Timer对象有效
                timer.cancel();
                timer = null;
            }
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
        }

    }

   /**
    * Sets the location layer style, zoom 16, zero tilt with tilt gestures off, and no zoom
    * buttons, then turns the location layer off again one second later.
    */
   private void setUpMap(){

       MyLocationStyle myLocationStyle = new MyLocationStyle();
       myLocationStyle.strokeColor(Color.BLACK);
       myLocationStyle.radiusFillColor(Color.argb(100, 0, 191, 255));
       myLocationStyle.strokeWidth(1.0f);
       // The location type is set before the layer is enabled below.
       myLocationStyle.myLocationType(1);
       textureMapView.getMap().setMyLocationStyle(myLocationStyle);
       textureMapView.getMap().getUiSettings().setMyLocationButtonEnabled(true);
       textureMapView.getMap().setMyLocationEnabled(true);
       // Zoom is set here; procTrack later moves the camera to the track bounds when lines are
       // drawn.
       textureMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16));
       textureMapView.getMap().getUiSettings().setTiltGesturesEnabled(false);// 禁止倾斜手势
       textureMapView.getMap().moveCamera(CameraUpdateFactory.changeTilt(0));// 设置倾斜角度
       // A negative bottom margin moves the logo below the visible edge, as the existing note
       // intends.
       textureMapView.getMap().getUiSettings().setLogoBottomMargin(-50);//隐藏logo
       textureMapView.getMap().getUiSettings().setZoomControlsEnabled(false);// 隐藏默认缩放按钮
       Handler handler = new Handler();
       // After 1000 ms the location layer is disabled, so it only shows briefly after each load.
       handler.postDelayed(new Runnable() {
           @Override
           public void run() {
               textureMapView.getMap().setMyLocationEnabled(false);
           }
       }, 1000);

   }


}
