/*
 * Dagger Factory that returns the activity stored in PublishVideoModule. Because the module holds
 * a single activity, every get returns that same instance. A null activity makes get throw a
 * NullPointerException.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishVideoModule_ProvidePublishVideoActivityFactory implements Factory<PublishVideoActivity> {
  private final PublishVideoModule module;

  public PublishVideoModule_ProvidePublishVideoActivityFactory(PublishVideoModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishVideoActivity get() {  
    return Preconditions.checkNotNull(
        module.providePublishVideoActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishVideoActivity> create(PublishVideoModule module) {  
    return new PublishVideoModule_ProvidePublishVideoActivityFactory(module);
  }
}
