package ru.talrolor;

import android.graphics.drawable.Drawable;

import o1.j_2;

import v1.o_2;

/**
 * Every override only narrows the return type so chained calls keep this class; behaviour is the
 * superclass's.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.f_2 {

    @Override
    public GlideRequestOptions T() {
        // Each cast throws ClassCastException if the superclass returns an object of another
        // class.
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions X(int i) {
        return (GlideRequestOptions) super.X(i);
    }

    @Override
    public GlideRequestOptions W(int i, int i2) {
        return (GlideRequestOptions) super.W(i, i2);
    }

    @Override
    public GlideRequestOptions Y(Drawable drawable) {
        return (GlideRequestOptions) super.Y(drawable);
    }

    @Override
    public GlideRequestOptions Z(com.bumptech.glide.h_2 priority) {
        return (GlideRequestOptions) super.Z(priority);
    }

    @Override
    public GlideRequestOptions d0(m1.h_2 option, Object obj) {
        return (GlideRequestOptions) super.d0(option, obj);
    }

    @Override
    public GlideRequestOptions e0(m1.f_2 key) {
        return (GlideRequestOptions) super.e0(key);
    }

    @Override
    public GlideRequestOptions f0(float f) {
        return (GlideRequestOptions) super.f0(f);
    }

    @Override
    public GlideRequestOptions g0(boolean z) {
        return (GlideRequestOptions) super.g0(z);
    }

    @Override
    public GlideRequestOptions j0(m1.m_2 transformation) {
        return (GlideRequestOptions) super.j0(transformation);
    }

    @Override
    public GlideRequestOptions n0(boolean z) {
        return (GlideRequestOptions) super.n0(z);
    }

    @Override
    public GlideRequestOptions Q(boolean z) {
        return (GlideRequestOptions) super.Q(z);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.request.a_2 options) {
        // Merges other options into this one; GlideRequestManager uses it to turn options of
        // another type into this class.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions f(Class cls) {
        return (GlideRequestOptions) super.f(cls);
    }

    @Override
    public GlideRequestOptions g(j_2 cacheStrategy) {
        return (GlideRequestOptions) super.g(cacheStrategy);
    }

    @Override
    public GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    public GlideRequestOptions i(o_2 strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast holds only while the superclass clone keeps the runtime class of this object.
        return (GlideRequestOptions) super.clone();
    }
}
