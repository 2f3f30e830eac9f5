/*
 * Assigns the dependency handler to a SectionElementHolder by implementing Dagger's
 * MembersInjector. injectMembers pulls a value from the stored provider on each call and passes it
 * to the static setter, which writes the package-private field directly, so the setter must stay
 * in the holder's package.
 */
package com.dalmefen.notesv3library.formbuilder.elements.section;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionElementHolder_MembersInjector implements MembersInjector<SectionElementHolder> {
  private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

  public SectionElementHolder_MembersInjector(
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
  }

  public static MembersInjector<SectionElementHolder> create(
      Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
    return new SectionElementHolder_MembersInjector(mElementDependencyHandlerProvider);
  }

  @Override
  public void injectMembers(SectionElementHolder instance) {
    // The provider is asked once per injection, so whether holders share one handler depends on
    // how that provider is scoped.
    injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
  }

  public static void injectMElementDependencyHandler(SectionElementHolder instance,
      IElementDependencyHandler mElementDependencyHandler) {
    instance.mElementDependencyHandler = mElementDependencyHandler;
  }
}
