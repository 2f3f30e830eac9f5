/*
 * Injects the four dependencies of ElementDependencyHandler by plain field assignment. It keeps
 * one Provider per field, and injectMembers asks each one for a value and writes it into the
 * handler's package-private fields, so this class must share that package. The static inject
 * methods set a single field on its own from a value the caller supplies.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElementDependencyHandler_MembersInjector implements MembersInjector<ElementDependencyHandler> {
  private final Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider;

  private final Provider<IFormElementProvider> mFormElementProvider;

  private final Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider;

  private final Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider;

  /**
   * Stores the providers without calling them; values are fetched only when a handler is injected.
   */
  public ElementDependencyHandler_MembersInjector(Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider, Provider<IFormElementProvider> mFormElementProvider, Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider, Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider) {  
    this.mElementDependencyRegistryProvider = mElementDependencyRegistryProvider;
    this.mFormElementProvider = mFormElementProvider;
    this.mElementBehaviorHandlerProvider = mElementBehaviorHandlerProvider;
    this.mElementDependencyLookupServiceProvider = mElementDependencyLookupServiceProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same field order.
   */
  public static MembersInjector<ElementDependencyHandler> create(Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider, Provider<IFormElementProvider> mFormElementProvider, Provider<IElementBehaviorHandler> mElementBehaviorHandlerProvider, Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider) {  
      return new ElementDependencyHandler_MembersInjector(mElementDependencyRegistryProvider, mFormElementProvider, mElementBehaviorHandlerProvider, mElementDependencyLookupServiceProvider);
  }

  /**
   * Calls get() on each provider once per handler, in field order, so each injection takes
   * whatever value each provider yields at that moment.
   */
  @Override
  public void injectMembers(ElementDependencyHandler instance) {  
    injectMElementDependencyRegistry(instance, mElementDependencyRegistryProvider.get());
    injectMFormElementProvider(instance, mFormElementProvider.get());
    injectMElementBehaviorHandler(instance, mElementBehaviorHandlerProvider.get());
    injectMElementDependencyLookupService(instance, mElementDependencyLookupServiceProvider.get());
  }

  /**
   * Overwrites the field unconditionally, including with null.
   */
  public static void injectMElementDependencyRegistry(ElementDependencyHandler instance, IElementDependencyRegistry mElementDependencyRegistry) {  
    instance.mElementDependencyRegistry = mElementDependencyRegistry;
  }

  public static void injectMFormElementProvider(ElementDependencyHandler instance, IFormElementProvider mFormElementProvider) {  
    instance.mFormElementProvider = mFormElementProvider;
  }

  public static void injectMElementBehaviorHandler(ElementDependencyHandler instance, IElementBehaviorHandler mElementBehaviorHandler) {  
    instance.mElementBehaviorHandler = mElementBehaviorHandler;
  }

  public static void injectMElementDependencyLookupService(ElementDependencyHandler instance, IElementDependencyLookupService mElementDependencyLookupService) {  
    instance.mElementDependencyLookupService = mElementDependencyLookupService;
  }
}
