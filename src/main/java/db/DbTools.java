/*
 * Reads and writes the pinned list through one preference key. Each change reads the whole string,
 * edits the list and writes it back joined with commas.
 */
package db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pinned apps of the home grid, newest first, kept as a comma-separated list of package
 * names in the default SharedPreferences (the file PrefsUtils uses).
 */
public class DbTools {
    private static final String KEY_TOP_APPS = "top_apps";
    private final SharedPreferences prefs;

    public DbTools(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public List<String> getTopPackages() {
        String value = prefs.getString(KEY_TOP_APPS, "");
        // A missing or empty value gives an empty list; "b,a" gives [b, a]. Copying into an
        // ArrayList lets addApp insert and removeApp delete, which the fixed-size Arrays.asList
        // view would refuse.
        return TextUtils.isEmpty(value) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }

    /** Pins the package in front of the others. */
    public void addApp(String packageName) {
        List<String> packages = getTopPackages();
        // Nothing checks for duplicates, so pinning a listed package again stores it twice.
        packages.add(0, packageName);
        save(packages);
    }

    public void removeApp(String packageName) {
        List<String> packages = getTopPackages();
        // remove(Object) drops only the first occurrence; an absent package leaves the list
        // unchanged, and the list is saved either way.
        packages.remove(packageName);
        save(packages);
    }

    private void save(List<String> packages) {
        prefs.edit().putString(KEY_TOP_APPS, TextUtils.join(",", packages)).apply();
    }
}
