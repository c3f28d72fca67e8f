/*
 * Full-screen dialog that lays out BaseApplication.filteredApps as a six-column grid of
 * icon-and-name cells and launches the chosen app. onCreate removes the title, sets full-screen
 * flags and stretches the window to the whole screen. It then wires a RecyclerView to an anonymous
 * BaseRecyclerAdapter whose bindItem fills each cell and attaches its focus and click listeners.
 * The activity passed in supplies resources, the package manager and startActivity, apart from the
 * context the Dialog itself is built with, and the back key dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;

import app.desktop.tools.FocusHelper;
import app.desktop.tools.GridSpacingDecoration;
import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;

public class AppGridDialog extends Dialog {

    /**
     * Must be non-null by the time onCreate runs, because the adapter is built with it and every
     * focus change and click dereferences it.
     */
    public Activity activity;

    public AppGridDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_01);
        // Resizing after setContentView stretches the dialog window over the whole screen instead
        // of its default wrapped size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        RecyclerView recyclerView = findViewById(R.id.app_rv);
        BaseRecyclerAdapter<AppInfo> adapter = new BaseRecyclerAdapter<AppInfo>(activity, R.layout.item_layout, BaseApplication.filteredApps) {
            @Override
            public void bindItem(ViewHolder holder, AppInfo rowItem, int position) {
                LinearLayout ll = holder.getView(R.id.item_ll);
                ImageView icon = holder.getView(R.id.item_iv);
                TextView name = holder.getView(R.id.app_name_tv);
                icon.setImageDrawable(rowItem.getIcon());
                name.setText(rowItem.getName());
                // Listeners are set on every bind, so a recycled holder replaces the previous
                // row's listeners rather than keeping them alongside.
                ll.setOnFocusChangeListener((v, hasFocus) -> {
                            onItemFocusChange(holder, name, v, hasFocus);
                        }
                );
                ll.setOnClickListener(v -> {
                    onItemClick(name, rowItem, v);
                });
            }

            private void onItemClick(TextView name, AppInfo rowItem, View v) {
                name.setTextColor(AppGridDialog.this.activity.getApplication().getResources().getColor(R.color.black));
                // getLaunchIntentForPackage gives null for a package with no launcher entry, and
                // then the click does nothing; after a successful launch the dialog is not
                // dismissed here.
                Intent intent = AppGridDialog.this.activity.getPackageManager().getLaunchIntentForPackage(rowItem.getPackageName());
                if (intent != null) {
                    AppGridDialog.this.activity.startActivity(intent);
                }
            }

            private void onItemFocusChange(ViewHolder holder, TextView name, View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cell background toggles between the selected and normal drawables, and
                    // FocusHelper then applies its own effect to the same view.
                    holder.itemView.setBackgroundResource(R.drawable.icon_bg_selected);
                    name.setTextColor(AppGridDialog.this.activity.getResources().getColor(R.color.black));
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.icon_app_bg);
                    name.setTextColor(AppGridDialog.this.activity.getApplication().getResources().getColor(R.color.black));
                }
                FocusHelper.applyFocusEffect(AppGridDialog.this.activity, v, hasFocus);
            }
        };
        // Six cells per row, so for example 14 apps fill rows of 6, 6 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(30));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and only dismisses; every other key falls through to Dialog's
            // handling.
            case KeyEvent.KEYCODE_BACK:
                dismiss();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
