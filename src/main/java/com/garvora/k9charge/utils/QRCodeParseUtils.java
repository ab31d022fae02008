package com.garvora.k9charge.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeParseUtils {

    /** Pictures are read at no more than this many pixels a side, which is plenty for a code. */
    private static final int MAX_SIDE = 1024;

    /**
     * The text of the QR code in the picture at the path, or null when the picture cannot be read
     * or holds no readable code. Runs on the calling thread, so not on the main one.
     */
    public static String syncDecodeQRCode(String path) {
        // Returns null for a null path, for a file that is not a picture, and for a picture with
        // no code.
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the size, without the pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For 4032x3024 the loop tries 2 (2016x1512) and stops at 4 (1008x756). An unreadable file
        // gives sizes below 1, so the loop ends at 1 and the decode below returns null.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each pixel takes one int here, so a 1024x1024 picture takes about 4 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are looked for. TRY_HARDER is slower but finds more codes, and the text is
        // read as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // The hybrid binarizer is tried first, and the global one only when it finds nothing.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            try {
                // The global binarizer copes better with evenly lit, low-contrast pictures.
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }
}
