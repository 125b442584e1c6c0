// Stands in for PianoView's com.chengtao.pianoview.utils.AudioUtils (library not served). The library
// loads recorded key samples into a SoundPool; this one writes a decaying sine tone per key as a WAV
// file in the cache (on a worker thread) and loads those into the SoundPool instead.
package com.chengtao.pianoview.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import com.chengtao.pianoview.listener.OnLoadAudioListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.Set;

public class AudioUtils implements SoundPool.OnLoadCompleteListener {
  private static final int SAMPLE_RATE = 22050;
  private static final float SECONDS = 0.8f;

  OnLoadAudioListener loadAudioListener;
  SoundPool soundPool;
  SparseIntArray sounds = new SparseIntArray();
  Set<Integer> loadedSounds = new HashSet<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final File dir;

  public AudioUtils(Context context, OnLoadAudioListener loadAudioListener, int maxStream) {
    this.loadAudioListener = loadAudioListener;
    this.dir = new File(context.getCacheDir(), "piano");
    soundPool = new SoundPool.Builder()
        .setMaxStreams(maxStream)
        .setAudioAttributes(new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build())
        .build();
    soundPool.setOnLoadCompleteListener(this);
  }

  /** Loads one sound per key; {@code frequencies[key]} is the pitch of key number {@code key}. */
  public void loadMusics(final float[] frequencies) {
    if (loadAudioListener != null) {
      loadAudioListener.loadPianoAudioStart();
    }
    new Thread(() -> {
      final String[] paths = new String[frequencies.length];
      try {
        dir.mkdirs();
        for (int key = 0; key < frequencies.length; key++) {
          File file = new File(dir, key + ".wav");
          if (!file.exists()) {
            writeTone(file, frequencies[key]);
          }
          paths[key] = file.getPath();
        }
      } catch (final IOException e) {
        handler.post(() -> {
          if (loadAudioListener != null) {
            loadAudioListener.loadPianoAudioError(e);
          }
        });
        return;
      }
      handler.post(() -> {
        if (soundPool == null) {
          return;
        }
        for (int key = 0; key < paths.length; key++) {
          sounds.put(key, soundPool.load(paths[key], 1));
        }
      });
    }).start();
  }

  @Override
  public void onLoadComplete(SoundPool pool, int sampleId, int status) {
    if (status != 0) {
      if (loadAudioListener != null) {
        loadAudioListener.loadPianoAudioError(new IOException("sound " + sampleId + " not loaded"));
      }
      return;
    }
    loadedSounds.add(sampleId);
    if (loadAudioListener != null) {
      loadAudioListener.loadPianoAudioProgress(loadedSounds.size() * 100 / sounds.size());
      if (loadedSounds.size() == sounds.size()) {
        loadAudioListener.loadPianoAudioFinish();
      }
    }
  }

  public void playMusic(int key) {
    int sampleId = sounds.get(key);
    if (soundPool != null && loadedSounds.contains(sampleId)) {
      soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
    }
  }

  public void stop() {
    loadAudioListener = null;
    if (soundPool != null) {
      soundPool.release();
      soundPool = null;
    }
    sounds.clear();
    loadedSounds.clear();
  }

  /** 16-bit mono PCM WAV: a sine at {@code frequency} that fades out like a struck string. */
  private static void writeTone(File file, float frequency) throws IOException {
    int samples = (int) (SAMPLE_RATE * SECONDS);
    ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
    wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
    wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
    wav.put("data".getBytes()).putInt(samples * 2);
    for (int i = 0; i < samples; i++) {
      double t = (double) i / SAMPLE_RATE;
      double envelope = Math.exp(-4 * t) * Math.min(1, i / 64.0);
      wav.putShort((short) (Math.sin(2 * Math.PI * frequency * t) * envelope * 0.8 * Short.MAX_VALUE));
    }
    File tmp = new File(file.getPath() + ".tmp");
    try (FileOutputStream out = new FileOutputStream(tmp)) {
      out.write(wav.array());
    }
    if (!tmp.renameTo(file)) {
      throw new IOException("cannot write " + file);
    }
  }
}
