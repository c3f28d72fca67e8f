/*
 * Installs an APK by running the package manager's shell install command with the replace flag,
 * and reports success when the child process exits with status 0. Its stdout and stderr go to
 * background reader threads, one per stream, which log each line while the caller waits for the
 * exit status.
 */
package app.desktop.tools;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApkInstaller {

    public static boolean installApk(File file) {
        try {
            Log.e("文件", "" + file.getCanonicalPath());
            String cmd = "pm install -r " + file.getAbsolutePath();
            Logger.log("cmd:" + cmd);
            // Passing an argument array rather than the cmd string keeps a path that contains
            // spaces as a single argument; cmd is only used for logging.
            Process process = Runtime.getRuntime().exec(new String[]{"pm", "install", "-r", file.getAbsolutePath()});
            // drain stdout and stderr so the install process cannot block on full buffers
            consumeStreams(process.getInputStream(), process.getErrorStream());
            // Blocks the calling thread until pm exits.
            int value = process.waitFor();
            process.destroy();
            if (value == 0) {
                Logger.log("子进程正常完成");
                return true;
            } else {
                Logger.log("子进程异常结束");
                return false;
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static void consumeStreams(InputStream... inputStreams) {
        // Each stream gets its own thread so both drain at once; shutdown lets the submitted
        // readers finish and does not wait for them.
        ExecutorService executor = Executors.newFixedThreadPool(inputStreams.length);
        for (InputStream inputStream : inputStreams) {
            executor.execute(new StreamGobbler(inputStream));
        }
        executor.shutdown();
    }
    public static class StreamGobbler implements Runnable {

        public InputStream stream;

        public StreamGobbler(InputStream stream) {
            this.stream = stream;
        }
        @Override
        public void run() {
            try {
                BufferedReader reader = new BufferedReader
                        (new InputStreamReader(stream, "GBK"));
                String line;
                while ((line = reader.readLine()) != null) {
                    Logger.log(" inputStream: " + line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
