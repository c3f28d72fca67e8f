// Stand-in for the downloader library (completion callback), which can't be had.
package download;

public interface DownloadCallback {
    void onComplete();

    void onError(DownloadError error);
}
