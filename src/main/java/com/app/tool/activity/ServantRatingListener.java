/*
 * Lets one class serve as a compass view listener, a slider label formatter and an ExoPlayer
 * bundle creator, each delegating to a static method or a library CREATOR. Because fromBundle
 * returns whatever the creator chosen by the code builds, the caller must pass a bundle written by
 * the matching class.
 */
package com.app.tool.activity;

import android.os.Bundle;

import com.app.xxrjk.tool.view.CompassServantView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.material.slider.LabelFormatter;

/**
 * Type 2 makes fromBundle build a Rating, and any other type a TrackSelectionOverride.
 * getFormattedValue and startTension ignore type.
 */
public final class ServantRatingListener implements CompassServantView.ServantListener, LabelFormatter, Bundleable.Creator {

    public final int type;

    public ServantRatingListener(int type) {
        this.type = type;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 2:
                return Rating.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
        }
    }

    @Override // com.google.android.material.slider.LabelFormatter
    public final String getFormattedValue(float value) {
        // Calls formatSliderValue, a different LED method from the formatSliderLabel used by
        // MediaExtractorFactory.
        return LedActivity.formatSliderValue(value);
    }

    @Override // com.app.xxrjk.tool.view.CompassServantView.ServantListener
    public final void startTension() {
        // No screen reference is held, so the decibel screen's action runs through a static
        // method.
        DecibelActivity.invokeInitViewAction();
    }
}
