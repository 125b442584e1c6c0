package com.app.tool.activity;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import ads.AdPlaybackState;

import container.StreamExtractor;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import player.PlayerTimeoutException;

import playback.MediaItem;
import playback.MediaMetadata;
import playback.MediaScanIntentTask;
import playback.PlaybackDefaults;
import playback.Player;
import playback.PlayerException;

import slider.ItemClickFormatCallback;

import util.ListenerSet;

public final class TypedCallback implements ItemClickFormatCallback, ListenerSet.Consumer, MediaScanIntentTask.Creator, ExtractorsFactory {
    public final int type;

    public TypedCallback(int i) {
        this.type = i;
    }

    @Override
    public final Extractor[] createExtractorsFor(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final String formatValue(float value) {
        return PictureColorMakeActivity.formatLabel(value);
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        int i = PlaybackDefaults.defaultCode;
        PlayerTimeoutException timeoutException = new PlayerTimeoutException(1);
        listener.onPlayerError(new PlayerException(2, timeoutException, 1003));
    }

    @Override
    public final MediaScanIntentTask fromBundle(Bundle bundle) {
        switch (this.type) {
            case 2:
                TypedCallback typedCallback = MediaItem.CREATOR;
                String string = bundle.getString(Integer.toString(0, 36), "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(Integer.toString(1, 36));
                MediaItem.LiveConfiguration liveConfiguration = bundle2 == null ? MediaItem.LiveConfiguration.UNSET : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(Integer.toString(2, 36));
                MediaMetadata mediaMetadata = bundle3 == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(Integer.toString(3, 36));
                MediaItem.ClippingProperties singleUri = bundle4 == null ? MediaItem.ClippingProperties.UNSET : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle4);
                Bundle bundle5 = bundle.getBundle(Integer.toString(4, 36));
                return new MediaItem(string, singleUri, null, liveConfiguration, mediaMetadata, bundle5 == null ? MediaItem.RequestMetadata.EMPTY : (MediaItem.RequestMetadata) MediaItem.RequestMetadata.CREATOR.fromBundle(bundle5));
            default:
                long time = bundle.getLong(AdPlaybackState.AdGroup.keyForField(0));
                int count = bundle.getInt(AdPlaybackState.AdGroup.keyForField(1), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.keyForField(2));
                int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.keyForField(3));
                long[] durations = bundle.getLongArray(AdPlaybackState.AdGroup.keyForField(4));
                long resumeOffset = bundle.getLong(AdPlaybackState.AdGroup.keyForField(5));
                boolean inserted = bundle.getBoolean(AdPlaybackState.AdGroup.keyForField(6));
                AdPlaybackState.AdGroup adGroup = new AdPlaybackState.AdGroup(time, count, states == null ? new int[0] : states, parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]), durations == null ? new long[0] : durations, resumeOffset, inserted);
                return adGroup;
        }
    }

    public final Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }
}
