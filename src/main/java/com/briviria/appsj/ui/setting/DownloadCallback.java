package com.briviria.appsj.ui.setting;

import android.view.View;

import com.briviria.appsj.view.MyProgressCircle;

import adapter.BaseRecyclerAdapter;

import java.io.File;

import l2.a_2;
import l2.c_2;

public class DownloadCallback implements c_2 {
    public final SharedContentActivity activity;
    public final MyProgressCircle circle;
    public final File file;
    public final BaseRecyclerAdapter adapter;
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
    public void a() {
        circle.setVisibility(View.GONE);
        new Thread(new PostDownloadTask(this)).start();
    }

    @Override
    public void b(a_2 error) {
        circle.setVisibility(View.GONE);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }
}
