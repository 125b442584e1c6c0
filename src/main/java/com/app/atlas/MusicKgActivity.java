package com.app.atlas;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.xxrjk.MusicKgListCallback;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityMusicKgBinding;
import com.app.xxrjk.databinding.DialogMusicKgBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Song search by source: the keyword and the chosen source go to the search request, whose
 * MusicKgListCallback fills the list; a row plays in the bottom bar (PlayCallback), its more
 * button downloads it (DownloadCallback). The request URL, the sources and their file extensions
 * are not in the code: they are read from string resources.
 */
public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {

    public String[] sources;
    public int sourceIndex;
    public String[] fileExtensions;
    public HashMap<String, Object> searchResult;
    public ArrayList<HashMap<String, Object>> songList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressRunnable;
    public MediaPlayer mediaPlayer;
    /** The song sheet's views while the sheet is open, else null. */
    public DialogMusicKgBinding moreDialog;
    /** The song sheet while it is open, else null. */
    public BottomSheetDialog moreSheet;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setNavigationOnClickListener(new TabClickListener(3, this));
        sources = getString(R.string.music_kg_sources).split(",");
        fileExtensions = getString(R.string.music_kg_file_extensions).split(",");
        showSource();
        binding.source.setOnClickListener(this::chooseSource);
        binding.search.setOnClickListener(this::search);
        mediaPlayer = new MediaPlayer();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                int position = mediaPlayer.getCurrentPosition();
                binding.progressBar.setProgress(position);
                if (moreDialog != null && position <= moreDialog.slider.getValueTo()) {
                    moreDialog.slider.setValue(position);
                }
                handler.postDelayed(this, 500);
            }
        };
        // The play bar stays hidden until a song is prepared (PlayCallback slides it up).
        binding.bottom.post(() -> ((HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) binding.bottom.getLayoutParams()).getBehavior()).slideDown(binding.bottom, false));
    }

    private void chooseSource(View view) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.music_kg_source)
                .setSingleChoiceItems(sources, sourceIndex, (dialog, which) -> {
                    sourceIndex = which;
                    showSource();
                    dialog.dismiss();
                })
                .show();
    }

    private void showSource() {
        binding.source.setText(getString(R.string.music_kg_source) + " " + sources[sourceIndex]);
    }

    private void search(View view) {
        Utils.LoadingDialog(context);
        GetBuilder request = new GetBuilder();
        request.url(getString(R.string.music_kg_search_url) + sources[sourceIndex] + Uri.encode(String.valueOf(binding.textInputEditText1.getText())));
        request.build().execute(new MusicKgListCallback(this));
    }

    /** The playing song's sheet: its name and singer, and a slider that seeks. */
    public void showSongDialog(HashMap item) {
        DialogMusicKgBinding sheetBinding = DialogMusicKgBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        sheet.setContentView(sheetBinding.getRoot());
        sheetBinding.title.setText(binding.nameOne.getText());
        sheetBinding.subTitle.setText(binding.nameTwo.getText());
        sheetBinding.slider.setValueTo(Math.max(1, mediaPlayer.getDuration()));
        sheetBinding.slider.setValue(Math.min(Math.max(0, mediaPlayer.getCurrentPosition()), sheetBinding.slider.getValueTo()));
        sheetBinding.slider.setLabelFormatter(new MediaSourceFactory(0));
        sheetBinding.slider.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                mediaPlayer.seekTo((int) value);
            }
        });
        sheet.setOnDismissListener(this::onSongDialogDismissed);
        moreDialog = sheetBinding;
        moreSheet = sheet;
        sheet.show();
    }

    private void onSongDialogDismissed(DialogInterface dialog) {
        moreDialog = null;
        moreSheet = null;
    }

    /** Slider label: a position in milliseconds as minutes and seconds. */
    public static String formatValue(float value) {
        int seconds = (int) value / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The toolbar's navigation button: leaves the screen. */
    public static void onToolbarButtonClick(MusicKgActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
