/*
 * Horizontal spacing for a RecyclerView: spacing on both sides of inner items, and edgeSpacing
 * before the first item and after the last.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    public int edgeSpacing;
    public int spacing;
    public EdgeSpacingItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With spacing 8 and edgeSpacing 24, the first item gets 24/8, middle items 8/8 and the
        // last 8/24, so neighbours sit 16 apart. A one-item list takes the first branch and gets
        // 24/8.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = edgeSpacing;
            outRect.right = spacing;
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = spacing;
            outRect.right = edgeSpacing;
        } else {
            outRect.left = spacing;
            outRect.right = outRect.left;
        }
    }
}
