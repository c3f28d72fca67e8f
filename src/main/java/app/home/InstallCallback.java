/*
 * Receives the outcome of an APK download and updates the progress views shown for it. Either a
 * progress bar with text or a circle is used, chosen by whether progressBar is null. On
 * completion, the install work is handed to InstallFinishRunnable on the UI thread.
 */
package app.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briviria.appsj.view.MyProgressCircle;

import java.io.File;

import download.DownloadError;
import download.DownloadCallback;

public class InstallCallback implements DownloadCallback {
    public final HomeAppsFragment homeFragment;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final MyProgressCircle circle;
    public final File file;
    public final String packageName;

    @Override // download.DownloadCallback
    public void onError(DownloadError downloadError) {
        // A null progressBar means the circle is the view in use, so only the circle is hidden in
        // that case.
        if (this.progressBar != null) {
            this.textView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.INVISIBLE);
        } else {
            this.circle.setVisibility(View.GONE);
        }
    }

    public InstallCallback(HomeAppsFragment homeFragment, ProgressBar progressBar, TextView textView, MyProgressCircle circle, File file, String packageName) {
        this.homeFragment = homeFragment;
        this.progressBar = progressBar;
        this.textView = textView;
        this.circle = circle;
        this.file = file;
        this.packageName = packageName;
    }


    @Override // download.DownloadCallback
    public void onComplete() {
        // Once the fragment has left its activity there is no screen to install from.
        if (homeFragment.getActivity() != null) {
            homeFragment.getActivity().runOnUiThread(new InstallFinishRunnable(this));
        }
    }
}
