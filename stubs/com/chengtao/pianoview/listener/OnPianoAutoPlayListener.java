// Stands in for PianoView's com.chengtao.pianoview.listener.OnPianoAutoPlayListener (library not served).
package com.chengtao.pianoview.listener;

public interface OnPianoAutoPlayListener {
  void onPianoAutoPlayStart();

  void onPianoAutoPlayEnd();
}
