/*
 * A help page whose view is inflated once and then reused, showing a label, a button and a WebView
 * that loads the URL the host activity passes to setUrl. The button hands the context and
 * LocationHelpActivity.phoneType to LocationHelpUtil.selfAction, so that activity's brand
 * detection must have run first.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.util.LocationHelpUtil;

public class LocationHelpFragment1 extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.open_set)
    SuperButton openSet;
    @BindView(R.id.web_view_content)
    WebView webViewContent;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only once keeps the WebView, and the page it has loaded, when the view is
        // requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_location_help_1,container, false);
            unbinder = ButterKnife.bind(this, view);
            textView15.setText("去开启自启动权限");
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
        unbinder.unbind();
    }

    /**
     * The view must already be bound, because webViewContent is null before onCreateView runs.
     */
    public void setUrl(String url){
        webViewContent.loadUrl(url);
    }


    @OnClick(R.id.open_set)
    public void onViewClicked() {
        LocationHelpUtil.selfAction(getContext(), LocationHelpActivity.phoneType);
    }
}
