/*
 * Shows a help page with its own prompt and button text, inflated from the same layout as the
 * notification page. The root view is inflated and bound only on the first onCreateView and is
 * returned unchanged afterwards. A button tap hands off to LocationHelpUtil.batteryAction with the
 * static phone type from LocationHelpActivity. setUrl loads a page into the bound web view.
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

public class LocationHelpFragment3 extends BaseFragment {
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.open_set)
    SuperButton openSet;
    Unbinder unbinder;

    @BindView(R.id.web_view_content)
    WebView webViewContent;

    /**
     * Holds the inflated root, so that a repeated onCreateView skips both inflation and binding.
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
            textView15.setText("去设置省电/防睡眠");
            openSet.setText("一键设置");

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
        // unbinder exists only after onCreateView has run, so this relies on the view having been
        // created.
        unbinder.unbind();
    }


    public void setUrl(String url){
     webViewContent.loadUrl(url);
    }



    @OnClick(R.id.open_set)
    public void onViewClicked() {
        // Passes the current context along with the phone type, so the fragment must be attached
        // when the button is tapped.
        LocationHelpUtil.batteryAction(getContext(), LocationHelpActivity.phoneType);
    }


}
