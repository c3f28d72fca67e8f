// Stand-in for the downloader library (error value), which can't be had.
package download;

public class DownloadError {
    public final Throwable cause;

    public DownloadError(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "DownloadError{" + cause + "}";
    }
}
