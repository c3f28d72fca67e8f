/*
 * Draws a translucent ring with an optional drawable in the middle and, while animating is true, a
 * quarter-circle arc that makes one turn per second. startAnimating records the time that onDraw
 * measures the arc angle from. Each animated frame schedules the next one with
 * postInvalidateOnAnimation, so the loop ends on the first draw after stopAnimating. The public
 * setters use postInvalidate rather than invalidate.
 */
package com.briviria.appsj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** An image in the middle of a ring; while animating, an arc spins round the ring. */
public class CircleAnimationView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Drawable centerImage;
    /**
     * volatile so that a start or stop made on another thread is seen by the next onDraw on the UI
     * thread.
     */
    private volatile boolean animating;
    private long startTime;

    public CircleAnimationView(Context context) {
        this(context, null);
    }

    public CircleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x55FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF2E9BFF);
    }

    public void setCenterImage(int resId) {
        centerImage = getContext().getDrawable(resId);
        postInvalidate();
    }

    public void startAnimating() {
        startTime = SystemClock.uptimeMillis();
        animating = true;
        postInvalidate();
    }

    public void stopAnimating() {
        animating = false;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        // The stroke is a sixteenth of the shorter side, but at least 2px, and r leaves room for
        // the stroke; e.g. size 160 gives stroke 10 and r 75, so the ring ends exactly at the
        // edge.
        float stroke = Math.max(2f, size / 16f), cx = getWidth() / 2f, cy = getHeight() / 2f, r = (size - stroke) / 2f;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, r, ringPaint);
        if (centerImage != null) {
            // The image is drawn as a square 1.2 r wide, centred in the ring.
            int half = (int) (r * 0.6f);
            centerImage.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            centerImage.draw(canvas);
        }
        if (animating) {
            oval.set(cx - r, cy - r, cx + r, cy + r);
            // Elapsed milliseconds modulo 1000, times 0.36, map one second onto 360 degrees; e.g.
            // 250 ms gives 90, and the -90 below makes 0 start at twelve o'clock.
            float angle = (SystemClock.uptimeMillis() - startTime) % 1000 * 0.36f;
            canvas.drawArc(oval, angle - 90, 90, false, arcPaint);
            postInvalidateOnAnimation();
        }
    }
}
