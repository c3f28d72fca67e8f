/*
 * Right-edge menu of six rows, each opening another dialog or a settings app. Although named like
 * one, it is not a Dialog: the constructor inflates the layout into a new Dialog, configures it
 * and shows it at once, so creating an instance displays the menu. All rows share one focus
 * listener that applies FocusHelper's effect and one click handler that switches on view id. The
 * settings row walks launchSettingsFallback and launchSettingsPage through a fixed chain of
 * package names until one starts or the chain ends in a toast.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;

import app.desktop.tools.FocusHelper;
import app.desktop.tools.MemoryCleaner;

public class SettingsDialog implements View.OnClickListener{

    public Activity activity;

    /**
     * Shared by all six rows so that each one gets the same FocusHelper effect when focus moves.
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            FocusHelper.applyFocusEffect(activity, v, hasFocus);
        }
    };

    public SettingsDialog(Activity activity) {
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_floating_window, null);
        // The Dialog is held only in this local, so it closes by touch outside, enabled just
        // below, or by default back handling, never through this object.
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Right gravity with content width and full height turns the window into a side panel that
        // enters with MyDialogWindowAnim.
        lp.gravity = Gravity.RIGHT;
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.MyDialogWindowAnim);
        window.setAttributes(lp);
        LinearLayout networkLl = rootView.findViewById(R.id.network_ll);
        LinearLayout memoryCleanLl = rootView.findViewById(R.id.memory_clean_ll);
        LinearLayout appSlotLl = rootView.findViewById(R.id.app_slot_ll);
        LinearLayout appSelectLl = rootView.findViewById(R.id.app_select_ll);
        LinearLayout settingLl = rootView.findViewById(R.id.setting_ll);
        LinearLayout aboutLl = rootView.findViewById(R.id.about_ll);
        networkLl.setOnFocusChangeListener(focusChangeListener);
        memoryCleanLl.setOnFocusChangeListener(focusChangeListener);
        appSlotLl.setOnFocusChangeListener(focusChangeListener);
        appSelectLl.setOnFocusChangeListener(focusChangeListener);
        settingLl.setOnFocusChangeListener(focusChangeListener);
        aboutLl.setOnFocusChangeListener(focusChangeListener);
        networkLl.setOnClickListener(this);
        memoryCleanLl.setOnClickListener(this);
        appSlotLl.setOnClickListener(this);
        appSelectLl.setOnClickListener(this);
        settingLl.setOnClickListener(this);
        aboutLl.setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each click builds a new dialog on top while this menu stays open; ids other than the
            // six rows do nothing.
            case R.id.network_ll:
                new NetworkCheckDialog(activity).show();
                break;
            case R.id.memory_clean_ll:
                new MemoryCleanDialog(activity).show();
                break;
            case R.id.app_slot_ll:
                new AppSlotDialog(activity).show();
                break;
            case R.id.app_select_ll:
                new AppSelectDialog(activity).show();
                break;
            case R.id.setting_ll:
                launchSettingsFallback(0);
                break;
            case R.id.about_ll:
                new AboutDialog(activity).show();
                break;
        }
    }

    // 依次尝试各个设置入口，打开失败时尝试下一个
    public final void launchSettingsFallback(int step) {
        // Each case tries one name and passes the following step, e.g. step 0 tries
        // BaseApplication.settingsPackage with step 1, and if that fails launchSettingsPage calls
        // back here with 1 for the next name, up to step 5; other step values do nothing.
        switch (step) {
            case 4:
                launchSettingsPage(5, "net.sunniwell.app.swsettings");
                break;
            case 3:
                launchSettingsPage(4, "com.fiberhome.settings");
                break;
            case 2:
                launchSettingsPage(3, "com.android.settings");
                break;
            case 1:
                launchSettingsPage(2, "android.settings.SETTINGS");
                break;
            case 0:
                launchSettingsPage(1, BaseApplication.settingsPackage);
                break;
        }
    }

    public final void launchSettingsPage(int step, String packageName) {
        // Any exception thrown while getting or starting the package's launch intent is treated as
        // a failure and sends control back to launchSettingsFallback with the next step.
        try {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            // Step 5 means the last name has already failed, so the chain ends with a toast
            // instead of recursing, which keeps the recursion to at most five launch attempts.
            if (step == 5) {
                MemoryCleaner.showToast("无法跳转到设置");
                return;
            }
            launchSettingsFallback(step);
        }
    }
}
