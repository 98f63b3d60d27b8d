/*
 * Dagger factory that yields the activity's VideoUIHandler by passing the activity from its
 * provider into the module's provideUIHandler. get() rejects a null result with a
 * NullPointerException carrying the message shown, while the static proxy calls the module without
 * that check.
 */
package cn.renrador.app.module.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvideUIHandlerFactory
        implements Factory<VideoPlayerActivity.VideoUIHandler> {
    private final VideoPlayerModule module;
    private final Provider<VideoPlayerActivity> actProvider;

    public VideoPlayerModule_ProvideUIHandlerFactory(
            VideoPlayerModule module, Provider<VideoPlayerActivity> actProvider) {
        assert module != null;
        this.module = module;
        assert actProvider != null;
        this.actProvider = actProvider;
    }

    @Override
    public VideoPlayerActivity.VideoUIHandler get() {
        // Every get() makes a new call to the module; nothing is cached in this factory.
        return Preconditions.checkNotNull(
                module.provideUIHandler(actProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoPlayerActivity.VideoUIHandler> create(
            VideoPlayerModule module, Provider<VideoPlayerActivity> actProvider) {
        return new VideoPlayerModule_ProvideUIHandlerFactory(module, actProvider);
    }

    /**
     * Proxies {@link VideoPlayerModule#provideUIHandler(VideoPlayerActivity)}.
     */
    public static VideoPlayerActivity.VideoUIHandler proxyProvideUIHandler(
            VideoPlayerModule instance, VideoPlayerActivity act) {
        return instance.provideUIHandler(act);
    }
}
