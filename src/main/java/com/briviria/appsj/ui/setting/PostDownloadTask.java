/*
 * Installs a downloaded APK on the worker thread started by DownloadCallback. The "setupMode"
 * preference picks the route. When it is off, the file goes straight to AppUtils.installApk. When
 * it is on, ApkInstaller is tried first; then, on the UI thread, a success deletes the file and a
 * failure falls back to AppUtils.installApk.
 */
package com.briviria.appsj.ui.setting;

import com.briviria.appsj.base.BaseApplication;

import app.desktop.tools.ApkInstaller;
import app.desktop.tools.AppUtils;
import app.desktop.tools.MemoryCleaner;
import app.desktop.tools.PrefsUtils;

public class PostDownloadTask implements Runnable {
    public final DownloadCallback callback;

    /**
     * Constructor
     *
     * @param callback callback
     */
    public PostDownloadTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean silent = PrefsUtils.getBoolean("setupMode", false);
        if (!silent) {
            AppUtils.installApk(BaseApplication.context, callback.file);
            return;
        }

        boolean success = ApkInstaller.installApk(callback.file);
        callback.activity.runOnUiThread(() -> {
        if (success) {
            MemoryCleaner.showCleanDialog(callback.activity);
            callback.file.delete();
        } else {
            AppUtils.installApk(callback.activity, callback.file);
        }
        // Only the setupMode path rebinds the row afterwards.
        callback.adapter.notifyItemChanged(callback.position);
        });

    }
}
