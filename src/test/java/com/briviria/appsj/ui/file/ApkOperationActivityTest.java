package com.briviria.appsj.ui.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    public void notInstalledApkInstallsThenDeletes() throws Exception {
        File apk = new File(FileTree.make(tmp.getRoot()), "apps/player.apk");
        ApkOperationActivity a = start(apk, false);
        assertEquals("player", a.tvApkName.getText().toString());
        assertNotNull(((BitmapDrawable) a.ivApkIcon.getDrawable()).getBitmap());
        a.ivOperationOne.performClick();
        assertEquals(Collections.singletonList(apk.getPath()), FileTree.installed(false));
        a.ivOperationTwo.performClick();
        assertFalse(apk.exists());
    }

    @Test
    public void installedApkDeletesThenCloses() throws Exception {
        File apk = new File(FileTree.make(tmp.getRoot()), "apps/notes.apk");
        ApkOperationActivity a = start(apk, true);
        a.ivOperationOne.performClick();
        assertFalse(apk.exists());
        assertTrue(FileTree.installed(false).isEmpty());
        a.ivOperationTwo.performClick();
        assertTrue(a.isFinishing());
    }
}
