/*
 * Tests for AllApplicationActivity, the standalone all-apps grid. The same four packages are
 * installed through HomeAppsPageTest.install, and the grid also lists the app itself as "appsj".
 * Helpers open the activity with touch mode off and lay the grid out at 960x540 so its cells exist
 * as children, then read cell labels or focus a cell by label. Tests cover launching, the trailing
 * system-apps folder and its popup, edit-mode moves saved in the SystemList pref, uninstall
 * through an activity result, and edit-mode key rules. BaseApplication.apps, the DAO rows and
 * prefs are shared between the activity and the assertions.
 */
package com.briviria.appsj.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.RuntimeEnvironment;

import com.briviria.appsj.R;
import com.briviria.appsj.HomeAppsPageTest;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.ApplicationDirect;
import com.briviria.appsj.entity.HomeApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.desktop.tools.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AllApplicationActivityTest {
    private BaseApplication app;
    private ShadowPackageManager spm;

    @Before
    public void installApps() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        spm = shadowOf(app.getPackageManager());
        HomeAppsPageTest.install("com.demo.alpha", false);
        HomeAppsPageTest.install("com.demo.beta", false);
        HomeAppsPageTest.install("com.demo.gamma", false);
        HomeAppsPageTest.install("com.demo.sys", true);
    }


    private AllApplicationActivity open() {
        // Touch mode is switched off before the build, so cells can take focus and keys act on
        // them.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        AllApplicationActivity a = Robolectric.buildActivity(AllApplicationActivity.class,
                new Intent(app, AllApplicationActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static RecyclerView grid(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // A RecyclerView creates children only when laid out. Exact specs give a fixed 960x540
        // area, and calling grid again re-lays the grid after its data changed.
        rv.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 960, 540);
        return rv;
    }

    private static List<String> names(Activity a) {
        RecyclerView rv = grid(a);
        List<String> out = new ArrayList<>();
        // Only attached children are read. This lists every entry only while all cells fit in the
        // laid-out area.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return out;
    }

    private static View cell(Activity a, String name) {
        RecyclerView rv = grid(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (((TextView) v.findViewById(R.id.name)).getText().toString().equals(name)) {
                // Fails with the label if the cell cannot take focus, since later keys rely on it
                // being focused.
                assertTrue(name, v.requestFocus());
                return v;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /**
     * Returns whether the DOWN event was consumed. The result of the UP event is ignored.
     */
    private static boolean key(Activity a, int code) {
        boolean handled = a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        return handled;
    }

    @Test
    public void showsAppsWithFolderLastMovesToFrontAndUninstalls() {
        AllApplicationActivity a = open();
        List<String> shown = names(a);
        assertTrue(shown.toString(), shown.containsAll(List.of("alpha", "beta", "gamma")));
        assertFalse(shown.contains("sys"));
        // The system package is hidden from the main grid, and the folder cell is always last.
        assertEquals("系统应用", shown.get(shown.size() - 1));
        RecyclerView mini = grid(a).getChildAt(shown.size() - 1).findViewById(R.id.sysRv);
        assertEquals(View.VISIBLE, mini.getVisibility());
        assertEquals(1, mini.getAdapter().getItemCount());
        assertTrue(((TextView) a.findViewById(R.id.all_app_title_tv)).getText().length() > 0);

        cell(a, "alpha").performClick();                  // a click launches the app
        assertEquals("com.demo.alpha", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        cell(a, "系统应用").performClick();               // the folder opens the system apps
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView sys = popup.getContentView().findViewById(R.id.recyclerView);
        // Zero specs are UNSPECIFIED, so the popup's list measures freely before layout. Its first
        // child is the single system app.
        sys.measure(0, 0);
        sys.layout(0, 0, 960, 540);
        sys.getChildAt(0).performClick();
        assertEquals("com.demo.sys", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        popup.dismiss();

        // menu, up, click: Gamma moves to the front, and stays there on a fresh start
        View gamma = cell(a, "gamma");
        key(a, KeyEvent.KEYCODE_MENU);
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        gamma.performClick();
        // SystemList holds the saved order as JSON, and gamma's entry must now come first.
        assertTrue(PrefsUtils.getString("SystemList").startsWith("[{\"name\":\"gamma\""));
        a.finish();
        a = open();
        shown = names(a);
        // After restarting, gamma stays first and the remaining apps follow in the order listed
        // here, with the folder last.
        assertEquals(List.of("gamma", "alpha", "appsj", "beta", "系统应用"), shown);
        RecyclerView rv = grid(a);
        // The folder cell is skipped. Every app cell must have loaded an icon drawable.
        for (int i = 0; i < shown.size() - 1; i++) {     // every app with its icon
            assertNotNull(shown.get(i), ((ImageView) rv.getChildAt(i).findViewById(R.id.appImage)).getDrawable());
        }

        // menu, down, click on Beta: uninstall dialog; its rows and the power-up choice go once it is gone
        BaseApplication.getInstance().getHomeApplicationDao().insert(home("com.demo.beta"));
        BaseApplication.getInstance().getApplicationDirectDao().insert(direct("com.demo.beta"));
        BaseApplication.getInstance().getApplicationDirectDao().insert(direct("com.demo.alpha"));
        PrefsUtils.putString("poweredUpPackageName", "com.demo.beta");
        // A cancelled uninstall keeps everything. For RESULT_OK the package is deleted before the
        // result arrives, so the activity sees it gone and removes beta's two rows and clears the
        // pref, leaving alpha's direct row.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            View beta = cell(a, "beta");
            key(a, KeyEvent.KEYCODE_GRAVE);
            key(a, KeyEvent.KEYCODE_DPAD_DOWN);
            beta.performClick();
            ShadowActivity sa = shadowOf(a);
            Intent uninstall = sa.getNextStartedActivity();
            while (!Intent.ACTION_UNINSTALL_PACKAGE.equals(uninstall.getAction())) uninstall = sa.getNextStartedActivity();
            assertEquals("package:com.demo.beta", uninstall.getDataString());
            if (result == Activity.RESULT_OK) spm.deletePackage("com.demo.beta");
            sa.receiveResult(uninstall, result, null);
            shadowOf(getMainLooper()).idle();
            boolean kept = result == Activity.RESULT_CANCELED;   // a cancelled uninstall keeps all
            assertEquals(kept ? 1 : 0, BaseApplication.getInstance().getHomeApplicationDao().count());
            assertEquals(kept ? 2 : 1, BaseApplication.getInstance().getApplicationDirectDao().count());
            assertEquals(kept ? "com.demo.beta" : "", PrefsUtils.getString("poweredUpPackageName"));
        }
        shown = names(a);
        assertFalse(shown.contains("beta"));
        assertTrue(shown.containsAll(List.of("gamma", "alpha")));
        assertEquals("系统应用", shown.get(shown.size() - 1));
        assertFalse(PrefsUtils.getString("SystemList").contains("beta"));
        // The grid is rebuilt several times here, yet it must keep a single spacing decoration.
        assertEquals(1, grid(a).getItemDecorationCount());    // one spacing, however often rebuilt
    }

    @Test
    public void savedOrderTakesAppsInstalledAndRemovedOutsideTheScreen() {
        AllApplicationActivity a = open();
        cell(a, "gamma");
        key(a, KeyEvent.KEYCODE_MENU);
        // Menu then centre on gamma saves the order shown in the note without moving anything.
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);              // saved: gamma, alpha, appsj, beta
        a.finish();
        // Alpha is removed and able is installed while the screen is closed. The reopened grid
        // must drop alpha from the saved order and add able after the saved apps, before the
        // folder.
        spm.deletePackage("com.demo.alpha");
        HomeAppsPageTest.install("com.demo.able", false);
        a = open();
        List<String> shown = names(a);
        assertEquals(List.of("gamma", "appsj", "beta", "able", "系统应用"), shown);
        // The folder is excluded. Centre on each cell must start the package whose name ends in
        // "." plus the label.
        for (String name : shown.subList(0, shown.size() - 1)) {   // every click launches
            cell(a, name);
            key(a, KeyEvent.KEYCODE_DPAD_CENTER);
            String started = shadowOf(a).getNextStartedActivity().getComponent().getPackageName();
            assertTrue(started, started.endsWith("." + name));
        }
        // an app removed while the screen shows it, in the grid or the system popup, starts nothing
        spm.deletePackage("com.demo.beta");
        spm.deletePackage("com.demo.sys");
        // Earlier launches are cleared, so the null check only sees starts caused by the two
        // clicks below.
        shadowOf(a).clearNextStartedActivities();
        cell(a, "beta");
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        cell(a, "系统应用").performClick();
        RecyclerView sys = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        sys.measure(0, 0);
        sys.layout(0, 0, 960, 540);
        sys.getChildAt(0).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Builds a HomeApplication with only its package name set.
     */
    private static HomeApplication home(String pkg) {
        HomeApplication h = new HomeApplication();
        h.setPackageName(pkg);
        return h;
    }

    /**
     * Builds an ApplicationDirect with only its package name set.
     */
    private static ApplicationDirect direct(String pkg) {
        ApplicationDirect d = new ApplicationDirect();
        d.setPackageName(pkg);
        return d;
    }

    @Test
    public void editModeKeyRules() {
        AllApplicationActivity a = open();
        List<String> shown = names(a);
        cell(a, "系统应用");
        // Menu on the folder must not enter edit mode, so DPAD_LEFT is not consumed and the
        // folder's isMenu stays false.
        key(a, KeyEvent.KEYCODE_MENU);               // the folder cell is refused
        assertFalse(key(a, KeyEvent.KEYCODE_DPAD_LEFT));
        assertFalse(BaseApplication.apps.get(shown.size() - 1).isMenu());

        cell(a, "alpha");
        // The grave key enters edit mode on alpha. While editing, left and right are consumed so
        // focus stays on that cell.
        key(a, KeyEvent.KEYCODE_GRAVE);
        assertTrue(BaseApplication.apps.get(shown.indexOf("alpha")).isMenu());
        assertTrue(key(a, KeyEvent.KEYCODE_DPAD_LEFT));   // held on the edited cell
        assertTrue(key(a, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The first BACK only leaves edit mode. Afterwards left is no longer consumed, and a
        // second BACK finishes the activity.
        assertTrue(key(a, KeyEvent.KEYCODE_BACK));        // back leaves edit mode only
        assertFalse(a.isFinishing());
        assertFalse(BaseApplication.apps.get(shown.indexOf("alpha")).isMenu());
        assertFalse(key(a, KeyEvent.KEYCODE_DPAD_LEFT));
        key(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());

        a = open();
        cell(a, "alpha");
        // DPAD_UP from a cell in the top row finishes the activity with RESULT_OK.
        key(a, KeyEvent.KEYCODE_DPAD_UP);                 // up from the top row
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
