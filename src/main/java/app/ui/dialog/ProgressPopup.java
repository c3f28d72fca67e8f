/*
 * Full-screen popup that shows a Projection's title and icon and then either opens or downloads
 * its app. startDownload launches the package at once if it is installed; otherwise it downloads
 * the apk into FileUtils.rootDir, drives the progress circle and, on completion, passes the file
 * and package name to the listener before closing. popupWindow and activity are static, so each
 * new ProgressPopup replaces them and dismissPopup always closes the most recent one.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloader.Progress;
import com.briviria.appsj.R;
import com.briviria.appsj.entity.Projection;
import com.briviria.appsj.view.MyProgressCircle;

import app.desktop.tools.AppUtils;
import app.desktop.tools.FileUtils;
import app.desktop.tools.ImageLoader;
import app.desktop.tools.MemoryCleaner;

import download.DownloadCallback;
import download.DownloadError;
import download.DownloadRequest;

import java.io.File;

public class ProgressPopup {

    /**
     * Static and shared by all instances; overwritten by each constructor.
     */
    public static PopupWindow popupWindow;
    public static Activity activity;
    /**
     * Set through setListener after construction; read without a null check when a download
     * completes.
     */
    public DownloadListener listener;

    public ProgressPopup(Activity activity, Projection projection) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_indicate_rotation, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        ImageView imageView = contentView.findViewById(R.id.iv);

        TextView textView = contentView.findViewById(R.id.tvPro);
        textView.setText("" + projection.getTitle());
        ImageLoader.loadUrl(activity, imageView, projection.getIconUrl());
        MyProgressCircle proCircle = contentView.findViewById(R.id.pro_circle);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Called from the constructor, so the popup is already showing when the open-or-download
        // step begins.
        startDownload(projection.getPackageName(), projection.getApkUrl(), proCircle);
    }

    // Opens the app if it is installed, otherwise downloads its apk.
    public final void startDownload(String packageName, String path, MyProgressCircle proCircle) {
        if (AppUtils.isPackageInstalled(packageName)) {
            // An installed app needs no progress display, so the popup closes before launching it.
            dismissPopup();
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            // The launch intent can be null for a package with no launchable activity; then
            // nothing starts.
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else {
            String outdir = FileUtils.rootDir;
            File outdirFile = new File(outdir);
            // mkdir creates only the last directory of the path and its result is ignored, so an
            // existing folder is left as is.
            outdirFile.mkdir();
            // The name is everything after the last slash, e.g. ".../files/app.apk" gives
            // "app.apk"; a path with no slash gives the whole string, since lastIndexOf returns
            // -1.
            String filename = path.substring(path.lastIndexOf('/') + 1);
            // The directory and name are joined with no separator, so rootDir must end with one
            // for this to point inside it.
            File oldFile = new File(outdir + filename);
            // A leftover file with the same name is deleted before the new download writes to that
            // path.
            if (oldFile.exists()) {
                oldFile.delete();
            }
            DownloadRequest.download(path, outdir, filename).build().setOnProgressListener(progress -> updateProgress(proCircle, progress)).start(new DownloadCallback() {
                @Override
                public void onComplete() {
                    proCircle.setVisibility(View.GONE);
                    // oldFile names outdir plus filename, the same path the download writes to, so
                    // the listener receives the new apk.
                    listener.onDownloaded(oldFile, packageName);
                    dismissPopup();
                }

                @Override
                public void onError(DownloadError error) {
                    // On failure the circle is hidden, a toast is shown and the popup closes
                    // without calling the listener.
                    proCircle.setVisibility(View.GONE);
                    MemoryCleaner.showToast("下载失败");
                    dismissPopup();
                }
            });
        }
    }

    /**
     * Static so it can be called from the callbacks and from outside; it closes whichever popup
     * was created last.
     */
    public static void dismissPopup() {
        if (null != popupWindow)
            popupWindow.dismiss();
    }

    public static void updateProgress(MyProgressCircle progressBar, Progress progress) {
        Log.e("正在下载", "" + progress);
        Log.e("正在下载", "" + progress.currentBytes);
        // The circle starts hidden and is made visible on the first progress update.
        progressBar.setVisibility(View.VISIBLE);
        // Both byte counts are cast to int on the same scale, so the circle shows the fraction
        // done; counts above Integer.MAX_VALUE wrap around.
        progressBar.setMax((int) progress.totalBytes);
        progressBar.setProgress((int) progress.currentBytes);
    }

    public interface DownloadListener {
        void onDownloaded(File file, String packageName);
    }

    /**
     * Must be called before the download finishes, because onComplete calls the listener without a
     * null check.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
