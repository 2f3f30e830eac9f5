/*
 * Adapts FormBuilderModule.provideElementDependencyRegistry to the Factory interface for
 * IElementDependencyRegistry. Unlike the provider-backed bindings, the module builds this one
 * itself.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormBuilderModule_ProvideElementDependencyRegistryFactory implements Factory<IElementDependencyRegistry> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideElementDependencyRegistryFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IElementDependencyRegistry get() {
    return provideInstance(module);
  }

  public static IElementDependencyRegistry provideInstance(FormBuilderModule module) {
    return proxyProvideElementDependencyRegistry(module);
  }

  public static FormBuilderModule_ProvideElementDependencyRegistryFactory create(
      FormBuilderModule module) {
    return new FormBuilderModule_ProvideElementDependencyRegistryFactory(module);
  }

  public static IElementDependencyRegistry proxyProvideElementDependencyRegistry(
      FormBuilderModule instance) {
    // The null check cannot fire with the module shown, since new never yields null, but it still
    // guards the binding.
    return Preconditions.checkNotNull(instance.provideElementDependencyRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
