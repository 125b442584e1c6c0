// Stands in for PianoView's com.chengtao.pianoview.entity.Piano (library not served): only its two
// enums, which name a key's colour and its note within an octave.
package com.chengtao.pianoview.entity;

public class Piano {
  public enum PianoKeyType { BLACK, WHITE }

  public enum PianoVoice { DO, RE, MI, FA, SO, LA, SI }
}
