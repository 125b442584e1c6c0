/*
 * Lists songs from the list URL and plays a tapped one in a bottom sheet, reusing one MediaPlayer
 * for every song. showPlayer resets the player and prepares it asynchronously. onPrepared then
 * sizes the slider, starts playback and starts a 500 ms progress loop on the main handler. Every
 * way the sheet closes (close button, end of the song, failed setup) ends in onPlayerDismissed,
 * which stops the loop and resets the player for the next song. sheetBinding and prepared hold the
 * shared state; the play and close buttons reach the static handlers through MovieClickDispatcher
 * kind 1 and DetailClickDispatcher kind 1.
 */
package com.app.music.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.movie.activity.DetailClickDispatcher;
import com.app.movie.activity.MovieClickDispatcher;
import com.app.utility.tool.Utils;
import com.app.xxrjk.adapter.MusicOneAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityMusicBinding;
import com.app.xxrjk.databinding.DialogMusicBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

/**
 * Music: a song list; a tapped song plays in a bottom sheet with a seek slider, a play/pause
 * button and a close button. The list URL and the keys of a song's name and audio URL are not in
 * the code: they are read from string resources.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {

    /**
     * Bound to the main looper, so the progress loop can update the slider safely from its
     * runnable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once in initActivity and released in onDestroy; between songs it is only reset.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Non-null only while a sheet is open. onPrepared checks it so that a preparation finishing
     * after a dismiss does not start playback.
     */
    private DialogMusicBinding sheetBinding;
    private Runnable progressRunnable;
    /**
     * True only between onPrepared and the dismiss, so play/pause never calls start or pause on a
     * player that is still preparing or already reset.
     */
    private boolean prepared;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        mediaPlayer = new MediaPlayer();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // The position is copied only while it is within valueTo, since the slider rejects
                // a larger value. With a duration of 180000 ms, a position of 180200 is skipped.
                if (sheetBinding != null && mediaPlayer.getCurrentPosition() <= sheetBinding.slider.getValueTo()) {
                    sheetBinding.slider.setValue(mediaPlayer.getCurrentPosition());
                }
                // The runnable reposts itself every 500 ms until removeCallbacks stops it on
                // pause, dismiss or destroy.
                handler.postDelayed(this, 500);
            }
        };
        loadSongs();
    }

    private void loadSongs() {
        GetBuilder request = LoadingServiceProvider.showLoading(context);
        request.url(getString(R.string.music_list_url));
        request.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                try {
                    ArrayList<HashMap<String, Object>> songs = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // The catch below only logs, so an empty or "null" body leaves the list empty
                    // with no message.
                    Objects.requireNonNull(songs); // an answer without the list
                    MusicOneAdapter adapter = new MusicOneAdapter(songs);
                    // Each tap opens a new sheet for that song's map.
                    adapter.setOnItemClickListener((view, song, position) -> showPlayer(song));
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showPlayer(HashMap<String, Object> song) {
        DialogMusicBinding dialogBinding = DialogMusicBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        sheet.setContentView(dialogBinding.getRoot());
        dialogBinding.title.setText(String.valueOf(song.get(getString(R.string.music_item_name_key))));
        // Only drags by the user seek; the progress loop's own setValue calls have fromUser false,
        // so they do not seek back into the player.
        dialogBinding.slider.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                mediaPlayer.seekTo((int) value);
            }
        });
        dialogBinding.play.setOnClickListener(new MovieClickDispatcher(1, this));
        dialogBinding.close.setOnClickListener(new DetailClickDispatcher(this, sheet, 1));
        sheet.setOnDismissListener(this::onPlayerDismissed);
        // Assigned before prepareAsync, so onPrepared finds the sheet to fill in.
        sheetBinding = dialogBinding;
        sheet.show();
        try {
            // reset returns the player to idle so setDataSource is allowed after an earlier song;
            // without it, a second song would throw IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(song.get(getString(R.string.music_item_url_key))));
            mediaPlayer.setOnPreparedListener(this::onPrepared);
            // When the song ends, the sheet closes, and the dismiss listener then resets the
            // player.
            mediaPlayer.setOnCompletionListener(mp -> sheet.dismiss());
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            // On a bad URL or a wrong player state the sheet is closed at once, and its dismiss
            // listener does the cleanup.
            sheet.dismiss();
        }
    }

    private void onPrepared(MediaPlayer mp) {
        if (sheetBinding == null) {
            return;
        }
        // getDuration can return -1 when no duration is known, and the slider needs valueTo above
        // its start; Math.max turns -1 into 1.
        sheetBinding.slider.setValueTo(Math.max(1, mp.getDuration()));
        sheetBinding.slider.setValue(0);
        prepared = true;
        mp.start();
        // The progress loop starts only once playback has begun.
        handler.post(progressRunnable);
    }

    private void onPlayerDismissed(DialogInterface dialog) {
        // The loop stops first, so it never reads the position of a player that is being reset.
        handler.removeCallbacks(progressRunnable);
        prepared = false;
        mediaPlayer.reset();
        // Cleared last, so a late onPrepared or loop run sees no sheet and does nothing.
        sheetBinding = null;
    }

    /** The sheet's close button. */
    public static void onMusicSheetClick(MusicActivity activity, BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }

    /** The sheet's play/pause button. */
    public static void onMusicItemClick(MusicActivity activity, View view) {
        // A tap before preparation finishes is ignored.
        if (!activity.prepared) {
            return;
        }
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            // While paused the loop is removed, and it is posted again on resume.
            activity.handler.removeCallbacks(activity.progressRunnable);
        } else {
            activity.mediaPlayer.start();
            activity.handler.post(activity.progressRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before release, so the runnable never calls getCurrentPosition on
        // a released player.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
        super.onDestroy();
    }
}
