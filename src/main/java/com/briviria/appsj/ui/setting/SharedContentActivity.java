/*
 * Shows the apps a user shared as a six-column grid and lets the viewer open, install or update
 * each one. onCreate reads the user name and item list from the extras and fills the app grid.
 * Items of type "1" are folders, and their fileArr opens in a second grid; showingFiles and
 * currentItem track which grid is open. Each cell compares the shared version with the installed
 * one. A click launches an up-to-date app or calls downloadApk, which shows progress in the cell's
 * circle and hands the result to DownloadCallback. A LockChecker listener redraws whichever grid
 * is showing.
 */
package com.briviria.appsj.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.Progress;
import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.SharedBean;
import com.briviria.appsj.view.MyProgressCircle;

import app.desktop.tools.AppUtils;
import app.desktop.tools.FileUtils;
import app.desktop.tools.FocusHelper;
import app.desktop.tools.GridSpacingDecoration;
import app.desktop.tools.ImageLoader;
import app.desktop.tools.MemoryCleaner;
import app.screen.BaseActivity;

import lock.LockChecker;
import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;
import download.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharedContentActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.item_recyclerview)
    public RecyclerView itemRecyclerView;
    @BindView(R.id.user_name)
    public TextView userNameTv;

    /**
     * Started in onCreate and stopped in onDestroy; its onChanged callback rebuilds the visible
     * grid.
     */
    public LockChecker networkMonitor;
    /**
     * The folder whose files are showing; it is set before showFileList so that onChanged can
     * rebuild the same list.
     */
    public SharedBean.DataBean.ListBean currentItem;
    public List<SharedBean.DataBean.ListBean> sharedItems;
    public BaseRecyclerAdapter<SharedBean.DataBean.ListBean> appAdapter;
    public BaseRecyclerAdapter<SharedBean.DataBean.ListBean.FileArrBean> fileAdapter;
    public String userName;
    /**
     * True while the file grid is visible; it decides what Back and onChanged do.
     */
    public boolean showingFiles;

    /**
     * Both byte counts are cast to int, so max and progress share one scale. The circle is made
     * visible on every update because DownloadCallback hides it when the download ends.
     */
    public static void updateProgress(MyProgressCircle circle, Progress progress) {
        circle.setVisibility(View.VISIBLE);
        circle.setMax((int) progress.totalBytes);
        circle.setProgress((int) progress.currentBytes);
    }

    /**
     * Shows file detail items
     *
     * @param itemList list of SharedBean.DataBean.ListBean.FileArrBean
     */
    public final void showFileList(List<SharedBean.DataBean.ListBean.FileArrBean> itemList) {
        // Only one grid is visible at a time; the app grid is hidden, not cleared, so Back can
        // show it again unchanged.
        showingFiles = true;
        recyclerView.setVisibility(View.GONE);
        itemRecyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, so each rebuild rebinds every cell and computes
        // the install labels again.
        fileAdapter = new BaseRecyclerAdapter<SharedBean.DataBean.ListBean.FileArrBean>(this, R.layout.explorer_item, itemList) {
            @Override
            public void bindItem(final ViewHolder holder, final SharedBean.DataBean.ListBean.FileArrBean data, int position) {
                ImageView imageView = holder.getView(R.id.image);
                TextView appNameTv = holder.getView(R.id.name);
                MyProgressCircle progressCircle = holder.getView(R.id.progress);
                TextView installStatus = holder.getView(R.id.installed);

                // Type "1" cells get the folder drawable; all other cells load their icon from its
                // URL.
                if (data.getType().equals("1")) {
                    imageView.setBackgroundResource(R.drawable.folder);
                } else {
                    ImageLoader.loadUrl(SharedContentActivity.this, imageView, data.getIcon());
                }
                appNameTv.setText(data.getName());
                // Installed status is checked at bind time, so a rebuild after an install picks up
                // the change.
                Boolean installed = AppUtils.isPackageAvailable(context, data.getApkPackageName());
                if (installed) {
                    int versionCode = AppUtils.getVersionCode(context, data.getApkPackageName());
                    installStatus.setVisibility(View.VISIBLE);
                    installStatus.setText("已安装");
                    // apkVersion must be a numeric string, because Integer.valueOf throws
                    // NumberFormatException otherwise. Example: shared "12" against installed 11
                    // gives the update label, while "11" against 11 keeps the installed label.
                    if (Integer.valueOf(data.getApkVersion()) > versionCode) {
                        installStatus.setText("可更新");
                    }
                } else {
                    installStatus.setVisibility(View.GONE);
                }

                // Both branches set white text, so only the background and the FocusHelper effect
                // change with focus.
                holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        holder.itemView.setBackgroundResource(R.drawable.horizontal_gradient_select);
                        appNameTv.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.horizontal_gradient);
                        appNameTv.setTextColor(getResources().getColor(R.color.white));
                    }
                    FocusHelper.applyFocusEffect(SharedContentActivity.this, v, hasFocus);
                });

                // Unlike the app grid, this handler has no folder branch: a click either launches
                // the app or downloads it.
                holder.itemView.setOnClickListener(v -> {
                    if (installed) {
                        // 当前版本比较新，直接启动当前应用
                        if (installStatus.getText().equals("已安装")) {
                            MemoryCleaner.showCleanDialog(SharedContentActivity.this);
                            Intent intent = getPackageManager().getLaunchIntentForPackage(data.getApkPackageName());
                            // getLaunchIntentForPackage returns null for a package with no
                            // launcher activity, so such a click only shows the dialog.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        } else {
                            // 当前版本比较旧，需要更新
                            downloadApk(data.getApkPackageName(), data.getApkUrl(), progressCircle, fileAdapter, position);
                        }
                    } else {
                        downloadApk(data.getApkPackageName(), data.getApkUrl(), progressCircle, fileAdapter, position);
                    }
                });
            }
        };
        itemRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        itemRecyclerView.setAdapter(fileAdapter);
        // 初始化时设置默认的间距，x和y轴间距一样
        if (itemRecyclerView.getItemDecorationCount() == 0) {
            itemRecyclerView.addItemDecoration(new GridSpacingDecoration(30));
        }
        itemRecyclerView.setAdapter(fileAdapter);

        // Posted so that focus and scrolling happen after the new adapter is laid out; the grid
        // always starts from its first cell.
        itemRecyclerView.post(new Runnable() {

            @Override
            public void run() {
                itemRecyclerView.requestFocus();
                itemRecyclerView.getLayoutManager().scrollToPosition(0);
                itemRecyclerView.setScrollingTouchSlop(0);
                itemRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_content_layout);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, or without the list, the grid stays empty and the title is not set.
        if (extras != null) {
            userName = extras.getString("userName");
            sharedItems = extras.getParcelableArrayList("shared");
            if (sharedItems != null) {
                showAppList(sharedItems);
                userNameTv.setText(userName + "的分享");
            }
        }

        // If this fires while the file grid shows, currentItem is non-null, because only a folder
        // click or this listener shows files.
        networkMonitor = new LockChecker(this, new LockChecker.LockListener() {
            @Override
            public void onChanged(String packageName) {
                if (showingFiles) {
                    showFileList(currentItem.getFileArr());
                }else {
                    showAppList(sharedItems);
                }
            }
        });
        networkMonitor.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkMonitor != null) {
            networkMonitor.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in the file grid only swaps the grids and returns false without calling super, so
        // the screen stays open; from the app grid, Back goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && showingFiles) {
            showingFiles = false;
            itemRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the shared lists are rebuilt after returning from an installer
        // or a launched app.
        refreshInstalledApps();
    }

    /**
     * 收集所有的app信息，更新内存中BaseApplication.allApps、BaseApplication.filteredApps中的数据
     */
    public final void refreshInstalledApps() {
        // Both lists are cleared before refilling, so repeated resumes never duplicate entries.
        BaseApplication.allApps.clear();
        BaseApplication.filteredApps.clear();
        BaseApplication.allApps.addAll(AppUtils.getSortedAppList(this, dbtools));
        BaseApplication.filteredApps.addAll(AppUtils.getSystemApps());
    }

    /**
     * Also called from onChanged, which makes it the reset point: showingFiles is cleared here as
     * well as by Back.
     */
    public final void showAppList(List<SharedBean.DataBean.ListBean> appList) {
        recyclerView.setVisibility(View.VISIBLE);
        itemRecyclerView.setVisibility(View.GONE);
        showingFiles = false;
        appAdapter = new BaseRecyclerAdapter<SharedBean.DataBean.ListBean>(this, R.layout.explorer_item, appList) {
            @Override
            public void bindItem(final ViewHolder holder, final SharedBean.DataBean.ListBean data, int position) {
                ImageView imageView = holder.getView(R.id.image);
                TextView appNameTv = holder.getView(R.id.name);
                MyProgressCircle progressCircle = holder.getView(R.id.progress);
                TextView installStatus = holder.getView(R.id.installed);

                if (data.getType().equals("1")) {
                    imageView.setBackgroundResource(R.drawable.folder);
                } else {
                    ImageLoader.loadUrl(SharedContentActivity.this, imageView, data.getIcon());
                }
                appNameTv.setText(data.getName());
                Boolean installed = AppUtils.isPackageAvailable(context, data.getApkPackageName());
                if (installed) {
                    int versionCode = AppUtils.getVersionCode(context, data.getApkPackageName());
                    installStatus.setVisibility(View.VISIBLE);
                    installStatus.setText("已安装");
                    if (Integer.valueOf(data.getApkVersion()) > versionCode) {
                        installStatus.setText("可更新");
                    }
                } else {
                    installStatus.setVisibility(View.GONE);
                }

                holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        holder.itemView.setBackgroundResource(R.drawable.horizontal_gradient_select);
                        appNameTv.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.horizontal_gradient);
                        appNameTv.setTextColor(getResources().getColor(R.color.white));
                    }
                    FocusHelper.applyFocusEffect(SharedContentActivity.this, v, hasFocus);
                });

                holder.itemView.setOnClickListener(v -> {
                    // A folder cell stores itself in currentItem before the grids switch; other
                    // cells follow the same launch-or-download rules as the file grid.
                    if (data.getType().equals("1")) {
                        // 设置当前点击的条目
                        currentItem = data;
                        showFileList(data.getFileArr());
                    } else {
                        if (installed) {
                            // 当前版本比较新，直接启动当前应用
                            if (installStatus.getText().equals("已安装")) {
                                MemoryCleaner.showCleanDialog(SharedContentActivity.this);
                                Intent intent = getPackageManager().getLaunchIntentForPackage(data.getApkPackageName());
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            } else {
                                // 当前版本比较旧，需要更新
                                downloadApk(data.getApkPackageName(), data.getApkUrl(), progressCircle, appAdapter, position);
                            }
                        } else {
                            downloadApk(data.getApkPackageName(), data.getApkUrl(), progressCircle, appAdapter, position);
                        }
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(appAdapter);
        // 初始化时设置默认的间距，x和y轴间距一样
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(30));
        }
        recyclerView.post(new Runnable() {

            @Override
            public void run() {
                recyclerView.requestFocus();
                recyclerView.getLayoutManager().scrollToPosition(0);
                recyclerView.setScrollingTouchSlop(0);
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    public final void downloadApk(String packageName, String url, MyProgressCircle progressCircle, BaseRecyclerAdapter adapter, int position) {
        requestPermission();
        String downloadPath = FileUtils.rootDir;
        File dir = new File(downloadPath);
        // mkdir creates only the last directory level and its result is ignored; a directory that
        // already exists is fine.
        dir.mkdir();
        // The name is whatever follows the last slash, so .../apps/demo.apk gives demo.apk. A URL
        // with no slash is used whole, since lastIndexOf returns -1.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // The path is built by plain concatenation, so rootDir must end with a separator for the
        // file to land inside it.
        File file = new File(downloadPath + fileName);
        if (file.exists()) {
            // 首先删除已下载文件，避免出现文件重名问题
            file.delete();
        }

        // The same File object goes to DownloadCallback, and PostDownloadTask later installs it
        // and may delete it.
        DownloadRequest.download(url, downloadPath, fileName).build()
                .setOnProgressListener(progress -> updateProgress(progressCircle, progress))
                .start(new DownloadCallback(SharedContentActivity.this, progressCircle, file, adapter, position));
    }

}
