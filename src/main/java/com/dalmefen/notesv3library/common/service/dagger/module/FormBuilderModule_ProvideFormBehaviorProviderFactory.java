/*
 * Wraps FormBuilderModule's provideFormBehaviorProvider as a Dagger Factory for
 * IFormBehaviorProvider. The module is fixed at construction, through the constructor or create().
 * Each get() goes through provideInstance to proxyProvideFormBehaviorProvider, so the module
 * method runs once per call.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IFormBehaviorProvider through the module's provideFormBehaviorProvider. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideFormBehaviorProviderFactory implements Factory<IFormBehaviorProvider> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideFormBehaviorProviderFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IFormBehaviorProvider get() {
    return provideInstance(module);
  }

  public static IFormBehaviorProvider provideInstance(FormBuilderModule module) {
    return proxyProvideFormBehaviorProvider(module);
  }

  public static FormBuilderModule_ProvideFormBehaviorProviderFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideFormBehaviorProviderFactory(module);
  }

  public static IFormBehaviorProvider proxyProvideFormBehaviorProvider(FormBuilderModule instance) {
    // A null result from the module is not passed on: checkNotNull throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideFormBehaviorProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
