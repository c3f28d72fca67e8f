/*
 * Robolectric tests of the apps page's market entry and of ApplicationMarketActivity's install
 * step. The first test serves one APK from a local JDK HttpServer, seeds a Home row and three
 * AppListBean rows, opens the market from HomeAppsPageTest's apps page and clicks grid rows. An
 * installed app launches directly, a download that fails shows a toast and closes DownloadPopup,
 * and a served APK is saved under FileUtils.rootDir and handed to the installer with ACTION_VIEW.
 * The second test checks the setupMode install path. waitFor polls the main looper until real
 * download and installer threads finish.
 */
package com.briviria.appsj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppListBean;
import com.briviria.appsj.entity.Home;
import com.briviria.appsj.ui.ApplicationMarketActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import app.desktop.tools.FileUtils;
import app.desktop.tools.PrefsUtils;
import app.ui.dialog.DownloadPopup;

/** The market entry of the apps page: ApplicationMarketActivity downloads a row's APK and installs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AppMarketTest {

    @Test
    public void marketDownloadsApkFromServerAndHandsItToInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 70000 bytes from a fixed seed make a repeatable body, and the byte comparison at the end
        // proves the whole response was saved.
        byte[] apk = new byte[70000];
        new Random(3).nextBytes(apk);
        // Port 0 makes the server pick a free port, which is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the notes APK path has a handler; requests for other paths fail, which is what the
        // "Gone" row relies on.
        server.createContext("/apk/com.demo.notes.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/apk/";
        HomeAppsPageTest.install("com.demo.alpha", false);
        Home home = new Home();
        // With marketPosterShow set the apps page holds the market tile, second from the end of
        // allApps.
        home.setMarketPosterShow(1);
        BaseApplication.getDaoSession().getHomeDao().insert(home);
        // Grid rows in order: Notes is downloadable, Alpha is installed by the call above, Gone
        // has no served file.
        BaseApplication.getDaoSession().getAppListBeanDao().insert(new AppListBean(null, "Notes", null, "com.demo.notes", base + "com.demo.notes.apk"));
        BaseApplication.getDaoSession().getAppListBeanDao().insert(new AppListBean(null, "Alpha", null, "com.demo.alpha", base + "alpha.apk"));
        BaseApplication.getDaoSession().getAppListBeanDao().insert(new AppListBean(null, "Gone", null, "com.demo.gone", base + "gone.apk"));
        try {
            MainActivity main = HomeAppsPageTest.openAppsPage();
            int market = BaseApplication.allApps.size() - 2;
            assertEquals("yingyongshichang", BaseApplication.allApps.get(market).getPackageName());
            HomeAppsPageTest.item(main, market).performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(ApplicationMarketActivity.class.getName(), open.getComponent().getClassName());

            ApplicationMarketActivity activity = Robolectric.buildActivity(ApplicationMarketActivity.class, open).setup().get();
            shadowOf(getMainLooper()).idle();
            RecyclerView grid = activity.findViewById(R.id.appListRecyclerView);
            // An installed app is launched at once and no download popup appears.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("com.demo.alpha", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
            assertFalse(DownloadPopup.popup.isShowing());

            // Clears the queue so the failed download can be shown to start nothing.
            shadowOf(app).clearNextStartedActivities();
            grid.findViewHolderForAdapterPosition(2).itemView.performClick();
            View circle = DownloadPopup.popup.getContentView().findViewById(R.id.progress_bar);
            // The progress circle hides once the download ends, successful or not.
            waitFor(() -> circle.getVisibility() == View.GONE);
            // the failed download says so and closes its popup
            assertFalse(DownloadPopup.popup.isShowing());
            assertEquals("下载失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent)).getText().toString());
            assertNull(shadowOf(app).getNextStartedActivity());

            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The popup closes when the download completes and the install intent is started.
            waitFor(() -> !DownloadPopup.popup.isShowing());
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The saved file carries the package name and matches the served bytes exactly.
            assertArrayEquals(apk, Files.readAllBytes(new File(FileUtils.rootDir + "com.demo.notes.apk").toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void setupModeInstallLeavesTheMainThreadWhilePmWorks() throws Exception {
        // Set before the activity is built so the install call takes the setup path.
        PrefsUtils.putBoolean("setupMode", true);
        ApplicationMarketActivity activity = Robolectric.buildActivity(ApplicationMarketActivity.class).setup().get();
        // Drops whatever the activity's own setup started, so the final null check sees only what
        // install starts.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        File apk = new File(FileUtils.rootDir, "com.demo.notes.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[100]);
        activity.install(apk);
        // src/test/bin/pm takes two seconds: install has handed it on and returned before it ends
        assertTrue(apk.exists());
        waitFor(() -> !apk.exists());
        // The installer screen is never started on this path.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    /**
     * Polls for up to 20 s, running due looper tasks each round and sleeping so worker threads can
     * progress; the closing assertTrue re-checks the condition so a timeout fails the test.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
