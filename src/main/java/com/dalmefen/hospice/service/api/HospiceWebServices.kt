/*
 * Lists one accessor for each group of remote endpoints, each returning a service interface.
 * Callers can then ask for a service without knowing how it was built or which host or HTTP client
 * stands behind it. Consents and assets each appear twice with the same return type. The two
 * accessors in each pair expose identical calls and differ only in the configuration their names
 * point to.
 */
package com.dalmefen.hospice.service.api

import com.dalmefen.hospice.service.api.webservices.AccountWebServices
import com.dalmefen.hospice.service.api.webservices.AssetsWebServices
import com.dalmefen.hospice.service.api.webservices.AuthWebServices
import com.dalmefen.hospice.service.api.webservices.BereavementWebServices
import com.dalmefen.hospice.service.api.webservices.ConsentsWebServices
import com.dalmefen.hospice.service.api.webservices.DmeWebServices
import com.dalmefen.hospice.service.api.webservices.DocumentWebServices
import com.dalmefen.hospice.service.api.webservices.EnumWebServices
import com.dalmefen.hospice.service.api.webservices.FormWebServices
import com.dalmefen.hospice.service.api.webservices.FrequencyWebServices
import com.dalmefen.hospice.service.api.webservices.InfectionWebService
import com.dalmefen.hospice.service.api.webservices.LookupWebServices
import com.dalmefen.hospice.service.api.webservices.MedicationWebServices
import com.dalmefen.hospice.service.api.webservices.MessageWebService
import com.dalmefen.hospice.service.api.webservices.PatientDmeListWebServices
import com.dalmefen.hospice.service.api.webservices.PatientScreeningsWebServices
import com.dalmefen.hospice.service.api.webservices.PatientWebServices
import com.dalmefen.hospice.service.api.webservices.PharmacyIntegrationWebServices
import com.dalmefen.hospice.service.api.webservices.PhysiciansWebServices
import com.dalmefen.hospice.service.api.webservices.PlanOfCareWebServices
import com.dalmefen.hospice.service.api.webservices.ProviderWebServices
import com.dalmefen.hospice.service.api.webservices.ReturnCommentWebServices
import com.dalmefen.hospice.service.api.webservices.SupplyWebServices
import com.dalmefen.hospice.service.api.webservices.SymptomRatingWebService
import com.dalmefen.hospice.service.api.webservices.TaskWebServices
import com.dalmefen.hospice.service.api.webservices.TemplatesWebServices
import com.dalmefen.hospice.service.api.webservices.UserScreeningsWebServices
import com.dalmefen.hospice.service.api.webservices.UserWebServices
import com.dalmefen.hospice.service.api.webservices.VendorsWebServices

interface HospiceWebServices {

    fun provideAuthWebServices(): AuthWebServices

    fun provideUserWebServices(): UserWebServices

    fun provideAccountWebServices(): AccountWebServices

    fun provideLookupWebServices(): LookupWebServices

    fun providePhysiciansWebServices(): PhysiciansWebServices

    fun providePharmacyIntegrationWebServices(): PharmacyIntegrationWebServices

    fun provideProviderWebServices(): ProviderWebServices

    fun providePatientWebServices(): PatientWebServices

    fun providePatientScreeningsWebServices(): PatientScreeningsWebServices

    fun providePatientDmeListWebServices(): PatientDmeListWebServices

    fun providePlanOfCareWebServices(): PlanOfCareWebServices

    fun provideDocumentWebServices(): DocumentWebServices

    fun provideUserScreeningsWebServices(): UserScreeningsWebServices

    fun provideFormWebServices(): FormWebServices

    fun provideTaskWebServices(): TaskWebServices

    fun provideDmeWebServices(): DmeWebServices

    fun provideMedicationWebServices(): MedicationWebServices

    /**
     * Returns the same ConsentsWebServices type as the next accessor, so both offer the same
     * calls. A caller switching between them keeps its code and changes only which configuration
     * serves the requests.
     */
    fun provideBaseUrlAuthConsentsWebServices(): ConsentsWebServices

    fun provideBaseUrlDefaultConsentsWebServices(): ConsentsWebServices

    fun provideMessageWebServices(): MessageWebService

    /**
     * Returns the same AssetsWebServices type as provideBaseUrlAssetsWebServices. By name, the two
     * pair with ASSET_URL and BASE_URL respectively, so the choice decides which host asset calls
     * target.
     */
    fun provideAssetUrlAssetsWebServices(): AssetsWebServices

    fun provideBaseUrlAssetsWebServices(): AssetsWebServices

    fun provideInfectionWebService(): InfectionWebService

    fun provideFrequencyWebServices(): FrequencyWebServices

    fun provideTemplatesWebServices(): TemplatesWebServices

    fun provideBereavementWebServices(): BereavementWebServices

    fun provideVendorsWebServices(): VendorsWebServices

    fun provideSymptomRatingWebServices(): SymptomRatingWebService

    fun provideEnumWebServices(): EnumWebServices

    fun provideReturnCommentsWebServices(): ReturnCommentWebServices

    fun provideSupplyWebServices(): SupplyWebServices
}
