/*
 * Adds nothing to MyProgressCircle: both constructors pass straight through, so every drawing and
 * progress rule comes from the parent.
 */
package com.briviria.appsj.view;

import android.content.Context;
import android.util.AttributeSet;

/** Circular progress bar of the app list cells; draws as MyProgressCircle. */
public class CircleProgressBar extends MyProgressCircle {
    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
