package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.http.BaseActivity;

/**
 * The sign-in (daily check-in) page: the web page at the "url" extra, Common.SIGNIN. Links stay
 * in this page; back goes back in the page's history before closing the screen.
 */
public class SignInActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ((TextView) findViewById(R.id.title)).setText("签到");
        findViewById(R.id.back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The arrow goes through onBackPressed, so it too steps back in the page's history
                // first.
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Script and DOM storage are both on, so the page can run script and use localStorage.
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links load in this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the page has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
