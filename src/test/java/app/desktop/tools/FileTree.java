/*
 * Helpers for Robolectric file-manager tests. make builds a fixed tree of APK, image, music and
 * text files under a temporary root and clears the static search results. installed collects APK
 * installer intents, and layout, row, click, rebind, key and press drive a RecyclerView inside a
 * window. The view helpers call layout first, because rows are found through adapter positions
 * that must be bound.
 */
package app.desktop.tools;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The folder tree the file-manager tests browse (com.demo.notes counts as installed), and their steps. */
public class FileTree {
    public static File make(File root) throws Exception {
        for (String p : new String[]{"apps/notes.apk", "apps/player.apk", "apps/old/player1.apk",
                "pics/cat.png", "pics/DOG.JPG", "music/song.mp3", "readme.txt"}) {
            File f = new File(root, p);
            f.getParentFile().mkdirs();
            // Every .apk is copied from one of two test resources: paths containing "notes" get
            // notes.apk and all others get player.apk, so apps/old/player1.apk is a copy of
            // player.apk.
            String apk = p.contains("notes") ? "notes.apk" : "player.apk";
            // A non-APK file holds its own relative path as content, e.g. readme.txt contains
            // "readme.txt".
            if (!p.endsWith(".apk")) Files.write(f.toPath(), p.getBytes());
            else try (InputStream in = FileTree.class.getResourceAsStream("/apk/" + apk)) {
                Files.copy(in, f.toPath());
            }
        }
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.demo.notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        // FileUtils.foundFiles is a static list that searches append to, and clearing it keeps an
        // earlier test's results out.
        FileUtils.foundFiles.clear();
        return root;
    }

    /** Sorted paths of the APKs handed to the system installer since the last call. */
    public static List<String> installed() {
        List<String> paths = new ArrayList<>();
        Intent i;
        // Drains every activity start Robolectric recorded, so the next call sees only starts made
        // after this one.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ("application/vnd.android.package-archive".equals(i.getType())) {
                // Only intents with the APK archive MIME type count. A leading "/root" is removed
                // from each data path before it is collected.
                paths.add(i.getData().getPath().replaceFirst("^/root", ""));
            }
        }
        Collections.sort(paths);
        return paths;
    }

    /** Lays the window out tall enough for every row to be bound. */
    public static void layout(Window w) {
        shadowOf(getMainLooper()).idle();
        View root = w.getDecorView();
        // An exact 960 by 5400 pixel spec. The tall height gives every row a bound holder, and
        // findViewHolderForAdapterPosition in row returns null for positions without one.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 5400);
    }

    public static void click(Window w, RecyclerView rv, List<com.briviria.appsj.entity.File> files, String name) {
        row(w, rv, files, name).performClick();
    }

    public static View row(Window w, RecyclerView rv, List<com.briviria.appsj.entity.File> files, String name) {
        layout(w);
        for (int i = 0; i < files.size(); i++) {
            // The first entry whose name matches wins. Its index in files is used as the adapter
            // position, so files must be the adapter's own list order.
            if (files.get(i).getFileName().equals(name)) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** A fresh row bound to entry from, then reused for entry to, as scrolling reuses rows. */
    public static View rebind(RecyclerView rv, List<com.briviria.appsj.entity.File> files, String from, String to) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is created outside the RecyclerView's layout with view type 0, so no visible
        // row is disturbed.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        for (String name : new String[]{from, to}) {
            for (int i = 0; i < files.size(); i++) {
                // Binding to, after from, on the same holder shows whether the adapter resets
                // state left by the earlier entry. Every entry with a matching name is bound in
                // turn.
                if (files.get(i).getFileName().equals(name)) adapter.bindViewHolder(holder, i);
            }
        }
        return holder.itemView;
    }

    /** A remote key, down and up, through the window. */
    public static void key(Window w, int code) {
        w.getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        w.getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Idling runs any work the key handling posted to the main looper before the caller checks
        // the result.
        shadowOf(getMainLooper()).idle();
    }

    /** Turns touch mode off, moves the remote's focus to v and presses OK. */
    public static void press(Window w, View v) {
        layout(w);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Outside touch mode a view that cannot take focus would send OK somewhere else, so the
        // step fails here.
        if (!v.requestFocus()) throw new AssertionError(v + " takes no focus");
        key(w, KeyEvent.KEYCODE_DPAD_CENTER);
    }
}
