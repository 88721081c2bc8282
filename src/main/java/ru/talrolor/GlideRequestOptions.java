/*
 * Glide request options subclass that narrows the return type of the overridden chaining methods
 * to GlideRequestOptions, so chains keep this type. Each override delegates to the superclass and
 * casts the result, adding no behaviour of its own. GlideRequestManager wraps options of any other
 * type into this one before storing them.
 */
package ru.talrolor;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions lock() {
        // After lock, mutating this instance throws IllegalStateException; to make changes, clone
        // the options first and change the copy.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        // The optional forms skip resource types the transformation cannot handle rather than
        // failing the load; centerCrop below is the non-optional form.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public GlideRequestOptions override(int i, int i2) {
        // Takes the width first, then the height, both in pixels.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(com.bumptech.glide.load.Option option, Object obj) {
        // Stores one typed option value on these options, keyed by the given Option.
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        // The signature becomes part of the cache key, so changing it makes the same model count
        // as a new cache entry.
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean z) {
        // true keeps this request out of the memory cache; disk caching is controlled separately
        // through diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options) {
        // Copies the settings of the given options onto these ones; GlideRequestManager uses this
        // to wrap options of another type.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions clone() {
        // Returns an unlocked copy that can be changed without affecting this instance.
        return (GlideRequestOptions) super.clone();
    }
}
