/*
 * Checks that QrCodeUtils.createQrCode renders content into a bitmap of exactly the requested
 * size, and that it returns null for empty or null content and for a negative width or height.
 */
package app.desktop.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void encodesUrlIntoBitmapOfRequestedSize() {
        Bitmap bitmap = QrCodeUtils.createQrCode("http://127.0.0.1:10101", 120, 120);
        assertEquals(120, bitmap.getWidth());
        assertEquals(120, bitmap.getHeight());
        // Quiet zone is background; the finder pattern's corner module is dark.
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
        int dark = 0;
        for (int x = 0; x < 120; x++) {
            // Scans row 60, the middle of the 120-pixel image. At least one black pixel shows that
            // modules were drawn.
            if (bitmap.getPixel(x, 60) == Color.BLACK) dark++;
        }
        assertEquals(true, dark > 0);
    }

    @Test
    public void emptyContentOrNegativeSizeGivesNull() {
        assertNull(QrCodeUtils.createQrCode("", 100, 100));
        assertNull(QrCodeUtils.createQrCode(null, 100, 100));
        assertNull(QrCodeUtils.createQrCode("x", -1, 100));
        assertNull(QrCodeUtils.createQrCode("x", 100, -1));
    }
}
