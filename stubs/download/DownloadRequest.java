// Stand-in for the downloader library (request), which can't be had: a plain HttpURLConnection
// download into dir/name on a background thread; callbacks arrive on the main thread.
package download;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows a 3xx reply that has a Location header at most five times, resolving each target against
 * the previous URL, and fails with an IOException on any other non-2xx code, including a sixth
 * redirect. The body is copied through a 16 KB buffer. Progress is posted at most once per 100 ms
 * and once more after the last byte, and that final post uses the byte count as the total when the
 * reported length is not positive.
 */
public class DownloadRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener progressListener;

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static class Builder {
        private final String url, dirPath, fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }

    private DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void start(final DownloadCallback callback) {
        new Thread(() -> {
            try {
                fetch();
                MAIN.post(callback::onComplete);
            } catch (Exception e) {
                MAIN.post(() -> callback.onError(new DownloadError(e)));
            }
        }, "download").start();
    }

    private void fetch() throws IOException {
        HttpURLConnection conn = null;
        String location = url;
        for (int redirects = 0; ; redirects++) {
            conn = (HttpURLConnection) new URL(location).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            int code = conn.getResponseCode();
            if (code / 100 == 3 && redirects < 5 && conn.getHeaderField("Location") != null) {
                location = new URL(new URL(location), conn.getHeaderField("Location")).toString();
                conn.disconnect();
                continue;
            }
            if (code / 100 != 2) {
                conn.disconnect();
                throw new IOException("HTTP " + code + " for " + location);
            }
            break;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        final long total = conn.getContentLengthLong();
        long done = 0, lastPost = 0;
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastPost >= 100) {
                    lastPost = now;
                    postProgress(done, total);
                }
            }
        } finally {
            conn.disconnect();
        }
        if (done > 0) postProgress(done, total > 0 ? total : done);
    }

    private void postProgress(long done, long total) {
        final OnProgressListener l = progressListener;
        if (l != null) {
            final Progress p = new Progress(done, total);
            MAIN.post(() -> l.onProgress(p));
        }
    }
}
