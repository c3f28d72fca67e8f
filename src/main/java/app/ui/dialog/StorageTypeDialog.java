/*
 * Opens a right-docked category menu whose entries each launch a FilePickerDialog. The apk, image,
 * video, music and all entries search the external storage directory, and the external entry
 * browses initialPath in "all" mode. The external entry is shown only while a path is known, and
 * EventBus mount and unmount strings keep it up to date while the dialog is open.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.briviria.appsj.R;

import app.desktop.tools.FocusHelper;
import app.desktop.tools.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 存储分类
 */
public class StorageTypeDialog implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public String selectedPath;
    /**
     * Path of the removable storage. It is set by the constructor and replaced from the "UsbPath"
     * preference on a mount event.
     */
    public String initialPath;

    public LinearLayout externalLayout;

    public StorageTypeDialog(Activity activity, String path) {
        this.activity = activity;
        this.initialPath = path;
        View actionItems = LayoutInflater.from(activity).inflate(R.layout.dialog_select_storage, null);

        dialog = new Dialog(activity, R.style.ViLiDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(actionItems);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.RIGHT);  //右边
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.CenterDialogAnim);
        window.setAttributes(lp);

        LinearLayout apkType = actionItems.findViewById(R.id.apkType);
        LinearLayout imageType = actionItems.findViewById(R.id.imageType);
        LinearLayout videoType = actionItems.findViewById(R.id.videoType);
        LinearLayout musicType = actionItems.findViewById(R.id.musicType);
        LinearLayout allType = actionItems.findViewById(R.id.allType);
        externalLayout = actionItems.findViewById(R.id.externalType);
        // INVISIBLE keeps the entry's space in the layout, so the other entries don't shift.
        if (!TextUtils.isEmpty(path)) {
            externalLayout.setVisibility(View.VISIBLE);
        } else {
            externalLayout.setVisibility(View.INVISIBLE);
        }


        apkType.setOnFocusChangeListener(focusChangeListener);
        imageType.setOnFocusChangeListener(focusChangeListener);
        videoType.setOnFocusChangeListener(focusChangeListener);
        musicType.setOnFocusChangeListener(focusChangeListener);
        allType.setOnFocusChangeListener(focusChangeListener);
        externalLayout.setOnFocusChangeListener(focusChangeListener);

        apkType.setOnClickListener(this);
        imageType.setOnClickListener(this);
        videoType.setOnClickListener(this);
        musicType.setOnClickListener(this);
        allType.setOnClickListener(this);
        externalLayout.setOnClickListener(this);
        // Registered here and unregistered on dismiss, so mount events reach only an open dialog.
        EventBus.getDefault().register(this);
        dialog.setOnDismissListener(d -> EventBus.getDefault().unregister(this));
        // The constructor shows the dialog itself; no separate show call is needed.
        dialog.show();
    }

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // FocusHelper applies the focus look to all six entries.
            FocusHelper.applyFocusEffect(activity, v, hasFocus);
        }
    };

    @Override
    public void onClick(View v) {
        // Every entry starts from the external storage directory; only the external entry replaces
        // it.
        selectedPath = Environment.getExternalStorageDirectory().getPath();
        // Stays empty if the view id matches no case below.
        String fileType = "";
        switch (v.getId()) {
            case R.id.apkType:
                fileType = "apk";
                break;
            case R.id.imageType:
                fileType = "image";
                break;
            case R.id.videoType:
                fileType = "video";
                break;
            case R.id.musicType:
                fileType = "music";
                break;
            case R.id.allType:
                fileType = "all";
                break;
            case R.id.externalType:
                fileType = "all";
                selectedPath = initialPath;
                break;
        }
        // The category dialog stays open beneath the picker.
        new FilePickerDialog(activity, selectedPath, fileType).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // A mount takes the stored "UsbPath" as the new target and shows the entry. An unmount
        // hides the entry and keeps the old path.
        if (action.equals("ACTION_MEDIA_MOUNTED")) {
            initialPath = PrefsUtils.getString("UsbPath");
            externalLayout.setVisibility(View.VISIBLE);
        } else if (action.equals("ACTION_MEDIA_UNMOUNTED")) {
            externalLayout.setVisibility(View.INVISIBLE);
        }
    }

}
