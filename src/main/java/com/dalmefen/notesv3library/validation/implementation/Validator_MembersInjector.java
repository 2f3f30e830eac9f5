/*
 * Assigns the four service fields of a Validator from providers. create and the constructor only
 * store the providers in the order rule factory, element lookup, property lookup, form element
 * provider. injectMembers calls each provider's get and hands the value to the matching static
 * setter, which writes the field directly; this works because the class shares Validator's
 * package, where three of the fields are package-visible and one is protected.
 */
package com.dalmefen.notesv3library.validation.implementation;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRuleFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Validator_MembersInjector implements MembersInjector<Validator> {
  private final Provider<IValidationRuleFactory> mValidationRuleFactoryProvider;

  private final Provider<IElementLookupService> mElementLookupServiceProvider;

  private final Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider;

  private final Provider<IFormElementProvider> mFormElementProvider;

  /**
   * Nothing is fetched here; providers are only asked for values when injectMembers runs.
   */
  public Validator_MembersInjector(
      Provider<IValidationRuleFactory> mValidationRuleFactoryProvider,
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider,
      Provider<IFormElementProvider> mFormElementProvider) {
    this.mValidationRuleFactoryProvider = mValidationRuleFactoryProvider;
    this.mElementLookupServiceProvider = mElementLookupServiceProvider;
    this.mElementPropertyLookupServiceProvider = mElementPropertyLookupServiceProvider;
    this.mFormElementProvider = mFormElementProvider;
  }

  public static MembersInjector<Validator> create(
      Provider<IValidationRuleFactory> mValidationRuleFactoryProvider,
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider,
      Provider<IFormElementProvider> mFormElementProvider) {
    return new Validator_MembersInjector(
        mValidationRuleFactoryProvider, mElementLookupServiceProvider, mElementPropertyLookupServiceProvider, mFormElementProvider);
  }

  /**
   * Each call asks every provider again, so whether two Validators share a service depends on the
   * provider, and fields are written in declaration order, overwriting earlier values.
   */
  @Override
  public void injectMembers(Validator instance) {
    injectMValidationRuleFactory(instance, mValidationRuleFactoryProvider.get());
    injectMElementLookupService(instance, mElementLookupServiceProvider.get());
    injectMElementPropertyLookupService(instance, mElementPropertyLookupServiceProvider.get());
    injectMFormElementProvider(instance, mFormElementProvider.get());
  }

  /**
   * Static, so a single field can be set from a value already at hand without building an injector
   * or a provider.
   */
  public static void injectMValidationRuleFactory(
      Validator instance, IValidationRuleFactory mValidationRuleFactory) {
    instance.mValidationRuleFactory = mValidationRuleFactory;
  }

  public static void injectMElementLookupService(
      Validator instance, IElementLookupService mElementLookupService) {
    instance.mElementLookupService = mElementLookupService;
  }

  public static void injectMElementPropertyLookupService(
      Validator instance, IElementPropertyLookupService mElementPropertyLookupService) {
    instance.mElementPropertyLookupService = mElementPropertyLookupService;
  }

  public static void injectMFormElementProvider(
      Validator instance, IFormElementProvider mFormElementProvider) {
    instance.mFormElementProvider = mFormElementProvider;
  }
}
