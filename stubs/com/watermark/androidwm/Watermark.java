/*
 * Stands in for AndroidWM's com.watermark.androidwm.Watermark (the library is on JCenter only, not
 * served by the registry): paints the text on a copy of the background image, once at the top
 * left, or in tile mode in rows and columns over the whole image, turned by the text's rotation
 * around the image's centre. Only the members the app calls.
 */
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import com.watermark.androidwm.bean.WatermarkText;

public final class Watermark {
    private final Bitmap outputImage;

    Watermark(Context context, Bitmap backgroundImg, WatermarkText watermarkText, boolean isTileMode) {
        Bitmap image = backgroundImg.copy(Bitmap.Config.ARGB_8888, true);
        if (watermarkText != null) {
            draw(context, new Canvas(image), image.getWidth(), image.getHeight(), watermarkText, isTileMode);
        }
        outputImage = image;
    }

    private static void draw(Context context, Canvas canvas, int width, int height, WatermarkText watermarkText, boolean isTileMode) {
        String text = watermarkText.getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(watermarkText.getTextColor());
        if (watermarkText.getTextAlpha() >= 0 && watermarkText.getTextAlpha() <= 255) {
            paint.setAlpha(watermarkText.getTextAlpha());
        }
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                (float) watermarkText.getTextSize(), context.getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textWidth = paint.measureText(text);
        float lineHeight = metrics.descent - metrics.ascent;
        float rotation = (float) watermarkText.getRotation();

        canvas.save();
        if (!isTileMode) {
            canvas.rotate(rotation, textWidth / 2, lineHeight / 2);
            canvas.drawText(text, 0, -metrics.ascent, paint);
        } else {
            // Between two copies: one text size across, half a line down.
            float stepX = textWidth + paint.getTextSize();
            float stepY = lineHeight + paint.getTextSize() / 2;
            if (stepX > 0 && stepY > 0) {
                // The turned grid must still cover every corner: tile a square of the diagonal.
                float cx = width / 2f;
                float cy = height / 2f;
                float half = (float) Math.hypot(width, height) / 2;
                canvas.rotate(rotation, cx, cy);
                for (float y = cy - half; y < cy + half; y += stepY) {
                    for (float x = cx - half; x < cx + half; x += stepX) {
                        canvas.drawText(text, x, y - metrics.ascent, paint);
                    }
                }
            }
        }
        canvas.restore();
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
