/*
 * Shows a web page in a WebView: onCreate loads the URL from the "shareurl" extra, and onDestroy
 * destroys the WebView before the activity's own teardown.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;

/**
 * 足迹详情：在 WebView 中打开 FootDataAdapter 传来的 "shareurl"。
 */
public class UserLookRecordActivity extends BaseInitActivity {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_look_record);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        // Lets pages that rely on JavaScript render. The plain WebViewClient keeps link navigation
        // inside this WebView instead of handing it to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String shareurl = getIntent().getStringExtra("shareurl");
        // Without the extra, nothing is loaded and the view stays blank.
        if (shareurl != null) {
            webView.loadUrl(shareurl);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
