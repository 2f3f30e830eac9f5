/*
 * Sets up the app's dependency graph with Koin, in three layers. The Room database is built from
 * the Android context. Each DAO is taken from that database, and local service providers wrap the
 * DAOs behind their interfaces. A last group registers the remote-facing repositories under their
 * gateway or repository interfaces. Every definition is a `single`, so one instance per running
 * Koin application is shared by all callers. Koin builds these lazily on first request, so the
 * Android context must be supplied when Koin starts, before anything asks for the database. Three
 * top-level functions at the end hand out repositories from a `HospiceRepositoryProvider` instead
 * of from this module.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.gateways.AccountsGateway
import com.dalmefen.hospice.domain.gateways.AllergyGateway
import com.dalmefen.hospice.domain.gateways.AssetsGateway
import com.dalmefen.hospice.domain.gateways.BereavementGateway
import com.dalmefen.hospice.domain.gateways.CommentsGateway
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.gateways.DmeGateway
import com.dalmefen.hospice.domain.gateways.DocumentGateway
import com.dalmefen.hospice.domain.gateways.EnumsGateway
import com.dalmefen.hospice.domain.gateways.FormsGateway
import com.dalmefen.hospice.domain.gateways.FrequencyGateway
import com.dalmefen.hospice.domain.gateways.IUserScreeningsGateway
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.gateways.MedicationGateway
import com.dalmefen.hospice.domain.gateways.MessagesGateway
import com.dalmefen.hospice.domain.gateways.PatientScreeningGateway
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.gateways.PharmacyIntegrationGateway
import com.dalmefen.hospice.domain.gateways.PhysiciansGateway
import com.dalmefen.hospice.domain.gateways.PlanOfCaresGateway
import com.dalmefen.hospice.domain.gateways.ProvidersGateway
import com.dalmefen.hospice.domain.gateways.SymptomRatingGateway
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.gateways.TemplatesGateway
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.gateways.VendorsGateway
import com.dalmefen.hospice.domain.gateways.VitalSignGateway
import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.localServiceProviders.BenefitPeriodLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.CompletedTaskLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.ConversationLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.ConversationMessageLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.EnumLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.PatientLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionDependenciesLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionGroupLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.PermissionResourceLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.UserLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.UserProfileLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServiceProviders.VisitLocalServiceProvider
import com.dalmefen.hospice.service.database.room.localServices.IBenefitPeriodLocalService
import com.dalmefen.hospice.service.database.room.localServices.ICompletedTaskLocalService
import com.dalmefen.hospice.service.database.room.localServices.IConversationLocalService
import com.dalmefen.hospice.service.database.room.localServices.IConversationMessageLocalService
import com.dalmefen.hospice.service.database.room.localServices.IEnumLocalService
import com.dalmefen.hospice.service.database.room.localServices.IPatientLocalService
import com.dalmefen.hospice.service.database.room.localServices.IPermissionDependencyLocalService
import com.dalmefen.hospice.service.database.room.localServices.IPermissionGroupLocalService
import com.dalmefen.hospice.service.database.room.localServices.IPermissionLocalService
import com.dalmefen.hospice.service.database.room.localServices.IPermissionResourceLocalService
import com.dalmefen.hospice.service.database.room.localServices.IUserLocalService
import com.dalmefen.hospice.service.database.room.localServices.IUserProfileLocalService
import com.dalmefen.hospice.service.database.room.localServices.IVisitLocalService
import com.dalmefen.hospice.service.providers.implementation.HospiceRepositoryProvider
import com.dalmefen.hospice.service.repository.AccountsRepository
import com.dalmefen.hospice.service.repository.AssetsRepository
import com.dalmefen.hospice.service.repository.BereavementRepository
import com.dalmefen.hospice.service.repository.CommentsRepository
import com.dalmefen.hospice.service.repository.ConsentRepository
import com.dalmefen.hospice.service.repository.DmeRepository
import com.dalmefen.hospice.service.repository.DocumentRepository
import com.dalmefen.hospice.service.repository.EnumsRepository
import com.dalmefen.hospice.service.repository.FormsRepository
import com.dalmefen.hospice.service.repository.FrequencyRepository
import com.dalmefen.hospice.service.repository.LookUpsRepository
import com.dalmefen.hospice.service.repository.MedicationRepository
import com.dalmefen.hospice.service.repository.MessagesRepository
import com.dalmefen.hospice.service.repository.PatientScreeningRepository
import com.dalmefen.hospice.service.repository.PatientsRepository
import com.dalmefen.hospice.service.repository.PharmacyIntegrationRepository
import com.dalmefen.hospice.service.repository.PhysiciansRepository
import com.dalmefen.hospice.service.repository.PlanOfCareRepository
import com.dalmefen.hospice.service.repository.ProvidersRepository
import com.dalmefen.hospice.service.repository.SymptomRatingRepository
import com.dalmefen.hospice.service.repository.TasksRepository
import com.dalmefen.hospice.service.repository.TemplatesRepository
import com.dalmefen.hospice.service.repository.UserScreeningRepository
import com.dalmefen.hospice.service.repository.UsersRepository
import com.dalmefen.hospice.service.repository.VendorsRepository
import com.dalmefen.hospice.service.repository.implementation.ConversationMessageRepository
import com.dalmefen.hospice.service.repository.implementation.ConversationRepository
import com.dalmefen.hospice.service.repository.implementation.UserRepository
import com.dalmefen.hospice.service.repository.implementation.VisitRepository
import com.dalmefen.hospice.service.repository.interfaces.AllergyRepository
import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import com.dalmefen.hospice.service.repository.interfaces.IConversationRepository
import com.dalmefen.hospice.service.repository.interfaces.IUserRepository
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.service.repository.interfaces.VitalSignRepository

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Declaration order inside this block does not decide construction order. Koin resolves each
 * `get()` by type at the moment an instance is first requested, so a definition may depend on one
 * written further down. What matters is that every requested type has a definition in some loaded
 * module.
 */
val RepositoryModule = module {
    // Database
    single { HospiceDatabase.provideRoomDatabase(androidContext()) }

    // DAOs
    single { get<HospiceDatabase>().availableActionDao() }
    // Each DAO is registered under the return type of its accessor on `HospiceDatabase`. That type
    // is what the bare `get()` calls in the providers below match against. Removing one of these
    // lines leaves any provider that takes that DAO unresolvable at runtime, not at compile time.
    single { get<HospiceDatabase>().benefitPeriodDao() }
    single { get<HospiceDatabase>().completedTaskDao() }
    single { get<HospiceDatabase>().conversationDao() }
    single { get<HospiceDatabase>().conversationMessageDao() }
    single { get<HospiceDatabase>().conversationUserDao() }
    single { get<HospiceDatabase>().hospiceEnumDao() }
    single { get<HospiceDatabase>().parentPermissionDao() }
    single { get<HospiceDatabase>().permissionDao() }
    single { get<HospiceDatabase>().permissionDependencyDao() }
    single { get<HospiceDatabase>().permissionGroupDao() }
    single { get<HospiceDatabase>().permissionResourceDao() }
    single { get<HospiceDatabase>().userDao() }
    single { get<HospiceDatabase>().userProfileDao() }
    single { get<HospiceDatabase>().visitDao() }
    single { get<HospiceDatabase>().patientDao() }

    // Local Service Providers
    single {
        // `get()` infers its type from the constructor parameter, here a DAO registered above.
        // `bind` adds the interface as a second lookup type for the same instance. Callers asking
        // for either the concrete provider or `IBenefitPeriodLocalService` therefore share one
        // object.
        BenefitPeriodLocalServiceProvider(
            get()
        )
    } bind IBenefitPeriodLocalService::class
    single {
        CompletedTaskLocalServiceProvider(
            get()
        )
    } bind ICompletedTaskLocalService::class
    single {
        // The two `get()` calls are resolved independently, each by its own parameter type. Adding
        // a constructor parameter means adding another `get()` here and making sure a definition
        // of that type exists.
        ConversationLocalServiceProvider(
            get(), get()
        )
    } bind IConversationLocalService::class
    single {
        ConversationMessageLocalServiceProvider(
            get()
        )
    } bind IConversationMessageLocalService::class
    single {
        EnumLocalServiceProvider(
            get()
        )
    } bind IEnumLocalService::class
    single {
        UserLocalServiceProvider(
            get()
        )
    } bind IUserLocalService::class
    single {
        UserProfileLocalServiceProvider(
            get()
        )
    } bind IUserProfileLocalService::class
    single {
        PermissionDependenciesLocalServiceProvider(
            get()
        )
    } bind IPermissionDependencyLocalService::class
    single {
        // Three dependencies are resolved by position and type. If two parameters had the same
        // type, both would receive the same singleton.
        PermissionGroupLocalServiceProvider(
            get(), get(), get()
        )
    } bind IPermissionGroupLocalService::class
    single {
        PermissionLocalServiceProvider(
            get()
        )
    } bind IPermissionLocalService::class
    single {
        PermissionResourceLocalServiceProvider(
            get()
        )
    } bind IPermissionResourceLocalService::class
    single {
        VisitLocalServiceProvider(
            get()
        )
    } bind IVisitLocalService::class
    single {
        // The patient provider follows the same pattern. Its single argument is matched to
        // whichever registered definition has the parameter's type.
        PatientLocalServiceProvider(
            get()
        )
    } bind IPatientLocalService::class

    // Repositories
    single { AccountsRepository() } bind AccountsGateway::class
    // Most repositories are built with no arguments, so nothing from the database layer above is
    // injected into them through this module.
    single { EnumsRepository() } bind EnumsGateway::class
    single { LookUpsRepository() } bind LookupsGateway::class
    // This is the only repository here given a constructor dependency. It is resolved by the
    // parameter's type, so that type must be registered in this or another loaded module when
    // `MessagesGateway` is first requested.
    single { MessagesRepository(get()) } bind MessagesGateway::class
    // `UsersRepository` behind `UsersGateway` and `UserRepository` behind `IUserRepository` are
    // two separate singletons. State held in one is not seen through the other.
    single { UsersRepository() } bind UsersGateway::class
    single { PatientsRepository() } bind PatientsGateway::class
    single { PatientScreeningRepository() } bind PatientScreeningGateway::class
    single { TasksRepository() } bind TasksGateway::class
    single { AssetsRepository() } bind AssetsGateway::class
    // Registered under both `UserRepository` and `IUserRepository` because of `bind`, unlike the
    // conversation and visit definitions just below.
    single { UserRepository() } bind IUserRepository::class
    single { UserScreeningRepository() } bind IUserScreeningsGateway::class
    single { PlanOfCareRepository() } bind PlanOfCaresGateway::class
    single { FormsRepository() } bind FormsGateway::class
    single { VitalSignRepository() } bind VitalSignGateway::class
    single { ProvidersRepository() } bind ProvidersGateway::class
    // The type argument on `single` makes `IConversationRepository` the only lookup type for this
    // definition. A request for `ConversationRepository` itself finds nothing here, whereas the
    // `bind` form above registers both types.
    single<IConversationRepository> { ConversationRepository() }
    single<IConversationMessageRepository> { ConversationMessageRepository() }
    // Same interface-only registration as the two lines above. Inject `IVisitRepository`, not
    // `VisitRepository`, to receive this instance.
    single<IVisitRepository> { VisitRepository() }
    single { BereavementRepository() } bind BereavementGateway::class
    single { VendorsRepository() } bind VendorsGateway::class
    // Like the others, constructed with no arguments and exposed to callers through its gateway
    // interface, `AllergyGateway`.
    single { AllergyRepository() } bind AllergyGateway::class
    single { MedicationRepository() } bind MedicationGateway::class
    single { ConsentRepository() } bind ConsentGateway::class
    single { DmeRepository() } bind DmeGateway::class
    single { TemplatesRepository() } bind TemplatesGateway::class
    single { CommentsRepository() } bind CommentsGateway::class
    single { PhysiciansRepository() } bind PhysiciansGateway::class
    // Each gateway here has exactly one binding in this module. A second definition for the same
    // gateway type in another module would compete with it during resolution.
    single { FrequencyRepository() } bind FrequencyGateway::class
    single { PharmacyIntegrationRepository() } bind PharmacyIntegrationGateway::class
    single { SymptomRatingRepository() } bind SymptomRatingGateway::class
    // Last of the gateway bindings. Any new gateway needs its own line of this form, or injecting
    // it will fail when it is first requested.
    single { DocumentRepository() } bind DocumentGateway::class
}

/**
 * Forwards to the given provider and returns whatever it supplies. The result is not looked up
 * through the `single<IConversationRepository>` definition above, so nothing here guarantees it is
 * the same instance as the one Koin injects.
 */
fun provideConversationRepository(hospiceRepositoryProvider: HospiceRepositoryProvider): IConversationRepository =
    hospiceRepositoryProvider.provideConversationRepository()

/**
 * Plain delegation to the provider's message-repository factory. The caller must already hold a
 * `HospiceRepositoryProvider`, since this function obtains none itself.
 */
fun provideConversationMessageRepository(hospiceRepositoryProvider: HospiceRepositoryProvider): IConversationMessageRepository =
    hospiceRepositoryProvider.provideConversationMessageRepository()

/**
 * Same delegation pattern for visits. Whether repeated calls return one object or new ones depends
 * entirely on `provideVisitRepository` in the provider.
 */
fun provideVisitRepository(hospiceRepositoryProvider: HospiceRepositoryProvider): IVisitRepository =
    hospiceRepositoryProvider.provideVisitRepository()
