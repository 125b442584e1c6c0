/*
 * Keeps a floating overlay that shows the current time. onCreate creates the view through the
 * FloatBallView singleton, writes one reading, then posts task on handler; task rewrites the text
 * and reposts itself every delaytime milliseconds. The loop runs until onDestroy drops the pending
 * task and then removes the view. getTime assembles the text from Calendar fields, with
 * stringDecrypt supplying each literal piece.
 */
package com.app.xxrjk.tool.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.app.xxrjk.tool.view.FloatBallView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class FloatingTimeService extends Service {
    /**
     * Reschedules itself after each update, so the single post in onCreate starts a chain that
     * continues until removeCallbacks in onDestroy stops it.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            FloatBallView.getInstance(FloatingTimeService.this).updatatest(FloatingTimeService.this.getTime());
            FloatingTimeService.getHandler(FloatingTimeService.this).postDelayed(this, FloatingTimeService.this.delaytime);
        }
    };
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the service, and task runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Delay in milliseconds, used for both the first post and each repost; at 10 the text is
     * refreshed up to a hundred times a second.
     */
    int delaytime = 10;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat timeFormater = new SimpleDateFormat(stringDecrypt("", 124));

    /**
     * Fields 11, 12, 13 and 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; hours,
     * minutes and seconds below 10 get a prefix string placed before the number.
     */
    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(stringDecrypt("", 124)));
        String hours = String.valueOf(calendar.get(11));
        if (calendar.get(11) < 10) {
            hours = stringDecrypt("", 124) + hours;
        }
        String minutes = String.valueOf(calendar.get(12));
        if (calendar.get(12) < 10) {
            minutes = stringDecrypt("", 124) + minutes;
        }
        String seconds = String.valueOf(calendar.get(13));
        if (calendar.get(13) < 10) {
            seconds = stringDecrypt("", 124) + seconds;
        }
        // Milliseconds take one prefix below 10 and another from 10 to 99, so both 7 and 42 are
        // prefixed, while 123 is left as is.
        String millis = String.valueOf(calendar.get(14));
        if (calendar.get(14) < 10) {
            millis = stringDecrypt("", 124) + millis;
        } else if (calendar.get(14) < 100) {
            millis = stringDecrypt("", 124) + millis;
        }
        return new StringBuilder().append(hours).append(stringDecrypt("", 124)).append(minutes)
                .append(stringDecrypt("", 124)).append(seconds).append(stringDecrypt("", 124)).append(millis).toString();
    }

    // Decodes an obfuscated string constant: pairs of alphabet indices form bytes, which are then XOR-chained.
    public static String stringDecrypt(String s, int i) {
        try {
            int i1 = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[i1];
            // Each output byte combines two input characters: the index of the first becomes the
            // high nibble and the index of the second the low nibble.
            for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
            }
            // The per-call key is i XOR 0x74, so 124 gives 0x7C ^ 0x74 = 0x08. The first byte is
            // unmasked with 0x69 alone, and each later byte with the previous decoded byte and the
            // key, so the bytes must be decoded in order.
            byte b = (byte) (i ^ 0x74);
            byte b1 = (byte) (bs[0] ^ 0x69);
            bs[0] = b1;
            for (int i2 = 1; i2 < i1; i2++) {
                b1 = (byte) (b1 ^ bs[i2] ^ b);
                bs[i2] = b1;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static accessor that the anonymous task uses to reach the handler of the service that owns
     * it.
     */
    public static Handler getHandler(FloatingTimeService stopwatchService) {
        return stopwatchService.handler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createFloatView();
        this.handler.postDelayed(this.task, this.delaytime);
    }

    @Override
    public void onDestroy() {
        // Removing the pending task before the view keeps a queued update from touching a view
        // that has already been removed.
        this.handler.removeCallbacks(this.task);
        removeFloatView();
        super.onDestroy();
    }

    private void createFloatView() {
        FloatBallView.getInstance(this).createFloatView();
        FloatBallView.getInstance(this).updatatest(getTime());
    }

    private void removeFloatView() {
        FloatBallView.getInstance(this).removeFloatView();
    }
}
