package com.app.xxrjk.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An LED-style marquee: one line of text that enters at the right edge, scrolls to the left and
 * starts again once it has left the screen. The background is the view's own.
 */
public class MarqueeView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String content;
  /** Distance moved each frame, in dp. */
  private float speed = 12;
  /** How far the text has moved in from the right edge, in pixels. */
  private float offset;

  public MarqueeView(@NonNull Context context) {
    this(context, null);
  }

  public MarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.WHITE);
    setTextSize(60);
  }

  public void setContent(String content) {
    this.content = content;
    offset = 0;
    invalidate();
  }

  public void setTextColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  /** The text size in sp. */
  public void setTextSize(int size) {
    paint.setTextSize(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    invalidate();
  }

  /** The scrolling speed, in dp a frame. */
  public void setTextSpeed(float speed) {
    this.speed = speed;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (TextUtils.isEmpty(content)) {
      return;
    }
    float x = getWidth() - offset;
    Paint.FontMetrics metrics = paint.getFontMetrics();
    float baseline = (getHeight() - metrics.ascent - metrics.descent) / 2f;
    canvas.drawText(content, x, baseline, paint);
    offset += speed * getResources().getDisplayMetrics().density;
    if (x + paint.measureText(content) < 0) {
      offset = 0;
    }
    postInvalidateOnAnimation();
  }
}
