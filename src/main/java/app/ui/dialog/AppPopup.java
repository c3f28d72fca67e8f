/*
 * Full-screen popup showing every app from BaseApplication.allApps in a six-column grid, shown as
 * soon as the constructor runs. The entry named for system apps shows a non-scrolling three-column
 * grid of BaseApplication.filteredApps instead of a single icon. Focus changes swap the item
 * background and run the shared focus effect, and a click passes the AppInfo to the listener.
 * setListener must be called before the user clicks an item.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

public class AppPopup {
    /**
     * Created in the constructor and read by dismiss.
     */
    public PopupWindow popupWindow;
    public Activity activity;
    /**
     * Set through setListener; read without a null check on every item click.
     */
    public OnAppClickListener listener;

    public AppPopup(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_all_application, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // The adapter is given BaseApplication.allApps directly, so it reads whatever that shared
        // list holds when rows are bound.
        BaseRecyclerAdapter<AppInfo> adapter = new BaseRecyclerAdapter<AppInfo>(activity, R.layout.all_application_two_item, BaseApplication.allApps) {
            @Override
            public void bindItem(ViewHolder holder, AppInfo appInfo, int position) {
                LinearLayout root = holder.getView(R.id.ll_application);
                RelativeLayout layout = holder.getView(R.id.rl_application);
                ImageView icon = holder.getView(R.id.iv_application);
                TextView name = holder.getView(R.id.tv_application_name);
                RecyclerView rv = holder.getView(R.id.rv_application);
                // The system apps entry shows a grid of its apps instead of a single icon.
                if (appInfo.getName().equals("系统应用")) {
                    rv.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.GONE);
                    // A new nested adapter and layout manager are created each time this row is
                    // bound.
                    BaseRecyclerAdapter<AppInfo> systemAppsAdapter = new BaseRecyclerAdapter<AppInfo>(activity, R.layout.all_application_system_item, BaseApplication.filteredApps) {
                        @Override
                        public void bindItem(ViewHolder holder, AppInfo appInfo, int position) {
                            ImageView icon = holder.getView(R.id.iv_application);
                            icon.setImageDrawable(appInfo.getIcon());
                        }
                    };

                    // Vertical scrolling is turned off, so the nested grid never scrolls on its
                    // own.
                    rv.setLayoutManager(new GridLayoutManager(activity, 3){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    rv.setAdapter(systemAppsAdapter);
                } else {
                    rv.setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(appInfo.getIcon());
                }

                name.setText(appInfo.getName());

                // Listeners go on the row's inner root view, not on holder.itemView, so that view
                // is what takes focus and clicks.
                root.setOnFocusChangeListener((v, hasFocus) -> applyFocus(holder, name, v, hasFocus));
                root.setOnClickListener(v -> onItemClick(appInfo, v));
            }

            private void applyFocus(ViewHolder holder, TextView name, View v, boolean hasFocus) {
                // Both branches set white text; only the item background changes with focus.
                if (hasFocus) {
                    holder.itemView.setBackgroundResource(R.drawable.item_app_true);
                    name.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.item_all_app_true);
                    name.setTextColor(activity.getResources().getColor(R.color.white));
                }
                FocusHelper.applyFocusEffect(activity, v, hasFocus);
            }

            private void onItemClick(AppInfo app, View v) {
                // Throws NullPointerException if no listener was set.
                listener.onAppClick(app);
            }
        };
        recyclerView.scrollToPosition(0);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        // Spacing of 30 is passed to the decoration for the gaps between grid cells.
        recyclerView.addItemDecoration(new GridSpacingDecoration(30));
        recyclerView.setAdapter(adapter);
        // A focusable popup receives the key and D-pad events that move focus between the grid
        // items.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Showing happens inside the constructor, so building an AppPopup always puts it on
        // screen.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Closes the popup if one was created.
     */
    public void dismiss() {
        if (null != popupWindow)
            popupWindow.dismiss();
    }

    public interface OnAppClickListener {
        void onAppClick(AppInfo app);
    }

    public void setListener(OnAppClickListener listener) {
        this.listener = listener;
    }
}
