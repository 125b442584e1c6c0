package com.app.xxrjk.tool.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

/**
 * Holds the lucky wheel ({@link RotatePan}) and spins it; a fixed pointer at the top marks the
 * slice that wins.
 */
public class LuckPanLayout extends FrameLayout {

    /** Told which slice the pointer shows once the wheel stops. */
    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private final Random random = new Random();
    private AnimationEndListener animationEndListener;
    private boolean rotating;

    public LuckPanLayout(@NonNull Context context) {
        this(context, null);
    }

    public LuckPanLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pointerPaint.setColor(Color.DKGRAY);
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * Spins the wheel several turns and stops it on slice {@code pos}, or on a random slice when
     * {@code pos} is -1. {@code delay} is the time of each turn, in milliseconds.
     */
    public void rotate(int pos, int delay) {
        RotatePan pan = findPan();
        if (pan == null || rotating) {
            return;
        }
        int count = Math.max(1, pan.getNames().size());
        int target = pos < 0 || pos >= count ? random.nextInt(count) : pos;
        float slice = pan.getSliceAngle();
        float current = pan.getRotation() % 360;
        // Turning the wheel back by target slices brings slice target under the pointer.
        float end = pan.getRotation() - current + 360 * 6 + (360 - target * slice) % 360;
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, View.ROTATION, pan.getRotation(), end);
        animator.setDuration(Math.max(1, delay) * 30L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (animationEndListener != null) {
                    animationEndListener.endAnimation(target);
                }
            }
        });
        rotating = true;
        animator.start();
    }

    private RotatePan findPan() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                return (RotatePan) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float cx = getWidth() / 2f;
        float size = Math.min(getWidth(), getHeight()) / 12f;
        pointer.reset();
        pointer.moveTo(cx - size / 2, 0);
        pointer.lineTo(cx + size / 2, 0);
        pointer.lineTo(cx, size);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
