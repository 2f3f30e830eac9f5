/*
 * Turns FormBuilderModule's provideFormElementProvider into a Dagger Factory of
 * IFormElementProvider. Both static methods take the module as an argument, so the component can
 * reach the provider with or without a factory instance. get() simply feeds them the module kept
 * from construction.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IFormElementProvider through the module's provideFormElementProvider. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideFormElementProviderFactory implements Factory<IFormElementProvider> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideFormElementProviderFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IFormElementProvider get() {
    return provideInstance(module);
  }

  public static IFormElementProvider provideInstance(FormBuilderModule module) {
    return proxyProvideFormElementProvider(module);
  }

  public static FormBuilderModule_ProvideFormElementProviderFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideFormElementProviderFactory(module);
  }

  public static IFormElementProvider proxyProvideFormElementProvider(FormBuilderModule instance) {
    // Returning null from the module ends in a NullPointerException with this message rather than
    // a null IFormElementProvider.
    return Preconditions.checkNotNull(instance.provideFormElementProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
