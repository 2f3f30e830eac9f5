package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.IViewTypeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IViewTypeFactory through the module's provideViewTypeFactory. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideViewTypeFactoryFactory implements Factory<IViewTypeFactory> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideViewTypeFactoryFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IViewTypeFactory get() {
    return provideInstance(module);
  }

  public static IViewTypeFactory provideInstance(FormBuilderModule module) {
    return proxyProvideViewTypeFactory(module);
  }

  public static FormBuilderModule_ProvideViewTypeFactoryFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideViewTypeFactoryFactory(module);
  }

  public static IViewTypeFactory proxyProvideViewTypeFactory(FormBuilderModule instance) {
    return Preconditions.checkNotNull(instance.provideViewTypeFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
