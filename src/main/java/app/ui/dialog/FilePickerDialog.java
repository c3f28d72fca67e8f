/*
 * Shows a side panel that lists files of one category (apk, image, video or music) found under a
 * storage root, or browses folders one level at a time in "all" mode. onCreate sets up the window
 * and calls initViews, which binds the views, turns the root into a known mount point and calls
 * loadFiles. Each loadFiles call refills the shared files list and builds a new grid adapter. Row
 * clicks either toggle selection in edit mode, or open folders, apk details or files. The menu and
 * grave keys toggle edit mode; back closes the detail panel first, then edit mode, then one folder
 * level. Deletes read selectedFiles in apk mode and selectedPaths otherwise, installs read
 * selectedFiles, and both end in clearSelection, which reloads the root.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.File;
import app.desktop.tools.ImageLoader;

import app.desktop.tools.AppUtils;
import app.desktop.tools.FileUtils;
import app.desktop.tools.MemoryCleaner;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件浏览弹窗（公共）
 */
public class FilePickerDialog extends AlertDialog implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Host activity. Its isFinishing state gates the focus animations, and it supplies the context
     * for the adapter and the memory-clean dialog.
     */
    public Activity activity;
    /**
     * Starting path. initViews rewrites it to a known mount point, and loadFiles treats it as the
     * top level, where no "返回" row is added.
     */
    public String rootPath; //文件路径
    public BaseRecyclerAdapter<File> adapter;
    /**
     * Backing list handed to every adapter. loadFiles clears and refills it in place, so the
     * adapter and the back key read the current folder.
     */
    public List<File> files = new ArrayList<>();
    /**
     * Selected entries in apk mode; in other modes row clicks fill selectedPaths instead, while
     * select-all adds to both lists.
     */
    public List<File> selectedFiles = new ArrayList<>();
    public String fileType;  //文件类型
    public TextView titleView; //文件夹名称
    public TextView countView; //全部文件数
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout; //空文件
    public RelativeLayout selectBar; //删除和安装按钮的bar
    public RelativeLayout actionBar; //操作bar
    public RelativeLayout listLayout;
    public TextView selectAllTab; //全选
    public TextView installTab; //安装
    public TextView deleteSelectedTab; //删除
    public TextView selectedCountView; //已选个数
    public TextView installButton; //安装
    public TextView deleteButton; //删除
    public LinearLayout detailLayout; //详情
    public ImageView detailIcon; //详情的图标
    public TextView nameView; //文件名
    /**
     * Path of the entry shown in the detail panel; the install and delete-apk buttons act on this
     * path.
     */
    public String selectedPath; //当前选中的文件路径
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * While true, rows show a select marker and clicks toggle selection instead of opening
     * entries.
     */
    public boolean editMode; //编辑模式
    public ScrollView scrollView;
    public boolean returning;
    /**
     * Checked first by the back and menu keys, so the detail panel is closed before anything else.
     */
    public boolean detailShowing;//详情是否显示
    /**
     * Toggled by the select-all tab: the first press selects, the second clears. clearSelection
     * also resets it.
     */
    public boolean allSelected = false; // 全选标志

    /**
     * Only stores the arguments. Views are looked up later in onCreate, so the view fields stay
     * null until the dialog is shown.
     */
    public FilePickerDialog(Activity activity, String rootPath, String fileType) {
        super(activity, R.style.ViLiDialog);
        this.activity = activity;
        this.rootPath = rootPath;
        this.fileType = fileType;
    }

    /**
     * Applies the animator's current value to both axes, and skips it once the activity is
     * finishing so late frames don't touch its views.
     */
    private void scaleUp(View v, ValueAnimator animation) {
        if (!activity.isFinishing()) {
            v.setScaleX((float) animation.getAnimatedValue());
            v.setScaleY((float) animation.getAnimatedValue());
        }
    }

    /**
     * Same as scaleUp, for the shrinking animator.
     */
    private void scaleDown(View v, ValueAnimator animation) {
        if (!activity.isFinishing()) {
            v.setScaleX((float) animation.getAnimatedValue());
            v.setScaleY((float) animation.getAnimatedValue());
        }
    }

    // 统一的放大缩小动画
    public void animateFocus(View v, boolean hasFocus) {
        // Gaining focus grows the view from 1.0 to 1.1 over 300 ms with an overshoot, so it
        // briefly passes 1.1 before it settles. Losing focus returns it to 1.0 without the
        // overshoot.
        if (hasFocus) {
            // 获得焦点，放大
            ValueAnimator scaleUp = ValueAnimator.ofFloat(1.0f, 1.1f).setDuration(300);
            scaleUp.addUpdateListener(animation -> scaleUp(v, animation));  // 调用 scaleUp 方法
            scaleUp.setInterpolator(new OvershootInterpolator());
            scaleUp.start();
        } else {
            // 失去焦点，缩小
            ValueAnimator scaleDown = ValueAnimator.ofFloat(1.1f, 1.0f).setDuration(300);
            scaleDown.addUpdateListener(animation -> scaleDown(v, animation));  // 调用 scaleDown 方法
            scaleDown.start();
        }
    }


    // 更新已选个数的统一方法
    public final void updateSelectedCount() {
        // apk mode counts selectedFiles and other modes count selectedPaths, matching the list
        // that row clicks fill; e.g. three picked apks show "选中3个".
        if (fileType.equals("apk")) {
            selectedCountView.setText("选中" + selectedFiles.size() + "个");
        } else {
            selectedCountView.setText("选中" + selectedPaths.size() + "个");
        }
    }

    // 清空所有选择和刷新列表
    public final void clearSelection() {
        // Flags are cleared only on entries in the current list, before loadFiles rebuilds the
        // entries.
        for (File file : files) {
            file.setSelect(false);
        }
        selectedFiles.clear();
        selectedPaths.clear();
        updateSelectedCount();
        // Empties FileUtils.foundFiles, a static list that lives outside this dialog, before the
        // reload.
        FileUtils.foundFiles.clear();
        // Reloads from rootPath, so clearing the selection inside a subfolder in "all" mode
        // returns to the top level.
        loadFiles(rootPath);
        allSelected = false;
        // loadFiles has just built a new adapter, so this refresh targets that new adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allSelected:  // 全选按钮
                if (!allSelected) {
                    // 如果还未全选，执行全选
                    for (File file : files) {
                        // Skips entries that are already selected, so repeated presses add no
                        // duplicates. It also skips entries with the visibility flag, which
                        // loadFiles sets on the "返回" row.
                        if (!file.isSelect() && !file.isVisibility()) {  // 检查文件是否已经被选中和不可见
                            file.setSelect(true);
                            selectedFiles.add(file);
                            selectedPaths.add(file.getFilePath());
                        }
                    }
                    allSelected = true;
                } else {
                    // 如果已经全选，执行取消全选
                    clearSelection();
                }
                // Runs on both paths; after clearSelection it shows 0.
                updateSelectedCount();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.deleteAPK:
                // Deletes the file shown in the detail panel, closes the panel and reloads the
                // root.
                app.desktop.tools.FileUtils.deleteRecursive(new java.io.File(selectedPath));
                hideDetail();
                clearSelection();
                break;
            case R.id.deleteSelected:
                // apk mode deletes the entries in selectedFiles; other modes delete the paths in
                // selectedPaths.
                if (fileType.equals("apk")) {
                    for (File selectFile : selectedFiles) {
                        app.desktop.tools.FileUtils.deleteRecursive(new java.io.File(selectFile.getFilePath()));
                    }
                } else {
                    for (String selectFile : selectedPaths) {
                        app.desktop.tools.FileUtils.deleteRecursive(new java.io.File(selectFile));
                    }
                }
                clearSelection();
                break;
            case R.id.showDetail:
                // The showDetail id belongs to the detail panel's install button. It installs the
                // previewed file through AppUtils and then closes the panel.
                AppUtils.installApk(BaseApplication.context, new java.io.File(selectedPath));
                hideDetail();
                break;

            case R.id.installSelected:
                // 启动安装
                if (selectedFiles.size() != 0) {
                    // Only selectedFiles is read here. With the "setupMode" preference off, each
                    // file goes straight to AppUtils.installApk. With it on, ApkInstaller is tried
                    // first: a success opens the memory-clean dialog, and a failure falls back to
                    // AppUtils. Example with two files and setupMode on, where the first succeeds
                    // and the second fails: the clean dialog opens once, then AppUtils installs
                    // the second file.
                    for (int j = 0; j < selectedFiles.size(); j++) {
                        if (!app.desktop.tools.PrefsUtils.getBoolean("setupMode", false)) {
                            AppUtils.installApk(BaseApplication.context, new java.io.File(selectedFiles.get(j).getFilePath()));
                            continue;
                        }
                        boolean installed = app.desktop.tools.ApkInstaller.installApk(new java.io.File(selectedFiles.get(j).getFilePath()));
                        if (installed) {
                            MemoryCleaner.showCleanDialog(activity);
                        } else {
                            AppUtils.installApk(BaseApplication.context, new java.io.File(selectedFiles.get(j).getFilePath()));
                        }
                    }
                }
                // Runs even when nothing was selected, so the list still reloads from the root.
                clearSelection();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls need these
        // views.
        setContentView(R.layout.dialog_file_picker);
        // The window is docked right, spans the full height, takes only the width it needs and has
        // a transparent background.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.RIGHT);  //右边
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.CenterDialogAnim);
        getWindow().setAttributes(lp);
        // initViews also performs the first loadFiles.
        initViews();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The three edit tabs change colour and scale, while the two detail buttons only scale.
        switch (view.getId()) {
            case R.id.allSelected:
                highlightTab(selectAllTab, hasFocus);
                animateFocus(view, hasFocus);
                break;
            case R.id.deleteSelected:
                highlightTab(deleteSelectedTab, hasFocus);
                animateFocus(view, hasFocus);
                break;
            case R.id.installSelected:
                highlightTab(installTab, hasFocus);
                animateFocus(view, hasFocus);
                break;
            case R.id.showDetail:
            case R.id.deleteAPK:
                animateFocus(view, hasFocus);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        getWindow().getDecorView().findFocus();
        // Back undoes one layer per press: the detail panel first, then edit mode, then one folder
        // level.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detailShowing) {
                hideDetail();
                return true;
            } else if (editMode) {
                // Leaving edit mode shows the list again and hides both bars; clearSelection then
                // reloads the root.
                editMode = false;
                selectBar.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                actionBar.setVisibility(View.GONE);
                clearSelection();
                return true;
            } else {
                // With no entries there is nothing to step back through, so the dialog closes.
                if (files.size() == 0) {
                    dismiss();
                    return true;
                }
                // The first row decides what back does. In a subfolder in "all" mode it is the
                // "返回" row, whose path is the parent: inside "/storage/emulated/0/DCIM" it points
                // to "/storage/emulated/0", so that folder loads. A first row whose path equals
                // rootPath reloads the root. At the top level, or in category modes, the first row
                // is an ordinary entry and the dialog closes.
                String path = files.get(0).getFilePath();
                if (path.equals(rootPath)) {
                    loadFiles(path);
                } else if (files.get(0).getFileName().equals("返回")) {
                    loadFiles(path);
                } else {
                    dismiss();
                }
                return true;
            }
        } else {
            // Menu and the grave key both toggle edit mode and then fall through to
            // super.onKeyDown, unlike back, which consumes the event. Menu is ignored while the
            // detail panel shows.
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (detailShowing) {
                    return true;
                } else {
                    if (files.size() == 0) {
                        return true;
                    }
                    if (editMode) {
                        editMode = false;
                        selectBar.setVisibility(View.GONE);
                        listLayout.setVisibility(View.VISIBLE);
                        actionBar.setVisibility(View.GONE);
                        clearSelection();
                    } else {
                        editMode = true;
                        selectBar.setVisibility(View.VISIBLE);
                        // The install tab applies to apk files only, so other modes hide it.
                        if (!fileType.equals("apk")) {
                            installTab.setVisibility(View.GONE);
                        }
                        listLayout.setVisibility(View.GONE);
                        actionBar.setVisibility(View.VISIBLE);
                        // Redraws the rows so they pick up their select markers.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_GRAVE) {  //多选
                // Unlike menu, the grave key does not check detailShowing. An empty list returns
                // without toggling.
                if (files.size() == 0) {
                    return true;
                }
                if (editMode) {
                    editMode = false;
                    selectBar.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    actionBar.setVisibility(View.GONE);
                    clearSelection();
                } else {
                    editMode = true;
                    selectBar.setVisibility(View.VISIBLE);
                    if (!fileType.equals("apk")) {
                        installTab.setVisibility(View.GONE);
                    }
                    listLayout.setVisibility(View.GONE);
                    actionBar.setVisibility(View.VISIBLE);
                    // Redraws the rows so they pick up their select markers.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        }

        // Keys other than back reach the default handling, including menu and grave after they are
        // handled.
        return super.onKeyDown(keyCode, event);
    }

    public final void initViews() {
        titleView = findViewById(R.id.filePathName);
        countView = findViewById(R.id.fileCount);
        emptyLayout = findViewById(R.id.emptyLayout);
        selectBar = findViewById(R.id.selectBar);
        actionBar = findViewById(R.id.actionBar);
        listLayout = findViewById(R.id.listLayout);
        selectAllTab = findViewById(R.id.allSelected);
        installTab = findViewById(R.id.installSelected);
        deleteSelectedTab = findViewById(R.id.deleteSelected);
        selectedCountView = findViewById(R.id.selectedCount);
        detailLayout = findViewById(R.id.detailLayout);
        installButton = findViewById(R.id.showDetail);
        deleteButton = findViewById(R.id.deleteAPK);
        detailIcon = findViewById(R.id.detailIcon);
        nameView = findViewById(R.id.name);

        // 统一设置焦点监听
        selectAllTab.setOnFocusChangeListener(this);
        // The tabs and the detail buttons share onFocusChange, which switches on the view id.
        installTab.setOnFocusChangeListener(this);
        deleteSelectedTab.setOnFocusChangeListener(this);
        installButton.setOnFocusChangeListener(this);
        deleteButton.setOnFocusChangeListener(this);

        // Clicks from all five controls go to onClick, which also switches on the view id.
        selectAllTab.setOnClickListener(this);
        installTab.setOnClickListener(this);
        deleteSelectedTab.setOnClickListener(this);
        installButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);


        scrollView = findViewById(R.id.scrollView);
        recyclerView = findViewById(R.id.recyclerView);

        // Sets the title from the category. "all" also hides the list layout, but loadFiles below
        // shows it again once it finds entries.
        if (fileType.equals("apk")) {
            titleView.setText("安装包");
        } else if (fileType.equals("image")) {
            titleView.setText("图片");
        } else if (fileType.equals("video")) {
            titleView.setText("视频");
        } else if (fileType.equals("music")) {
            titleView.setText("音乐");
        } else if (fileType.equals("all")) {
            titleView.setText("全部");
            listLayout.setVisibility(View.GONE);
        }

        // Empties the static found-files list before the first load.
        FileUtils.foundFiles.clear();

        //多盘符扩容
        if (rootPath.contains("/storage/external_storage/0")) {
            // The first known mount point contained in the path wins. The longer
            // "/storage/external_storage/0" must be tested before "/storage/external_storage",
            // which is its prefix. For example, "/storage/emulated/0/Download" becomes
            // "/storage/emulated/0".
            rootPath = "/storage/external_storage/0";
        } else if (rootPath.contains("/storage/external_storage")) {
            rootPath = "/storage/external_storage";
        } else if (rootPath.contains("/storage/emulated/0")) {
            rootPath = "/storage/emulated/0";
        } else if (rootPath.contains("/storage/sdcard")) {
            rootPath = "/storage/sdcard";
        } else if (rootPath.contains("/mnt/sdcard")) {
            rootPath = "/mnt/sdcard";
        } else if (rootPath.contains("/mnt/sda")) {
            rootPath = "/mnt/sda";
        } else if (rootPath.contains("/storage/udisk")) {
            rootPath = "/storage/udisk";
        } else if (!rootPath.equals("/storage/emulated") && !rootPath.equals("/storage/emulated/0")) {
            rootPath = "/storage";
        }

        loadFiles(rootPath);
    }

    public final void showDetail(File file) {
        // An entry without a path is ignored, and the list stays as it is.
        if (file.getFilePath() == null) {
            return;
        }
        // Hides the count, list and grid and shows the detail panel. detailShowing makes back
        // close only the panel.
        detailShowing = true;
        countView.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);

        installButton.setClickable(true);
        // Focus moves to the install button, so the remote's confirm key acts on it first.
        installButton.requestFocus();
        installButton.setSelected(true);  //让该控件获取焦点
        installButton.setFocusableInTouchMode(true);
        selectedPath = file.getFilePath();

        // The icon is read as an apk icon whatever the mode.
        detailIcon.setImageDrawable(AppUtils.getApkIcon(BaseApplication.context, file.getFilePath()));
        nameView.setText(new java.io.File(file.getFilePath()).getName());
    }

    public final void hideDetail() {
        // Brings the list views back without reloading, so the grid returns as it was; emptyLayout
        // is left untouched.
        detailShowing = false;
        countView.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
    }


    /**
     * path is the folder to show. rootPath only drives the emptiness check and whether the "返回"
     * row is added.
     */
    public final void loadFiles(String path ) {

        // An empty rootPath closes the dialog instead of listing anything.
        if (TextUtils.isEmpty(rootPath)) {
            dismiss();
            return;
        }
        Log.e("文件路径", rootPath);
        // Cleared in place, since the adapters hold this same list.
        files.clear();

        if (fileType.equals("all")) {
            java.io.File currentDir = new java.io.File(path);
            // listFiles returns null when path is not a readable directory; then only the "返回"
            // row, if any, is listed.
            java.io.File[] filesInDir = currentDir.listFiles();

            // 如果当前路径不是根目录，添加返回选项
            if (!path.equals(rootPath)) {
                // The parent is everything before the last slash, e.g. "/storage/emulated/0/DCIM"
                // gives "/storage/emulated/0".
                String parentPath = path.substring(0, path.lastIndexOf("/"));
                File parentFolder = new File();
                parentFolder.setFileName("返回");
                parentFolder.setFilePath(parentPath);
                parentFolder.setFileType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(parentPath));
                // The folder flag comes from the current directory, so the row counts as a folder
                // and opens the parent when clicked.
                parentFolder.setFolder(currentDir.isDirectory());  // 这里是父目录（返回）
                parentFolder.setVisibility(true);  // select-all and edit-mode clicks skip it
                files.add(parentFolder);
            }

            // 列出当前目录的文件
            if (filesInDir != null) {
                // Entries keep the order listFiles returns them in; no sorting is done.
                for (java.io.File file : filesInDir) {
                    File appFile = new File();
                    appFile.setFileName(file.getName());
                    appFile.setFilePath(file.getAbsolutePath());
                    appFile.setFileType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getAbsolutePath()));
                    appFile.setFolder(file.isDirectory());  // 设置是否为文件夹
                    files.add(appFile);
                }
                // The title is reset only when the listing succeeded.
                titleView.setText("全部");
            }

        } else {

            // Category modes search from path through FileUtils.findFiles rather than listing one
            // folder.
            List<java.io.File> matchingFiles = app.desktop.tools.FileUtils.findFiles(path, fileType);

            for (java.io.File file : matchingFiles) {
                File appFile = new File();
                appFile.setFileName(file.getName());
                appFile.setFilePath(file.getAbsolutePath());
                appFile.setFileType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getAbsolutePath()));
                appFile.setFolder(file.isDirectory());

                // Video frames and apk icon bitmaps are extracted here for every match and stored
                // on the entry; bindItem loads its own icons separately.
                if (fileType.equals("video")) {
                    Bitmap videoFrame = AppUtils.getVideoFrame(file.getAbsolutePath());
                    appFile.setFileVideoThumbnail(videoFrame);
                } else if (fileType.equals("apk")) {
                    Bitmap icon = AppUtils.getApkIconBitmap(file.getAbsolutePath());
                    appFile.setFileVideoThumbnail(icon);
                }
                files.add(appFile);

            }
        }

        // 检查 files 是否为空
        if (files.size() == 0) {
            // Both branches write the count, e.g. "(0个)"; the empty branch swaps the grid for
            // emptyLayout.
            countView.setText("(" + files.size() + "个)");
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            countView.setText("(" + files.size() + "个)");
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on each load. It reads the current fileType and editMode and the
        // shared files list.
        adapter = new BaseRecyclerAdapter<File>(activity, R.layout.item_file_picker, files) {
            @Override
            public void bindItem(ViewHolder holder, File file, int position) {
                LinearLayout llItem = holder.getView(R.id.llItem);
                ImageView fileIcon = holder.getView(R.id.fileIcon);
                TextView fileName = holder.getView(R.id.fileName);
                TextView filePath = holder.getView(R.id.filePath);
                ImageView selectView = holder.getView(R.id.selectView);

                RelativeLayout fileItem = holder.getView(R.id.fileItem);
                fileName.setText(file.getFileName());
                // A recycled row drops the picture and background of the entry it showed before.
                fileIcon.setImageDrawable(null);
                fileIcon.setBackground(null);

                // In "all" mode each entry picks its own icon: the folder picture for folders,
                // otherwise the one for the category from FileUtils.getFileType, with a generic
                // file icon for empty or unknown categories. Only this mode shows the path text.
                if (fileType.equals("all")) {
                    if (file.isFolder()) {
                        fileIcon.setBackgroundResource(R.mipmap.icon_folder);
                    } else {
                        String category = FileUtils.getFileType(file.getFilePath());

                        if (!TextUtils.isEmpty(category)) {
                            if (category.equals("apk")) {
                                fileIcon.setImageDrawable(AppUtils.getApkIcon(BaseApplication.context, file.getFilePath()));
                            } else if (category.equals("image")) {
                                fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageLoader.loadUrl(context, fileIcon, "file://" + file.getFilePath());
                            } else if (category.equals("video")) {
                                fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                fileIcon.setImageBitmap(AppUtils.getVideoFrame(file.getFilePath()));
                            } else if (category.equals("music")) {
                                fileIcon.setBackgroundResource(R.mipmap.icon_music);
                            } else if (category.equals("txt")) {
                                fileIcon.setBackgroundResource(R.mipmap.icon_txt);
                            } else {
                                fileIcon.setBackgroundResource(R.mipmap.icon_file);
                            }

                        } else {
                            fileIcon.setBackgroundResource(R.mipmap.icon_file);
                        }

                    }

                    // Applies to every entry in "all" mode, after the per-category settings above.
                    fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    filePath.setText(file.getFilePath());
                } else if (fileType.equals("apk")) {
                    //设置缩略图 应用图标
                    fileIcon.setImageDrawable(AppUtils.getApkIcon(BaseApplication.context, file.getFilePath()));
                } else if (fileType.equals("video")) {
                    fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    fileIcon.setImageBitmap(AppUtils.getVideoFrame(file.getFilePath()));
                } else if (fileType.equals("image")) {
                    fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadUrl(context, fileIcon, "file://" + file.getFilePath());
                } else if (fileType.equals("music")) {
                    fileIcon.setBackgroundResource(R.mipmap.icon_music);
                }

                // Markers appear only in edit mode. In apk mode, entries with the visibility flag
                // get no marker; other modes mark every row, including the "返回" row.
                if (editMode) {
                    if (fileType.equals("apk")) {
                        if (file.isVisibility()) {
                            selectView.setVisibility(View.GONE);
                        } else {
                            selectView.setVisibility(View.VISIBLE);
                            if (!file.isSelect()) {
                                selectView.setBackgroundResource(R.mipmap.icon_no);
                            } else {
                                selectView.setBackgroundResource(R.mipmap.icon_yes);
                            }
                        }
                    } else {
                        selectView.setVisibility(View.VISIBLE);
                        if (!file.isSelect()) {
                            selectView.setBackgroundResource(R.mipmap.icon_no);
                        } else {
                            selectView.setBackgroundResource(R.mipmap.icon_yes);
                        }
                    }
                } else {
                    selectView.setVisibility(View.GONE);
                }
                // On focus the path scrolls as a marquee through setSelected, and so does the name
                // outside "all" mode. Losing focus stops it and restores the unfocused background.
                View.OnFocusChangeListener itemFocusListener = (view, hasFocus) -> {
                    if (hasFocus) {
                        fileItem.setBackgroundResource(R.drawable.file_focus_bg);
                        filePath.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        filePath.setSingleLine(true);
                        filePath.setSelected(true);
                        filePath.setFocusable(true);
                        filePath.setFocusableInTouchMode(true);

                        if (!fileType.equals("all")) {
                            fileName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            fileName.setSingleLine(true);
                            fileName.setSelected(true);
                            fileName.setFocusable(true);
                            fileName.setFocusableInTouchMode(true);
                        }
                    } else {
                        fileItem.setBackgroundResource(R.drawable.file_lose_focus_bg);
                        filePath.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        filePath.setSelected(false);
                        filePath.setFocusable(false);
                        filePath.setFocusableInTouchMode(false);

                        if (!fileType.equals("all")) {
                            fileName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            fileName.setSelected(false);
                            fileName.setFocusable(false);
                            fileName.setFocusableInTouchMode(false);
                        }

                    }
                };

                holder.itemView.setOnFocusChangeListener(itemFocusListener);
                holder.itemView.setOnClickListener(view -> {
                    // In edit mode a selected entry can always be deselected, but only entries
                    // without the visibility flag can be selected, so the "返回" row never enters a
                    // selection list.
                    if (editMode) {
                        if (file.isSelect()) {
                            file.setSelect(false);
                            selectView.setBackgroundResource(R.mipmap.icon_no);
                            if (fileType.equals("apk")) {
                                selectedFiles.remove(file);
                            } else {
                                selectedPaths.remove(file.getFilePath());
                            }
                        } else if (!file.isVisibility()) {
                            //为true
                            file.setSelect(true);
                            selectView.setBackgroundResource(R.mipmap.icon_yes);
                            if (fileType.equals("apk")) {
                                selectedFiles.add(file);
                            } else {
                                selectedPaths.add(file.getFilePath());
                            }
                        }
                        // Only the counter is refreshed; the marker was updated directly above, so
                        // the grid is not redrawn.
                        updateSelectedCount();
                    } else {
                        if (file.isFolder()) {
                            // Entering a folder drops the path selections and reloads with this
                            // folder while rootPath stays the same, so the new listing gets a "返回"
                            // row.
                            selectedPaths.clear();
                            if (returning) {
                                returning = false;
                            }
                            loadFiles(file.getFilePath());
                        } else {
                            java.io.File docFile = new java.io.File(file.getFilePath());
                            // The extension is the text after the last dot, lowercased; e.g.
                            // "Game.APK" gives "apk". A name without a dot yields the whole name.
                            String extension = docFile.getName().substring(docFile.getName().lastIndexOf(".") + 1).toLowerCase(Locale.getDefault());
                            // apk files open the detail panel in every mode, and in apk mode every
                            // non-folder entry does. Other files go to FileUtils.openFile.
                            if (extension.equals("apk")) {
                                showDetail(file);
                            } else {
                                if (fileType.equals("apk")) {
                                    showDetail(file);
                                } else {
                                    FileUtils.openFile(file.getFilePath());
                                }
                            }
                        }
                    }
                });

            }
        };
        // 设置适配器和布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The three-column grid layout and the new adapter are set again on each load.
        recyclerView.setAdapter(adapter);
    }


    /**
     * A focused tab gets white text on the focus background; an unfocused tab gets yellow text on
     * the plain background.
     */
    public final void highlightTab(TextView tab, boolean hasFocus) {
        if (hasFocus) {
            tab.setTextColor(activity.getResources().getColor(R.color.white));
            tab.setBackgroundResource(R.drawable.focus_file_tab);
        } else {
            tab.setTextColor(activity.getResources().getColor(R.color.yellow));
            tab.setBackgroundResource(R.drawable.lose_focus_file_tab);
        }
    }
}
