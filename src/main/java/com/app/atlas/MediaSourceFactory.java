package com.app.atlas;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Map;

import collect.ArrayFixedList;
import collect.FixedList;
import collect.ListFactory;
import container.FlaggedExtractor;
import corners.AbsoluteCornerSize;
import corners.ClampedCornerSize;
import corners.CornerSize;
import extractor.Extractor;
import extractor.ExtractorProvider;
import formatting.ValueFormatter;
import playback.BundleStorable;
import playback.TrackFormat;
import playerutil.BundleLists;
import source.FormatGroup;
import video.ColorSpec;

/**
 * type is read only by fromBundle: 2 restores a FormatGroup, any other value a ColorSpec.
 */
public final class MediaSourceFactory implements ValueFormatter, ExtractorProvider, BundleStorable.Creator, ShapeAppearanceModel.CornerSizeUnaryOperator {
    public final int type;

    public MediaSourceFactory(int i) {
        this.type = i;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return defaultExtractors();
    }

    public final Extractor[] defaultExtractors() {
        return new Extractor[]{new FlaggedExtractor(0)};
    }

    @Override
    public final String formatValue(float f) {
        return MusicKgActivity.formatValue(f);
    }

    @Override
    public final BundleStorable fromBundle(Bundle bundle) {
        switch (type) {
            case 2:
                FixedList formatList;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing list becomes an empty list, so the group is built with zero formats.
                if (parcelableArrayList == null) {
                    ListFactory.Builder builder = ListFactory.DEFAULT;
                    formatList = ArrayFixedList.EMPTY;
                } else {
                    formatList = BundleLists.fromBundleList(TrackFormat.CREATOR, parcelableArrayList);
                }
                // A missing key "1" yields "" rather than null.
                String string = bundle.getString(Integer.toString(1, 36), "");
                TrackFormat[] exoPlayerMediaSourceBuildArr = (TrackFormat[]) formatList.toArray(new TrackFormat[0]);
                return new FormatGroup(string, exoPlayerMediaSourceBuildArr);
            default:
                // Missing ints default to -1, and a missing key "3" leaves byteArray null.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                int i2 = bundle.getInt(Integer.toString(1, 36), -1);
                int i3 = bundle.getInt(Integer.toString(2, 36), -1);
                byte[] byteArray = bundle.getByteArray(Integer.toString(3, 36));
                // Argument order differs from key order: the byte array comes second, and the ints
                // under "1" and "2" come after it.
                return new ColorSpec(i, byteArray, i2, i3);
        }
    }

    @Override
    public final CornerSize apply(CornerSize dailyUpdateOperator) {
        int mediaSourceCallCount = MaskableFrameLayout.ﺵبهﺩ;
        if (dailyUpdateOperator instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) dailyUpdateOperator;
            dailyUpdateOperator = new ClampedCornerSize(absoluteCornerSize.size);
        }
        return dailyUpdateOperator;
    }
}
