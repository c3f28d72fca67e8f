/*
 * A single-digit numeric EditText whose height is forced to its measured width. Once it holds one
 * character, it moves focus to the box set by setNextEditText, so linking boxes in a chain steps
 * input across them.
 */
package com.briviria.appsj.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/** One square box of a code entry: takes one digit, then hands focus to the next box. */
public class SquareEditText extends EditText {
    private SquareEditText nextEditText;

    public SquareEditText(Context context) {
        this(context, null);
    }

    public SquareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The one-character filter means a typed digit always leaves length exactly 1, the case
        // that afterTextChanged checks.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Focus only moves forward: deleting leaves focus here, and the last box, with no
                // next box, keeps focus.
                if (s.length() == 1 && nextEditText != null) nextEditText.requestFocus();
            }
        });
    }

    public void setNextEditText(SquareEditText next) {
        this.nextEditText = next;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored; the width found by super.onMeasure is reused for the height,
        // so the box is square.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
