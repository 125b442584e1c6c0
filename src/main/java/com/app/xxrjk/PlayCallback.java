/*
 * Handles the song-details reply. It fills the bottom bar's two name views and cover image from
 * the reply, then reloads the activity's shared MediaPlayer with the reply's URL and prepares it
 * asynchronously. Once prepared, startPlayback closes the loading dialog, starts the sound, sizes
 * the progress bar to the duration, slides the bottom bar into view and posts the activity's
 * progressRunnable; from then on the play card toggles pause and resume. On completion the button
 * and progress are reset and the runnable stopped. Each new reply replaces the listeners set by
 * the previous one, because the player and views belong to the activity.
 */
package com.app.xxrjk;

import android.media.MediaPlayer;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.app.xxrjk.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.io.IOException;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.google.gson.JsonSyntaxException;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

class PlayCallback extends StringCallback {

    /**
     * Owner through which the activity's player, handler, runnable and views are reached.
     */
    final MusicKgListCallback listCallback;

    public PlayCallback(MusicKgListCallback callback) {
        this.listCallback = callback;
    }

    /**
     * Pausing removes the progress runnable so the bar stops moving; resuming posts it again. The
     * icon always shows the action the next tap will take.
     */
    private void togglePlayback(MediaPlayer mp, View view) {
        if (mp.isPlaying()) {
            mp.pause();
            listCallback.activity.handler.removeCallbacks(listCallback.activity.progressRunnable);
            listCallback.activity.binding.play.setImageResource(R.drawable.twotone_play_arrow_24);
        } else {
            mp.start();
            listCallback.activity.handler.post(listCallback.activity.progressRunnable);
            listCallback.activity.binding.play.setImageResource(R.drawable.twotone_pause_24);
        }
    }

    /**
     * Runs from the OnPreparedListener, so getDuration is valid here; the loading dialog stays up
     * until then, covering the buffering wait.
     */
    private void startPlayback(MediaPlayer mp) {
        Utils.loadDialog.dismiss();
        // Animates the bottom bar's change from the new icon and progress.
        TransitionManager.beginDelayedTransition(listCallback.activity.binding.bottom, new AutoTransition());

        // The icon shows pause because playback starts immediately below.
        listCallback.activity.binding.play.setImageResource(R.drawable.twotone_pause_24);

        mp.start();
        // Progress bar max is the duration in milliseconds, matching what the progress runnable is
        // expected to feed it.
        listCallback.activity.binding.progressBar.setMax(mp.getDuration());
        listCallback.activity.binding.progressBar.setProgress(0);
        ((HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) listCallback.activity.binding.bottom.getLayoutParams()).getBehavior())
                .slideUp(listCallback.activity.binding.bottom, true);
        // Starts the periodic progress updates on the activity's handler.
        listCallback.activity.handler.post(listCallback.activity.progressRunnable);

        // The listener captures this prepared player; a later prepare replaces it.
        listCallback.activity.binding.playCard.setOnClickListener(view -> togglePlayback(mp, view));
    }

    private void onPlaybackComplete(MediaPlayer mp) {
        // Back to the play icon and zero progress, and the runnable is removed so the bar stops
        // updating.
        listCallback.activity.binding.play.setImageResource(R.drawable.twotone_play_arrow_24);
        listCallback.activity.binding.progressBar.setProgress(0);
        listCallback.activity.handler.removeCallbacks(listCallback.activity.progressRunnable);

        if (listCallback.activity.moreDialog != null) {
            // The player is not released here; the next reply resets it before reuse.
            listCallback.activity.moreSheet.dismiss();
        }
    }

    private void showDetail(HashMap item, View view) {
        // Opens the song dialog with the whole reply map; the view argument is not used.
        listCallback.activity.showSongDialog(item);
    }

    @Override
    public void onError(Call aCall, Exception e, int code) {
        // A failed request closes the dialog; the player keeps whatever it had.
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int code) {
        // The dialog is not closed on this path; startPlayback does that after preparation.
        try {
            HashMap res = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Concatenating with "" turns a missing value into the text "null" instead of
            // throwing.
            listCallback.activity.binding.nameOne.setText("" + res.get(stringDecrypt("", 125)));
            listCallback.activity.binding.nameTwo.setText("" + res.get(stringDecrypt("", 125)));

            Glide.with(listCallback.activity.context)
                    .load("" + res.get(stringDecrypt("", 125)))
                    .centerCrop()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .into(listCallback.activity.binding.icon);

            try {
                // reset returns the player to its idle state, which setDataSource requires when a
                // song is already loaded.
                listCallback.activity.mediaPlayer.reset();
                listCallback.activity.mediaPlayer.setDataSource("" + res.get(stringDecrypt("", 125)));
                // prepareAsync returns at once; the prepared listener below starts playback later.
                listCallback.activity.mediaPlayer.prepareAsync();

                listCallback.activity.mediaPlayer.setOnPreparedListener(mp -> startPlayback(mp));
                listCallback.activity.mediaPlayer.setOnCompletionListener( mp -> onPlaybackComplete(mp));

                // Tapping the bar opens the details of the song from this reply.
                listCallback.activity.binding.playLayout.setOnClickListener( view -> showDetail(res, view));

            } catch (IOException e) {
                e.printStackTrace();
                // setDataSource failed, so preparation never starts and the dialog must be closed
                // here.
                Utils.loadDialog.dismiss();
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            // Parse errors also close the dialog, since startPlayback will not run.
            Utils.loadDialog.dismiss();
        }
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR
    public static String stringDecrypt(String content, int key) {
        // Same pair-to-byte decoding as the other callbacks, with 38 applied to the first byte and
        // key^0x40 chained into each later one; failures are printed and an empty string returned.
        try {
            int length = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                bytes[i] = (byte) ("".indexOf(chars[k]) << 4 | "".indexOf(chars[k + 1]));
            }
            byte decrypt_key = (byte) (key ^ 0x40);
            bytes[0] = (byte) (bytes[0] ^ 38);
            for (int i = 1; i < length; i++) {
                byte b1 = bytes[i];
                byte b2 = bytes[i - 1];
                bytes[i] = (byte) (b1 ^ b2 ^ decrypt_key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
