/*
 * Shows TagEntity items as a RecyclerView strip of labels, each wrapped in a TagWrap that carries
 * a checked flag. Every change of checks goes through check(), which leaves at most one wrapper
 * checked, matched by identity, and redraws. A tap checks the tapped tag, then passes the tapped
 * view, whose view tag holds the tag text, to the listener. addSelectedTag removes every entry
 * with the same text before putting the new wrapper first, so that text then appears once.
 */
package cn.renrador.app.common;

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
 * The Class tab's strip of hot tags. A tap checks the tapped tag alone and hands its view, whose
 * view tag is the tag text, to the listener.
 */
public class ITagsAdapter extends RecyclerView.Adapter<ITagsAdapter.Holder> {
    /**
     * setData clears this list in place rather than replacing it, so an outside reference to it
     * sees the change.
     */
    public List<TagWrap> data = new ArrayList<>();
    private View.OnClickListener mListener;

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * New wrappers are built, so every tag starts unchecked.
     */
    public void setData(List<TagEntity> list) {
        data.clear();
        for (TagEntity tag : list) {
            data.add(new TagWrap(tag));
        }
        notifyDataSetChanged();
    }

    public List<TagWrap> getCheckedTags() {
        List<TagWrap> checked = new ArrayList<>();
        for (TagWrap tag : data) {
            if (tag.isChecked()) checked.add(tag);
        }
        return checked;
    }

    /** Unchecks every tag. */
    public void clearTags() {
        check(null);
    }

    /** Puts the tag first as the only checked one, in place of a tag of the same text. */
    public void addSelectedTag(TagWrap tagWrap) {
        // Walks backwards so that removing index i does not shift entries not yet compared. With
        // texts [a, b, a] and a new a, indices 2 then 0 are removed, leaving [b]; the new one then
        // goes first, giving [a, b].
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getTag().getTag().equals(tagWrap.getTag().getTag())) data.remove(i);
        }
        data.add(0, tagWrap);
        check(tagWrap);
    }

    private void check(TagWrap checked) {
        for (TagWrap tag : data) {
            // Compares references, so another wrapper with the same text stays unchecked; a null
            // argument unchecks all.
            tag.setChecked(tag == checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TagWrap tag = data.get(position);
        holder.text.setText(tag.getTag().getTag());
        // The text is stored on the view too, so the listener can tell which tag was tapped from
        // the view alone.
        holder.text.setTag(tag.getTag().getTag());
        holder.text.setSelected(tag.isChecked());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking happens before the listener runs, so getCheckedTags() inside the
                // listener already returns the tapped tag. A listener must be set before any tap,
                // since it is called without a null check.
                check(tag);
                mListener.onClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }

    /** A tag with its checked state. */
    public static class TagWrap {
        private TagEntity tag;
        private boolean checked;

        public TagWrap(TagEntity tag) {
            this.tag = tag;
        }

        public TagEntity getTag() {
            return tag;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
