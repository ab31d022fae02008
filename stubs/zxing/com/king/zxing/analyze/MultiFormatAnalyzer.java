/*
 * Stand-in for zxing-lite's com.king.zxing.analyze.MultiFormatAnalyzer: the analyser of camera
 * frames, with its decoding settings; this host's camera gives no frames.
 */
package com.king.zxing.analyze;

import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer {

    private final DecodeConfig decodeConfig;

    public MultiFormatAnalyzer(DecodeConfig decodeConfig) {
        this.decodeConfig = decodeConfig;
    }
}
