/*
 * Draws four rounded boxes in place of normal EditText text and recomputes their layout from the
 * padded size and the current text on every draw. It keeps no state between frames apart from the
 * text. The length filter caps text to four characters, and that text is what onTextChanged
 * reports to the listener. Because the view takes no focus and shows no cursor, its text can only
 * change from code.
 */
package com.briviria.appsj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.StringCallback;

/**
 * Code entry drawn as a row of boxes, one character in each. The text is set from outside (the
 * on-screen keyboard). The listener's onSuccess gets every change; once all boxes are filled its
 * onFailure gets the complete code (the slot SharedActivity reads the finished code from).
 */
public class SplitEditTextView extends EditText {
    /**
     * One constant drives the length filter, the completion check and the number of boxes drawn,
     * so changing it changes all three together.
     */
    private static final int CONTENT_NUMBER = 4;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private StringCallback inputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_NUMBER)});
        // With focus off and the cursor hidden, the view is drawn only, and digits come in through
        // setText-style calls from code.
        setFocusable(false);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnInputListener(StringCallback listener) {
        this.inputListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Changes made before setOnInputListener are dropped and are not replayed later.
        if (inputListener == null) return;
        inputListener.onSuccess(text.toString());
        // Fires on every change that leaves exactly four characters, so replacing one character of
        // a full code reports again; deleting down to three does not.
        if (text.length() == CONTENT_NUMBER) inputListener.onFailure(text.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float space = 10 * density, stroke = 2 * density;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // side is the smaller of the height and the width left after three gaps, split four ways;
        // e.g. 300px wide and 80 high at density 2 gives space 20, (300-60)/4 = 60, side 60.
        float side = Math.min(h, (w - space * (CONTENT_NUMBER - 1)) / CONTENT_NUMBER);
        if (side <= 0) return;
        // Centres the row horizontally; with the example above the leftover is 300-240-60 = 0, so
        // left equals the left padding.
        float left = getPaddingLeft() + (w - side * CONTENT_NUMBER - space * (CONTENT_NUMBER - 1)) / 2f;
        float top = getPaddingTop() + (h - side) / 2f;
        CharSequence text = getText();
        boxPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(side / 2f);
        for (int i = 0; i < CONTENT_NUMBER; i++) {
            // Insets by half the stroke so the stroke stays inside the square of side length.
            box.set(left + stroke / 2, top + stroke / 2, left + side - stroke / 2, top + side - stroke / 2);
            // The box at index text.length() is the next slot to fill and is drawn blue; with four
            // characters no index matches, so no box is highlighted.
            boxPaint.setColor(i == text.length() ? Color.parseColor("#FF2E9BFF") : 0x99FFFFFF);
            canvas.drawRoundRect(box, 6 * density, 6 * density, boxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            }
            left += side + space;
        }
    }
}
