/*
 * Dagger factory that creates a new CommentPresenter from the View provider, then runs the members
 * injector on it. Each get makes a new instance, because nothing in this class caches it.
 */
package cn.renrador.app.module.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  private final Provider<CommentContract.View> iViewProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<CommentContract.View> iViewProvider) {  
    assert commentPresenterMembersInjector != null;
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
    assert iViewProvider != null;
    this.iViewProvider = iViewProvider;
  }

  /**
   * The constructor runs first and member injection second. In this component the injector is a
   * no-op.
   */
  @Override
  public CommentPresenter get() {  
    return MembersInjectors.injectMembers(
        commentPresenterMembersInjector, new CommentPresenter(iViewProvider.get()));
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<CommentContract.View> iViewProvider) {  
    return new CommentPresenter_Factory(commentPresenterMembersInjector, iViewProvider);
  }
}
