/*
 * Changes only focus routing and drawing order. Each focus change calls invalidate so that
 * getChildDrawingOrder runs again and draws the focused child last, on top. Clipping is turned off
 * so a child drawn larger than its slot is not cut.
 */
package com.briviria.appsj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for remote-control use: it passes focus on to its items (requestFocus() lands on
 * the first one) and draws the focused item above its neighbours so a scaled focus effect shows.
 */
public class TvRecyclerView extends RecyclerView {
    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        View focused = getFocusedChild();
        int focusedIndex = focused == null ? -1 : indexOfChild(focused);
        if (focusedIndex < 0) return i;
        if (i == childCount - 1) return focusedIndex;
        // Shifts later children down one place to make room for the focused one; e.g. with 5
        // children and focus at 2, i = 0..4 maps to 0, 1, 3, 4, 2, so every index is drawn exactly
        // once.
        return i < focusedIndex ? i : i + 1;
    }
}
