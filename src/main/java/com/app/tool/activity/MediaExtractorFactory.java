package com.app.tool.activity;

import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.Map;

import labelformat.ItemClickFormatCallback;

import mediautil.ListenerRegistry.Consumer;

import playback.MediaScanIntentTask;
import playback.VideoPlayer;

import video.TaskParams;
import extractorimpl.SimpleExtractor;
import extractor.Extractor;
import extractor.ExtractorHolder;
import extractor.ExtractorsFactory;
import extractor.ExtractorHolder.ConstructorLoader.Invoker;

public final class MediaExtractorFactory implements ItemClickFormatCallback, Consumer, MediaScanIntentTask.Creator, ExtractorsFactory, Invoker {
    /**
     * type is accepted but not stored, so every instance behaves the same.
     */
    public MediaExtractorFactory(int type) {
    }

    @Override // playback.MediaScanIntentTask.Creator
    public final MediaScanIntentTask createFromBundle(Bundle bundle) {
        // Integer.toString(n, 36) gives the keys "0" to "3" for n from 0 to 3. Missing int keys
        // read as 0, and a missing key "3" reads as 1.0f.
        return new TaskParams(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0), bundle.getFloat(Integer.toString(3, 36), 1.0f));
    }

    /**
     * Returns a fresh array holding one new SimpleExtractor on each call.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[]{new SimpleExtractor()};
    }

    @Override // extractor.ExtractorHolder.ConstructorLoader.Invoker
    public final Constructor<? extends Extractor> loadExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Reads the holder's static field; the value itself is not used.
        int[] flags = ExtractorHolder.flags;
        // Loads the extractor by name at run time. A missing class throws ClassNotFoundException,
        // a class that is not an Extractor throws ClassCastException, and a public no-argument
        // constructor is required.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    /**
     * listener must be a VideoPlayer.VideoListener, or the cast throws.
     */
    @Override // mediautil.ListenerRegistry.Consumer
    public final void invoke(Object listener) {
        ((VideoPlayer.VideoListener) listener).onRenderedFirstFrame();
    }

    /**
     * uri and map are ignored, so every source gets the same extractor list.
     */
    @Override // extractor.ExtractorsFactory
    public final Extractor[] getExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override // labelformat.ItemClickFormatCallback
    public final String formatFloat(float value) {
        return LedActivity.formatSliderLabel(value);
    }
}
