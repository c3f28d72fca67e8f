/*
 * Draws progress as a ring sized to the padded content area: a translucent full circle, a blue arc
 * running clockwise from twelve o'clock and covering progress/max, and the whole percent in white
 * at the centre. setMax and setProgress only store the value and call invalidate, so they belong
 * on the UI thread. Every range check is done in onDraw, so out-of-range values are accepted and
 * only clamped when drawn.
 */
package com.briviria.appsj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Circular progress: a grey ring, a coloured arc for progress/max and the percent in the middle. */
public class MyProgressCircle extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public MyProgressCircle(Context context) {
        this(context, null);
    }

    public MyProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x66FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FF2E9BFF"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The square side comes from the shorter padded dimension; when padding leaves zero or
        // less, nothing at all is drawn.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float stroke = Math.max(2f, size / 12f);
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Leaves room for the stroke; e.g. size 120 gives stroke 10 and r 55, so the ring ends at
        // the content edge.
        float r = (size - stroke) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, ringPaint);
        // The ratio is clamped to 0..1, and a max of zero or less draws an empty arc and "0%"
        // instead of dividing; e.g. progress 37 of max 50 gives 0.74, a 266.4 degree arc and
        // "74%".
        float ratio = max > 0 ? Math.max(0f, Math.min(1f, (float) progress / max)) : 0f;
        canvas.drawArc(oval, -90, 360 * ratio, false, arcPaint);
        textPaint.setTextSize(size / 4f);
        // The int cast truncates, so 0.999 shows "99%"; subtracting half of descent+ascent centres
        // the glyphs vertically on cy.
        canvas.drawText((int) (ratio * 100) + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
