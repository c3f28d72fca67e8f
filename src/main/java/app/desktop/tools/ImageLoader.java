/*
 * Thin static wrappers over Glide: each call binds the request to the given context's lifecycle
 * and loads a URL or drawable into the view, optionally with rounded corners.
 */
package app.desktop.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide loads into an ImageView.
 */
public class ImageLoader {
    /**
     * RoundedCorners takes this radius in pixels, so the visible rounding varies with screen
     * density.
     */
    private static final int CORNER_RADIUS = 20;

    public static void loadUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadDrawable(Context context, ImageView imageView, Drawable drawable) {
        Glide.with(context).load(drawable).into(imageView);
    }

    public static void loadRoundedUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).transform(new RoundedCorners(CORNER_RADIUS)).into(imageView);
    }
}
