/*
 * Bundles several unrelated single-method callbacks in one class. Item clicks go to a static
 * activity handler, and slider labels are formatted by a static helper. Extractor creation always
 * yields a single WAV extractor, and DRM session release does nothing. fromBundle restores one of
 * two bundleable types, depending on type.
 */
package com.app.atlas;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.app.tool.activity.PictureColorMakeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.material.slider.LabelFormatter;

/**
 * type is read only by fromBundle: 2 restores a ThumbRating, any other value an AdPlaybackState.
 */
public final class MediaExtractorFactory implements BaseAdapter.OnItemClickListener, LabelFormatter, Bundleable.Creator, DrmSessionManager.DrmSessionReference, ExtractorsFactory {
    public final int type;

    public MediaExtractorFactory(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view, Object obj, int i) {
        AtlasActivity.onItemClick(view, (HashMap) obj, i);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and response headers are ignored, so every source gets the same single WAV
        // extractor.
        return createExtractors();
    }

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new WavExtractor()};
    }

    @Override
    public final String getFormattedValue(float f) {
        return PictureColorMakeActivity.formatFloat(f);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 2:
                // Keys are field indices written in base 36, so 0, 1 and 2 become "0", "1" and
                // "2". Key "0" must hold 3, or checkArgument throws IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                // When key "1" is absent or false, an unrated ThumbRating is returned. Otherwise
                // key "2" gives the thumb value, defaulting to false.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new ThumbRating();
            default:
                // The ads state's constructor is private: its own creator reads the same keys.
                return AdPlaybackState.CREATOR.fromBundle(bundle);
        }
    }
}
