/*
 * Fills the three service fields of a ViewTypeFactory after the factory already exists, drawing
 * each value from its own Provider. The Providers are captured once, at construction.
 * injectMembers then asks each one for a value and writes it straight into the matching field
 * through a static setter. Each setter can also be called on its own to set just one field.
 * Because the fields are written directly, they must stay visible to this package.
 */
package com.dalmefen.notesv3library.formbuilder.adapter.viewtype;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewTypeFactory_MembersInjector implements MembersInjector<ViewTypeFactory> {
  private final Provider<IElementLookupService> mElementLookupServiceProvider;

  private final Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider;

  private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

  /**
   * Only stores the Providers; no value is requested until injectMembers runs.
   */
  public ViewTypeFactory_MembersInjector(
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    this.mElementLookupServiceProvider = mElementLookupServiceProvider;
    this.mElementDependencyLookupServiceProvider = mElementDependencyLookupServiceProvider;
    this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
  }

  /**
   * Same as calling the constructor, but it returns the general MembersInjector type, so callers
   * do not depend on this class.
   */
  public static MembersInjector<ViewTypeFactory> create(
      Provider<IElementLookupService> mElementLookupServiceProvider,
      Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    return new ViewTypeFactory_MembersInjector(mElementLookupServiceProvider, mElementDependencyLookupServiceProvider, mElementDependencyHandlerProvider);
  }

  @Override
  public void injectMembers(ViewTypeFactory instance) {
    // Every call asks each Provider anew, so whether two factories share a service depends on how
    // that Provider is scoped; the fields are set in the order they are declared.
    injectMElementLookupService(instance, mElementLookupServiceProvider.get());
    injectMElementDependencyLookupService(instance, mElementDependencyLookupServiceProvider.get());
    injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
  }

  public static void injectMElementLookupService(ViewTypeFactory instance,
      IElementLookupService mElementLookupService) {
    instance.mElementLookupService = mElementLookupService;
  }

  public static void injectMElementDependencyLookupService(ViewTypeFactory instance,
      IElementDependencyLookupService mElementDependencyLookupService) {
    instance.mElementDependencyLookupService = mElementDependencyLookupService;
  }

  public static void injectMElementDependencyHandler(ViewTypeFactory instance,
      IElementDependencyHandler mElementDependencyHandler) {
    instance.mElementDependencyHandler = mElementDependencyHandler;
  }
}
