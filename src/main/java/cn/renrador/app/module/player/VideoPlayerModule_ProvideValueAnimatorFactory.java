/*
 * Dagger factory that yields a ValueAnimator from the module's provideValueAnimator, fed with the
 * activity from its provider. The constructor and create() only store their arguments; the module
 * is called only when get() runs or the static proxy is used.
 */
package cn.renrador.app.module.player;

import android.animation.ValueAnimator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvideValueAnimatorFactory
        implements Factory<ValueAnimator> {
    private final VideoPlayerModule module;
    private final Provider<VideoPlayerActivity> actProvider;

    public VideoPlayerModule_ProvideValueAnimatorFactory(
            VideoPlayerModule module, Provider<VideoPlayerActivity> actProvider) {
        assert module != null;
        this.module = module;
        assert actProvider != null;
        this.actProvider = actProvider;
    }

    @Override
    public ValueAnimator get() {
        // Without a scoping wrapper in the component, each get() asks the module again, so two
        // callers can receive two different animators if the module builds a new one per call.
        return Preconditions.checkNotNull(
                module.provideValueAnimator(actProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ValueAnimator> create(
            VideoPlayerModule module, Provider<VideoPlayerActivity> actProvider) {
        return new VideoPlayerModule_ProvideValueAnimatorFactory(module, actProvider);
    }

    /**
     * Proxies {@link VideoPlayerModule#provideValueAnimator(VideoPlayerActivity)}.
     */
    public static ValueAnimator proxyProvideValueAnimator(
            VideoPlayerModule instance, VideoPlayerActivity act) {
        return instance.provideValueAnimator(act);
    }
}
