package cn.renrador.app.module.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.module.player.VideoPlayerActivity;
import cn.renrador.model.entity.VideoEntity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class tab's grid: each video with its cover and name, and at the end a load-more footer
 * (view type 0) while more pages may follow. A tap opens the video in the player.
 */
public class TabClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoEntity> data = new ArrayList<>();
    private boolean footer;

    public List<VideoEntity> getData() {
        return data;
    }

    public void setData(List<VideoEntity> list) {
        data = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoEntity> list) {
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
        return position == data.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size() + (footer ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer, parent, false)) {
            };
        }
        return new VideoHolder(inflater.inflate(R.layout.item_class_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            final VideoEntity video = data.get(position);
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
