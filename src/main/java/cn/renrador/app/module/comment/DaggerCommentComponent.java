/*
 * Dagger component that connects CommentModule and BaseActivityComponent to inject
 * CommentActivity. The Builder needs both dependencies, and initialize wires the providers once,
 * in dependency order. The activity, its View binding and the adapter are wrapped in DoubleCheck,
 * so each is made once per component. The presenter is built anew on every request. The two nested
 * providers forward to methods of BaseActivityComponent and turn a null result into an exception.
 */
package cn.renrador.app.module.comment;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerCommentComponent implements CommentComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<CommentActivity> provideCommentActProvider;

  private Provider<CommentContract.View> provideCommentViewProvider;

  private Provider<CommentPresenter> commentPresenterProvider;

  private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;

  private Provider<CommentAdapter> provideCommentAdapterProvider;

  private MembersInjector<CommentActivity> commentActivityMembersInjector;

  private DaggerCommentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order matters: the View provider takes the activity provider, the presenter takes the
   * View, and the members injector takes all of them.
   */
  private void initialize(final Builder builder) {  

    this.getUserRepositoryProvider =
        new cn_renrador_app_base_BaseActivityComponent_getUserRepository(
            builder.baseActivityComponent);

    // DoubleCheck caches the first value, so later calls get the same activity without calling the
    // module again.
    this.provideCommentActProvider =
        DoubleCheck.provider(CommentModule_ProvideCommentActFactory.create(builder.commentModule));

    this.provideCommentViewProvider =
        DoubleCheck.provider(
            CommentModule_ProvideCommentViewFactory.create(
                builder.commentModule, provideCommentActProvider));

    // This provider is not wrapped, so each injection builds a new presenter. The no-op injector
    // reflects that CommentPresenter has no injected fields.
    this.commentPresenterProvider =
        CommentPresenter_Factory.create(
            MembersInjectors.<CommentPresenter>noOp(), provideCommentViewProvider);

    this.getVerLinearLayoutManagerProvider =
        new cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager(
            builder.baseActivityComponent);

    // The adapter is cached per component, so every request inside one injection receives the same
    // instance.
    this.provideCommentAdapterProvider =
        DoubleCheck.provider(CommentModule_ProvideCommentAdapterFactory.create(builder.commentModule));

    this.commentActivityMembersInjector =
        CommentActivity_MembersInjector.create(
            getUserRepositoryProvider,
            commentPresenterProvider,
            getVerLinearLayoutManagerProvider,
            provideCommentAdapterProvider);
  }

  /**
   * Injection is delegated to the members injector assembled in initialize.
   */
  @Override
  public void inject(CommentActivity activity) {  
    commentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CommentModule commentModule;
    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one causes an IllegalStateException that names its
     * class, before any provider is built.
     */
    public CommentComponent build() {
      if (commentModule == null) {
        throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(BaseActivityComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerCommentComponent(this);
    }

    /**
     * A null module is refused at once instead of failing later in build.
     */
    public Builder commentModule(CommentModule commentModule) {
      this.commentModule = Preconditions.checkNotNull(commentModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Adapts a component method to a Provider. Each get calls the base component again, so any
   * caching is left to that component.
   */
  private static class cn_renrador_app_base_BaseActivityComponent_getUserRepository implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getUserRepository(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
              baseActivityComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager implements Provider<LinearLayoutManager> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public LinearLayoutManager get() {
      return Preconditions.checkNotNull(
              baseActivityComponent.getVerLinearLayoutManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
