package com.app.xxrjk.tool.utils;

import android.graphics.Bitmap;

/**
 * Pixel work of the picture-hiding tool: one picture that shows the cover on a light background
 * and the hidden picture on a dark one.
 */
public class BitmapPixelUtil {

    /** Told how far the pixel work has come, from 0 to 1. */
    public interface OnProgressUpdateListener {
        void onUpdate(float progress);
    }

    /**
     * Greys both pictures (the hidden one scaled to the cover's size), lifts the cover into the
     * upper half of the grey range and the hidden one into the lower half, and gives each pixel
     * the alpha and grey that blend to the cover over white and to the hidden picture over black.
     */
    public static Bitmap hidePicture(Bitmap cover, Bitmap hidden, OnProgressUpdateListener listener) {
        int width = cover.getWidth();
        int height = cover.getHeight();
        Bitmap inner = Bitmap.createScaledBitmap(hidden, width, height, true);
        int[] top = new int[width * height];
        int[] bottom = new int[width * height];
        cover.getPixels(top, 0, width, 0, 0, width, height);
        inner.getPixels(bottom, 0, width, 0, 0, width, height);
        int[] pixels = new int[width * height];
        int done = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int light = grey(top[i]) / 2 + 128;
                int dark = grey(bottom[i]) / 2;
                int alpha = 255 - (light - dark);
                int value = alpha == 0 ? 0 : Math.min(255, dark * 255 / alpha);
                pixels[i] = (alpha << 24) | (value << 16) | (value << 8) | value;
            }
            int percent = (y + 1) * 100 / height;
            if (percent != done) {
                done = percent;
                listener.onUpdate(percent / 100f);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int grey(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        return (int) (red * 0.3 + green * 0.59 + blue * 0.11);
    }
}
