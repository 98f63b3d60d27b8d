package cn.renrador.app.module.iresource;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.model.entity.VideoEntity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's published videos (cover, name, tags) with a loading footer; a tap edits a video, a
 * long press deletes it.
 */
public class ServerVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 1;

    private final List<VideoEntity> data = new ArrayList<>();
    private boolean footer;
    private OnVideoItemLongClickListener longClickListener;

    public interface OnVideoItemLongClickListener {
        void deleteVideo(VideoEntity video);
    }

    public void setOnVideoItemLongClickListener(OnVideoItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setData(List<VideoEntity> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<VideoEntity> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void showFooter(boolean show) {
        footer = show;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(new android.widget.ProgressBar(parent.getContext())) {
            };
        }
        return new Holder(inflater.inflate(R.layout.item_server_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof Holder)) {
            return;
        }
        final VideoEntity video = data.get(position);
        Holder h = (Holder) holder;
        h.name.setText(video.getName());
        h.tags.setText(video.tagsToString());
        Glide.with(h.cover.getContext()).load(video.getSnapshot())
                .placeholder(R.drawable.album_photo_default_item)
                .error(R.drawable.album_photo_default_item)
                .into(h.cover);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishVideoActivity.edit(v.getContext(), video);
            }
        });
        h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.deleteVideo(video);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size() + (footer ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView tags;

        Holder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            tags = (TextView) itemView.findViewById(R.id.tv_tags);
        }
    }
}
