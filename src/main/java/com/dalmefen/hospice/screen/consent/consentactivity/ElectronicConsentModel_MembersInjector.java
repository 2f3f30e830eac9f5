/*
 * Fills the two injectable fields of ElectronicConsentModel from dependency providers.
 * injectMembers pulls a value from each provider on every call and hands it to the matching static
 * setter, first the app dispatchers and then the patient remote service. The static setters write
 * the fields directly, so those fields must stay non-private and non-final for this class to
 * compile.
 */
package com.dalmefen.hospice.screen.consent.consentactivity;

import com.dalmefen.hospice.service.api.services.IPatientRemoteService;
import com.dalmefen.hospice.util.coroutines.IAppDispatchers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElectronicConsentModel_MembersInjector implements MembersInjector<ElectronicConsentModel> {
  private final Provider<IAppDispatchers> appDispatchersProvider;

  private final Provider<IPatientRemoteService> patientRemoteServiceProvider;

  public ElectronicConsentModel_MembersInjector(Provider<IAppDispatchers> appDispatchersProvider,
      Provider<IPatientRemoteService> patientRemoteServiceProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.patientRemoteServiceProvider = patientRemoteServiceProvider;
  }

  // Only wraps the two providers; no dependency is fetched until injectMembers runs.
  public static MembersInjector<ElectronicConsentModel> create(
      Provider<IAppDispatchers> appDispatchersProvider,
      Provider<IPatientRemoteService> patientRemoteServiceProvider) {
    return new ElectronicConsentModel_MembersInjector(appDispatchersProvider, patientRemoteServiceProvider);
  }

  @Override
  public void injectMembers(ElectronicConsentModel instance) {
    // Provider.get runs on each call, so whether models share a dispatcher or service instance
    // depends on how each provider is scoped.
    injectAppDispatchers(instance, appDispatchersProvider.get());
    injectPatientRemoteService(instance, patientRemoteServiceProvider.get());
  }

  public static void injectAppDispatchers(ElectronicConsentModel instance,
      IAppDispatchers appDispatchers) {
    instance.appDispatchers = appDispatchers;
  }

  public static void injectPatientRemoteService(ElectronicConsentModel instance,
      IPatientRemoteService patientRemoteService) {
    instance.patientRemoteService = patientRemoteService;
  }
}
