package com.garvora.k9charge.guideview.style;

import android.graphics.RectF;
import android.view.View;

/**
 * Guide view above the highlighted area, its right edge on the area's right edge.
 */
public class RightTopStyle extends BaseStyle {
    public RightTopStyle(View view) {
        super(view);
    }

    @Override
    public float left(RectF light, int width) {
        // Right edges line up. Example: area right 1000 and width 300 give 700.
        return light.right - width;
    }

    @Override
    public float top(RectF light, int height) {
        // Its bottom edge on the area's top edge, with no gap.
        return light.top - height;
    }
}
