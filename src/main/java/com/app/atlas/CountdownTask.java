/*
 * Runs the splash countdown. Each timer tick arrives on the Timer's background thread and hands
 * the work to the UI thread. There it lowers owner.duration and shows it on the skip button, and
 * once the count drops below 2 it cancels the timer and opens MainActivity.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final FirstActivity owner;

	public CountdownTask(FirstActivity activity) {
		owner = activity;
	}
	@SuppressLint("")
	@Override
	public void run() {
		owner.runOnUiThread(() -> tick());
	}

	void tick() {
		// Example: starting from 5, the ticks show 4, 3, 2 and 1, and the fourth tick, about four
		// seconds in with a one second start delay, stops the timer.
		owner.duration--;
		owner.binding.materialbutton1.setText(String.valueOf(owner.duration) + stringDecrypt("", 90));
		if (owner.duration < 2) {
			owner.timer.cancel();
			owner.startActivity(new Intent(owner.context, MainActivity.class));
		}
	}

	/**
	 * Same pair-and-XOR scheme as ConfigCallback.stringDecrypt, here with KEY = 0x04 ^ 90 = 0x5e
	 * and IV 0x5a.
	 */
	public static String stringDecrypt(String encodedStr, int offset) {
		final String CHAR_SET = "";
		final byte KEY = (byte) (0x04 ^ offset);
		final byte IV = 0x5a;

		try {
			int length = encodedStr.length() / 2;
			char[] encodedChars = encodedStr.toCharArray();
			byte[] decodedBytes = new byte[length];

			for (int i = 0; i < length; i++) {
				int index = i * 2;
				int high = CHAR_SET.indexOf(encodedChars[index]) << 4;
				int low = CHAR_SET.indexOf(encodedChars[index + 1]);
				decodedBytes[i] = (byte) (high | low);
			}

        /* Xor Operation */
			decodedBytes[0] ^= IV;
			for (int i = 1; i < length; i++) {
				decodedBytes[i] ^= decodedBytes[i - 1] ^ KEY;
			}

			return new String(decodedBytes, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
