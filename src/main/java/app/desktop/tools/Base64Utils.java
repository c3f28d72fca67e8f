/*
 * Decodes Base64 text to raw bytes with Android's DEFAULT flags.
 */
package app.desktop.tools;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
