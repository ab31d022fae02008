/*
 * Dims the window, cuts a transparent hole at the current target and lays out the step's view
 * beside it. The helper adds this view to the decor view and passes it steps through showStep; the
 * target's rectangle is read again at every layout and draw.
 */
package com.garvora.k9charge.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.HighLight;
import com.garvora.k9charge.guideview.style.BaseStyle;

/**
 * Full-window overlay of one guide step: the window dimmed, a hole of the HighLight's shape over
 * the target view, and the step's view placed by its style. It takes every tap, so nothing under
 * it can be touched while the guide shows.
 */
public class GuideView extends FrameLayout {

    public interface OnDismissListener {
        void dismiss();
    }

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private int alpha;
    private View target;
    private HighLight highLight;
    private BaseStyle style;

    public GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; this turns it on so the dim layer and the hole get
        // painted.
        setWillNotDraw(false);
        setClickable(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setDimAlpha(int alpha) {
        this.alpha = alpha;
    }

    void showStep(View target, HighLight highLight, BaseStyle style) {
        this.target = target;
        this.highLight = highLight;
        this.style = style;
        removeAllViews();
        // addView throws IllegalStateException for a view that still has a parent, so the style's
        // view is first removed from any other parent.
        View view = style.getView();
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() != null) {
            addView(view, view.getLayoutParams());
        } else {
            addView(view);
        }
        requestLayout();
        invalidate();
    }

    /** The highlighted area in this view's coordinates. */
    private RectF light() {
        RectF rect = highLight.getRectF(target);
        getLocationInWindow(location);
        // getRectF gives window coordinates; subtracting this view's window position, e.g. (0, 75)
        // from a target at (40, 300), gives (40, 225).
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (style == null) {
            return;
        }
        View view = style.getView();
        RectF light = light();
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        // The position is clamped inside this view: width 1080, w 400 and left -100 give max(0,
        // min(-100, 680)) = 0. A view wider than this one is pinned at 0.
        int x = (int) Math.max(0, Math.min(style.left(light, w), getWidth() - w));
        int y = (int) Math.max(0, Math.min(style.top(light, h), getHeight() - h));
        view.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (highLight == null) {
            return;
        }
        // CLEAR erases pixels only within this offscreen layer, so once restoreToCount draws the
        // layer back, the hole shows what lies beneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(Color.argb(alpha, 0, 0, 0));
        // This runs before getRadius because the helper's ViewLight sets its radius inside
        // getRectF.
        RectF light = light();
        switch (highLight.getShape()) {
            case CIRCLE:
                canvas.drawCircle(light.centerX(), light.centerY(), highLight.getRadius(), clearPaint);
                break;
            case OVAL:
                canvas.drawOval(light, clearPaint);
                break;
            case ROUND_RECTANGLE:
                canvas.drawRoundRect(light, highLight.getRound(), highLight.getRound(), clearPaint);
                break;
            default:
                canvas.drawRect(light, clearPaint);
                break;
        }
        canvas.restoreToCount(layer);
    }
}
