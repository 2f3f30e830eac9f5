/*
 * Backs the notes form builder for one visit. It loads the visit's form schema, answer model and
 * model schema, either from offline storage or from the visit repository, and the task type picks
 * between screening, infection-report and general endpoints. It keeps the user's changed answers
 * in a local element store keyed by the visit id and later sends them to the form service. Nearly
 * every method reads the current visit, so setVisit must run first or the lateinit property
 * throws. Network calls run on the IO dispatcher, and results reach callers on the UI dispatcher
 * through callbacks.
 */
package com.dalmefen.hospice.screen.formbuilder

import android.os.Bundle
import android.util.Log
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.formbuilderbase.BaseFormBuilderModel
import com.dalmefen.hospice.domain.gateways.EnumsGateway
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.PhysicianNames
import com.dalmefen.hospice.domain.models.Templates
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.enums.OfflineEventType
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.notesV3.RealmElement
import com.dalmefen.hospice.screen.formbuilder.datamodels.ValidationResult
import com.dalmefen.hospice.screen.formbuilder.handlers.EnumToElementMapper
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.api.services.IPhysiciansRemoteServices
import com.dalmefen.hospice.service.api.services.ITemplatesRemoteServices
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.service.repository.interfaces.IUserRepository
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.RealmElementConverter
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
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
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each dependency below is injected through Koin's lazy inject delegate, so it is resolved on
 * first access rather than at construction.
 */
class NotesV3FormBuilderModel : BaseFormBuilderModel(), CoroutineScope, KoinComponent {

    private val mFormRemoteService: IFormRemoteServices by inject()
    private val mPhysiciansRemoteServices: IPhysiciansRemoteServices by inject()
    private val mTemplateRemoteServices: ITemplatesRemoteServices by inject()

    internal val mLoadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    internal val mVisitRepository: IVisitRepository by inject()
    private val mElementHelper: IElementHelper by inject()
    private val mVisitHelper: IVisitHelper by inject()

    private val mRealmElementConverter: RealmElementConverter by inject()

    private val mOfflineEventManager: OfflineEventManager by inject()

    private val mOfflineDataManager: OfflineDataManager by inject()

    private val mUserRepository: IUserRepository by inject()

    private lateinit var mVisit: Visit

    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Under a SupervisorJob, a failure in one launched coroutine does not cancel its siblings or
     * the scope.
     */
    private val job: Job = SupervisorJob()

    /**
     * A launch with no explicit dispatcher uses appDispatchers.io(); the getter rebuilds the
     * context on each access.
     */
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.io()

    /**
     * These lateinit properties are not assigned in this class, so callers must set them before
     * any read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var levelOfCare: String
    lateinit var levelOfCareName: String
    lateinit var activitySection: String
    lateinit var activitySectionName: String
    lateinit var activitySectionOtherValue: String
    lateinit var diet: String
    lateinit var otherOrder: String
    lateinit var effectiveDate: String
    private var physicianName: String? = null
    var isForProblemStatement = false
    private var areaId: String? = null
    private var mIsReadOnly = false
    var isPerformingOnActivityResultOperation = false
    var isForPOC = false
    private val gateway: EnumsGateway by inject()

    fun getAreaId() = areaId
    fun setAreaId(areaId: String?) {
        this.areaId = areaId
    }

    fun getPhysicianName() = physicianName
    fun setPhysicianName(physicianName: String?) {
        this.physicianName = physicianName
    }

    fun isInfection() = mVisit.taskType == TaskActivities.INFECTION_REPORT.value

    fun isScreening() = mVisit.taskType == TaskActivities.SCREENING.value

    /**
     * The offline flag is checked before the task type, so an offline screening or infection visit
     * still reads from offline storage. The infection-report result is forced non-null and throws
     * NullPointerException if the repository returns null.
     */
    suspend fun getFormSchema(id: String, isWorkOfflineModeEnabled: Boolean): Schema {
        return if (isWorkOfflineModeEnabled) {
            mOfflineDataManager.getSchemaOffline(id)
        } else if (isScreening()) {
            mVisitRepository.getScreeningFormSchema(id)
        } else if (isInfection()) {
            mVisitRepository.getFormSchemaInfectionReport(id)!!
        } else {
            mVisitRepository.getFormSchema(id)
        }
    }

    /**
     * Uses the same source order as getFormSchema: offline first, then screening, then infection
     * report with the same non-null assertion, then the general endpoint.
     */
    suspend fun getModelSchema(id: String, isWorkOfflineModeEnabled: Boolean): ModelSchema {
        return if (isWorkOfflineModeEnabled) {
            mOfflineDataManager.getModelSchemaOffline(id)
        } else if (isScreening()) {
            mVisitRepository.getScreeningModelSchema(id)
        } else if (isInfection()) {
            mVisitRepository.getModelSchemaInfectionReport(id)!!
        } else {
            mVisitRepository.getModelSchema(id)
        }
    }

    suspend fun getFormModel(
        id: String,
        isWorkOfflineModeEnabled: Boolean
    ): MutableMap<String, Any?> {
        // Each branch copies its source with toMutableMap, so later edits to the model do not
        // write back into the map the source returned.
        val model: MutableMap<String, Any?> = when {
            isWorkOfflineModeEnabled -> mOfflineDataManager.getModelOffline(id).toMutableMap()
            isScreening() -> mVisitRepository.getScreeningModel(id).toMutableMap()
            isInfection() -> mVisitRepository.getFormModelInfectionReport(id)!!.toMutableMap()
            else -> mVisitRepository.getFormModel(id).toMutableMap()
        }

        // The copy is stored in the shared mModel, which updateNoteModelIfAvailableOffline later
        // writes to offline storage.
        mModel = model

        return mModel
    }

    /**
     * The three parts of a visit's note as the form builder renders them.
     */
    class Documentation(
        val schema: Schema,
        val model: MutableMap<String, Any?>,
        val modelSchema: ModelSchema
    )

    /**
     * Loads the visit's form schema, model and model schema together, with the same sources as
     * getFormSchema, getFormModel and getModelSchema; the first failure is thrown to the caller.
     */
    suspend fun loadDocumentation(visit: Visit, isWorkOfflineModeEnabled: Boolean): Documentation =
        coroutineScope {
            /**
             * The three loads run concurrently. Only visit.id comes from the argument; the branch
             * choice inside each getter still reads mVisit's task type.
             */
            val schema = async { getFormSchema(visit.id, isWorkOfflineModeEnabled) }
            val model = async { getFormModel(visit.id, isWorkOfflineModeEnabled) }
            val modelSchema = async { getModelSchema(visit.id, isWorkOfflineModeEnabled) }
            Documentation(schema.await(), model.await(), modelSchema.await())
        }

    suspend fun getBenefitPeriods(patientId: String, taskId: String) {

        // The fetch runs on the caller's dispatcher; only the save below switches to the UI
        // dispatcher.
        val benefitPeriods = mVisitRepository.getBenefitPeriods(patientId, taskId)

        // Each period is stamped with the requested patientId before
        // NotesV3FormBuilderModelSaveBenefitPeriods saves them on the UI dispatcher.
        benefitPeriods.forEach {
            it.patientId = patientId
        }

        withContext(appDispatchers.ui()) {
            NotesV3FormBuilderModelSaveBenefitPeriods(this@NotesV3FormBuilderModel, benefitPeriods)(this)
        }
    }

    /**
     * Reads synchronously from the repository. A visit with no patientId, or a null repository
     * result, both give an empty list.
     */
    fun loadBenefitPeriods(): List<BenefitPeriod> {
        val patientId = mVisit.patientId
        var benefitPeriods: List<BenefitPeriod> = emptyList()
        patientId?.let {
            benefitPeriods = mVisitRepository.loadBenefitPeriods(it) ?: emptyList()
        }

        return benefitPeriods
    }

    override fun addChangedElement(name: String) {
        mChangedElements.add(name)
    }

    fun getVisit(): Visit = mVisit

    fun setVisit(visit: Visit) {
        mVisit = visit
    }

    fun isReadOnly(): Boolean = mIsReadOnly

    fun setIsReadOnly(readOnly: Boolean) {
        mIsReadOnly = readOnly
    }

    /**
     * The patient name is stored under two keys, "taskPatientName" and "PatientName", and taskDate
     * carries the visit's startDate.
     */
    fun getBundle(): Bundle {
        return Bundle().apply {
            putString("taskId", mVisit.id)
            putString("taskName", mVisit.taskName)
            putString("taskDate", mVisit.startDate)
            putString("taskStatus", mVisit.status)
            putString("taskPatientName", getPatientName())
            putString("PatientId", mVisit.patientId)
            putString("taskType", mVisit.taskType)
            putString("PatientName", getPatientName())
        }
    }

    /**
     * Both names must be non-empty to be used. For example, first name "Ann" with a null last name
     * returns "N/A", not "Ann".
     */
    private fun getPatientName(): String {
        val firstName = mVisit.firstName ?: ""
        val lastName = mVisit.lastName ?: ""
        var name = "N/A"

        if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            name = "$firstName $lastName"
        }

        return name
    }

    fun searchPhysiciansByName(text: String, objectCallback: ObjectCallback<List<Any>>) {
        // Runs on the IO dispatcher. Both the success result and any exception are handed back on
        // the UI dispatcher.
        launch {
            try {
                val providerIdList = SessionUtil.providerIds
                // The search sends the text and session provider ids together with fixed values
                // for the remaining request arguments.
                val searchPhysiciansRequest = SearchPhysiciansRequest(text,
                    1,
                    30,
                    providerIdList,
                    false)

                val physicianNames: PhysicianNames =
                    mPhysiciansRemoteServices.searchPhysiciansByName(searchPhysiciansRequest)

                withContext(appDispatchers.ui()) {
                    NotesV3FormBuilderModelSearchPhysiciansByNameSuccess(objectCallback, physicianNames)(this)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    NotesV3FormBuilderModelSearchPhysiciansByNameError(e, objectCallback)(this)
                }
            }

        }
    }

    /**
     * Unlike the physician search, a failure here is not passed to the callback: the stack trace
     * is printed and the Empty handler is called instead.
     */
    fun searchTemplateByTerm(term: String, objectCallback: ObjectCallback<List<Any>>) {
        launch {
            try {
                val templates: Templates =
                    mTemplateRemoteServices.searchTemplatesByTerm(term)

                withContext(appDispatchers.ui()) {
                    NotesV3FormBuilderModelSearchTemplateByTermSuccess(objectCallback, templates)(this)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(appDispatchers.ui()) {
                    NotesV3FormBuilderModelSearchTemplateByTermEmpty(objectCallback)(this)
                }
            }
        }
    }

    fun getUsers(
        page: Int,
        pageLength: Int,
        term: String,
        objectCallback: ObjectCallback<List<Any>>,
        errorCallback: com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception>
    ) {
        // The repository's lambda callbacks are forwarded to the two callback objects as they are.
        mUserRepository.getUsersFromWeb(page,
            pageLength,
            term,
            { objectCallback.onCallback(it) },
            { errorCallback.onCallback(it) })
    }

    fun updateSectionValidationMap(sectionValidationMap: Map<String, IValidationResult>) {
        // Copying into a new mutable map means later changes to the caller's map do not affect the
        // stored one.
        mSectionValidationMap = sectionValidationMap.toMutableMap()
    }

    /**
     * Returns the stored map itself, typed read-only, not a copy.
     */
    fun getSectionValidationMap(): Map<String, IValidationResult?> {
        return mSectionValidationMap
    }

    /**
     * Only the element's first behavior is inspected. Unless it is a GET with component "enum",
     * the method returns without ever calling the callback.
     */
    fun lookupDynamicOptionsForElement(
        element: Element,
        objectCallback: ObjectCallback<List<Option>>,
    ) {
        element.behaviors.firstOrNull()?.let {
            // Calling equals on the constant means a null behaviorType simply fails the check
            // instead of throwing.
            if (!BehaviorType.GET.equals(it.behaviorType)
                || it.component != "enum"
            ) {
                return
            }

            handleEnumNotesV3Lookup(it.action, objectCallback)
        }
    }

    private fun handleEnumNotesV3Lookup(
        name: String,
        objectCallback: ObjectCallback<List<Option>>,
    ) {
        // Only the "InterventionDisciplines" action is handled; any other name leaves the callback
        // uncalled.
        if ("InterventionDisciplines" == name) {
            // The coroutine starts on the UI dispatcher, loads enums on IO, then maps them and
            // calls back on UI. On failure, the error is only logged and the callback is not
            // called.
            launch(appDispatchers.ui()) {
                try {
                    val enumList = withContext(appDispatchers.io()) {
                        NotesV3FormBuilderModelLoadEnumsByType(this@NotesV3FormBuilderModel, name)(this)
                    }

                    val options = EnumToElementMapper.mapEnumsToElementOptions(enumList)
                    objectCallback.onCallback(options)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e("EnumLookup", it) }
                }
            }
        }
    }

    @Deprecated("Extracted to a utility class", ReplaceWith("EnumToElementMapper"))
    private fun mapEnumToElementOption(he: HospiceEnum): Option {
        val option = Option()
        option.name = he.name
        option.label = he.name
        option.value = he.value.toString()
        return option
    }

    @Deprecated("Extracted to utility class", ReplaceWith("EnumToElementMapper"))
    private fun mapEnumsToElementOptions(enumList: List<HospiceEnum>?): List<Option> {
        val options = mutableListOf<Option>()
        if (!enumList.isNullOrEmpty()) {
            for (he in enumList) {
                options.add(mapEnumToElementOption(he))
            }
        }
        return options
    }

    fun saveChangedElements(
        successCallback: com.dalmefen.hospice.model.callbacks.ObjectCallback<Int>,
        errorCallback: com.dalmefen.hospice.model.callbacks.ObjectCallback<Exception>,
    ) {
        // Reads the local element store for the current visit on the calling thread.
        val changedElements = getChangedElements()

        // With nothing to save, the success callback receives a string resource id immediately on
        // the calling thread, and no network call is made.
        if (changedElements.isNullOrEmpty()) {
            successCallback.onCallback(R.string.no_changes_to_save)
            return
        }

        // The answer map is built before launching, so the element store is read on the caller's
        // thread.
        val parameters = getChangedAnswersMap(changedElements)

        launch {
            try {
                // The endpoint is chosen by task type only; there is no offline branch here.
                if (isScreening()) {
                    mFormRemoteService.saveScreening(getVisit().id, parameters)
                } else if (isInfection()) {
                    mFormRemoteService.saveAnswersInfectionReport(getVisit().id, parameters)
                } else {
                    mFormRemoteService.saveAnswers(getVisit().id, parameters)
                }

                withContext(appDispatchers.ui()) {
                    NotesV3FormBuilderModelSaveChangedElementsSuccess(successCallback)(this)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    NotesV3FormBuilderModelSaveChangedElementsError(errorCallback, e)(this)
                }
            }
        }
    }

    private fun getChangedAnswersMap(realmElementList: List<RealmElement>): Map<String, Any?> {
        // Returns early on an empty list so the converter is never called with no elements.
        if (realmElementList.isEmpty()) return emptyMap()
        return mRealmElementConverter.convertRealmElementsToMap(realmElementList)
    }

    /**
     * The result may be null, which is why saveChangedElements checks it with isNullOrEmpty.
     */
    fun getChangedElements() = mElementHelper.getChangedElements(mVisit.id)

    override fun saveElement(element: Element) {
        mElementHelper.saveElement(element, mVisit.id)
    }

    /**
     * The element is saved first, then its secondary data, both under the current visit id.
     */
    override fun saveElementWithSecondaryData(
        element: Element,
        secondaryDataList: List<SecondaryData>,
    ) {
        saveElement(element)
        mElementHelper.saveElementWithSecondaryData(secondaryDataList, mVisit.id)
    }

    fun deleteSavedElements() {
        mElementHelper.deleteSavedElements(mVisit.id)
    }

    /**
     * Records the event first, so the visit's offline status is recalculated with that event
     * already in place.
     */
    fun addOfflineDocumentationEvent() {
        mOfflineEventManager.createOrUpdateOfflineEvent(mVisit.id,
            OfflineEventType.DOCUMENTATION_SAVED)
        mOfflineEventManager.updateVisitOfflineStatus(mVisit.id)
    }

    /**
     * Clears the event first, so the recalculated offline status no longer counts it.
     */
    fun clearOfflineDocumentationEvent() {
        mOfflineEventManager.clearOfflineEvent(mVisit.id, OfflineEventType.DOCUMENTATION_SAVED)
        mOfflineEventManager.updateVisitOfflineStatus(mVisit.id)
    }

    suspend fun updateNoteModelIfAvailableOffline() {
        // Saves the model last loaded by getFormModel, including any edits made to it since, under
        // the current visit id.
        mOfflineDataManager.saveModelOffline(mVisit.id, mModel as Map<String, Any>)
    }

    suspend fun validateDocument(): ValidationResult = mFormRemoteService.validateDocument(mVisit.id)

    fun isVisitAvailableOffline(): Boolean = mVisitHelper.isVisitAvailableOffline(mVisit.id)

    /**
     * The point-of-care loaders below do not read the current visit. Each forces the repository
     * result non-null and throws NullPointerException when it is null.
     */
    suspend fun getPOCFormSchema(): Schema = mVisitRepository.getPOCFormSchema()!!

    suspend fun getPOCFormModel(patientId: String): Map<String, Any> = mVisitRepository.getPOCFormModel(patientId)!!

    suspend fun getPOCModelSchema(): ModelSchema = mVisitRepository.getPOCModelSchema()!!
}
