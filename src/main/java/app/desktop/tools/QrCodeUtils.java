/*
 * Renders text as a QR code bitmap with ZXing. The encoder's bit matrix is copied pixel by pixel
 * into an ARGB_8888 bitmap, using one colour for set modules and another for the background.
 * createQrCode is a preset: UTF-8, high error correction, a 2-module margin, black on white.
 */
package app.desktop.tools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    public static Bitmap createQRImage(String code, int width, int height, String characterSet, String errorCorrection, String margin, int codeColor, int codeBgColor) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {

            // Each hint is added only when it is given, so an empty or null argument leaves
            // ZXing's default in place.
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();

            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // The matrix is at least width by height, and only its top-left width-by-height region
            // is copied below.
            BitMatrix bitMatrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout: pixel (x, y) is at index y * width + x, so (3, 2) in a 100-wide
            // image is index 203.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = codeColor;
                    } else {
                        pixels[y * width + x] = codeBgColor;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static Bitmap createQrCode(String url, int w, int h) {
        return QrCodeUtils.createQRImage(url, w, h,
                "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }
}
