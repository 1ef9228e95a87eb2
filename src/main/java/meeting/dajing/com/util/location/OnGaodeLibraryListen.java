/*
 * Groups four single-method callback interfaces: one receives a location fix, one a distance, one
 * a trace-draw signal and one a notification. All except DrawTraceListen carry @Keep.
 */
package meeting.dajing.com.util.location;

import android.app.Notification;

import androidx.annotation.Keep;

import com.amap.api.location.AMapLocation;

@Keep
public interface OnGaodeLibraryListen {

    @Keep
    interface LocationListen {
        @Keep
        void getCurrentGaodeLocation(AMapLocation aMapLocation);

    }

    @Keep
    interface DistanceListen {
        void getDistance(double distance);
    }


    interface DrawTraceListen {
        void drawTrace();
    }

    @Keep
    interface NotificationListen {
        void getNotificationListen(Notification notification);
    }


}
