/*
 * Tests the shared-list screen with the list ShareServer gives for code 1234. That list is parsed
 * into a SharedBean with Gson and passed in the intent as userName and a parcelable shared list.
 * Rows are clicked by adapter position: 0 is com.demo.notes, 1 is com.demo.player, and 2 is a
 * folder that opens a second list. A click on an app that is not installed downloads its APK from
 * the server into FileUtils.rootDir and starts the installer; a click on an installed app launches
 * it. The server is started per test, so a download can be made to fail by stopping it.
 */
package com.briviria.appsj.ui.setting;

import static android.os.Looper.getMainLooper;
import static com.briviria.appsj.ui.setting.SharedActivityTest.install;
import static com.briviria.appsj.ui.setting.SharedActivityTest.label;
import static com.briviria.appsj.ui.setting.SharedActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.briviria.appsj.R;
import com.briviria.appsj.entity.SharedBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.desktop.tools.FileUtils;
import fi.iki.elonen.NanoHTTPD;
import share.ShareServer;

/** SharedContentActivity with the stand-in's list for code 1234, downloading from 127.0.0.1:18080. */
@RunWith(RobolectricTestRunner.class)
public class SharedContentActivityTest {
    private ShareServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new ShareServer(18080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SharedContentActivity open() {
        // The JSON for code 1234 goes through Gson into SharedBean, so the extras carry the same
        // user and list types the screen receives.
        SharedBean bean = new Gson().fromJson(ShareServer.share("1234", "http://127.0.0.1:18080").toString(), SharedBean.class);
        Intent intent = new Intent(app, SharedContentActivity.class);
        intent.putExtra("userName", bean.getData().getUser());
        intent.putParcelableArrayListExtra("shared", new ArrayList<>(bean.getData().getList()));
        SharedContentActivity activity = Robolectric.buildActivity(SharedContentActivity.class, intent).setup().get();
        // Idled so the adapter binds its rows before tests look them up by position.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void click(androidx.recyclerview.widget.RecyclerView list, int position) {
        // The row must be bound, or the view holder is null and the call throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void clickingAppDownloadsItsApkAndHandsItToInstaller() throws Exception {
        SharedContentActivity activity = open();
        click(activity.recyclerView, 0);
        // Nothing is installed, so the click downloads the APK; the installer intent comes
        // asynchronously, so waitFor polls for it.
        Intent installer = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The downloaded file is named after the package, and the installer URI's last segment is
        // that name.
        File apk = new File(FileUtils.rootDir, "com.demo.notes.apk");
        assertEquals(apk.getName(), installer.getData().getLastPathSegment());
        // The saved bytes equal the server's file under ShareServer.DIR, so the download is
        // complete.
        assertArrayEquals(Files.readAllBytes(new File(ShareServer.DIR, "apk/com.demo.notes.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void versionRuleRedrawsOnPackageChangeAndCurrentAppLaunches() {
        SharedContentActivity activity = open();
        // With a fresh package manager, neither row shows an install label.
        assertNull(label(activity.recyclerView, 0));
        assertNull(label(activity.recyclerView, 1));

        install("com.demo.notes", 4);
        install("com.demo.player", 0);
        ComponentName main = new ComponentName("com.demo.notes", "com.demo.notes.Main");
        ShadowPackageManager spm = shadowOf(app.getPackageManager());
        spm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher filter lets the package manager resolve a launch intent for notes; the
        // click on row 0 below relies on it.
        spm.addIntentFilterForActivity(main, launcher);
        // One PACKAGE_ADDED broadcast for notes redraws both rows, player's included; idling runs
        // the receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.notes")));
        shadowOf(getMainLooper()).idle();
        // notes at version 4 shows as installed, and player at version 0 shows as updatable.
        assertEquals("已安装", label(activity.recyclerView, 0));
        assertEquals("可更新", label(activity.recyclerView, 1));

        click(activity.recyclerView, 0);
        // Clicking an installed app starts its launcher activity instead of downloading.
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void folderListAndDownloadErrorPath() throws Exception {
        SharedContentActivity activity = open();
        // Clicking the folder row shows the item list, which holds one entry.
        click(activity.recyclerView, 2);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.itemRecyclerView.getVisibility());
        assertEquals(1, activity.itemRecyclerView.getAdapter().getItemCount());

        server.stop();
        View circle = activity.itemRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress);
        // The progress view is shown by hand so the test can see it hidden again when the failed
        // download ends.
        circle.setVisibility(View.VISIBLE);
        click(activity.itemRecyclerView, 0);
        // With the server stopped, the download fails, the progress view is hidden and no
        // installer starts.
        waitFor(() -> circle.getVisibility() == View.GONE);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Back with the item list open returns false, hides the item list and shows the top list
        // again.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.itemRecyclerView.getVisibility());
    }
}
