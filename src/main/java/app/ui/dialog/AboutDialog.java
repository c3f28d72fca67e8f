/*
 * Right-aligned, full-height dialog that shows app and device details. onCreate sets the layout,
 * styles the window and then calls initViews, which reads the single Home row and fills the image,
 * version, contact and website views. The wireless and wired IP line is filled whether or not a
 * Home row exists. The Back key closes the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.Home;
import app.desktop.tools.ImageLoader;

import app.desktop.tools.AppUtils;
import app.desktop.tools.DeviceIdUtils;

public class AboutDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {
    public Activity activity;

    public AboutDialog(Activity activity) {
        super(activity, R.style.DialogCenter);
        this.activity = activity;
    }

    public final void initViews() {
        ImageView imgBg = findViewById(R.id.qrCodeImg);
        TextView tvVersion = findViewById(R.id.versionTv);
        TextView tvInfo = findViewById(R.id.ChannelTv);
        TextView tvSite = findViewById(R.id.contactTv);

        // With no Home row, the image, version, contact and website views keep their layout
        // defaults and only the IP line is filled.
        Home home = BaseApplication.getDaoSession().getHomeDao().queryBuilder().unique();
        if (home != null) {
            if (!TextUtils.isEmpty(home.getAboutPic())) {
                ImageLoader.loadUrl(activity, imgBg, home.getAboutPic());
            }
            // The version text is set only inside this branch, so it is missing when there is no
            // Home row.
            tvVersion.setText("版本号：v" + AppUtils.getVersionName(activity));
            // With a phone number the line shows the phone followed by the channel label; without
            // one only the channel label appears. A null about title is printed as the text null.
            if (!TextUtils.isEmpty(home.getPhone())) {
                tvInfo.setText("" + home.getPhone() + "  渠道：" + home.getAboutTitle() + "");
            } else {
                tvInfo.setText("渠道：" + home.getAboutTitle() + "");
            }
            // An empty or null website falls back to a fixed placeholder host.
            if (!TextUtils.isEmpty(home.getOfficialWebsite()))
                tvSite.setText("" + home.getOfficialWebsite());
            else tvSite.setText("www.vendor.example");
        }
        TextView tvMac  = findViewById(R.id.macTv);
        // Both IP lookups get true as their second argument and are concatenated into one line.
        tvMac.setText("无线：" + DeviceIdUtils.getWirelessIp(activity,true) + " 有线：" + DeviceIdUtils.getWiredIp(activity,true));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls look up views
        // inside this layout.
        setContentView(R.layout.dialog_about);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Wrap-content width with full height gives a side panel; the changes take effect only
        // through the setAttributes call below.
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.AnimationMenu);
        getWindow().setAttributes(attributes);
        initViews();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        getWindow().getDecorView().findFocus();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed and closes the dialog; every other key goes to the default
                // handling.
                dismiss();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
