/*
 * A support-library Fragment subclass that adds no members of its own.
 */
package meeting.dajing.com.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
