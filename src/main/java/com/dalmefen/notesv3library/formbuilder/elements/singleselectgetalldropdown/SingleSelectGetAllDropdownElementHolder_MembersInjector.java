/*
 * Dagger members injector that fills a SingleSelectGetAllDropdownElementHolder with a form
 * behavior handler and an element dependency handler taken from two providers. The subclass
 * declares no injected fields of its own, so injection reuses the parent dropdown holder's static
 * injector methods.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselectgetalldropdown;

import com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown.SingleSelectDropdownElementHolder_MembersInjector;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSelectGetAllDropdownElementHolder_MembersInjector implements MembersInjector<SingleSelectGetAllDropdownElementHolder> {
    private final Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider;
    private final Provider<IElementDependencyHandler> mElementDependencyHandlerProvider;

    public SingleSelectGetAllDropdownElementHolder_MembersInjector(Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider,
                                          Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
        this.mFormBehaviorHandlerProvider = mFormBehaviorHandlerProvider;
        this.mElementDependencyHandlerProvider = mElementDependencyHandlerProvider;
    }

    /**
     * Factory used in place of the constructor; it only wraps the two providers.
     */
    public static MembersInjector<SingleSelectGetAllDropdownElementHolder> create(Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider,
                                                       Provider<IElementDependencyHandler> mElementDependencyHandlerProvider) {
        return new SingleSelectGetAllDropdownElementHolder_MembersInjector(mFormBehaviorHandlerProvider, mElementDependencyHandlerProvider);
    }

    @Override
    public void injectMembers(SingleSelectGetAllDropdownElementHolder instance) {
        // Both providers are asked again on each call, so whether holders share handler instances
        // depends on how the providers are scoped.
        SingleSelectDropdownElementHolder_MembersInjector.injectMFormBehaviorHandler(instance, mFormBehaviorHandlerProvider.get());
        SingleSelectDropdownElementHolder_MembersInjector.injectMElementDependencyHandler(instance, mElementDependencyHandlerProvider.get());
    }
}
