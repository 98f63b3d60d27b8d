/*
 * Keeps a list of VideoEntityWrapper rows whose selected flag holds each row's check state.
 * setMode and selectToggle rewrite every flag and rebind, and getSelectedItems reads the flags in
 * list order. Clicks reach the view after the toggle, so in select mode the view already sees the
 * new state through the row's tag. setData keeps the caller's list itself rather than a copy, so
 * notifyItemRemoved shortens that same list and updateItem changes the shared VideoEntity objects.
 */
package cn.renrador.app.module.iresource;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The local videos. A tap goes to the view's onClick with the row (tagged with its wrapper); in
 * select mode it also checks or unchecks the row. A long press opens the item dialog.
 */
public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.Holder> {

    private final LocalVideoContract.View iView;
    /**
     * Shared with the caller after setData.
     */
    private List<VideoEntityWrapper> data = new ArrayList<>();
    /**
     * When true, checkboxes are shown and taps toggle a row.
     */
    private boolean selectMode;

    public LocalVideoAdapter(LocalVideoContract.View iView) {
        this.iView = iView;
    }

    /** The list has no footer: all files come at once. */
    public void showFooter(boolean show) {
    }

    public void setData(List<VideoEntityWrapper> list) {
        data = list;
        notifyDataSetChanged();
    }

    /**
     * The lookup uses equals, which VideoEntityWrapper does not override, so only the same wrapper
     * object matches; an unknown item changes nothing.
     */
    public void notifyItemRemoved(VideoEntityWrapper item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Entering or leaving select mode clears every flag, so each selection starts empty.
     */
    public void setMode(boolean select) {
        selectMode = select;
        for (VideoEntityWrapper w : data) {
            w.selected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * true selects every row and false clears every row; the mode itself is unchanged.
     */
    public void selectToggle(boolean select) {
        for (VideoEntityWrapper w : data) {
            w.selected = select;
        }
        notifyDataSetChanged();
    }

    public List<VideoEntityWrapper> getSelectedItems() {
        List<VideoEntityWrapper> selected = new ArrayList<>();
        for (VideoEntityWrapper w : data) {
            if (w.selected) selected.add(w);
        }
        return selected;
    }

    /** The video with this id now is destFile. */
    public void updateItem(long videoId, File destFile) {
        // Every row with that id is updated, not only the first: the name becomes the file's name
        // and the path its absolute path.
        for (int i = 0; i < data.size(); i++) {
            VideoEntity v = data.get(i).getVideoEntity();
            if (v.getVideoID() == videoId) {
                v.setName(destFile.getName());
                v.setPath(destFile.getAbsolutePath());
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final VideoEntityWrapper item = data.get(position);
        VideoEntity v = item.getVideoEntity();
        holder.name.setText(v.getName());
        // Shows the created time as year-month-day hour:minute, two spaces, then the size in
        // readable units from Formatter.
        holder.info.setText(DateFormat.format("yyyy-MM-dd HH:mm", v.getCreatedTime()) + "  "
                + Formatter.formatFileSize(holder.itemView.getContext(), v.getSize()));
        holder.check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.selected);
        // The tag lets the view's onClick find the wrapper from the clicked row.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and the checkbox change before the view is called, so the view reads
                // the updated state.
                if (selectMode) {
                    item.selected = !item.selected;
                    holder.check.setChecked(item.selected);
                }
                iView.onClick(view);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                iView.onItemLongClick(item.getVideoEntity());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class VideoEntityWrapper {
        private final VideoEntity videoEntity;
        /**
         * Package-private so the adapter can set it directly; false for new wrappers.
         */
        boolean selected;

        public VideoEntityWrapper(VideoEntity videoEntity) {
            this.videoEntity = videoEntity;
        }

        public VideoEntity getVideoEntity() {
            return videoEntity;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final CheckBox check;

        /**
         * The row's views are looked up once per holder and reused on each bind.
         */
        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_video_name);
            info = (TextView) itemView.findViewById(R.id.tv_video_info);
            check = (CheckBox) itemView.findViewById(R.id.cb_select);
        }
    }
}
