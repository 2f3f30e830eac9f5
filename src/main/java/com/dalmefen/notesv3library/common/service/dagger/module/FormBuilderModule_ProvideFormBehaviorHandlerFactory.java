/*
 * Lets the Dagger component get an IFormBehaviorHandler from FormBuilderModule on demand. get()
 * passes the stored module to the static provideInstance, which calls
 * proxyProvideFormBehaviorHandler. That static pair lets generated code reach the module method
 * without building a factory. create() is the usual way to build one, and the module reference is
 * the only state.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IFormBehaviorHandler through the module's provideFormBehaviorHandler. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideFormBehaviorHandlerFactory implements Factory<IFormBehaviorHandler> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideFormBehaviorHandlerFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IFormBehaviorHandler get() {
    return provideInstance(module);
  }

  public static IFormBehaviorHandler provideInstance(FormBuilderModule module) {
    return proxyProvideFormBehaviorHandler(module);
  }

  public static FormBuilderModule_ProvideFormBehaviorHandlerFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideFormBehaviorHandlerFactory(module);
  }

  public static IFormBehaviorHandler proxyProvideFormBehaviorHandler(FormBuilderModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideFormBehaviorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
