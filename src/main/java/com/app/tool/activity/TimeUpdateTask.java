/*
 * A TimerTask bound to one TimeActivity. Each tick calls run on the timer's own thread, which
 * posts updateClock to the UI thread because views may only be changed there. updateClock formats
 * the current time and writes it to tickerView and textView.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;

import com.app.atlas.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

class TimeUpdateTask extends TimerTask {
    /**
     * Holds the activity, keeping it reachable for as long as the timer holds this task.
     */
    final TimeActivity activity;

    public TimeUpdateTask(final TimeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"SimpleDateFormat"})
    @Override
    public final void run() {
        // Timer threads must not touch views, so the update is handed to the UI thread.
        this.activity.runOnUiThread(() -> updateClock());
    }

    private final void updateClock() {
        // 根据选择的格式设置时间
        if (activity.binding.toggle.getCheckedButtonId() == R.id.b1) {
            // Each line builds a new Date, so if a second boundary falls between these calls, the
            // two views can show different seconds.
            activity.binding.tickerView.setText(new SimpleDateFormat(stringDecrypt("", 60)).format(new Date()));
            activity.binding.textView.setText(new SimpleDateFormat(stringDecrypt("", 60)).format(new Date()));
        } else {
            activity.binding.tickerView.setText(new SimpleDateFormat(stringDecrypt("", 60)).format(new Date()));
            activity.binding.textView.setText(new SimpleDateFormat(stringDecrypt("", 60)).format(new Date()));
        }
    }

    public static String stringDecrypt(String h, int k) {
        try {
            int len = h.length() / 2;
            char[] hex = h.toCharArray();
            byte[] buf = new byte[len];
            for (int i = 0; i < buf.length; i++)
                buf[i] = (byte) (("").indexOf(hex[2 * i]) << 4 | ("").indexOf(hex[2 * i + 1]));
            // Same scheme as TimeActivity.stringDecrypt, but the first byte uses 0x9 and the key
            // is k ^ 0x22.
            buf[0] = (byte) (buf[0] ^ (byte) 0x9);
            byte KEY = (byte) (k ^ 0x22);
            for (int i = 1; i <= buf.length - 1; i++)
                buf[i] = (byte) (buf[i - 1] ^ buf[i] ^ KEY);
            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // The forms that the merged dispatchers call.
    static void updateClock(TimeUpdateTask task) { task.updateClock(); }
}
