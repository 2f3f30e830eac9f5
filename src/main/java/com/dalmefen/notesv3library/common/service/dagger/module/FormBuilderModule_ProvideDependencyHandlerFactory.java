/*
 * Adapts FormBuilderModule.provideDependencyHandler to the Factory interface, so the graph can get
 * an IElementDependencyHandler through get() or through the static helpers.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideDependencyHandlerFactory implements Factory<IElementDependencyHandler> {
  /**
   * Fixed at construction and not checked; a null module only fails once get() runs.
   */
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideDependencyHandlerFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementDependencyHandler get() {
    return provideInstance(module);
  }

  public static IElementDependencyHandler provideInstance(FormBuilderModule module) {
    return proxyProvideDependencyHandler(module);
  }

  public static FormBuilderModule_ProvideDependencyHandlerFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideDependencyHandlerFactory(module);
  }

  public static IElementDependencyHandler proxyProvideDependencyHandler(FormBuilderModule instance) {
    // A null from the module method throws NullPointerException with this message instead of
    // entering the graph.
    return Preconditions.checkNotNull(instance.provideDependencyHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
