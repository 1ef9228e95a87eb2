/*
 * Shows a title-less dialog anchored to the bottom-left corner of the screen. Its single text view
 * launches MainActivity. onCreate inflates the layout, sets the window gravity and wires that
 * click. The update and enlarge methods take navigation values such as remaining time, distance,
 * speed, road names and turn icons.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.MainActivity;
import meeting.dajing.com.util.ActivityUtil;

public class EventDialog extends Dialog {
    private Context mContext;
    private TextView change_spot_tv;
    public EventDialog(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, because Android requires window
        // features to be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_navi_change, null);
        setContentView(view);
        Window window = getWindow();
        // LEFT combined with BOTTOM places the dialog window in the lower-left corner instead of
        // the default centre.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        change_spot_tv = view.findViewById(R.id.change_spot_tv);
        change_spot_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity through ActivityUtil. The dialog itself is not dismissed
                // here.
                Intent intent = new Intent(mContext, MainActivity.class);
                ActivityUtil.startActivity(mContext,intent);
            }
        });
    }

    public void updateRemainTime(String remainTime){

    }

    public void updateRemainDistance(String remainDistance){

    }

    public void updateCurrentSpeed(String speed){

    }

    public void updateCurrentRoad(String road){

    }

    public void updateAlongMeters(String meters){

    }

    public void updateNextRoad(String nextRoad){

    }

    public void updateGoDistanceTx(String distanceTx){

    }

    public void updateTurnIcon(Bitmap turnIcon){

    }

    public void onEnlargeHide(){

    }

    public void onEnlageShow(int enlargeType, Bitmap buttonIcon, Bitmap buttonBg){

    }

    public void updateLocateState(boolean isLocated){

    }
}
