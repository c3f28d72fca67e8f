/*
 * Shows a grid of files for one category and lets the user open, delete or install entries with a
 * D-pad; "all" is a browsable folder tree, while apk, image, music or video is a flat search
 * result. onCreate binds the views, and initView reads the path and type extras and calls
 * loadFiles, which rebuilds the files list and a fresh adapter on each call. Row binding, the
 * toolbar handlers in onClick and the back key in onKeyDown all share the selectMode, installMode
 * and allSelected flags and the selectedApks and selectedPaths lists. Each toolbar action resets
 * these and shows or hides toolbar buttons to match.
 */
package com.briviria.appsj.ui.file;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briviria.appsj.R;
import com.briviria.appsj.entity.File;

import app.desktop.tools.ActivityStack;
import app.desktop.tools.AppUtils;
import app.desktop.tools.FileUtils;
import app.desktop.tools.FocusHelper;
import app.desktop.tools.ImageLoader;
import app.desktop.tools.Logger;
import app.desktop.tools.MemoryCleaner;

import app.screen.BaseActivity;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as click and focus listener for the six toolbar buttons; grid rows get their own lambdas
 * inside loadFiles.
 */
@SuppressLint("NonConstantResourceId")
public class FileActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_type_num)
    public TextView tvTypeNum;
    /**
     * Bar holding cancel, select-all and the delete or install confirm buttons; its visibility
     * tells setItemFocus which toolbar icons to reset.
     */
    @BindView(R.id.ll_delete)
    public LinearLayout llDelete;
    @BindView(R.id.iv_cancel)
    public ImageView ivCancel;
    @BindView(R.id.iv_allSelect)
    public ImageView ivAllSelect;
    @BindView(R.id.iv_delete_ok)
    public ImageView ivDeleteOk;
    @BindView(R.id.iv_install_ok)
    public ImageView ivInstallOk;
    /**
     * Buttons that enter selection mode; ivInstall is made visible only for apk listings.
     */
    @BindView(R.id.iv_install)
    public ImageView ivInstall;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Placeholder shown instead of the grid when the listing is empty.
     */
    @BindView(R.id.ll_all_no)
    public LinearLayout llAllNo;

    /**
     * Recreated by every loadFiles call and null until the first load, which is why the toolbar
     * handlers check it before notifying.
     */
    public BaseRecyclerAdapter<File> adapter;

    /**
     * Entries of the current listing in display order; in "all" mode below the root, index 0 is
     * the back entry that onKeyDown inspects.
     */
    public List<File> files = new ArrayList<>();

    /**
     * Listing kind from the "type" extra: "all" for folder browsing, otherwise a category passed
     * to FileUtils.findFiles; it is compared with equals throughout, so it must be set before
     * loadFiles runs.
     */
    public String fileType;

    /**
     * Storage root the listing starts from after initView trims the "path" extra; folder listings
     * below it get a back entry, and iv_delete_ok reloads from it.
     */
    public String currentPath;

    /**
     * Toggle state of the select-all button: false means the next press selects, true means it
     * clears.
     */
    public boolean allSelected;

    /**
     * When true, rows show a selection mark and a click toggles selection instead of opening the
     * entry.
     */
    public boolean selectMode;

    /**
     * Set by the install button; during apk selection it hides the mark on packages AppUtils
     * reports as installed, so they cannot be chosen.
     */
    public boolean installMode;

    /**
     * File objects chosen in apk mode; iv_install also uses it as a scratch list to count
     * uninstalled packages.
     */
    public List<File> selectedApks = new ArrayList<>();

    /**
     * Paths chosen in the other modes; iv_delete_ok also appends the selected apk paths here
     * before deleting.
     */
    public List<String> selectedPaths = new ArrayList<>();

    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    public long lastBackPressTime = 0;

    /**
     * Reads both extras and sets up the toolbar before the first load; both extras must be
     * present, since fileType and currentPath are used without checks.
     */
    public final void initView() {
        currentPath = getIntent().getStringExtra("path");
        fileType = getIntent().getStringExtra("type");
        if (fileType.equals("all")) {
            ivDelete.setVisibility(View.GONE);
        } else {
            if (fileType.equals("apk")) {
                ivInstall.setVisibility(View.VISIBLE);
            }
            // Typed listings clear FileUtils.foundFiles before loading; iv_delete_ok clears it
            // again before its own reload.
            FileUtils.foundFiles.clear();
        }
        // Collapses the path to the first storage root it contains, checked in this order; for
        // example "/storage/emulated/0/Download" becomes "/storage/emulated". A path matching none
        // of them is kept as given.
        if (currentPath.contains("/storage/external_storage")) {
            currentPath = "/storage/external_storage";
        } else if (currentPath.contains("/storage/emulated")) {
            currentPath = "/storage/emulated";
        } else if (currentPath.contains("/storage/sdcard")) {
            currentPath = "/storage/sdcard";
        } else if (currentPath.contains("/mnt/sdcard")) {
            currentPath = "/mnt/sdcard";
        } else if (currentPath.contains("/mnt/sda")) {
            currentPath = "/mnt/sda";
        } else if (currentPath.contains("/storage/udisk")) {
            currentPath = "/storage/udisk";
        }
        loadFiles(currentPath);
    }

    /**
     * Exit needs two presses within 3000 ms: a press more than 3 s after the recorded one shows
     * the toast and restarts the window. For example, presses at t=10000 and t=11500 finish the
     * activity, while t=10000 then t=14000 show the toast twice.
     */
    public final void handleBackPress() {
        long currentBackPressTime = System.currentTimeMillis();
        if (currentBackPressTime - lastBackPressTime > 3000) {
            MemoryCleaner.showToast("再按一次退出");
            lastBackPressTime = currentBackPressTime;
        } else {
            ActivityStack.getInstance().finishCurrent();
        }
    }

    /**
     * Routes clicks and focus changes of all six toolbar buttons to onClick and onFocusChange,
     * which switch on the view id.
     */
    public final void bindListeners() {
        ivCancel.setOnClickListener(this);
        ivAllSelect.setOnClickListener(this);
        ivDeleteOk.setOnClickListener(this);
        ivInstallOk.setOnClickListener(this);
        ivInstall.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivCancel.setOnFocusChangeListener(this);
        ivAllSelect.setOnFocusChangeListener(this);
        ivDeleteOk.setOnFocusChangeListener(this);
        ivInstallOk.setOnFocusChangeListener(this);
        ivInstall.setOnFocusChangeListener(this);
        ivDelete.setOnFocusChangeListener(this);
    }

    @SuppressLint("SetTextI18n")
    public final void loadFiles(final String mPath) {
        if (TextUtils.isEmpty(mPath)) {
            handleBackPress();
            return;
        }
        // Cleared first so a reload never keeps entries of the previous listing.
        files.clear();
        if (fileType.equals("all")) {
            Logger.log("mPath = " + mPath);
            java.io.File file = new java.io.File(mPath);
            java.io.File[] listFile = file.listFiles();
            // Only folders below the root get a back entry; at currentPath itself none is added.
            if (!mPath.equals(currentPath)) {
                // Entry that leads back to the parent directory
                String backPath = mPath.substring(0, mPath.lastIndexOf("/"));
                // The parent is everything before the last slash, e.g. "/storage/emulated/0/DCIM"
                // gives "/storage/emulated/0". Its folder flag copies the current directory's, so
                // when mPath is a directory a click on it reloads the parent.
                File backFile = new File();
                backFile.setFileName("返回/");
                backFile.setFilePath(backPath);
                backFile.setFileType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extension(backPath)));
                backFile.setFolder(file.isDirectory());
                files.add(backFile);
            }
            // listFiles returns null when mPath is not a readable directory; the list then keeps
            // only the back entry and the header text is left unchanged.
            if (listFile != null) {
                for (java.io.File it : listFile) {
                    File fileModel = new File();
                    fileModel.setFileName(it.getName());
                    fileModel.setFilePath(it.getAbsolutePath());
                    fileModel.setFileType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extension(it.getAbsolutePath())));
                    fileModel.setFolder(it.isDirectory());
                    files.add(fileModel);
                }
                tvType.setText("< 文件夹｜   ");
            }
        } else {
            // Typed mode lists what FileUtils.findFiles returns for mPath and the type, with no
            // back entry.
            for (java.io.File it : FileUtils.findFiles(mPath, fileType)) {
                File fileModel = new File();
                fileModel.setFileName(it.getName());
                fileModel.setFilePath(it.getAbsolutePath());
                fileModel.setFileType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extension(it.getAbsolutePath())));
                fileModel.setFolder(it.isDirectory());
                // Video and apk entries get a bitmap from AppUtils as their thumbnail while
                // loading, so each one costs an AppUtils call before the grid appears.
                if (fileType.equals("video")) {
                    fileModel.setFileVideoThumbnail(AppUtils.getVideoFrame(it.getAbsolutePath()));
                } else if (fileType.equals("apk")) {
                    fileModel.setFileVideoThumbnail(AppUtils.getApkIconBitmap(it.getAbsolutePath()));
                }
                files.add(fileModel);
            }
            if (fileType.equals("apk")) {
                tvType.setText("< 安装包｜   ");
            } else if (fileType.equals("image")) {
                tvType.setText("< 图片｜   ");
            } else if (fileType.equals("music")) {
                tvType.setText("< 音乐｜   ");
            } else if (fileType.equals("video")) {
                tvType.setText("< 视频｜   ");
            }
        }
        // The count includes the back entry, so a subfolder with 3 children shows 4.
        tvTypeNum.setText(files.size() + "个");
        // An empty listing hides both mode buttons and shows the placeholder instead of the grid.
        if (files.size() == 0) {
            ivDelete.setVisibility(View.GONE);
            ivInstall.setVisibility(View.GONE);
            llAllNo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llAllNo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new anonymous adapter per load; its methods read the activity's mode flags and
        // selection lists each time a row is bound or clicked.
        adapter = new BaseRecyclerAdapter<File>(this, R.layout.item_recycler_file, files) {
            @Override
            public void bindItem(final ViewHolder holder, final File itemData, int position) {
                RelativeLayout ll_container = holder.getView(R.id.ll_container);
                LinearLayout ll_text = holder.getView(R.id.ll_text);
                ImageView ivFileIcon = holder.getView(R.id.iv_file_icon);
                TextView file_tv_path = holder.getView(R.id.file_tv_path);
                TextView item_tv_name = holder.getView(R.id.item_tv_name);
                ImageView item_image_select = holder.getView(R.id.item_image_select);
                item_tv_name.setText(itemData.getFileName());
                // A recycled row drops the picture and background of the entry it showed before.
                ivFileIcon.setImageDrawable(null);
                ivFileIcon.setBackground(null);
                // In "all" mode the icon follows FileUtils.getFileType of the entry's path, with
                // folders checked first and the generic icon for empty or unknown types; only this
                // branch fills the path line.
                if (fileType.equals("all")) {
                    if (itemData.isFolder()) {
                        ivFileIcon.setBackgroundResource(R.mipmap.icon_file_folder_640);
                    } else {
                        String type = FileUtils.getFileType(itemData.getFilePath());
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equals("apk")) {
                                ivFileIcon.setImageBitmap(AppUtils.getApkIconBitmap(itemData.getFilePath()));
                            } else if (type.equals("image")) {
                                ivFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageLoader.loadUrl(context, ivFileIcon, "file://" + itemData.getFilePath());
                            } else if (type.equals("video")) {
                                ivFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ivFileIcon.setImageBitmap(AppUtils.getVideoFrame(itemData.getFilePath()));
                            } else if (type.equals("music")) {
                                ivFileIcon.setBackgroundResource(R.mipmap.icon_file_music_640);
                            } else if (type.equals("txt")) {
                                ivFileIcon.setBackgroundResource(R.mipmap.icon_file_text_640);
                            } else {
                                ivFileIcon.setBackgroundResource(R.mipmap.icon_file_other_640);
                            }
                        } else {
                            ivFileIcon.setBackgroundResource(R.mipmap.icon_file_other_640);
                        }
                    }
                    ivFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    file_tv_path.setText(itemData.getFilePath());
                } else {
                    // In typed mode the icon follows fileType; a type not listed here keeps the
                    // cleared icon.
                    if (fileType.equals("apk")) {
                        ivFileIcon.setImageBitmap(AppUtils.getApkIconBitmap(itemData.getFilePath()));
                    } else if (fileType.equals("video")) {
                        ivFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ivFileIcon.setImageBitmap(AppUtils.getVideoFrame(itemData.getFilePath()));
                    } else if (fileType.equals("image")) {
                        ivFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.loadUrl(context, ivFileIcon, "file://" + itemData.getFilePath());
                    } else if (fileType.equals("music")) {
                        ivFileIcon.setBackgroundResource(R.mipmap.icon_file_music_640);
                    }
                }

                // Selection marks appear only in selectMode and mirror each item's select flag.
                if (selectMode) {
                    if (fileType.equals("apk")) {
                        // In install mode an installed package loses its mark and is flagged with
                        // setVisibility(true), which iv_allSelect reads to skip it; the flag is
                        // written only when a row is bound.
                        if (installMode) {
                            if (AppUtils.isApkInstalled(itemData.getFilePath())) {
                                item_image_select.setVisibility(View.GONE);
                                itemData.setVisibility(true);
                            } else {
                                item_image_select.setVisibility(View.VISIBLE);
                                itemData.setVisibility(false);
                                if (!itemData.isSelect()) {
                                    item_image_select.setBackgroundResource(R.mipmap.icon_non_selected_144);
                                } else {
                                    item_image_select.setBackgroundResource(R.mipmap.icon_selected_144);
                                }
                            }
                        } else {
                            item_image_select.setVisibility(View.VISIBLE);
                            if (!itemData.isSelect()) {
                                item_image_select.setBackgroundResource(R.mipmap.icon_non_selected_144);
                            } else {
                                item_image_select.setBackgroundResource(R.mipmap.icon_selected_144);
                            }
                        }
                    } else {
                        item_image_select.setVisibility(View.VISIBLE);
                        if (!itemData.isSelect()) {
                            item_image_select.setBackgroundResource(R.mipmap.icon_non_selected_144);
                        } else {
                            item_image_select.setBackgroundResource(R.mipmap.icon_selected_144);
                        }
                    }
                } else {
                    item_image_select.setVisibility(View.GONE);
                }

                // Listeners are set on every bind so a recycled row acts on the item it now shows.
                holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    setItemFocus(ll_container, file_tv_path, item_tv_name, ll_text, v, hasFocus);
                });
                holder.itemView.setOnClickListener(v -> {
                    handleItemClick(itemData, item_image_select, v);
                });
            }

            // Highlights the focused row and scrolls its path as a marquee; on focus loss it
            // restores the normal background and stops the scrolling.
            private void setItemFocus(RelativeLayout ll_container, TextView file_tv_path, TextView item_tv_name,
                                      LinearLayout ll_text, View view, boolean hasFocus) {
                if (hasFocus) {
                    ll_container.setBackgroundResource(R.drawable.view_green);
                    file_tv_path.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    file_tv_path.setSingleLine(true);
                    file_tv_path.setSelected(true);
                    file_tv_path.setFocusable(true);
                    file_tv_path.setFocusableInTouchMode(true);
                    // Focus reaching the grid resets toolbar icons to their unfocused images: the
                    // confirm bar's icons when it is visible, the mode buttons otherwise.
                    if (llDelete.getVisibility() == View.VISIBLE) {
                        ivCancel.setBackgroundResource(R.mipmap.icon_cancel_640);
                        ivAllSelect.setBackgroundResource(R.mipmap.icon_all_select_640);
                        ivDeleteOk.setBackgroundResource(R.mipmap.icon_delete_ok_640);
                    } else {
                        ivDelete.setBackgroundResource(R.mipmap.icon_delete_640);
                        ivInstall.setBackgroundResource(R.mipmap.icon_install_640);
                    }
                    // Names scroll only in typed mode, where bindItem leaves the path line unset.
                    if (!fileType.equals("all")) {
                        item_tv_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        item_tv_name.setSingleLine(true);
                        item_tv_name.setSelected(true);
                        item_tv_name.setFocusable(true);
                        item_tv_name.setFocusableInTouchMode(true);
                    }
                } else {
                    ll_container.setBackgroundResource(R.drawable.view_normal);
                    file_tv_path.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    file_tv_path.setSelected(false);
                    file_tv_path.setFocusable(false);
                    file_tv_path.setFocusableInTouchMode(false);
                    ll_text.setBackground(null);
                    if (!fileType.equals("all")) {
                        item_tv_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        item_tv_name.setSelected(false);
                        item_tv_name.setFocusable(false);
                        item_tv_name.setFocusableInTouchMode(false);
                    }
                }
                // Applies the shared focus effect after the row's own styling, for both gain and
                // loss.
                FocusHelper.applyFocusEffect(FileActivity.this, view, hasFocus);
            }

            // In selectMode a click toggles the item: apk listings track the File object in
            // selectedApks, others its path in selectedPaths. The mark image is swapped directly
            // without a rebind. Outside selectMode a folder, including the back entry, is opened
            // in place and a file is handed off.
            private void handleItemClick(final File fileItem, final ImageView itemImageSelect, View v) {
                if (selectMode) {
                    if (fileItem.isSelect()) {
                        fileItem.setSelect(false);
                        itemImageSelect.setBackgroundResource(R.mipmap.icon_non_selected_144);
                        if (fileType.equals("apk")) {
                            selectedApks.remove(fileItem);
                        } else {
                            selectedPaths.remove(fileItem.getFilePath());
                        }
                    } else {
                        fileItem.setSelect(true);
                        itemImageSelect.setBackgroundResource(R.mipmap.icon_selected_144);
                        if (fileType.equals("apk")) {
                            selectedApks.add(fileItem);
                        } else {
                            selectedPaths.add(fileItem.getFilePath());
                        }
                    }
                } else {
                    // Opening a folder drops any chosen paths and hides the confirm bar before
                    // reloading.
                    if (fileItem.isFolder()) {
                        selectedPaths.clear();
                        if (selectMode) {
                            selectMode = false;
                        }
                        if (fileType.equals("all")) {
                            ivDelete.setVisibility(View.GONE);
                        } else {
                            ivDelete.setVisibility(View.VISIBLE);
                        }
                        llDelete.setVisibility(View.GONE);
                        if (fileType.equals("apk")) {
                            ivInstall.setVisibility(View.VISIBLE);
                        }
                        loadFiles(fileItem.getFilePath());
                    } else {
                        if (fileType.equals("apk")) {
                            // Apk files open ApkOperationActivity with the path and whether
                            // AppUtils reports the package as installed; other files go to
                            // FileUtils.openFile.
                            final Boolean isInstall = AppUtils.isApkInstalled(fileItem.getFilePath());
                            Intent intent = new Intent(FileActivity.this, ApkOperationActivity.class);
                            intent.putExtra("path", fileItem.getFilePath());
                            intent.putExtra("isInstall", isInstall);
                            startActivity(intent);
                        } else {
                            FileUtils.openFile(fileItem.getFilePath());
                        }

                    }
                }
            }
        };
        // Six columns per row; both the layout manager and the adapter are replaced on every load.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Toolbar actions. Each one sets the mode flags and button visibility for the next state, and
     * most refresh the grid so marks are redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel leaves selection without acting: flags off, this type's list emptied, every
            // select flag cleared and the mode buttons restored.
            case R.id.iv_cancel:
                selectMode = false;
                installMode = false;
                allSelected = false;
                if (fileType.equals("apk")) {
                    selectedApks.clear();
                } else {
                    selectedPaths.clear();
                }
                for (final File it : files) {
                    it.setSelect(false);
                }
                ivDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                if (fileType.equals("apk")) {
                    ivInstall.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_allSelect:
                // The first press selects every unselected item; in apk mode it skips those that
                // bindItem flagged as installed. For example, 5 packages with 2 flagged and none
                // chosen add 3. The size check skips the loop when the list already matches the
                // listing, and a second press clears every flag and the list.
                if (!allSelected) {
                    if (fileType.equals("apk")) {
                        if (selectedApks.size() != files.size()) {
                            for (final File it : files) {
                                if (!it.isSelect()) {
                                    if (!it.isVisibility()) {
                                        it.setSelect(true);
                                        selectedApks.add(it);
                                    }
                                }
                            }
                        }
                    } else {
                        if (selectedPaths.size() != files.size()) {
                            for (final File it : files) {
                                if (!it.isSelect()) {
                                    it.setSelect(true);
                                    selectedPaths.add(it.getFilePath());
                                }
                            }
                        }
                    }
                    allSelected = true;
                } else {
                    if (fileType.equals("apk")) {
                        for (final File it : files) {
                            it.setSelect(false);
                        }
                        selectedApks.clear();
                    } else {
                        for (final File it : files) {
                            it.setSelect(false);
                        }
                        selectedPaths.clear();
                    }
                    allSelected = false;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Deletes the chosen entries and reloads the listing.
            case R.id.iv_delete_ok:
                selectMode = false;
                installMode = false;
                allSelected = false;
                for (final File it : files) {
                    // Apk selections live in selectedApks, so their paths are taken from the
                    // select flags and added to selectedPaths, which alone drives the deletion
                    // below.
                    if (fileType.equals("apk") && it.isSelect()) selectedPaths.add(it.getFilePath());
                }
                if (selectedPaths.size() != 0) {
                    for (final String it : selectedPaths) {
                        FileUtils.deleteRecursive(new java.io.File(it));
                    }
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.GONE);
                    if (fileType.equals("apk")) {
                        ivInstall.setVisibility(View.VISIBLE);
                    } else {
                        ivInstall.setVisibility(View.GONE);
                    }
                }
                // Reloads from currentPath after clearing FileUtils.foundFiles, so a folder
                // listing returns to the root.
                FileUtils.foundFiles.clear();
                loadFiles(currentPath);
                // These run after loadFiles, so they set the final toolbar state even when the
                // reload finds nothing.
                ivDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                ivDeleteOk.setVisibility(View.GONE);
                ivInstallOk.setVisibility(View.GONE);
                if (fileType.equals("apk")) ivInstall.setVisibility(View.VISIBLE);
                break;
            // Hands each chosen package path to FileUtils.openFile in turn, then clears all select
            // flags and restores the mode buttons; with nothing chosen it only restores the
            // toolbar.
            case R.id.iv_install_ok:
                selectMode = false;
                installMode = false;
                allSelected = false;
                if (selectedApks.size() != 0) {
                    for (final File it : selectedApks) {
                        FileUtils.openFile(it.getFilePath());
                    }
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.GONE);
                    ivInstall.setVisibility(View.VISIBLE);
                }
                for (final File it : files) {
                    it.setSelect(false);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ivDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                ivDeleteOk.setVisibility(View.GONE);
                ivInstallOk.setVisibility(View.GONE);
                ivInstall.setVisibility(View.VISIBLE);
                break;
            // Enters install selection; with an empty listing it shows the confirm bar and returns
            // before installMode is set.
            case R.id.iv_install:
                selectMode = true;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (files.size() == 0) {
                    ivDelete.setVisibility(View.GONE);
                    llDelete.setVisibility(View.VISIBLE);
                    ivDeleteOk.setVisibility(View.GONE);
                    ivInstallOk.setVisibility(View.VISIBLE);
                    ivInstall.setVisibility(View.GONE);
                    return;
                }
                installMode = true;
                // selectedApks serves here only to count packages AppUtils does not report as
                // installed, and it is cleared again before the user picks. If every package is
                // installed, a toast is shown and the toolbar is left as it was, while selectMode
                // and installMode stay set.
                selectedApks.clear();
                for (final File it : files) {
                    if (!AppUtils.isApkInstalled(it.getFilePath())) {
                        selectedApks.add(it);
                    }
                }
                if (selectedApks.size() == 0) {
                    Toast.makeText(this, "所有应用已安装", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedApks.clear();
                ivDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                ivDeleteOk.setVisibility(View.GONE);
                ivInstallOk.setVisibility(View.VISIBLE);
                ivInstall.setVisibility(View.GONE);
                break;
            // Enters delete selection: swaps the mode buttons for the bar with the delete confirm
            // button and redraws rows with marks.
            case R.id.iv_delete:
                ivDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                if (fileType.equals("apk")) {
                    ivInstall.setVisibility(View.GONE);
                }
                ivDeleteOk.setVisibility(View.VISIBLE);
                ivInstallOk.setVisibility(View.GONE);
                selectMode = true;
                installMode = false;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        ButterKnife.bind(this);
        initView();
        bindListeners();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.iv_cancel:
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancel_focus_640);
                    ivAllSelect.setBackgroundResource(R.mipmap.icon_all_select_640);
                    if (fileType.equals("apk")) {
                        ivInstallOk.setBackgroundResource(R.mipmap.icon_install_ok_green_640);
                    } else {
                        ivDeleteOk.setBackgroundResource(R.mipmap.icon_delete_ok_640);
                    }
                    break;
                case R.id.iv_allSelect:
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancel_640);
                    ivAllSelect.setBackgroundResource(R.mipmap.icon_all_select_focus_640);
                    if (fileType.equals("apk")) {
                        ivInstallOk.setBackgroundResource(R.mipmap.icon_install_ok_green_640);
                    } else {
                        ivDeleteOk.setBackgroundResource(R.mipmap.icon_delete_ok_640);
                    }
                    break;
                case R.id.iv_delete_ok:
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancel_640);
                    ivAllSelect.setBackgroundResource(R.mipmap.icon_all_select_640);
                    ivDeleteOk.setBackgroundResource(R.mipmap.icon_delete_ok_focus_640);
                    break;
                case R.id.iv_install_ok:
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancel_640);
                    ivAllSelect.setBackgroundResource(R.mipmap.icon_all_select_640);
                    ivInstallOk.setBackgroundResource(R.mipmap.icon_install_ok_green_focus_640);
                    break;
                case R.id.iv_install:
                    ivInstall.setBackgroundResource(R.mipmap.icon_install_focus_640);
                    ivDelete.setBackgroundResource(R.mipmap.icon_delete_640);
                    break;
                case R.id.iv_delete:
                    ivInstall.setBackgroundResource(R.mipmap.icon_install_640);
                    ivDelete.setBackgroundResource(R.mipmap.icon_delete_focus_640);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // An empty listing has no entry to inspect, so the activity finishes at once.
                if (files.size() == 0) {
                    ActivityStack.getInstance().finishCurrent();
                    return true;
                }
                // The path of the first entry, which in a subfolder of "all" mode is the parent
                // entry.
                String firstEntryPath = files.get(0).getFilePath();
                if (TextUtils.isEmpty(firstEntryPath)) {
                    // 文件层级最顶层
                    handleBackPress();
                    return true;
                }
                // A back entry pointing at the root itself reloads the root listing, e.g. root
                // "/storage/emulated" seen from "/storage/emulated/0".
                if (firstEntryPath.equals(currentPath)) {
                    loadFiles(firstEntryPath);
                } else {
                    // Deeper back entries are recognised by their label and load the parent. At
                    // the root or in typed mode, index 0 is a real item, so back finishes the
                    // activity.
                    if (files.get(0).getFileName().equals("返回/")) {
                        loadFiles(firstEntryPath);
                    } else {
                        ActivityStack.getInstance().finishCurrent();
                    }
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
