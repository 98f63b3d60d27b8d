package cn.renrador.app.module.iresource;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.common.FooterAdapter;
import cn.renrador.model.entity.VideoEntity;

import com.bumptech.glide.Glide;

/**
 * The user's published videos (cover, name, tags) with a loading footer; a tap edits a video, a
 * long press deletes it.
 */
public class ServerVideoAdapter extends FooterAdapter<VideoEntity> {

    private OnVideoItemLongClickListener longClickListener;

    public interface OnVideoItemLongClickListener {
        void deleteVideo(VideoEntity video);
    }

    public void setOnVideoItemLongClickListener(OnVideoItemLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_video, parent, false));
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final VideoEntity video) {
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
