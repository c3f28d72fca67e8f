// Stand-in for the blur renderer library (net.center.blurview), which can't be had: it lays a
// plain translucent dark tint over what is behind it instead of a real blur.
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeBlurView extends FrameLayout {
    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0x99202020);
    }
}
