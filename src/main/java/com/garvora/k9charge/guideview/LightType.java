package com.garvora.k9charge.guideview;

import com.app.hubert.guide.model.HighLight;

/**
 * Shape of the hole a guide step cuts around its target view.
 */
public enum LightType {
    /**
     * The only shape. A new constant needs a HighLight.Shape that GuideView draws.
     */
    Rectangle(HighLight.Shape.RECTANGLE);

    final HighLight.Shape shape;

    LightType(HighLight.Shape shape) {
        this.shape = shape;
    }
}
