package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.providers.implementation.HospiceRepositoryProvider
import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import com.dalmefen.hospice.service.repository.interfaces.IConversationRepository
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import org.koin.dsl.module

/**
 * Every entry is a single: one shared instance per Koin container, built on first request. get()
 * resolves by type at that time, so entry order here does not matter.
 */
val RepositoryModule = module {
    single(definition = HospiceDatabaseDefinition)
    single(definition = AvailableActionDaoDefinition)
    single(definition = PermissionDaoDefinition)
    single(definition = PermissionDependencyDaoDefinition)
    single(definition = PermissionGroupDaoDefinition)
    single(definition = PermissionResourceDaoDefinition)
    single(definition = UserDaoDefinition)
    single(definition = UserProfileDaoDefinition)
    single(definition = VisitDaoDefinition)
    single(definition = PatientDaoDefinition)
    single(definition = BenefitPeriodLocalServiceProviderDefinition)
    single(definition = CompletedTaskLocalServiceProviderDefinition)
    single(definition = ConversationLocalServiceProviderDefinition)
    single(definition = ConversationMessageLocalServiceProviderDefinition)
    single(definition = EnumLocalServiceProviderDefinition)
}

/**
 * These helpers only delegate. Whether repeated calls share one instance is decided by
 * HospiceRepositoryProvider.
 */
fun provideMessageRepository(hospiceRepositoryProvider: HospiceRepositoryProvider): IConversationRepository =
    hospiceRepositoryProvider.provideConversationRepository()

fun provideConversationMessageRepository(hospiceRepositoryProvider: HospiceRepositoryProvider): IConversationMessageRepository =
    hospiceRepositoryProvider.provideConversationMessageRepository()

fun provideVisitRepository(hospiceRepositoryProvider: HospiceRepositoryProvider): IVisitRepository =
    hospiceRepositoryProvider.provideVisitRepository()
