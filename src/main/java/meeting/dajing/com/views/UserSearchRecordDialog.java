/*
 * A full-screen dialog with a RecyclerView is placed just below a given anchor view. onCreate sets
 * the layout and then binds showItemRc through ButterKnife, which initView needs to be non-null.
 * show(View) first shows the dialog and then moves its window so that its top sits a fixed offset
 * below the anchor's bottom edge on screen.
 */
package meeting.dajing.com.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import meeting.dajing.com.R;

public class UserSearchRecordDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.show_item_rc)
    RecyclerView showItemRc ;

  /**
   * The context must be an Activity, because show(View) casts it.
   */
  public UserSearchRecordDialog(@NonNull Context context) {
    super(context, R.style.navi_search_dialog);
    this.mContext =context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_point_record);
    setCanceledOnTouchOutside(false);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    // Binding has to follow setContentView, because it looks up show_item_rc in the window's
    // views. It must also come before initView, which uses showItemRc.
    ButterKnife.bind(this);
    initView();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private   void   initView(){
      showItemRc.setLayoutManager(new LinearLayoutManager(mContext));

  }
    public void show(View view) {
        super.show();

        // The status bar height comes from the platform's own dimension resource rather than from
        // this app's resources.
        int notificationHeight = Resources.getSystem().getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height","dimen", "android"));
        ((Activity) mContext).getWindowManager();
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        int screenY = notificationHeight;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // This call overwrites the in-window coordinates just read, so the position used is
        // relative to the whole screen.
        view.getLocationOnScreen(location);
        int y = location[1]+view.getHeight();
        params.x = 0;
        // Example: an anchor at screen y 200 with height 100 and a status bar of 72 gives y = 300
        // + 72 + 90 = 462 pixels below the top gravity edge.
        params.y = y + screenY+90;

        params.gravity = Gravity.TOP;
        getWindow().setAttributes(params);

    }


}
