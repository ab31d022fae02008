package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseActivity;

/**
 * H5 page: loads the "url" extra, the link of a home banner or of a welfare activity. Links in the
 * page open in the same view.
 */
public class WebUpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_up);
        TextView title = findViewById(R.id.title);
        title.setText("活动详情");
        // Back closes the screen at once, with no stepping back through the page's history.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links load in this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
