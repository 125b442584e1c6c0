/*
 * Draws a round wheel with one slice per name, each getSliceAngle degrees wide, coloured from a
 * cycle of six colours and labelled at 65 percent of the radius. LuckPanLayout reads getNames and
 * getSliceAngle to work out the rotation that stops on a slice. The slice placement drawn here
 * must therefore match that calculation.
 */
package com.app.xxrjk.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The lucky wheel's face: one coloured slice per name, the name written in it. */
public class RotatePan extends View {

    private static final int[] COLORS = {
            Color.rgb(0xEF, 0x53, 0x50), Color.rgb(0xFF, 0xA7, 0x26), Color.rgb(0x66, 0xBB, 0x6A),
            Color.rgb(0x42, 0xA5, 0xF5), Color.rgb(0xAB, 0x47, 0xBC), Color.rgb(0x26, 0xA6, 0x9A)};

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<String> names = new ArrayList<>();

    public RotatePan(@NonNull Context context) {
        this(context, null);
    }

    public RotatePan(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public void setNames(List<String> names) {
        this.names.clear();
        // The names are copied into this view's own list, so later changes to the caller's list
        // leave the wheel as it is. getNames hands out this internal list itself.
        this.names.addAll(names);
        invalidate();
    }

    public List<String> getNames() {
        return names;
    }

    /** The angle each slice spans, in degrees. */
    public float getSliceAngle() {
        // An empty list gives 360, which avoids dividing by zero when LuckPanLayout asks.
        return names.isEmpty() ? 360 : 360f / names.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller side, so the wheel fills the view without being clipped.
        float radius = Math.min(cx, cy);
        if (names.isEmpty() || radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = getSliceAngle();
        // Slice 0 is centred on the top, under the pointer, when the wheel is not turned.
        float start = -90 - sweep / 2;
        for (int i = 0; i < names.size(); i++) {
            int color = COLORS[i % COLORS.length];
            // When the last slice would repeat slice 0's colour, as with 7 names (6 % 6 = 0), it
            // takes COLORS[1] instead, so that the last and first slices, which touch, differ.
            if (i == names.size() - 1 && i % COLORS.length == 0 && i > 0) {
                color = COLORS[1];
            }
            slicePaint.setColor(color);
            canvas.drawArc(oval, start + i * sweep, sweep, true, slicePaint);
            double middle = Math.toRadians(start + i * sweep + sweep / 2);
            // The label goes through the slice's middle angle, and its baseline drops a third of
            // the text size to centre it roughly vertically.
            canvas.drawText(names.get(i), cx + (float) Math.cos(middle) * radius * 0.65f,
                    cy + (float) Math.sin(middle) * radius * 0.65f + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
