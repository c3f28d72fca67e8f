/*
 * A ProgressBar that draws its progress as white "N%" text centred over the bar. setProgress
 * rebuilds the label before passing the value to the parent, so the next onDraw shows the current
 * percentage.
 */
package com.briviria.appsj.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.briviria.appsj.R;

public class PlayerProgressBar extends ProgressBar {
    public Paint paint;
    public String text;

    public PlayerProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        // Text size comes from the sm_20 dimension resource, already converted to pixels.
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sm_20));
        paint.setColor(Color.WHITE);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x centres the measured width; y is a baseline that centres the glyph box vertically. For
        // height 40, ascent -15 and descent 5, y = (40 + 15 - 5) / 2 = 25, so the glyphs span 10
        // to 30, centred on 20.
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }

    private void setText(int progress) {
        // For 42 this gives "42%".
        text = progress + "%";
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label is set before the parent call so it is current when the redraw happens.
        setText(progress);
        super.setProgress(progress);
    }

    public PlayerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored, and CustomProgressStyle is passed as the style resource instead.
        super(context, attrs, 0, R.style.CustomProgressStyle);
        initPaint();
    }

    /**
     * Uses the platform's default progress bar style, unlike the three-argument constructor.
     */
    public PlayerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
}
