/*
 * Dagger members injector that gives a SubSectionElementHolder its element dependency handler,
 * asking the provider once per injected instance.
 */
package com.dalmefen.notesv3library.formbuilder.elements.subsection;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubSectionElementHolder_MembersInjector implements MembersInjector<SubSectionElementHolder> {
    private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

    public SubSectionElementHolder_MembersInjector(Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
        this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
    }

    public static MembersInjector<SubSectionElementHolder> create(Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
        return new SubSectionElementHolder_MembersInjector(mElementDependencyHandlerProvider);
    }

    @Override
    public void injectMembers(SubSectionElementHolder instance) {
        injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
    }

    /**
     * Writes the package-private field directly; injectMembers uses it, and being public static it
     * can also be called without an injector instance.
     */
    public static void injectMElementDependencyHandler(SubSectionElementHolder instance, IElementDependencyHandler mElementDependencyHandler) {
        instance.mElementDependencyHandler = mElementDependencyHandler;
    }
}
