/*
 * Stand-in for WheelView's com.zyyoona7.wheel.IWheelEntity (not served by any registry): an item
 * that gives the text the wheel shows for it.
 */
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
