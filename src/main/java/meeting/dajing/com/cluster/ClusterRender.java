/*
 * Supplies a drawable for a cluster from its item count.
 */
package meeting.dajing.com.cluster;

import android.graphics.drawable.Drawable;

public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
