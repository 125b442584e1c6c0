/*
 * Reports a fixed 3-by-3 grid to BitmapSlicer, giving nine pieces.
 */
package com.app.xxrjk.tool.utils;

public class NinePicBitmapSlicer extends BitmapSlicer {
    @Override
    public int getHorizontalPicNumber() {
        return 3;
    }

    @Override
    public int getVerticalPicNumber() {
        return 3;
    }
}
