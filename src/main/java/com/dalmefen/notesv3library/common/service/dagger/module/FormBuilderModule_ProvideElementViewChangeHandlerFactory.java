/*
 * Routes each request for the element view change handler to
 * FormBuilderModule.provideElementViewChangeHandler; the static provideInstance and proxy methods
 * reach that module method without needing a factory object.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementViewChangeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IElementViewChangeHandler through the module's provideElementViewChangeHandler. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideElementViewChangeHandlerFactory implements Factory<IElementViewChangeHandler> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementViewChangeHandlerFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementViewChangeHandler get() {
    return provideInstance(module);
  }

  public static IElementViewChangeHandler provideInstance(FormBuilderModule module) {
    return proxyProvideElementViewChangeHandler(module);
  }

  /**
   * Same as calling the constructor; it only wraps the module.
   */
  public static FormBuilderModule_ProvideElementViewChangeHandlerFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementViewChangeHandlerFactory(module);
  }

  public static IElementViewChangeHandler proxyProvideElementViewChangeHandler(FormBuilderModule instance) {
    // A null from the module method stops here as a NullPointerException with this message,
    // instead of reaching the class that asked for the handler.
    return Preconditions.checkNotNull(instance.provideElementViewChangeHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
