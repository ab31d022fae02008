/*
 * Stand-in for zxing-lite's com.king.zxing.CaptureActivity (its CameraX needs are not served):
 * the camera is a device this host lacks, so the screen shows its layout and no preview. It finds
 * the flashlight view by its id "ivFlashlight" in the screen's layout and gives its CameraScan.
 */
package com.king.zxing;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public abstract class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {

    protected View ivFlashlight;
    private CameraScan mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ivFlashlight = findViewById(getResources().getIdentifier("ivFlashlight", "id", getPackageName()));
        initCameraScan();
    }

    public abstract int getLayoutId();

    /**
     * Makes the scan; a screen overriding this configures it after calling here.
     */
    public void initCameraScan() {
        // Unlike zxing-lite, this stub never starts the camera and does not make this screen the
        // scan's result callback.
        mCameraScan = new CameraScan(this);
    }

    public CameraScan getCameraScan() {
        return mCameraScan;
    }

    /**
     * A decoded code; false lets the scan go on.
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        return false;
    }
}
