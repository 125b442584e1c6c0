package com.app.xxrjk.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;

/**
 * An on-screen ruler: marks along the top edge, a number at every whole unit.
 *
 * <p>The scale is calibrated against the screen's reported density: {@link #setPixelsPerUnit}
 * takes how many centimetres one inch of screen ({@code xdpi} pixels) holds, so one centimetre is
 * {@code xdpi / value} pixels; 2.54 draws true centimetres and a slider can correct a screen whose
 * reported density is off.
 */
public class RulerView extends View {

  /** Unit type: centimetres, ten marks a unit. Any other type draws inches, eight marks a unit. */
  private static final int CENTIMETRE = 1;

  private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int unitType = CENTIMETRE;
  private float centimetresPerInch = 2.54f;

  public RulerView(@NonNull Context context) {
    this(context, null);
  }

  public RulerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    int color =
        MaterialColors.getColor(
            context, com.google.android.material.R.attr.colorOnBackground, Color.BLACK);
    markPaint.setColor(color);
    markPaint.setStrokeWidth(dp(1));
    textPaint.setColor(color);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
  }

  public void setUnitType(int unitType) {
    this.unitType = unitType;
    invalidate();
  }

  public void setPixelsPerUnit(float centimetresPerInch) {
    this.centimetresPerInch = centimetresPerInch;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float centimetre = getResources().getDisplayMetrics().xdpi / centimetresPerInch;
    float unit = unitType == CENTIMETRE ? centimetre : centimetre * 2.54f;
    int marks = unitType == CENTIMETRE ? 10 : 8;
    float step = unit / marks;
    for (int i = 0; i * step <= getWidth(); i++) {
      float x = i * step;
      float length;
      if (i % marks == 0) {
        length = dp(28);
      } else if (i % (marks / 2) == 0) {
        length = dp(20);
      } else {
        length = dp(12);
      }
      canvas.drawLine(x, 0, x, length, markPaint);
      if (i % marks == 0 && i > 0) {
        canvas.drawText(String.valueOf(i / marks), x, length + textPaint.getTextSize(), textPaint);
      }
    }
  }

  private float dp(float value) {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }
}
