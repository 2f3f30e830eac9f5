/*
 * Exposes FormBuilderModule's provideValidationRuleFactory to the Dagger component as a Factory of
 * IValidationRuleFactory. get(), provideInstance and proxyProvideValidationRuleFactory form a
 * straight chain ending in the module method. The module, captured once by the constructor or
 * create(), is the only state.
 */
package com.dalmefen.notesv3library.common.service.dagger.module;

import com.dalmefen.notesv3library.validation.interfaces.IValidationRuleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IValidationRuleFactory through the module's provideValidationRuleFactory. Nothing is cached here: each get() calls the
 * module method again; the component wraps this factory in DoubleCheck.
 */
public final class FormBuilderModule_ProvideValidationRuleFactoryFactory implements Factory<IValidationRuleFactory> {
  private final FormBuilderModule module;

  public FormBuilderModule_ProvideValidationRuleFactoryFactory(FormBuilderModule module) {
    this.module = module;
  }

  @Override
  public IValidationRuleFactory get() {
    return provideInstance(module);
  }

  public static IValidationRuleFactory provideInstance(FormBuilderModule module) {
    return proxyProvideValidationRuleFactory(module);
  }

  public static FormBuilderModule_ProvideValidationRuleFactoryFactory create(FormBuilderModule module) {
    return new FormBuilderModule_ProvideValidationRuleFactoryFactory(module);
  }

  public static IValidationRuleFactory proxyProvideValidationRuleFactory(FormBuilderModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideValidationRuleFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
