/*
 * Adapts FormBuilderModule.provideElementPropertyLookupService to the Factory interface, so the
 * graph can get an IElementPropertyLookupService. The object comes from the
 * INotesV3ElementServiceProvider passed into the module's constructor.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementPropertyLookupServiceFactory implements Factory<IElementPropertyLookupService> {
  /**
   * The module is fixed when the factory is made; a null module fails only on get().
   */
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementPropertyLookupServiceFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementPropertyLookupService get() {
    return provideInstance(module);
  }

  public static IElementPropertyLookupService provideInstance(FormBuilderModule module) {
    return proxyProvideElementPropertyLookupService(module);
  }

  public static FormBuilderModule_ProvideElementPropertyLookupServiceFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementPropertyLookupServiceFactory(module);
  }

  public static IElementPropertyLookupService proxyProvideElementPropertyLookupService(
      FormBuilderModule instance) {
    // A null property lookup service from the provider throws NullPointerException here rather
    // than reaching an injected field.
    return Preconditions.checkNotNull(instance.provideElementPropertyLookupService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
