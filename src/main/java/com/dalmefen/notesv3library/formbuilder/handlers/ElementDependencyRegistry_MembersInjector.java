/*
 * Injects the lookup service into ElementDependencyRegistry, writing its package-private field
 * from a Provider each time injectMembers runs; the static method sets the field directly from a
 * given value.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElementDependencyRegistry_MembersInjector implements MembersInjector<ElementDependencyRegistry> {
  private final Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider;

  public ElementDependencyRegistry_MembersInjector(Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider) {  
    this.mElementDependencyLookupServiceProvider = mElementDependencyLookupServiceProvider;
  }

  public static MembersInjector<ElementDependencyRegistry> create(Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider) {  
      return new ElementDependencyRegistry_MembersInjector(mElementDependencyLookupServiceProvider);
  }

  /**
   * Calls get() on every injection, so injecting the same registry again replaces its service with
   * whatever the provider returns.
   */
  @Override
  public void injectMembers(ElementDependencyRegistry instance) {  
    injectMElementDependencyLookupService(instance, mElementDependencyLookupServiceProvider.get());
  }

  public static void injectMElementDependencyLookupService(ElementDependencyRegistry instance, IElementDependencyLookupService mElementDependencyLookupService) {  
    instance.mElementDependencyLookupService = mElementDependencyLookupService;
  }
}
