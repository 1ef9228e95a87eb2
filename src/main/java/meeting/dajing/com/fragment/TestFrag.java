/*
 * An empty support Fragment with no layout, state or behaviour of its own.
 */
package meeting.dajing.com.fragment;

import android.support.v4.app.Fragment;

public class TestFrag extends Fragment{
}
