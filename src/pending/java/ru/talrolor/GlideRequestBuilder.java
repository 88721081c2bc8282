package ru.talrolor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.n_2;

import o1.j_2;

import v1.o_2;

/**
 * Every override calls super and casts, so the chain keeps returning GlideRequestBuilder.
 */
public class GlideRequestBuilder extends com.bumptech.glide.l_2 {
    /**
     * This constructor is package-private, and GlideRequestManager.d is the only caller shown
     * here, passing itself as the request manager.
     */
    GlideRequestBuilder(com.bumptech.glide.c glide, com.bumptech.glide.m_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public GlideRequestBuilder I0(com.bumptech.glide.l_2 builder) {
        // Each cast assumes super returns this builder or one of the same class; a plain base
        // builder would throw ClassCastException.
        return (GlideRequestBuilder) super.I0(builder);
    }

    @Override
    public GlideRequestBuilder o0(com.bumptech.glide.request.e_2 listener) {
        return (GlideRequestBuilder) super.o0(listener);
    }

    @Override
    public GlideRequestBuilder R() {
        return (GlideRequestBuilder) super.R();
    }

    @Override
    public GlideRequestBuilder S() {
        return (GlideRequestBuilder) super.S();
    }

    @Override
    public GlideRequestBuilder T() {
        return (GlideRequestBuilder) super.T();
    }

    @Override
    public GlideRequestBuilder W(int i, int i2) {
        return (GlideRequestBuilder) super.W(i, i2);
    }

    @Override
    public GlideRequestBuilder X(int i) {
        return (GlideRequestBuilder) super.X(i);
    }

    @Override
    public GlideRequestBuilder Y(Drawable drawable) {
        return (GlideRequestBuilder) super.Y(drawable);
    }

    @Override
    public GlideRequestBuilder Z(com.bumptech.glide.h_2 priority) {
        return (GlideRequestBuilder) super.Z(priority);
    }

    @Override
    public GlideRequestBuilder d0(m1.h_2 option, Object obj) {
        return (GlideRequestBuilder) super.d0(option, obj);
    }

    @Override
    public GlideRequestBuilder e0(m1.f_2 key) {
        return (GlideRequestBuilder) super.e0(key);
    }

    @Override
    public GlideRequestBuilder f0(float f) {
        return (GlideRequestBuilder) super.f0(f);
    }

    @Override
    public GlideRequestBuilder g0(boolean z) {
        return (GlideRequestBuilder) super.g0(z);
    }

    @Override
    public GlideRequestBuilder h0(int i) {
        return (GlideRequestBuilder) super.h0(i);
    }

    @Override
    public GlideRequestBuilder j0(m1.m_2 transformation) {
        return (GlideRequestBuilder) super.j0(transformation);
    }

    @Override
    public GlideRequestBuilder n0(boolean z) {
        return (GlideRequestBuilder) super.n0(z);
    }

    @Override
    public GlideRequestBuilder clone() {
        // The clone must keep this runtime class, or the cast fails.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder f(Class cls) {
        return (GlideRequestBuilder) super.f(cls);
    }

    @Override
    public GlideRequestBuilder g(j_2 cacheStrategy) {
        return (GlideRequestBuilder) super.g(cacheStrategy);
    }

    @Override
    public GlideRequestBuilder h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public GlideRequestBuilder i(o_2 strategy) {
        return (GlideRequestBuilder) super.i(strategy);
    }

    @Override
    public GlideRequestBuilder d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public GlideRequestBuilder a(com.bumptech.glide.request.a_2 options) {
        return (GlideRequestBuilder) super.a(options);
    }

    @Override
    public GlideRequestBuilder m0(m1.m_2... transformations) {
        // The varargs array is passed to super as given, including when it is empty.
        return (GlideRequestBuilder) super.m0(transformations);
    }

    @Override
    public GlideRequestBuilder J0(n_2 transition) {
        return (GlideRequestBuilder) super.J0(transition);
    }

    @Override
    public GlideRequestBuilder D0(String str) {
        return (GlideRequestBuilder) super.D0(str);
    }

    @Override
    public GlideRequestBuilder C0(Object obj) {
        return (GlideRequestBuilder) super.C0(obj);
    }

    @Override
    public GlideRequestBuilder Q(boolean z) {
        return (GlideRequestBuilder) super.Q(z);
    }

    @Override
    public GlideRequestBuilder B0(com.bumptech.glide.request.e_2 listener) {
        return (GlideRequestBuilder) super.B0(listener);
    }
}
