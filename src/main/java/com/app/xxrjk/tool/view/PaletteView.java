/*
 * Records each touch as a Path and Paint pair in strokes and replays them all on every draw. A
 * down event starts a stroke whose Paint captures the current mode, colour and size, so later pen
 * changes leave finished strokes as they were. strokes and undone work as two stacks: undo moves
 * the last stroke across, redo moves it back, and starting a new stroke empties undone.
 */
package com.app.xxrjk.tool.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing board: each touch from down to up is one stroke, drawn with the pen (colour and
 * size) or rubbed out with the eraser. Strokes can be undone and redone one by one, or all
 * cleared; {@link #buildBitmap} gives the picture with the view's background.
 */
public class PaletteView extends View {

  public enum Mode {
    DRAW,
    ERASER
  }

  /**
   * The eraser width is fixed in pixels, independent of the pen size.
   */
  private static final float ERASER_SIZE = 40;

  private final List<Stroke> strokes = new ArrayList<>();
  private final List<Stroke> undone = new ArrayList<>();
  private Mode mode = Mode.DRAW;
  private int penColor = Color.BLACK;
  private float penSize = 6;
  /**
   * Non-null only between a down event and its up or cancel, and it is the same Path object stored
   * in the last stroke.
   */
  private Path path;
  /**
   * lastX and lastY hold the previous touch point, used as the control point of the next curve
   * segment.
   */
  private float lastX;
  private float lastY;

  public PaletteView(@NonNull Context context) {
    this(context, null);
  }

  public PaletteView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public void setPenColor(int color) {
    penColor = color;
  }

  /** The pen's width in pixels. */
  public void setPenRawSize(int size) {
    penSize = size;
  }

  public void undo() {
    if (!strokes.isEmpty()) {
      undone.add(strokes.remove(strokes.size() - 1));
      invalidate();
    }
  }

  public void redo() {
    if (!undone.isEmpty()) {
      strokes.add(undone.remove(undone.size() - 1));
      invalidate();
    }
  }

  public void clear() {
    strokes.clear();
    undone.clear();
    invalidate();
  }

  public Bitmap buildBitmap() {
    // The view must be laid out, since createBitmap rejects a width or height of 0.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    // draw() paints the background first and then onDraw, so the bitmap contains both.
    draw(new Canvas(bitmap));
    return bitmap;
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    // The eraser clears this layer only, so the background stays.
    int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
    for (Stroke stroke : strokes) {
      canvas.drawPath(stroke.path, stroke.paint);
    }
    // Restoring composites the layer, with its cleared eraser pixels, over the background.
    canvas.restoreToCount(layer);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        path = new Path();
        path.moveTo(x, y);
        strokes.add(new Stroke(path, newPaint()));
        // Drawing a new stroke discards the redo history.
        undone.clear();
        break;
      case MotionEvent.ACTION_MOVE:
        // A move that did not begin with a down event in this view is refused.
        if (path == null) {
          return false;
        }
        // Example: previous point (0,0) and touch (10,20) curve to the midpoint (5,10) with (0,0)
        // as control, which rounds off corners between touch samples.
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (path == null) {
          return false;
        }
        // Ends the stroke at the exact last touch point, since the curves stop at midpoints.
        path.lineTo(x, y);
        path = null;
        break;
      default:
        // Returning false leaves other actions, such as extra pointers, to other handlers.
        return false;
    }
    lastX = x;
    lastY = y;
    invalidate();
    return true;
  }

  private Paint newPaint() {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    if (mode == Mode.ERASER) {
      paint.setStrokeWidth(ERASER_SIZE);
      // CLEAR makes the pixels transparent inside the layer from onDraw, not on the background.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    } else {
      paint.setStrokeWidth(penSize);
      paint.setColor(penColor);
    }
    return paint;
  }

  private static final class Stroke {
    final Path path;
    final Paint paint;

    Stroke(Path path, Paint paint) {
      this.path = path;
      this.paint = paint;
    }
  }
}
