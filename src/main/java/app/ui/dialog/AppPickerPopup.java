/*
 * Shows a full-screen popup as soon as it is constructed, with a six-column grid of the apps in
 * BaseApplication.filteredApps. Clicking an app passes it to the AppSelectListener and closes the
 * popup. The constructor does all the setup and shows the popup. setListener must therefore be
 * called right after construction, before the user can click an item, because the click handler
 * calls listener directly.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;
import app.desktop.tools.FocusHelper;
import app.desktop.tools.GridSpacingDecoration;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;

public class AppPickerPopup {
    public PopupWindow popup;
    public Activity activity;
    public AppSelectListener listener;

    public AppPickerPopup(Activity activity) {
        this.activity = activity;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_all_application, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        popup = new PopupWindow(popupView, width, height);

        RecyclerView appRecycler = popupView.findViewById(R.id.recyclerView);
        // Binds each AppInfo from the shared BaseApplication.filteredApps list to an item layout.
        // Each bind sets the icon and name and attaches new focus and click handlers to the item's
        // LinearLayout.
        BaseRecyclerAdapter appAdapter = new BaseRecyclerAdapter<AppInfo>(activity, R.layout.all_application_two_item, BaseApplication.filteredApps) {
            @Override
            public void bindItem(ViewHolder holder, AppInfo data, int pos) {
                LinearLayout layout = holder.getView(R.id.ll_application);
                RelativeLayout relativeLayout = holder.getView(R.id.rl_application);
                ImageView image = holder.getView(R.id.iv_application);
                TextView text = holder.getView(R.id.tv_application_name);

                image.setImageDrawable(data.getIcon());
                text.setText(data.getName());

                // Both focus states set white text, so only the item background changes.
                // FocusHelper then applies its own effect to the focused view.
                layout.setOnFocusChangeListener((view, focused) -> {
                    if (focused) {
                        holder.itemView.setBackgroundResource(R.drawable.item_app_true);
                        text.setTextColor(activity.getResources().getColor(R.color.white));
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.item_all_app_true);
                        text.setTextColor(activity.getResources().getColor(R.color.white));
                    }
                    FocusHelper.applyFocusEffect(activity, view, focused);
                });

                // Reports the app bound to this item, not the adapter position, and then dismisses
                // the popup, so at most one app is picked per showing.
                layout.setOnClickListener(view -> {
                    listener.onAppSelected(data);
                    dismissPopup();
                });
            }
        };

        appRecycler.setLayoutManager(new GridLayoutManager(activity, 6));
        appRecycler.setAdapter(appAdapter);
        appRecycler.addItemDecoration(new GridSpacingDecoration(30));

        // Makes the popup focusable so the grid receives key focus. Touches outside the popup are
        // not delivered to it. The popup is then shown centred over the inflated view.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(false);
        popup.setTouchable(true);
        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public interface AppSelectListener {
        void onAppSelected(AppInfo appInfo);
    }

    public void setListener(AppSelectListener listener) {
        this.listener = listener;
    }
}
