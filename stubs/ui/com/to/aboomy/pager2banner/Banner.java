/*
 * Stand-in for pager2banner's com.to.aboomy.pager2banner.Banner (not served by any registry): a
 * ViewPager2 showing the given adapter's pages, with the IndicatorView laid over its bottom edge.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private final ViewPager2 pager;
    private IndicatorView indicator;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        updateIndicator();
        return this;
    }

    /**
     * Pages change only by swiping in this stub; pager2banner's Banner also turns them on its own
     * and loops by default.
     */
    public Banner setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
        updateIndicator();
        return this;
    }

    private void updateIndicator() {
        if (indicator != null) {
            RecyclerView.Adapter adapter = pager.getAdapter();
            indicator.setPages(adapter == null ? 0 : adapter.getItemCount(), pager.getCurrentItem());
        }
    }
}
