/*
 * Draws a dB gauge and animates its pointer. setPointerDecibel clamps the level and cancels any
 * running animation. It then animates shownDecibel from wherever the pointer is now to the new
 * level over 100 ms, redrawing each frame. onDraw maps shownDecibel onto the arc. The listener is
 * called just before each animation starts.
 */
package com.app.xxrjk.tool.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The sound meter's dial: a scale from 0 to 120 dB over a 240 degree arc, a pointer that turns to
 * the level set with {@link #setPointerDecibel(int)}, and the level in figures below it.
 */
public class CompassServantView extends View {

    /** Told each time the pointer starts to move towards a new level. */
    public interface ServantListener {
        void startTension();
    }

    private static final int MAX_DECIBEL = 120;
    /**
     * Canvas angles run clockwise from the positive x axis, so 150 is lower left. The 240 degree
     * sweep ends at 390, which is 30 degrees, lower right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ServantListener servantListener;
    private ValueAnimator animator;
    /** The level the pointer shows now, which follows the level set. */
    private float shownDecibel;
    /**
     * The clamped target, 0 to 120, returned by getPointerDecibel even while the pointer is still
     * moving towards it.
     */
    private int decibel;

    public CompassServantView(@NonNull Context context) {
        this(context, null);
    }

    public CompassServantView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setTextSize(12 * density);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setStrokeWidth(4 * density);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setColor(Color.rgb(0xF4, 0x43, 0x36));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40 * density);
    }

    public void setServantListener(ServantListener servantListener) {
        this.servantListener = servantListener;
    }

    /** Turns the pointer to this level (clamped to the scale), moving it there smoothly. */
    public void setPointerDecibel(int decibel) {
        this.decibel = Math.max(0, Math.min(MAX_DECIBEL, decibel));
        if (animator != null) {
            // Cancelling leaves shownDecibel wherever it stopped, and the new animation starts
            // from there, so rapid updates never make the pointer jump.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownDecibel, this.decibel);
        animator.setDuration(100);
        animator.addUpdateListener(animation -> {
            shownDecibel = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (servantListener != null) {
            servantListener.startTension();
        }
        animator.start();
    }

    public int getPointerDecibel() {
        return decibel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Forty percent of the smaller side leaves room around the arc for its stroke width.
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        // Before layout, the width and height are 0, so nothing is drawn.
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        for (int level = 0; level <= MAX_DECIBEL; level += 10) {
            // Example: level 60 gives 150 + 240 * 60 / 120 = 270 degrees, straight up. The float
            // sweep keeps the division from truncating.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * level / MAX_DECIBEL);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // Each tick runs from 85 to 95 percent of the radius, and its label sits further in at
            // 72 percent.
            canvas.drawLine(cx + cos * radius * 0.85f, cy + sin * radius * 0.85f, cx + cos * radius * 0.95f, cy + sin * radius * 0.95f, tickPaint);
            // Shifting the baseline down by a third of the text size roughly centres the label
            // vertically on its point.
            canvas.drawText(String.valueOf(level), cx + cos * radius * 0.72f, cy + sin * radius * 0.72f + tickPaint.getTextSize() / 3, tickPaint);
        }
        // The pointer uses the animated value, not the target, and reaches 80 percent of the
        // radius.
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * shownDecibel / MAX_DECIBEL);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.8f, cy + (float) Math.sin(angle) * radius * 0.8f, pointerPaint);
        canvas.drawCircle(cx, cy, pointerPaint.getStrokeWidth() * 2, pointerPaint);
        canvas.drawText(Math.round(shownDecibel) + " dB", cx, cy + radius * 0.75f, textPaint);
    }
}
