/*
 * Dagger factory for the View binding. It fetches the activity from its provider and passes it to
 * the module's provideCommentView.
 */
package cn.renrador.app.module.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CommentModule_ProvideCommentViewFactory
  implements Factory<CommentContract.View> {
  private final CommentModule module;

  private final Provider<CommentActivity> actProvider;

  public CommentModule_ProvideCommentViewFactory(
      CommentModule module, Provider<CommentActivity> actProvider) {  
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  /**
   * The activity provider is called on each get; in the component it is wrapped in DoubleCheck, so
   * it yields one activity for that component. The module's result is then checked for null.
   */
  @Override
  public CommentContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideCommentView(actProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract.View> create(
      CommentModule module, Provider<CommentActivity> actProvider) {  
    return new CommentModule_ProvideCommentViewFactory(module, actProvider);
  }
}
