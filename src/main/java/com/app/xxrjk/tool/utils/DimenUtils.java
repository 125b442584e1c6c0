/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension, using the display metrics of
 * the system Resources, so callers need no Context.
 */
package com.app.xxrjk.tool.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtils {
    private static final Resources sResource = Resources.getSystem();
    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, sResource.getDisplayMetrics());
    }

    /**
     * The cast truncates toward zero, so 2.6 px becomes 2.
     */
    public static int dp2pxInt(float dp) {
        return (int) dp2px(dp);
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, sResource.getDisplayMetrics());
    }

    public static int sp2pxInt(float sp) {
        return (int) sp2px(sp);
    }
}
