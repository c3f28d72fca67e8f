/*
 * Shows every stored AppListBean row as a six-column grid of icon and title. A tap on a cell opens
 * a DownloadPopup for that row, and the popup's listener passes the downloaded file to install.
 * install picks between AppUtils.installApk and a background ApkInstaller run, depending on the
 * "setupMode" preference. The background result is posted back to the UI thread before a dialog is
 * shown or the file is touched.
 */
package com.briviria.appsj.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppListBean;

import java.io.File;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;
import app.desktop.tools.ApkInstaller;
import app.desktop.tools.AppUtils;
import app.desktop.tools.GridSpacingDecoration;
import app.desktop.tools.ImageLoader;
import app.desktop.tools.MemoryCleaner;
import app.desktop.tools.PrefsUtils;
import app.screen.BaseActivity;
import app.ui.dialog.DownloadPopup;

/**
 * The app market: the AppListBean rows in a grid; a click downloads the row's APK in DownloadPopup
 * and installs it as PostDownloadTask does.
 */
public class ApplicationMarketActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_market);
        RecyclerView recyclerView = findViewById(R.id.appListRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.addItemDecoration(new GridSpacingDecoration(30));
        // The rows are read once, here on the main thread, when the activity is created; the
        // adapter gets that list as it was at this moment.
        recyclerView.setAdapter(new BaseRecyclerAdapter<AppListBean>(this, R.layout.application_market_item,
                BaseApplication.getDaoSession().getAppListBeanDao().loadAll()) {
            @Override
            public void bindItem(ViewHolder holder, AppListBean item, int position) {
                ImageLoader.loadUrl(context, holder.getView(R.id.appImg), item.getIconUrl());
                ((TextView) holder.getView(R.id.appNameTv)).setText(item.getTitle());
                // A new popup is built on every click, and its listener drops the package name and
                // passes only the file on.
                holder.itemView.setOnClickListener(v -> new DownloadPopup(ApplicationMarketActivity.this, item)
                        .setListener((file, packageName) -> install(file)));
            }
        });
    }

    public void install(File file) {
        // When "setupMode" is missing or false, the file goes straight to AppUtils.installApk and
        // is never deleted here.
        if (!PrefsUtils.getBoolean("setupMode", false)) {
            AppUtils.installApk(this, file);
            return;
        }
        // ApkInstaller.installApk runs on a plain new thread, and its result comes back through
        // runOnUiThread because both branches show UI.
        new Thread(() -> {
            boolean success = ApkInstaller.installApk(file);
            runOnUiThread(() -> {
                if (success) {
                    MemoryCleaner.showCleanDialog(this);
                    // The file is deleted only after a successful install; on failure it is kept,
                    // because the AppUtils.installApk fallback still needs to read it.
                    file.delete();
                } else {
                    AppUtils.installApk(this, file);
                }
            });
        }).start();
    }
}
