/*
 * Glide request manager subclass whose builders are GlideRequestBuilder instances and whose
 * options, once set through setRequestOptions, are GlideRequestOptions. as() builds the app's
 * builder directly. The casts in asBitmap, asDrawable and load rely on the superclass creating its
 * builders through as().
 */
package ru.talrolor;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequestManager extends com.bumptech.glide.RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options of another type are wrapped into this app's own options type.
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // apply copies the given options onto a fresh GlideRequestOptions, keeping their
            // settings while changing the type.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public GlideRequestBuilder as(Class cls) {
        // Passes this manager and its context, so each builder created here belongs to this
        // manager.
        return new GlideRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }
}
