/*
 * Stand-in for Banner 1.x's com.youth.banner.listener.OnBannerListener (not served by any
 * registry): told the index of the image tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
