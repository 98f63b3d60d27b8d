/*
 * Builds the object graph for the video player screen. The Builder collects a VideoPlayerModule
 * and a BaseActivityComponent, and the private constructor wires every provider once in
 * initialize. Objects the module makes are wrapped in DoubleCheck, so each is created on first
 * request and then shared for the life of this component. Gson, the user repository and the layout
 * manager are fetched from the parent component on every request instead. inject hands all of them
 * to the activity through the members injector, and the getters return the same cached instances
 * the activity received.
 */
package cn.renrador.app.module.player;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.module.comment.CommentAdapter;
import cn.renrador.app.repository.UserRepository;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVideoPlayerComponent implements VideoPlayerComponent {
    /**
     * Module-backed providers are cached and parent-backed ones are plain; all are assigned only
     * in initialize.
     */
    private Provider<MediaPlayer> provideMediaPlayerProvider;
    private Provider<VideoPlayerActivity> getVideoPlayerActivityProvider;
    private Provider<Gson> getGsonProvider;
    private Provider<VideoPlayerPresenter> providePlayerPresenterProvider;
    private Provider<CommentAdapter> provideCommentAdapterProvider;
    private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;
    private Provider<VideoPlayerActivity.VideoUIHandler> provideUIHandlerProvider;
    private Provider<ValueAnimator> provideValueAnimatorProvider;
    private MembersInjector<VideoPlayerActivity> videoPlayerActivityMembersInjector;
    private Provider<UserRepository> getUserRepositoryProvider;

    /**
     * Reachable only through Builder.build, which has already checked that both inputs are set.
     */
    private DaggerVideoPlayerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    @Override
    public void inject(VideoPlayerActivity act) {
        // Calling inject again assigns the same module-backed instances rather than new ones,
        // because those providers are cached.
        videoPlayerActivityMembersInjector.injectMembers(act);
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        // Returns the same MediaPlayer that inject placed in the activity; whichever of the two
        // runs first creates it.
        return provideMediaPlayerProvider.get();
    }

    @Override
    public VideoPlayerPresenter getVideoPresenter() {
        return providePlayerPresenterProvider.get();
    }

    @Override
    public CommentAdapter getCommentAdapter() {
        return provideCommentAdapterProvider.get();
    }

    @Override
    public VideoPlayerActivity.VideoUIHandler getUIHandler() {
        return provideUIHandlerProvider.get();
    }

    @Override
    public ValueAnimator getValueAnimator() {
        return provideValueAnimatorProvider.get();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory stores the provider objects passed to it at creation.
     * getVideoPlayerActivityProvider and getGsonProvider must be assigned before the presenter, UI
     * handler and animator factories that take them. Passing a field not yet assigned would hand
     * those factories null.
     */
    private void initialize(final Builder builder) {

        this.getUserRepositoryProvider =
                new UserRepositoryProvider(builder.baseActivityComponent);

        this.provideMediaPlayerProvider = DoubleCheck.provider(VideoPlayerModule_ProvideMediaPlayerFactory.create(builder.videoPlayerModule));
        this.getVideoPlayerActivityProvider = DoubleCheck.provider(VideoPlayerModule_GetVideoPlayerActivityFactory.create(builder.videoPlayerModule));
        this.getGsonProvider =
                new GsonProvider(builder.baseActivityComponent);
        // Uses the cached activity provider, so the presenter is built on its first get from the
        // module's activity and the parent's Gson.
        this.providePlayerPresenterProvider = DoubleCheck.provider(VideoPlayerModule_ProvidePlayerPresenterFactory.create(builder.videoPlayerModule, getVideoPlayerActivityProvider, getGsonProvider));
        this.provideCommentAdapterProvider = DoubleCheck.provider(VideoPlayerModule_ProvideCommentAdapterFactory.create(builder.videoPlayerModule));
        this.getVerLinearLayoutManagerProvider =
                new VerLinearLayoutManagerProvider(builder.baseActivityComponent);
        this.provideUIHandlerProvider = DoubleCheck.provider(VideoPlayerModule_ProvideUIHandlerFactory.create(builder.videoPlayerModule, getVideoPlayerActivityProvider));
        this.provideValueAnimatorProvider = DoubleCheck.provider(VideoPlayerModule_ProvideValueAnimatorFactory.create(builder.videoPlayerModule, getVideoPlayerActivityProvider));
        // Built last, after every provider it receives exists.
        this.videoPlayerActivityMembersInjector =
                VideoPlayerActivity_MembersInjector.create(
                        getUserRepositoryProvider, provideMediaPlayerProvider, providePlayerPresenterProvider, provideCommentAdapterProvider, getVerLinearLayoutManagerProvider, provideUIHandlerProvider, provideValueAnimatorProvider);
    }

    /**
     * Adapts the parent component's getter into a Provider without caching, so every get asks the
     * parent again. A null answer throws NullPointerException with the given message.
     */
    private static class UserRepositoryProvider implements Provider<UserRepository> {
        private final BaseActivityComponent baseActivityComponent;

        UserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = baseActivityComponent;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNull(
                    baseActivityComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as UserRepositoryProvider, for Gson.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final BaseActivityComponent baseActivityComponent;

        GsonProvider(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = baseActivityComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    baseActivityComponent.getGson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as UserRepositoryProvider, for the layout manager.
     */
    private static class VerLinearLayoutManagerProvider implements Provider<LinearLayoutManager> {
        private final BaseActivityComponent baseActivityComponent;

        VerLinearLayoutManagerProvider(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = baseActivityComponent;
        }

        @Override
        public LinearLayoutManager get() {
            return Preconditions.checkNotNull(
                    baseActivityComponent.getVerLinearLayoutManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both inputs are required; setting one twice keeps the last value.
     */
    public static final class Builder {
        private VideoPlayerModule videoPlayerModule;
        private BaseActivityComponent baseActivityComponent;

        private Builder() {
        }

        public VideoPlayerComponent build() {
            // Fails fast with IllegalStateException naming the missing input. For example, calling
            // build() after only videoPlayerModule(...) reports that BaseActivityComponent must be
            // set.
            if (videoPlayerModule == null) {
                throw new IllegalStateException(VideoPlayerModule.class.getCanonicalName() + " must be set");
            }
            if (baseActivityComponent == null) {
                throw new IllegalStateException(BaseActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoPlayerComponent(this);
        }

        public Builder videoPlayerModule(VideoPlayerModule videoPlayerModule) {
            // Rejects null at once with NullPointerException, so the null checks in build catch
            // only a setter that was never called.
            this.videoPlayerModule = Preconditions.checkNotNull(videoPlayerModule);
            return this;
        }

        public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
            return this;
        }
    }
}
