/*
 * Adapts PublishVideoModule.provideFlowTagAdapter to Dagger's Factory. Each get asks the module
 * for a new adapter and throws a NullPointerException if the module returns null.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.common.FlowTagAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishVideoModule_ProvideFlowTagAdapterFactory implements Factory<FlowTagAdapter> {
  private final PublishVideoModule module;

  public PublishVideoModule_ProvideFlowTagAdapterFactory(PublishVideoModule module) {  
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FlowTagAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideFlowTagAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlowTagAdapter> create(PublishVideoModule module) {  
    return new PublishVideoModule_ProvideFlowTagAdapterFactory(module);
  }
}
