/*
 * Stands in for AndroidWM's com.watermark.androidwm.bean.WatermarkText (the library is on JCenter
 * only, not served by the registry): the text of a watermark and how it is painted. Only the
 * members the app calls, plus the getters the stand-in Watermark reads.
 */
package com.watermark.androidwm.bean;

import android.graphics.Color;

public class WatermarkText {
    private final String text;
    private int textColor = Color.BLACK;
    private int textAlpha = 50;
    private double textSize = 20;
    private double rotation;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** Alpha 0..255; it replaces the alpha of the colour. */
    public WatermarkText setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        return this;
    }

    /** Size in sp. */
    public WatermarkText setTextSize(double size) {
        this.textSize = size;
        return this;
    }

    /** Clockwise rotation of the text, in degrees. */
    public WatermarkText setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public double getTextSize() {
        return textSize;
    }

    public double getRotation() {
        return rotation;
    }
}
