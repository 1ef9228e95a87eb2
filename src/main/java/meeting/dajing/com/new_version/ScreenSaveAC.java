/*
 * Shows the ac_screen_save layout and nothing else, after BaseInitActivity's onCreate has run.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;

public class ScreenSaveAC extends BaseInitActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_screen_save);
  }
}
