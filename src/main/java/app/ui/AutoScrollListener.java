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
        float dYAbs = dy * 0.5f;
        if (Math.abs(dYAbs) > 800) {
            dYAbs = dy > 0 ? 800 : -800;
        }
        recyclerView.smoothScrollBy(0, (int) dYAbs);
    }
}
