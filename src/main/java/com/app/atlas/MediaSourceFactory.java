/*
 * Groups several small callbacks in one class. Slider labels are formatted by a static helper, and
 * extractor creation always yields one MP3 extractor. Absolute corner sizes are turned into
 * clamped ones. fromBundle restores either a TrackGroup or a ColorInfo from keys written as
 * base-36 field indices.
 */
package com.app.atlas;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Map;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.slider.LabelFormatter;
import com.google.common.collect.ImmutableList;

/**
 * type is read only by fromBundle: 2 restores a TrackGroup, any other value a ColorInfo.
 */
public final class MediaSourceFactory implements LabelFormatter, ExtractorsFactory, Bundleable.Creator, ShapeAppearanceModel.CornerSizeUnaryOperator {
    public final int type;

    public MediaSourceFactory(int i) {
        this.type = i;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final Extractor[] createExtractors() {
        // Passing 0 sets none of the MP3 extractor's flags.
        return new Extractor[]{new Mp3Extractor(0)};
    }

    @Override
    public final String getFormattedValue(float f) {
        return MusicKgActivity.formatValue(f);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 2:
                ImmutableList formatList;
                // Key "0" holds the bundled formats. A missing list gives an empty format list
                // rather than null.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (parcelableArrayList == null) {
                    formatList = ImmutableList.of();
                } else {
                    formatList = BundleableUtil.fromBundleList(Format.CREATOR, parcelableArrayList);
                }
                // A missing id key yields the default given here instead of null.
                String string = bundle.getString(Integer.toString(1, 36), "");
                // toArray fills a Format array sized to the list, so two bundled formats give a
                // two-track group.
                Format[] exoPlayerMediaSourceBuildArr = (Format[]) formatList.toArray(new Format[0]);
                return new TrackGroup(string, exoPlayerMediaSourceBuildArr);
            default:
                // Each missing int key defaults to -1, and a missing byte-array key gives null.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                int i2 = bundle.getInt(Integer.toString(1, 36), -1);
                int i3 = bundle.getInt(Integer.toString(2, 36), -1);
                byte[] byteArray = bundle.getByteArray(Integer.toString(3, 36));
                // Keys 0 to 3 hold the colour space, range and transfer, then the HDR info.
                return new ColorInfo(i, i2, i3, byteArray);
        }
    }

    @Override
    public final CornerSize apply(CornerSize dailyUpdateOperator) {
        // Only absolute sizes are rewrapped: an AbsoluteCornerSize of 8 becomes a
        // ClampedCornerSize built from 8. Relative or other sizes pass through unchanged.
        if (dailyUpdateOperator instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) dailyUpdateOperator;
            dailyUpdateOperator = new ClampedCornerSize(absoluteCornerSize.getCornerSize());
        }
        return dailyUpdateOperator;
    }
}
