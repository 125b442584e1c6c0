// Stands in for PianoView's com.chengtao.pianoview.entity.AutoPlayEntity (library not served): one
// note of an auto-play list: which key (type, group, position in group) and the pause after it (ms).
package com.chengtao.pianoview.entity;

public class AutoPlayEntity {
  private final Piano.PianoKeyType type;
  private final int group;
  private final int position;
  private final long currentBreakTime;

  public AutoPlayEntity(Piano.PianoKeyType type, int group, int position, long currentBreakTime) {
    this.type = type;
    this.group = group;
    this.position = position;
    this.currentBreakTime = currentBreakTime;
  }

  public Piano.PianoKeyType getType() {
    return type;
  }

  public int getGroup() {
    return group;
  }

  public int getPosition() {
    return position;
  }

  public long getCurrentBreakTime() {
    return currentBreakTime;
  }
}
