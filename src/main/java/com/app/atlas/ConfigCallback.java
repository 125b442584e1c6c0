/*
 * Handles the text reply of an HTTP GET made for a FirstActivity. It dismisses the loading dialog
 * and turns either the reply or the static AppActivity.AppConfig text into a map. It then
 * publishes that map and eleven lists into FirstActivity's static fields, fills the splash views
 * and starts the countdown timer. Those static fields are shared with any code that reads
 * FirstActivity, so they hold fresh values only after a pass that did not throw. Parse failures
 * and network errors both count against owner.tries, which either reopens the source picker
 * through xuan or calls finishAffinity once MAX_TRIES is reached.
 */
package com.app.atlas;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.utils.ResponseDecryptor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;


import okhttp3.Call;

import com.google.gson.reflect.TypeToken;

class ConfigCallback extends StringCallback {
	/**
	 * All view updates, the timer start and the retry counter are reached through this reference.
	 */
	final FirstActivity owner;

	public ConfigCallback(FirstActivity activity) {
		owner = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		// The dialog is closed before any parsing, so both the success path and the failure path
		// begin with it hidden.
		owner.loadDialog.dismiss();			
		// When the static flag is set, the reply body is not read at all and the text already held
		// in AppActivity.AppConfig is parsed instead; apart from that, only the click handlers
		// attached at the end differ from the else branch.
		if (AppActivity.isAppConfig) {
			try {

				HashMap<String, Object> dataMap;
				// A marker substring chooses between two layouts. With the marker, the text is
				// JSON whose payload sits three objects deep and is itself encoded; without it,
				// the whole trimmed text is encoded. Both payloads go through
				// ResponseDecryptor.decry with the same two arguments and are then parsed as a
				// map.
				if (AppActivity.AppConfig.contains(stringDecrypt("", 26))) {
					HashMap<String, Object> configMap =
							new Gson().fromJson(
									AppActivity.AppConfig,
									new TypeToken<HashMap<String, Object>>() {
									}.getType()
							);
					// Gson yields nested objects as untyped maps, so each level is written back to
					// JSON and read again to get a HashMap. A missing key becomes the JSON text
					// null and parses to a null map, so the next get throws NullPointerException,
					// which the catch handles.
					HashMap<String, Object> dataMap1 =
							new Gson().fromJson(
									new Gson().toJson(configMap.get(stringDecrypt("", 26)
									       )),
									new TypeToken<HashMap<String, Object>>() {
									}.getType()
							);
					HashMap<String, Object> dataMap2 =
							new Gson().fromJson(
									new Gson().toJson(dataMap1.get(stringDecrypt("", 26)
									       )),
									new TypeToken<HashMap<String, Object>>() {
									}.getType()
							);
					// String.valueOf turns a missing payload into the text null instead of
					// throwing, so that case is passed on to decry rather than failing here.
					dataMap = new Gson().fromJson(
							ResponseDecryptor.decry(String.valueOf(dataMap2.get(stringDecrypt("", 26)
							       )),
							       stringDecrypt("", 26),
							       stringDecrypt("", 26)),
							new TypeToken<HashMap<String, Object>>() {
							}.getType()
					);
				} else {
					dataMap =
							new Gson().fromJson(
									ResponseDecryptor.decry(
											AppActivity.AppConfig.trim(),
											stringDecrypt("", 26),
											stringDecrypt("", 26)
									),
									new TypeToken<HashMap<String, Object>>() {
									}.getType()
							);
				}
				// The map is stored before the lists are derived from it. The assignments run one
				// after another, so an exception partway leaves the earlier static fields updated
				// and the later ones holding their previous values.
				FirstActivity.config = dataMap;
				// Each list field uses the same toJson then fromJson round trip to turn an untyped
				// value into a list of maps; an absent key makes the field null rather than an
				// empty list.
				FirstActivity.inform =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);


				FirstActivity.fourItem =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				FirstActivity.atlas_api =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
					FirstActivity.banner =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				FirstActivity.app_top =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);

				FirstActivity.lanzou =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				FirstActivity.shortvideo_api = new Gson().fromJson(
						new Gson().toJson(
								FirstActivity.config.get(stringDecrypt("", 26)
								       )),
						new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType()
				);
				FirstActivity.movies = new Gson().fromJson(
						new Gson().toJson(
								FirstActivity.config.get(stringDecrypt("", 26)
								       )),
						new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType()
				);
				FirstActivity.movies_api = new Gson().fromJson(
						new Gson().toJson(
								FirstActivity.config.get(stringDecrypt("", 26)
								       )),
						new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType()
				);
				FirstActivity.homeTools =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);

				FirstActivity.link =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				// The delayed transition animates, over 400 ms, the layout changes made by the
				// view updates that follow.
				TransitionManager.beginDelayedTransition(owner.binding.getRoot(), new AutoTransition().setDuration(400));
				// The image loads at immediate priority with a 300 ms cross-fade, scaled by
				// centerCrop into the splash image view.
				Glide.with(owner.context).load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(owner.binding.image);
				// In this branch the Primary handlers are attached; tapping the image opens the
				// link taken from config.
				owner.binding.image.setOnClickListener(view -> openConfigLinkPrimary(view));
				owner.binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
				       )));
				owner.binding.date.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
				       )));
				// The config value must be the text of a whole number, such as 5. Anything else
				// throws NumberFormatException and takes the retry path, after the views above
				// have already changed.
				owner.duration = Integer.parseInt(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
				       )));
				// The first tick fires one second after scheduling and then every second after
				// that; the task reads owner.duration, so the assignment above has to come first.
				owner.timer.schedule(owner.timerTask,
				                     1000,
				                     1000);
				owner.binding.materialbutton1.setOnClickListener(view -> skipToMainPrimary(view));
			} catch (JsonSyntaxException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
				e.printStackTrace();
					// Example: with tries at 5, the increment makes 6, which is not below
					// MAX_TRIES of 6, so finishAffinity runs. At lower counts the picker opens
					// with the entry at the new count preselected.
					owner.tries++;
					if (owner.tries < owner.MAX_TRIES) {
						owner.loadDialog.dismiss();
						owner.xuan(owner.tries);
					} else{
						owner.loadDialog.dismiss();
						owner.finishAffinity();
					}				
			}
		}
		else{
			// Same steps as the branch above, applied to the reply body, with the Secondary
			// handlers attached.
			try {

				HashMap<String, Object> dataMap;
				if (response.contains(stringDecrypt("", 26))) {
					HashMap<String, Object> configMap =
							new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
									}.getType());
					HashMap<String, Object> dataMap1 =
							new Gson().fromJson(
									new Gson().toJson(configMap.get(stringDecrypt("", 26)
									       )),
									new TypeToken<HashMap<String, Object>>() {
									}.getType()
							);
					HashMap<String, Object> dataMap2 =
							new Gson().fromJson(
									new Gson().toJson(dataMap1.get(stringDecrypt("", 26)
									       )),
									new TypeToken<HashMap<String, Object>>() {
									}.getType()
							);
					dataMap = new Gson().fromJson(
							ResponseDecryptor.decry(String.valueOf(dataMap2.get(stringDecrypt("", 26)
							       )),
							       stringDecrypt("", 26),
							       stringDecrypt("", 26)),
							new TypeToken<HashMap<String, Object>>() {
							}.getType()
					);
				} else {
					dataMap =
							new Gson().fromJson(
									ResponseDecryptor.decry(
											response.trim(),
											stringDecrypt("", 26),
											stringDecrypt("", 26)
									),
									new TypeToken<HashMap<String, Object>>() {
									}.getType()
							);
				}
				FirstActivity.config = dataMap;
				FirstActivity.inform =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);


				FirstActivity.fourItem =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				FirstActivity.atlas_api =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
					FirstActivity.banner =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				FirstActivity.app_top =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);

				FirstActivity.lanzou =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				FirstActivity.shortvideo_api = new Gson().fromJson(
						new Gson().toJson(
								FirstActivity.config.get(stringDecrypt("", 26)
								       )),
						new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType()
				);
				FirstActivity.movies = new Gson().fromJson(
						new Gson().toJson(
								FirstActivity.config.get(stringDecrypt("", 26)
								       )),
						new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType()
				);
				FirstActivity.movies_api = new Gson().fromJson(
						new Gson().toJson(
								FirstActivity.config.get(stringDecrypt("", 26)
								       )),
						new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType()
				);
				FirstActivity.homeTools =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);

				FirstActivity.link =
						new Gson().fromJson(
								new Gson().toJson(
										FirstActivity.config.get(stringDecrypt("", 26)
										       )),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
				TransitionManager.beginDelayedTransition(owner.binding.getRoot(), new AutoTransition().setDuration(400));
				Glide.with(owner.context).load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(owner.binding.image);
				owner.binding.image.setOnClickListener(view -> openConfigLinkSecondary(view));
				owner.binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
				       )));
				owner.binding.date.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
				       )));
				owner.duration = Integer.parseInt(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
				       )));
				owner.timer.schedule(owner.timerTask,
				                     1000,
				                     1000);
				owner.binding.materialbutton1.setOnClickListener(view -> skipToMainSecondary(view));
			} catch (JsonSyntaxException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
				e.printStackTrace();
					owner.tries++;
					if (owner.tries < owner.MAX_TRIES) {
						owner.loadDialog.dismiss();
						owner.xuan(owner.tries);
					} else{
						owner.loadDialog.dismiss();
						owner.finishAffinity();
					}				
			}
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// Network failures share the retry budget with parse failures. The test is written the
		// other way round from onResponse but gives the same outcome for each count.
		owner.tries++;
					if (owner.tries >= owner.MAX_TRIES) {
						owner.loadDialog.dismiss();
						owner.finishAffinity();
					} else{
						owner.loadDialog.dismiss();
						owner.xuan(owner.tries);
					}			
	}

	/**
	 * Cancelling the timer first stops the countdown from starting MainActivity again after this
	 * tap.
	 */
	void skipToMainSecondary(View _view) {
		owner.timer.cancel();
		owner.startActivity(new Intent(owner.context, MainActivity.class));
	}

	/**
	 * Turns a string of character pairs into text. Each pair gives one byte whose high and low
	 * four bits are the positions of its two characters in CHAR_SET, and then an XOR chain is
	 * undone. The first byte is XORed with IV, and each later byte with the already restored
	 * previous byte and KEY, so one wrong byte also corrupts the next. Example, with KEY = 0x3c ^
	 * 26 = 0x26: raw bytes 0x41 and 0x10 give 0x41 ^ 0x72 = 0x33, then 0x10 ^ 0x33 ^ 0x26 = 0x05.
	 */
	public static String stringDecrypt(String encodedStr, int offset) {
		final String CHAR_SET = "";
		final byte KEY = (byte) (0x3c ^ offset);
		final byte IV = 0x72;

		try {
			// Integer division drops an odd trailing character.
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
		// Reached only when the try block threw: callers get an empty string instead of an
		// exception, and the stack trace is only printed.
		return "";
	}

	/**
	 * Identical to skipToMainSecondary; it is the button handler attached in the
	 * AppActivity.AppConfig branch.
	 */
	void skipToMainPrimary(View _view) {
		owner.timer.cancel();
		owner.startActivity(new Intent(owner.context, MainActivity.class));
	}

	/**
	 * Builds an Intent whose action comes from stringDecrypt and whose data is a config value. A
	 * missing config value becomes the text null, and any failure, such as no activity able to
	 * handle the intent, is printed instead of ending the splash screen.
	 */
	void openConfigLinkSecondary(View _view) {
		try {
			Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
			                                              )));
			Intent intent = new Intent();
			intent.setAction(stringDecrypt("", 26));
			intent.setData(uri);
			owner.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Same link handling as openConfigLinkSecondary; it is attached to the image in the
	 * AppActivity.AppConfig branch.
	 */
	void openConfigLinkPrimary(View _view) {
		try {
			Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26)
			                                              )));
			Intent intent = new Intent();
			intent.setAction(stringDecrypt("", 26));
			intent.setData(uri);
			owner.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

}
