/*
 * Fills the lookup-service field of a GetElementsTask for Dagger. injectMembers takes a service
 * from the provider on each call and writes it straight into the package-visible field, which is
 * why that field is not private.
 */
package com.dalmefen.notesv3library.common.service.backgroundtasks;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetElementsTask_MembersInjector implements MembersInjector<GetElementsTask> {
  private final Provider<IElementLookupService> mElementLookupServiceProvider;

  public GetElementsTask_MembersInjector(Provider<IElementLookupService> mElementLookupServiceProvider) {
    this.mElementLookupServiceProvider = mElementLookupServiceProvider;
  }

  public static MembersInjector<GetElementsTask> create(Provider<IElementLookupService> mElementLookupServiceProvider) {
    return new GetElementsTask_MembersInjector(mElementLookupServiceProvider);
  }

  @Override
  public void injectMembers(GetElementsTask instance) {
    injectMElementLookupService(instance, mElementLookupServiceProvider.get());
  }

  /**
   * The static form lets the field be set on an instance without an injector object.
   */
  public static void injectMElementLookupService(GetElementsTask instance, IElementLookupService mElementLookupService) {
    instance.mElementLookupService = mElementLookupService;
  }
}
