/*
 * Full-screen image viewer. It reads an image location from the "path" intent extra, loads it with
 * Glide into its single bound ImageView, and closes when the image is tapped.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.GlideApp;

import notchtools.geek.com.notchtools.NotchTools;

public class BigImageAc extends BaseInitActivity {

    @BindView(R.id.image_big)
    ImageView imageBig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_big_image);
        ButterKnife.bind(this);
        // Called after setContentView and bind, so the full-screen change applies to a window that
        // already has its content.
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForPortrait(BigImageAc.this);
        String url = getIntent().getStringExtra("path");
        GlideApp.with(this).load(url).into(imageBig);
        // The image is the only touch target, so one tap anywhere on it closes the viewer.
        imageBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only delegates; the ButterKnife binding returned in onCreate is not kept or unbound
        // here.
        super.onDestroy();
    }
}
