/*
 * Supplies ResourceTypeListActivity with a user repository, a vertical LinearLayoutManager and a
 * ResourceTypeListAdapter, all drawn from one BaseActivityComponent. Only that base component is
 * required, and build throws IllegalStateException without it. No provider here is wrapped in
 * DoubleCheck, so every inject asks the base component anew and builds a fresh adapter.
 */
package cn.renrador.app.module.iresource;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResourceTypeListComponent implements ResourceTypeListComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;

  private Provider<Activity> getActivityProvider;

  /**
   * Not cached: each get builds a new adapter from the factory, passing it the Activity fetched
   * from the base component at that moment.
   */
  private Provider<ResourceTypeListAdapter> resourceTypeListAdapterProvider;

  private MembersInjector<ResourceTypeListActivity> resourceTypeListActivityMembersInjector;

  /**
   * Only reached through Builder.build, so the base component is known to be non-null here.
   */
  private DaggerResourceTypeListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider = new UserRepositoryProvider(builder.baseActivityComponent);
    this.getVerLinearLayoutManagerProvider =
        new VerLinearLayoutManagerProvider(builder.baseActivityComponent);
    this.getActivityProvider = new ActivityProvider(builder.baseActivityComponent);
    // The noOp injector means the adapter gets no field injection after construction; its only
    // dependency, the Activity, arrives through the factory.
    this.resourceTypeListAdapterProvider =
        ResourceTypeListAdapter_Factory.create(MembersInjectors.<ResourceTypeListAdapter>noOp(), getActivityProvider);
    // Must follow the three assignments above, since the injector captures those provider
    // references when it is created.
    this.resourceTypeListActivityMembersInjector =
        ResourceTypeListActivity_MembersInjector.create(
            getUserRepositoryProvider, getVerLinearLayoutManagerProvider, resourceTypeListAdapterProvider);
  }

  @Override
  public void inject(ResourceTypeListActivity activity) {
    // Fills the activity's fields; calling it twice gives the activity a second, new adapter
    // instance.
    resourceTypeListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming BaseActivityComponent if its setter was never called.
     */
    public ResourceTypeListComponent build() {
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResourceTypeListComponent(this);
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      // Null is rejected here with NullPointerException, before build runs.
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    UserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public UserRepository get() {
      // A null from the base component throws NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VerLinearLayoutManagerProvider implements Provider<LinearLayoutManager> {
    private final BaseActivityComponent baseActivityComponent;

    VerLinearLayoutManagerProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public LinearLayoutManager get() {
      // Same null rule for the vertical layout manager.
      return Preconditions.checkNotNull(
          baseActivityComponent.getVerLinearLayoutManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityProvider implements Provider<Activity> {
    private final BaseActivityComponent baseActivityComponent;

    ActivityProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public Activity get() {
      // Same null rule for the Activity handed to the adapter factory.
      return Preconditions.checkNotNull(
          baseActivityComponent.getActivity(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
