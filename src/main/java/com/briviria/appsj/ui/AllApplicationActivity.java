/*
 * Shows the installed user apps as a six-column grid with one trailing folder cell that holds the
 * system apps, and lets the remote launch, reorder or uninstall them. onCreate reloads the shared
 * lists in BaseApplication from AppUtils, then initView orders them by the saved JSON list,
 * appends the folder entry and binds the adapter. Focus changes record selectedIndex, and
 * onKeyDown uses it with the editing and deleteFocused flags to put an overlay on one cell. A
 * click on that cell then either moves the app to the front and saves the order, or starts an
 * uninstall that onActivityResult follows up by cleaning database rows and rebuilding the grid.
 */
package com.briviria.appsj.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviria.appsj.R;
import app.screen.BaseActivity;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;
import com.briviria.appsj.entity.ApplicationDirect;
import com.briviria.appsj.entity.HomeApplication;
import com.briviria.appsj.view.CircleProgressBar;
import com.fenbevo.desktoptv.entity.ApplicationDirectDao;
import com.fenbevo.desktoptv.entity.HomeApplicationDao;

import org.greenrobot.eventbus.EventBus;
import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;
import app.desktop.tools.ActivityStack;
import app.desktop.tools.AppUtils;
import app.desktop.tools.GridSpacingDecoration;
import app.desktop.tools.PrefsUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import net.center.blurview.ShapeBlurView;

public class AllApplicationActivity extends BaseActivity {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.all_app_title_tv)
    TextView allAppTitleTv;

    /**
     * Rebuilt on each initView call, which also runs after every uninstall result.
     */
    private BaseRecyclerAdapter<AppInfo> adapter;
    private long lastPressTime = 0;

    /**
     * Replaced by a new window on each showAllAppsPopup call.
     */
    private PopupWindow popupWindow;


    /**
     * Adapter position of the main grid cell that last gained focus; the key handlers, the click
     * actions and onActivityResult all index BaseApplication.apps with it.
     */
    private int selectedIndex =0;
    /**
     * True while one cell shows the edit overlay; in this state left and right keys are swallowed
     * so focus, and with it selectedIndex, stays on that cell.
     */
    private boolean editing = false;
    /**
     * Picks the click action while editing: true moves the app to the front, false starts an
     * uninstall.
     */
    private boolean deleteFocused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apllication);
        ButterKnife.bind(this);
        // The lists are shared statics, so they are cleared before refilling; otherwise each new
        // onCreate would append a second copy of every app.
        BaseApplication.apps.clear();
        BaseApplication.apps.addAll(AppUtils.getUserApps());
        BaseApplication.systemApps.clear();
        BaseApplication.systemApps.addAll(AppUtils.getSystemApps());
        initView();
        showHint();
    }

    private void initView() {
        // The key is written by resetAppList and by the move-to-front click, both as the Gson form
        // of the apps list.
        String result = PrefsUtils.getString("SystemList");
        if (!TextUtils.isEmpty(result)) {
            List<AppInfo> appInfoList = new Gson().fromJson(result, new TypeToken<List<AppInfo>>() {
            }.getType());
            if(appInfoList != null && appInfoList.size() != 0){
                // LinkedHashSet drops repeats (by AppInfo equality, the package name) but keeps the
                // saved order. The installed apps, with their icons, take their saved places; saved
                // apps no longer installed drop out and installed ones the list lacks follow.
                List<AppInfo> saved = new ArrayList<>(new LinkedHashSet<>(appInfoList));
                // The sort is stable, so unsaved apps keep their order among themselves; for
                // example with saved [B, A] and installed [A, C, B] the keys are A=1, C=2, B=0,
                // giving [B, A, C].
                BaseApplication.apps.sort(Comparator.comparingInt(info -> saved.contains(info) ? saved.indexOf(info) : saved.size()));
            }
        }

        // Drops folder entries by name so the one appended below does not sit next to an older
        // one.
        for (int i = 0; i < BaseApplication.apps.size(); i++) {
            if (BaseApplication.apps.get(i).getName().equals("系统应用")) {
                BaseApplication.apps.remove(i);
            }
        }

        // The empty package name is what the click handler tests to open the popup instead of
        // launching, and adding it last lets onKeyDown refuse editing on index size-1.
        AppInfo systemFolder = new AppInfo();
        systemFolder.setIcon(null);
        systemFolder.setName("系统应用");
        systemFolder.setPackageName("");
        BaseApplication.apps.add(systemFolder);
        // 初始化 RecyclerView 和适配器
        adapter = new BaseRecyclerAdapter<AppInfo>(this,R.layout.app_item,BaseApplication.apps) {
            @Override
            public void bindItem(ViewHolder holder, AppInfo item, int position) {

                LinearLayout ll = holder.getView(R.id.ll);
                ImageView imageView = holder.getView(R.id.appImage);
                ShapeBlurView blurView = holder.getView(R.id.blurView);
                ImageView operationImage = holder.getView(R.id.selectImage);
                CircleProgressBar progressBar = holder.getView(R.id.process);
                TextView textView = holder.getView(R.id.name);
                RecyclerView systemRv = holder.getView(R.id.sysRv);

                // The folder cell shows a nested grid of system app icons in place of a single
                // icon.
                if(item.getName().equals("系统应用")){
                    systemRv.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);

                    // A fresh nested adapter is built each time the folder cell is bound, over the
                    // same shared systemApps list.
                    BaseRecyclerAdapter<AppInfo> systemAppsAdapter = new BaseRecyclerAdapter<AppInfo>(AllApplicationActivity.this,R.layout.app_system_item,BaseApplication.systemApps) {
                        @Override
                        public void bindItem(ViewHolder holder, AppInfo systemApp, int position) {
                            ImageView appImage = holder.getView(R.id.appImage);
                            appImage.setImageDrawable(systemApp.getIcon());
                        }
                    };
                    // Three icons per row inside the folder cell.
                    systemRv.setLayoutManager(new GridLayoutManager(AllApplicationActivity.this, 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false; // 禁止GridLayoutManager垂直滑动 随子项变化高度
                        }
                    });
                    systemRv.setAdapter(systemAppsAdapter);
                }else {
                    imageView.setVisibility(View.VISIBLE);
                    systemRv.setVisibility(View.GONE);
                    imageView.setImageDrawable(item.getIcon());
                }

                // isMenu marks the app under edit. Its overlay image comes from the string in
                // iconOperation, decoded by AppUtils.
                if(item.isMenu()){
                    operationImage.setImageDrawable(AppUtils.base64ToDrawable(item.getIconOperation()));
                    operationImage.setBackgroundResource(R.drawable.delete);
                    blurView.setVisibility(View.VISIBLE);
                }else {
                    operationImage.setImageDrawable(null);
                    operationImage.setBackground(null);
                    blurView.setVisibility(View.GONE);
                }
                textView.setText(item.getName());
                // The listener captures the position given at bind time, so after items move the
                // grid must be rebound, as notifyDataSetChanged does below, for selectedIndex to
                // match the list.
                ll.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        selectedIndex = position;
                        holder.itemView.setBackgroundResource(R.drawable.img_bg_h);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.img_bg_f);
                        textView.setTextColor(getResources().getColor(R.color.text_color));
                    }
                    app.desktop.tools.FocusHelper.applyFocusEffect(AllApplicationActivity.this, v, hasFocus);
                });



                ll.setOnClickListener(v -> {
                    if(!TextUtils.isEmpty(item.getPackageName())){
                        if(editing){
                            if(deleteFocused){
                                // Move to front: with selectedIndex 4, app X is removed, a fresh
                                // copy with only icon, name and package is inserted at 0, and
                                // items 0 to 3 shift to 1 to 4. The copy has no menu flag or
                                // overlay, and the old object's flag is cleared too, so no cell
                                // stays marked.
                                BaseApplication.apps.remove(selectedIndex);
                                AppInfo appInfo = new AppInfo();
                                appInfo.setIcon(item.getIcon());
                                appInfo.setName(item.getName());
                                appInfo.setPackageName(item.getPackageName());
                                item.setMenu(false);
                                BaseApplication.apps.add(0,appInfo);
                                adapter.notifyDataSetChanged();
                                editing = false;
                                deleteFocused = false;
                                // Saving here makes the new order survive the next initView sort.
                                PrefsUtils.putString("SystemList",new Gson().toJson(BaseApplication.apps));
                            }else {
                                //卸载
                                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                                // Request code 99 is the one onActivityResult waits for.
                                intent.setData(Uri.parse("package:" + BaseApplication.apps.get(selectedIndex).getPackageName()));
                                startActivityForResult(intent, 99);
                            }
                        }else {
                            // Returns null for a package without a launch activity, in which case
                            // the click does nothing.
                            Intent intent = getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                    }else {
                        showAllAppsPopup();
                    }
                });
            }
        };

        // Six columns, which is why the up key treats indexes 0 to 5 as the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));

        // initView runs again after an uninstall; the grid keeps its one spacing decoration.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new GridSpacingDecoration(30));

        // Turning off change animations keeps notifyItemChanged from cross-fading the cell each
        // time its overlay changes; requireNonNull throws if the grid has no item animator.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
    }



    /**
     * 重置应用列表
     */
    private void resetAppList() {
        // Rebuilds both lists from AppUtils and overwrites the saved order with the result.
        BaseApplication.apps.clear();
        BaseApplication.systemApps.clear();
        BaseApplication.apps.addAll(AppUtils.getUserApps());
        BaseApplication.systemApps.addAll(AppUtils.getSystemApps());
        // The saved order is dropped and replaced by plain AppUtils order; the folder entry is not
        // in it, since initView appends that afterwards.
        PrefsUtils.remove("SystemList");
        PrefsUtils.removeIfHasValue("SystemList");
        PrefsUtils.putString("SystemList",new Gson().toJson(BaseApplication.apps));
    }

    private void showAllAppsPopup() {
        // 获取用于显示全部应用信息的PopupWindow布局文件
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_app_all, null);

        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // This is the popup's own grid, not the activity's recyclerView field it shadows.
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);

        // 初始化 RecyclerView 和适配器
        BaseRecyclerAdapter<AppInfo> systemAppsAdapter = new BaseRecyclerAdapter<AppInfo>(this,R.layout.app_system_list_item,BaseApplication.systemApps) {
            @Override
            public void bindItem(ViewHolder holder, AppInfo item, int position) {
                LinearLayout ll = holder.getView(R.id.ll);
                ImageView imageView = holder.getView(R.id.appImage);
                TextView textView = holder.getView(R.id.name);


                imageView.setImageDrawable(item.getIcon());
                textView.setText(item.getName());
                ll.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        holder.itemView.setBackgroundResource(R.drawable.img_bg_h);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.bg_hint);
                        textView.setTextColor(getResources().getColor(R.color.text_color));
                    }
                    app.desktop.tools.FocusHelper.applyFocusEffect(AllApplicationActivity.this, v, hasFocus);
                });

                // Launching does not dismiss the popup.
                ll.setOnClickListener(v -> {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                    if (intent != null) {
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        // Each call makes a new popup view, so this grid gets exactly one decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(30));
        recyclerView.setAdapter(systemAppsAdapter);

        // 设置焦点和背景
        popupWindow.setFocusable(true);
        // The window is made focusable just above, so the popup's grid receives the remote keys
        // rather than this activity's onKeyDown.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        // 显示PopupWindow
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the uninstall started from a grid click uses code 99.
        if (requestCode == 99) {
            // The home and direct database rows and the power-up choice go only once the app is
            // really gone; a cancelled uninstall keeps them.
            if (!AppUtils.isPackageInstalled(BaseApplication.apps.get(selectedIndex).getPackageName())) {
                // These lookups read apps.get(selectedIndex) before resetAppList rebuilds the
                // list, so they must stay ahead of it; a missing row leaves unique() returning
                // null and nothing is deleted.
                HomeApplication home = BaseApplication.getInstance().getHomeApplicationDao().queryBuilder().where(HomeApplicationDao.Properties.PackageName.eq(BaseApplication.apps.get(selectedIndex).getPackageName())).unique();
                if (home != null){
                    BaseApplication.getInstance().getHomeApplicationDao().deleteByKey(home.getId());
                }
                String poweredUpPackageName = PrefsUtils.getString("poweredUpPackageName");
                if(!TextUtils.isEmpty(poweredUpPackageName) && poweredUpPackageName.equals(BaseApplication.apps.get(selectedIndex).getPackageName())){
                    PrefsUtils.remove("poweredUpPackageName");
                    PrefsUtils.removeIfHasValue("poweredUpPackageName");
                    // The stored value ends as an empty string, which the isEmpty test above
                    // treats as no choice.
                    PrefsUtils.putString("poweredUpPackageName","");
                }
                ApplicationDirect applicationDirect = BaseApplication.getInstance().getApplicationDirectDao().queryBuilder().where(ApplicationDirectDao.Properties.PackageName.eq(BaseApplication.apps.get(selectedIndex).getPackageName())).unique();
                if (applicationDirect != null){
                    BaseApplication.getInstance().getApplicationDirectDao().deleteByKey(applicationDirect.getId());
                }
            }
            // Posted whether or not the app was really removed, like the rebuild below.
            EventBus.getDefault().post("delete_home_application");
            // The list is rebuilt first so initView sorts and binds the new installed set.
            resetAppList();
            initView();
            editing = false;
            deleteFocused = false;
        }

    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first leaves edit mode, clearing the overlay string and flag on the marked cell;
        // only a second press finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
            if(editing){
                editing = false;
                deleteFocused = false;
                AppInfo appInfo = BaseApplication.apps.get(selectedIndex);
                appInfo.setIconOperation("");
                appInfo.setMenu(false);
                adapter.notifyItemChanged(selectedIndex);
                return true;
            }

            finish();
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MENU) { // 菜单键
           if(editing){
               editing = false;
               deleteFocused = false;
               AppInfo appInfo = BaseApplication.apps.get(selectedIndex);
               appInfo.setIconOperation("");
               appInfo.setMenu(false);
               adapter.notifyItemChanged(selectedIndex);
           }else {
               // The last index is the folder cell, which has no app to edit.
               if(selectedIndex == BaseApplication.apps.size()-1){
                   return true;
               }
               deleteFocused = true;
               editing = true;
               AppInfo appInfo = BaseApplication.apps.get(selectedIndex);
               // The overlay image is stored as a Base64 string in the item and decoded again in
               // bindItem, and notifyItemChanged rebinds just this cell.
               appInfo.setIconOperation(AppUtils.drawableToBase64(this.getResources().getDrawable(R.mipmap.img_delete)));
               appInfo.setMenu(true);
               adapter.notifyItemChanged(selectedIndex);
           }

        } else if (keyCode == KeyEvent.KEYCODE_GRAVE) {// 重音符键

            // Same toggle as the menu key.
            if(editing){
                editing = false;
                deleteFocused = false;
                AppInfo appInfo = BaseApplication.apps.get(selectedIndex);
                appInfo.setIconOperation("");
                appInfo.setMenu(false);
                adapter.notifyItemChanged(selectedIndex);
            }else {
                if(selectedIndex == BaseApplication.apps.size()-1){
                    return true;
                }
                deleteFocused = true;
                editing = true;
                AppInfo appInfo = BaseApplication.apps.get(selectedIndex);
                appInfo.setIconOperation(AppUtils.drawableToBase64(this.getResources().getDrawable(R.mipmap.img_delete)));
                appInfo.setMenu(true);
                adapter.notifyItemChanged(selectedIndex);
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {// 方向键上
            Log.e("index",""+selectedIndex);
            // Up in edit mode selects the move-to-front action and its overlay, and is swallowed
            // so focus stays put.
            if(editing){
                deleteFocused = true;
                AppInfo appInfo = BaseApplication.apps.get(selectedIndex);
                appInfo.setIconOperation(AppUtils.drawableToBase64(this.getResources().getDrawable(R.mipmap.img_delete)));
                appInfo.setMenu(true);
                adapter.notifyItemChanged(selectedIndex);
                return true;
            }else {
                // Up from the first row, indexes 0 to 5, closes this screen with RESULT_OK; the
                // key still falls through to super.
                if(selectedIndex<=5){
                    setResult(RESULT_OK);
                    ActivityStack.getInstance().finishCurrent();
                }
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) { // 方向键下
            if(editing){
                // Down selects the uninstall action with the other overlay, so the next click on
                // the cell starts an uninstall.
                deleteFocused = false;
                AppInfo appInfo = BaseApplication.apps.get(selectedIndex);
                appInfo.setIconOperation(AppUtils.drawableToBase64(this.getResources().getDrawable(R.mipmap.delete)));
                appInfo.setMenu(true);
                adapter.notifyItemChanged(selectedIndex);
                return true;
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {// 方向键左
            // Left and right are swallowed in edit mode so focus cannot leave the marked cell.
            if(editing){
                return true;
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {// 方向键右
            if(editing){
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void showHint() {
        // Html.fromHtml lets the font tag colour the key names in the hint text.
        allAppTitleTv.setText(Html.fromHtml("按遥控 <font color='#009CFF'>返回键、主页键或向上按</font> 可返回主界面"));
    }

}
