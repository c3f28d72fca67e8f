/*
 * Does for standalone option objects what AppRequestBuilder does for builders: each override calls
 * the same method of b2.e_2 and casts the returned object to AppRequestOptions, so chained option
 * calls keep the subclass type. AppRequestManager.A turns any plain b2.e_2 into one of these
 * through a() before passing it on. Options set through that path are therefore always of this
 * type.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Declared final, so no further subclass exists and every cast below targets exactly this class.
 */
public final class AppRequestOptions extends b2.e_2
{
    @Override
    public AppRequestOptions h(m1.c_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public AppRequestOptions i(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.i(strategy);
    }

    @Override
    public AppRequestOptions k(int forValue) {
        return (AppRequestOptions) super.k(forValue);
    }

    @Override
    public AppRequestOptions l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    public AppRequestOptions W() {
        return (AppRequestOptions) super.W();
    }

    @Override
    public AppRequestOptions Y() {
        return (AppRequestOptions) super.Y();
    }

    /**
     * width and height pass through unchanged; no bounds check is added here.
     */
    @Override
    public AppRequestOptions b0(int width, int height) {
        return (AppRequestOptions) super.b0(width, height);
    }

    @Override
    public AppRequestOptions c0(int value) {
        return (AppRequestOptions) super.c0(value);
    }

    @Override
    public AppRequestOptions d0(Priority priority) {
        return (AppRequestOptions) super.d0(priority);
    }

    @Override
    public <Y> AppRequestOptions j0(k1.c_2<Y> option, Y value) {
        return (AppRequestOptions) super.j0(option, value);
    }

    @Override
    public AppRequestOptions k0(k1.b_2 key) {
        return (AppRequestOptions) super.k0(key);
    }

    @Override
    public AppRequestOptions l0(float sizeMultiplier) {
        return (AppRequestOptions) super.l0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions m0(boolean isCacheable) {
        return (AppRequestOptions) super.m0(isCacheable);
    }

    @Override
    public AppRequestOptions n0(Resources.Theme theme) {
        return (AppRequestOptions) super.n0(theme);
    }

    @Override
    public AppRequestOptions q0(k1.g_2<Bitmap> transformation) {
        return (AppRequestOptions) super.q0(transformation);
    }

    @Override
    public AppRequestOptions s0(boolean skipCache) {
        return (AppRequestOptions) super.s0(skipCache);
    }

    /**
     * Merges the options held in o into this object through the superclass. AppRequestManager.A
     * uses this step on a new instance to convert options of another class.
     */
    @Override
    public AppRequestOptions a(b2.a_2<?> o) {
        return (AppRequestOptions) super.a(o);
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * As with AppRequestBuilder.clone, the cast holds only if super.clone() returns a copy with
     * this runtime class.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions e(Class<?> clazz) {
        return (AppRequestOptions) super.e(clazz);
    }
}
