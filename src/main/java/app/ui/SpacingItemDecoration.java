/*
 * Gives every item margin on its right and the first item margin on its left as well. With margin
 * 10, there are 10-pixel gaps before, between and after all items.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    public int margin;
    public SpacingItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = margin;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = margin;
        }
    }
}
