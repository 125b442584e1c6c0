/*
 * Keeps one TextView overlay window for the whole app. getInstance builds it on the application
 * context, createFloatView adds it to the WindowManager, updatatest sets its text, and
 * removeFloatView takes it off and drops the instance. The added flag guards both adding and
 * removing, so calling either twice in a row does nothing the second time.
 */
package com.app.xxrjk.tool.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/** A small text window floating over other apps (a WindowManager overlay); one per app. */
public final class FloatBallView {
    private static FloatBallView instance;

    private final WindowManager windowManager;
    private final TextView textView;
    private boolean added;

    private FloatBallView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(Color.WHITE);
        // 0x99 is the alpha byte, about 60 percent opaque black behind white text.
        textView.setBackgroundColor(0x99000000);
    }

    public static synchronized FloatBallView getInstance(Context context) {
        if (instance == null) {
            // The application context keeps this long-lived instance from holding on to an
            // activity.
            instance = new FloatBallView(context.getApplicationContext());
        }
        return instance;
    }

    /** Adds the text window at the top left, above other apps, without taking focus or touches. */
    public void createFloatView() {
        if (added) {
            return;
        }
        // TYPE_APPLICATION_OVERLAY is used on Android O and later, TYPE_PHONE before.
        // FLAG_NOT_FOCUSABLE leaves key input with the window below, and FLAG_NOT_TOUCH_MODAL
        // passes touches outside the text to it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(textView, params);
        added = true;
    }

    public void updatatest(String text) {
        textView.setText(text);
    }

    /** Takes the window off the screen; the next getInstance makes a fresh one. */
    public void removeFloatView() {
        if (added) {
            windowManager.removeView(textView);
            added = false;
        }
        // The reset takes the same class lock that the synchronized getInstance holds.
        synchronized (FloatBallView.class) {
            instance = null;
        }
    }
}
