/*
 * Thin wrapper that answers package queries through the package manager of the context it was
 * built with.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoHelper {

    public PackageInfoHelper(Context context) {
        this.context = context;
    }
    
    public final Context context;

    public ApplicationInfo getApplicationInfo(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkg, flags);
    }

    public PackageInfo getPackageInfo(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkg, flags);
    }

    public CharSequence getAppLabel(String packagename) throws PackageManager.NameNotFoundException {
        // Fetches the ApplicationInfo with flags 0 and asks the package manager for its label, so
        // an unknown package name throws NameNotFoundException here.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packagename, 0));
    }

}
