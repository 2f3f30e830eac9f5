/*
 * Sets FormSchemaFlattener's package-visible lookup service field from a Dagger provider, which is
 * how the inject call in that class's constructor obtains the service later used for answers.
 */
package com.dalmefen.notesv3library.common.util;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FormSchemaFlattener_MembersInjector implements MembersInjector<FormSchemaFlattener> {
  private final Provider<IElementLookupService> mElementLookupServiceProvider;

  public FormSchemaFlattener_MembersInjector(Provider<IElementLookupService> mElementLookupServiceProvider) {
    this.mElementLookupServiceProvider = mElementLookupServiceProvider;
  }

  public static MembersInjector<FormSchemaFlattener> create(Provider<IElementLookupService> mElementLookupServiceProvider) {
    return new FormSchemaFlattener_MembersInjector(mElementLookupServiceProvider);
  }

  @Override
  public void injectMembers(FormSchemaFlattener instance) {
    // The provider is asked once for each instance injected.
    injectMElementLookupService(instance, mElementLookupServiceProvider.get());
  }

  public static void injectMElementLookupService(FormSchemaFlattener instance, IElementLookupService mElementLookupService) {
    // Writes the field directly, so the field must be non-private and in this package.
    instance.mElementLookupService = mElementLookupService;
  }
}
