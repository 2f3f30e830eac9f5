/*
 * Sets the three injected fields of SingleSelectOptionHandler. create builds an injector that
 * holds one Provider per field. injectMembers takes a value from each provider in field order and
 * writes it into the instance through the static setters, which can also be called alone to set a
 * single field. Each injectMembers call asks every provider again, so repeated injection may
 * assign different objects, depending on the provider's scope.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSelectOptionHandler_MembersInjector
    implements MembersInjector<SingleSelectOptionHandler> {
  /**
   * Holds a Provider even though, unlike the other two fields, its name has no Provider suffix.
   */
  private final Provider<IFormElementProvider> mFormElementProvider;

  private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

  private final Provider<IElementChangeHandler> mElementChangeHandlerProvider;

  public SingleSelectOptionHandler_MembersInjector(
      Provider<IFormElementProvider> mFormElementProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider) {
    this.mFormElementProvider = mFormElementProvider;
    this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
    this.mElementChangeHandlerProvider = mElementChangeHandlerProvider;
  }

  public static MembersInjector<SingleSelectOptionHandler> create(
      Provider<IFormElementProvider> mFormElementProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider) {
    return new SingleSelectOptionHandler_MembersInjector(
        mFormElementProvider, mElementDependencyHandlerProvider, mElementChangeHandlerProvider);
  }

  @Override
  public void injectMembers(SingleSelectOptionHandler instance) {
    // The form element provider is set first; the other two follow in the order the fields are
    // declared.
    injectMFormElementProvider(instance, mFormElementProvider.get());
    injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
    injectMElementChangeHandler(instance, mElementChangeHandlerProvider.get());
  }

  public static void injectMFormElementProvider(
      SingleSelectOptionHandler instance, IFormElementProvider mFormElementProvider) {
    // Writes the package-private field directly, which works because this class shares the
    // handler's package.
    instance.mFormElementProvider = mFormElementProvider;
  }

  public static void injectMElementDependencyHandler(
      SingleSelectOptionHandler instance, IElementDependencyHandler mElementDependencyHandler) {
    // Sets the dependency handler that handleOptionSelection asks about dependents of the parent
    // element.
    instance.mElementDependencyHandler = mElementDependencyHandler;
  }

  public static void injectMElementChangeHandler(
      SingleSelectOptionHandler instance, IElementChangeHandler mElementChangeHandler) {
    // Sets the handler that receives the options unchecked during a selection.
    instance.mElementChangeHandler = mElementChangeHandler;
  }
}
