package com.garvora.k9charge.guideview;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.HighLight;
import com.garvora.k9charge.guideview.style.BaseStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide of several steps over an activity, one target view and style each, shown in the
 * order added. nextLight moves on; after the last step the guide is removed and the dismiss
 * listener told.
 */
public class GuideViewHelper {
    private final Activity mActivity;
    private final List<View> mTargets = new ArrayList<>();
    private final List<BaseStyle> mStyles = new ArrayList<>();
    private LightType mType = LightType.Rectangle;
    /**
     * 150 of 255, about 59% black.
     */
    private int mAlpha = 150;
    private GuideView.OnDismissListener mOnDismissListener;
    private GuideView mGuideView;
    private int mIndex;

    public GuideViewHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Targets and styles are added in pairs, so one index finds both for a step.
     */
    public GuideViewHelper addView(View target, BaseStyle style) {
        mTargets.add(target);
        mStyles.add(style);
        return this;
    }

    public GuideViewHelper type(LightType type) {
        mType = type;
        return this;
    }

    /** Dimming of the window around the hole, 0 (none) to 255 (black). */
    public GuideViewHelper alpha(int alpha) {
        mAlpha = alpha;
        return this;
    }

    public GuideViewHelper onDismiss(GuideView.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    /**
     * Shows the first step after the window's pending layout, so the targets have their places.
     */
    public void postShow() {
        mActivity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
    }

    private void show() {
        // With no steps or a finishing activity nothing is shown, mGuideView stays null and
        // nextLight does nothing.
        if (mTargets.isEmpty() || mActivity.isFinishing()) {
            return;
        }
        mGuideView = new GuideView(mActivity);
        mGuideView.setDimAlpha(mAlpha);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mGuideView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndex = 0;
        showStep();
    }

    private void showStep() {
        // A new ViewLight for each step, because it keeps the radius of the last target it
        // measured.
        mGuideView.showStep(mTargets.get(mIndex), new ViewLight(mType.shape), mStyles.get(mIndex));
    }

    /**
     * The overlay itself takes taps without moving on, so the screen has to call this to advance.
     */
    public void nextLight() {
        if (mGuideView == null) {
            return;
        }
        mIndex++;
        if (mIndex < mTargets.size()) {
            showStep();
            return;
        }
        ((ViewGroup) mGuideView.getParent()).removeView(mGuideView);
        // Cleared so further nextLight calls are ignored until the guide is shown again.
        mGuideView = null;
        if (mOnDismissListener != null) {
            mOnDismissListener.dismiss();
        }
    }

    /**
     * The target's bounds in the window, in the helper's shape.
     */
    private static class ViewLight implements HighLight {
        private final Shape mShape;
        private float mRadius;

        ViewLight(Shape shape) {
            mShape = shape;
        }

        @Override
        public RectF getRectF(View targetView) {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            // Half the larger side. Example: a 200 x 80 target gives 100, so a circle spans its
            // width.
            mRadius = Math.max(targetView.getWidth(), targetView.getHeight()) / 2f;
            return new RectF(location[0], location[1],
                    location[0] + targetView.getWidth(), location[1] + targetView.getHeight());
        }

        @Override
        public float getRadius() {
            return mRadius;
        }

        @Override
        public int getRound() {
            // Square corners.
            return 0;
        }

        @Override
        public Shape getShape() {
            return mShape;
        }
    }
}
