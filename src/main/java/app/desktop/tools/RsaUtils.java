/*
 * Decrypts Base64-encoded RSA ciphertext with a Base64-encoded PKCS#8 private key, using PKCS#1
 * v1.5 padding. The ciphertext is split into 128-byte blocks that are decrypted one at a time, and
 * the joined plaintext is read as UTF-8. Any exception is logged and gives null.
 */
package app.desktop.tools;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static String decrypt(String encodedData, String privateKey) {
        try {
            byte[] data = Base64Utils.decodeBase64(encodedData);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, loadPrivateKey(privateKey));
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;

            while (inputLen - offSet > 0) {
                // A 128-byte block matches a 1024-bit key; for example, 256 bytes of ciphertext
                // are decrypted as two blocks at offsets 0 and 128.
                if (inputLen - offSet > 128) {
                    cache = cipher.doFinal(data, offSet, 128);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * 128;
            }
            byte[] decryptedData = out.toByteArray();
            out.close();
            return new String(decryptedData, UTF8);
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }
    public static PrivateKey loadPrivateKey(String base64PrivateKey) {
        try {
            byte[] buffer =   Base64Utils.decodeBase64(base64PrivateKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Returns null on failure, which makes cipher.init in decrypt throw, so decrypt also
            // ends with null.
            return keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }
    public static void logException(Exception e) {
        e.printStackTrace();
        Logger.log(e.getMessage());
    }
}
