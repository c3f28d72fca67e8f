/*
 * Item decoration that applies the same inset on all four sides of every item.
 */
package app.desktop.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves half the gap on every side of each item, so neighbours are one full gap apart.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: spacing 9 gives half 4, so neighbours end up 8 apart; the outer edges
        // get only half a gap.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
