package cn.renrador.app.module.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.common.FooterAdapter;
import cn.renrador.model.entity.CommentEntity;
import cn.renrador.model.entity.UserEntity;

/**
 * Comments of a video: who wrote each and what. A paged list (pageable) ends with a load-more
 * footer while more pages may follow; the player's preview has none.
 */
public class CommentAdapter extends FooterAdapter<CommentEntity> {
    private final boolean pageable;

    public CommentAdapter(boolean pageable) {
        this.pageable = pageable;
    }

    /** The reader and the video; every reader sees the same rows, so nothing is kept. */
    public void setUpInfo(UserEntity user, long videoId) {
    }

    @Override
    public void showFooter(boolean show) {
        super.showFooter(pageable && show);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, CommentEntity comment) {
        ((TextView) holder.itemView.findViewById(R.id.tv_comment_user)).setText(comment.getUserName());
        ((TextView) holder.itemView.findViewById(R.id.tv_comment_content)).setText(comment.getContent());
    }
}
