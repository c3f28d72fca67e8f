/*
 * Tests the share-code entry screen against a ShareServer that starts on port 18080 before each
 * test and stops after it. Codes are typed by clicking the on-screen keyboard's keys, and results
 * arrive asynchronously. waitFor polls while idling the main looper until a started activity or
 * toast appears. The static helpers waitFor, toastText, install and label are also used by the
 * other screen tests in this package. A known code opens SharedContentActivity, whose rows show
 * install state from the shadow package manager; an unknown code or a stopped server shows a toast
 * instead.
 */
package com.briviria.appsj.ui.setting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviria.appsj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.Supplier;

import fi.iki.elonen.NanoHTTPD;
import share.ShareServer;

/** SharedActivity against the share stand-in on 127.0.0.1:18080 (Constant's default). */
@RunWith(RobolectricTestRunner.class)
public class SharedActivityTest {
    private ShareServer server;
    private SharedActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new ShareServer(18080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        // The permission is granted before the screen is built, so the screen already holds it
        // from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(SharedActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to ten seconds (10_000_000_000 ns), treating null and Boolean.FALSE as not
     * ready. Between polls it runs pending main-looper tasks and sleeps 20 ms, so callbacks posted
     * from other threads get delivered. Any other value, including true, is returned at once; on
     * timeout it throws AssertionError and the test fails.
     */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        T v;
        while ((v = value.get()) == null || Boolean.FALSE.equals(v)) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v;
    }

    static String toastText() {
        // Returns null while no toast has been shown, which waitFor counts as not ready; otherwise
        // returns the text of the toast's custom tv_centent view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent)).getText().toString();
    }

    private void type(String code) {
        for (char c : code.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            // Clicks the first keyboard view whose text matches the character; a character with no
            // key throws IndexOutOfBoundsException.
            activity.keyboard.findViewsWithText(keys, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
    }

    /**
     * Registers a minimal package with only a name and a version code, which is all the
     * install-state labels read here.
     */
    static void install(String pkg, int versionCode) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionCode = versionCode;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    static String label(RecyclerView list, int position) {
        TextView installed = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.installed);
        // Returns null when the installed label is hidden, meaning the row shows no install state.
        // The position must be bound, since findViewHolderForAdapterPosition gives null otherwise.
        return installed.getVisibility() == View.VISIBLE ? installed.getText().toString() : null;
    }

    @Test
    public void knownCodeTypedOnKeyboardOpensListWithInstallStates() throws Exception {
        install("com.demo.notes", 3);
        install("com.demo.player", 0);
        type("1234");
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(SharedContentActivity.class.getName(), next.getComponent().getClassName());

        SharedContentActivity content = Robolectric.buildActivity(SharedContentActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("小明的分享", content.userNameTv.getText().toString());
        assertEquals(3, content.recyclerView.getAdapter().getItemCount());
        // notes installed at version 3 shows as installed, and player at version 0 shows as
        // updatable; the third entry has no matching package.
        assertEquals("已安装", label(content.recyclerView, 0));
        assertEquals("可更新", label(content.recyclerView, 1));
        assertNull(label(content.recyclerView, 2));
    }

    @Test
    public void unknownCodeShowsItsMessageAndStoppedServerTheErrorToast() throws Exception {
        type("9999");
        // For the unknown code, the server's message appears as a toast and no screen starts.
        waitFor(() -> "分享码不存在".equals(toastText()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        server.stop();
        // Clears the digits typed earlier, so the next code starts from an empty input.
        activity.findViewById(R.id.all_clear).performClick();
        type("1234");
        // With the server stopped, the screen shows its generic parse-error toast instead of a
        // server message.
        waitFor(() -> "接口解析错误".equals(toastText()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void boxesDeleteClearAndTwoBacksWithinThreeSeconds() {
        activity.codeEdit1.setText("5");
        // Filling the first box moves focus to the second.
        assertTrue(activity.codeEdit2.hasFocus());
        type("12");
        activity.findViewById(R.id.search_del).performClick();
        // inputView holds only keyboard input: "12" is typed and one delete leaves "1"; the text
        // set on codeEdit1 is not part of it.
        assertEquals("1", activity.inputView.getText().toString());
        activity.findViewById(R.id.all_clear).performClick();
        assertEquals("", activity.inputView.getText().toString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出", toastText());
        // Moving lastBackPressTime back 4 s puts the previous press outside the three-second
        // window, so this back only warns again; the next one falls inside the window and
        // finishes.
        activity.lastBackPressTime -= 4000;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
