/*
 * Dagger factory that builds the comment adapter through CommentModule. Each get calls the module
 * again, so caching relies on the DoubleCheck wrapper in the component.
 */
package cn.renrador.app.module.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class CommentModule_ProvideCommentAdapterFactory
  implements Factory<CommentAdapter> {
  private final CommentModule module;

  public CommentModule_ProvideCommentAdapterFactory(CommentModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * A null adapter from the module raises an exception here instead of being injected.
   */
  @Override
  public CommentAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideCommentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentAdapter> create(CommentModule module) {  
    return new CommentModule_ProvideCommentAdapterFactory(module);
  }
}
