/*
 * Robolectric tests for the storage-type panel opened from the main page's file entry and for the
 * FilePickerDialog that each panel entry opens. USB mount and eject broadcasts go to USBReceiver,
 * which updates the "UsbPath" preference and the visibility of the panel's external entry. Picker
 * tests build a file tree with FileTree.make inside a temporary folder and point the picker at it,
 * then drive rows through FileTree helpers and direct onKeyDown calls. FileTree.installed reports
 * the install requests, in order, for comparison with the expected paths.
 */
package app.ui.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.briviria.appsj.MainActivity;
import com.briviria.appsj.R;
import com.briviria.appsj.receiver.USBReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.desktop.tools.FileTree;
import app.desktop.tools.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class StorageTypeDialogTest {
    /**
     * A new folder per test, removed afterwards, so mounted paths and trees never carry over
     * between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** To the manifest's receiver by name: Robolectric drops the data scheme of its filter. */
    private static void usb(String action, File path) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action, Uri.fromFile(path)).setClass(app, USBReceiver.class));
        // Idling runs the receiver and the UI updates it posts before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the panel from the main page's file entry, as a user does. */
    private static Dialog panel() {
        // Each call builds a new MainActivity, so every test gets its own panel.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        FileTree.press(main.getWindow(), main.findViewById(R.id.fileLayout));
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a panel entry; the picker clamps other roots to /storage, so it is pointed at the tree. */
    private static FilePickerDialog open(Dialog panel, int entry, File root) {
        // The picker first lists its own root; rootPath is replaced and the list reloaded so that
        // later navigation and back steps stay inside the temp tree.
        FileTree.press(panel.getWindow(), panel.findViewById(entry));
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        picker.rootPath = root.getPath();
        picker.loadFiles(root.getPath());
        return picker;
    }

    /**
     * Hands FileTree the window, the RecyclerView and the backing list so it can find the row for
     * the named entry.
     */
    private static void click(FilePickerDialog d, String name) {
        FileTree.click(d.getWindow(), d.recyclerView, d.files, name);
    }

    private static void key(FilePickerDialog d, int code) {
        d.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void usbBroadcastsDriveTheExternalEntry() throws Exception {
        Dialog panel = panel();
        View external = panel.findViewById(R.id.externalType);
        // With no USB path stored the external entry is hidden but still takes up its space
        // (INVISIBLE).
        assertEquals(View.INVISIBLE, external.getVisibility());
        File usb = tmp.newFolder("sda1");
        usb(Intent.ACTION_MEDIA_MOUNTED, usb);
        assertEquals(usb.getPath(), PrefsUtils.getString("UsbPath"));
        assertEquals(View.VISIBLE, external.getVisibility());
        usb(Intent.ACTION_MEDIA_EJECT, usb);
        // Eject stores an empty string, not null, and hides the entry again.
        assertEquals("", PrefsUtils.getString("UsbPath"));
        assertEquals(View.INVISIBLE, external.getVisibility());
        usb(Intent.ACTION_MEDIA_MOUNTED, usb);
        assertEquals(View.VISIBLE, external.getVisibility());

        external.performClick();
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        // The external entry opens a picker over all file types rooted at /storage.
        assertEquals("all", picker.fileType);
        assertEquals("/storage", picker.rootPath);

        // The entry's click listener is registered on EventBus while the panel shows and
        // unregistered after dismiss plus a looper idle, so it receives USB events only while the
        // panel is open.
        Object listener = shadowOf(external).getOnClickListener();
        assertTrue(EventBus.getDefault().isRegistered(listener));
        panel.dismiss();
        shadowOf(getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(listener));
    }

    @Test
    public void apkPickerListsDeletesAndInstallsSelected() throws Exception {
        File root = FileTree.make(tmp.getRoot());
        FilePickerDialog picker = open(panel(), R.id.apkType, root);
        assertEquals("安装包", picker.titleView.getText().toString());
        // The count covers APKs in subfolders too: 3 at the start, 2 after one is deleted.
        assertEquals("(3个)", picker.countView.getText().toString());

        // MENU enters selection, so clicking a row marks it instead of opening its detail.
        key(picker, KeyEvent.KEYCODE_MENU);
        click(picker, "notes.apk");
        picker.findViewById(R.id.deleteSelected).performClick();
        assertFalse(new File(root, "apps/notes.apk").exists());
        assertEquals("(2个)", picker.countView.getText().toString());

        click(picker, "player1.apk");
        click(picker, "player.apk");
        picker.findViewById(R.id.installSelected).performClick();
        // Installing selected files records both paths, leaves the files on disk and empties the
        // selection.
        assertEquals(Arrays.asList(root + "/apps/old/player1.apk", root + "/apps/player.apk"), FileTree.installed());
        assertTrue(new File(root, "apps/player.apk").exists());
        assertEquals(0, picker.selectedFiles.size());
    }

    @Test
    public void selectAllInSubFolderDeletesOnlyItsEntries() throws Exception {
        File root = FileTree.make(tmp.getRoot());
        FilePickerDialog picker = open(panel(), R.id.allType, root);
        Window w = picker.getWindow();
        // Inside apps MENU starts selection; pressing the back row then selects nothing, so the
        // count stays 0.
        FileTree.press(w, FileTree.row(w, picker.recyclerView, picker.files, "apps"));
        FileTree.key(w, KeyEvent.KEYCODE_MENU);
        FileTree.press(w, FileTree.row(w, picker.recyclerView, picker.files, "返回"));
        assertEquals("选中0个", picker.selectedCountView.getText().toString());
        FileTree.press(w, picker.findViewById(R.id.allSelected));
        // Select-all marks the folder's three entries, and deleting them empties apps while the
        // root keeps its 4 entries.
        assertEquals("选中3个", picker.selectedCountView.getText().toString());
        FileTree.press(w, picker.findViewById(R.id.deleteSelected));
        assertEquals(0, new File(root, "apps").list().length);
        assertEquals(4, root.list().length);
    }

    @Test
    public void reusedRowShowsNoIconOfItsLastEntry() throws Exception {
        File root = FileTree.make(tmp.getRoot());
        FilePickerDialog picker = open(panel(), R.id.allType, root);
        click(picker, "apps");
        // Rebinding a folder row to a file, and back, must clear the icon the row showed before: a
        // file row has no background, a folder row no drawable.
        ImageView icon = FileTree.rebind(picker.recyclerView, picker.files, "old", "notes.apk").findViewById(R.id.fileIcon);
        assertNull(icon.getBackground());
        icon = FileTree.rebind(picker.recyclerView, picker.files, "notes.apk", "old").findViewById(R.id.fileIcon);
        assertNull(icon.getDrawable());
    }

    @Test
    public void backLeavesDetailThenEditModeThenWalksUpThenCloses() throws Exception {
        File root = FileTree.make(tmp.getRoot());
        FilePickerDialog picker = open(panel(), R.id.allType, root);
        click(picker, "apps");
        click(picker, "player.apk");
        // Clicking an APK outside edit mode opens its detail panel; showDetail installs it and
        // closes the panel.
        assertTrue(picker.detailShowing);
        picker.findViewById(R.id.showDetail).performClick();
        assertEquals(Collections.singletonList(root + "/apps/player.apk"), FileTree.installed());
        assertFalse(picker.detailShowing);
        click(picker, "notes.apk");
        // BACK closes an open detail before anything else.
        key(picker, KeyEvent.KEYCODE_BACK);
        assertFalse(picker.detailShowing);
        click(picker, "notes.apk");
        picker.findViewById(R.id.deleteAPK).performClick();
        assertFalse(new File(root, "apps/notes.apk").exists());

        // GRAVE turns edit mode on; the next BACK only turns it off.
        key(picker, KeyEvent.KEYCODE_GRAVE);
        assertTrue(picker.editMode);
        key(picker, KeyEvent.KEYCODE_BACK);
        assertFalse(picker.editMode);
        assertEquals(4, picker.files.size());

        click(picker, "apps");
        click(picker, "old");
        key(picker, KeyEvent.KEYCODE_BACK);
        // Walking back up from old shows apps again with the back row first, then the root; BACK
        // at the root closes the picker.
        assertEquals("返回", picker.files.get(0).getFileName());
        assertEquals(3, picker.files.size());
        key(picker, KeyEvent.KEYCODE_BACK);
        assertEquals(4, picker.files.size());
        assertTrue(picker.isShowing());
        key(picker, KeyEvent.KEYCODE_BACK);
        assertFalse(picker.isShowing());
    }
}
