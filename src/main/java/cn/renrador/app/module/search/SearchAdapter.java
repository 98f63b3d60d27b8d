/*
 * Shows the search history in a RecyclerView as one row per entry followed by a single delete-all
 * row, which exists only while the list is non-empty. Taps go back to the SearchContract.View: a
 * row's text searches that tag, and its delete button removes the entry locally before reporting
 * it. The last row asks for everything to be deleted.
 */
package cn.renrador.app.module.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.model.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: one row per entry (a tap searches it, its delete button removes it) and, when
 * there is any, a last row that deletes all.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    private final SearchContract.View iView;
    private List<TagEntity> data = new ArrayList<>();

    public SearchAdapter(SearchContract.View iView) {
        this.iView = iView;
    }

    public void setData(List<TagEntity> list) {
        // A copy is kept so that removals by the delete button never change the caller's list;
        // null counts as empty.
        data = list == null ? new ArrayList<TagEntity>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three entries give four rows, with positions 0 to 2 for tags and 3 for delete-all; zero
        // entries give no rows, so delete-all is hidden too.
        return data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Holders are reused, so the delete button is hidden here for the extra row and made
        // visible again below for tag rows.
        if (position == data.size()) {
            holder.tag.setText(R.string.del_all_history);
            holder.del.setVisibility(View.GONE);
            holder.tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iView.onItemDelAllClick();
                }
            });
            return;
        }
        final TagEntity tag = data.get(position);
        holder.tag.setText(tag.getTag());
        holder.del.setVisibility(View.VISIBLE);
        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iView.onItemClick(tag.getTag());
            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag captured at bind time is removed by equals rather than by position, and
                // the whole list is refreshed afterwards.
                data.remove(tag);
                notifyDataSetChanged();
                iView.onItemDelClick(tag);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tag;
        View del;

        Holder(View itemView) {
            super(itemView);
            tag = (TextView) itemView.findViewById(R.id.tv_history);
            del = itemView.findViewById(R.id.btn_del_history);
        }
    }
}
