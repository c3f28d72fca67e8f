/*
 * Static helper meant for a focus-change listener; each call starts a fresh 150 ms scale
 * animation, which replaces any one still running on the view.
 */
package app.desktop.tools;

import android.content.Context;
import android.view.View;

/**
 * The one focus effect of the launcher: a focused view grows a little and comes to the front,
 * and shrinks back when it loses focus.
 */
public class FocusHelper {
    private static final float FOCUS_SCALE = 1.1f;
    private static final long DURATION = 150;

    public static void applyFocusEffect(Context context, View view, boolean hasFocus) {
        float scale = hasFocus ? FOCUS_SCALE : 1f;
        // translationZ 1 draws the view above siblings at elevation 0 while it is enlarged.
        view.setTranslationZ(hasFocus ? 1f : 0f);
        view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
    }
}
