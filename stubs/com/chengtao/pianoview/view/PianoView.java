// Stands in for PianoView's com.chengtao.pianoview.view.PianoView (library not served): an 88-key
// keyboard (A0..C8) drawn as white and black keys, wider than the screen and scrolled by percent;
// a touched key sounds (through AudioUtils) and is reported to the OnPianoListener; autoPlay plays a
// list of notes on a worker thread. Groups follow the library: group 0 holds A0, A#0, B0; groups
// 1..7 an octave C..B each (white positions 0..6, black 0..4); group 8 holds C8.
package com.chengtao.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;
import com.chengtao.pianoview.utils.AudioUtils;

import java.util.List;

/**
 * Per-key tables (type, group, position, voice, frequency) are filled once in the constructor by
 * counting each key from A0 into a C-based octave, with A4 as key 48 at 440 Hz. onSizeChanged then
 * lays out the key rectangles from the view height, making a white key one sixth of it, and
 * creates the AudioUtils when it is still null and the height is positive. Touch input and
 * autoPlay both end in press, which marks the key, plays it once audio exists, and redraws.
 * pointerKeys remembers the key under each finger, so a slide sounds each new key once. While
 * autoPlay runs, canPress shuts out touch until the main thread gets the posted end.
 */
public class PianoView extends View {
  private static final int KEYS = 88;
  private static final int WHITE_KEYS = 52;
  /** Within an octave starting at C: -1 for a white note, else the black key's position. */
  private static final int[] BLACK_POSITION = {-1, 0, -1, 1, -1, -1, 2, -1, 3, -1, 4, -1};
  private static final int[] WHITE_POSITION = {0, -1, 1, -1, 2, 3, -1, 4, -1, 5, -1, 6};

  private final Piano.PianoKeyType[] types = new Piano.PianoKeyType[KEYS];
  private final Piano.PianoVoice[] voices = new Piano.PianoVoice[KEYS];
  private final int[] groups = new int[KEYS];
  private final int[] positions = new int[KEYS];
  private final float[] frequencies = new float[KEYS];
  private final RectF[] rects = new RectF[KEYS];
  private final boolean[] pressed = new boolean[KEYS];
  private final SparseIntArray pointerKeys = new SparseIntArray();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Handler handler = new Handler(Looper.getMainLooper());

  private OnPianoListener pianoListener;
  private OnPianoAutoPlayListener autoPlayListener;
  private OnLoadAudioListener loadAudioListener;
  private AudioUtils utils;
  private int maxStream = 11;
  private boolean isAutoPlaying = false;
  private boolean canPress = true;
  private int pianoWidth;
  private int progress;

  public PianoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    for (int key = 0; key < KEYS; key++) {
      int note = (key + 9) % 12;
      groups[key] = (key + 9) / 12;
      boolean black = BLACK_POSITION[note] >= 0;
      types[key] = black ? Piano.PianoKeyType.BLACK : Piano.PianoKeyType.WHITE;
      positions[key] = black ? BLACK_POSITION[note] : WHITE_POSITION[note];
      voices[key] = Piano.PianoVoice.values()[WHITE_POSITION[black ? note - 1 : note]];
      frequencies[key] = (float) (440 * Math.pow(2, (key - 48) / 12.0));
      rects[key] = new RectF();
    }
    // group 0 starts at A: its keys count from there
    positions[0] = 0;
    positions[1] = 0;
    positions[2] = 1;
  }

  public void setSoundPollMaxStream(int maxStream) {
    this.maxStream = maxStream;
  }

  public void setPianoListener(OnPianoListener pianoListener) {
    this.pianoListener = pianoListener;
  }

  public void setAutoPlayListener(OnPianoAutoPlayListener autoPlayListener) {
    this.autoPlayListener = autoPlayListener;
  }

  public void setLoadAudioListener(OnLoadAudioListener loadAudioListener) {
    this.loadAudioListener = loadAudioListener;
  }

  public void setCanPress(boolean canPress) {
    this.canPress = canPress;
  }

  /** Width of the visible part. */
  public int getLayoutWidth() {
    return getWidth();
  }

  /** Width of the whole keyboard. */
  public int getPianoWidth() {
    return pianoWidth;
  }

  /** Shows the part of the keyboard at {@code progress} percent (0 = left end, 100 = right end). */
  public void scroll(int progress) {
    this.progress = progress;
    scrollTo((int) (Math.max(0, pianoWidth - getWidth()) * progress / 100f), 0);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    float whiteWidth = h / 6f;
    float blackWidth = whiteWidth * 0.6f;
    int white = 0;
    for (int key = 0; key < KEYS; key++) {
      if (types[key] == Piano.PianoKeyType.WHITE) {
        rects[key].set(white * whiteWidth, 0, (white + 1) * whiteWidth, h);
        white++;
      } else {
        float x = white * whiteWidth - blackWidth / 2;
        rects[key].set(x, 0, x + blackWidth, h * 0.62f);
      }
    }
    pianoWidth = (int) (WHITE_KEYS * whiteWidth);
    scroll(progress);
    if (utils == null && h > 0) {
      utils = new AudioUtils(getContext(), loadAudioListener, maxStream);
      utils.loadMusics(frequencies);
      if (pianoListener != null) {
        pianoListener.onPianoInitFinish();
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    for (Piano.PianoKeyType type : Piano.PianoKeyType.values()) {
      boolean white = type == Piano.PianoKeyType.WHITE;
      for (int key = 0; key < KEYS; key++) {
        if (types[key] != type) {
          continue;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white ? (pressed[key] ? 0xFFBDBDBD : Color.WHITE)
            : (pressed[key] ? 0xFF616161 : Color.BLACK));
        canvas.drawRect(rects[key], paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawRect(rects[key], paint);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!canPress) {
      return false;
    }
    int action = event.getActionMasked();
    int index = event.getActionIndex();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
      pressPointer(event.getPointerId(index), event.getX(index), event.getY(index));
    } else if (action == MotionEvent.ACTION_MOVE) {
      for (int i = 0; i < event.getPointerCount(); i++) {
        pressPointer(event.getPointerId(i), event.getX(i), event.getY(i));
      }
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
      releasePointer(event.getPointerId(index));
    } else if (action == MotionEvent.ACTION_CANCEL) {
      while (pointerKeys.size() > 0) {
        releasePointer(pointerKeys.keyAt(0));
      }
    }
    return true;
  }

  private void pressPointer(int pointerId, float x, float y) {
    int key = keyAt(x + getScrollX(), y);
    if (key == pointerKeys.get(pointerId, -1)) {
      return;
    }
    releasePointer(pointerId);
    if (key >= 0) {
      pointerKeys.put(pointerId, key);
      press(key, true);
      if (pianoListener != null) {
        pianoListener.onPianoClick(types[key], voices[key], groups[key], positions[key]);
      }
    }
  }

  private void releasePointer(int pointerId) {
    int key = pointerKeys.get(pointerId, -1);
    pointerKeys.delete(pointerId);
    if (key >= 0) {
      press(key, false);
    }
  }

  private int keyAt(float x, float y) {
    for (int key = 0; key < KEYS; key++) {
      if (types[key] == Piano.PianoKeyType.BLACK && rects[key].contains(x, y)) {
        return key;
      }
    }
    for (int key = 0; key < KEYS; key++) {
      if (rects[key].contains(x, y)) {
        return key;
      }
    }
    return -1;
  }

  private void press(int key, boolean down) {
    pressed[key] = down;
    if (down && utils != null) {
      utils.playMusic(key);
    }
    invalidate();
  }

  /** Plays the notes one after another on a worker thread; keys cannot be pressed meanwhile. */
  public void autoPlay(final List<AutoPlayEntity> autoPlayEntities) {
    if (isAutoPlaying) {
      return;
    }
    isAutoPlaying = true;
    setCanPress(false);
    new Thread(() -> {
      handler.post(() -> {
        if (autoPlayListener != null) {
          autoPlayListener.onPianoAutoPlayStart();
        }
      });
      if (autoPlayEntities != null) {
        for (AutoPlayEntity entity : autoPlayEntities) {
          final int key = find(entity);
          if (key >= 0) {
            handler.post(() -> press(key, true));
          }
          try {
            Thread.sleep(entity.getCurrentBreakTime());
          } catch (InterruptedException e) {
            break;
          }
          if (key >= 0) {
            handler.post(() -> press(key, false));
          }
        }
      }
      handler.post(() -> {
        isAutoPlaying = false;
        setCanPress(true);
        if (autoPlayListener != null) {
          autoPlayListener.onPianoAutoPlayEnd();
        }
      });
    }).start();
  }

  private int find(AutoPlayEntity entity) {
    for (int key = 0; key < KEYS; key++) {
      if (types[key] == entity.getType() && groups[key] == entity.getGroup()
          && positions[key] == entity.getPosition()) {
        return key;
      }
    }
    return -1;
  }

  /** Releases the key sounds (the name is the library's). */
  public void releaseAutoPlay() {
    if (utils != null) {
      utils.stop();
    }
  }
}
