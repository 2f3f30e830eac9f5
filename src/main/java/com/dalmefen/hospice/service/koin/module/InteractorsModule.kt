package com.dalmefen.hospice.service.koin.module

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every use case is a Koin single: one shared instance per Koin container, built on first request.
 * Listing order has no effect, since no definition here resolves anything from the scope.
 */
val InteractorsModule: Module = module {
    single(definition = RefreshAuthStateUseCaseDefinition)
    single(definition = CreateNewPatientContactUseCaseDefinition)
    single(definition = FetchAddContactFormOptionsUseCaseDefinition)
    single(definition = CheckForUpdateFromPlayStoreUseCaseDefinition)
    single(definition = FetchSymptomRatingsUseCaseDefinition)
    single(definition = AdmitPatientUseCaseDefinition)
    single(definition = FetchAndSaveAllEnumsByNameUseCaseDefinition)
    single(definition = GetPhysicianOrderListUseCaseDefinition)
    single(definition = PhysicianListUseCaseDefinition)
    single(definition = CreatePhysicianOrderUseCaseDefinition)
    single(definition = SaveWorkOfflineStateUseCaseDefinition)
    single(definition = GetAutoDownloadFlagUseCaseDefinition)
    single(definition = UpdateAutoDownloadFlagUseCaseDefinition)
    single(definition = ToggleVisitLockUseCaseDefinition)
    single(definition = FetchFaceSheetByPatientIdUseCaseDefinition)
    single(definition = SearchForVendorUseCaseDefinition)
    single(definition = TaskDetailUseCaseDefinition)
    single(definition = PayerListUseCaseDefinition)
    single(definition = UpdateTaskUseCaseDefinition)
}
