/*
 * Dagger members injector that fills the two lookup-service fields of a ValidationRuleFactory from
 * providers. create wraps the two providers, and injectMembers pulls one value from each provider
 * on every call and assigns it through the static helpers, which write the package-private fields
 * directly.
 */
package com.dalmefen.notesv3library.validation.implementation;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidationRuleFactory_MembersInjector implements MembersInjector<ValidationRuleFactory> {
  private final Provider<IElementLookupService> mElementLookupServiceProvider;

  private final Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider;

  public ValidationRuleFactory_MembersInjector(
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider) {
    this.mElementLookupServiceProvider = mElementLookupServiceProvider;
    this.mElementPropertyLookupServiceProvider = mElementPropertyLookupServiceProvider;
  }

  public static MembersInjector<ValidationRuleFactory> create(
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider) {
    return new ValidationRuleFactory_MembersInjector(
        mElementLookupServiceProvider, mElementPropertyLookupServiceProvider);
  }

  @Override
  public void injectMembers(ValidationRuleFactory instance) {
    // Each call asks the providers anew, so the scoping set in the Dagger graph decides whether
    // instances are shared.
    injectMElementLookupService(instance, mElementLookupServiceProvider.get());
    injectMElementPropertyLookupService(instance, mElementPropertyLookupServiceProvider.get());
  }

  /**
   * Static so generated component code can inject a single field without building an injector.
   */
  public static void injectMElementLookupService(
      ValidationRuleFactory instance, IElementLookupService mElementLookupService) {
    instance.mElementLookupService = mElementLookupService;
  }

  public static void injectMElementPropertyLookupService(
      ValidationRuleFactory instance, IElementPropertyLookupService mElementPropertyLookupService) {
    instance.mElementPropertyLookupService = mElementPropertyLookupService;
  }
}
