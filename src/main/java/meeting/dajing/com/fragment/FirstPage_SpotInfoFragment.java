/*
 * Scenic spot explanation panel on the home page. setSpot shows the name and fetches
 * getSpotDefaultInfo for the current language. The response fills the content text with one item
 * title per line and keeps the first audio file name. The play/stop label toggles on
 * audioIsPlaying: MyAudioPlayView's start callback sets it and relabels, and its completion
 * callback runs stopAudio. onDestroyView stops audio and drops the views, so late responses and
 * calls do nothing.
 */
package meeting.dajing.com.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.AudioPlayCompletion;
import meeting.dajing.com.bean.AudioPlayStart;
import meeting.dajing.com.bean.SpotDefualtTravelInfo;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.MyAudioPlayView;

import retrofit2.Call;

/**
 * 首页的景区讲解：getSpotDefaultInfo 的默认讲解文字和语音，语音由 MyAudioPlayView 播放。audioIsPlaying 表示讲解
 * 语音是否正在播放（MyAudioPlayView 读取）。
 */
public class FirstPage_SpotInfoFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and outlives this fragment; stopAudio clears it,
     * including from onDestroyView.
     */
    public static boolean audioIsPlaying;

    private TextView spotTitleTv;
    private TextView spotContentTv;
    private TextView spotAudioTv;
    private String audioUrl;
    private MyAudioPlayView audioPlayView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_page_spot_info, container, false);
        spotTitleTv = view.findViewById(R.id.spot_title_tv);
        spotContentTv = view.findViewById(R.id.spot_content_tv);
        spotAudioTv = view.findViewById(R.id.spot_audio_tv);
        audioPlayView = view.findViewById(R.id.audio_play_view);
        // The flag turns true only when the player reports start, not when playAudio is called.
        // Completion resets both the flag and the label.
        audioPlayView.setPlayerListenerce(new AudioPlayCompletion() {
            @Override
            public void audioPlayCompletion() {
                stopAudio();
            }
        }, new AudioPlayStart() {
            @Override
            public void audioPlayStart() {
                audioIsPlaying = true;
                spotAudioTv.setText("停止讲解");
            }
        });
        spotAudioTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles playback. Until the player reports start, a second tap calls
                // playAudio again instead of stopping.
                if (audioIsPlaying) {
                    stopAudio();
                } else {
                    playAudio();
                }
            }
        });
        return view;
    }

    /**
     * 读取某个景区（点）的默认讲解。
     */
    public void setSpot(String spotId, String name) {
        // Before onCreateView or after onDestroyView the views are null, so the call is ignored
        // and no request is sent.
        if (spotTitleTv == null) {
            return;
        }
        spotTitleTv.setText(name);
        // The language index is sent as a string, for example 0 becomes "0".
        Call<BaseBean<List<SpotDefualtTravelInfo>>> call = Service.getApiManager().getSpotDefaultInfo(spotId, BaseApplication.languangeIndex + "");
        call.enqueue(new CBImpl<BaseBean<List<SpotDefualtTravelInfo>>>() {
            @Override
            protected void success(BaseBean<List<SpotDefualtTravelInfo>> listBaseBean) {
                // Ignores failed, empty or list-less results, and any result that arrives after
                // the views were dropped.
                if (!listBaseBean.isSuccess() || listBaseBean.getData() == null || listBaseBean.getData().size() == 0
                        || listBaseBean.getData().get(0).getList() == null || spotContentTv == null) {
                    return;
                }
                TravelServiceData data = listBaseBean.getData().get(0).getList();
                StringBuilder content = new StringBuilder();
                if (data.getContent() != null) {
                    // Each item's title goes on its own line; for example, titles A and B give
                    // "A\nB\n".
                    for (TravelServiceData.TravelItemData item : data.getContent()) {
                        content.append(item.getTitle()).append("\n");
                    }
                }
                spotContentTv.setText(content.toString());
                // Only the first audio entry is used. When there is none, audioUrl becomes null
                // and the play label is hidden.
                audioUrl = data.getAudio() != null && data.getAudio().size() > 0 ? data.getAudio().get(0).getFilename() : null;
                spotAudioTv.setVisibility(audioUrl == null ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void playAudio() {
        // Nothing plays until a response has supplied a URL.
        if (audioUrl == null) {
            return;
        }
        // The URL is set on every play, so after a new setSpot the newer spot's audio is used.
        audioPlayView.setUrl(audioUrl);
        audioPlayView.start();
    }

    private void stopAudio() {
        if (audioPlayView != null) {
            // The null check covers calls after onDestroyView has cleared audioPlayView.
            audioPlayView.release();
        }
        audioIsPlaying = false;
        if (spotAudioTv != null) {
            spotAudioTv.setText("播放讲解");
        }
    }

    @Override
    public void onDestroyView() {
        // Stops audio and resets the flag while the views still exist; clearing them afterwards
        // makes later callbacks and setSpot calls return early.
        stopAudio();
        super.onDestroyView();
        spotTitleTv = null;
        spotContentTv = null;
        spotAudioTv = null;
        audioPlayView = null;
    }
}
