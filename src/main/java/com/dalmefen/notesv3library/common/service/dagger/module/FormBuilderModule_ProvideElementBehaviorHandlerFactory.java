/*
 * Adapts FormBuilderModule.provideElementBehaviorHandler to the Factory interface for
 * IElementBehaviorHandler. The object really comes from the INotesV3ElementServiceProvider given
 * to the module's constructor.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementBehaviorHandlerFactory implements Factory<IElementBehaviorHandler> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementBehaviorHandlerFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementBehaviorHandler get() {
    return provideInstance(module);
  }

  public static IElementBehaviorHandler provideInstance(FormBuilderModule module) {
    return proxyProvideElementBehaviorHandler(module);
  }

  public static FormBuilderModule_ProvideElementBehaviorHandlerFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementBehaviorHandlerFactory(module);
  }

  public static IElementBehaviorHandler proxyProvideElementBehaviorHandler(
      FormBuilderModule instance) {
    // The provider's handler passes through unchanged, but a null return fails here with
    // NullPointerException, so the provider must supply one.
    return Preconditions.checkNotNull(instance.provideElementBehaviorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
