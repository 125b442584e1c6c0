/*
 * Attaches a DrawableCrossFadeFactory transition to a Glide request. Each of the other six methods
 * only forwards its arguments unchanged to loadImage, so callers get the same behaviour whichever
 * name they use.
 */
package com.app.movie.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Gives a Glide image request its fade-in. The adapters call it under seven names; each one hands
 * back the same request, fading the image in over {@code duration} ms (a cross-fade when
 * {@code crossFade}).
 */
public class ImageLoadHelper {

    public static RequestBuilder<Drawable> loadImage(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        // Example: MovieAdapter passes 300 and true, so each cover fades in over 300 ms with
        // cross-fade on. The returned builder still needs into() before anything loads.
        return request.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade).build()));
    }

    public static RequestBuilder<Drawable> load(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }

    public static RequestBuilder<Drawable> loadDelayed(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }

    public static RequestBuilder<Drawable> crossFade(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }

    public static RequestBuilder<Drawable> display(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }

    public static RequestBuilder<Drawable> withDelay(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }

    public static RequestBuilder<Drawable> configure(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return loadImage(duration, crossFade, request);
    }
}
