/*
 * Adapts FormBuilderModule.provideElementHolderFactory to the Factory interface, so the graph can
 * supply an IElementHolderFactory. The value is taken from the INotesV3ElementServiceProvider
 * handed to the module.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.adapter.elementholder.IElementHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementHolderFactoryFactory implements Factory<IElementHolderFactory> {
  /**
   * Kept for the life of this factory and used on every get().
   */
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementHolderFactoryFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementHolderFactory get() {
    return provideInstance(module);
  }

  public static IElementHolderFactory provideInstance(FormBuilderModule module) {
    return proxyProvideElementHolderFactory(module);
  }

  public static FormBuilderModule_ProvideElementHolderFactoryFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementHolderFactoryFactory(module);
  }

  public static IElementHolderFactory proxyProvideElementHolderFactory(
      FormBuilderModule instance) {
    // A null IElementHolderFactory from the provider fails here with NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideElementHolderFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
