/*
 * Wraps the app's default SharedPreferences, fetched from the application context on each call.
 * Writes use apply, so they update memory at once and reach disk asynchronously. A null key makes
 * a write do nothing and makes a string read return null.
 */
package app.desktop.tools;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.briviria.appsj.base.BaseApplication;

public class PrefsUtils {

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getContext());
    }
    public static void putString(String key, String value) {
        if (key != null) {
            getPrefs().edit().putString(key, value).apply();
        }
    }
    public static void putBoolean(String key, boolean value) {
        if (key != null) {
            getPrefs().edit().putBoolean(key, value).apply();
        }
    }
    public static String getString(String key, String defValue) {
        if (key == null) {
            return null;
        }
        return getPrefs().getString(key, defValue);
    }
    /**
     * Unlike the string getters, this has no null-key guard.
     */
    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }
    public static void putInt(String key, int value) {
        if (key != null) {
            getPrefs().edit().putInt(key, value).apply();
        }
    }
    public static int getInt(String key) {
        return getPrefs().getInt(key, 0);
    }
    public static String getString(String key) {
        if (key == null) {
            return null;
        }
        return getPrefs().getString(key, null);
    }
    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }
    /**
     * Removes the key only when its stored string is non-empty, so a key holding "" is left in
     * place.
     */
    public static void removeIfHasValue(String key) {
        if (key == null) return;
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            getPrefs().edit().remove(key).apply();
        }
    }
    /**
     * Ignores an empty key as well as a null one.
     */
    public static void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            getPrefs().edit().remove(key).apply();
        }
    }
}
