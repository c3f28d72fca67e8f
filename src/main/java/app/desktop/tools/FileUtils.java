/*
 * Classifies files by lowercase extension, scans folders recursively for one type, opens or
 * installs a file through an Intent, and deletes whole trees. findFiles and openFile both build on
 * extension and getFileType, and openFile relies on BaseApplication.context having been set.
 */
package app.desktop.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.briviria.appsj.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File-manager helpers. findFiles collects into the shared foundFiles list, which callers empty
 * before a new scan.
 */
public class FileUtils {
    /** Download folder, with a trailing slash so a file name can be appended. */
    public static String rootDir = Environment.getExternalStorageDirectory().getPath() + "/Download/";
    /**
     * Shared across all calls and never cleared here, so two scans without clearing in between
     * return the results of both.
     */
    public static List<File> foundFiles = new ArrayList<>();

    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "avi", "rmvb", "rm", "flv", "wmv", "mov", "3gp", "ts", "mpg", "mpeg", "m4v", "webm");
    private static final List<String> MUSIC = Arrays.asList("mp3", "wav", "flac", "aac", "ogg", "wma", "m4a", "ape", "amr");

    public static String extension(String path) {
        String name = new File(path).getName();
        // lastIndexOf picks the final extension: "a.tar.GZ" gives "gz", "readme" gives "", and
        // ".nomedia" gives "nomedia".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** "apk", "image", "video", "music" or "txt" by extension; "" for anything else. */
    public static String getFileType(String path) {
        String ext = extension(path);
        if (ext.equals("apk")) return "apk";
        if (IMAGE.contains(ext)) return "image";
        if (VIDEO.contains(ext)) return "video";
        if (MUSIC.contains(ext)) return "music";
        if (ext.equals("txt")) return "txt";
        return "";
    }

    /** Adds every file of the given type below path to foundFiles and returns that list. */
    public static List<File> findFiles(String path, String fileType) {
        File[] files = new File(path).listFiles();
        // listFiles returns null for an unreadable folder or a path that is not a folder, which
        // quietly ends that branch.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The recursion adds into the same foundFiles list, so the inner return value
                    // is ignored.
                    findFiles(file.getAbsolutePath(), fileType);
                } else if (fileType.equals(getFileType(file.getAbsolutePath()))) {
                    foundFiles.add(file);
                }
            }
        }
        return foundFiles;
    }

    /** Installs an apk; any other file is handed to the app registered for its MIME type. */
    public static void openFile(String path) {
        Context context = BaseApplication.context;
        File file = new File(path);
        if (getFileType(path).equals("apk")) {
            AppUtils.installApk(context, file);
            return;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the intent is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.briviria.appsj.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mime != null ? mime : "*/*");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A failed start, such as no app handling the type, is only logged.
            e.printStackTrace();
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteRecursive(File file) {
        // Children go first because File.delete fails on a non-empty folder; for a plain file
        // listFiles is null, so only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
