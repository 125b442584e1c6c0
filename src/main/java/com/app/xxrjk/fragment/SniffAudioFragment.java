/*
 * Lists found audio items and plays a tapped one in a bottom sheet. Items arrive through addImages
 * and are cleared by removeDataAll, both forwarded to AudioSniffAdapter. A tap goes through
 * onSniffAudioItemClick to playAudio, which inflates a player sheet, resets the shared MediaPlayer
 * and loads the item's source without blocking. Once the source is prepared, playback starts, the
 * slider is sized to the duration and a runnable moves it once a second. Closing the sheet by its
 * button, by completion or by a failed setDataSource resets the player and stops the runnable, and
 * onDestroyView stops it and releases the player.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.adapter.AudioSniffAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.DialogMusicPlayBinding;
import com.app.xxrjk.databinding.FragmentSniffImageBinding;
import com.app.xxrjk.utils.Utils;
import com.app.movie.activity.DialogShowDispatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import com.google.android.material.slider.Slider;

import com.google.gson.JsonSyntaxException;

public class SniffAudioFragment extends BaseFragment<FragmentSniffImageBinding> {

    /**
     * The backing list handed to the adapter when it is created.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private AudioSniffAdapter audioSniffAdapter;

    /**
     * One player per view, reused for every tapped item through reset. It is created in onInitView
     * and released in onDestroyView.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Points at the slider of the sheet most recently opened; playAudio reassigns it and the
     * runnable reads it.
     */
    private Slider seekBar;
    /**
     * Set to false while the user drags the slider so the once-a-second update does not pull the
     * thumb away from the finger. It is restored after the seek on release.
     */
    private boolean autoUpdateProgress = true;
    /**
     * Bound to the looper of the thread that constructs the fragment; the runnable is posted and
     * reposted here.
     */
    private Handler handler = new Handler(Looper.myLooper());
    // Moves the slider with playback once a second unless the user is dragging it.
    private Runnable runnable = new Runnable() {
        public void run() {
            // While paused or not yet prepared, a tick does nothing but reschedule itself.
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if (autoUpdateProgress) {
                    // Positions are in milliseconds, the same unit as the slider range set from
                    // getDuration.
                    seekBar.setValue((int) currentPosition);
                }
            }
            // Reposting keeps the loop running until removeCallbacks is called in the dismiss
            // listener or in onDestroyView.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onInitView(Bundle bundle, FragmentSniffImageBinding binding, FragmentActivity activity) {
        RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
        animator.setAddDuration(400);
        binding.rv.setItemAnimator(animator);
        // A cache of 9999 keeps up to that many off-screen item views bound instead of recycling
        // them.
        binding.rv.setItemViewCacheSize(9999);
        // A new player is made each time the view is built, which matches its release in
        // onDestroyView.
        mediaPlayer = new MediaPlayer();
        audioSniffAdapter = new AudioSniffAdapter(listmap);
        audioSniffAdapter.setOnItemClickListener((view, map, i) -> onSniffAudioItemClick(this, view, map, i));
        binding.rv.setAdapter(audioSniffAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // Callbacks are removed before release, so no queued tick calls isPlaying on a released
        // player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addImages(HashMap<String, Object> map) {
        audioSniffAdapter.addData(map);
    }

    public void removeDataAll() {
        audioSniffAdapter.removeDataAll();
    }

    private void playAudio(View view, HashMap map, int i) {
        try {
            // Each tap inflates a fresh sheet and binding; only the player and handler carry over
            // between taps.
            DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
            sheetDialog.setContentView(binding.getRoot());
            // The show listener receives the fragment, the dialog, the binding and the value 1.
            sheetDialog.setOnShowListener(new DialogShowDispatcher(this, sheetDialog, binding, 1));
            // Every way of closing the sheet lands here, so the next tap finds the player idle and
            // no tick running.
            sheetDialog.setOnDismissListener(dialog -> {
                mediaPlayer.reset();
                handler.removeCallbacks(runnable);
            });
            sheetDialog.show();
            sheetDialog.getWindow().setWindowAnimations(R.style.BottomSheetAnimation);
            Utils.CardViewShape(context, binding.getRoot(), 24, 24, 0, 0);
            binding.title.setText(stringDecrypt("", 30));
            binding.subTitle.setText(String.valueOf(map.get(stringDecrypt("", 30))));
            // Reassigned before playback begins so the runnable updates this sheet's slider and
            // not an earlier one.
            seekBar = binding.seekbar;
            try {
                // reset returns the reused player to idle, the state setDataSource requires after
                // earlier use.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(String.valueOf(map.get(stringDecrypt("", 30))));
                // Prepares without blocking; playback and slider setup wait for the prepared
                // listener.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    // The slider runs from 0 to the duration in milliseconds, so its value can go
                    // straight to seekTo; for a 185000 ms track, dragging to the midpoint seeks to
                    // 92500.
                    seekBar.setValueTo(mp.getDuration());
                    seekBar.setValue(0);
                    seekBar.setLabelFormatter(value -> formatTime((int) value));
                    seekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                        @Override
                        public void onStartTrackingTouch(@NonNull Slider slider) {
                            autoUpdateProgress = false;
                        }

                        @Override
                        public void onStopTrackingTouch(@NonNull Slider slider) {
                            mp.seekTo((int) slider.getValue());
                            autoUpdateProgress = true;
                        }
                    });
                    // The ticker starts only after playback has begun.
                    handler.post(runnable);
                });
                mediaPlayer.setOnCompletionListener(mp -> {
                    sheetDialog.dismiss();
                });
            } catch (IOException e) {
                // A source that cannot be set closes the sheet, and the dismiss listener then
                // resets the player.
                e.printStackTrace();
                sheetDialog.dismiss();
            }
            binding.button1.setOnClickListener(
                    v1 -> sheetDialog.dismiss()
            );
        } catch (JsonSyntaxException | NullPointerException e) {
            // A NullPointerException anywhere above, for example from getWindow, is printed and
            // ends setup early.
            e.printStackTrace();
        }
    }

    /**
     * The milliseconds are treated as an instant after the epoch and formatted with a decoded
     * pattern in the device's default time zone; 65000 becomes one minute five seconds past the
     * epoch.
     */
    private String formatTime(int millis) {
        Date currentTime = new Date(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringDecrypt("", 30));
        return dateFormat.format(currentTime);
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String stringDecrypt(String str, int key) {
        String data = "";
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = ((byte) (
                        ("".indexOf(chars[i * 2]) << 4)
                                | "".indexOf(chars[i * 2 + 1])
                ));
            }
            // For key 30 the secret is 30 ^ 71 = 89, and the first byte is XORed with 39 before
            // the chain starts.
            byte secret = ((byte) (key ^ 71));
            byte xor = ((byte) (39 ^ bytes[0]));
            bytes[0] = xor;
            for (int i = 1; i < len; i++) {
                xor ^= bytes[i];
                xor ^= secret;
                bytes[i] = xor;
            }
            data = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * requireNonNull throws if the sheet container is missing. Otherwise the sheet opens fully
     * expanded, and dragging sets the handle line's width to 40 * (slideOffset + 1) dp: 40 dp at
     * offset 0, 80 dp fully open and 0 dp when hidden at offset -1.
     */
    private void applySheetBehavior(BottomSheetDialog sheetDialog, DialogMusicPlayBinding binding, DialogInterface dialog) {
        FrameLayout bottomSheet = sheetDialog
                .findViewById(
                        R.id.design_bottom_sheet
                );
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior
                .addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // The cast holds only while the line sits inside a ConstraintLayout.
                        ConstraintLayout.MarginLayoutParams layoutParams = (
                                ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
                        layoutParams.width = Utils.dp2px(
                                context,
                                40 * (slideOffset + 1)
                        );
                        binding.line.setLayoutParams(layoutParams);
                    }
                });
    }
    /**
     * Static entry point that expands the sheet and ties the handle width to dragging.
     */
    public static void onMusicSheetShow(SniffAudioFragment obj, BottomSheetDialog sheetDialog, DialogMusicPlayBinding binding, DialogInterface dialog) {
        obj.applySheetBehavior(sheetDialog, binding, dialog);
    }
    /**
     * Static forwarder that lets the adapter listener reach the private playAudio on the given
     * instance.
     */
    public static void onSniffAudioItemClick(SniffAudioFragment obj, View view, HashMap map, int i) {
        obj.playAudio(view, map, i);
    }
}
