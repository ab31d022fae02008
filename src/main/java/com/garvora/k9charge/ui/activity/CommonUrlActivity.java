/*
 * Shows the activity_common_url layout with its title set to 使用说明 and a back control that closes
 * the screen.
 */
package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.http.BaseActivity;

/**
 * The charging instructions, opened from the scan screen's "使用说明".
 */
public class CommonUrlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_url);
        TextView title = findViewById(R.id.title);
        title.setText("使用说明");
        // The layout is set by resource id, so its views are looked up with findViewById instead
        // of through a binding.
        findViewById(R.id.back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }
}
