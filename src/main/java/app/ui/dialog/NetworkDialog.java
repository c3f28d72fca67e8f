/*
 * Full-screen, bottom-gravity prompt offering to open network settings or to cancel through a
 * callback supplied by the caller. onCreate inflates the layout, sizes the window and registers
 * the dialog as click listener for both buttons, and onClick routes by view id. The back key is
 * deliberately not handled, so it does not close the prompt.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;

import app.desktop.tools.MemoryCleaner;

public class NetworkDialog extends AlertDialog implements View.OnClickListener {

    public TextView wifiButton, cancelButton;
    public Context context;
    /**
     * Has to be set with setCallback before the cancel button is pressed, since onClick invokes it
     * directly.
     */
    public ActionCallback callback;


    public NetworkDialog(Context context) {
        super(context, R.style.CustomDialog2);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancal_button:
                // The dialog does not dismiss itself here and leaves any closing to the callback.
                callback.onAction();
                break;
            case R.id.wifi_button:
                // First tries the system wifi settings, then the action held in
                // BaseApplication.wirelessSettingsAction. If both fail, it only shows a toast.
                try {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent(BaseApplication.wirelessSettingsAction);
                        context.startActivity(intent);
                    } catch (Exception ex) {
                        MemoryCleaner.showToast("无法跳转到网络设置");
                    }
                }
                // The prompt stays shown after either settings screen has been launched.
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_network);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        // Bottom gravity combined with full width and height makes the window cover the whole
        // screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        wifiButton = findViewById(R.id.wifi_button);
        cancelButton = findViewById(R.id.cancal_button);
        wifiButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public interface ActionCallback {
        void onAction();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning false without calling super skips Dialog's own back handling, which
                // would track the key and close on release, so back neither dismisses nor cancels
                // this prompt.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
