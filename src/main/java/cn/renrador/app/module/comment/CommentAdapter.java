package cn.renrador.app.module.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.model.entity.CommentEntity;
import cn.renrador.model.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of a video: who wrote each and what. A paged list (pageable) ends with a load-more
 * footer while more pages may follow; the player's preview has none.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean pageable;
    private List<CommentEntity> data = new ArrayList<>();
    private boolean footer;

    public CommentAdapter(boolean pageable) {
        this.pageable = pageable;
    }

    /** The reader and the video; every reader sees the same rows, so nothing is kept. */
    public void setUpInfo(UserEntity user, long videoId) {
    }

    public List<CommentEntity> getData() {
        return data;
    }

    public void setData(List<CommentEntity> list) {
        data = list == null ? new ArrayList<CommentEntity>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<CommentEntity> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public boolean getFooterStatus() {
        return footer;
    }

    public void showFooter(boolean show) {
        footer = pageable && show;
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
        return new RecyclerView.ViewHolder(inflater.inflate(viewType == 0 ? R.layout.item_footer : R.layout.item_comment,
                parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < data.size()) {
            CommentEntity comment = data.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_comment_user)).setText(comment.getUserName());
            ((TextView) holder.itemView.findViewById(R.id.tv_comment_content)).setText(comment.getContent());
        }
    }
}
