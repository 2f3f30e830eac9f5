/*
 * Assigns ListGroupUtility's two injected fields from Dagger providers. injectMembers takes one
 * value from each provider per call and writes it straight into the package-visible fields. It
 * does this through the static inject methods, which can also be called on their own.
 */
package com.dalmefen.notesv3library.common.util.implementation;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListGroupUtility_MembersInjector implements MembersInjector<ListGroupUtility> {
  private final Provider<IElementLookupService> mElementLookupServiceProvider;

  private final Provider<IElementChangeHandler> mElementChangeHandlerProvider;

  public ListGroupUtility_MembersInjector(
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider) {
    this.mElementLookupServiceProvider = mElementLookupServiceProvider;
    this.mElementChangeHandlerProvider = mElementChangeHandlerProvider;
  }

  /**
   * Factory that does the same as the constructor.
   */
  public static MembersInjector<ListGroupUtility> create(
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider) {
    return new ListGroupUtility_MembersInjector(mElementLookupServiceProvider, mElementChangeHandlerProvider);
  }

  @Override
  public void injectMembers(ListGroupUtility instance) {
    // The providers are queried on every call, so each injected instance receives whatever the
    // provider returns at that moment.
    injectMElementLookupService(instance, mElementLookupServiceProvider.get());
    injectMElementChangeHandler(instance, mElementChangeHandlerProvider.get());
  }

  public static void injectMElementLookupService(ListGroupUtility instance,
      IElementLookupService mElementLookupService) {
    instance.mElementLookupService = mElementLookupService;
  }

  public static void injectMElementChangeHandler(ListGroupUtility instance,
      IElementChangeHandler mElementChangeHandler) {
    instance.mElementChangeHandler = mElementChangeHandler;
  }
}
