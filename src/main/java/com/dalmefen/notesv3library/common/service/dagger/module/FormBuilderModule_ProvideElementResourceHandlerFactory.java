/*
 * Adapts FormBuilderModule.provideElementResourceHandler to the Factory interface for
 * IElementResourceHandler. The handler is supplied by the INotesV3ElementServiceProvider the
 * module holds.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementResourceHandlerFactory implements Factory<IElementResourceHandler> {
  /**
   * Held unchanged for every get(); a null module is not caught until that call.
   */
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementResourceHandlerFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementResourceHandler get() {
    return provideInstance(module);
  }

  public static IElementResourceHandler provideInstance(FormBuilderModule module) {
    return proxyProvideElementResourceHandler(module);
  }

  public static FormBuilderModule_ProvideElementResourceHandlerFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementResourceHandlerFactory(module);
  }

  public static IElementResourceHandler proxyProvideElementResourceHandler(
      FormBuilderModule instance) {
    // A null resource handler is turned into a NullPointerException with this message, so the
    // provider must not return null.
    return Preconditions.checkNotNull(instance.provideElementResourceHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
