/*
 * Stands in for AndroidWM's com.watermark.androidwm.WatermarkBuilder (the library is on JCenter
 * only, not served by the registry): collects the background image, the text and the tile mode,
 * and makes the Watermark. Only the members the app calls.
 */
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm.bean.WatermarkText;

public final class WatermarkBuilder {
    private final Context context;
    private final Bitmap backgroundImg;
    private WatermarkText watermarkText;
    private boolean isTileMode;

    private WatermarkBuilder(Context context, Bitmap backgroundImg) {
        this.context = context;
        this.backgroundImg = backgroundImg;
    }

    public static WatermarkBuilder create(Context context, Bitmap backgroundImg) {
        return new WatermarkBuilder(context, backgroundImg);
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText watermarkText) {
        this.watermarkText = watermarkText;
        return this;
    }

    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.isTileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(context, backgroundImg, watermarkText, isTileMode);
    }
}
