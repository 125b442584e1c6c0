/*
 * Static helpers that turn a Paint's font metrics into vertical text positions. The private
 * constructor throws, which blocks instantiation even through reflection. The class also holds its
 * own copy of the string-decoding routine with different keys.
 */
package com.app.xxrjk.tool.utils;

import android.graphics.Paint;

public class FontMatrixUtils {
    private FontMatrixUtils() {
        throw new UnsupportedOperationException(stringDecrypt("", 9));
    }

    /**
     * Computes textSize/2 − descent + (bottom − top)/2; for example, size 40, descent 10, top −42
     * and bottom 11 give 20 − 10 + 26.5 = 36.5.
     */
    public static float calcTextCenterVerticalBaselineY(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (paint.getTextSize() / 2.0f) - fontMetrics.descent + ((fontMetrics.bottom - fontMetrics.top) / 2.0f);
    }

    public static float calcTextHalfHeightPoint(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // top is negative above the baseline, so bottom − top is the full line-box height, e.g. 11
        // − (−42) = 53, halved to 26.5.
        return (fontMetrics.bottom - fontMetrics.top) / 2.0f;
    }

    // Decodes an obfuscated string constant: pairs of alphabet indices form bytes, which are then XOR-chained.
    public static String stringDecrypt(String s, int i) {
        try {
            int i1 = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[i1];
            for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
            }
            // Uses the same chaining as the other copies, but with the key i XOR 0x6F (9 gives
            // 0x66) and a first-byte mask of 0x0D.
            byte b = (byte) (i ^ 0x6f);
            byte b1 = (byte) (bs[0] ^ 0xd);
            bs[0] = b1;
            for (int i2 = 1; i2 < i1; i2++) {
                b1 = (byte) (b1 ^ bs[i2] ^ b);
                bs[i2] = b1;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
