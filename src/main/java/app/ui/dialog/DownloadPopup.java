/*
 * Shows a full-screen popup with an app's title, icon and progress circle, then either launches
 * the app if its package is installed or downloads its APK into FileUtils.rootDir. The popup and
 * activity are static, so the most recently constructed instance owns them and dismissPopup closes
 * whichever popup was shown last. Download progress is fed to updateProgress, and on completion
 * the saved file and package name are handed to the listener, which must be set through
 * setListener before the download finishes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.downloader.Progress;
import com.briviria.appsj.R;
import com.briviria.appsj.entity.AppListBean;
import com.briviria.appsj.view.MyProgressCircle;

import app.desktop.tools.AppUtils;
import app.desktop.tools.FileUtils;
import app.desktop.tools.ImageLoader;
import app.desktop.tools.MemoryCleaner;

import download.DownloadCallback;
import download.DownloadError;
import download.DownloadRequest;

import java.io.File;

public class DownloadPopup {
    /**
     * Static, so each new DownloadPopup overwrites the previous reference and dismissPopup only
     * reaches the newest popup.
     */
    public static PopupWindow popup;
    public static Activity activity;
    public DownloadListener listener;

    public static void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Builds and shows the popup at once, then starts the install check; the caller gets the
     * instance back only after the download has begun, so setListener runs after start but before
     * any completion callback fires on this thread.
     */
    public DownloadPopup(Activity activity, AppListBean bean) {
        DownloadPopup.activity = activity;
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_downloading, null);
        popup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(false);
        popup.setTouchable(true);
        ImageView icon = v.findViewById(R.id.app_icon);
        TextView title = v.findViewById(R.id.app_name);
        title.setText("" + bean.getTitle());
        ImageLoader.loadUrl(activity, icon, bean.getIconUrl());
        MyProgressCircle circle = v.findViewById(R.id.progress_bar);
        popup.showAtLocation(v, Gravity.CENTER, 0, 0);
        // The popup is already visible here, so the installed-app branch dismisses it again
        // straight away while the download branch keeps it up until completion or error.
        downloadOrLaunch(bean.getPackageName(), bean.getApkUrl(), circle);
    }

    public final void downloadOrLaunch(final String packageName, String apkUrl, final MyProgressCircle circle) {
        if (AppUtils.isPackageInstalled(packageName)) {
            dismissPopup();
            MemoryCleaner.showCleanDialog(activity);
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else {
            String dirPath = FileUtils.rootDir;
            File dir = new File(dirPath);
            dir.mkdir();
            String fileName = apkUrl.substring(apkUrl.lastIndexOf('/') + 1);
            // the directory path is joined to the file name as it is
            final File file = new File(dirPath + fileName);
            // An earlier file with the same name is deleted before the download starts.
            if (file.exists()) {
                file.delete();
            }
            DownloadRequest.download(apkUrl, dirPath, fileName).build().setOnProgressListener(progress -> {
                updateProgress(circle, progress);
            }).start(new DownloadCallback() {
                @Override
                public void onComplete() {
                    circle.setVisibility(View.GONE);
                    // listener is dereferenced without a null check, so setListener must have been
                    // called before the download completes.
                    listener.onDownloaded(file, packageName);
                    dismissPopup();
                }

                @Override
                public void onError(DownloadError downloadError) {
                    circle.setVisibility(View.GONE);
                    MemoryCleaner.showToast("下载失败");
                    dismissPopup();
                }
            });
        }
    }

    /**
     * Runs on every progress event; the circle is made visible on the first event, so it stays
     * hidden until bytes start arriving.
     */
    public static void updateProgress(MyProgressCircle progressBar, Progress progress) {
        Log.e("正在下载", progress + "");
        Log.e("正在下载", progress.currentBytes + "");
        progressBar.setVisibility(View.VISIBLE);
        // Both byte counts are cast to int so max and progress share one scale, e.g. 3,000,000 of
        // 12,000,000 bytes shows a quarter.
        progressBar.setMax((int) progress.totalBytes);
        progressBar.setProgress((int) progress.currentBytes);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public interface DownloadListener {
        void onDownloaded(File file, String packageName);
    }
}
