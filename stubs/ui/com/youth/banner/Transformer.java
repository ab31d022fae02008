/*
 * Stand-in for Banner 1.x's com.youth.banner.Transformer (not served by any registry): the page
 * change animations; this stand-in switches pages without animating.
 */
package com.youth.banner;

/**
 * Only Default exists in this stub; Banner 1.x's Transformer also names many other page
 * animations.
 */
public enum Transformer {
    Default
}
