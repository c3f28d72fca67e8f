/*
 * Debug-level logging under one fixed tag; a null message is logged as "null".
 */
package app.desktop.tools;

import android.util.Log;

public class Logger {
    private static final String TAG = "appsj";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
