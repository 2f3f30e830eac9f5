/*
 * Injector for ReferenceType.LookupUtility that assigns its package-visible lookup service field
 * from a Provider. It sits in the same package because the field has no access modifier.
 * injectMembers asks the provider for a value on every call, while the static helper assigns a
 * value the caller already holds.
 */
package com.dalmefen.notesv3library.common.model.notes.modelschema;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceType_LookupUtility_MembersInjector implements MembersInjector<ReferenceType.LookupUtility> {
    private final Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider;

    public ReferenceType_LookupUtility_MembersInjector(
            Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider) {
        this.mElementPropertyLookupServiceProvider = mElementPropertyLookupServiceProvider;
    }

    public static MembersInjector<ReferenceType.LookupUtility> create(
            Provider<IElementPropertyLookupService> mElementPropertyLookupServiceProvider) {
        return new ReferenceType_LookupUtility_MembersInjector(mElementPropertyLookupServiceProvider);
    }

    @Override
    public void injectMembers(ReferenceType.LookupUtility instance) {
        // Whether repeated injections share one service depends on the provider's scope.
        injectMElementPropertyLookupService(instance, mElementPropertyLookupServiceProvider.get());
    }

    public static void injectMElementPropertyLookupService(
            ReferenceType.LookupUtility instance,
            IElementPropertyLookupService mElementPropertyLookupService) {
        instance.mElementPropertyLookupService = mElementPropertyLookupService;
    }
}
