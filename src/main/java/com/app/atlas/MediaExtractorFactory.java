package com.app.atlas;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.xxrjk.base.BaseAdapter;
import com.app.tool.activity.PictureColorMakeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import container.BasicExtractor;
import extractor.Extractor;
import extractor.ExtractorProvider;
import formatting.ValueFormatter;
import playback.BundleStorable;
import playback.Sample;
import playerutil.Checks;
import playlist.Playlist;
import session.SessionManager;

/**
 * type is read only by fromBundle: 2 restores a Sample, any other value a Playlist.
 */
public final class MediaExtractorFactory implements BaseAdapter.OnItemClickListener, ValueFormatter, BundleStorable.Creator, SessionManager.SessionReference, ExtractorProvider {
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
        // uri and map are ignored; each call returns a new one-element array.
        return defaultExtractors();
    }

    public final Extractor[] defaultExtractors() {
        return new Extractor[]{new BasicExtractor()};
    }

    @Override
    public final String formatValue(float f) {
        return PictureColorMakeActivity.formatFloat(f);
    }

    @Override
    public final BundleStorable fromBundle(Bundle bundle) {
        switch (type) {
            case 2:
                // Keys are field numbers in base 36, so 0 becomes "0" and 10 would become "a". A
                // missing key reads as -1 and fails this check, which requires exactly 3.
                Checks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                // The flag under "1" chooses between the constructor taking the boolean under "2"
                // and the no-argument one.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new Sample(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new Sample();
            default:
                Playlist playlist = Playlist.EMPTY;
                ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                Playlist.Item[] playbackArr;
                // A missing list gives an empty array rather than null.
                if (parcelableArrayList == null) {
                    playbackArr = new Playlist.Item[0];
                } else {
                    playbackArr = new Playlist.Item[parcelableArrayList.size()];
                    for (int i2 = 0; i2 < parcelableArrayList.size(); i2++) {
                        playbackArr[i2] = (Playlist.Item) Playlist.Item.CREATOR.fromBundle(parcelableArrayList.get(i2));
                    }
                }
                long j = bundle.getLong(Integer.toString(2, 36), 0L);
                // The default, -9223372036854775807, is Long.MIN_VALUE + 1.
                long j2 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                // A missing key "4" reads as 0.
                int i3 = bundle.getInt(Integer.toString(4, 36));
                return new Playlist(playbackArr, j, j2, i3);
        }
    }
}
