/*
 * Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader (not served by any registry): the
 * screen's own loader puts each banner path into the ImageView the banner gives it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 1.x's loader also offers createImageView; in this stub the banner always builds a plain
 * ImageView itself.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
