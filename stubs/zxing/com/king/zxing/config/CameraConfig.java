/*
 * Stand-in for zxing-lite's com.king.zxing.config.CameraConfig: the camera's default settings.
 */
package com.king.zxing.config;

public class CameraConfig {
}
