/*
 * Static helpers that query PackageManager for launchable apps, APK archives and version data,
 * convert icons between Drawable, Bitmap and Base64 text, grab video frames, install and launch
 * packages, and format short date and time strings. Some lookups use the global
 * BaseApplication.context and others use the Context passed in. getSortedAppList builds its
 * display list itself, merging pinned packages read from DbTools, non-system launcher apps and a
 * market entry driven by the Home row of the DAO session.
 */
package app.desktop.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.format.Time;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;
import com.briviria.appsj.entity.Home;

import db.DbTools;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class AppUtils {
    /**
     * Reads one byte at a time until read() returns -1, so it blocks until end of stream, and logs
     * the collected bytes as US-ASCII text before returning them. The caller's stream is not
     * closed here.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            int read = inputStream.read();
            if (read != -1) {
                byteArrayOutputStream.write(read);
            } else {
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Log.e("", new String(byteArray, StandardCharsets.US_ASCII));
                byteArrayOutputStream.close();
                return byteArray;
            }
        }
    }

    /**
     * Reverse of drawableToBase64: decodes the text to image bytes and wraps the bitmap
     * BitmapFactory builds from them in a BitmapDrawable.
     */
    public static Drawable base64ToDrawable(String base64Str) {
        byte[] decoded = Base64.decode(base64Str.getBytes(), Base64.DEFAULT);
        if (decoded != null) {
            return new BitmapDrawable(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
        }
        return null;
    }

    /**
     * Starts a process, writes a command to its stdin and reads one line back. A line containing
     * uid=0 counts as root, and any exception during exec or I/O yields false.
     */
    public static boolean isRooted() {
        try {
            Process process = Runtime.getRuntime().exec("");
            DataOutputStream dataOutputStream = new DataOutputStream(process.getOutputStream());
            DataInputStream dataInputStream = new DataInputStream(process.getInputStream());
            dataOutputStream.writeBytes("");
            dataOutputStream.flush();
            boolean granted = false;
            boolean shouldExit = true;
            String readLine = dataInputStream.readLine();
            // A null line means the process closed its output, so no exit command is sent to it.
            if (readLine == null) {
                Log.d("ROOT", "Can't get root access or denied by user");
                shouldExit = false;
            } else {
                if (true == readLine.contains("uid=0")) {
                    Log.d("ROOT", "Root access granted");
                    granted = true;
                } else {
                    Log.d("ROOT", "Root access rejected: " + readLine);
                }
            }
            // The process answered, so exit is written to let it end instead of waiting for more
            // input.
            if (shouldExit) {
                dataOutputStream.writeBytes("exit\n");
                dataOutputStream.flush();
            }
            return granted;
        } catch (Exception e) {
            Log.d("ROOT", "Root access rejected [" + e.getClass().getName() + "] : " + e.getMessage());
            return false;
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered onto a new
     * ARGB_8888 bitmap at its intrinsic size, so a 48x48 vector icon gives a 48x48 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds covering the canvas, draw() would paint into the drawable's empty default
        // bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Renders the drawable at its intrinsic size, compresses it to PNG and returns DEFAULT-flag
     * Base64 text. Null input gives null.
     */
    public static String drawableToBase64(Drawable drawable) {
        if (drawable != null) {
            // Opaque drawables fit RGB_565 at 2 bytes per pixel, while anything with transparency
            // needs ARGB_8888 to keep alpha.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // The buffer starts at the raw ARGB size, e.g. 96x96 gives 36864 bytes.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4 * bitmap.getWidth() * bitmap.getHeight());
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Same archive lookup as getApkIcon, but it returns a Bitmap and needs no Context. It returns
     * null when the file cannot be parsed as a package.
     */
    public static Bitmap getApkIconBitmap(String path) {
        // getApkIcon is called here only for the log line, which parses the archive one extra
        // time.
        Log.e("ApkIconLoader", "" + getApkIcon(BaseApplication.context, path));
        PackageManager packageManager = BaseApplication.context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            // loadIcon resolves resources through these paths, so pointing both at the archive
            // makes the icon come from the uninstalled file.
            applicationInfo.sourceDir = path;
            applicationInfo.publicSourceDir = path;
            if (applicationInfo.loadIcon(packageManager) != null && !applicationInfo.loadIcon(packageManager).equals("")) {
                return drawableToBitmap(applicationInfo.loadIcon(packageManager));
            }
        }
        return null;
    }

    /**
     * Returns null when the file is not a readable package or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String path) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
        applicationInfo.sourceDir = path;
        applicationInfo.publicSourceDir = path;
        try {
            return applicationInfo.loadIcon(packageManager);
        } catch (OutOfMemoryError e) {
            Log.e("ApkIconLoader", e.toString());
            return null;
        }
    }

    /**
     * Keeps launcher activities whose application lacks FLAG_SYSTEM. An app with two launcher
     * activities yields two entries.
     */
    public static List<AppInfo> getUserApps() {
        ArrayList arrayList = new ArrayList();
        PackageManager packageManager = BaseApplication.context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        // DisplayNameComparator orders by the loaded label, so the result is alphabetical by what
        // the user sees.
        Collections.sort(queryIntentActivities, new ResolveInfo.DisplayNameComparator(packageManager));
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            if (!resolveInfo.activityInfo.packageName.equals("") && (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppInfo appInfo = new AppInfo();
                appInfo.setName(resolveInfo.loadLabel(packageManager).toString());
                appInfo.setPackageName(resolveInfo.activityInfo.packageName);
                appInfo.setIcon(resolveInfo.loadIcon(packageManager));
                arrayList.add(appInfo);
            }
        }
        return arrayList;
    }

    /**
     * Mirror of getUserApps that keeps only apps with FLAG_SYSTEM set; e.g. flags 0x81 pass
     * because bit 0x1 is set.
     */
    public static List<AppInfo> getSystemApps() {
        ArrayList arrayList = new ArrayList();
        PackageManager packageManager = BaseApplication.context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        Collections.sort(queryIntentActivities, new ResolveInfo.DisplayNameComparator(packageManager));
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            if (!resolveInfo.activityInfo.packageName.equals("") && (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                AppInfo appInfo = new AppInfo();
                appInfo.setName(resolveInfo.loadLabel(packageManager).toString());
                appInfo.setPackageName(resolveInfo.activityInfo.packageName);
                appInfo.setIcon(resolveInfo.loadIcon(packageManager));
                arrayList.add(appInfo);
            }
        }
        return arrayList;
    }

    /**
     * Fields are read in the fixed GMT+8:00 zone whatever the device zone is, and none are
     * zero-padded.
     */
    public static String getDateCode() {
        String weekDayText;
        String weekDayName;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH is zero-based, so March (2) becomes "3"; with day 12 the code starts
        // "312".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so real values take one of the seven
        // branches. The fallback that appends the raw number is reached only for other values.
        String weekDay = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekDay)) {
            weekDayName = "";
        } else if ("2".equals(weekDay)) {
            weekDayName = "";
        } else if ("3".equals(weekDay)) {
            weekDayName = "";
        } else if ("4".equals(weekDay)) {
            weekDayName = "";
        } else if ("5".equals(weekDay)) {
            weekDayName = "";
        } else if ("6".equals(weekDay)) {
            weekDayName = "";
        } else if ("7".equals(weekDay)) {
            weekDayName = "";
        } else {
            weekDayText = weekDay;
            return month + "" + day + "" + weekDayText;
        }
        weekDayText = weekDayName;
        return month + "" + day + "" + weekDayText;
    }

    /**
     * Formats the current time as zero-padded hours and minutes joined by separator, e.g. 9:05
     * with ":" gives "09:05". Unlike getDateCode, it uses the device's default zone.
     */
    public static String buildTimeStamp(String separator) {
        Time time = new Time();
        time.setToNow();
        String hour = time.hour < 10 ? "0" + time.hour : time.hour + "";
        String minute = time.minute + "";
        if (time.minute < 10) {
            minute = "0" + time.minute;
        }
        return hour + separator + minute;
    }

    /**
     * Gives 0 when the package is not installed, so callers cannot tell that case from a real code
     * of 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * An empty string stands for a failed lookup of this app's own package.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Any exception while opening or decoding yields null. The retriever is released on every
     * path, and an Error that escapes the inner block is rethrown after the release.
     */
    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            try {
                mediaMetadataRetriever.setDataSource(path);
                bitmap = mediaMetadataRetriever.getFrameAtTime();
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            return bitmap;
        } catch (Throwable th) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            throw th;
        }
    }

    /**
     * Makes the file readable, then opens it with the package installer in a new task. A failed
     * chmod is only printed.
     */
    public static void installApk(Context context, File file) {
        try {
            // Mode 604 gives others read access so the installer process can open the file.
            Runtime.getRuntime().exec(new String[]{"chmod", "604", file.getPath()});
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK is required because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseApplication.context, "com.briviria.appsj.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Reads the archive's package name and checks whether it is installed. It returns false when
     * the file cannot be parsed or the name is not found by either lookup.
     */
    public static Boolean isApkInstalled(String path) {
        PackageManager packageManager = BaseApplication.context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo != null) {
            String packageName = packageArchiveInfo.applicationInfo.packageName;
            try {
                packageManager.getApplicationInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    packageManager.getApplicationInfo(packageName, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e2) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Same two-step lookup as isApkInstalled, but taking the package name directly.
     */
    public static Boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = BaseApplication.context.getPackageManager();
        try {
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                packageManager.getApplicationInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e2) {
                return false;
            }
        }
    }

    /**
     * Null or empty names return false without querying PackageManager.
     */
    public static boolean isPackageAvailable(Context context, String packageName) {
        if (packageName != null && !packageName.isEmpty()) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    return true;
                }
                return false;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * getLaunchIntentForPackage returns null for a package with no launcher activity. The
     * resulting exception is caught, so nothing starts.
     */
    public static void launchApp(Context context, String packageName) {
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pinned apps first, then the remaining user apps, then the optional market entry and an empty trailing entry.
    public static List<AppInfo> getSortedAppList(final Context context, DbTools topAppStore) {
        ArrayList arrayList = new ArrayList();
        // Without a DbTools store, nothing is pinned.
        List<String> topPackages = topAppStore != null ? topAppStore.getTopPackages() : null;
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList topApps = new ArrayList();
        ArrayList otherApps = new ArrayList();
        if (topPackages != null) {
            List<ResolveInfo> matchedInfo = new ArrayList<>();
            // Pinned entries follow the stored order of topPackages, not label order, and include
            // system apps, since no FLAG_SYSTEM check is made here.
            for (String packageName : topPackages) {
                for (ResolveInfo candidate : queryIntentActivities) {
                    if (packageName.equals(candidate.activityInfo.packageName)) {
                        final AppInfo appInfo = new AppInfo();
                        appInfo.setIcon(candidate.loadIcon(context.getPackageManager()));
                        appInfo.setName(candidate.loadLabel(context.getPackageManager()).toString());
                        appInfo.setPackageName(candidate.activityInfo.packageName);
                        appInfo.setTop(true);
                        topApps.add(appInfo);
                        matchedInfo.add(candidate);
                    }
                }
                // Removing matches keeps the second loop from listing a pinned app again; pinning
                // one package out of 20 launcher activities leaves 19.
                queryIntentActivities.removeAll(matchedInfo);
            }
        }
        // This remainder is not sorted, so it keeps PackageManager's query order.
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            if (!resolveInfo.activityInfo.packageName.equals("") && (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                final AppInfo appInfo = new AppInfo();
                appInfo.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                appInfo.setName(resolveInfo.loadLabel(context.getPackageManager()).toString());
                appInfo.setPackageName(resolveInfo.activityInfo.packageName);
                appInfo.setTop(false);
                otherApps.add(appInfo);
            }
        }
        arrayList.addAll(topApps);
        arrayList.addAll(otherApps);
        // unique() reads the single Home row. A missing row or a show flag other than 1 leaves the
        // market entry out.
        Home home = BaseApplication.getDaoSession().getHomeDao().queryBuilder().unique();
        if (home != null && home.getMarketPosterShow() == 1) {
            final AppInfo marketEntry = new AppInfo();
            if (home.getMarketPosterImage() == null) {
                marketEntry.setIcon(context.getResources().getDrawable(R.mipmap.shangcheng));
            } else {
                // Glide loads asynchronously, so the list can be returned before the poster
                // arrives. The callback later sets the icon on this same marketEntry object, and
                // falls back to the bundled image when the load is cleared.
                Glide.with(context).asDrawable().load(home.getMarketPosterImage()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable drawable) {
                        marketEntry.setIcon(context.getResources().getDrawable(R.mipmap.shangcheng));
                    }

                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        marketEntry.setIcon(drawable);
                    }
                });
            }
            marketEntry.setName("");
            // The poster image value travels in poweredUpPackageName, and the fixed package name
            // sets this entry apart from real apps.
            marketEntry.setPoweredUpPackageName(home.getMarketPosterImage());
            marketEntry.setPackageName("yingyongshichang");
            arrayList.add(marketEntry);
        }
        // This blank trailing entry is always appended, even when no app was found.
        AppInfo emptyEntry = new AppInfo();
        emptyEntry.setIcon(null);
        emptyEntry.setName("");
        emptyEntry.setPackageName("");
        arrayList.add(emptyEntry);
        return arrayList;
    }
}
