/*
 * Reports the end of one APK download back to the grid cell that started it. Both outcomes first
 * hide the cell's progress circle. Success hands the finished file to a PostDownloadTask on a new
 * thread. Failure shows a toast and asks the adapter to rebind the row, so its install label is
 * computed again.
 */
package com.briviria.appsj.ui.setting;

import android.view.View;

import com.briviria.appsj.view.MyProgressCircle;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.tools.MemoryCleaner;

import java.io.File;

import download.DownloadError;

public class DownloadCallback implements download.DownloadCallback {
    public final SharedContentActivity activity;
    public final MyProgressCircle circle;
    public final File file;
    public final BaseRecyclerAdapter adapter;
    /**
     * Row index in the adapter; a negative value skips the rebind in onError.
     */
    public final int position;

    /**
     * Constructor
     *
     * @param activity the activity instance
     * @param circle   the progress indicator
     * @param file     the downloaded file
     * @param adapter  the RecyclerView adapter
     * @param position the item position
     */
    public DownloadCallback(SharedContentActivity activity, MyProgressCircle circle, File file, BaseRecyclerAdapter adapter, int position) {
        this.activity = activity;
        this.circle = circle;
        this.file = file;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onComplete() {
        circle.setVisibility(View.GONE);
        // The install work runs off the UI thread, and PostDownloadTask posts its own UI changes
        // back.
        new Thread(new PostDownloadTask(this)).start();
    }

    @Override
    public void onError(DownloadError error) {
        circle.setVisibility(View.GONE);
        MemoryCleaner.showToast("下载失败");
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }
}
