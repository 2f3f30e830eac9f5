package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IEventEmitter through the module's provideEventEmitter. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideEventEmitterFactory implements Factory<IEventEmitter> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideEventEmitterFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IEventEmitter get() {
    return provideInstance(module);
  }

  public static IEventEmitter provideInstance(FormBuilderModule module) {
    return proxyProvideEventEmitter(module);
  }

  public static FormBuilderModule_ProvideEventEmitterFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideEventEmitterFactory(module);
  }

  public static IEventEmitter proxyProvideEventEmitter(FormBuilderModule instance) {
    return Preconditions.checkNotNull(instance.provideEventEmitter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
