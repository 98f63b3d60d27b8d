/*
 * Builds a ResourceTypeListAdapter on each get. The adapter is constructed with the activity from
 * its provider, and then the members injector runs on the new instance. Any injected fields are
 * therefore filled after the constructor has finished.
 */
package cn.renrador.app.module.iresource;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResourceTypeListAdapter_Factory implements Factory<ResourceTypeListAdapter> {
  private final MembersInjector<ResourceTypeListAdapter> resourceTypeListAdapterMembersInjector;
  /**
   * Supplies the Activity passed to the adapter's constructor.
   */
  private final Provider<Activity> activityProvider;

  public ResourceTypeListAdapter_Factory(
      MembersInjector<ResourceTypeListAdapter> resourceTypeListAdapterMembersInjector,
      Provider<Activity> activityProvider) {  
    assert resourceTypeListAdapterMembersInjector != null;
    this.resourceTypeListAdapterMembersInjector = resourceTypeListAdapterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ResourceTypeListAdapter get() {  
    // Returns the instance that has just been injected, so the caller receives it with its fields
    // already set.
    return MembersInjectors.injectMembers(
        resourceTypeListAdapterMembersInjector, new ResourceTypeListAdapter(activityProvider.get()));
  }

  public static Factory<ResourceTypeListAdapter> create(
      MembersInjector<ResourceTypeListAdapter> resourceTypeListAdapterMembersInjector,
      Provider<Activity> activityProvider) {  
    // Static entry point that does the same as the constructor.
    return new ResourceTypeListAdapter_Factory(resourceTypeListAdapterMembersInjector, activityProvider);
  }
}
