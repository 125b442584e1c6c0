package com.app.tool.activity;

import android.os.Bundle;

import com.app.xxrjk.tool.view.CompassServantView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.material.slider.LabelFormatter;

/**
 * Type 2 makes createFromBundle build a rating, and any other type builds RatingItems. formatFloat
 * and startTension ignore type.
 */
public final class ServantRatingListener implements CompassServantView.ServantListener, LabelFormatter, Bundleable.Creator {

    public final int type;

    public ServantRatingListener(int type) {
        this.type = type;
    }

    @Override // playback.MediaScanIntentTask.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 2:
                return Rating.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
        }
    }

    @Override // labelformat.ItemClickFormatCallback
    public final String getFormattedValue(float value) {
        return LedActivity.formatSliderValue(value);
    }

    @Override // com.app.xxrjk.tool.view.CompassServantView.ServantListener
    public final void startTension() {
        DecibelActivity.invokeInitViewAction();
    }
}
