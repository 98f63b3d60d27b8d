/*
 * Dagger factory that builds a VideoPlayerPresenter by calling the module's providePlayerPresenter
 * with the activity and the Gson taken from two providers. create() builds the factory for a
 * component, and the static proxy calls the module method directly. Each get() asks both providers
 * again and then calls the module, so any caching depends on how the component wraps this factory.
 */
package cn.renrador.app.module.player;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvidePlayerPresenterFactory
        implements Factory<VideoPlayerPresenter> {
    private final VideoPlayerModule module;
    private final Provider<VideoPlayerActivity> actProvider;
    private final Provider<Gson> gProvider;

    public VideoPlayerModule_ProvidePlayerPresenterFactory(
            VideoPlayerModule module,
            Provider<VideoPlayerActivity> actProvider,
            Provider<Gson> gProvider) {
        // Java asserts run only when assertions are enabled, so by default a null argument is
        // stored anyway and fails later when get() dereferences it.
        assert module != null;
        this.module = module;
        assert actProvider != null;
        this.actProvider = actProvider;
        assert gProvider != null;
        this.gProvider = gProvider;
    }

    @Override
    public VideoPlayerPresenter get() {
        return Preconditions.checkNotNull(
                module.providePlayerPresenter(actProvider.get(), gProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoPlayerPresenter> create(
            VideoPlayerModule module,
            Provider<VideoPlayerActivity> actProvider,
            Provider<Gson> gProvider) {
        return new VideoPlayerModule_ProvidePlayerPresenterFactory(module, actProvider, gProvider);
    }

    /**
     * Proxies {@link VideoPlayerModule#providePlayerPresenter(VideoPlayerActivity, Gson)}.
     */
    public static VideoPlayerPresenter proxyProvidePlayerPresenter(
            VideoPlayerModule instance, VideoPlayerActivity act, Gson g) {
        return instance.providePlayerPresenter(act, g);
    }
}
