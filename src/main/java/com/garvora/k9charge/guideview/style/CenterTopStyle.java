/*
 * Places the step view so its bottom edge meets the highlight's top; for example, top 500 and
 * height 200 give 300, and GuideView clamps a negative result to 0.
 */
package com.garvora.k9charge.guideview.style;

import android.graphics.RectF;
import android.view.View;

/**
 * Guide view above the highlighted area, centred on it.
 */
public class CenterTopStyle extends BaseStyle {
    public CenterTopStyle(View view) {
        super(view);
    }

    @Override
    public float left(RectF light, int width) {
        return light.centerX() - width / 2f;
    }

    @Override
    public float top(RectF light, int height) {
        return light.top - height;
    }
}
