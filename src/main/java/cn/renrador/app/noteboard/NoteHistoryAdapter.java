/*
 * Lists notes as rows showing the title and last update time. A tap launches RecordNoteActivity on
 * that row's note.
 */
package cn.renrador.app.noteboard;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.model.entity.note.NoteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent notes of the history drawer; a tap opens the board on the note.
 */
public class NoteHistoryAdapter extends RecyclerView.Adapter<NoteHistoryAdapter.Holder> {

    /**
     * Starts empty, so the list shows no rows before `setData`.
     */
    private List<NoteEntity> data = new ArrayList<>();

    public void setData(List<NoteEntity> list) {
        // Keeps the caller's list itself; it must not be null, because `getItemCount` reads its
        // size.
        data = list;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NoteEntity note = data.get(position);
        holder.title.setText(note.getTitle());
        // Formats the update time as, for example, "2-digit month and day with 24-hour time" in
        // the pattern shown.
        holder.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", note.getUpdateTime()));
        // Set on each bind so a recycled row opens its current note, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordNoteActivity.launch(v.getContext(), note, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_note_title);
            time = (TextView) itemView.findViewById(R.id.tv_note_time);
        }
    }
}
