/*
 * Sets ListGroupElementHolder2's dependency handler from a Provider, taking a new get() on each
 * injectMembers call. Whether holders share one handler therefore depends on how the provider is
 * scoped. The static setter writes the package-visible field directly, so the field must stay
 * non-private.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListGroupElementHolder2_MembersInjector implements MembersInjector<ListGroupElementHolder2> {
  private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

  public ListGroupElementHolder2_MembersInjector(
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
  }

  public static MembersInjector<ListGroupElementHolder2> create(
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    return new ListGroupElementHolder2_MembersInjector(mElementDependencyHandlerProvider);
  }

  @Override
  public void injectMembers(ListGroupElementHolder2 instance) {
    // The provider is queried once per injected instance, not once per injector.
    injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
  }

  public static void injectMElementDependencyHandler(ListGroupElementHolder2 instance,
      IElementDependencyHandler mElementDependencyHandler) {
    instance.mElementDependencyHandler = mElementDependencyHandler;
  }
}
