/*
 * FragmentTabHost that, after each tab switch, posts a FirstPageSelectedEvent carrying the new tab
 * id on the default EventBus.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import meeting.dajing.com.bean.FirstPageSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public class MyFragmentTabHosts extends FragmentTabHost {

    private Context context;

    public MyFragmentTabHosts(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The base switch runs first, so subscribers see the new tab already shown.
        super.onTabChanged(tabId);
        EventBus.getDefault().post(new FirstPageSelectedEvent(tabId));
    }
}
