package com.garvora.k9charge.guideview.style;

import android.graphics.RectF;
import android.view.View;

/**
 * Places a guide step's own view next to the highlighted area.
 */
public abstract class BaseStyle {
    private final View view;

    /**
     * left and top need not fit the screen; GuideView clamps the result into its bounds. The view
     * is detached from any earlier parent before it is added.
     */
    protected BaseStyle(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /** Left edge of the guide view, width wide, for the highlighted area light. */
    public abstract float left(RectF light, int width);

    /** Top edge of the guide view, height high, for the highlighted area light. */
    public abstract float top(RectF light, int height);
}
