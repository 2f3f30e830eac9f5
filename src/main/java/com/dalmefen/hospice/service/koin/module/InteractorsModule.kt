/*
 * Registers the app's use-case classes with Koin as singletons so that consumers can inject them
 * by class. The first entries pass named definition lambdas kept in sibling files, and the rest
 * pass inline lambdas. Both forms just call a no-argument constructor. Koin stores each lambda
 * under the class it returns and runs it the first time that class is requested. Every later
 * request gets the cached instance for the life of the container. The module must be loaded into
 * the Koin application before any of these classes is injected, and the order of entries inside it
 * has no effect on resolution.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.AddAllergyUseCase
import com.dalmefen.hospice.domain.interactors.AddDmeUseCase
import com.dalmefen.hospice.domain.interactors.AddNewTaskUseCase
import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase
import com.dalmefen.hospice.domain.interactors.CheckForUpdateFromPlayStoreUseCase
import com.dalmefen.hospice.domain.interactors.ClearPatientsLocalUseCase
import com.dalmefen.hospice.domain.interactors.CompleteProblemAreaFormUseCase
import com.dalmefen.hospice.domain.interactors.CreateAssetFileUseCase
import com.dalmefen.hospice.domain.interactors.CreateNewPatientContactUseCase
import com.dalmefen.hospice.domain.interactors.CreatePhysicianOrderUseCase
import com.dalmefen.hospice.domain.interactors.DeleteDocumentUseCase
import com.dalmefen.hospice.domain.interactors.DeleteTaskDocumentUseCase
import com.dalmefen.hospice.domain.interactors.DiscontinueAllergyByIdUseCase
import com.dalmefen.hospice.domain.interactors.DocumentTypeUseCase
import com.dalmefen.hospice.domain.interactors.DownloadConsentDocumentByAssetUrlUseCase
import com.dalmefen.hospice.domain.interactors.EditAllergyByIdUseCase
import com.dalmefen.hospice.domain.interactors.EditDocumentsUseCase
import com.dalmefen.hospice.domain.interactors.FetchAddContactFormOptionsUseCase
import com.dalmefen.hospice.domain.interactors.FetchAdditionalMeasuresUseCase
import com.dalmefen.hospice.domain.interactors.FetchAdmissionPeriodsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchAgenciesUseCase
import com.dalmefen.hospice.domain.interactors.FetchAllTasksByLineOfServiceUseCase
import com.dalmefen.hospice.domain.interactors.FetchAllergiesByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchAmericaStateCodesUseCase
import com.dalmefen.hospice.domain.interactors.FetchAssetUrlByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchBenefitPeriodsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchClinicalInfoByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchConsentSignedDocumentByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchConsentUnsignedDocumentByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchConsentsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchContactsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchCountriesUseCase
import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase
import com.dalmefen.hospice.domain.interactors.FetchDmeByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchDocumentsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchFaceSheetByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchFormModelByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchFormSchemaByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchMedicationByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchMedicationByTermUseCase
import com.dalmefen.hospice.domain.interactors.FetchModelSchemaByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPOCAreasUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientActiveFrequenciesUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientContactsUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDemographicsUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientProfileImageByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientScreeningsUseCase
import com.dalmefen.hospice.domain.interactors.FetchPayersUseCase
import com.dalmefen.hospice.domain.interactors.FetchPermissionsUseCase
import com.dalmefen.hospice.domain.interactors.FetchPharmaciesByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPharmacyIntegrationStatusUseCase
import com.dalmefen.hospice.domain.interactors.FetchPhysicianByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPhysicianDetailByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPlanOfCareByDisciplineUseCase
import com.dalmefen.hospice.domain.interactors.FetchProblemAreaFormUseCase
import com.dalmefen.hospice.domain.interactors.FetchQAReturnCommentsByTaskIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchSuppliesByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchSymptomRatingsUseCase
import com.dalmefen.hospice.domain.interactors.FetchTaskDetailsByTaskIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchUserLocationsByUserIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchUserProfileUseCase
import com.dalmefen.hospice.domain.interactors.FetchUserScreeningsUseCase
import com.dalmefen.hospice.domain.interactors.FetchVendorByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchVendorsUseCase
import com.dalmefen.hospice.domain.interactors.FetchVisitsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchVitalSignUseCase
import com.dalmefen.hospice.domain.interactors.GetAppUpdateNavigationStateUseCase
import com.dalmefen.hospice.domain.interactors.GetAutoDownloadFlagUseCase
import com.dalmefen.hospice.domain.interactors.GetDiagnosisByDiagnosisIdUseCase
import com.dalmefen.hospice.domain.interactors.GetIdentityAuthStateUseCase
import com.dalmefen.hospice.domain.interactors.GetLevelOfCareHistoryByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.GetPhysicianOrderListUseCase
import com.dalmefen.hospice.domain.interactors.GetProblemStatementsUseCase
import com.dalmefen.hospice.domain.interactors.GetSecuredSharedPrefBooleanUseCase
import com.dalmefen.hospice.domain.interactors.GetSecuredSharedPrefStringUseCase
import com.dalmefen.hospice.domain.interactors.GetSharedPrefBooleanUseCase
import com.dalmefen.hospice.domain.interactors.LogoutAuthUseCase
import com.dalmefen.hospice.domain.interactors.MarkTaskAsMissedUseCase
import com.dalmefen.hospice.domain.interactors.PayerListUseCase
import com.dalmefen.hospice.domain.interactors.PhysicianListUseCase
import com.dalmefen.hospice.domain.interactors.PostPatientScreeningUseCase
import com.dalmefen.hospice.domain.interactors.PostUserScreeningsUseCase
import com.dalmefen.hospice.domain.interactors.RefreshAuthStateUseCase
import com.dalmefen.hospice.domain.interactors.RefuseConsentUseCase
import com.dalmefen.hospice.domain.interactors.ReplyToQAReturnCommentByTaskIdUseCase
import com.dalmefen.hospice.domain.interactors.RestoreAllergyByIdUseCase
import com.dalmefen.hospice.domain.interactors.SaveAgencyToSharedPrefUseCase
import com.dalmefen.hospice.domain.interactors.SaveAppUpdateNavigationStateUseCase
import com.dalmefen.hospice.domain.interactors.SaveConsentAnswerByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.SaveDemographicDataUseCase
import com.dalmefen.hospice.domain.interactors.SaveEmergencyPriorityDataUseCase
import com.dalmefen.hospice.domain.interactors.SaveEvacuationAddressUseCase
import com.dalmefen.hospice.domain.interactors.SaveFrequencyUseCase
import com.dalmefen.hospice.domain.interactors.SaveMedicationUseCase
import com.dalmefen.hospice.domain.interactors.SaveRelatednessOfDiagnosisUseCase
import com.dalmefen.hospice.domain.interactors.SaveUserClinicalPermissionByAccountProviderIdUseCase
import com.dalmefen.hospice.domain.interactors.SaveWorkOfflineStateUseCase
import com.dalmefen.hospice.domain.interactors.SearchDmeUseCase
import com.dalmefen.hospice.domain.interactors.SearchForVendorUseCase
import com.dalmefen.hospice.domain.interactors.SearchPatientBereavedContactsUseCase
import com.dalmefen.hospice.domain.interactors.SearchPatientsLocalUseCase
import com.dalmefen.hospice.domain.interactors.SearchPatientsUseCase
import com.dalmefen.hospice.domain.interactors.SearchPhysicianByNameUseCase
import com.dalmefen.hospice.domain.interactors.SearchTemplateUseCase
import com.dalmefen.hospice.domain.interactors.SearchUsersByTermUseCase
import com.dalmefen.hospice.domain.interactors.SearchWoundLocationUseCase
import com.dalmefen.hospice.domain.interactors.SentDocumentsUseCase
import com.dalmefen.hospice.domain.interactors.SentTaskDocumentsUseCase
import com.dalmefen.hospice.domain.interactors.SignConsentDocumentByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.TaskAttachmentsListUseCase
import com.dalmefen.hospice.domain.interactors.TaskDetailUseCase
import com.dalmefen.hospice.domain.interactors.ToggleFirstRunUseCase
import com.dalmefen.hospice.domain.interactors.ToggleVisitLockUseCase
import com.dalmefen.hospice.domain.interactors.UpdateAutoDownloadFlagUseCase
import com.dalmefen.hospice.domain.interactors.UpdateConsentStatusByPatientConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.UpdateProblemStatementUseCase
import com.dalmefen.hospice.domain.interactors.UpdateTaskUseCase
import com.dalmefen.hospice.domain.interactors.UploadAssetFileUseCase
import com.dalmefen.hospice.domain.interactors.UploadPatientProfileImageAssetUseCase
import com.dalmefen.hospice.domain.interactors.enums.FetchAndSaveAllEnumsByNameUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Evaluating this block only records definitions, and no use case is constructed here. The value
 * is public while the definition lambdas it uses are internal, so other Kotlin modules can load
 * this Module but cannot reuse the individual lambdas.
 */
val InteractorsModule: Module = module {
    // The reified type argument of single is inferred from the lambda's return type, here
    // RefreshAuthStateUseCase. That class, with no qualifier, becomes the lookup key. No bind is
    // added, so only that exact class is registered, and a request for an interface or superclass
    // it implements will not find this entry.
    single(definition = RefreshAuthStateUseCaseDefinition)
    // Parameters a caller passes through parametersOf reach the lambda but are discarded. For a
    // single they could only matter on the first creation anyway, because later requests return
    // the cached instance without running the lambda again.
    single(definition = CreateNewPatientContactUseCaseDefinition)
    single(definition = FetchAddContactFormOptionsUseCaseDefinition)
    // createdAtStart is left at its default, so this and every other entry is built lazily. A
    // constructor that throws fails the first injection of its class, not the loading of the
    // module.
    single(definition = CheckForUpdateFromPlayStoreUseCaseDefinition)
    single(definition = FetchSymptomRatingsUseCaseDefinition)
    single(definition = AdmitPatientUseCaseDefinition)
    // The key is the fully qualified class from the enums subpackage, so a class with the same
    // simple name in another package would be a separate key.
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
    // This is the last entry in the named-definition form. Each of those lambdas only calls a
    // no-argument constructor, so rewriting any of them as an inline single with the same
    // constructor call registers the same key with the same behaviour.
    single(definition = UpdateTaskUseCaseDefinition)
    // Inline lambdas here have Scope as their receiver, so get() is available if a use case's
    // constructor gains parameters. The named definition values above take Scope as an ignored
    // parameter, and they would have to name it before they could resolve anything.
    single { FetchAgenciesUseCase() }
    single { GetIdentityAuthStateUseCase() }
    single { SaveAgencyToSharedPrefUseCase() }
    single { GetSecuredSharedPrefBooleanUseCase() }
    single { GetSecuredSharedPrefStringUseCase() }
    single { GetSharedPrefBooleanUseCase() }
    // Each class appears in only one entry of this module, so no definition here shadows another.
    // A second single for an already registered class would put two definitions on the same key.
    single { SearchUsersByTermUseCase() }
    single { SearchPatientBereavedContactsUseCase() }
    single { FetchPatientContactsUseCase() }
    single { GetAppUpdateNavigationStateUseCase() }
    single { SaveAppUpdateNavigationStateUseCase() }
    single { GetProblemStatementsUseCase() }
    single { UpdateProblemStatementUseCase() }
    single { FetchPOCAreasUseCase() }
    single { FetchProblemAreaFormUseCase() }
    single { CompleteProblemAreaFormUseCase() }
    single { SaveUserClinicalPermissionByAccountProviderIdUseCase() }
    single { FetchPermissionsUseCase() }
    single { LogoutAuthUseCase() }
    single { ToggleFirstRunUseCase() }
    single { FetchPayersUseCase() }
    single { FetchAmericaStateCodesUseCase() }
    single { FetchVendorsUseCase() }
    single { FetchVendorByIdUseCase() }
    // Because every entry is a singleton, any state a use-case instance keeps in its own fields
    // lives as long as the Koin container. Every consumer that injects that class sees the same
    // state.
    single { FetchCurrentUserUseCase() }
    single { FetchUserProfileUseCase() }
    single { FetchClinicalInfoByPatientIdUseCase() }
    single { FetchBenefitPeriodsByPatientIdUseCase() }
    single { SaveEmergencyPriorityDataUseCase() }
    single { FetchCountriesUseCase() }
    single { SaveDemographicDataUseCase() }
    single { FetchAllergiesByPatientIdUseCase() }
    single { DiscontinueAllergyByIdUseCase() }
    single { RestoreAllergyByIdUseCase() }
    single { AddAllergyUseCase() }
    single { EditAllergyByIdUseCase() }
    single { FetchMedicationByPatientIdUseCase() }
    single { FetchMedicationByTermUseCase() }
    single { SaveMedicationUseCase() }
    single { LoadEnumsByTypeUseCase() }
    single { SaveFrequencyUseCase() }
    single { FetchPharmaciesByPatientIdUseCase() }
    single { FetchPhysicianByPatientIdUseCase() }
    single { FetchPlanOfCareByDisciplineUseCase() }
    single { FetchContactsByPatientIdUseCase() }
    single { FetchDmeByPatientIdUseCase() }
    single { FetchSuppliesByPatientIdUseCase() }
    single { FetchDocumentsByPatientIdUseCase() }
    single { FetchVisitsByPatientIdUseCase() }
    // The consent-related classes from here on are each their own key. A consumer that needs
    // several of them injects each one separately and receives the same cached objects as every
    // other consumer.
    single { FetchFormModelByConsentIdUseCase() }
    single { FetchFormSchemaByConsentIdUseCase() }
    single { FetchModelSchemaByConsentIdUseCase() }
    single { FetchPatientConsentIdUseCase() }
    single { RefuseConsentUseCase() }
    single { SaveConsentAnswerByConsentIdUseCase() }
    single { FetchConsentsByPatientIdUseCase() }
    single { FetchAssetUrlByConsentIdUseCase() }
    single { DownloadConsentDocumentByAssetUrlUseCase() }
    single { FetchConsentUnsignedDocumentByConsentIdUseCase() }
    single { FetchConsentSignedDocumentByConsentIdUseCase() }
    single { SignConsentDocumentByPatientIdUseCase() }
    single { UpdateConsentStatusByPatientConsentIdUseCase() }
    // Each of these entries is resolved on its own. Whatever call order callers need between these
    // classes is not enforced by this wiring.
    single { CreateAssetFileUseCase() }
    single { UploadAssetFileUseCase() }
    single { FetchPatientDetailByIdUseCase() }
    single { FetchPatientProfileImageByIdUseCase() }
    single { UploadPatientProfileImageAssetUseCase() }
    single { SearchPatientsUseCase() }
    single { SearchPatientsLocalUseCase() }
    single { ClearPatientsLocalUseCase() }
    single { FetchUserLocationsByUserIdUseCase() }
    single { FetchPatientDemographicsUseCase() }
    single { SearchDmeUseCase() }
    single { SearchTemplateUseCase() }
    single { AddDmeUseCase() }
    // Every constructor here takes no arguments, so a per-call value cannot be supplied through
    // Koin at construction. Since each single is built once, such a value must reach the instance
    // some other way than its constructor.
    single { FetchAllTasksByLineOfServiceUseCase() }
    single { FetchTaskDetailsByTaskIdUseCase() }
    single { AddNewTaskUseCase() }
    single { MarkTaskAsMissedUseCase() }
    single { FetchVitalSignUseCase() }
    single { FetchAdditionalMeasuresUseCase() }
    single { PostPatientScreeningUseCase() }
    single { FetchAdmissionPeriodsByPatientIdUseCase() }
    single { FetchQAReturnCommentsByTaskIdUseCase() }
    single { ReplyToQAReturnCommentByTaskIdUseCase() }
    single { SearchPhysicianByNameUseCase() }
    single { SaveEvacuationAddressUseCase() }
    single { FetchPatientActiveFrequenciesUseCase() }
    single { SaveRelatednessOfDiagnosisUseCase() }
    single { GetDiagnosisByDiagnosisIdUseCase() }
    single { FetchUserScreeningsUseCase() }
    single { PostUserScreeningsUseCase() }
    single { FetchPharmacyIntegrationStatusUseCase() }
    single { FetchPatientScreeningsUseCase() }
    single { GetLevelOfCareHistoryByPatientIdUseCase() }
    single { SearchWoundLocationUseCase() }
    // This definition and LoadEnumsByTypeUseCase are independent singletons. Neither is created
    // because the other is requested, so each builds its own dependency on first use.
    // PhysicianListUseCase and SearchPhysicianByNameUseCase are registered separately. Each caller
    // gets whichever class it names, never a substitute.
    // The get and update pair for the auto-download flag are separate singletons. They share state
    // only through whatever they resolve via get().
    // Koin keys definitions by type, so this entry and FetchTaskDetailsByTaskIdUseCase are
    // separate singletons despite the similar names. Removing either one breaks only injections of
    // that exact class.
    // PayerListUseCase and FetchPayersUseCase are distinct types with independent singletons.
    // Nothing in this module routes one to the other.
    single { TaskAttachmentsListUseCase() }
    // This module compiles whether or not an entry exists for a given class. Removing one surfaces
    // only at runtime, when Koin reports no definition for the first request of that class.
    single { DocumentTypeUseCase() }
    single { SentDocumentsUseCase() }
    single { DeleteDocumentUseCase() }
    single { EditDocumentsUseCase() }
    single { SentTaskDocumentsUseCase() }
    single { DeleteTaskDocumentUseCase() }
    // A use case added to the domain layer cannot be injected until an entry like this one is
    // added here or in another loaded module, because Koin does not discover classes on its own.
    single { FetchPhysicianDetailByIdUseCase() }
}
