/*
 * Implements four unrelated library callbacks in one class: rebuilding a VideoSize from a Bundle,
 * loading an extractor class by reflection, notifying a player listener of the first rendered
 * frame, and formatting a slider label through an LED screen method. The constructor takes a code
 * but stores nothing, so every instance behaves the same.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.Map;

import com.google.android.material.slider.LabelFormatter;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.extractor.Extractor;

public final class MediaExtractorFactory implements LabelFormatter, ListenerSet.Event, Bundleable.Creator<VideoSize> {
    public MediaExtractorFactory(int type) {
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final VideoSize fromBundle(Bundle bundle) {
        // The keys are the base-36 strings of 0 to 3, that is "0" to "3", read as width, height,
        // rotation degrees and pixel ratio. Missing keys give 0 and 1.0, so an empty bundle yields
        // a 0×0 size with square pixels.
        return new VideoSize(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0), bundle.getFloat(Integer.toString(3, 36), 1.0f));
    }

    public final Constructor<? extends Extractor> loadExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Throws ClassNotFoundException when the class is absent, NoSuchMethodException without a
        // public no-argument constructor, and ClassCastException if it is not an Extractor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    /**
     * listener must be a Player.Listener, or the cast throws.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override // com.google.android.material.slider.LabelFormatter
    public final String getFormattedValue(float value) {
        return LedActivity.formatSliderLabel(value);
    }
}
