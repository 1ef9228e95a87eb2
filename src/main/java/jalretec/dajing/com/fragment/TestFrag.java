/*
 * An empty support-library Fragment with no members or behavior.
 */
package jalretec.dajing.com.fragment;

import android.support.v4.app.Fragment;

public class TestFrag extends Fragment {
}
