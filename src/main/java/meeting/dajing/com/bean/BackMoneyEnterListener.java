/*
 * Callback for a click that passes both the clicked View and its int position.
 */
package meeting.dajing.com.bean;

import android.view.View;

public interface BackMoneyEnterListener {
     void enterClick(View view, int position);
}
