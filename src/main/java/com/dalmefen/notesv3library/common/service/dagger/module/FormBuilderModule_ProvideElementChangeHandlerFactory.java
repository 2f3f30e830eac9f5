/*
 * Adapts FormBuilderModule.provideElementChangeHandler to the Factory interface; get() ends at the
 * INotesV3ElementServiceProvider held by the module.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementChangeHandlerFactory implements Factory<IElementChangeHandler> {
  /**
   * The module passed in is kept for every later get(); it is never replaced.
   */
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementChangeHandlerFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementChangeHandler get() {
    return provideInstance(module);
  }

  public static IElementChangeHandler provideInstance(FormBuilderModule module) {
    return proxyProvideElementChangeHandler(module);
  }

  public static FormBuilderModule_ProvideElementChangeHandlerFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementChangeHandlerFactory(module);
  }

  public static IElementChangeHandler proxyProvideElementChangeHandler(FormBuilderModule instance) {
    // Rejects a null IElementChangeHandler from the provider with NullPointerException, so nothing
    // null reaches an injected field.
    return Preconditions.checkNotNull(instance.provideElementChangeHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
