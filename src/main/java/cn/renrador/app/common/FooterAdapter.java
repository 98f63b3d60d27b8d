/*
 * Holds a list of items and, while the footer flag is on, one extra row after the last item
 * showing item_footer. Subclasses create and bind the item rows. View type 0 marks the footer and
 * 1 marks every item. setData keeps its own copy, or an empty list on null. addData appends to
 * that copy and needs a non-null list.
 */
package cn.renrador.app.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.renrador.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list that ends with a load-more footer (view type 0) while more pages may follow.
 */
public abstract class FooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> data = new ArrayList<>();
    private boolean footer;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        // Copying means later changes to the caller's list do not reach the adapter until setData
        // is called again.
        data = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public boolean getFooterStatus() {
        return footer;
    }

    public void showFooter(boolean show) {
        footer = show;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at position data.size(). With 3 items and the footer on, positions 0 to
        // 2 are type 1 and position 3 is type 0. With the footer off, no position reaches
        // data.size().
        return position == data.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size() + (footer ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_footer, parent, false)) {
            };
        }
        return onCreateItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position is skipped, since its view has nothing to bind.
        if (position < data.size()) {
            onBindItem(holder, data.get(position));
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, T item);
}
