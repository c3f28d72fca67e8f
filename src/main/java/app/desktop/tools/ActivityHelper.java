/*
 * Process-wide singleton that keeps the activity passed to attach behind a weak reference, so the
 * held screen can still be garbage-collected; each attach replaces the previous one.
 */
package app.desktop.tools;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the screen created last.
 */
public class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();
    private WeakReference<Activity> current;

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
