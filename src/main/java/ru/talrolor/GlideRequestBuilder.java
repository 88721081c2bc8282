/*
 * Glide request builder subclass that narrows the return type of the chaining methods it overrides
 * to GlideRequestBuilder, so a chain started from GlideRequestManager keeps this type through
 * every call. Each override only calls the superclass method and casts the result, adding no
 * behaviour of its own. The cast holds as long as the superclass returns this builder or a copy of
 * the same runtime class; otherwise the call throws ClassCastException.
 */
package ru.talrolor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequestBuilder extends com.bumptech.glide.RequestBuilder {
    /**
     * This constructor is package-private, and GlideRequestManager.as is the only caller shown
     * here, passing itself as the request manager.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public GlideRequestBuilder thumbnail(com.bumptech.glide.RequestBuilder builder) {
        // The thumbnail argument stays a plain RequestBuilder, so it need not be one of this app's
        // builders.
        return (GlideRequestBuilder) super.thumbnail(builder);
    }

    @Override
    public GlideRequestBuilder addListener(com.bumptech.glide.request.RequestListener listener) {
        // addListener adds to any listeners already set, while listener at the end of this class
        // replaces them; both keep this builder type.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public GlideRequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder override(int i, int i2) {
        // Takes the target width and then the height, in pixels.
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public GlideRequestBuilder placeholder(int i) {
        // This overload takes a resource id for the placeholder, while the Drawable overload below
        // takes the drawable itself.
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public GlideRequestBuilder placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public GlideRequestBuilder priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder set(com.bumptech.glide.load.Option option, Object obj) {
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    public GlideRequestBuilder signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public GlideRequestBuilder sizeMultiplier(float f) {
        // Glide rejects multipliers outside 0 to 1 with IllegalArgumentException.
        return (GlideRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequestBuilder skipMemoryCache(boolean z) {
        return (GlideRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    public GlideRequestBuilder timeout(int i) {
        // The timeout value is in milliseconds.
        return (GlideRequestBuilder) super.timeout(i);
    }

    @Override
    public GlideRequestBuilder transform(com.bumptech.glide.load.Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder useAnimationPool(boolean z) {
        return (GlideRequestBuilder) super.useAnimationPool(z);
    }

    @Override
    public GlideRequestBuilder clone() {
        // Returns a separate builder, so changes to the copy leave this one as it was; the cast
        // relies on the copy keeping this class.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public GlideRequestBuilder dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public GlideRequestBuilder downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public GlideRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder transform(com.bumptech.glide.load.Transformation... transformations) {
        // This varargs overload applies all the given transformations together, unlike the
        // single-transformation overload above.
        return (GlideRequestBuilder) super.transform(transformations);
    }

    @Override
    public GlideRequestBuilder transition(TransitionOptions transition) {
        return (GlideRequestBuilder) super.transition(transition);
    }

    @Override
    public GlideRequestBuilder load(String str) {
        // Both load overloads only record the model; nothing is loaded until the builder is passed
        // to into or submit.
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public GlideRequestBuilder load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public GlideRequestBuilder onlyRetrieveFromCache(boolean z) {
        // When true, the request is served from caches only and fails rather than fetching from
        // the source.
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    @Override
    public GlideRequestBuilder listener(com.bumptech.glide.request.RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }
}
