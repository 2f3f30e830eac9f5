/*
 * Builds the Retrofit service proxies that the rest of the app uses to reach the hospice backend,
 * one method per service interface. Every method starts from a Retrofit instance supplied by the
 * injected RetrofitProvider and picks a base, assets or auth instance with an OkHttp client type.
 * Services whose responses need hand-written parsing get a derived Retrofit with its converters
 * replaced by a Gson instance that carries custom deserializers. Other services use the provider's
 * instance unchanged. Nothing here caches the results, so each provide call builds a new proxy,
 * and a new Gson and Retrofit where the chain builds them.
 */
package com.dalmefen.hospice.service.api

import com.dalmefen.hospice.service.api.models.AccountMetaRaw
import com.dalmefen.hospice.service.api.models.ClinicalInfoRaw
import com.dalmefen.hospice.service.api.models.ContactRaw
import com.dalmefen.hospice.service.api.models.PagedAgenciesRaw
import com.dalmefen.hospice.service.api.models.PagedConsentsRaw
import com.dalmefen.hospice.service.api.models.PagedConversationsRaw
import com.dalmefen.hospice.service.api.models.PagedMessagesRaw
import com.dalmefen.hospice.service.api.models.PagedPatientsRaw
import com.dalmefen.hospice.service.api.models.PagedPayerRaw
import com.dalmefen.hospice.service.api.models.PagedPhysicianNamesRaw
import com.dalmefen.hospice.service.api.models.PagedPhysiciansRaw
import com.dalmefen.hospice.service.api.models.PagedTemplatesRaw
import com.dalmefen.hospice.service.api.models.PagedUnreadMessagesRaw
import com.dalmefen.hospice.service.api.models.PagedUsersRaw
import com.dalmefen.hospice.service.api.models.PagedVendorRaw
import com.dalmefen.hospice.service.api.models.QACommentRaw
import com.dalmefen.hospice.service.api.models.UserTitleEnumRaw
import com.dalmefen.hospice.service.api.models.BenefitPeriodRaw
import com.dalmefen.hospice.service.api.serializers.AccountMetaDeserializer
import com.dalmefen.hospice.service.api.serializers.BenefitPeriodsDeserializer
import com.dalmefen.hospice.service.api.serializers.BereavementContactsDeserializer
import com.dalmefen.hospice.service.api.serializers.ClinicalInfoDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedAgenciesDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedConsentsDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedConversationsDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedMessagesDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedPatientsDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedPayerDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedPhysicianNamesDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedPhysiciansDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedTemplatesDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedUnreadMessagesDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedUsersDeserializer
import com.dalmefen.hospice.service.api.serializers.PagedVendorDeserializer
import com.dalmefen.hospice.service.api.serializers.ReturnCommentsDeserializer
import com.dalmefen.hospice.service.api.serializers.UserTitleEnumDeserializer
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
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Implements HospiceWebServices by delegating all construction to RetrofitProvider, and joins Koin
 * so it can resolve that dependency without a constructor argument.
 */
class HospiceWebServicesProvider : HospiceWebServices, KoinComponent {
    /**
     * Koin's inject() is lazy, so the provider is only looked up on the first provide call;
     * RetrofitProvider must be declared in the Koin graph by then or that first access throws.
     */
    private val retrofitProvider: RetrofitProvider by inject()

    /**
     * newBuilder() copies the base instance's URL and client into a new builder, so the changes
     * below leave the shared base instance alone. Clearing converterFactories() drops the base
     * converters, so this service parses every body only with this Gson. AccountMetaRaw and
     * PagedAgenciesRaw responses go through their deserializers. setLenient() lets Gson accept
     * JSON that is not strictly well-formed. There is no scalars converter, so a String return
     * type is read by Gson as JSON rather than as raw text.
     */
    override fun provideAccountWebServices(): AccountWebServices = retrofitProvider
        .provideBase(OkHttpClientType.Authenticated)
        .newBuilder()
        .apply { converterFactories().clear() }
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(AccountMetaRaw::class.java, AccountMetaDeserializer())
                    .registerTypeAdapter(PagedAgenciesRaw::class.java, PagedAgenciesDeserializer())
                    .setLenient()
                    .create()
            )
        )
        .build()
        .create(AccountWebServices::class.java)

    /**
     * The only method built on the assets Retrofit, and it uses the Default client type rather
     * than Authenticated; it keeps whatever converters that instance already has.
     */
    override fun provideAssetUrlAssetsWebServices(): AssetsWebServices =
        retrofitProvider.provideAssets(OkHttpClientType.Default)
            .create(AssetsWebServices::class.java)

    /**
     * Same interface as the method above, but bound to the base URL with the Authenticated client,
     * so callers choose the host by choosing the method.
     */
    override fun provideBaseUrlAssetsWebServices(): AssetsWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(AssetsWebServices::class.java)

    /**
     * Uses the auth Retrofit with the Logout client type, the only place that type appears here;
     * its converters are left as the provider configured them.
     */
    override fun provideAuthWebServices(): AuthWebServices =
        retrofitProvider.provideAuth(OkHttpClientType.Logout)
            .create(AuthWebServices::class.java)

    /**
     * Retrofit tries converter factories in the order they were added. The scalars factory goes
     * first so String and primitive bodies are read and written as plain text. Gson comes last
     * because it accepts any type and would otherwise take those as well. PagedConsentsRaw is
     * parsed by PagedConsentsDeserializer.
     */
    override fun provideBaseUrlAuthConsentsWebServices(): ConsentsWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(PagedConsentsRaw::class.java, PagedConsentsDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(ConsentsWebServices::class.java)

    /**
     * Base URL with the Default client type and the base instance's own converters, so
     * PagedConsentsDeserializer is not registered here. Callers must use the variant above when
     * they need that parsing.
     */
    override fun provideBaseUrlDefaultConsentsWebServices(): ConsentsWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Default)
            .create(ConsentsWebServices::class.java)

    /**
     * Plain services like this one take the authenticated base instance as is, with no converter
     * changes.
     */
    override fun provideEnumWebServices(): EnumWebServices = retrofitProvider
        .provideBase(OkHttpClientType.Authenticated)
        .create(EnumWebServices::class.java)

    /**
     * Same pattern as the enum service: authenticated base instance, provider's converters.
     */
    override fun provideFormWebServices(): FormWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(FormWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideLookupWebServices(): LookupWebServices = retrofitProvider
        .provideBase(OkHttpClientType.Authenticated)
        .create(LookupWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideMedicationWebServices(): MedicationWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(MedicationWebServices::class.java)

    /**
     * Replaces the converters with a Gson that registers five messaging-related deserializers.
     * PagedUsersRaw uses the same deserializer as the user service, so both services parse user
     * pages alike. Gson matches these registrations by exact class, so a subclass of one of these
     * models would fall back to default reflection parsing. There is no scalars factory, so any
     * String body goes through Gson.
     */
    override fun provideMessageWebServices(): MessageWebService =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(PagedConversationsRaw::class.java, PagedConversationsDeserializer())
                        .registerTypeAdapter(PagedMessagesRaw::class.java, PagedMessagesDeserializer())
                        .registerTypeAdapter(PagedUnreadMessagesRaw::class.java, PagedUnreadMessagesDeserializer())
                        .registerTypeAdapter(PagedUsersRaw::class.java, PagedUsersDeserializer())
                        .registerTypeAdapter(UserTitleEnumRaw::class.java, UserTitleEnumDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(MessageWebService::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun providePatientDmeListWebServices(): PatientDmeListWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(PatientDmeListWebServices::class.java)

    /**
     * The TypeToken registration applies only where the declared type is exactly
     * List<BenefitPeriodRaw>. A raw List, or a list of some other element type, is still parsed by
     * Gson's default collection handling. PagedVendorRaw is registered here too, with the same
     * deserializer the vendor service uses. Scalars first, Gson last, as in the consents service.
     */
    override fun providePatientWebServices(): PatientWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(PagedPatientsRaw::class.java, PagedPatientsDeserializer())
                        .registerTypeAdapter(ClinicalInfoRaw::class.java, ClinicalInfoDeserializer())
                        .registerTypeAdapter(object : TypeToken<List<BenefitPeriodRaw>>() {}.type, BenefitPeriodsDeserializer())
                        .registerTypeAdapter(PagedPayerRaw::class.java, PagedPayerDeserializer())
                        .registerTypeAdapter(PagedVendorRaw::class.java, PagedVendorDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(PatientWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun providePatientScreeningsWebServices(): PatientScreeningsWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(PatientScreeningsWebServices::class.java)

    /**
     * Two paged physician models get their own deserializers. Clearing first means only this Gson
     * converts bodies for this service.
     */
    override fun providePhysiciansWebServices(): PhysiciansWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(PagedPhysicianNamesRaw::class.java, PagedPhysicianNamesDeserializer())
                        .registerTypeAdapter(PagedPhysiciansRaw::class.java, PagedPhysiciansDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(PhysiciansWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun providePlanOfCareWebServices(): PlanOfCareWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(PlanOfCareWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideProviderWebServices(): ProviderWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(ProviderWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideSupplyWebServices(): SupplyWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(SupplyWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideTaskWebServices(): TaskWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(TaskWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideInfectionWebService(): InfectionWebService =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(InfectionWebService::class.java)

    /**
     * Only PagedTemplatesRaw gets custom parsing; every other model in this service is parsed by
     * Gson's default reflection.
     */
    override fun provideTemplatesWebServices(): TemplatesWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(PagedTemplatesRaw::class.java, PagedTemplatesDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(TemplatesWebServices::class.java)

    /**
     * PagedUsersRaw is parsed by the same deserializer registered for the message service; the two
     * registrations must be changed together if they should stay alike.
     */
    override fun provideUserWebServices(): UserWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(PagedUsersRaw::class.java, PagedUsersDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(UserWebServices::class.java)

    /**
     * Scalars first so String bodies pass through as text, then Gson with the vendor page
     * deserializer that the patient service also registers.
     */
    override fun provideVendorsWebServices(): VendorsWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(PagedVendorRaw::class.java, PagedVendorDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(VendorsWebServices::class.java)

    /**
     * The adapter is keyed on the exact generic type List<QACommentRaw>, so an endpoint must
     * declare that type for ReturnCommentsDeserializer to run. Declaring, say,
     * ArrayList<QACommentRaw> would bypass it.
     */
    override fun provideReturnCommentsWebServices(): ReturnCommentWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(object : TypeToken<List<QACommentRaw>>() {}.type, ReturnCommentsDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(ReturnCommentWebServices::class.java)


    /**
     * Keyed on the exact type List<ContactRaw>, as in the return comments service. Scalars precede
     * Gson so plain-text bodies do not reach it.
     */
    override fun provideBereavementWebServices(): BereavementWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(object : TypeToken<List<ContactRaw>>() {}.type, BereavementContactsDeserializer())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(BereavementWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideDmeWebServices(): DmeWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(DmeWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideFrequencyWebServices(): FrequencyWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(FrequencyWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun providePharmacyIntegrationWebServices(): PharmacyIntegrationWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(PharmacyIntegrationWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideUserScreeningsWebServices(): UserScreeningsWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(UserScreeningsWebServices::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideSymptomRatingWebServices(): SymptomRatingWebService =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(SymptomRatingWebService::class.java)

    /**
     * Authenticated base instance, unchanged converters.
     */
    override fun provideDocumentWebServices(): DocumentWebServices =
        retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(DocumentWebServices::class.java)
}
