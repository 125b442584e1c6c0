package com.app.xxrjk.tool.utils.sound;

/** The sound level the meter shows, in dB. */
public class World {
    /** The last level shown. */
    public static float dbCount = 40;
    private static float lastDbCount = dbCount;
    /** Levels closer than this to the last one are followed at once. */
    private static final float MIN = 0.5f;

    /** Moves the shown level towards a new reading, smoothing large jumps, and returns it. */
    public static float setDbCount(float dbValue) {
        if (dbValue > lastDbCount) {
            float value = dbValue - lastDbCount > MIN ? dbValue - lastDbCount : MIN;
            dbCount = lastDbCount + value * 0.2f;
        } else {
            float value = lastDbCount - dbValue > MIN ? lastDbCount - dbValue : MIN;
            dbCount = lastDbCount - value * 0.2f;
        }
        lastDbCount = dbCount;
        return dbCount;
    }
}
