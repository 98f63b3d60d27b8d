/*
 * Adapts VideoPlayerModule.provideCommentAdapter to a Provider. Every get builds a new adapter
 * through the module and rejects null with NullPointerException. Sharing one adapter therefore
 * relies on the caller wrapping this factory, as the component does with DoubleCheck.
 */
package cn.renrador.app.module.player;

import cn.renrador.app.module.comment.CommentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerModule_ProvideCommentAdapterFactory implements Factory<CommentAdapter> {
  private final VideoPlayerModule module;

  public VideoPlayerModule_ProvideCommentAdapterFactory(VideoPlayerModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideCommentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentAdapter> create(VideoPlayerModule module) {
    return new VideoPlayerModule_ProvideCommentAdapterFactory(module);
  }

  /** Proxies {@link VideoPlayerModule#provideCommentAdapter()}. */
  public static CommentAdapter proxyProvideCommentAdapter(VideoPlayerModule instance) {
    // Calls the module directly, skipping the null check that get performs.
    return instance.provideCommentAdapter();
  }
}
