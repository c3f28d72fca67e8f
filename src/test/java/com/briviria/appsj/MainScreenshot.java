/*
 * MainActivity is built and passed to shot, which idles the looper, lays the decor view out at
 * exactly 960 by 540, draws it into an ARGB_8888 bitmap using native graphics and writes it as a
 * PNG. PlaceholderArtScreenshot reuses shot for its own pictures.
 */
package com.briviria.appsj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The README's start command: opens MainActivity and writes target/main-screen.png (960x540). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MainScreenshot {

    @Test
    public void writesMainScreen() throws Exception {
        shot(Robolectric.buildActivity(MainActivity.class).setup().get(), "main-screen");
    }

    /** Lays the activity's window out at 960x540 and writes it to target/NAME.png. */
    static void shot(Activity activity, String name) throws Exception {
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs fix the size, so the layout does not depend on the window size Robolectric
        // reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 540);
        Bitmap bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream throws FileNotFoundException.
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
