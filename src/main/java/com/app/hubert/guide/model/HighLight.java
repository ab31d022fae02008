package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Describes the area a guide overlay highlights around a target view: its bounds, shape, radius
 * and corner rounding.
 */
public interface HighLight {

    enum Shape{
        //正圆
        CIRCLE,
        //矩形
        RECTANGLE,
        //椭圆
        OVAL,
        //圆角矩形
        ROUND_RECTANGLE
    }


    RectF getRectF(View targetView);

    float getRadius();

    int getRound();

    Shape getShape();
}
