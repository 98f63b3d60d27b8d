package cn.renrador.app.module.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.common.FooterAdapter;
import cn.renrador.app.module.player.VideoPlayerActivity;
import cn.renrador.model.entity.VideoEntity;

import com.bumptech.glide.Glide;

/**
 * The Class tab's grid: each video with its cover and name, and at the end a load-more footer
 * (view type 0) while more pages may follow. A tap opens the video in the player.
 */
public class TabClassAdapter extends FooterAdapter<VideoEntity> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_video, parent, false));
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final VideoEntity video) {
        VideoHolder h = (VideoHolder) holder;
        h.name.setText(video.getName());
        Glide.with(h.cover.getContext()).load(video.getSnapshot()).into(h.cover);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayerActivity.launch(v.getContext(), video);
            }
        });
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;

        VideoHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
