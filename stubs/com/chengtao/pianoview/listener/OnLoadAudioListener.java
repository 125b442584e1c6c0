// Stands in for PianoView's com.chengtao.pianoview.listener.OnLoadAudioListener (library not served).
package com.chengtao.pianoview.listener;

public interface OnLoadAudioListener {
  void loadPianoAudioStart();

  void loadPianoAudioFinish();

  void loadPianoAudioError(Exception e);

  void loadPianoAudioProgress(int progress);
}
