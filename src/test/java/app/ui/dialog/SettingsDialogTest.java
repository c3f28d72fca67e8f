/*
 * Robolectric tests that drive the settings menu of MainActivity: each test opens the menu through
 * setLayout, clicks one entry and checks what the entry does against faked system state. Package
 * manager, activity manager and Wi-Fi DHCP data are faked through shadows on the shared
 * Application before the dialog that reads them opens. Results are read back from the DAO session,
 * PrefsUtils, toasts and started-activity intents. Network checks run against a real ShareServer
 * on port 18080, so the helpers advance the main looper in slices while background requests finish
 * on other threads.
 */
package app.ui.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.briviria.appsj.MainActivity;
import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.ApplicationDirect;
import com.briviria.appsj.entity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.desktop.tools.DeviceIdUtils;
import app.desktop.tools.MemoryCleaner;
import app.desktop.tools.PrefsUtils;
import fi.iki.elonen.NanoHTTPD;
import share.ShareServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
    /**
     * The one Robolectric application every helper configures; state a dialog reads when it opens
     * (DHCP info, packages, processes) must be set on its shadows before open() is called.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the returned activity is fully laid out; each call
     * builds a new activity, which is why tests that reopen a dialog keep one instance.
     */
    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the menu entry, idles 100 ms so the menu dialog shows, clicks the given entry inside
     * it and idles again before taking the latest dialog. The result is the entry's own dialog
     * only when that entry opens one.
     */
    Dialog open(MainActivity a, int entry) {
        a.findViewById(R.id.setLayout).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Moves the main looper's fake clock forward by ms and runs every task due in that window,
     * delayed posts included; it does not wait for real threads.
     */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The label is the text after the last dot, so "com.demo.beta" is listed as "beta", the text
     * item() later matches. With launcher true the package also gets activity pkg + ".Main" with a
     * MAIN/LAUNCHER filter, so launcher queries and launch intents can find it.
     */
    void install(String pkg, boolean launcher) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        shadowOf(app.getPackageManager()).installPackage(pi);
        if (launcher) {
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
        }
    }

    /**
     * Searches only children currently attached to the RecyclerView, so rows scrolled out of view
     * are not found and null comes back; a child without textId throws NullPointerException on the
     * getText call.
     */
    static View item(RecyclerView rv, int textId, String label) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (label.contentEquals(((TextView) rv.getChildAt(i).findViewById(textId)).getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Calls the dialog's onKeyDown directly instead of dispatching through the window, so which
     * view has focus matters only as far as onKeyDown itself reads it.
     */
    static void key(Dialog d, int code) {
        d.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /**
     * Polls for up to 20 s of wall-clock time: each round advances the looper 500 ms, then returns
     * the first expected text the view shows. The sleep gives real worker threads time, since
     * idle() only moves the fake clock. On timeout the current text is returned so the failing
     * assertEquals shows where it stopped.
     */
    static String await(TextView tv, String... ends) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle(500);
            for (String e : ends) if (e.contentEquals(tv.getText())) return e;
            Thread.sleep(20);
        }
        return tv.getText().toString();
    }

    /**
     * Builds a running-process record with pid 1 whose only package is the process name, plus the
     * given importance that the memory cleaner weighs.
     */
    static RunningAppProcessInfo process(String pkg, int importance) {
        RunningAppProcessInfo p = new RunningAppProcessInfo(pkg, 1, new String[]{pkg});
        p.importance = importance;
        return p;
    }

    /**
     * Reads, from the drawable's shadow, the resource id it was created from; callers compare it
     * with mipmap ids.
     */
    static int resId(ImageView iv) {
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void networkCheckEndsConnectedWithServerUpAndRetestWithServerDown() throws Exception {
        // A nonzero gateway lets the check pass the gateway step; no server is listening yet, so
        // the first run still ends on the retest label.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        TextView button = open(main(), R.id.network_ll).findViewById(R.id.action_button);
        assertEquals("重新测试", await(button, "连接正常", "重新测试"));
        // Started only after the first run, so that run fails and the retest run can succeed
        // against this server.
        ShareServer server = new ShareServer(18080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        try {
            button.performClick();
            // The label changes synchronously inside the click, before any looper time passes.
            assertEquals("检测中...", button.getText().toString());
            assertEquals("连接正常", await(button, "连接正常", "重新测试"));
        } finally {
            // Stopping in finally frees port 18080 for the next test even when an assertion fails.
            server.stop();
        }
    }

    /**
     * Counts live Volley dispatcher threads in the whole JVM; every started RequestQueue adds its
     * own dispatchers, so an unchanged count across two checks shows that no new queue was
     * started.
     */
    static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && (t instanceof NetworkDispatcher || t instanceof CacheDispatcher)).count();
    }

    @Test
    public void gatewayStepNeedsDhcpOrWiredGatewayAndChecksShareOneRequestQueue() throws Exception {
        // A default DhcpInfo leaves gateway at 0, so even with the server up the first run ends on
        // retest and marks the second status icon as an error.
        DhcpInfo dhcp = new DhcpInfo();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
        ShareServer server = new ShareServer(18080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        try {
            MainActivity a = main();
            Dialog d = open(a, R.id.network_ll);
            assertEquals("重新测试", await(d.findViewById(R.id.action_button), "连接正常", "重新测试"));
            assertEquals(R.mipmap.network_status_error, shadowOf(d.findViewById(R.id.network_status_icon2).getBackground()).getCreatedFromResId());
            // Taken after the first check has finished, as the baseline for the second one.
            long threads = requestThreads();
            d.dismiss();

            // The same DhcpInfo object is changed and set again; reopening on the same activity
            // then reaches the connected label.
            dhcp.gateway = 0x0101A8C0;
            shadowOf(wifi).setDhcpInfo(dhcp);
            d = open(a, R.id.network_ll);
            assertEquals("连接正常", await(d.findViewById(R.id.action_button), "连接正常", "重新测试"));
            assertEquals(threads, requestThreads());
        } finally {
            server.stop();
        }
    }

    @Test
    public void memoryCleanKillsBackgroundPackagesOutsideWhitelist() {
        // Installed without launcher activities, since only their processes matter here.
        for (String p : new String[]{"com.demo.cached", "com.demo.keep", "com.demo.front"}) install(p, false);
        // The whitelist is stored as a JSON array string under "whitePackage".
        PrefsUtils.putString("whitePackage", "[\"com.demo.keep\"]");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Three cases: a cached process to kill, a whitelisted one to keep and a foreground one to
        // keep.
        shadowOf(am).setProcesses(Arrays.asList(process("com.demo.cached", RunningAppProcessInfo.IMPORTANCE_CACHED),
                process("com.demo.keep", RunningAppProcessInfo.IMPORTANCE_SERVICE),
                process("com.demo.front", RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));
        View button = open(main(), R.id.memory_clean_ll).findViewById(R.id.memoryClearBtn);
        button.performClick();
        // 7 s of looper time covers the cleaner's delayed work before the results are read.
        idle(7000);
        // The activity manager shadow records the package last passed to killBackgroundProcesses,
        // so only the cached process was killed.
        assertEquals("com.demo.cached", shadowOf(am).getBackgroundPackage());
        assertEquals("释放0M内存", ShadowToast.getTextOfLatestToast());

        // Only the whitelisted process remains, so nothing is killed and the toast switches to the
        // already-optimal message.
        shadowOf(am).setProcesses(Arrays.asList(process("com.demo.keep", RunningAppProcessInfo.IMPORTANCE_CACHED)));
        button.performClick();
        idle(7000);
        assertEquals("已达最佳状态!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appSlotStoresPickedAppAndLaunchesItAfterReopen() {
        // Both get launcher activities so the slot dialog's app list can show them.
        install("com.demo.alpha", true);
        install("com.demo.beta", true);
        MainActivity a = main();
        AppSlotDialog d = (AppSlotDialog) open(a, R.id.app_slot_ll);
        // Clicking the empty first slot opens the app list (row_789).
        d.findViewById(R.id.slot_0).performClick();
        idle(100);
        RecyclerView list = d.findViewById(R.id.row_789);
        assertEquals(View.VISIBLE, list.getVisibility());
        item(list, R.id.app_item_text, "beta").performClick();
        idle(100);
        assertEquals(View.GONE, list.getVisibility());
        // Picking "beta" hides the list and stores one row for slot_0 with position 7.
        ApplicationDirect row = BaseApplication.getDaoSession().getApplicationDirectDao().loadAll().get(0);
        assertEquals(7, row.getPosition());
        assertEquals("com.demo.beta", row.getPackageName());
        d.dismiss();

        d = (AppSlotDialog) open(a, R.id.app_slot_ll);
        // On reopen a filled slot has no add image while the empty slot_add_2 still shows one.
        assertNull(((ImageView) d.findViewById(R.id.slot_add_0)).getDrawable());
        assertNotNull(((ImageView) d.findViewById(R.id.slot_add_2)).getDrawable());
        d.findViewById(R.id.slot_0).performClick();
        // A filled slot launches its package; the start is recorded on the activity's shadow.
        assertEquals("com.demo.beta", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void appSlotEditModeReplacesOnUpAndRemovesOnDown() {
        install("com.demo.alpha", true);
        install("com.demo.beta", true);
        // Position 7 fills slot_0 before the dialog opens, so it starts with content.
        BaseApplication.getDaoSession().getApplicationDirectDao().insert(new ApplicationDirect(null, 7, "alpha", "com.demo.alpha", null));
        AppSlotDialog d = (AppSlotDialog) open(main(), R.id.app_slot_ll);
        View slot = d.findViewById(R.id.slot_0);
        ImageView arrow = d.findViewById(R.id.slot_arrow_0);
        // MENU on the empty slot_2 does not enter edit mode; only a filled slot can be edited.
        d.findViewById(R.id.slot_2).requestFocus();
        key(d, KeyEvent.KEYCODE_MENU);
        assertFalse(d.editing);

        slot.requestFocus();
        key(d, KeyEvent.KEYCODE_MENU);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.slot_text_0).getVisibility());
        // DOWN then UP brings the arrow back to the replace image.
        key(d, KeyEvent.KEYCODE_DPAD_DOWN);
        key(d, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(R.mipmap.tihuan, resId(arrow));
        // Clicking in replace mode opens the app list and hides the arrow.
        slot.performClick();
        RecyclerView list = d.findViewById(R.id.row_789);
        idle(100);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, arrow.getVisibility());
        item(list, R.id.app_item_text, "beta").performClick();
        // Replacing rewrites the same single row instead of adding a second one.
        assertEquals("com.demo.beta", BaseApplication.getDaoSession().getApplicationDirectDao().loadAll().get(0).getPackageName());

        // MENU, then DOWN, selects the remove image; clicking then deletes the row and restores
        // the slot's text and add icon.
        key(d, KeyEvent.KEYCODE_MENU);
        key(d, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(R.mipmap.yichu, resId(arrow));
        slot.performClick();
        assertEquals(0, BaseApplication.getDaoSession().getApplicationDirectDao().loadAll().size());
        assertEquals(View.VISIBLE, d.findViewById(R.id.slot_text_0).getVisibility());
        assertEquals(R.mipmap.add, resId(d.findViewById(R.id.slot_add_0)));

        // The row is re-inserted straight into the DAO so the slot can enter edit mode again.
        BaseApplication.getDaoSession().getApplicationDirectDao().insert(new ApplicationDirect(null, 7, "alpha", "com.demo.alpha", null));
        key(d, KeyEvent.KEYCODE_MENU);
        // The first BACK only leaves edit mode and keeps the dialog open; the second one dismisses
        // it.
        key(d, KeyEvent.KEYCODE_BACK);
        assertTrue(d.isShowing());
        assertFalse(d.editing);
        key(d, KeyEvent.KEYCODE_BACK);
        assertFalse(d.isShowing());
    }

    @Test
    public void poweredUpAppIsChosenKeptOnReopenAndCleared() {
        install("com.demo.alpha", true);
        install("com.demo.beta", true);
        MainActivity a = main();
        Dialog d = open(a, R.id.app_select_ll);
        RecyclerView list = d.findViewById(R.id.recyclerView);
        // Clicking a row stores its package under "poweredUpPackageName".
        item(list, R.id.tv_name, "beta").performClick();
        assertEquals("com.demo.beta", PrefsUtils.getString("poweredUpPackageName"));
        d.dismiss();

        d = open(a, R.id.app_select_ll);
        list = d.findViewById(R.id.recyclerView);
        View beta = item(list, R.id.tv_name, "beta");
        // On reopen the stored app shows the open image and every other app the close image.
        assertEquals(R.mipmap.open, shadowOf(((ImageView) beta.findViewById(R.id.iv_powered_up)).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.close, shadowOf(((ImageView) item(list, R.id.tv_name, "alpha").findViewById(R.id.iv_powered_up)).getBackground()).getCreatedFromResId());
        // Clicking the chosen app again clears the setting, so getString returns null.
        beta.performClick();
        assertNull(PrefsUtils.getString("poweredUpPackageName"));
    }

    @Test
    public void settingsEntryOpensConfiguredSettingsPackage() {
        // The package named by BaseApplication.settingsPackage gets a launcher activity so the
        // settings entry can start it.
        install(BaseApplication.settingsPackage, true);
        open(main(), R.id.setting_ll);
        // The start is recorded on the application's shadow, not on the activity's.
        assertEquals(BaseApplication.settingsPackage, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void settingsFallbackTriesNamedPackagesThenToasts() {
        MainActivity a = main();
        SettingsDialog s = new SettingsDialog(a);
        // With neither named package installed the fallback shows a toast in the custom layout
        // (tv_centent) and starts nothing.
        s.launchSettingsFallback(0);
        assertEquals("无法跳转到设置", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        install("net.sunniwell.app.swsettings", true);
        s.launchSettingsFallback(0);
        assertEquals("net.sunniwell.app.swsettings", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // With both packages installed com.android.settings is started, so it is tried before the
        // other package.
        install("com.android.settings", true);
        s.launchSettingsFallback(0);
        assertEquals("com.android.settings", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aboutShowsVersionContactAndAddressesFromHomeRow() {
        // One Home row supplies the phone and about title shown in the about dialog.
        Home home = new Home();
        home.setPhone("400-100");
        home.setAboutTitle("TV");
        BaseApplication.getDaoSession().getHomeDao().insert(home);
        MainActivity a = main();
        Dialog d = open(a, R.id.about_ll);
        assertEquals("版本号：v1.0", ((TextView) d.findViewById(R.id.versionTv)).getText().toString());
        // The channel line joins the phone and the about title with fixed text between them.
        assertEquals("400-100  渠道：TV", ((TextView) d.findViewById(R.id.ChannelTv)).getText().toString());
        assertEquals("www.vendor.example", ((TextView) d.findViewById(R.id.contactTv)).getText().toString());
        // Built with the same DeviceIdUtils calls as the dialog, so the check does not depend on
        // the host's addresses.
        assertEquals("无线：" + DeviceIdUtils.getWirelessIp(a, true) + " 有线：" + DeviceIdUtils.getWiredIp(a, true),
                ((TextView) d.findViewById(R.id.macTv)).getText().toString());
    }

    @Test
    public void cleanToastShowsResultUnlessHomeSwitchIsOff() {
        install("com.demo.cached", false);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process("com.demo.cached", RunningAppProcessInfo.IMPORTANCE_CACHED)));
        Home home = new Home();
        // With clearSwitch 0, showCleanDialog shows no toast and kills nothing.
        home.setClearSwitch(0);
        BaseApplication.getDaoSession().getHomeDao().insert(home);
        MainActivity a = main();
        MemoryCleaner.showCleanDialog(a);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(am).getBackgroundPackage());

        home.setClearSwitch(1);
        // The switch is changed through update on the same entity so the stored Home row changes
        // in place.
        BaseApplication.getDaoSession().getHomeDao().update(home);
        MemoryCleaner.showCleanDialog(a);
        // The toast appears at once with the preparing text; after 1.6 s the same TextView shows
        // the result and the cached process has been killed.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent);
        assertEquals("准备释放空间", text.getText().toString());
        idle(1600);
        assertEquals("已释放0M内存", text.getText().toString());
        assertEquals("com.demo.cached", shadowOf(am).getBackgroundPackage());

        // With no running processes the final text is the already-optimal message.
        shadowOf(am).setProcesses(Arrays.asList());
        MemoryCleaner.showCleanDialog(a);
        idle(1600);
        assertEquals("已达最佳状态", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent)).getText().toString());
    }
}
