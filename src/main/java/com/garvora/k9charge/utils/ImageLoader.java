/*
 * Loads images into ImageViews with Glide through one RequestManager bound to the application
 * instance, so loads follow the application's lifecycle rather than an activity's. display shows a
 * placeholder, skips the memory cache and lets Glide pick disk caching. The loadImage methods
 * center-crop and round the corners, with the radius taken from a stored flag or from the caller,
 * and loadImageNo applies no options at all.
 */
package com.garvora.k9charge.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garvora.k9charge.common.AppContext;

/**
 * desc: 图片加载
 */
public class ImageLoader {

    /**
     * Glide图片加载可管理
     */
    private static final RequestManager sManager = Glide.with(AppContext.getInstance());

    /**
     * 是否跳过内存缓存
     */
    private static final boolean SKIP_MEMORY_CACHE = true;

    /**
     * 获取Glide请求配置
     *
     * @return 配置
     */
    private static RequestOptions getRequestOptions(int errorId) {
        // The id is used as the placeholder shown while loading; no separate error image is set.
        return RequestOptions.skipMemoryCacheOf(SKIP_MEMORY_CACHE)
                .placeholder(errorId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public static void display(String src, ImageView imageView) {
        // Passes 0 as the placeholder id.
        display(src, imageView, 0);
    }

    /**
     * 展示网络图片
     *
     * @param src       图片地址
     * @param imageView 显示图片控件
     */
    public static void display(String src, ImageView imageView, int errorId) {
        sManager.asDrawable()
                .load(src)
                .apply(getRequestOptions(errorId))
                .into(imageView);
    }

    public static void loadImage(String url, ImageView img) {
        // The corner radius depends on the stored image flag: 48 when it is true, 36 otherwise; a
        // null view loads nothing in either case.
        if (SPUtils.getBoolean("image", false) && img != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new RoundedCorners(48));
            sManager.load(url)
                    // Load parameter parameters
                    .apply(options)
                    // show in ImageView
                    .into(img);
        } else {
            if (img != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .transform(new RoundedCorners(36));
                sManager.load(url)
                        // Load parameter parameters
                        .apply(options)
                        // show in ImageView
                        .into(img);
            }
        }
    }

    /**
     * The caller picks the corner radius in pixels; unlike loadImage and loadCircleImage, img is
     * not checked for null.
     */
    public static void loadImage(String url, ImageView img, int value) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundedCorners(value));
        sManager.load(url)
                // Load parameter parameters
                .apply(options)
                // show in ImageView
                .into(img);
    }

    public static void loadImageNo(String url, ImageView img) {
        sManager.load(url)
                // show in ImageView
                .into(img);
    }

    /**
     * The shape comes from a center crop with corners of radius 60.
     */
    public static void loadCircleImage(String url, ImageView img) {
        if (img != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new RoundedCorners(60));
            sManager.load(url)
                    // Load parameter parameters
                    .apply(options)
                    // show in ImageView
                    .into(img);
        }
    }
}
