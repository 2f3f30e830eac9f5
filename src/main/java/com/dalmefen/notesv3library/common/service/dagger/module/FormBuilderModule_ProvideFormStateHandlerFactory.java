package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IFormStateHandler through the module's provideFormStateHandler. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideFormStateHandlerFactory implements Factory<IFormStateHandler> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideFormStateHandlerFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IFormStateHandler get() {
    return provideInstance(module);
  }

  public static IFormStateHandler provideInstance(FormBuilderModule module) {
    return proxyProvideFormStateHandler(module);
  }

  public static FormBuilderModule_ProvideFormStateHandlerFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideFormStateHandlerFactory(module);
  }

  public static IFormStateHandler proxyProvideFormStateHandler(FormBuilderModule instance) {
    return Preconditions.checkNotNull(instance.provideFormStateHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
