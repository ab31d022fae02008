/*
 * Stand-in for WheelView's com.zyyoona7.wheel.WheelView (not served by any registry): a plain
 * view that draws its items as a vertical list with the selected one in the middle row, in the
 * accent colour. Dragging moves the list; on release it settles on the nearest item and, if that
 * changed, tells the OnItemSelectedListener.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private float offset;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> list) {
        data.clear();
        data.addAll(list);
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                return true;
            // On release, this stub settles by drag distance alone. A fast fling stops where the
            // finger let go, unlike the library's wheel, which keeps scrolling with the fling's
            // speed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up moves to later items.
                int moved = Math.round(-(event.getY() - downY) / rowHeight());
                int position = Math.max(0, Math.min(data.size() - 1, selected + moved));
                offset = 0;
                invalidate();
                if (position != selected && position >= 0) {
                    selected = position;
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(position), position);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float middle = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float center = middle + (i - selected) * row + offset;
            if (center < -row || center > getHeight() + row) {
                continue;
            }
            paint.setColor(i == selected ? 0xFF00B050 : 0xFF939393);
            Object item = data.get(i);
            String text = item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
            canvas.drawText(text, getWidth() / 2f, center - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
