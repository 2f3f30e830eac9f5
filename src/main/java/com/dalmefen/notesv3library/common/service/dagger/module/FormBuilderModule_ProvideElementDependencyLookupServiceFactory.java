/*
 * Adapts FormBuilderModule.provideElementDependencyLookupService to the Factory interface, so the
 * graph can obtain an IElementDependencyLookupService. The instance itself comes from the
 * INotesV3ElementServiceProvider the module was built with.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementDependencyLookupServiceFactory implements Factory<IElementDependencyLookupService> {
  /**
   * Not checked for null when stored; a null module shows up only when get() calls into it.
   */
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementDependencyLookupServiceFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementDependencyLookupService get() {
    return provideInstance(module);
  }

  public static IElementDependencyLookupService provideInstance(FormBuilderModule module) {
    return proxyProvideElementDependencyLookupService(module);
  }

  public static FormBuilderModule_ProvideElementDependencyLookupServiceFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementDependencyLookupServiceFactory(module);
  }

  public static IElementDependencyLookupService proxyProvideElementDependencyLookupService(
      FormBuilderModule instance) {
    // Throws NullPointerException with this message when the provider returns null.
    return Preconditions.checkNotNull(instance.provideElementDependencyLookupService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
