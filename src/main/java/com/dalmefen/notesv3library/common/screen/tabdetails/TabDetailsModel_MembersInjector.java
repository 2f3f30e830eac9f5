/*
 * Fills the two @Inject fields of a TabDetailsModel from javax.inject providers. injectMembers
 * asks each provider for a value and passes it to a static setter that assigns the package-visible
 * field directly, registry first and handler second.
 */
package com.dalmefen.notesv3library.common.screen.tabdetails;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TabDetailsModel_MembersInjector implements MembersInjector<TabDetailsModel> {
  private final Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider;

  private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

  public TabDetailsModel_MembersInjector(
      Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    this.mElementDependencyRegistryProvider = mElementDependencyRegistryProvider;
    this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
  }

  public static MembersInjector<TabDetailsModel> create(
      Provider<IElementDependencyRegistry> mElementDependencyRegistryProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    return new TabDetailsModel_MembersInjector(mElementDependencyRegistryProvider, mElementDependencyHandlerProvider);
  }

  @Override
  public void injectMembers(TabDetailsModel instance) {
    // Each call asks the providers again; whether the same objects come back depends on how the
    // providers are scoped.
    injectMElementDependencyRegistry(instance, mElementDependencyRegistryProvider.get());
    injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
  }

  // Static, so a field can be set without an instance of this injector.
  public static void injectMElementDependencyRegistry(TabDetailsModel instance,
      IElementDependencyRegistry mElementDependencyRegistry) {
    instance.mElementDependencyRegistry = mElementDependencyRegistry;
  }

  public static void injectMElementDependencyHandler(TabDetailsModel instance,
      IElementDependencyHandler mElementDependencyHandler) {
    instance.mElementDependencyHandler = mElementDependencyHandler;
  }
}
