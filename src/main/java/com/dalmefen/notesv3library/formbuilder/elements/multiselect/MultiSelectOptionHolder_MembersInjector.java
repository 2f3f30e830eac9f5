/*
 * Fills the two @Inject fields of MultiSelectOptionHolder from Dagger Providers. create and the
 * constructor store one provider per field. injectMembers asks each provider for a value and
 * writes it through the static setters. get is called on every injection, so whether holders share
 * instances depends on how the providers are scoped. The static inject methods can also be called
 * on their own to set a single field.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselect;

import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectOptionHolder_MembersInjector implements MembersInjector<MultiSelectOptionHolder>
{
	private final Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider;
	private final Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider;

	public MultiSelectOptionHolder_MembersInjector(
			Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider,
			Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider)
	{
		this.mFormBehaviorHandlerProvider = mFormBehaviorHandlerProvider;
		this.mElementDependencyLookupServiceProvider = mElementDependencyLookupServiceProvider;
	}

	public static MembersInjector<MultiSelectOptionHolder> create(
			Provider<IFormBehaviorHandler> mFormBehaviorHandlerProvider,
			Provider<IElementDependencyLookupService> mElementDependencyLookupServiceProvider)
	{
		return new MultiSelectOptionHolder_MembersInjector(mFormBehaviorHandlerProvider, mElementDependencyLookupServiceProvider);
	}

	@Override
	public void injectMembers(MultiSelectOptionHolder instance)
	{
		injectMFormBehaviorHandler(instance, mFormBehaviorHandlerProvider.get());
		injectMElementDependencyLookupService(instance, mElementDependencyLookupServiceProvider.get());
	}

	/**
	 * Writes the package-private field directly, which only works because this class is in the
	 * holder's package.
	 */
	public static void injectMFormBehaviorHandler(MultiSelectOptionHolder instance, IFormBehaviorHandler mFormBehaviorHandler)
	{
		instance.mFormBehaviorHandler = mFormBehaviorHandler;
	}

	public static void injectMElementDependencyLookupService(MultiSelectOptionHolder instance, IElementDependencyLookupService mElementDependencyLookupService)
	{
		instance.mElementDependencyLookupService = mElementDependencyLookupService;
	}
}
