/*
 * Shows one patrol record on a map. The route segments for the intent's pid are fetched, and the
 * AMap track service is queried for each segment in turn. The points from every segment are joined
 * into one textured path with start and end markers. Each news item from the same response becomes
 * a logo marker whose title is its index in newsBeans. Its info window plays that item's audio
 * clip or shows its note, using one shared MediaPlayer, Timer and set of view fields that each new
 * window takes over. A dropdown filled from the slogan list picks a score, which is then submitted
 * for the same pid.
 */
package jalretec.dajing.com.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.ScoreAdapter;
import jalretec.dajing.com.bean.GetSloganBean;
import jalretec.dajing.com.bean.MallRecyclerViewClickListener;
import jalretec.dajing.com.bean.RouteBean;
import jalretec.dajing.com.bean.TravelMediaPlayEvent;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.util.MyAudioRecordUtil;
import jalretec.dajing.com.util.SimpleOnTrackListener;
import jalretec.dajing.com.util.TimeUtils;
import jalretec.dajing.com.views.GlideRoundTransform;

public class PatrolDetailActivity extends FragmentActivity implements MallRecyclerViewClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter  {
    /**
     * Used only when building the notification on Android 8.0 and above, where a builder needs a
     * channel id.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private AMapTrackClient aMapTrackClient;
    /**
     * Holds the overlays added by drawTrackOnMap so that clearTracksOnMap can remove them from the
     * map later.
     */
    private List<Polyline> polylines = new LinkedList<>();
    private List<Marker> endMarkers = new LinkedList<>();
    @BindView(R.id.back)
    SuperTextView back;
    /**
     * rid is the id of the segment being queried, siz is the index of that segment, and size is
     * the number of segments.
     */
    private int rid = -1;
    private int siz = 0;
    private int size = 0;
    /**
     * Keeps growing across all segments and is never emptied by clearTracksOnMap, so the final
     * path is every segment's points in query order.
     */
    List<Point> pointList = new ArrayList<>();
    private List<RouteBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * The position of each item here is also its marker's title, which the info window callbacks
     * parse back into an index.
     */
    private List<RouteBean.DataBean.NewsBean> newsBeans = new ArrayList<>();
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lic)
    TextView tvLic;
    @BindView(R.id.tv_paim)
    TextView tvPaim;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_shang)
    ImageView ivShang;
    @BindView(R.id.iv_xia)
    ImageView ivXia;
    @BindView(R.id.ll_pstk)
    LinearLayout llPstk;
    @BindView(R.id.tv_fs)
    TextView tvFs;
    @BindView(R.id.iv_pingf)
    ImageView ivPingf;
    @BindView(R.id.tv_pingf)
    TextView tvPingf;
    @BindView(R.id.tv_pingfeng)
    TextView tvPingfeng;
    @BindView(R.id.ll_pingf)
    LinearLayout llPingf;
    @BindView(R.id.rv_pf)
    RecyclerView rvPf;
    private AnimationDrawable animationDrawable2;
    private AnimationDrawable animationDrawable;
    @BindView(R.id.test_spinner)
    Spinner testSpinner;
    /**
     * Read from the intent extra and used by both the route query and the score submission.
     */
    private String pid;
    private LinearLayoutManager linearLayoutManager;
    private List<String> list;
    private ScoreAdapter adapter;
    /**
     * terminalId, DRIVING, start and end are set again by init for each segment, just before that
     * segment's track query.
     */
    private long terminalId;
    private int DRIVING;
    private long start;
    private long end;
    @BindView(R.id.activity_track_search_map)
    TextureMapView activityTrackSearchMap;
    GlideRequests requests;
    private RequestOptions myOptions;
    /**
     * render sets these fields again each time it builds an info window, so audio callbacks write
     * to the window rendered most recently.
     */
    private TextView audioStartTime, audioEndTime;
    private SeekBar seekBar;
    private boolean isEmogiShow;
    private ImageView audioPlayStatus;
    /**
     * Polls playback every 500 ms while a clip plays; null when no poll is running.
     */
    private Timer timer;
    /**
     * Found by the same id as activityTrackSearchMap, so both fields refer to one map view.
     */
    private TextureMapView textureMapView;
    private MyAudioRecordUtil myAudioRecordUtil;
    /**
     * Set back to null after release or stop, so the next play request builds a new player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds the rows shown by ScoreAdapter, so a position in onItemClick indexes into this list.
     */
    private List<GetSloganBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Stays empty until a row is picked; the submit click checks for this.
     */
    private String score = "";
    /**
     * Created while the activity is being constructed on the main thread, so the Runnables posted
     * to it update views on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patroldetail);
        ButterKnife.bind(this);
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(5, 30);
        myOptions = new RequestOptions().transform(new GlideRoundTransform(this, 5));
        requests = GlideApp.with(this);
        textureMapView = (TextureMapView) findViewById(R.id.activity_track_search_map);
        // A TextureMapView must receive the activity's lifecycle calls; this one and the overrides
        // below forward them.
        textureMapView.onCreate(savedInstanceState);
         pid = getIntent().getStringExtra("pid");

        // The route answer arrives later in success; the map listeners below and getdata are set
        // up before that.
        Call<RouteBean> call = Service.getApiManager().getRouteList(BaseApplication.getLoginBean().getUid(), pid);
        call.enqueue(new CBImpl<RouteBean>() {
            @Override
            protected void success(RouteBean routeBean) {
                Log.e("routeBean", routeBean.getData().toString());
                if (routeBean.isStatus()) {
                    // init reads listBeans.get(0) without a check, so it is started only when at
                    // least one segment came back.
                    if (routeBean.getData().getList()!=null&&routeBean.getData().getList().size() > 0) {
                        listBeans = routeBean.getData().getList();
                        init();
                    }
                    if (routeBean.getData().getNews()!=null&&routeBean.getData().getNews().size() > 0) {
                        newsBeans = routeBean.getData().getNews();
                        for (int i = 0; i < newsBeans.size(); i++) {
                          // Copied into a final local so the delayed Runnable can capture this
                          // loop's index.
                          final   int finalI = i;
                            //创建自定义窗体
                            final View view = LayoutInflater.from(PatrolDetailActivity.this).inflate(R.layout.pop_main_marker, null);
                            ImageView iv_name1 = view.findViewById(R.id.iv_name1);
                            GlideApp.with(PatrolDetailActivity.this)
                                    .load(newsBeans.get(i).getLogo())
                                    .placeholder(R.drawable.iv_head)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(iv_name1);
                            // The view is turned into a bitmap 500 ms later. Whatever the image
                            // view shows at that moment, the loaded logo or the placeholder,
                            // becomes the marker icon.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BitmapDescriptor free_view = BitmapDescriptorFactory.fromView(view);
                                    LatLng latlng = new LatLng(newsBeans.get(finalI).getLat(), newsBeans.get(finalI).getLng());
                                    // The title holds the index as text, for example "2" for the
                                    // third item. infoWindowEnable lets a tap open the window
                                    // built by getInfoWindow or getInfoContents.
                                    textureMapView.getMap().addMarker(new MarkerOptions().position(latlng).title(finalI + "").icon(free_view).infoWindowEnable(true)//显示弹窗
                                            .draggable(false));

                                }
                            }, 500);
                        }
                    }
                }
            }
        });
        //marker点击事件
        textureMapView.getMap().setOnMarkerClickListener(this);
        //信息窗口点击事件
        textureMapView.getMap().setOnInfoWindowClickListener(this);
        //信息窗口布局
        textureMapView.getMap().setInfoWindowAdapter(this);
        getdata();

    }


    /**
     * Sets up the score list before its data arrives. The adapter stays empty until the slogan
     * answer fills it, and picks are reported to onItemClick.
     */
    private void getdata() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvPf.setLayoutManager(linearLayoutManager);
        adapter = new ScoreAdapter(this);
        rvPf.setAdapter(adapter);
        adapter.setItemClickListener(this);

        Call<GetSloganBean> call = Service.getApiManager().getSloganList("");
        call.enqueue(new CBImpl<GetSloganBean>() {
            @Override
            protected void success(GetSloganBean getSloganBean) {
                if (getSloganBean.isStatus()) {
                    // An empty answer leaves the adapter and dataBeanList unchanged, so no score
                    // can be picked.
                    if (getSloganBean.getData().size() > 0) {
                        dataBeanList = getSloganBean.getData();
                        adapter.setData(dataBeanList);
                    }
                }
            }
        });
    }

    private void getsp() {
    }

    /**
     * Queries one route segment, with siz as the cursor into listBeans. Points from every returned
     * track are appended to pointList, and siz advances once per segment. When siz reaches size the
     * whole list is drawn; otherwise init() is called again for the next segment.
     */
    private void init() {
        size = listBeans.size();
        rid = listBeans.get(siz).getRid();
        // getStart is multiplied by 1000, so it is treated as seconds; then 6000 ms is subtracted.
        // For example, 1,600 becomes 1,600,000 − 6,000 = 1,594,000.
        start = listBeans.get(siz).getStart() * 1000L - 6000L;
        terminalId = listBeans.get(siz).getTerminal_id();
        // A mark of 2 sends 1 as DRIVING in the request below, and any other mark sends 0.
        if (listBeans.get(siz).getMark() == 2) {
            DRIVING = 1;
        } else {
            DRIVING = 0;
        }

        // 查询时间段最长12小时
        if (start + 43200000L <  System.currentTimeMillis()){
            end = start + 43200000L;
        }else {
            end =  System.currentTimeMillis();
        }
        Log.e("terminalId", terminalId + "");
        Log.e("rid", rid + "");
        // Runs before every segment's query. Drawing happens only after the last segment, so this
        // removes only overlays from an earlier full draw.
        clearTracksOnMap();
        // Only terminalId, rid, start, end and DRIVING change from one segment to the next; every
        // other argument is the same for each query.
        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                83137L,
                terminalId,
                rid,
                start,
                end,
                0,
                DRIVING,
                0,
                0,
                0,
                100,
                1, 1, 100);
        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                // On failure only the error code is shown. siz is not advanced, so the remaining
                // segments are never queried and nothing is drawn.
                if (queryTrackResponse.isSuccess()) {
                    List<Track> tracks = queryTrackResponse.getTracks();
                    if (tracks == null || tracks.isEmpty()) {
                        // An empty result still falls through to advance siz, so one segment with
                        // no track does not stop the segments after it.
                        Toast.makeText(PatrolDetailActivity.this, "未获取到轨迹", Toast.LENGTH_SHORT).show();
                    } else {
                        for (Track track : tracks) {
                            pointList.addAll(track.getPoints());
                            List<Point> points = track.getPoints();
                            if (points != null && points.size() > 0) {
                                Log.e("pointList", pointList.size() + "daxiao");
                            }
                        }
                    }
                    // This count is per segment, so a segment with no track or several tracks
                    // moves the cursor by one.
                    siz++;
                    // Each next query is started from the previous one's callback, so segments run
                    // one at a time in list order. If no segment gave any points, nothing is
                    // drawn.
                    if (siz < size) {
                        init();
                    } else if (!pointList.isEmpty()) {
                        drawTrackOnMap(pointList);
                    }
                } else {
                    Toast.makeText(PatrolDetailActivity.this, "查询历史轨迹失败，" + queryTrackResponse.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showNetErrorHint(String errorMsg) {
        Toast.makeText(this, "网络请求失败，错误原因: " + errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws the given points as one polyline, adds start and end markers, and fits the camera to
     * the path. It is only called with a non-empty list, which the bounds builder needs.
     */
    private void drawTrackOnMap(List<Point> points) {
        Log.e("points", "jinlaile");
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.GREEN).width(20);
        polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.ic_grx));
        polylineOptions.setUseTexture(true);
        //设置起点
        MarkerOptions markerOptions;
        // With one point only the start marker is added. With two or more, the first and last
        // points each get a marker.
        if (points.size() > 0) {
            Point p = points.get(0);
            LatLng latLng = new LatLng(p.getLat(), p.getLng());
            // Hue 120 here and 240 for the end marker give the two ends different colours.
            markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(120.0F));
            endMarkers.add(textureMapView.getMap().addMarker(markerOptions));

        }
        //设置终点
        if (points.size() > 1) {
            Point p = points.get(points.size() - 1);
            LatLng latLng = new LatLng(p.getLat(), p.getLng());
            markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(240.0F));
            endMarkers.add(textureMapView.getMap().addMarker(markerOptions));
        }
        for (Point p : points) {
            LatLng latLng = new LatLng(p.getLat(), p.getLng());
            polylineOptions.add(latLng);
            boundsBuilder.include(latLng);
        }
        //绘制轨迹
        Polyline polyline = textureMapView.getMap().addPolyline(polylineOptions);
        polylines.add(polyline);
        // The camera fits every point, with 30 pixels of padding at the map's edges.
        textureMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));
    }

    //    轨迹
    private void clearTracksOnMap() {
        // The lists are emptied after removal, so a later call does not try to remove the same
        // overlays again.
        for (Polyline polyline : polylines) {
            polyline.remove();
        }

        for (Marker marker : endMarkers) {
            marker.remove();
        }
        endMarkers.clear();
        polylines.clear();
    }

    //    勿修改
    @TargetApi(16)
    private Notification createNotification() {
        // Builds a notification whose tap reopens this activity.
        Notification notification = null;
        Notification.Builder builder = null;

        // From Android 8.0 on, a builder needs a channel. Creating a channel with an id that
        // already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //修改安卓8.1以上系统报错
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, PatrolDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back a running instance of this activity rather than
        // stacking a new one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)).setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentTitle("猎鹰sdk运行中").setContentText("猎鹰sdk运行中");

        notification = builder.build();
        return notification;
    }

    @Override
    protected void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the playback state that an info window may have left running: the progress
        // timer and the player.
        textureMapView.onDestroy();
        //定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //播放器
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

    /**
     * The up and down arrows swap visibility and show or hide the score panel. The rating row
     * sends the chosen score.
     */
    @OnClick({R.id.iv_shang, R.id.iv_xia, R.id.ll_pingf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shang:
                //显示下拉
                ivShang.setVisibility(View.GONE);
                ivXia.setVisibility(View.VISIBLE);
                llPstk.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_xia:
                ivShang.setVisibility(View.VISIBLE);
                ivXia.setVisibility(View.GONE);
                llPstk.setVisibility(View.GONE);
                break;
            case R.id.ll_pingf:
                // With no score picked, the prompt is shown and no request is sent.
                if (score.equals("")) {
                    Toast.makeText(PatrolDetailActivity.this, "请评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the logged-in user's uid, the chosen score and this record's pid.
                Call<BaseBean<String>> call = Service.getApiManager().AddPatrol(BaseApplication.getLoginBean().getUid(), score, "", pid);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        // Only a successful answer shows a message; any other answer changes
                        // nothing on screen.
                        if (stringBaseBean.isSuccess()) {

                            Toast.makeText(PatrolDetailActivity.this, "成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Shows the picked row's score and closes the panel, the same way the down arrow does.
        score = dataBeanList.get(position).getScore();
        tvFs.setText(dataBeanList.get(position).getScore());
        ivShang.setVisibility(View.VISIBLE);
        ivXia.setVisibility(View.GONE);
        llPstk.setVisibility(View.GONE);

    }

    //    点击信息窗口，播放或停止该点的音频
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Only news markers have titles, so only they reach this point. Each tap either stops or
        // starts the audio for that item.
        int i = Integer.parseInt(marker.getTitle());
        audioset(i);
        Log.e("marker", "" + marker.getPeriod());
    }

    //      marker点击事件
    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e("marker", "" + marker.getPeriod());

        // Returning false lets the map keep its default handling, which opens the info window. The
        // start and end markers carry no title, the index that window reads, so a tap on them is
        // consumed instead.
        return marker.getTitle() == null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Any running timer and player are released before a new window is built. render points
        // the shared view fields at this new window, so the old callbacks must not keep writing.
        if (timer != null) {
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
        View infoContent = getLayoutInflater().inflate(R.layout.custom_info_window1, null);
        render(marker, infoContent);
        int i = Integer.parseInt(marker.getTitle());
        // An item with neither audio nor note gets no custom view.
        if (newsBeans.get(i).getAudio().equals("") && newsBeans.get(i).getNote().equals("")) {
            return null;
        } else {
            render(marker, infoContent);
            return infoContent;
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Does the same cleanup and check as getInfoWindow, for the content form of the info
        // window.
        if (timer != null) {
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
        int i = Integer.parseInt(marker.getTitle());
        if (newsBeans.get(i).getAudio().equals("") && newsBeans.get(i).getNote().equals("")) {
            return null;
        } else {
            render(marker, infoWindow);
            return infoWindow;
        }
    }

    public void render(Marker marker, View view) {
        // Fills an info window for the news item whose index is the marker title. It also stores
        // the window's time labels, play icon and seek bar in fields for audioset.
        Log.e("marker", marker.getTitle());
        int i = Integer.parseInt(marker.getTitle());
                    RelativeLayout audio_show_rl = (RelativeLayout) view.findViewById(R.id.audio_show_rl);
                    LinearLayout ll_tx = (LinearLayout) view.findViewById(R.id.ll_tx1);
                    View ll_bj = (View) view.findViewById(R.id.ll_bj);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    audioEndTime = (TextView) view.findViewById(R.id.audio_end_time);
                    audioStartTime = (TextView) view.findViewById(R.id.audio_start_time);
                    audioPlayStatus = (ImageView) view.findViewById(R.id.audio_play_status);
                    seekBar = (SeekBar) view.findViewById(R.id.seekBar);
                    // Audio comes first: when a clip exists, the note row stays hidden even if a
                    // note is present.
                    if (!newsBeans.get(i).getAudio().equals("") && newsBeans.get(i).getAudio() != null) {
                        audio_show_rl.setVisibility(View.VISIBLE);
                        ll_tx.setVisibility(View.GONE);
                        // getAudio_leng is multiplied by 1000 before formatting, so it is treated
                        // as seconds; for example, 65 becomes 65,000.
                        audioEndTime.setText(TimeUtils.long2String((newsBeans.get(i).getAudio_leng()) * 1000));
                    } else {
                        // With no audio, a non-empty note is shown. With no note either, the audio
                        // row, note row and title are all hidden.
                        if (newsBeans.get(i).getNote().equals("")) {
                            audio_show_rl.setVisibility(View.GONE);
                            ll_tx.setVisibility(View.GONE);
                            title.setVisibility(View.GONE);
                        } else {
                            audio_show_rl.setVisibility(View.GONE);
                            ll_tx.setVisibility(View.VISIBLE);
                            title.setText(newsBeans.get(i).getNote());
                        }
                    }

    }

    /**
     * Switches playback of news item i on or off. Progress is shown through the view fields that
     * render set last.
     */
    private void audioset(final int i) {
        // If a clip is playing, stop it, drop the player, halt both animations and the timer, and
        // show the stop icon.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer = null;
            if (animationDrawable2 != null) {
                animationDrawable2.stop();
            }
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
        } else {
            //播放
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();//音频
                try {
                    // The clip is loaded from the item's audio address and prepared off the main
                    // thread. A setDataSource failure is only logged.
                    mediaPlayer.setDataSource(newsBeans.get(i).getAudio());
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Playback starts only once preparation is finished, which is when the duration
            // becomes known for the end label and the seek bar range.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    //发布播放event事件.处理event的外部关闭当前的音频
                    EventBus.getDefault().post(new TravelMediaPlayEvent());
                    if (animationDrawable == null) {
                        // Loaded once and reused for later clips.
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                    }
                    mediaPlayer.start();
                    audioPlayStatus.setImageDrawable(animationDrawable);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            audioEndTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                            seekBar.setMax(mediaPlayer.getDuration());
                            // Only one timer runs at a time. It starts at once and fires every 500
                            // ms, reading the position only while the player exists and is
                            // playing.
                            if (timer == null) {
                                timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            seekBar.setProgress(mediaPlayer.getCurrentPosition());

                                            Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                            // The timer runs on its own thread, so the start-time
                                            // text is posted to handler to run on the main thread.
                                            handler.post(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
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
            //设置监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
                    seekBar.setProgress(mediaPlayer.getDuration());
                    audioStartTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            });

        }
    }
}
