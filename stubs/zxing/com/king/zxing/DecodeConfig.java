/*
 * Stand-in for zxing-lite's com.king.zxing.DecodeConfig: the decoding hints and the scan area.
 */
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {

    /**
     * Nothing in this stub reads these fields back, so none of them changes scanning here.
     */
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.QR_CODE_HINTS;
    private boolean fullAreaScan = true;
    private float areaRectRatio = 0.8f;
    private int areaRectVerticalOffset;
    private int areaRectHorizontalOffset;

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    public DecodeConfig setAreaRectRatio(float ratio) {
        areaRectRatio = ratio;
        return this;
    }

    public DecodeConfig setAreaRectVerticalOffset(int offset) {
        areaRectVerticalOffset = offset;
        return this;
    }

    public DecodeConfig setAreaRectHorizontalOffset(int offset) {
        areaRectHorizontalOffset = offset;
        return this;
    }
}
