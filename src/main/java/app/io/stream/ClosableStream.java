package app.io.stream;

/**
 * Exposes closed state, which a plain InputStream gives callers no way to query.
 */
public interface ClosableStream {

    /**
     * @return Whether the given Closable is closed or not
     */
    public boolean isClosed();

}
