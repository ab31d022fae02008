/*
 * Stand-in for pager2banner's com.to.aboomy.pager2banner.IndicatorView (not served by any
 * registry): a row of dots, one per page, the current one in the selector colour. Radius and
 * spacing are in dp; the ratio stretches a dot's width.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dot = new RectF();
    private float ratio = 1;
    private float radius = 3;
    private float spacing = 5;
    private int color = 0x88FFFFFF;
    private int selectorColor = 0xFFFFFFFF;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        return this;
    }

    /** Called by Banner when its pages or current page change. */
    void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float r = radius * density;
        float w = 2 * r * ratio;
        float gap = spacing * density;
        float total = count * w + Math.max(count - 1, 0) * gap;
        float left = (getWidth() - total) / 2;
        float top = getHeight() / 2f - r;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : color);
            dot.set(left, top, left + w, top + 2 * r);
            canvas.drawRoundRect(dot, r, r, paint);
            left += w + gap;
        }
    }
}
