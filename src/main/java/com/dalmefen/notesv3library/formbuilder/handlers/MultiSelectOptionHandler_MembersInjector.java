/*
 * MembersInjector for MultiSelectOptionHandler. It has providers only for the three fields
 * declared on SingleSelectOptionHandler and writes them through that class's static inject
 * methods. These include mFormElementProvider, which handleOptionSelection reads, and they are
 * filled when the constructor requests injection.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectOptionHandler_MembersInjector implements MembersInjector<MultiSelectOptionHandler> {
  private final Provider<IFormElementProvider> mFormElementProvider;

  private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

  private final Provider<IElementChangeHandler> mElementChangeHandlerProvider;

  public MultiSelectOptionHandler_MembersInjector(
      Provider<IFormElementProvider> mFormElementProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider) {
    this.mFormElementProvider = mFormElementProvider;
    this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
    this.mElementChangeHandlerProvider = mElementChangeHandlerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the three providers in the same order.
   */
  public static MembersInjector<MultiSelectOptionHandler> create(
      Provider<IFormElementProvider> mFormElementProvider,
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider,
      Provider<IElementChangeHandler> mElementChangeHandlerProvider) {
    return new MultiSelectOptionHandler_MembersInjector(
        mFormElementProvider,
        mElementDependencyHandlerProvider,
        mElementChangeHandlerProvider);
  }

  @Override
  public void injectMembers(MultiSelectOptionHandler instance) {
    SingleSelectOptionHandler_MembersInjector.injectMFormElementProvider(instance, mFormElementProvider.get());
    SingleSelectOptionHandler_MembersInjector.injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
    SingleSelectOptionHandler_MembersInjector.injectMElementChangeHandler(instance, mElementChangeHandlerProvider.get());
  }
}
