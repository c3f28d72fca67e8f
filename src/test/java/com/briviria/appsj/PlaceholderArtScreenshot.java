/*
 * Screenshot tests run with touch mode off. They press buttons on FileActivity and
 * ApkOperationActivity, and marks on the apps page, write PNGs through MainScreenshot.shot, and
 * check which art each control shows. worded decides whether a resource bitmap has any varied
 * pixel along its middle row. shows additionally requires a view's background bitmap to equal that
 * resource pixel for pixel. File fixtures come from FileTree.make, and the apps page comes from
 * HomeAppsPageTest's helpers.
 */
package com.briviria.appsj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.ui.file.ApkOperationActivity;
import com.briviria.appsj.ui.file.FileActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.desktop.tools.AppUtils;
import app.desktop.tools.FileTree;

/** Writes target/art-*.png (960x540): controls whose whole face is placeholder art show their word. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlaceholderArtScreenshot {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void remote() {
        // With touch mode off, requestFocus succeeds on focusable views and key events reach the
        // focused control, as on a remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /**
     * Focuses v before sending DOWN and UP, so the key goes to that control. It then idles so the
     * resulting UI change is drawn before the next shot.
     */
    private static void press(Activity a, View v, int code) {
        v.requestFocus();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(getMainLooper()).idle();
    }

    /** The art of resId carries a word: its middle row is not all one colour. */
    private static boolean worded(int resId) {
        Bitmap art = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId);
        boolean word = false;
        // Compares every pixel of row height/2 with the top-left pixel. A bitmap whose middle row
        // all matches the corner returns false, and any one differing pixel makes it true.
        for (int x = 0; x < art.getWidth(); x++) word |= art.getPixel(x, art.getHeight() / 2) != art.getPixel(0, 0);
        return word;
    }

    private static boolean shows(View v, int resId) {
        // Evaluation stops early: the art must be worded, the background must be a BitmapDrawable,
        // and sameAs must match size, config and every pixel.
        return worded(resId) && v.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) v.getBackground()).getBitmap().sameAs(
                BitmapFactory.decodeResource(v.getResources(), resId));
    }

    @Test
    public void fileScreensShowTheirButtonsWords() throws Exception {
        // FileTree.make builds a file tree under the temporary folder. FileActivity opens its root
        // with type "apk".
        File root = FileTree.make(tmp.getRoot());
        FileActivity f = Robolectric.buildActivity(FileActivity.class,
                new Intent().putExtra("path", root.getPath()).putExtra("type", "apk")).setup().get();
        MainScreenshot.shot(f, "art-file");
        assertTrue(shows(f.ivInstall, R.mipmap.icon_install_640));
        // Centre on the install button is expected to reveal ivInstallOk with its green confirm
        // art. Cancel then closes it before delete is tried.
        press(f, f.ivInstall, KeyEvent.KEYCODE_DPAD_CENTER);
        MainScreenshot.shot(f, "art-file-install");
        assertTrue(shows(f.ivInstallOk, R.mipmap.icon_install_ok_green_640));
        press(f, f.ivCancel, KeyEvent.KEYCODE_DPAD_CENTER);
        press(f, f.ivDelete, KeyEvent.KEYCODE_DPAD_CENTER);
        MainScreenshot.shot(f, "art-file-delete");
        assertTrue(shows(f.ivDeleteOk, R.mipmap.icon_delete_ok_640));

        // false then true for isInstall: the second operation button is expected to show deletem
        // for an apk that is not installed and cancel for an installed one.
        for (boolean installed : new boolean[]{false, true}) {
            ApkOperationActivity a = Robolectric.buildActivity(ApkOperationActivity.class, new Intent()
                    .putExtra("path", new File(root, "apps/notes.apk").getPath()).putExtra("isInstall", installed)).setup().get();
            MainScreenshot.shot(a, installed ? "art-apk-installed" : "art-apk");
            assertTrue(shows(a.ivOperationTwo, installed ? R.mipmap.cancel : R.mipmap.deletem));
        }
    }

    @Test
    public void appsPageEditMarksSayMoveToFrontThenUninstall() throws Exception {
        MainActivity m = HomeAppsPageTest.openAppsPage();
        // marks[i] is the art expected after keys[i]. MENU on the first item shows the
        // move-to-front mark, and DOWN then switches it to the uninstall mark.
        int[] marks = {R.mipmap.icon_app_top_focus, R.mipmap.icon_app_uninstall_focus};
        int[] keys = {KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_DOWN};
        for (int i = 0; i < 2; i++) {
            press(m, HomeAppsPageTest.item(m, 0), keys[i]);
            MainScreenshot.shot(m, i == 0 ? "art-apps-top" : "art-apps-uninstall");
            assertTrue(worded(marks[i]));
            // The item stores its operation icon as a base64 string, so the expected drawable is
            // encoded with the same AppUtils call before comparing.
            assertEquals(AppUtils.drawableToBase64(ContextCompat.getDrawable(m, marks[i])),
                    BaseApplication.allApps.get(0).getIconOperation());
        }
    }
}
