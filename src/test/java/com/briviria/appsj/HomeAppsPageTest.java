/*
 * Robolectric tests that drive MainActivity's apps page on a 960x540 landscape screen. Before each
 * test, three launchable user packages and one system package are registered in the shadow package
 * manager. Each test opens the page, sends clicks or key events, then checks
 * BaseApplication.allApps, started intents, database row counts and prefs. The static helpers
 * install, openAppsPage, item and key are also used by PlaceholderArtScreenshot and
 * AllApplicationActivityTest, so changing them changes those tests too. Each helper idles the main
 * looper after acting, so posted work such as list rebuilds has finished before anything is
 * asserted.
 */
package com.briviria.appsj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;
import com.briviria.appsj.entity.ApplicationDirect;
import com.briviria.appsj.entity.HomeApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.desktop.tools.PrefsUtils;
import app.home.HomeAppsFragment;
import app.ui.dialog.AppGridDialog;
import db.DbTools;

/** The apps page (page 1 of MainActivity): listing, launching, edit mode, keys, removal, system apps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class HomeAppsPageTest {
    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        // The three user packages should appear in the list. sysclock is flagged as a system app,
        // so it must be left out of the list and be the only entry in the system-app group.
        install("com.demo.alpha", false);
        install("com.demo.beta", false);
        install("com.demo.gamma", false);
        install("com.demo.sysclock", true);
    }

    /**
     * Registers pkg as an installed package with one activity, pkg + ".Main", that answers
     * MAIN/LAUNCHER. Launcher queries can then resolve it, and a click on its entry produces a
     * started intent for that package.
     */
    public static void install(String pkg, boolean system) {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        // The label is the package name minus its first nine characters, the length of
        // "com.demo.". For example "com.demo.alpha" gets the label "alpha". A name shorter than
        // nine characters would throw.
        pi.applicationInfo.nonLocalizedLabel = pkg.substring(9);
        // FLAG_SYSTEM is the only flag set, so the app's user and system split depends on this bit
        // alone.
        pi.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        spm.installPackage(pi);
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        spm.addActivityIfNotPresent(cn);
        // Without this MAIN + LAUNCHER filter the package would be installed but have no
        // launchable activity, and neither the page nor the dialog could start it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(cn, filter);
    }

    /**
     * setup() runs create, start, resume and visible. Clicking allAppLayout then switches the
     * pager to page 1, and idling lets the fragment load its list before the activity is returned.
     */
    static MainActivity openAppsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.allAppLayout).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the static BaseApplication.allApps list, so the result reflects whatever the page last
     * loaded. The trailing system-apps entry contributes an empty package name.
     */
    static List<String> packages() {
        List<String> names = new ArrayList<>();
        for (AppInfo info : BaseApplication.allApps) names.add(info.getPackageName());
        return names;
    }

    /**
     * Idles first so the RecyclerView has bound the holder. Returns the apk_layout child, which is
     * the view that takes focus and clicks. A position not currently laid out gives a null holder
     * and a NullPointerException.
     */
    static View item(MainActivity activity, int position) {
        shadowOf(getMainLooper()).idle();
        return activity.homeAppsFragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.apk_layout);
    }

    /**
     * Sends a DOWN and an UP event, so handlers that act on either one fire. It then idles the
     * looper so posted reactions run before the caller asserts.
     */
    static void key(MainActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsInstalledAppsPinnedFirstAndLaunchesOnClick() {
        // Pins gamma and then beta. The page is expected to list beta first and gamma second, so
        // the latest added pin leads.
        DbTools dbTools = new DbTools(app);
        dbTools.addApp("com.demo.gamma");
        dbTools.addApp("com.demo.beta");
        MainActivity activity = openAppsPage();
        // Item 1 of the view pager is the apps page and item 0 is the main page.
        assertEquals(1, activity.viewPager.getCurrentItem());
        List<String> names = packages();
        assertEquals("com.demo.beta", names.get(0));
        assertEquals("com.demo.gamma", names.get(1));
        assertTrue(names.contains("com.demo.alpha"));
        assertTrue(!names.contains("com.demo.sysclock"));
        // The last entry is the system-apps group, whose package name is empty.
        assertEquals("", names.get(names.size() - 1));
        item(activity, 0).performClick();
        // Position 0 is beta, so a click there must start beta's launcher activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.demo.beta", started.getComponent().getPackageName());
    }

    @Test
    public void trailingEntryShowsSystemAppsAndOpensAppGridDialog() {
        MainActivity activity = openAppsPage();
        // The last adapter position is the system-apps entry. Its small inner list shows the
        // single system package, sysclock.
        View last = item(activity, BaseApplication.allApps.size() - 1);
        RecyclerView mini = last.findViewById(R.id.recycle_view_systemapp);
        assertEquals(View.VISIBLE, mini.getVisibility());
        assertEquals(1, mini.getAdapter().getItemCount());
        last.performClick();
        // Clicking the entry opens an AppGridDialog. Idling afterwards lets its grid bind before
        // position 0 is clicked.
        AppGridDialog dialog = (AppGridDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = dialog.findViewById(R.id.app_rv);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ll).performClick();
        assertEquals("com.demo.sysclock", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        shadowOf(app.getPackageManager()).deletePackage("com.demo.sysclock");   // gone meanwhile: nothing starts
        // Clears the queue so the null check below only sees a start caused by the second click,
        // not the earlier sysclock launch.
        shadowOf(app).clearNextStartedActivities();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ll).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void editModeMovesToFrontForGoodAndAsksToUninstall() {
        MainActivity activity = openAppsPage();
        HomeAppsFragment page = activity.homeAppsFragment;
        // Menu on the trailing system-apps entry must not enter edit mode.
        item(activity, BaseApplication.allApps.size() - 1).requestFocus();
        key(activity, KeyEvent.KEYCODE_MENU);
        assertTrue(!page.menuVisible);
        // Menu on gamma enters edit mode, and DPAD_UP selects the move-to-front mark.
        // selectedIndex then gives the position whose click applies the move.
        item(activity, packages().indexOf("com.demo.gamma")).requestFocus();
        key(activity, KeyEvent.KEYCODE_MENU);
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        item(activity, page.selectedIndex).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("com.demo.gamma", packages().get(0));

        // A fresh activity still lists gamma first, so the move was saved and not only kept in
        // memory.
        activity = openAppsPage();
        assertEquals("com.demo.gamma", packages().get(0));
        item(activity, packages().indexOf("com.demo.alpha")).requestFocus();
        // The grave key also enters edit mode. DPAD_DOWN selects the uninstall mark, and the click
        // sends ACTION_DELETE with a package: URI for alpha.
        key(activity, KeyEvent.KEYCODE_GRAVE);
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        item(activity, activity.homeAppsFragment.selectedIndex).performClick();
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.demo.alpha", delete.getDataString());
    }

    @Test
    public void editModeKeepsFocusAndMarkOnLeftAndRight() {
        MainActivity activity = openAppsPage();
        // Focus-driven checks below only hold outside touch mode, so this is asserted first.
        assertTrue(!activity.getWindow().getDecorView().isInTouchMode());
        String name = packages().get(1);
        item(activity, 1).requestFocus();
        key(activity, KeyEvent.KEYCODE_MENU);
        // In edit mode, left and right must keep focus on the marked item at position 1 and leave
        // its isMenu flag set.
        for (int code : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT}) {
            key(activity, code);
            assertEquals(item(activity, 1), activity.getWindow().getCurrentFocus());
            assertTrue(BaseApplication.allApps.get(1).isMenu());
        }
        // Up then a click on the focused view moves the app from position 1 to the front.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        activity.getWindow().getCurrentFocus().performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(name, packages().get(0));
    }

    @Test
    public void rightFromLastEntryThenBackReturnsToMainPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setLayout is the focused control on the main page. The test expects DPAD_RIGHT from
        // there to open the apps page, and BACK to return to page 0 without finishing the
        // activity.
        activity.findViewById(R.id.setLayout).requestFocus();
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, activity.viewPager.getCurrentItem());
        key(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void appsPageOpensAfterRecreate() {
        // After recreate() the page must still open and show its items, so the activity's fragment
        // and pager references have to follow the new instance.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        activity.findViewById(R.id.allAppLayout).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(item(activity, packages().indexOf("com.demo.alpha")).isShown());
    }

    @Test
    public void backHomeAndUpFromTopRowReturnToMainPage() {
        MainActivity activity = openAppsPage();
        // For each key in turn, showAppsPage reopens page 1, and the key must bring the pager back
        // to page 0.
        for (int code : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_DPAD_UP}) {
            activity.showAppsPage();
            shadowOf(getMainLooper()).idle();
            assertEquals(1, activity.viewPager.getCurrentItem());
            key(activity, code);
            assertEquals(0, activity.viewPager.getCurrentItem());
        }
    }

    @Test
    public void removedPackageLeavesGridRowsAndMatchingPref() {
        MainActivity activity = openAppsPage();
        BaseApplication base = BaseApplication.getInstance();
        // Seeds one home row, one direct row and the power-up pref for beta, so the effects of a
        // removal can be counted.
        base.getHomeApplicationDao().insert(new HomeApplication(null, "com.demo.beta"));
        base.getApplicationDirectDao().insert(new ApplicationDirect(null, 0, "beta", "com.demo.beta", ""));
        PrefsUtils.putString("poweredUpPackageName", "com.demo.beta");
        // an update sends PACKAGE_REMOVED with EXTRA_REPLACING: beta keeps its rows and its pref
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.demo.beta"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        // A replacing removal must leave one home row, one direct row and the pref untouched.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, base.getHomeApplicationDao().count());
        assertEquals(1, base.getApplicationDirectDao().count());
        assertEquals("com.demo.beta", PrefsUtils.getString("poweredUpPackageName"));
        // Gamma is removed first and must leave the pref at beta. Removing beta then must clear
        // the pref to "" and delete both of its rows. alpha must stay listed throughout.
        for (String pkg : new String[]{"com.demo.gamma", "com.demo.beta"}) {
            shadowOf(app.getPackageManager()).deletePackage(pkg);
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
            shadowOf(getMainLooper()).idle();
            assertTrue(!packages().contains(pkg));
            assertEquals(pkg.endsWith("gamma") ? "com.demo.beta" : "", PrefsUtils.getString("poweredUpPackageName"));
        }
        assertTrue(packages().contains("com.demo.alpha"));
        assertEquals(0, base.getHomeApplicationDao().count());
        assertEquals(0, base.getApplicationDirectDao().count());
    }
}
