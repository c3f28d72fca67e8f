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

import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;

import app.desktop.tools.FocusHelper;
import app.desktop.tools.GridSpacingDecoration;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;

public class AppPopup {
    public PopupWindow popupWindow;
    public Activity activity;
    public OnAppClickListener listener;

    public AppPopup(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(2131493002, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(2131296825);
        BaseRecyclerAdapter<AppInfo> adapter = new BaseRecyclerAdapter<AppInfo>(activity, 2131492903, BaseApplication.allApps) {
            @Override
            public void bindItem(ViewHolder holder, AppInfo appInfo, int position) {
                LinearLayout root = (LinearLayout) holder.getView(2131296659);
                RelativeLayout layout = (RelativeLayout) holder.getView(2131296840);
                ImageView icon = (ImageView) holder.getView(2131296622);
                TextView name = (TextView) holder.getView(2131297000);
                RecyclerView rv = (RecyclerView) holder.getView(2131296843);
                // The system apps entry shows a grid of its apps instead of a single icon.
                if (appInfo.getName().equals("系统应用")) {
                    rv.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.GONE);
                    BaseRecyclerAdapter<AppInfo> adapter2 = new BaseRecyclerAdapter<AppInfo>(activity, 2131492902, BaseApplication.filteredApps) {
                        @Override
                        public void bindItem(ViewHolder holder, AppInfo appInfo, int position) {
                            ImageView icon = (ImageView) holder.getView(2131296622);
                            icon.setImageDrawable(appInfo.getIcon());
                        }
                    };

                    rv.setLayoutManager(new GridLayoutManager(activity, 3){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    rv.setAdapter(adapter2);
                } else {
                    rv.setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(appInfo.getIcon());
                }

                name.setText(appInfo.getName());

                root.setOnFocusChangeListener((v, hasFocus) -> applyFocus(holder, name, v, hasFocus));
                root.setOnClickListener(v -> onItemClick(appInfo, v));
            }

            private void applyFocus(ViewHolder holder, TextView name, View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.itemView.setBackgroundResource(2131230864);
                    name.setTextColor(activity.getResources().getColor(2131099896));
                } else {
                    holder.itemView.setBackgroundResource(2131230862);
                    name.setTextColor(activity.getResources().getColor(2131099896));
                }
                FocusHelper.applyFocusEffect(activity, v, hasFocus);
            }

            private void onItemClick(AppInfo app, View v) {
                listener.onAppClick(app);
            }
        };
        recyclerView.scrollToPosition(0);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        recyclerView.addItemDecoration(new GridSpacingDecoration(30));
        recyclerView.setAdapter(adapter);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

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
