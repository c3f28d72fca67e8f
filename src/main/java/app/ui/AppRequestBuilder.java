/*
 * Narrows the return type of Glide's fluent request calls, so a chain started from
 * AppRequestManager stays typed as AppRequestBuilder until it ends. Every override passes its
 * arguments unchanged to the same method of RequestBuilder and casts the result back to this
 * class. No state is kept here. AppRequestManager.l creates these builders, and AppRequestOptions
 * does the same narrowing for standalone option objects.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{
    /**
     * Hands all four arguments to RequestBuilder. AppRequestManager.l passes its fields b and c
     * together with itself, so each builder belongs to the manager that created it.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This cast, like every cast in the class, succeeds only while the superclass returns this
     * builder or a copy of the same runtime class. If a plain RequestBuilder came back, this line
     * would throw ClassCastException.
     */
    @Override
    public AppRequestBuilder<TranscodeType> t0(b2.d_2<TranscodeType> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.t0(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(b2.a_2<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * The cast holds only if super.clone() yields an object of this runtime class, as a copy made
     * by Object.clone does.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(m1.c_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> i(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.k(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> H0(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.H0(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> I0(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.I0(resourceId);
    }

    /**
     * Takes any Object as model, while K0, I0 and H0 take a String, an Integer and a Drawable; all
     * four only forward and narrow.
     */
    @Override
    public AppRequestBuilder<TranscodeType> J0(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.J0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> K0(String url) {
        return (AppRequestBuilder<TranscodeType>) super.K0(url);
    }

    @Override
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public AppRequestBuilder<TranscodeType> V() {
        return (AppRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public AppRequestBuilder<TranscodeType> W() {
        return (AppRequestBuilder<TranscodeType>) super.W();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Y() {
        return (AppRequestBuilder<TranscodeType>) super.Y();
    }

    /**
     * width and height pass through untouched; this class makes no range check on them.
     */
    @Override
    public AppRequestBuilder<TranscodeType> b0(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.b0(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.c0(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.d0(priority);
    }

    /**
     * Generic in Y, so the compiler matches the value's type against the k1.c_2<Y> key given with
     * it; the override only changes the return type.
     */
    @Override
    public <Y> AppRequestBuilder<TranscodeType> j0(k1.c_2<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.j0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k0(k1.b_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.k0(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.l0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m0(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.m0(isCacheable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> n0(Resources.Theme theme) {
        return (AppRequestBuilder<TranscodeType>) super.n0(theme);
    }

    @Override
    public AppRequestBuilder<TranscodeType> q0(k1.g_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.q0(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> s0(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.s0(skip);
    }
}
