/*
 * Adds a follow-up smooth scroll of half of each vertical scroll step, and a zero-length smooth
 * scroll once scrolling goes idle.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollListener extends RecyclerView.OnScrollListener
{
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 停止所有滚动操作。
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            recyclerView.smoothScrollBy(0, 0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        float scaledDy = dy * 0.5f;
        // Caps the follow-up at 800 either way: dy 2000 gives 1000, clamped to 800; dy -300 gives
        // -150. The cast truncates, so dy 1 gives 0.
        if (Math.abs(scaledDy) > 800) {
            scaledDy = dy > 0 ? 800 : -800;
        }
        recyclerView.smoothScrollBy(0, (int) scaledDy);
    }
}
