/*
 * Generic RecyclerView adapter: onCreateViewHolder inflates layoutId into the shared ViewHolder,
 * and onBindViewHolder hands the item at that position to the subclass's bindItem.
 */
package app.desktop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.desktop.holder.ViewHolder;

import java.util.List;

/**
 * One adapter for a list of items shown with one item layout; subclasses fill each row in bindItem.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public int layoutId;
    /**
     * Held by reference, not copied; callers that change this list must call the adapter's notify
     * methods themselves.
     */
    public List<T> datas;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public abstract void bindItem(ViewHolder holder, T item, int position);
}
