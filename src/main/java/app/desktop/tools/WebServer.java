/*
 * Wraps a NanoWSD server that serves HTTP and websockets on one port. start creates and starts it,
 * the inner Server handles each request, and the websocket callbacks keep clients current so that
 * notifyClient can broadcast. packageName holds the package of the last accepted upload.
 */
package app.desktop.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.io.stream.StreamUtils;
import fi.iki.elonen.NanoWSD;

/**
 * Remote install: one route "/". GET gives a page with a file field, POST takes the uploaded APK,
 * saves it under FileUtils.rootDir and installs it; the page keeps a websocket on "/" through
 * which notifyClient tells it that the package was installed.
 */
public class WebServer {
    /**
     * The form submits by fetch instead of navigating (onsubmit returns false) and writes the
     * reply text into the state paragraph; the script opens a websocket to the same host and, for
     * a message whose state is 1, shows the package name with a completion text.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>远程安装</title></head><body>"
            + "<h2>上传 APK 到电视</h2><form method=\"post\" enctype=\"multipart/form-data\" action=\"/\" onsubmit=\"fetch('/',{method:'POST',body:new FormData(this)})"
            + ".then(function(r){return r.text()}).then(function(t){document.getElementById('state').textContent=t});return false\">"
            + "<input type=\"file\" name=\"file\" accept=\".apk\"> <input type=\"submit\" value=\"上传\"></form><p id=\"state\"></p>"
            + "<script>var ws=new WebSocket('ws://'+location.host+'/');ws.onmessage=function(e){var m=JSON.parse(e.data);"
            + "if(m.state==1)document.getElementById('state').textContent=m.packageName+' 安装完成';};</script></body></html>";

    public final Context context;
    public String packageName;
    public Server server;
    /**
     * Copy-on-write because websocket callbacks on server threads add and remove entries while
     * notifyClient may be iterating over the list.
     */
    public final List<NanoWSD.WebSocket> clients = new CopyOnWriteArrayList<>();

    public WebServer(Context context) {
        this.context = context;
    }

    public void start(int port) {
        server = new Server(port);
        try {
            // Timeout 0 disables NanoHTTPD's socket read timeout, which would otherwise close idle
            // websocket connections; false starts the listener as a non-daemon thread. A failure
            // to start is only logged.
            server.start(0, false);
        } catch (IOException e) {
            Log.e("WebServer", "start", e);
        }
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Sends {"state":state,"packageName":...} to every open page. */
    public void notifyClient(int state, String packageName) {
        for (NanoWSD.WebSocket client : clients) {
            try {
                client.send("{\"state\":" + state + ",\"packageName\":\"" + packageName + "\"}");
            } catch (IOException e) {
                // Removing inside the loop is allowed because the list's iterator walks a
                // snapshot; a socket that fails to send is dropped for good.
                clients.remove(client);
            }
        }
    }

    public class Server extends NanoWSD {
        public Server(int port) {
            super(port);
        }

        @Override
        protected Response serveHttp(IHTTPSession session) {
            if (!"/".equals(session.getUri())) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            // Every method other than POST on "/", not only GET, receives the page.
            if (session.getMethod() != Method.POST) {
                return newFixedLengthResponse(Response.Status.OK, MIME_HTML, PAGE);
            }
            Map<String, String> files = new HashMap<>();
            try {
                // parseBody writes the multipart upload to a temporary file and puts that file's
                // path in files under the form field name, while the client's original file name
                // goes into the parameters.
                session.parseBody(files);
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "上传失败");
            }
            List<String> names = session.getParameters().get("file");
            // Both the temporary path and the original name are needed; an empty file field fails
            // here.
            if (files.getOrDefault("file", "").isEmpty() || names == null || names.isEmpty()) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "没有选择文件");
            }
            File dir = new File(FileUtils.rootDir);
            dir.mkdirs();
            // getName keeps only the text after the last '/', so the upload is written directly
            // inside rootDir; an existing file of the same name is overwritten.
            File apk = new File(dir, new File(names.get(0)).getName());
            try {
                StreamUtils.copyStream(new FileInputStream(files.get("file")), new FileOutputStream(apk), true);
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "保存失败");
            }
            // A null PackageInfo means Android could not parse the archive, so the saved file is
            // removed again.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
            if (info == null) {
                apk.delete();
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "不是 APK 文件");
            }
            packageName = info.packageName;
            // Installation runs on a new thread so the reply below goes out at once, before
            // installation has finished.
            new Thread(() -> {
                // Silent install through ApkInstaller is tried only when the setupMode preference
                // is true; otherwise success is false and ApkInstaller is never called.
                boolean success = PrefsUtils.getBoolean("setupMode", false) && ApkInstaller.installApk(apk);
                // The outcome is handled on the main thread: a silent install deletes the file,
                // and anything else passes the saved file to AppUtils.installApk.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (success) {
                        apk.delete();
                    } else {
                        AppUtils.installApk(context, apk);
                    }
                });
            }).start();
            return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "已上传 " + packageName + "，正在安装");
        }

        @Override
        protected WebSocket openWebSocket(IHTTPSession handshake) {
            // Each socket joins clients on open and leaves on close or error; incoming messages
            // and pongs are ignored, since the page only listens.
            return new WebSocket(handshake) {
                @Override
                protected void onOpen() {
                    clients.add(this);
                }

                @Override
                protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
                    clients.remove(this);
                }

                @Override
                protected void onMessage(WebSocketFrame message) {
                }

                @Override
                protected void onPong(WebSocketFrame pong) {
                }

                @Override
                protected void onException(IOException exception) {
                    clients.remove(this);
                }
            };
        }
    }
}
