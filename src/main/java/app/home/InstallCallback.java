package app.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briviria.appsj.view.MyProgressCircle;

import java.io.File;

import download.DownloadError;
import download.DownloadListener;

public class InstallCallback implements DownloadListener {
    public final HomeFragment2 homeFragment;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final MyProgressCircle circle;
    public final File file;
    public final String packageName;

    @Override // download.DownloadListener
    public void onDownloadError(DownloadError downloadError) {
        if (this.progressBar != null) {
            this.textView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.INVISIBLE);
        } else {
            this.circle.setVisibility(View.GONE);
        }
    }

    public InstallCallback(HomeFragment2 homeFragment, ProgressBar progressBar, TextView textView, MyProgressCircle myProgressCircle, File file, String str) {
        this.homeFragment = homeFragment;
        this.progressBar = progressBar;
        this.textView = textView;
        this.circle = myProgressCircle;
        this.file = file;
        this.packageName = str;
    }


    @Override // download.DownloadListener
    public void onDownloadSuccess() {
        homeFragment.getActivity().runOnUiThread(new InstallFinishRunnable(this));
    }
}
