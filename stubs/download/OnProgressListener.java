// Stand-in for the downloader library (progress listener), which can't be had.
package download;

import com.downloader.Progress;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
