/*
 * Reports whether the running app is an instant app and caches the answer in two shared static
 * fields, keyed by the application context it was computed for. A call with a different
 * application context recomputes it: on API 26 and later the package manager answers, and before
 * that the class loader is probed for an instant-apps runtime class.
 */
package app.instant;

import android.content.Context;

import android.os.Build;

/**
 * Thread Safe Utility class to check if an app is instant app.
 */
public class InstantAppChecker {
    public static Context appContext;
    public static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context ctxApp = context.getApplicationContext();
        // Compared by reference, so only the same application context object reuses the cached
        // answer.
        if (appContext != null && cachedInstantApp != null && appContext == ctxApp) {
            return cachedInstantApp;
        } else {
            cachedInstantApp = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cachedInstantApp = ctxApp.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        appContext = ctxApp;
        return cachedInstantApp;
    }
}
