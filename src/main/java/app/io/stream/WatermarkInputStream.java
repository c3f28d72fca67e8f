/*
 * Wraps an input stream and counts the bytes that pass through either read method. After each
 * counted read it calls the subclass's onLimitExceeded whenever the running total is above the
 * limit, so once past, every later read triggers it again. Close also sets a flag that isClosed
 * reports.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class WatermarkInputStream extends FilterInputStream implements ClosableStream {

    public long limit;

    public long bytesRead;

    public boolean closed;

    public WatermarkInputStream(InputStream delegate, long limit) {
        super(delegate);
        this.limit = limit;
    }

    public abstract void onLimitExceeded(long limit, long bytesRead) throws IOException;

    public final void notifyIfPastLimit() throws IOException {
        // The test is strictly greater: with limit 100, reading the 100th byte passes and the
        // 101st triggers.
        if(bytesRead > limit) {
            onLimitExceeded(limit, bytesRead);
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        super.close();
    }

    @Override
    public int read() throws IOException {
        int data = super.read();
        if (data != -1) {
            bytesRead++;
            notifyIfPastLimit();
        }
        return data;
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        int readSize = super.read(data, offset, length);
        // Results of zero or -1 leave the count unchanged, so reaching end of stream never fires
        // the check.
        if (readSize > 0) {
            bytesRead += readSize;
            notifyIfPastLimit();
        }
        return readSize;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

}
