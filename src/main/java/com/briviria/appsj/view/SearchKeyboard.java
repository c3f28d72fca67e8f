/*
 * Builds, in code, a vertical stack of two rows with five equally wide, focusable TextView keys
 * each, for the digits 1 to 9 and then 0. Key backgrounds turn blue when the key is focused or
 * pressed. A click sends the matching KeyEvent digit key code and the digit text to the single
 * listener. With no listener set, a click does nothing.
 */
package com.briviria.appsj.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/** On-screen digit keyboard (two rows of five keys) for the remote; a key press reports its digit. */
public class SearchKeyboard extends LinearLayout {
    /**
     * The order of the array is the on-screen order; every entry must be one digit, because the
     * key code is derived from its first character.
     */
    private static final String[][] ROWS = {{"1", "2", "3", "4", "5"}, {"6", "7", "8", "9", "0"}};
    private OnSearchKeyListener listener;

    public interface OnSearchKeyListener {
        void onKey(int keyCode, String key);
    }

    public SearchKeyboard(Context context) {
        this(context, null);
    }

    public SearchKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        int gap = (int) (4 * dp);
        for (String[] keys : ROWS) {
            LinearLayout row = new LinearLayout(context);
            for (final String key : keys) {
                TextView tv = new TextView(context);
                tv.setText(key);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tv.setMinHeight((int) (48 * dp));
                tv.setFocusable(true);
                tv.setClickable(true);
                tv.setBackground(keyBackground());
                // The listener is read at click time, so it can be set after construction; e.g.
                // "7" gives KEYCODE_0 + 7, which is KEYCODE_7, since the digit key codes are
                // consecutive.
                tv.setOnClickListener(v -> {
                    if (listener != null) listener.onKey(KeyEvent.KEYCODE_0 + (key.charAt(0) - '0'), key);
                });
                // Width 0 with weight 1 splits the row evenly across the five keys; the 4dp margin
                // on every side leaves 8dp between neighbours.
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                lp.setMargins(gap, gap, gap, gap);
                row.addView(tv, lp);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Each key gets its own drawable. The first matching state wins in the order they are added,
     * so the empty state set must stay last as the catch-all.
     */
    private static StateListDrawable keyBackground() {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_focused}, box(0xFF2E9BFF));
        d.addState(new int[]{android.R.attr.state_pressed}, box(0xFF2E9BFF));
        d.addState(new int[]{}, box(0x33FFFFFF));
        return d;
    }

    private static GradientDrawable box(int color) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        // The radius is 8 raw pixels and is not scaled by density like the other sizes.
        g.setCornerRadius(8);
        return g;
    }

    public void setOnSearchKeyListener(OnSearchKeyListener listener) {
        this.listener = listener;
    }
}
