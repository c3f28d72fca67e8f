/*
 * Right-aligned, full-height dialog listing the user's apps so one can be chosen as the powered-up
 * app. The chosen package name is stored in PrefsUtils under poweredUpPackageName and copied into
 * the matching AppInfo as a marker. A click updates the markers and the stored value, re-reads it
 * into the field and redraws the list, so the single check icon follows the stored choice.
 * onCreate must set the layout before initViews runs.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.R;
import com.briviria.appsj.entity.AppInfo;

import app.desktop.tools.AppUtils;
import app.desktop.tools.PrefsUtils;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;

import java.util.List;

public class AppSelectDialog extends AlertDialog implements View.OnClickListener, View.OnFocusChangeListener {
    public Activity activity;

    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<AppInfo> adapter;
    /**
     * Fetched anew on every initViews call; markers set on these objects last only as long as this
     * list.
     */
    public List<AppInfo> appList;
    /**
     * In-memory copy of the stored choice, re-read from PrefsUtils after every click so the binder
     * compares against the persisted value.
     */
    public String poweredUpPackageName;

    public AppSelectDialog(Activity activity) {
        super(activity, R.style.DialogCenter);
        this.activity = activity;
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        appList = AppUtils.getUserApps();

        poweredUpPackageName = PrefsUtils.getString("poweredUpPackageName");
        // Only the app whose package equals the stored name is marked; with nothing stored, no app
        // starts marked.
        if (!TextUtils.isEmpty(poweredUpPackageName)) {
            for (AppInfo app : appList) {
                if (poweredUpPackageName.equals(app.getPackageName())) {
                    app.setPoweredUpPackageName(poweredUpPackageName);
                }
            }
        }

        adapter = new BaseRecyclerAdapter<AppInfo>(activity, R.layout.powered_up_item, appList) {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void bindItem(ViewHolder holder, AppInfo appInfo, int position) {
                LinearLayout ll = holder.getView(R.id.ll_powered_up);
                ImageView icon = holder.getView(R.id.iv_app_icon);
                TextView name = holder.getView(R.id.tv_name);
                ImageView check = holder.getView(R.id.iv_powered_up);
                icon.setImageDrawable(appInfo.getIcon());
                name.setText(appInfo.getName());
                // The open icon needs both a non-empty marker and a package equal to the current
                // choice; every other row shows the closed icon.
                if (!TextUtils.isEmpty(appInfo.getPoweredUpPackageName())) {
                    if (poweredUpPackageName.equals(appInfo.getPackageName())) {
                        check.setBackgroundResource(R.mipmap.open);
                    } else {
                        check.setBackgroundResource(R.mipmap.close);
                    }
                } else {
                    check.setBackgroundResource(R.mipmap.close);
                }
                // Focus and click listeners sit on the whole row, while the highlight is drawn on
                // its inner layout.
                holder.itemView.setOnFocusChangeListener((v, hasFocus) -> applyFocusBackground(ll, v, hasFocus));
                holder.itemView.setOnClickListener(v -> onItemClick(appInfo, v));
            }

            private void applyFocusBackground(LinearLayout ll, View v, boolean hasFocus) {
                if (hasFocus) {
                    ll.setBackgroundResource(R.drawable.item_file_hight_bg);
                } else {
                    // Clearing the background removes the highlight when focus leaves.
                    ll.setBackground(null);
                }
            }

            // Toggles the chosen app: only one app can be powered up at a time.
            private void onItemClick(AppInfo app, View v) {
                // Three cases, e.g. with "a" stored: clicking "b" moves the choice to "b",
                // clicking "a" clears it, and with nothing stored clicking "a" selects it.
                if (!TextUtils.isEmpty(poweredUpPackageName)) {
                    if (!poweredUpPackageName.equals(app.getPackageName())) {
                        for (AppInfo appInfo : appList) {
                            // Every marker is cleared first so the previously chosen row loses its
                            // open icon before the new one is marked.
                            appInfo.setPoweredUpPackageName("");
                        }
                        app.setPoweredUpPackageName(app.getPackageName());
                        PrefsUtils.remove("poweredUpPackageName");
                        PrefsUtils.removeIfHasValue("poweredUpPackageName");
                        // The new package is written only after the key has been removed.
                        PrefsUtils.putString("poweredUpPackageName", app.getPackageName());
                    } else {
                        PrefsUtils.remove("poweredUpPackageName");
                        PrefsUtils.removeIfHasValue("poweredUpPackageName");
                        // Deselecting leaves nothing stored and this app unmarked, so no row shows
                        // the open icon.
                        app.setPoweredUpPackageName("");
                    }
                } else {
                    app.setPoweredUpPackageName(app.getPackageName());
                    PrefsUtils.putString("poweredUpPackageName", app.getPackageName());
                }
                // Re-reading from storage keeps the field equal to what was actually saved.
                poweredUpPackageName = PrefsUtils.getString("poweredUpPackageName");
                // A full refresh is used because both the old and the new chosen rows change their
                // icons.
                notifyDataSetChanged();
            }
        };
        // A vertical single-column list, one app per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById looks up the list inside
        // it.
        setContentView(R.layout.dialog_powered_up);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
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
                // Back is consumed and closes the dialog; other keys go to the default handling.
                dismiss();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
