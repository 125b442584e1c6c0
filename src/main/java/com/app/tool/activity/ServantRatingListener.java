package com.app.tool.activity;

import android.os.Bundle;

import com.app.xxrjk.tool.view.CompassServantView;

import java.util.Collections;

import labelformat.ItemClickFormatCallback;

import playback.BoolRating;
import playback.FloatRating;
import playback.LevelRating;
import playback.MediaScanIntentTask;
import playback.RatingCreators;
import playback.ServantRating;

import mediautil.RatingChecks;
import primitives.IntArrays;
import mediasource.RefreshSpec;
import trackselection.RatingItems;

/**
 * Type 2 makes createFromBundle build a rating, and any other type builds RatingItems. formatFloat
 * and startTension ignore type.
 */
public final class ServantRatingListener implements CompassServantView.ServantListener, ItemClickFormatCallback, MediaScanIntentTask.Creator {

    public final int type;

    public ServantRatingListener(int type) {
        this.type = type;
    }

    @Override // playback.MediaScanIntentTask.Creator
    public final MediaScanIntentTask createFromBundle(Bundle bundle) {
        ServantRating servantRating;
        switch (this.type) {
            case 2:
                // A missing type key reads as -1 and ends in the IllegalArgumentException below.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 0) {
                    RatingChecks.checkType(bundle.getInt(BoolRating.keyFor(0), -1) == 0);
                    // The flag under keyFor(1) decides between the no-argument constructor and one
                    // given the stored boolean.
                    servantRating = bundle.getBoolean(BoolRating.keyFor(1), false) ? new BoolRating(bundle.getBoolean(BoolRating.keyFor(2), false)) : new BoolRating();
                } else if (ratingType == 1) {
                    RatingChecks.checkType(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                    float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                    // -1.0f marks an absent value and selects the no-argument constructor.
                    servantRating = value == -1.0f ? new FloatRating() : new FloatRating(value);
                } else if (ratingType == 2) {
                    RatingChecks.checkType(bundle.getInt(LevelRating.keyFor(0), -1) == 2);
                    // maxLevel defaults to 5 when its key is missing.
                    int maxLevel = bundle.getInt(LevelRating.keyFor(1), 5);
                    float level = bundle.getFloat(LevelRating.keyFor(2), -1.0f);
                    servantRating = level == -1.0f ? new LevelRating(maxLevel) : new LevelRating(level, maxLevel);
                } else if (ratingType == 3) {
                    // Type 3 hands the whole bundle to another creator.
                    servantRating = (ServantRating) RatingCreators.CREATOR.createFromBundle(bundle);
                } else {
                    throw new IllegalArgumentException(android.support.v4.media.ufeddu628u640u642_2.ﻝبـق("Unknown RatingType: ", ratingType));
                }
                return servantRating;
            default:
                Bundle specBundle = bundle.getBundle(Integer.toString(0, 36));
                // Throws NullPointerException here if there is no nested bundle under key "0".
                specBundle.getClass();
                RefreshSpec refreshSpec = (RefreshSpec) RefreshSpec.CREATOR.createFromBundle(specBundle);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                // A missing int array throws NullPointerException on length. An empty array
                // becomes an empty list, and otherwise the view spans indices 0 to length.
                return new RatingItems(refreshSpec, intArray.length == 0 ? Collections.emptyList() : new IntArrays.IntArrayView(0, intArray.length, intArray));
        }
    }

    @Override // labelformat.ItemClickFormatCallback
    public final String formatFloat(float value) {
        return LedActivity.formatSliderValue(value);
    }

    @Override // com.app.xxrjk.tool.view.CompassServantView.ServantListener
    public final void startTension() {
        DecibelActivity.invokeInitViewAction();
    }
}
