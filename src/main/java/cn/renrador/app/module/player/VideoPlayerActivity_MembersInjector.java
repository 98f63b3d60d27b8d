/*
 * Assigns the video player activity's injected fields from a fixed set of seven providers, stored
 * by the constructor or by create. injectMembers first passes the user repository provider to the
 * base activity's injector. It then reads each remaining provider once per call and writes the
 * media player, presenter, comment adapter, layout manager, UI handler and action bar animator
 * into the activity. The static inject methods each set one field from a given provider, for code
 * that needs only that one assignment.
 */
package cn.renrador.app.module.player;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.module.comment.CommentAdapter;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MediaPlayer> mediaPlayerProvider;
    private final Provider<VideoPlayerPresenter> presenterProvider;
    private final Provider<CommentAdapter> commentAdapterProvider;
    private final Provider<LinearLayoutManager> layoutManagerProvider;
    private final Provider<VideoPlayerActivity.VideoUIHandler> uiHandlerProvider;
    private final Provider<ValueAnimator> actionBarAnimProvider;

    /**
     * Callers must pass non-null providers; the asserts check this only when assertions are
     * enabled at run time.
     */
    public VideoPlayerActivity_MembersInjector(
            Provider<UserRepository> userRepositoryProvider,
            Provider<MediaPlayer> mediaPlayerProvider,
            Provider<VideoPlayerPresenter> presenterProvider,
            Provider<CommentAdapter> commentAdapterProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<VideoPlayerActivity.VideoUIHandler> uiHandlerProvider,
            Provider<ValueAnimator> actionBarAnimProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert mediaPlayerProvider != null;
        this.mediaPlayerProvider = mediaPlayerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert commentAdapterProvider != null;
        this.commentAdapterProvider = commentAdapterProvider;
        assert layoutManagerProvider != null;
        this.layoutManagerProvider = layoutManagerProvider;
        assert uiHandlerProvider != null;
        this.uiHandlerProvider = uiHandlerProvider;
        assert actionBarAnimProvider != null;
        this.actionBarAnimProvider = actionBarAnimProvider;
    }

    /**
     * Does the same as the constructor, but returns the MembersInjector interface so callers
     * depend only on injectMembers.
     */
    public static MembersInjector<VideoPlayerActivity> create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<MediaPlayer> mediaPlayerProvider,
            Provider<VideoPlayerPresenter> presenterProvider,
            Provider<CommentAdapter> commentAdapterProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<VideoPlayerActivity.VideoUIHandler> uiHandlerProvider,
            Provider<ValueAnimator> actionBarAnimProvider
    ) {
        return new VideoPlayerActivity_MembersInjector(
                userRepositoryProvider, mediaPlayerProvider, presenterProvider, commentAdapterProvider, layoutManagerProvider, uiHandlerProvider, actionBarAnimProvider);
    }

    @Override
    public void injectMembers(VideoPlayerActivity instance) {
        // A null activity is rejected before any provider is read, so no object is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fills the base class's field first, through the base injector with the user repository
        // provider, before any subclass field.
        BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        // Each get runs now. With the component's cached providers, the first injection creates
        // each object and later calls reuse it.
        instance.mediaPlayer = mediaPlayerProvider.get();
        instance.presenter = presenterProvider.get();
        instance.commentAdapter = commentAdapterProvider.get();
        instance.layoutManager = layoutManagerProvider.get();
        instance.uiHandler = uiHandlerProvider.get();
        instance.actionBarAnim = actionBarAnimProvider.get();
    }

    /**
     * Sets only this field and reads the provider once. A null instance throws
     * NullPointerException on the field write.
     */
    public static void injectMediaPlayer(VideoPlayerActivity instance, Provider<MediaPlayer> mediaPlayerProvider) {
        instance.mediaPlayer = mediaPlayerProvider.get();
    }

    public static void injectPresenter(VideoPlayerActivity instance, Provider<VideoPlayerPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectCommentAdapter(VideoPlayerActivity instance, Provider<CommentAdapter> commentAdapterProvider) {
        instance.commentAdapter = commentAdapterProvider.get();
    }

    public static void injectLayoutManager(VideoPlayerActivity instance, Provider<LinearLayoutManager> layoutManagerProvider) {
        instance.layoutManager = layoutManagerProvider.get();
    }


    public static void injectUiHandler(VideoPlayerActivity instance, Provider<VideoPlayerActivity.VideoUIHandler> uiHandlerProvider) {
        instance.uiHandler = uiHandlerProvider.get();
    }

    public static void injectActionBarAnim(VideoPlayerActivity instance, Provider<ValueAnimator> actionBarAnimProvider) {
        instance.actionBarAnim = actionBarAnimProvider.get();
    }
}
