// Stands in for the slanted corner label com.haozhang.lib.SlantedTextView (library not served):
// a band across the view's top-right corner, filled with the slanted background colour, with the
// text drawn white along it. Only the members the app calls: setText, setSlantedBackgroundColor.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
  private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path band = new Path();
  private String text = "";

  public SlantedTextView(Context context) {
    this(context, null);
  }

  public SlantedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    backgroundPaint.setColor(Color.TRANSPARENT);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
  }

  public SlantedTextView setText(String text) {
    this.text = text;
    postInvalidate();
    return this;
  }

  public SlantedTextView setSlantedBackgroundColor(int color) {
    backgroundPaint.setColor(color);
    postInvalidate();
    return this;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float w = getWidth();
    float length = Math.min(w, getHeight()) / 3f;
    band.reset();
    band.moveTo(w - 2 * length, 0);
    band.lineTo(w - length, 0);
    band.lineTo(w, length);
    band.lineTo(w, 2 * length);
    band.close();
    canvas.drawPath(band, backgroundPaint);
    if (text == null || text.isEmpty()) {
      return;
    }
    float centre = 0.75f * length;
    canvas.save();
    canvas.rotate(45, w - centre, centre);
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    canvas.drawText(text, w - centre, centre - (metrics.ascent + metrics.descent) / 2, textPaint);
    canvas.restore();
  }
}
