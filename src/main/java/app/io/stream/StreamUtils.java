package app.io.stream;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;

public final class StreamUtils {

    /**
     * Copy the data from the input stream into the output stream, using the specified buffer
     *
     * @param input       - The input stream containing the data to read; it is always closed
     *                    at the end of the function
     * @param output      - The output stream to write the data to
     * @param closeStream - If true, the output stream is closed at the end of the function,
     *                    otherwise it is only flushed
     * @param buffer      - The byte buffer to write the data to
     * @return Total size the data that was written
     */
    @SneakyThrows
    public static long copyStreamWithBuffer(InputStream input, OutputStream output,
                                            boolean closeStream, byte[] buffer) {
        // @SneakyThrows lets the checked IOException from read, write and close escape without a
        // throws clause.
        try {
            long totalBytesRead = 0L;
            while (true) {
                // The buffer's full length is requested each time; -1 marks end of stream and ends
                // the loop.
                int bytesRead = input.read(buffer);
                if (bytesRead != -1) {
                    // Handle the case where a InputStream sometimes returns zero
                    if (bytesRead > 0) {
                        totalBytesRead += bytesRead;
                        // With a null output the bytes are only counted, which drains the input.
                        if (output != null)
                            output.write(buffer, 0, bytesRead);
                    }
                } else {
                    break;
                }
            }
            // Close the stream
            if (output != null) {
                if (closeStream) {
                    output.close();
                } else {
                    output.flush();
                }
                // Cleared so the finally block does not close it a second time.
                output = null;
            }
            input.close();
            return totalBytesRead;
        } catch (Throwable t) {
            // Keeps the promise that input is always closed; a close error is dropped so the
            // original throwable propagates.
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable ignored) {
                }
            }
            throw t;
        } finally {
            // Output is still set here only when the try failed before its own close; close errors
            // are ignored.
            if (closeStream && output != null) {
                try {
                    output.close();
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Copy the data from the input stream into the output stream, using an 8KB buffer.
     *
     * @param input       - The input stream containing the data to read; it is always closed
     *                    at the end of the function
     * @param output      - The output stream to write the data to
     * @param closeStream - If true, the output stream is closed at the end of the function,
     *                    otherwise it is only flushed
     * @return Total size the data that was written
     */
    public static long copyStream(InputStream input, OutputStream output, boolean closeStream) {
        // A new 8192-byte buffer per call, so concurrent calls share nothing.
        return copyStreamWithBuffer(input, output, closeStream, new byte[8 * 1024]);
    }

    /**
     * Converts the given {@link InputStream} to a {@link String}.
     *
     * @param input to convert
     * @return {@link String} representation of given {@link InputStream}
     */
    public static String readToString(InputStream input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Closing a ByteArrayOutputStream has no effect, so toString still sees all the bytes.
        copyStream(input, output, true);
        return output.toString();
    }

}
