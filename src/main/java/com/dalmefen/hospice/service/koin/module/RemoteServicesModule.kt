/*
 * Registers one Koin singleton for each remote-service provider, so the rest of the app can get
 * each service by its interface type instead of building it. Every definition builds its provider
 * with a no-argument constructor. None of them pulls another dependency from the container, so the
 * order of the definitions has no effect on resolution. Each instance is created the first time it
 * is requested and then reused.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.HospiceWebServicesProvider
import com.dalmefen.hospice.service.api.services.AssetsRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.BranchRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.ConsentRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.CustomTaskRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.EnumRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.FormRemoteServicesProvider
import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import com.dalmefen.hospice.service.api.services.IBranchRemoteService
import com.dalmefen.hospice.service.api.services.IConsentRemoteService
import com.dalmefen.hospice.service.api.services.ICustomTaskRemoteService
import com.dalmefen.hospice.service.api.services.IEnumRemoteService
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.api.services.IInfectionRemoteService
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import com.dalmefen.hospice.service.api.services.IMedicationRemoteService
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.api.services.IPatientDmeListRemoteService
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.api.services.IPhysiciansRemoteServices
import com.dalmefen.hospice.service.api.services.IProviderRemoteService
import com.dalmefen.hospice.service.api.services.ISuppliesRemoteService
import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import com.dalmefen.hospice.service.api.services.ITemplatesRemoteServices
import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import com.dalmefen.hospice.service.api.services.IVendorRemoteService
import com.dalmefen.hospice.service.api.services.IVitalSignRemoteService
import com.dalmefen.hospice.service.api.services.InfectionRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.LookupRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.MedicationRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.MessageRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.PatientDmeListRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.PatientRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.PhysiciansRemoteServicesProvider
import com.dalmefen.hospice.service.api.services.ProviderRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.SupplyRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.TaskRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.TemplatesRemoteServicesProvider
import com.dalmefen.hospice.service.api.services.UsersRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.VendorRemoteServiceProvider
import com.dalmefen.hospice.service.api.services.VitalSignRemoteServiceProvider
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Top-level module value: nothing in it is built until the module is loaded into a Koin container
 * and one of these types is requested.
 */
val RemoteServiceModule = module {
    // bind adds the interface as a secondary type, so callers get the same instance whether they
    // ask for IEnumRemoteService or for EnumRemoteServiceProvider itself.
    single { EnumRemoteServiceProvider() } bind IEnumRemoteService::class
    single { AssetsRemoteServiceProvider() } bind IAssetsRemoteService::class
    single { LookupRemoteServiceProvider() } bind ILookupRemoteService::class
    single { ConsentRemoteServiceProvider() } bind IConsentRemoteService::class
    single { TaskRemoteServiceProvider() } bind ITaskRemoteService::class
    single { PatientRemoteServiceProvider() } bind IPatientRemoteService::class
    single { MedicationRemoteServiceProvider() } bind IMedicationRemoteService::class
    single { UsersRemoteServiceProvider() } bind IUsersRemoteService::class
    // single keeps one shared instance for the container's lifetime, so any state a provider holds
    // is seen by every class that injects it.
    single { MessageRemoteServiceProvider() } bind IMessageRemoteService::class
    single { ProviderRemoteServiceProvider() } bind IProviderRemoteService::class
    single { PatientDmeListRemoteServiceProvider() } bind IPatientDmeListRemoteService::class
    single { FormRemoteServicesProvider() } bind IFormRemoteServices::class
    single { PhysiciansRemoteServicesProvider() } bind IPhysiciansRemoteServices::class
    single { TemplatesRemoteServicesProvider() } bind ITemplatesRemoteServices::class
    // The provider and interface names differ here (Supply versus Supplies), so callers must
    // inject ISuppliesRemoteService to reach this instance.
    single { SupplyRemoteServiceProvider() } bind ISuppliesRemoteService::class
    single { HospiceWebServicesProvider() } bind HospiceWebServices::class
    single { VitalSignRemoteServiceProvider() } bind IVitalSignRemoteService::class
    single { VendorRemoteServiceProvider() } bind IVendorRemoteService::class
    single { CustomTaskRemoteServiceProvider() } bind ICustomTaskRemoteService::class
    single { BranchRemoteServiceProvider() } bind IBranchRemoteService::class
    // A new service needs one more line like this. Without the bind, the instance could be found
    // only by its concrete class, and injections typed by the interface would fail to resolve.
    single { InfectionRemoteServiceProvider() } bind IInfectionRemoteService::class

}
