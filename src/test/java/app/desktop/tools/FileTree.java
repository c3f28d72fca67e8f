package app.desktop.tools;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The folder tree the file-manager tests browse; com.demo.notes counts as installed. */
public class FileTree {
    public static File make(File root) throws Exception {
        put(root, "apps/notes.apk", "notes.apk");
        put(root, "apps/player.apk", "player.apk");
        put(root, "apps/old/player1.apk", "player.apk");
        put(root, "pics/cat.png", null);
        put(root, "pics/DOG.JPG", null);
        put(root, "music/song.mp3", null);
        put(root, "readme.txt", null);
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.demo.notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        FileUtils.foundFiles.clear();
        return root;
    }

    private static void put(File root, String path, String apk) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        if (apk == null) {
            Files.write(f.toPath(), path.getBytes());
        } else try (InputStream in = FileTree.class.getResourceAsStream("/apk/" + apk)) {
            Files.copy(in, f.toPath());
        }
    }

    /** Paths of the APKs handed to the system installer since the last call, sorted if asked. */
    public static List<String> installed(boolean sort) {
        List<String> paths = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ("application/vnd.android.package-archive".equals(i.getType())) {
                paths.add(i.getData().getPath().replaceFirst("^/root", ""));
            }
        }
        if (sort) Collections.sort(paths);
        return paths;
    }
}
