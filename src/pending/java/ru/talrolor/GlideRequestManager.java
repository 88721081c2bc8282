package ru.talrolor;

import android.content.Context;

import com.bumptech.glide.manager.s_2;

/**
 * Every request method returns GlideRequestBuilder so callers keep the typed chain.
 */
public class GlideRequestManager extends com.bumptech.glide.m_2 {
    public GlideRequestManager(com.bumptech.glide.c glide, com.bumptech.glide.manager.l_2 lifecycle, s_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options of another type are wrapped into this app's own options type.
    @Override
    protected void v(com.bumptech.glide.request.f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.v(options);
        } else {
            super.v(new GlideRequestOptions().a(options));
        }
    }

    @Override
    public GlideRequestBuilder f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public GlideRequestBuilder q(String str) {
        return (GlideRequestBuilder) super.q(str);
    }

    @Override
    public GlideRequestBuilder d(Class cls) {
        // This is built here instead of via super so the builder is this subclass and the other
        // overrides' casts succeed.
        return new GlideRequestBuilder(this.a, this, cls, this.b);
    }

    @Override
    public GlideRequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }
}
