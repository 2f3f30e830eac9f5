package com.dalmefen.hospice.screen.consent.consentdetail

import android.util.Log

import com.dalmefen.hospice.base.formbuilderbase.BaseFormBuilderModel
import com.dalmefen.hospice.domain.gateways.EnumsGateway
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.enums.PatientConsentStatus
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IConsentRemoteService
import com.dalmefen.hospice.service.api.services.IPhysiciansRemoteServices
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import com.dalmefen.notesv3library.common.model.enums.BehaviorType
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData
import com.dalmefen.notesv3library.validation.interfaces.IValidationResult

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConsentDetailModel : BaseFormBuilderModel(), CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val mConsentWebService: IConsentRemoteService by inject()
    private val mElementHelper: IElementHelper by inject()
    private val mPhysiciansRemoteServices: IPhysiciansRemoteServices by inject()
    private val gateway: EnumsGateway by inject()

    /**
     * Built on every access, so each launch runs on the IO dispatcher under the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.io()

    /**
     * A SupervisorJob keeps one failed lookup or search from cancelling the others.
     */
    private val job: Job = SupervisorJob()
    /**
     * setConsent must run before any accessor below, or lateinit access throws.
     */
    private lateinit var mConsent: Consent
    /**
     * Must be set before refuseConsent, getPatientConsentId or fetchFormSchema, which all send
     * patient.id.
     */
    lateinit var patient: Patient
    var patientOrRepresentativeOptionValue = Constant.PATIENT_SIGNATURE_OPTION_VALUE
        private set

    var isUpdateConsentStatus = false
    fun setConsent(consent: Consent) {
        this.mConsent = consent
    }

    fun getConsent(): Consent = mConsent

    val consentId: String
        get() = mConsent.id

    val consentName: String
        get() = mConsent.documentType

    fun updatePatientConsentId(patientConsentId: String) {
        // copy replaces the instance, so a Consent taken earlier from getConsent keeps the old
        // patientConsentId.
        mConsent = mConsent.copy(patientConsentId = patientConsentId)
    }

    fun isRefused(): Boolean = mConsent.status == PatientConsentStatus.REFUSED.value

    @Throws(OfflineException::class)
    suspend fun refuseConsent(): String = mConsentWebService.refuseConsent(mConsent.id, patient.id)
    @Throws(OfflineException::class)
    suspend fun getPatientConsentId(): String = mConsentWebService.getPatientConsentId(mConsent.id, patient.id)
    @Throws(OfflineException::class)
    suspend fun fetchFormSchema(): Schema = mConsentWebService.getFormSchema(mConsent.id, patient.id)
    @Throws(OfflineException::class)
    suspend fun fetchModelSchema(): ModelSchema = mConsentWebService.getModelSchema(mConsent.id)
    @Throws(OfflineException::class)
    suspend fun fetchFormModel(patientConsentId: String): Map<String, Any> = mConsentWebService.getFormModel(patientConsentId) ?: emptyMap()
    fun getAnswerMap(): Map<String, Any?> {
        val answerMap: MutableMap<String, Any?> = mutableMapOf()

        // An Option answer is stored under its parent element's name with the parent's model
        // value, so several options of one element collapse into one entry.
        mAnswersToSave.forEach {
            if (it is Option)
                answerMap[it.parentElementName] = mModel[it.parentElementName]
            else
                answerMap[it.name] = mModel[it.name]
        }
        // Secondary data is written last, so it overrides an answer with the same name.
        mSecondaryDataToSave.forEach { answerMap[it.name] = it.value }
        return answerMap
    }

    @Throws(OfflineException::class)
    suspend fun saveConsentAnswers() {
        val answerMap: MutableMap<String, Any?> = mutableMapOf()

        mAnswersToSave.forEach {
            if (it is Option)
                answerMap[it.parentElementName] = mModel[it.parentElementName]
            else
                answerMap[it.name] = mModel[it.name]
        }
        mSecondaryDataToSave.forEach { answerMap[it.name] = it.value }
        val patientConsentId = mConsent.patientConsentId
        // With no patient consent id yet, nothing is sent and the call returns without error.
        if (!patientConsentId.isNullOrEmpty())
            mConsentWebService.saveConsent(patientConsentId, answerMap as Map<String, Any>)
    }

    fun lookupDynamicOptionsForElement(element: Element, objectCallback: ObjectCallback<List<Option>>) {
        // Only the first behavior is considered, and only when it is a GET
        val behavior = element.behaviors.firstOrNull()?.takeIf { BehaviorType.fromLabel(it.behaviorType) == BehaviorType.GET }
        // Any other component leaves the callback uncalled.
        if (behavior?.component == "enum") {
            handleEnumNotesV3Lookup(behavior.action, objectCallback)
        }
    }

    private fun handleEnumNotesV3Lookup(enumType: String, objectCallback: ObjectCallback<List<Option>>) {
        // Only this enum type is looked up; for any other the callback is never invoked.
        if (enumType == "InterventionDisciplines") {
            launch {
                try {
                    val enumList = gateway.getEnums(enumType)
                    val elementOptions = mapEnumsToElementOptions(enumList)
                    // The callback is delivered on the UI dispatcher, not on the IO context the
                    // lookup ran in.
                    withContext(appDispatchers.ui()) {
                        objectCallback.onCallback(elementOptions)
                    }
                } catch (e: Exception) {
                    // On failure the callback is never invoked, and nothing is logged when the
                    // exception has no message.
                    e.message?.let { errorMessage ->
                        Log.e("EnumLookup", errorMessage)
                    }
                }
            }
        }
    }

    @Deprecated("Extracted to a utility class", ReplaceWith("EnumToElementMapper"))
    private fun mapEnumToElementOption(he: HospiceEnum): Option {
        return Option().apply {
            // TODO: Do these mappings need to change at this point?
            name = he.name
            label = he.name
            value = he.value.toString()
        }
    }

    @Deprecated("Extracted to utility class", ReplaceWith("EnumToElementMapper"))
    private fun mapEnumsToElementOptions(enumList: List<HospiceEnum>): List<Option> {
        val elementOptionsList = mutableListOf<Option>()
        // An empty enum list gives an empty option list.
        if (enumList.isNotEmpty()) {
            for (enum in enumList) {
                elementOptionsList.add(mapEnumToElementOption(enum))
            }
        }
        return elementOptionsList
    }

    override fun addElementToSync(element: Element) {
        // The element is recorded before the conversion below, so it stays recorded even if toInt
        // throws.
        super.addElementToSync(element)

        if (element is Option && element.optionParentName == "patientOrRepresentative") {
            // toInt throws NumberFormatException when the option value is not integer text.
            patientOrRepresentativeOptionValue = element.value.toInt()
        }
    }

    fun searchPhysiciansByName(text: String, objectCallback: ObjectCallback<List<Any>>) {
        launch {
            try {
                val physicians = mPhysiciansRemoteServices.searchPhysiciansByName(SearchPhysiciansRequest(text, 1, 30, SessionUtil.providerIds, false))
                withContext(appDispatchers.ui()) {
                    objectCallback.onCallback(physicians.physicians.toMutableList())
                }

            } catch (e: Exception) {
                // Any failure is logged and answered with an empty list, so the caller sees it the
                // same as no matches.
                withContext(appDispatchers.ui()) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                    objectCallback.onCallback(mutableListOf())
                }
            }

        }
    }

    override fun saveElementWithSecondaryData(element: Element, secondaryDataList: List<SecondaryData>) {
        // Secondary data is stored under the consent id, not the patient consent id.
        mElementHelper.saveElementWithSecondaryData(secondaryDataList, mConsent.id)
    }

    fun updateSectionValidationMap(sectionValidationMap: Map<String, IValidationResult>) {
        // Stored as a mutable copy, so later changes to the passed map are not seen.
        mSectionValidationMap = sectionValidationMap.toMutableMap()
    }

    fun getSectionValidationMap(): Map<String, IValidationResult> = mSectionValidationMap as Map<String, IValidationResult>

    override fun addChangedElement(name: String) {
        mChangedElements.add(name)
    }
}
