/*
 * Tests the file browser screen, which opens with a root path and a type filter ("apk" or "all").
 * FileTree builds a temporary tree, lays out the window and clicks or presses list rows by name.
 * Clicking a file starts another activity, which is read back through the shadow application.
 * Clicking a folder replaces the files list in place, and its first entry becomes a "返回/" row that
 * points to the parent. The tests cover install and delete selection, select-all toggling,
 * recycled row icons, and back keys that climb folders before closing.
 */
package com.briviria.appsj.ui.file;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviria.appsj.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.desktop.tools.FileTree;

@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Lays out the window right after setup, so the RecyclerView has bound rows that click and row
     * can find.
     */
    private static FileActivity start(String path, String type) {
        Intent intent = new Intent().putExtra("path", path).putExtra("type", type);
        FileActivity a = Robolectric.buildActivity(FileActivity.class, intent).setup().get();
        FileTree.layout(a.getWindow());
        return a;
    }

    private static void click(FileActivity a, String name) {
        FileTree.click(a.getWindow(), a.recyclerView, a.files, name);
    }

    private static void back(FileActivity a) {
        // Calls onKeyDown directly, so the screen's own back handling runs rather than the
        // framework's default.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void apkListOpensInstallsAndDeletes() throws Exception {
        File root = FileTree.make(tmp.getRoot());
        FileActivity a = start(root.getPath(), "apk");
        // The apk filter counts all three APKs, including the one in the nested old folder.
        assertEquals("3个", a.tvTypeNum.getText().toString());

        click(a, "notes.apk");
        Intent detail = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(ApkOperationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(root + "/apps/notes.apk", detail.getStringExtra("path"));
        // notes.apk is reported as installed, which is why the later select-all install leaves it
        // out.
        assertTrue(detail.getBooleanExtra("isInstall", false));

        // Install mode changes which rows and buttons show, so the window is laid out again before
        // select all.
        a.ivInstall.performClick();
        FileTree.layout(a.getWindow());
        a.ivAllSelect.performClick();
        a.ivInstallOk.performClick();
        // Select all and OK install only the two APKs not yet installed, old/player1.apk then
        // player.apk; notes.apk is not among them.
        assertEquals(Arrays.asList(root + "/apps/old/player1.apk", root + "/apps/player.apk"), FileTree.installed());

        FileTree.press(a.getWindow(), a.ivDelete);
        FileTree.press(a.getWindow(), FileTree.row(a.getWindow(), a.recyclerView, a.files, "notes.apk"));
        FileTree.press(a.getWindow(), a.ivDeleteOk);
        assertFalse(new File(root, "apps/notes.apk").exists());
        assertTrue(new File(root, "apps/player.apk").exists());
        // Deleting the one ticked row drops the count from 3 to 2 and leaves the unticked
        // player.apk on disk.
        assertEquals("2个", a.tvTypeNum.getText().toString());

        // The install button is back after the delete and installs another APK.
        FileTree.press(a.getWindow(), a.ivInstall);
        FileTree.press(a.getWindow(), FileTree.row(a.getWindow(), a.recyclerView, a.files, "player.apk"));
        FileTree.press(a.getWindow(), a.ivInstallOk);
        // The installed list holds only this install's path, not the two from the earlier round.
        assertEquals(Collections.singletonList(root + "/apps/player.apk"), FileTree.installed());
    }

    @Test
    public void secondSelectAllClearsEveryTick() throws Exception {
        FileActivity a = start(FileTree.make(tmp.getRoot()).getPath(), "apk");
        FileTree.press(a.getWindow(), a.ivDelete);
        FileTree.press(a.getWindow(), a.ivAllSelect);
        // A second select all acts as a toggle and must untick every row; each failure message
        // names the file.
        FileTree.press(a.getWindow(), a.ivAllSelect);
        for (com.briviria.appsj.entity.File f : a.files) assertFalse(f.getFileName(), f.isSelect());
    }

    @Test
    public void reusedRowShowsNoIconOfItsLastEntry() throws Exception {
        FileActivity a = start(FileTree.make(tmp.getRoot()).getPath(), "all");
        click(a, "apps");
        // The row bound to the folder "old" is rebound to notes.apk and must carry no background
        // over; the reverse must leave no APK drawable.
        ImageView icon = FileTree.rebind(a.recyclerView, a.files, "old", "notes.apk").findViewById(R.id.iv_file_icon);
        assertNull(icon.getBackground());
        icon = FileTree.rebind(a.recyclerView, a.files, "notes.apk", "old").findViewById(R.id.iv_file_icon);
        assertNull(icon.getDrawable());
    }

    @Test
    public void backWalksUpFoldersThenCloses() throws Exception {
        File root = FileTree.make(tmp.getRoot());
        FileActivity a = start(root.getPath(), "all");
        // The root holds four entries and has no back row, because it is the starting path.
        assertEquals(4, a.files.size());
        click(a, "readme.txt");
        // A text file opens through an intent typed text/plain.
        assertEquals("text/plain", shadowOf(a.getApplication()).getNextStartedActivity().getType());
        click(a, "apps");
        click(a, "old");
        // Inside a subfolder the back row takes index 0, so the folder's real entries start at
        // index 1.
        assertEquals("返回/", a.files.get(0).getFileName());
        assertEquals(root + "/apps/old/player1.apk", a.files.get(1).getFilePath());
        back(a);
        // One back leaves old for apps, whose back row points at the root path; apps has four
        // entries counting that row.
        assertEquals(root.getPath(), a.files.get(0).getFilePath());
        assertEquals(4, a.files.size());
        back(a);
        assertEquals(4, a.files.size());
        // The next back reaches the root itself, which has no back row, and the screen stays open.
        assertFalse(a.files.get(0).getFileName().equals("返回/") || a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());

        // A folder right under "/" has the file system's top as parent: two backs close.
        FileActivity b = start("/", "all");
        // Index 1 of the split is the first component of the temporary root, the folder directly
        // under "/". For example, "/tmp/junit1/x" splits into "", "tmp", "junit1" and "x", giving
        // "tmp".
        click(b, root.getPath().split("/")[1]);
        assertEquals("", b.files.get(0).getFilePath());
        back(b);
        // The first back from this folder does not close the screen; it shows the exit prompt in
        // the toast's custom tv_centent view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_centent);
        assertEquals("再按一次退出", toast.getText().toString());
        assertFalse(b.isFinishing());
        back(b);
        assertTrue(b.isFinishing());
    }
}
