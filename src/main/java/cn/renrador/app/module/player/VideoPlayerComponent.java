/*
 * Declares the video player screen's injection graph at activity scope. It draws Gson, the user
 * repository and the layout manager from BaseActivityComponent, builds everything else from
 * VideoPlayerModule, and exposes inject plus getters for the shared objects.
 */
package cn.renrador.app.module.player;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.module.comment.CommentAdapter;

import dagger.Component;

@PerActivity
@Component(dependencies = {BaseActivityComponent.class}, modules = {VideoPlayerModule.class})
public interface VideoPlayerComponent {

    void inject(VideoPlayerActivity act);

    MediaPlayer getMediaPlayer();

    VideoPlayerPresenter getVideoPresenter();

    CommentAdapter getCommentAdapter();

    VideoPlayerActivity.VideoUIHandler getUIHandler();

    ValueAnimator getValueAnimator();
}
