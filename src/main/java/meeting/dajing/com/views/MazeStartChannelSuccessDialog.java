/*
 * Success dialog in the shared dialog style, 80 % of the screen wide, that closes on an outside
 * tap. Its enter button closes it and opens MazeSelectedChannelActivity.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.MazeSelectedChannelActivity;
import meeting.dajing.com.util.ActivityUtil;

/**
 * Tells the player the maze channel has been opened; enter goes on to choosing a channel.
 */
public class MazeStartChannelSuccessDialog extends Dialog {

    public MazeStartChannelSuccessDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_maze_start_channel_success);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the next screen opens, so the dialog does not stay on top of or
                // behind it.
                dismiss();
                ActivityUtil.startActivity(getContext(), MazeSelectedChannelActivity.class);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Resized after super.show(), once the window exists: 80 % of the screen width, for
        // example 864 px on a 1080 px screen.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(p);
    }
}
