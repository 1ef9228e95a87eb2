/*
 * Puts together the travel note of one spot from server material and local LitePal rows. initData
 * loads the material for spotID(), which is the edited spot or else the current area, and marks
 * each item selected from the stored image and video rows. Selection events write every item's
 * flag back. Text and audio events first move the spot's earlier choice to level 0, then store the
 * new one at level 1. Every write goes through keep(), which creates or promotes the spot's
 * SpotTravelBean through Home_Fragment.spotEntry. The fragment stays registered with EventBus from
 * onCreate to onDestroy, so it keeps writing storage while its view is gone.
 */
package meeting.dajing.com.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.SingleTravelPreviewActivity;
import meeting.dajing.com.activity.TourismNoteActivity;
import meeting.dajing.com.activity.TravelMoreAudioActivity;
import meeting.dajing.com.activity.TravelMoreContentActivity;
import meeting.dajing.com.activity.UserTravelSpotListActivity;
import meeting.dajing.com.activity.wechat_vedio.VideoCameraActivity;
import meeting.dajing.com.adapter.ServiceImageShowAdapter;
import meeting.dajing.com.adapter.VedioShowAdapter;
import meeting.dajing.com.bean.ChangeTravelModeEvent;
import meeting.dajing.com.bean.RefersTravelAudioEvent;
import meeting.dajing.com.bean.StarRecordVideoEvent;
import meeting.dajing.com.bean.TravelImageSelectedEvent;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.bean.TravelMoreContentDataEvent;
import meeting.dajing.com.bean.TravelRefreshEvent;
import meeting.dajing.com.bean.TravelVedioSelectedEvent;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.bean.travelDataBean.TravelAudioBean;
import meeting.dajing.com.bean.travelDataBean.TravelContentBean;
import meeting.dajing.com.bean.travelDataBean.TravelImageBean;
import meeting.dajing.com.bean.travelDataBean.TravelVedioBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.FileShowUtils;
import meeting.dajing.com.util.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * 旧版“加号”标签：写语音或文字游记（TourismNoteActivity "numInt" 0/1），从当前景区的素材（getServiceTravelInfo）中
 * 选图片（最多 4 张，selectedImageCount）和视频（最多 1 个，selectedVedioCount），拍摄视频前先申请相机和录音权限，
 * 宿主（MainActivity/NewMainActivity）在权限通过且 isApplyVideoAndAudioPremission 时发回 StarRecordVideoEvent。
 * 游玩列表或合成游记里点“编辑”的景点（TravelRefreshEvent）成为正在写的景点，离开游玩列表（ChangeTravelModeEvent）
 * 回到当前景区；更多文字、更多音频页选定的文字和语音（TravelMoreContentDataEvent、RefersTravelAudioEvent，选的是哪一段由
 * MoreAudioAdapter 记在 selectedAudio）和勾选的图片、视频记入该景点的游记（其游玩记录随之记为已保存），文字和语音并显示。
 * 游玩列表、该景点的更多文字、更多音频和预览（该景点游记现在的样子）从这里打开；素材载入时显示该景点游记勾选的图片、视频并计数。
 */
public class Plus_Fragment extends Fragment implements View.OnClickListener {

    /**
     * True only between a permission request and the StarRecordVideoEvent that follows it.
     */
    public static boolean isApplyVideoAndAudioPremission;
    /**
     * Recounted from storage on each material load, then moved by one for each selection event and
     * never allowed below 0.
     */
    public static int selectedImageCount;
    public static int selectedVedioCount;
    /**
     * Read by the RefersTravelAudioEvent handler, which needs it to be non-null whenever the
     * selected index is not -1.
     */
    public static TravelServiceData.TravelItemData selectedAudio;

    /**
     * The camera opens only when both of these are granted; the request uses request code 1.
     */
    private static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private TextView selectedCountTv;
    private TextView noteTextTv;
    private TextView noteAudioTv;
    /**
     * 正在写游记的景点，null 时为当前景区
     */
    private String spotID;
    /**
     * Replaced by a new empty instance on every initData and by the server data on success; note()
     * and the selection handlers read whichever is current.
     */
    private TravelServiceData previewData;
    private ServiceImageShowAdapter imageAdapter;
    private VedioShowAdapter vedioAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so events that arrive after the view is
        // destroyed still update storage; the view fields are null-checked for this reason.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plus, container, false);
        view.findViewById(R.id.voice_note_tv).setOnClickListener(this);
        view.findViewById(R.id.text_note_tv).setOnClickListener(this);
        view.findViewById(R.id.record_video_tv).setOnClickListener(this);
        view.findViewById(R.id.travel_spot_list_tv).setOnClickListener(this);
        view.findViewById(R.id.more_text_tv).setOnClickListener(this);
        view.findViewById(R.id.more_audio_tv).setOnClickListener(this);
        view.findViewById(R.id.travel_preview_tv).setOnClickListener(this);
        selectedCountTv = view.findViewById(R.id.selected_count_tv);
        noteTextTv = view.findViewById(R.id.note_text_tv);
        noteAudioTv = view.findViewById(R.id.note_audio_tv);
        android.support.v7.widget.RecyclerView imageRc = view.findViewById(R.id.image_rc);
        imageRc.setLayoutManager(new GridLayoutManager(getContext(), 4));
        imageAdapter = new ServiceImageShowAdapter(getContext());
        imageAdapter.setOnItemClickListener(new ServiceImageShowAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                // Tapping an image only previews it by its url; selection arrives separately as a
                // TravelImageSelectedEvent.
                FileShowUtils.getsInstance(getContext()).showimgDialog_url(data);
            }
        });
        imageRc.setAdapter(imageAdapter);
        android.support.v7.widget.RecyclerView vedioRc = view.findViewById(R.id.vedio_rc);
        vedioRc.setLayoutManager(new GridLayoutManager(getContext(), 3));
        vedioAdapter = new VedioShowAdapter(getContext());
        vedioAdapter.setOnItemClickListener(new VedioShowAdapter.OnRecyclerViewItemClickListener() {
            // Tapping a video does nothing here.
            @Override
            public void onItemClick(View view, String data) {
            }
        });
        vedioRc.setAdapter(vedioAdapter);
        // The counters are reset before the load, so the label reads 0/4 and 0/1 until the reply
        // recounts them.
        selectedImageCount = 0;
        selectedVedioCount = 0;
        showCount();
        initData();
        return view;
    }

    private void initData() {
        String uid = BaseApplication.getLoginBean() == null ? "0" : BaseApplication.getLoginBean().getUid();
        previewData = new TravelServiceData();
        // Material is asked for the edited spot when there is one, otherwise the current area,
        // with BaseApplication.languangeIndex sent as a string.
        Call<BaseBean<TravelServiceData>> call = Service.getApiManager().getServiceTravelInfo(spotID(), uid,
                BaseApplication.languangeIndex + "");
        call.enqueue(new CBImpl<BaseBean<TravelServiceData>>() {
            @Override
            protected void success(BaseBean<TravelServiceData> response) {
                // A null imageAdapter means the view is gone, and the reply is dropped.
                if (response.isSuccess() && response.getData() != null && imageAdapter != null) {
                    previewData = response.getData();
                    selectedImageCount = 0;
                    for (TravelServiceData.TravelItemData item : previewData.getImages()) {
                        // An image counts as selected only if a stored row has this spot, the
                        // server filename as its path and isSelected "1". With two such rows among
                        // six images the count becomes 2.
                        item.setSelected(DataSupport.isExist(TravelImageBean.class, "spotID = ? and path = ? and isSelected = ?", spotID(), item.getFilename(), "1"));
                        selectedImageCount += item.getSelected() ? 1 : 0;
                    }
                    selectedVedioCount = 0;
                    for (TravelServiceData.TravelItemData item : previewData.getVideo()) {
                        // Videos are matched on level "1" instead of a selection flag.
                        item.setSelected(DataSupport.isExist(TravelVedioBean.class, "spotID = ? and path = ? and level = ?", spotID(), item.getFilename(), "1"));
                        selectedVedioCount += item.getSelected() ? 1 : 0;
                    }
                    showCount();
                    // The adapters get the same item objects whose selected flags the event
                    // handlers read back later.
                    imageAdapter.setData(response.getData().getImages());
                    vedioAdapter.setData(response.getData().getVideo());
                }
            }
        });
    }

    private String spotID() {
        // Example: after a TravelRefreshEvent for spot "12" this returns "12"; after a
        // ChangeTravelModeEvent it returns the current area id again.
        return spotID != null ? spotID : BaseApplication.currentSenoicId;
    }

    private void showCount() {
        if (selectedCountTv != null) {
            // For example, two images and no video gives "已选图片 2/4，视频 0/1".
            selectedCountTv.setText("已选图片 " + selectedImageCount + "/4，视频 " + selectedVedioCount + "/1");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_note_tv:
                startNote(0);
                break;
            case R.id.text_note_tv:
                startNote(1);
                break;
            case R.id.record_video_tv:
                boolean granted = true;
                // Every permission is checked, and a single missing one is enough to trigger the
                // request.
                for (String permission : VIDEO_PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    startActivity(new Intent(getActivity(), VideoCameraActivity.class));
                } else {
                    isApplyVideoAndAudioPremission = true;
                    // The request goes through the activity, so the result is delivered to the
                    // host activity and not to this fragment.
                    ActivityCompat.requestPermissions(getActivity(), VIDEO_PERMISSIONS, 1);
                }
                break;
            case R.id.travel_spot_list_tv:
                startActivity(new Intent(getActivity(), UserTravelSpotListActivity.class));
                break;
            case R.id.more_text_tv:
                startActivity(new Intent(getActivity(), TravelMoreContentActivity.class).putExtra("spotID", spotID()));
                break;
            case R.id.more_audio_tv:
                startActivity(new Intent(getActivity(), TravelMoreAudioActivity.class).putExtra("spotID", spotID()));
                break;
            case R.id.travel_preview_tv:
                // The preview is built at click time from storage and the current selections.
                startActivity(new Intent(getActivity(), SingleTravelPreviewActivity.class).putExtra("previewData", note()));
                break;
        }
    }

    /**
     * 预览看的是该景点游记现在的样子：留下的文字和语音（没有时为素材的第一条）、勾选的图片和视频（tmpVedios）
     */
    private TravelServiceData note() {
        TravelServiceData note = new TravelServiceData();
        // level 1 marks the chosen text. Since each choice first moves the others to 0, there is
        // normally only one.
        for (TravelContentBean text : DataSupport.where("spotID = ? and level = ?", spotID(), "1").find(TravelContentBean.class, false)) {
            TravelServiceData.TravelItemData item = note.new TravelItemData();
            item.setFilename(text.getContent());
            note.getContent().add(item);
        }
        for (TravelAudioBean clip : DataSupport.where("spotID = ? and level = ?", spotID(), "1").find(TravelAudioBean.class, false)) {
            TravelServiceData.TravelItemData item = note.new TravelItemData();
            item.setTitle(clip.getName());
            item.setFilename(clip.getPath());
            note.getAudio().add(item);
        }
        if (note.getContent().isEmpty()) {
            // With no chosen text the whole server content list is passed; the same holds for
            // audio below.
            note.setContent(previewData.getContent());
        }
        if (note.getAudio().isEmpty()) {
            note.setAudio(previewData.getAudio());
        }
        for (TravelServiceData.TravelItemData item : previewData.getImages()) {
            if (item.getSelected()) {
                note.getImages().add(item);
            }
        }
        for (TravelServiceData.TravelItemData item : previewData.getVideo()) {
            if (item.getSelected()) {
                // Selected videos are passed as tmpVedios entries that carry only the filename.
                TravelServiceData.TravelItemVedio vedio = note.new TravelItemVedio();
                vedio.setFilename(item.getFilename());
                note.getTmpVedios().add(vedio);
            }
        }
        return note;
    }

    /**
     * 文字游记“完成”存下的文字（accomplish）成为该景点游记的文字，同更多文字页选定的一样
     */
    @Override
    public void onResume() {
        super.onResume();
        // The text is consumed once: the file is deleted before the handler runs, so a later
        // resume does not apply it again.
        String accomplish = FileUtils.getFile("accomplish");
        if (!accomplish.isEmpty()) {
            FileUtils.deletefile("accomplish");
            // The handler is called directly instead of through EventBus, so it runs synchronously
            // here.
            Event(new TravelMoreContentDataEvent(accomplish, -1, null, false));
        }
    }

    private void startNote(int numInt) {
        Intent intent = new Intent(getActivity(), TourismNoteActivity.class);
        intent.putExtra("numInt", numInt);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StarRecordVideoEvent event) {
        // Cleared first, so the flag no longer reports a request in progress.
        isApplyVideoAndAudioPremission = false;
        startActivity(new Intent(getActivity(), VideoCameraActivity.class));
    }

    /**
     * 排在图片的勾选记到条目上之后：勾选的图片记入该景点的游记，取消的就地改回
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void Event(TravelImageSelectedEvent event) {
        // The event only moves the count. Which items are selected is read from the items' own
        // flags, and every item is written back, not just the one that was toggled. Example: a
        // count of 0 followed by a deselect stays at 0.
        selectedImageCount += Boolean.TRUE.equals(event.isSelected) ? 1 : -1;
        if (selectedImageCount < 0) {
            selectedImageCount = 0;
        }
        showCount();
        for (TravelServiceData.TravelItemData item : previewData.getImages()) {
            ContentValues selected = new ContentValues();
            selected.put("isSelected", item.getSelected());
            // updateAll returns the number of changed rows. 0 together with a selected item means
            // it was never stored, so a row is inserted; 0 together with an unselected item needs
            // nothing.
            if (DataSupport.updateAll(TravelImageBean.class, selected, "spotID = ? and path = ?", spotID(), item.getFilename()) == 0 && item.getSelected()) {
                TravelImageBean image = new TravelImageBean();
                image.setSpotID(spotID());
                image.setPath(item.getFilename());
                // The server id must be numeric; otherwise parseInt throws.
                image.setServiceID(Integer.parseInt(item.getId()));
                image.setSelected(true);
                // keep() runs for each inserted item, so the spot's record is promoted before the
                // image points to it.
                image.setTravelBean(keep());
                image.save();
            }
        }
    }

    /**
     * 勾选的视频记入该景点的游记（level 1），取消的就地改回 0
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void Event(TravelVedioSelectedEvent event) {
        selectedVedioCount += Boolean.TRUE.equals(event.isSelected) ? 1 : -1;
        if (selectedVedioCount < 0) {
            selectedVedioCount = 0;
        }
        showCount();
        for (TravelServiceData.TravelItemData item : previewData.getVideo()) {
            ContentValues level = new ContentValues();
            level.put("level", item.getSelected() ? 1 : 0);
            // Same pattern as images, with level 1 or 0 standing for the selection.
            if (DataSupport.updateAll(TravelVedioBean.class, level, "spotID = ? and path = ?", spotID(), item.getFilename()) == 0 && item.getSelected()) {
                TravelVedioBean vedio = new TravelVedioBean();
                vedio.setSpotID(spotID());
                vedio.setPath(item.getFilename());
                vedio.setServiceID(Integer.parseInt(item.getId()));
                vedio.setLevel(1);
                vedio.setTravelBean(keep());
                vedio.save();
            }
        }
    }

    /**
     * 该景点有了游记：它的游玩记录（没有时按当前景区记一条）记为已保存（saveType 1）
     */
    private SpotTravelBean keep() {
        // The name is always the current area's, so a new record made for an edited spot is given
        // the area's name.
        SpotTravelBean spot = Home_Fragment.spotEntry(spotID(), BaseApplication.currentSenicName);
        // Saved even when the record already has saveType 1; a record just created by spotEntry
        // starts at 2.
        spot.setSaveType(1);
        spot.save();
        return spot;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelRefreshEvent event) {
        // Switches to the edited spot and reloads, which also recounts the selections for that
        // spot.
        spotID = event.spotID;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ChangeTravelModeEvent event) {
        // Goes back to the current area and reloads its material.
        spotID = null;
        initData();
    }

    /**
     * 选定的文字成为该景点游记的文字（level 1）：本地的一条就地改写，服务器的一条存到本地
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelMoreContentDataEvent event) {
        // Runs first, so the record exists before the text is linked to it.
        SpotTravelBean spot = keep();
        ContentValues unused = new ContentValues();
        unused.put("level", 0);
        // Every text of the spot drops to level 0, so after this handler only the text written
        // below is level 1.
        DataSupport.updateAll(TravelContentBean.class, unused, "spotID = ?", spotID());
        TravelContentBean text = new TravelContentBean();
        text.setContent(event.content);
        text.setLevel(1);
        // For a local text, the row whose content equals initContent is rewritten in place with
        // the new content and level 1. Example: editing local "A" into "B" updates the "A" row.
        // Server text, or a local text with no matching row, is inserted as a new local row
        // instead.
        if (!event.isLocal || text.updateAll("spotID = ? and content = ?", spotID(), event.initContent) == 0) {
            text.setSpotID(spotID());
            text.setLocal(true);
            text.setTravelBean(spot);
            text.save();
        }
        if (noteTextTv != null) {
            noteTextTv.setText(event.content);
        }
    }

    /**
     * 更多音频页选定的一段（selectedAudio，改过名的已是新名）成为该景点游记的语音（level 1）：本地的一段就地改写，服务器的一段存到本地
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefersTravelAudioEvent event) {
        // -1 means no clip is chosen, so nothing is stored and the label keeps its text.
        if (event.selectedIndex == -1) {
            return;
        }
        SpotTravelBean spot = keep();
        ContentValues unused = new ContentValues();
        unused.put("level", 0);
        // Every clip of the spot drops to level 0, so only the clip handled below ends up at level
        // 1.
        DataSupport.updateAll(TravelAudioBean.class, unused, "spotID = ?", spotID());
        TravelAudioBean clip = new TravelAudioBean();
        clip.setName(selectedAudio.getTitle());
        clip.setLevel(1);
        // Matched on spot and path; a match gets the new name and level 1 in place, and otherwise
        // a new row is inserted.
        if (clip.updateAll("spotID = ? and path = ?", spotID(), selectedAudio.getFilename()) == 0) {
            clip.setSpotID(spotID());
            clip.setPath(selectedAudio.getFilename());
            // The server id must be numeric; otherwise parseInt throws.
            clip.setServiceID(Integer.parseInt(selectedAudio.getId()));
            clip.setAudio_leng(selectedAudio.getAudio_leng());
            clip.setTravelBean(spot);
            clip.save();
        }
        if (noteAudioTv != null) {
            noteAudioTv.setText(selectedAudio.getTitle());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The event handlers and the load callback test these for null, because events keep
        // arriving after the view is gone.
        selectedCountTv = null;
        noteTextTv = null;
        noteAudioTv = null;
        imageAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; after this the fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
