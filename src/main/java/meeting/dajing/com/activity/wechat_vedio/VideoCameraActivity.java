/*
 * Shows the activity_video_camera layout and binds mJCameraView to it through ButterKnife.
 */
package meeting.dajing.com.activity.wechat_vedio;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;

/**
 * 仿微信的拍照/录像页，整屏为 JCameraView。旧版“加号”页（Plus_Fragment）拍视频时打开它；代码没有用到 JCameraView 的回调，
 * 拍下的结果不发往别处。
 */
public class VideoCameraActivity extends BaseInitActivity {
    @BindView(R.id.jcameraview)
    JCameraView mJCameraView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_camera);
        // bind must come after setContentView, because it looks up jcameraview in the layout just
        // inflated.
        ButterKnife.bind(this);
    }
}
