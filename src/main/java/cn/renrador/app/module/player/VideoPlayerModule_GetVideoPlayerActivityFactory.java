/*
 * Adapts VideoPlayerModule.getVideoPlayerActivity to a Provider. get calls the module each time
 * and throws NullPointerException if it returns null, and create builds one factory. The static
 * proxy calls the module method directly, without the null check.
 */
package cn.renrador.app.module.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerModule_GetVideoPlayerActivityFactory implements Factory<VideoPlayerActivity> {
  private final VideoPlayerModule module;

  public VideoPlayerModule_GetVideoPlayerActivityFactory(VideoPlayerModule module) {  
    // Checked only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoPlayerActivity get() {  
    return Preconditions.checkNotNull(
        module.getVideoPlayerActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayerActivity> create(VideoPlayerModule module) {
    return new VideoPlayerModule_GetVideoPlayerActivityFactory(module);
  }

  /** Proxies {@link VideoPlayerModule#getVideoPlayerActivity()}. */
  public static VideoPlayerActivity proxyGetVideoPlayerActivity(VideoPlayerModule instance) {
    return instance.getVideoPlayerActivity();
  }
}
