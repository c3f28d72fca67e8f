/*
 * Tests two FileUtils functions. getFileType classifies a path by the text after its last dot, in
 * any case. findFiles walks a folder built by FileTree.make and appends matches to the static
 * foundFiles list, which the test clears between searches.
 */
package app.desktop.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void typeFollowsLastExtensionAnyCase() {
        assertEquals("apk", FileUtils.getFileType("/a/b.APK"));
        // Only the last extension counts: "b.tar.Jpeg" ends in "Jpeg", which in any case is an
        // image.
        assertEquals("image", FileUtils.getFileType("/a/b.tar.Jpeg"));
        assertEquals("video", FileUtils.getFileType("/a/b.mkv"));
        assertEquals("music", FileUtils.getFileType("/a/b.mp3"));
        assertEquals("txt", FileUtils.getFileType("/a/b.txt"));
        // ".bak" is last here, so the earlier ".apk" does not count and the type is empty.
        assertEquals("", FileUtils.getFileType("/a/b.apk.bak"));
        // A dot in a folder name gives the file no extension.
        assertEquals("", FileUtils.getFileType("/a.apk/readme"));
        assertEquals("", FileUtils.getFileType("/a/apk"));
    }

    @Test
    public void findFilesSearchesSubfoldersAndAddsToSharedList() throws Exception {
        File root = FileTree.make(tmp.getRoot());
        // The search reaches apps/old, one level below apps. names sorts the results, so the order
        // findFiles returns them in is not checked.
        assertEquals(Arrays.asList("apps/notes.apk", "apps/old/player1.apk", "apps/player.apk"),
                names(root, FileUtils.findFiles(root.getPath(), "apk")));
        FileUtils.foundFiles.clear();
        // Upper-case DOG.JPG counts as an image, and it sorts before cat.png because "D" comes
        // before "c".
        assertEquals(Arrays.asList("pics/DOG.JPG", "pics/cat.png"),
                names(root, FileUtils.findFiles(root.getPath(), "image")));
        // Without clearing, the next search adds to the same list.
        assertEquals(3, FileUtils.findFiles(new File(root, "music").getPath(), "music").size());
        FileUtils.foundFiles.clear();
        // A folder that does not exist yields an empty list, not an exception.
        assertTrue(FileUtils.findFiles(new File(root, "missing").getPath(), "apk").isEmpty());
    }

    private static List<String> names(File root, List<File> files) {
        List<String> names = new ArrayList<>();
        // Removes the root path and the separator after it: "/tmp/x/pics/cat.png" under "/tmp/x"
        // gives "pics/cat.png".
        for (File f : files) names.add(f.getPath().substring(root.getPath().length() + 1));
        Collections.sort(names);
        return names;
    }
}
