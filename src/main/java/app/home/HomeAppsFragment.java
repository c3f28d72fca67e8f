/*
 * Shows all launchable apps in a six-column TV grid and lets the remote launch them, pin them to
 * the front or uninstall them. reloadApps refills the shared BaseApplication.allApps and
 * filteredApps lists and rebuilds the adapter. It runs on creation, on every show, after a pin and
 * after an uninstall broadcast. A per-item menu is driven by keys: MENU opens it on the focused
 * item, DPAD up and down choose between pin and uninstall, and a click carries out the choice.
 * menuVisible, menuAtTop and selectedIndex are shared by the focus and click listeners, onKeyDown
 * and HomeHandler, so selectedIndex must match the focused item for the key handler to edit the
 * right entry.
 */
package app.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.MainActivity;
import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;
import com.briviria.appsj.entity.ApplicationDirect;
import com.briviria.appsj.entity.HomeApplication;
import com.briviria.appsj.ui.ApplicationMarketActivity;
import com.briviria.appsj.view.TvRecyclerView;
import com.fenbevo.desktoptv.entity.ApplicationDirectDao;
import com.fenbevo.desktoptv.entity.HomeApplicationDao;

import app.desktop.adapter.BaseRecyclerAdapter;

import androidx.core.content.ContextCompat;

import app.ui.dialog.AppGridDialog;

import org.greenrobot.eventbus.EventBus;

import app.desktop.holder.ViewHolder;

import app.desktop.tools.AppUtils;
import app.desktop.tools.FocusHelper;
import app.desktop.tools.GridSpacingDecoration;
import app.desktop.tools.ImageLoader;
import app.desktop.tools.MemoryCleaner;
import app.desktop.tools.PrefsUtils;

import java.lang.ref.WeakReference;

import net.center.blurview.ShapeBlurView;

import app.screen.BaseFragment;
import app.screen.KeyDownListener;

public class HomeAppsFragment extends BaseFragment implements KeyDownListener {
    public View rootView;
    /**
     * Adapter position of the last item that gained focus. Only the focus listener in bindItem
     * sets it, and onKeyDown and the pin action use it as an index into allApps.
     */
    public int selectedIndex = 0;
    public BaseRecyclerAdapter<AppInfo> adapter;
    public TvRecyclerView recyclerView;
    /**
     * True while the per-item menu is open on allApps[selectedIndex]. While it is true, DPAD left
     * and right are consumed so focus stays on that item.
     */
    public boolean menuVisible;
    /**
     * The chosen menu action: true means pin to the front, false means uninstall. It only matters
     * while menuVisible is true.
     */
    public boolean menuAtTop;
    public TextView hintText;
    public HomeHandler handler;

    // BroadcastReceiver for package removal
    public BroadcastReceiver packageRemovedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An update also sends PACKAGE_REMOVED, with EXTRA_REPLACING set; the app stays.
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                // The filter uses the package data scheme, so the scheme-specific part of the URI
                // is the bare package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                // Closes any open menu, since the item it was on may be the one removed and the
                // list is about to be rebuilt.
                menuVisible = false;
                menuAtTop = false;

                //移除应用栏应用，并更新列表
                HomeApplication homeApplication = BaseApplication.getInstance().getHomeApplicationDao().queryBuilder()
                        .where(HomeApplicationDao.Properties.PackageName.eq(packageName))
                        .unique();
                if (homeApplication != null) {
                    BaseApplication.getInstance().getHomeApplicationDao().deleteByKey(homeApplication.getId());
                }

                // The stored poweredUpPackageName is cleared only when it names the removed
                // package.
                String poweredUpPackageName = PrefsUtils.getString("poweredUpPackageName");
                if (!TextUtils.isEmpty(poweredUpPackageName) && poweredUpPackageName.equals(packageName)) {
                    PrefsUtils.remove("poweredUpPackageName");
                    PrefsUtils.removeIfHasValue("poweredUpPackageName");
                    PrefsUtils.putString("poweredUpPackageName", "");
                }

                //移除栏目应用，并更新列表
                ApplicationDirect applicationDirect = BaseApplication.getInstance().getApplicationDirectDao().queryBuilder()
                        .where(ApplicationDirectDao.Properties.PackageName.eq(packageName))
                        .unique();
                if (applicationDirect != null) {
                    BaseApplication.getInstance().getApplicationDirectDao().deleteByKey(applicationDirect.getId());
                }
                // Posts a plain string event on the default EventBus so subscribers can refresh
                // after the database rows are gone.
                EventBus.getDefault().post("delete_home_application");
                reloadApps();
            }
        }
    };

    @Override
    public void scrollToTopOnShow() {
        super.scrollToTopOnShow();
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                reloadApps();
                HomeAppsFragment.this.recyclerView.getLayoutManager().scrollToPosition(0);
                HomeAppsFragment.this.recyclerView.requestFocus();
                HomeAppsFragment.this.recyclerView.setScrollingTouchSlop(0);
                HomeAppsFragment.this.recyclerView.smoothScrollToPosition(0);
                HomeAppsFragment.this.attachKeyListener(HomeAppsFragment.this.getContext());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home2, container, false);
        // initViews must run after inflation because bindViews looks up views inside rootView.
        initViews();
        return this.rootView;
    }

    public void bindViews() {
        this.recyclerView = this.rootView.findViewById(R.id.recycle_view);
        this.hintText = this.rootView.findViewById(R.id.menu_hint);
    }

    /**
     * Builds the adapter over the live BaseApplication.allApps list, so later edits to that list
     * show after a notify call without needing a new adapter.
     */
    public final void setupAdapter() {
        BaseRecyclerAdapter<AppInfo> baseRecyclerAdapter = new BaseRecyclerAdapter<AppInfo>(getContext(), R.layout.item_home_menu, BaseApplication.allApps) {
            @Override
            public void bindItem(ViewHolder viewHolder, final AppInfo item, int position) {
                LinearLayout apkLayout = viewHolder.getView(R.id.apk_layout);
                ImageView apkImage = viewHolder.getView(R.id.apk_image);
                ShapeBlurView blurView = viewHolder.getView(R.id.blur_view);
                final ImageView operationIcon = viewHolder.getView(R.id.opereat);
                TextView apkName = viewHolder.getView(R.id.apk_name);
                RecyclerView recycleViewSystemApp = viewHolder.getView(R.id.recycle_view_systemapp);
                // An entry with an empty package name shows a non-scrolling three-column preview
                // of filteredApps instead of an icon, and clicking it opens AppGridDialog.
                if (TextUtils.isEmpty(item.getPackageName())) {
                    recycleViewSystemApp.setVisibility(View.VISIBLE);
                    apkImage.setVisibility(View.GONE);

                    // A new nested adapter is created on every bind of this entry. It reads the
                    // shared filteredApps list, so when reloadApps refills that list, the preview
                    // changes too.
                    BaseRecyclerAdapter<AppInfo> baseRecyclerAdapter = new BaseRecyclerAdapter<AppInfo>(getContext(), R.layout.item_system, BaseApplication.filteredApps) {
                        @Override
                        public void bindItem(ViewHolder viewHolder, AppInfo item, int position) {
                            ImageView smallIcon = viewHolder.getView(R.id.apk_image);
                            smallIcon.setImageDrawable(item.getIcon());
                        }
                    };
                    recycleViewSystemApp.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    recycleViewSystemApp.setAdapter(baseRecyclerAdapter);

                } else {
                    recycleViewSystemApp.setVisibility(View.GONE);
                    apkImage.setVisibility(View.VISIBLE);
                    // The "yingyongshichang" entry loads its icon with rounded corners from the
                    // URL held in poweredUpPackageName. Every other entry uses its stored
                    // drawable.
                    if (item.getPackageName().equals("yingyongshichang")) {
                        ImageLoader.loadRoundedUrl(appContext, apkImage, item.getPoweredUpPackageName());
                    } else {
                        apkImage.setImageDrawable(item.getIcon());
                    }
                }

                // isMenu marks the one entry whose menu is open. Its overlay icon comes from the
                // Base64 string set in onKeyDown, so every rebind redraws the current menu choice.
                if (item.isMenu()) {
                    operationIcon.setImageDrawable(AppUtils.base64ToDrawable(item.getIconOperation()));
                    operationIcon.setBackgroundResource(R.drawable.delete);
                    blurView.setVisibility(View.VISIBLE);
                } else {
                    operationIcon.setImageDrawable(null);
                    operationIcon.setBackground(null);
                    blurView.setVisibility(View.GONE);
                }

                apkName.setText(item.getName());

                // Focus is the only place selectedIndex is updated, so the key handler always
                // targets the last focused item.
                apkLayout.setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        selectedIndex = position;
                        viewHolder.itemView.setBackgroundResource(R.drawable.item_home_select);
                        apkName.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        viewHolder.itemView.setBackgroundResource(R.drawable.home_bg);
                        apkName.setTextColor(getResources().getColor(R.color.white));
                    }
                    FocusHelper.applyFocusEffect(getActivity(), view, hasFocus);
                });
                apkLayout.setOnClickListener(v -> {
                    // The "yingyongshichang" entry always opens the market activity, even while a
                    // menu is open.
                    if (item.getPackageName().equals("yingyongshichang")) {
                        openAppMarket();
                        return;
                    }

                    if (!TextUtils.isEmpty(item.getPackageName())) {
                        if (menuVisible) {
                            // Pinning removes the entry at selectedIndex and inserts a fresh copy
                            // at index 0. For example, with selectedIndex 4, entries 0 to 3 move
                            // to 1 to 4 and the pinned app becomes 0. The copy carries only icon,
                            // name and package name, so it starts with no menu overlay.
                            if (menuAtTop) {
                                BaseApplication.allApps.remove(selectedIndex);
                                AppInfo pinnedApp = new AppInfo();
                                pinnedApp.setIcon(item.getIcon());
                                pinnedApp.setName(item.getName());
                                pinnedApp.setPackageName(item.getPackageName());
                                item.setMenu(false);
                                BaseApplication.allApps.add(0, pinnedApp);

                                HomeAppsFragment.this.adapter.notifyDataSetChanged();

                                // Removing and re-adding the package in dbTools moves it in the
                                // stored order. Message 3 then rebuilds the list from that store,
                                // which replaces the in-memory reordering done above.
                                dbTools.removeApp(item.getPackageName());
                                dbTools.addApp(item.getPackageName());

                                handler.sendEmptyMessage(3);
                                menuVisible = false;
                                menuAtTop = false;
                            } else {
                                // For the uninstall choice, the system uninstall screen opens. The
                                // grid updates later, when the package removal broadcast arrives.
                                Uri packageURI = Uri.parse("package:" + item.getPackageName());
                                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                                startActivity(uninstallIntent);
                            }
                        } else {
                            // With no menu open, a click launches the app. A package without a
                            // launch intent is skipped silently after the clean dialog is shown.
                            MemoryCleaner.showCleanDialog(getContext());
                            Intent launchIntentForPackage = getActivity().getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                            if (launchIntentForPackage != null) {
                                startActivity(launchIntentForPackage);
                            }
                        }
                    } else {
                        AppGridDialog appGridDialog = new AppGridDialog(getContext(), getActivity());
                        appGridDialog.show();
                    }
                });
            }
        };
        this.adapter = baseRecyclerAdapter;

        // setupAdapter runs on every reload, and this check stops it from stacking another layout
        // manager and 30-pixel spacing decoration each time.
        if (this.recyclerView.getItemDecorationCount() == 0) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
            this.recyclerView.addItemDecoration(new GridSpacingDecoration(30));
        }
        this.recyclerView.setAdapter(this.adapter);
        // Scrolling is posted so it runs after the new adapter has laid out its items. Focus moves
        // to the grid so the remote can navigate it at once.
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                recyclerView.requestFocus();
                recyclerView.getLayoutManager().scrollToPosition(0);
                recyclerView.setScrollingTouchSlop(0);
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    public final void initViews() {
        bindViews();
        registerPackageReceiver();
        showHintText();
    }


    public final void openAppMarket() {
        Intent intentMarket = new Intent(getContext(), ApplicationMarketActivity.class);
        startActivity(intentMarket);
    }

    /**
     * Clears and refills both shared lists in place, because the adapters hold references to these
     * same list objects. It then builds a new adapter over them.
     */
    public final void reloadApps() {
        BaseApplication.allApps.clear();
        BaseApplication.filteredApps.clear();
        BaseApplication.allApps.addAll(AppUtils.getSortedAppList(getContext(), dbTools));
        BaseApplication.filteredApps.addAll(AppUtils.getSystemApps());
        setupAdapter();
    }

    public void registerPackageReceiver() {
        // The handler is created before the first reload, so the pin action always has a handler
        // to send message 3 to.
        handler = new HomeHandler(getActivity());
        reloadApps();

        //注册卸载广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        getActivity().registerReceiver(packageRemovedReceiver, filter);
    }

    @Override
    public void attachKeyListener(Context context) {
        // Registers with MainActivity so that the activity forwards key presses to onKeyDown.
        super.attachKeyListener(context);
        ((MainActivity) getActivity()).setOnKeyDownListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The focused view is looked up once. DPAD up, left and right act only when some view has
        // focus.
        View currentFocusedView = getActivity().getWindow().getDecorView().findFocus();
        if (keyCode == KeyEvent.KEYCODE_HOME) {//home
            goBackToMain();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
            // BACK first closes an open menu and clears the overlay on its item. It returns to the
            // main page only when no menu is open.
            if (this.menuVisible) {
                this.menuVisible = false;
                this.menuAtTop = false;
                AppInfo homeMenu = BaseApplication.allApps.get(this.selectedIndex);
                homeMenu.setIconOperation("");
                homeMenu.setMenu(false);
                this.adapter.notifyItemChanged(this.selectedIndex);
            } else {
                goBackToMain();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {//向下
            // DPAD down with the menu open switches the choice to uninstall and swaps the overlay
            // icon. With no menu open, the key falls through to normal grid navigation.
            if (menuVisible) {
                this.menuAtTop = false;
                AppInfo homeMenu = BaseApplication.allApps.get(this.selectedIndex);
                homeMenu.setIconOperation(AppUtils.drawableToBase64(ContextCompat.getDrawable(this.getContext(), R.mipmap.icon_app_uninstall_focus)));
                homeMenu.setMenu(true);
                this.adapter.notifyItemChanged(this.selectedIndex);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {//向上
            if (currentFocusedView != null) {
                if (this.menuVisible) {
                    this.menuAtTop = true;
                    AppInfo homeMenu = BaseApplication.allApps.get(this.selectedIndex);
                    homeMenu.setIconOperation(AppUtils.drawableToBase64(ContextCompat.getDrawable(this.getContext(), R.mipmap.icon_app_top_focus)));
                    homeMenu.setMenu(true);
                    this.adapter.notifyItemChanged(this.selectedIndex);
                    return true;
                } else if (this.selectedIndex <= 5) {
                    goBackToMain();
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {//向左
            if (currentFocusedView != null && menuVisible) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {//向右
            if (currentFocusedView != null && menuVisible) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {//菜单
            // MENU toggles the menu: it closes an open one, or opens one on the focused item with
            // the pin choice preselected.
            if (menuVisible) {
                menuVisible = false;
                menuAtTop = false;
                AppInfo homeMenu = BaseApplication.allApps.get(this.selectedIndex);
                homeMenu.setIconOperation("");
                homeMenu.setMenu(false);
                this.adapter.notifyItemChanged(this.selectedIndex);
            } else {
                // The last entry and the "yingyongshichang" entry never get a menu, but the key is
                // still consumed.
                if (selectedIndex == BaseApplication.allApps.size() - 1) return true;
                AppInfo homeMenu = BaseApplication.allApps.get(this.selectedIndex);
                if (homeMenu.getPackageName().equals("yingyongshichang"))
                    return true;
                this.menuAtTop = true;
                menuVisible = true;
                homeMenu.setIconOperation(AppUtils.drawableToBase64(ContextCompat.getDrawable(this.getContext(), R.mipmap.icon_app_top_focus)));
                homeMenu.setMenu(true);
                this.adapter.notifyItemChanged(this.selectedIndex);
            }
        } else if (keyCode == 68) {
            if (menuVisible) {
                menuVisible = false;
                menuAtTop = false;
                AppInfo homeMenu = BaseApplication.allApps.get(this.selectedIndex);
                homeMenu.setIconOperation("");
                homeMenu.setMenu(false);
                this.adapter.notifyItemChanged(this.selectedIndex);
            } else {
                if (selectedIndex == BaseApplication.allApps.size() - 1) return true;
                AppInfo homeMenu = BaseApplication.allApps.get(this.selectedIndex);
                if (homeMenu.getPackageName().equals("yingyongshichang"))
                    return true;
                this.menuAtTop = true;
                menuVisible = true;
                homeMenu.setIconOperation(AppUtils.drawableToBase64(ContextCompat.getDrawable(this.getContext(), R.mipmap.icon_app_top_focus)));
                homeMenu.setMenu(true);
                this.adapter.notifyItemChanged(this.selectedIndex);
            }
        }
        // Keys not handled above return false so the activity can process them.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in registerPackageReceiver. Each created view registers the
        // receiver once, so it is unregistered once here.
        if (packageRemovedReceiver != null) {
            getActivity().unregisterReceiver(packageRemovedReceiver);
        }
    }

    public final void goBackToMain() {
        ((MainActivity) getActivity()).setViewPagerMain();
    }

    /**
     * The hint is HTML so the key names appear in a highlighted colour.
     */
    public void showHintText() {
        String message = "按遥控 <font color='#009CFF'>返回键、主页键或向上按</font> 可返回主界面";
        this.hintText.setText(Html.fromHtml(message));
    }

    /**
     * A non-static inner handler that changes this fragment's menu state and list directly. Its
     * weak activity reference makes it skip the work once the activity is gone.
     */
    public class HomeHandler extends Handler {
        public final WeakReference<Activity> activityRef;

        public HomeHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // Message 3 is sent after a pin, and reloading rebuilds the grid in the newly
                    // stored order.
                    case 3:
                        menuVisible = false;
                        menuAtTop = false;
                        reloadApps();
                        break;
                }
            }
        }
    }
}
