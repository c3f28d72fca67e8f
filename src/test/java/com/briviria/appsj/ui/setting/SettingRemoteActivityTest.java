/*
 * Exercises the remote-install screen over real sockets. Opening the screen starts a server on
 * port 10101. The server serves an upload page, saves a multipart APK upload into
 * FileUtils.rootDir, and pushes a JSON message over a WebSocket once that package is reported
 * added. The http helper writes the multipart body by hand and returns the status and body as one
 * string; waitFor polls for results that arrive off the main thread. In normal mode an upload ends
 * in an installer intent. With setupMode set, no intent starts and the saved file is removed
 * later. The After method closes the screen so the port is free for the next test.
 */
package com.briviria.appsj.ui.setting;

import static android.os.Looper.getMainLooper;
import static com.briviria.appsj.ui.setting.SharedActivityTest.waitFor;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;

import app.desktop.tools.FileUtils;
import app.desktop.tools.PrefsUtils;

/** Remote install: the screen serves on 10101, takes an APK upload and tells the page once it is installed. */
@RunWith(RobolectricTestRunner.class)
public class SettingRemoteActivityTest {
    /**
     * Every test reaches the screen's fixed port on the loopback address.
     */
    private static final String URL = "http://127.0.0.1:10101/";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SettingRemoteActivity> controller;

    @After
    public void closeScreen() {
        // Skips a screen the test has already destroyed, as the first test does, so destroy is not
        // called twice.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    private SettingRemoteActivity open() {
        controller = Robolectric.buildActivity(SettingRemoteActivity.class,
                new Intent(app, SettingRemoteActivity.class)).setup();
        // Clears activities started during setup, so later getNextStartedActivity calls see only
        // what the upload starts.
        shadowOf(app).clearNextStartedActivities();
        return controller.get();
    }

    /**
     * A null apk sends a plain GET. Otherwise setDoOutput makes it a POST with one part named
     * file, carrying the given filename, with the bytes placed between the boundary lines.
     */
    private static String http(byte[] apk, String fileName) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(URL).openConnection();
        if (apk != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("--b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(UTF_8));
                out.write(apk);
                out.write("\r\n--b0undary--\r\n".getBytes(UTF_8));
            }
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream for codes of 400 and above, so those are
        // read from the error stream. A refusal therefore comes back as "400 " plus the message.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return code + " " + new String(in.readAllBytes(), UTF_8);
        }
    }

    @Test
    public void uploadedApkIsInstalledAndPageToldUntilScreenCloses() throws Exception {
        SettingRemoteActivity activity = open();
        // The page contains a file input named file, which is the part name the upload helper
        // uses.
        assertTrue(http(null, null).matches("200 [\\s\\S]*type=\"file\" name=\"file\"[\\s\\S]*"));
        CompletableFuture<String> told = new CompletableFuture<>();
        // The socket is opened before the upload so the listener is in place when the notice
        // comes; the first text message completes the future.
        WebSocket ws = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create("ws://127.0.0.1:10101/"),
                new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket w, CharSequence data, boolean last) {
                        told.complete(data.toString());
                        return null;
                    }
                }).get(5, TimeUnit.SECONDS);

        byte[] apk = getClass().getResourceAsStream("/apk/notes.apk").readAllBytes();
        assertTrue(http(apk, "notes.apk").startsWith("200 "));
        File saved = new File(FileUtils.rootDir, "notes.apk");
        assertEquals(apk.length, saved.length());
        // After the upload, the server holds the package name of the uploaded notes.apk.
        assertEquals("com.demo.notes", activity.server.packageName);
        Intent installer = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The install intent's URI path ends in /Download/notes.apk.
        assertTrue(installer.getData().getPath().endsWith("/Download/notes.apk"));

        // The user takes a while at the installer; the page's socket stays open. Other packages are not told.
        Thread.sleep(6000);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.other")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.notes")));
        // Broadcasts are delivered on the main looper, so it is idled first. Only com.demo.notes
        // produces a message, with state 1 and that package name.
        shadowOf(getMainLooper()).idle();
        assertEquals("{\"state\":1,\"packageName\":\"com.demo.notes\"}", told.get(5, TimeUnit.SECONDS));
        ws.abort();

        // First back only warns; the server goes on until the screen closes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // After the first back, the server still answers a GET.
        assertTrue(http(null, null).startsWith("200 "));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Once the screen is destroyed the port refuses connections, so ConnectException is the
        // expected result and any response fails the test.
        try {
            http(null, null);
            fail("port 10101 still open");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void setupModeUploadInstallsWithPmOffTheMainThread() throws Exception {
        // The flag is set before open, so it is in place when the screen starts.
        PrefsUtils.putBoolean("setupMode", true);
        open();
        assertTrue(http(getClass().getResourceAsStream("/apk/notes.apk").readAllBytes(), "notes.apk").startsWith("200 "));
        File saved = new File(FileUtils.rootDir, "notes.apk");
        // src/test/bin/pm takes two seconds: the main looper runs nothing of it
        shadowOf(getMainLooper()).idle();
        // Idling the main looper leaves the saved file in place; waitFor then polls until it is
        // gone, and no installer intent starts.
        assertTrue(saved.exists());
        waitFor(() -> !saved.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void uploadWithoutFileOrNotApkIsRefused() throws Exception {
        SettingRemoteActivity activity = open();
        // An empty part with an empty filename is refused with the no-file message. A non-APK body
        // named fake.apk is refused with the not-APK message and is not kept on disk.
        assertEquals("400 没有选择文件", http(new byte[0], ""));
        assertEquals("400 不是 APK 文件", http("hello".getBytes(UTF_8), "fake.apk"));
        assertFalse(new File(FileUtils.rootDir, "fake.apk").exists());
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Refused uploads record no package name.
        assertNull(activity.server.packageName);
    }
}
