/*
 * Shows a help page that prompts the user to turn on notifications, using a label, a button and a
 * web view. The page in the web view is set from outside through setUrl. The layout is inflated
 * and bound once per fragment instance and reused on later onCreateView calls. A button tap asks
 * NotificationManagerCompat whether notifications are already enabled. If they are, it shows a
 * toast; if not, it calls LocationHelpUtil.notificationAction with the phone type held statically
 * on LocationHelpActivity.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.util.LocationHelpUtil;

public class LocationHelpFragment2 extends BaseFragment {
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.open_set)
    SuperButton openSet;
    Unbinder unbinder;

    @BindView(R.id.web_view_content)
    WebView webViewContent;

    /**
     * Caches the inflated root so that later onCreateView calls return the same tree without
     * inflating or binding again.
     */
    private View view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_location_help_1, container, false);
            //绑定成功类的viewks
            unbinder = ButterKnife.bind(this, view);

//设置各种自己需要的布局内容

            textView15.setText("去开启通知权限");
            openSet.setText("一键开启");

        }
        return view;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only inside onCreateView, so this expects the view to have been
        // created.
        unbinder.unbind();
    }


    /**
     * webViewContent is bound in onCreateView, so call this only after that has run.
     */
    public void setUrl(String url){
     webViewContent.loadUrl(url);
    }


    @OnClick(R.id.open_set)
    public void onViewClicked() {



        NotificationManagerCompat notification = NotificationManagerCompat.from(getContext());

        notification.areNotificationsEnabled();



        if (notification.areNotificationsEnabled()){
            MyToast.show("您已经开启通知权限");
        }else {
            LocationHelpUtil.notificationAction(getContext(), LocationHelpActivity.phoneType);
        }

    }


}
