/*
 * Supplies a MediaPlayer from the video player module to Dagger. get calls the module's
 * provideMediaPlayer each time and turns a null result into a NullPointerException with the given
 * message. The static proxy calls the module directly, with no null check.
 */
package cn.renrador.app.module.player;

import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  private final VideoPlayerModule module;

  public VideoPlayerModule_ProvideMediaPlayerFactory(VideoPlayerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaPlayer get() {
    return Preconditions.checkNotNull(
        module.provideMediaPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayer> create(VideoPlayerModule module) {
    return new VideoPlayerModule_ProvideMediaPlayerFactory(module);
  }

  /** Proxies {@link VideoPlayerModule#provideMediaPlayer()}. */
  public static MediaPlayer proxyProvideMediaPlayer(VideoPlayerModule instance) {
    return instance.provideMediaPlayer();
  }
}
