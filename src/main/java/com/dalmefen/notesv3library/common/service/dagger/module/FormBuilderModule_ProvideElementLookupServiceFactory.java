/*
 * Adapts FormBuilderModule.provideElementLookupService to the Factory interface for
 * IElementLookupService. Each get() reaches the INotesV3ElementServiceProvider held by the module.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementLookupServiceFactory implements Factory<IElementLookupService> {
  /**
   * Stored without a null check; a missing module fails on the first get().
   */
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementLookupServiceFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementLookupService get() {
    return provideInstance(module);
  }

  public static IElementLookupService provideInstance(FormBuilderModule module) {
    return proxyProvideElementLookupService(module);
  }

  public static FormBuilderModule_ProvideElementLookupServiceFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementLookupServiceFactory(module);
  }

  public static IElementLookupService proxyProvideElementLookupService(FormBuilderModule instance) {
    // Rejects a null lookup service with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideElementLookupService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
