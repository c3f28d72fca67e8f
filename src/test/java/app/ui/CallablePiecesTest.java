/*
 * Drives dialogs, popups, views and callbacks under Robolectric as a caller would. Downloads come
 * from a local JDK HttpServer that always returns one seeded random byte array, so saved files can
 * be compared byte for byte. await repeatedly idles the main looper until a condition holds, which
 * lets work finished on other threads post its results. An installer hand-off shows up as an
 * ACTION_VIEW intent with the APK MIME type, recorded by the shadow application.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;
import com.briviria.appsj.entity.Projection;
import com.briviria.appsj.media.PlayerProgressBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.desktop.tools.FileUtils;
import app.home.HomeAppsFragment;
import app.home.InstallCallback;
import app.screen.BaseActivity;
import app.ui.dialog.AppPickerPopup;
import app.ui.dialog.AppPopup;
import app.ui.dialog.NetworkDialog;
import app.ui.dialog.ProgressPopup;

/** The dialogs, popups and views nothing in the program opens yet, each used as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class CallablePiecesTest {
    /**
     * Every response body; serve fills it before the server starts.
     */
    private final byte[] apk = new byte[50000];
    private HttpServer server;

    private String serve() throws Exception {
        // Seed 7 gives the same 50000 bytes on every run.
        new Random(7).nextBytes(apk);
        // Port 0 lets the system choose a free port, which is read back for the URL. The handler
        // answers every path with the same bytes, so "/files/app.apk" only sets the name in the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/app.apk";
    }

    @After
    public void stop() {
        // Tests that stop the server themselves set it to null, so it is not stopped twice.
        if (server != null) server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds and idles the main looper before each check so
        // posted callbacks run. Past the deadline the assertion fails the test.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private static void assertInstallerGot(String name) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        // The data path must end in "/" plus the file name; on failure the full URI is the
        // message.
        assertTrue(i.getData().toString(), i.getData().getPath().endsWith("/" + name));
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idles first so the dialog is fully shown, then sends a complete back key press. Tests use it
     * to show that back leaves the dialog open.
     */
    private static void pressBack(android.app.Dialog d) {
        shadowOf(getMainLooper()).idle();
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Registers the component and an intent filter for it with the shadow package manager, so
     * intents with that action and category resolve to it.
     */
    private static void addActivity(Activity a, ComponentName cn, String action, String category) throws Exception {
        ShadowPackageManager spm = shadowOf(a.getPackageManager());
        spm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        spm.addIntentFilterForActivity(cn, filter);
    }

    @Test
    public void downloadDialogDownloadsWithProgressAndHandsFileToInstaller() throws Exception {
        Activity a = activity();
        // With 1 as the last argument the secondary button is hidden and back does not close the
        // dialog. With 2 the button shows and a touch outside cancels.
        DownloadDialog d = new DownloadDialog(a, "升级", "<b>1.1</b>", "app.apk", serve(), 1);
        d.show();
        assertEquals(View.GONE, d.findViewById(R.id.secondary_button).getVisibility());
        pressBack(d);
        assertTrue(d.isShowing());
        d.findViewById(R.id.primary_button).performClick();
        // The dialog closes itself when the download ends, so waiting for that marks completion.
        await(() -> !d.isShowing());
        // The bar counts bytes: at the end its progress equals the 50000 bytes served, and the
        // text shows 100%.
        assertEquals("正在下载安装中...100%", ((TextView) d.findViewById(R.id.progress_text)).getText().toString());
        assertEquals(apk.length, ((ProgressBar) d.findViewById(R.id.progress)).getProgress());
        // The file is saved under FileUtils.rootDir with the given name and holds exactly the
        // served bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(FileUtils.rootDir, "app.apk").toPath()));
        assertInstallerGot("app.apk");

        DownloadDialog d2 = new DownloadDialog(a, "升级", "", "b.apk", "", 2);
        d2.show();
        assertTrue(shadowOf(d2).isCancelableOnTouchOutside());
        assertEquals(View.VISIBLE, d2.findViewById(R.id.secondary_button).getVisibility());
    }

    @Test
    public void cityPickerFillsCitiesOfFocusedProvinceAndHandsPickedCityToListener() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The idle before this runs work posted during the activity's setup. The dialog is then
        // built from BaseActivity.mOptions1Items.
        CityPickerDialog d = new CityPickerDialog(a, BaseActivity.mOptions1Items);
        String[] picked = new String[1];
        d.setListener(city -> picked[0] = city);
        d.show();
        shadowOf(getMainLooper()).idle();
        RecyclerView provinces = d.findViewById(R.id.city_list_view), cities = d.findViewById(R.id.data_list_view);
        // Before any province takes focus, the city list shows the first province's cities,
        // starting with 北京市.
        assertEquals("北京市", ((TextView) cities.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // Focusing the third province row refills the city list. Clicking its first city, 广州市,
        // hands the name to the listener and closes the dialog.
        provinces.getChildAt(2).requestFocus();
        shadowOf(getMainLooper()).idle();
        cities.getChildAt(0).performClick();
        assertEquals("广州市", picked[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void networkDialogWifiButtonFallsBackAndOnlyCancelLeaves() throws Exception {
        Activity a = activity();
        NetworkDialog d = new NetworkDialog(a);
        boolean[] cancelled = {false};
        d.setCallback(() -> cancelled[0] = true);
        d.show();
        d.wifiButton.performClick();
        // The first click starts the plain Wi-Fi settings action.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // With checkActivities(true), starting an intent that no activity resolves throws, as on a
        // device. The second click must then show the failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        d.wifiButton.performClick();
        assertEquals("无法跳转到网络设置", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent)).getText().toString());
        // Once a component answers BaseApplication.wirelessSettingsAction, the button starts that
        // action instead.
        addActivity(a, new ComponentName("com.android.tv.settings", "Net"), BaseApplication.wirelessSettingsAction, Intent.CATEGORY_DEFAULT);
        d.wifiButton.performClick();
        assertEquals(BaseApplication.wirelessSettingsAction, shadowOf(a).getNextStartedActivity().getAction());
        // Back leaves the dialog open without calling the callback; only the cancel button calls
        // it.
        pressBack(d);
        assertTrue(d.isShowing());
        assertFalse(cancelled[0]);
        d.cancelButton.performClick();
        assertTrue(cancelled[0]);
    }

    @Test
    public void progressDialogShowsMessageAndDismisses() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // showProgressDialog keeps its MessageDialog in mProgressWheelDialog. A message shows the
        // message view, and an empty one hides it.
        a.showProgressDialog("加载中");
        MessageDialog d = a.mProgressWheelDialog;
        assertTrue(d.isShowing());
        assertEquals("加载中", d.messageView.getText().toString());
        assertEquals(View.VISIBLE, d.messageView.getVisibility());
        a.dismissProgressDialog();
        assertFalse(d.isShowing());
        a.showProgressDialog("");
        assertEquals(View.GONE, a.mProgressWheelDialog.messageView.getVisibility());
    }

    @Test
    public void progressPopupLaunchesInstalledAppElseDownloadsItsApk() throws Exception {
        Activity a = activity();
        String url = serve();
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.demo.player";
        shadowOf(a.getPackageManager()).installPackage(pi);
        ComponentName cn = new ComponentName("com.demo.player", "com.demo.player.Main");
        addActivity(a, cn, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // An installed package with a launcher activity is launched at once, and the popup is not
        // left showing. popupWindow is static, so it always refers to the latest popup.
        new ProgressPopup(a, new Projection(1L, "Player", null, "com.demo.player", url));
        assertEquals(cn, shadowOf(a).getNextStartedActivity().getComponent());
        assertFalse(ProgressPopup.popupWindow.isShowing());

        // A package that is not installed is downloaded from the projection's URL. When done, the
        // listener gets the saved file and the package name, and the popup closes.
        ProgressPopup p = new ProgressPopup(a, new Projection(2L, "Notes", null, "com.demo.notes", url));
        Object[] got = new Object[2];
        p.setListener((file, pkg) -> { got[0] = file; got[1] = pkg; });
        assertTrue(ProgressPopup.popupWindow.isShowing());
        // Completion reaches the listener through the main looper, which await keeps idling.
        await(() -> got[0] != null);
        assertArrayEquals(apk, Files.readAllBytes(((File) got[0]).toPath()));
        assertEquals("com.demo.notes", got[1]);
        assertFalse(ProgressPopup.popupWindow.isShowing());

        server.stop(0);                                   // a failed download says so and closes
        server = null;
        // With the server gone the download fails: the popup closes and a toast reports it.
        new ProgressPopup(a, new Projection(3L, "Gone", null, "com.demo.gone", url));
        await(() -> !ProgressPopup.popupWindow.isShowing());
        assertEquals("下载失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent)).getText().toString());
    }

    @Test
    public void autoScrollListenerScrollsHalfOfDyInItsDirectionUpTo800() {
        List<Integer> scrolled = new ArrayList<>();
        RecyclerView rv = new RecyclerView(activity()) {
            @Override
            public void smoothScrollBy(int dx, int dy) {
                scrolled.add(dy);
            }
        };
        AutoScrollListener listener = new AutoScrollListener();
        // Each dy becomes half its value, capped at 800 either way: -100 to -50, 100 to 50, 3000
        // to 800, and -3000 to -800.
        for (int dy : new int[]{-100, 100, 3000, -3000}) listener.onScrolled(rv, 0, dy);
        assertEquals(Arrays.asList(-50, 50, 800, -800), scrolled);
    }

    @Test
    public void playerProgressBarOfEachConstructorDrawsItsPercentText() {
        Activity a = activity();
        // Built with the horizontal progress style; the one-argument bar gets no attributes and
        // the three-argument bar gets null.
        AttributeSet horizontal = Robolectric.buildAttributeSet().setStyleAttribute("@style/CustomProgressStyle").build();
        PlayerProgressBar[] bars = {new PlayerProgressBar(a), new PlayerProgressBar(a, horizontal), new PlayerProgressBar(a, null, 0)};
        for (PlayerProgressBar bar : bars) {
            bar.setProgress(45);
            bar.layout(0, 0, 400, 40);
            Canvas canvas = new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888));
            bar.draw(canvas);
            // Every bar's first drawn text is its progress as a percentage, "45%" for 45.
            assertEquals("45%", shadowOf(canvas).getDrawnTextEvent(0).text);
            // the horizontal ones draw their track and the progress over it
            if (bar != bars[0]) assertEquals(2, shadowOf(canvas).getRoundRectPaintHistoryCount());
        }
    }

    private static void clickFirstApp(PopupWindow w) {
        RecyclerView rv = w.getContentView().findViewById(R.id.recyclerView);
        rv.getChildAt(0).findViewById(R.id.ll_application).performClick();
    }

    @Test
    public void appPopupsHandTheClickedAppToTheListener() {
        Activity a = activity();
        AppInfo app = new AppInfo();
        app.setName("Notes");
        app.setIcon(new ColorDrawable(0xFF3366CC));
        // allApps and filteredApps are static lists shared between tests, cleared first so only
        // these entries show.
        BaseApplication.allApps.clear();
        AppInfo system = new AppInfo();
        system.setName("系统应用");
        BaseApplication.allApps.add(app);
        BaseApplication.allApps.add(system);
        BaseApplication.filteredApps.clear();
        BaseApplication.filteredApps.add(app);
        AppInfo[] got = new AppInfo[2];
        AppPopup all = new AppPopup(a);
        all.setListener(x -> got[0] = x);
        AppPickerPopup picker = new AppPickerPopup(a);
        picker.setListener(x -> got[1] = x);
        shadowOf(getMainLooper()).idle();
        // AppPopup lists allApps and AppPickerPopup lists filteredApps. In both, the first row is
        // Notes.
        clickFirstApp(all.popupWindow);
        clickFirstApp(picker.popup);
        assertSame(app, got[0]);
        assertSame(app, got[1]);
        // A click leaves AppPopup open but closes AppPickerPopup.
        assertTrue(all.popupWindow.isShowing());
        // The second row of AppPopup, the 系统应用 entry, shows a nested list as a folder, and that
        // list holds one child.
        RecyclerView folder = ((RecyclerView) all.popupWindow.getContentView().findViewById(R.id.recyclerView))
                .getChildAt(1).findViewById(R.id.rv_application);
        assertEquals(View.VISIBLE, folder.getVisibility());
        assertEquals(1, folder.getChildCount());
        assertFalse(picker.popup.isShowing());
    }

    @Test
    public void installCallbackInstallsTheFinishedDownload() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeAppsFragment f = new HomeAppsFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        File file = new File(FileUtils.rootDir, "notes.apk");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), apk);
        ProgressBar bar = new ProgressBar(a);
        TextView text = new TextView(a);
        // With the fragment attached, onComplete hides the progress bar and text and sends the
        // file to the installer.
        new InstallCallback(f, bar, text, null, file, "com.demo.notes").onComplete();
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
        assertInstallerGot("notes.apk");

        // a download that finishes after the fragment has left its activity installs nothing
        a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        new InstallCallback(f, bar, text, null, file, "com.demo.notes").onComplete();
        // null means no activity was started after the fragment was removed.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
