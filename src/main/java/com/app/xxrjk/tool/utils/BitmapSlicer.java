package com.app.xxrjk.tool.utils;

/**
 * Base of the bitmap slicers: a subclass says how many pieces a picture is cut into across and
 * down (NinePicBitmapSlicer: 3 by 3).
 */
public abstract class BitmapSlicer {
    public abstract int getHorizontalPicNumber();

    public abstract int getVerticalPicNumber();
}
