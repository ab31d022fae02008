package com.garvora.k9charge.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class BitmapUtils {

    /**
     * The class has no state, so the one shared instance serves every caller.
     */
    private static final BitmapUtils INSTANCE = new BitmapUtils();

    public static BitmapUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the picture at the path, halved as often as needed to fit within maxWidth x
     * maxHeight, so a large photo does not fill the memory.
     */
    public Bitmap getScaleBitmap(String path, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not a picture leaves the sizes at 0 or below.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sample = 1;
        // Halves by powers of two until both sides fit. For 4000x3000 within 1000x1000, the loop
        // tries 2 (2000x1500) and stops at 4 (1000x750).
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot read picture: " + path);
        }
        return bitmap;
    }
}
