/*
 * Dagger factory that returns the activity held by CommentModule. It throws if the module returns
 * null.
 */
package cn.renrador.app.module.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class CommentModule_ProvideCommentActFactory
  implements Factory<CommentActivity> {
  private final CommentModule module;

  public CommentModule_ProvideCommentActFactory(CommentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentActivity get() {  
    return Preconditions.checkNotNull(
        module.provideCommentAct(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentActivity> create(CommentModule module) {  
    return new CommentModule_ProvideCommentActFactory(module);
  }
}
