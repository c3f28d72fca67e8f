/*
 * Decrypts DES-CBC ciphertext with PKCS5 padding, using the class-wide key and IV, and returns
 * UTF-8 plaintext. The shared static decryptMode picks how the input becomes bytes, and any
 * failure is printed and yields null.
 */
package app.desktop.tools;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
    public static final byte[] desKey = "".getBytes();
    public static final byte[] desIv = "".getBytes();
    public static int decryptMode = 0;

    // decryptMode: 0 = ISO-8859-1 bytes, 1 = Base64 input, otherwise platform default bytes.
    public static String decryptDes(String content) {
        try {
            DESKeySpec keySpec = new DESKeySpec(desKey);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(desIv);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            int mode = decryptMode;
            // ISO-8859-1 maps each char 0–255 to exactly one byte, so mode 0 keeps Latin-1-carried
            // ciphertext intact.
            byte[] decrypted = cipher.doFinal(mode == 0 ? content.getBytes("ISO-8859-1") : mode == 1 ? Base64.decode(content, Base64.NO_PADDING) : content.getBytes());
            return new String(decrypted, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
