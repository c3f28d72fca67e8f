/*
 * Drives the APK detail screen through its two action buttons, once for an APK that is not
 * installed and once for one that is, on a tree FileTree builds under a temporary folder. The
 * start helper passes the path and the isInstall flag as intent extras and runs setup, so every
 * view is bound before a click. After each click the test checks the file on disk and the list
 * FileTree.installed returns.
 */
package com.briviria.appsj.ui.file;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

import app.desktop.tools.FileTree;

@RunWith(RobolectricTestRunner.class)
public class ApkOperationActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static ApkOperationActivity start(File apk, boolean isInstall) {
        Intent intent = new Intent().putExtra("path", apk.getPath()).putExtra("isInstall", isInstall);
        return Robolectric.buildActivity(ApkOperationActivity.class, intent).setup().get();
    }

    @Test
    public void buttonsFollowInstallState() throws Exception {
        File root = FileTree.make(tmp.getRoot()), apk = new File(root, "apps/player.apk");
        ApkOperationActivity a = start(apk, false);
        assertEquals("player", a.tvApkName.getText().toString());
        assertNotNull(((BitmapDrawable) a.ivApkIcon.getDrawable()).getBitmap());
        a.ivOperationOne.performClick();
        // With isInstall false, the first button installs the APK, and its path is the only entry
        // in the installed list.
        assertEquals(Collections.singletonList(apk.getPath()), FileTree.installed());
        a.ivOperationTwo.performClick();
        assertFalse(apk.exists());

        File installed = new File(root, "apps/notes.apk");
        ApkOperationActivity b = start(installed, true);
        b.ivOperationOne.performClick();
        // With isInstall true, the first button deletes the file and installs nothing.
        assertFalse(installed.exists());
        assertTrue(FileTree.installed().isEmpty());
        b.ivOperationTwo.performClick();
        assertTrue(b.isFinishing());
    }
}
