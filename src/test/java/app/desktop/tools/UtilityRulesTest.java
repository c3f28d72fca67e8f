/*
 * Tests three utilities. RsaUtils decrypts multi-block RSA ciphertext with a Base64 PKCS#8 private
 * key. WatermarkInputStream calls a hook on each read past a byte limit. StreamUtils.copyStream
 * counts what it copies and closes or flushes its streams, even when a read throws. The two helper
 * subclasses record callbacks, close calls and flush calls so the tests can check them.
 */
package app.desktop.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import app.io.stream.StreamUtils;
import app.io.stream.WatermarkInputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {

    @Test
    public void rsaDecryptsBlockwiseWithPkcs8KeyAndGivesNullOnBadInput() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        // The ciphertext is built with a 1024-bit key, so each encrypted block is 128 bytes.
        gen.initialize(1024);
        KeyPair pair = gen.generateKeyPair();
        String text = "设备-" + "0123456789abcdef".repeat(12);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        ByteArrayOutputStream enc = new ByteArrayOutputStream();
        // 117 bytes is the largest plaintext block PKCS#1 v1.5 padding allows under a 128-byte key
        // (128 - 11).
        for (int off = 0; off < plain.length; off += 117) {
            enc.write(cipher.doFinal(plain, off, Math.min(117, plain.length - off)));
        }
        // "设备-" takes 7 UTF-8 bytes and the repeat adds 192, 199 in all. That splits into blocks
        // of 117 and 82 bytes, each encrypting to 128 bytes: 256.
        assertEquals(256, enc.size());
        String key = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        String data = Base64.getEncoder().encodeToString(enc.toByteArray());
        // The result must match the original text exactly, including the non-ASCII prefix. This
        // shows that both blocks were decrypted, joined in order and read as UTF-8.
        assertEquals(text, RsaUtils.decrypt(data, key));

        String otherKey = Base64.getEncoder().encodeToString(gen.generateKeyPair().getPrivate().getEncoded());
        // A different private key fails the padding check, and decrypt returns null instead of
        // throwing.
        assertNull(RsaUtils.decrypt(data, otherKey));
        // Input that does not load as a private key gives null rather than an exception.
        assertNull(RsaUtils.loadPrivateKey("bm90IGEga2V5"));
    }

    private static class Watermark extends WatermarkInputStream {
        final List<Long> calls = new ArrayList<>();
        final boolean fail;

        /**
         * The source is size zero bytes, and limit is the byte count after which onLimitExceeded
         * fires.
         */
        Watermark(int size, long limit, boolean fail) {
            super(new ByteArrayInputStream(new byte[size]), limit);
            this.fail = fail;
        }

        @Override
        public void onLimitExceeded(long limit, long bytesRead) throws IOException {
            // Each call records the running total. With fail set the call throws, and the
            // IOException ends the read in progress.
            calls.add(bytesRead);
            if (fail) throw new IOException("over " + limit);
        }
    }

    private static class Out extends ByteArrayOutputStream {
        boolean closed, flushed;

        @Override public void close() { closed = true; }
        @Override public void flush() { flushed = true; }
    }

    @Test
    public void watermarkCallsBackOnlyPastItsLimitOnEveryLaterRead() throws IOException {
        Watermark in = new Watermark(300, 100, false);
        assertEquals(100, in.read(new byte[100]));
        assertTrue(in.calls.isEmpty());
        in.read();
        in.read(new byte[50]);
        // Reading exactly 100 bytes reaches the limit without passing it. The single byte brings
        // the total to 101, and the 50-byte read brings it to 151. Every read past the limit calls
        // back again.
        assertEquals(Arrays.asList(101L, 151L), in.calls);
    }

    @Test
    public void copyCountsBytesClosesInputAndClosesOrFlushesOutput() {
        // A limit of Long.MAX_VALUE is never passed, so the hook stays silent for this copy.
        Watermark in = new Watermark(20000, Long.MAX_VALUE, false);
        Out out = new Out();
        // copyStream returns the byte count. With true last it closes both streams; with false it
        // flushes the output and leaves it open.
        assertEquals(20000, StreamUtils.copyStream(in, out, true));
        assertEquals(20000, out.size());
        assertTrue(in.isClosed() && out.closed);

        Out kept = new Out();
        assertEquals(5, StreamUtils.copyStream(new ByteArrayInputStream(new byte[5]), kept, false));
        assertTrue(kept.flushed && !kept.closed);
        // A null output is accepted: the input is still read and its 7 bytes counted.
        assertEquals(7, StreamUtils.copyStream(new ByteArrayInputStream(new byte[7]), null, true));

        // The first read that passes 100 bytes throws from the hook.
        Watermark failing = new Watermark(20000, 100, true);
        Out half = new Out();
        try {
            StreamUtils.copyStream(failing, half, true);
            fail();
        } catch (Exception e) {
            assertEquals("over 100", e.getMessage());
        }
        // Even when the copy fails, both the input and the output end up closed.
        assertTrue(failing.isClosed() && half.closed);
        // The output is empty, so the read that threw came before any write.
        assertEquals(0, half.size());
    }
}
