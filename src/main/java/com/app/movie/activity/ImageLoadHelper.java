package com.app.movie.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** Gives a Glide image request its fade-in. */
public class ImageLoadHelper {

    /** The request, fading the image in over {@code duration} ms (a cross-fade when {@code crossFade}). */
    public static RequestBuilder<Drawable> loadImage(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return request.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade).build()));
    }

    /** The same fade-in as {@link #loadImage}. */
    public static RequestBuilder<Drawable> display(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }

    /** The same fade-in as {@link #loadImage}. */
    public static RequestBuilder<Drawable> load(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }

    /** The same fade-in as {@link #loadImage}. */
    public static RequestBuilder<Drawable> withDelay(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }
}
