/*
 * Stand-in for zxing-lite's com.king.zxing.CameraScan: keeps the scan's settings; the camera and
 * its torch are a device, so startCamera finds no camera to preview and the torch is a state the
 * bound flashlight view shows as selected.
 */
package com.king.zxing;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.zxing.Result;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.CameraConfig;

public class CameraScan {

    private final Activity activity;
    private boolean playBeep = true;
    private boolean vibrate;
    private CameraConfig cameraConfig;
    private boolean needAutoZoom;
    private boolean needTouchZoom;
    private float darkLightLux;
    private float brightLightLux;
    private View flashlightView;
    private OnScanResultCallback callback;
    private MultiFormatAnalyzer analyzer;
    private boolean analyzeImage;
    private boolean torch;

    public CameraScan(Activity activity) {
        this.activity = activity;
    }

    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan setCameraConfig(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
        return this;
    }

    public CameraScan setNeedAutoZoom(boolean needAutoZoom) {
        this.needAutoZoom = needAutoZoom;
        return this;
    }

    public CameraScan setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
        return this;
    }

    /**
     * The lux thresholds are only stored here. The library uses them with the light sensor to show
     * or hide the bound flashlight view.
     */
    public CameraScan setDarkLightLux(float lux) {
        darkLightLux = lux;
        return this;
    }

    public CameraScan setBrightLightLux(float lux) {
        brightLightLux = lux;
        return this;
    }

    /**
     * A tap on the view switches the torch.
     */
    public CameraScan bindFlashlightView(View view) {
        flashlightView = view;
        if (view != null) {
            view.setOnClickListener(v -> enableTorch(!torch));
        }
        return this;
    }

    /**
     * The callback is stored but never called in this stub, since no frames are analysed. The
     * library calls it for each decoded code.
     */
    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan setAnalyzer(MultiFormatAnalyzer analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan setAnalyzeImage(boolean analyzeImage) {
        this.analyzeImage = analyzeImage;
        return this;
    }

    public void startCamera() {
        Log.i("CameraScan", "no camera on this host: " + activity.getLocalClassName() + " shows no preview");
    }

    public void enableTorch(boolean on) {
        torch = on;
        if (flashlightView != null) {
            flashlightView.setSelected(on);
        }
    }

    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }
}
