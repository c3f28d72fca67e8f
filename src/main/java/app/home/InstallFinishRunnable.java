/*
 * Runs on the UI thread after a download completes: it hides the progress view, then installs the
 * APK. Without setupMode it uses the regular install path through AppUtils. In setupMode it tries
 * ApkInstaller first and deletes the file on success.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.desktop.tools.ApkInstaller;
import app.desktop.tools.AppUtils;
import app.desktop.tools.MemoryCleaner;
import app.desktop.tools.PrefsUtils;

public class InstallFinishRunnable implements Runnable {
    public final InstallCallback callback;

    @Override // java.lang.Runnable
    public void run() {
        if (callback.progressBar != null) {
            callback.textView.setVisibility(View.GONE);
            callback.progressBar.setVisibility(View.INVISIBLE);
        } else {
            callback.circle.setVisibility(View.GONE);
        }
        if (!PrefsUtils.getBoolean("setupMode", false)) {
            AppUtils.installApk(callback.homeFragment.context, callback.file);
            return;
        }
        // If ApkInstaller fails but the package already has a launch intent, that app is started
        // instead. Otherwise the regular install is used as a fallback.
        if (ApkInstaller.installApk(callback.file)) {
            MemoryCleaner.showCleanDialog(callback.homeFragment.getContext());
            callback.file.delete();
            return;
        }
        Intent launchIntentForPackage = callback.homeFragment.getActivity().getPackageManager().getLaunchIntentForPackage(callback.packageName);
        if (launchIntentForPackage == null) {
            AppUtils.installApk(callback.homeFragment.context, callback.file);
            return;
        }
        MemoryCleaner.showCleanDialog(callback.homeFragment.getContext());
        callback.homeFragment.startActivity(launchIntentForPackage);
    }

    public InstallFinishRunnable(InstallCallback installCallback) {
        this.callback = installCallback;
    }
}
