/*
 * Makes Glide hand out AppRequestBuilder and AppRequestOptions instead of the base types. l builds
 * the subclass directly. The casts in m, n, t, u and v hold only when the superclass gets its
 * builders through l.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class AppRequestManager extends RequestManager
{
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are already AppRequestOptions pass through as they are. Any other b2.e_2 is
     * first merged by a() into a new, empty AppRequestOptions, so the superclass always receives
     * the subclass type.
     */
    @Override
    public void A(b2.e_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions)
            super.A(requestOptions);
        else
            super.A(new AppRequestOptions().a(requestOptions));
    }

    /**
     * Builds the subclass with this manager's fields b and c rather than calling the superclass
     * version.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> l(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(b, this, resourceClass, c);
    }

    @Override
    public AppRequestBuilder<Bitmap> m() {
        return (AppRequestBuilder<Bitmap>) super.m();
    }

    @Override
    public AppRequestBuilder<Drawable> n() {
        return (AppRequestBuilder<Drawable>) super.n();
    }

    @Override
    public AppRequestBuilder<Drawable> t(Drawable drawable) {
        return (AppRequestBuilder<Drawable>) super.t(drawable);
    }

    @Override
    public AppRequestBuilder<Drawable> u(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.u(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> v(String string) {
        return (AppRequestBuilder<Drawable>) super.v(string);
    }
}
