/*
 * Serves visit data to the app by exposing locally stored visit queries and visits as RxJava
 * Flowables, fetching visits, form schemas and models from remote services, and writing results
 * back through the visit helper. Every dependency is injected lazily through Koin. Suspend calls
 * that reach a remote service switch to the IO dispatcher. When such a call throws
 * OfflineException, most form loaders try the OfflineDataManager copy for the same id and rethrow
 * the original exception if none is stored. Benefit periods are fetched remotely, saved through a
 * callback-based helper call that is turned into a suspend function, and read back from local
 * storage.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.exceptions.NotAvailableOfflineException
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.model.user.VisitQuery
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import io.reactivex.Flowable
import io.realm.RealmResults
import io.realm.exceptions.RealmException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Visit is passed as the class token to the base repository, which also provides mRealm, the Realm
 * handle used below for copying results out of the database.
 */
class VisitRepository : BaseWebRepository<Visit>(Visit::class.java), IVisitRepository,
    CoroutineScope,
    KoinComponent {

    /**
     * Each `by inject` delegate resolves its dependency from Koin the first time the property is
     * read, not when the repository is built.
     */
    private val appDispatchers by inject<IAppDispatchers>()
    private val mUserRemoteService by inject<IUsersRemoteService>()
    private val mFormRemoteService by inject<IFormRemoteServices>()
    private val mPatientRemoteService by inject<IPatientRemoteService>()
    private val mOfflineDataManager by inject<OfflineDataManager>()
    /**
     * Declared internal rather than private, so code elsewhere in the same module can reach the
     * helper directly.
     */
    internal val mVisitHelper by inject<IVisitHelper>()
    private val mOfflineEventManager by inject<OfflineEventManager>()

    /**
     * Because this is a SupervisorJob, a failing child coroutine launched in this scope does not
     * cancel its siblings or the scope itself.
     */
    private val job: Job = SupervisorJob()
    /**
     * The getter rebuilds the context on every read by pairing the UI dispatcher with the one
     * shared job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    /**
     * Returns null when the helper finds no query; otherwise the Flowable emits the live results
     * again each time they change.
     */
    override fun subscribeToVisitQuery(status: Int): Flowable<RealmResults<VisitQuery>>? {
        return mVisitHelper.getVisitQuery(status)?.asFlowable()
    }

    override fun subscribeToVisitQuery(status: Int, type: String): Flowable<RealmResults<VisitQuery>>? {
        return mVisitHelper.getVisitQuery(status, type)?.asFlowable()
    }

    override fun subscribeToVisits(
        status: Int,
        type: String,
        startDate: String,
        endDate: String
    ): Flowable<RealmResults<Visit>>? {
        return mVisitHelper.getVisits(status, type, startDate, endDate)?.asFlowable()
    }

    override fun subscribeToCalendarVisits(startDate: String): Flowable<RealmResults<Visit>>? {
        return mVisitHelper.getCalendarVisits(startDate)?.asFlowable()
    }

    override fun subscribeToCalendarVisits(
        startDate: String,
        type: String
    ): Flowable<RealmResults<Visit>>? {
        return mVisitHelper.getCalendarVisits(startDate, type)?.asFlowable()
    }

    override fun subscribeToCalendarWithDateRange(
        startDate: String,
        endDate: String,
        type: String
    ): Flowable<RealmResults<Visit>>? {
        return mVisitHelper.getCalendarVisitsWithDateRange(startDate, endDate, type)?.asFlowable()
    }

    override fun subscribeToPendingSyncVisits(): Flowable<RealmResults<Visit>>? {
        // Collects the task ids of the current user's offline events, turning a null taskId into
        // an empty string so the list holds no nulls, and then selects the visits with pending
        // sync.
        val visitIds = mOfflineEventManager.getOfflineEventsForCurrentUser().map { it.taskId ?: "" }
        return mVisitHelper.getPendingSyncVisits(visitIds)?.asFlowable()
    }

    override fun loadTaskDetail(
        visitId: String,
        successCallback: ObjectCallback<CompletedTask>,
        errorCallback: ObjectCallback<Exception>
    ) {
        try {
            // When no completed task exists for the id, neither callback is called.
            val task = mVisitHelper.getCompletedTask(visitId)
            if (task != null) successCallback.onCallback(task)
        } catch (e: RealmException) {
            // Only a RealmException is caught; it is logged to Crashlytics and then passed to
            // errorCallback, while any other exception reaches the caller.
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            errorCallback.onCallback(e)
        }
    }

    override fun loadPDFDocument(
        visitId: String,
        successCallback: ObjectCallback<ByteArray>,
        errorCallback: ObjectCallback<Exception>
    ) {
        try {
            // Reads only the offline store; a PDF that was never stored surfaces as
            // NotAvailableOfflineException through errorCallback.
            val bytes = mOfflineDataManager.getPdfOffline(visitId)
            successCallback.onCallback(bytes)
        } catch (exception: NotAvailableOfflineException) {
            errorCallback.onCallback(exception)
        }
    }

    /**
     * Fetches the visits of the given activity type for the date range and status and, unless the
     * status is a calendar type, updates the local visit query on the UI dispatcher.
     */
    override suspend fun getVisitsByStatus(
        id: String,
        startDate: String,
        endDate: String,
        status: Int,
        activities: TaskActivities
    ): List<Visit> {
        val paramsMap = mutableMapOf("startDate" to startDate, "endDate" to endDate)
        // A calendar-type status sends an empty scheduleState; any other status sends its number,
        // so status 3 becomes "3". The same value is passed to the infection report and
        // non-patient calls.
        val queryType = if (QueryVisitEnum.isCalendarType(status)) "" else status.toString()
        paramsMap["scheduleState"] = queryType

        // Any activity type other than the three handled below gets this empty list back.
        var visits: List<Visit> = mutableListOf()
        when (activities) {
            TaskActivities.TASK -> {
                // Only TASK sends the whole parameter map; the other two types pass the dates and
                // queryType as separate arguments.
                visits = mUserRemoteService.getVisits(id, paramsMap)
                if (!QueryVisitEnum.isCalendarType(status)) {
                    // The local query update always runs on the UI dispatcher, whichever
                    // dispatcher the caller is on, and only for non-calendar statuses, so calendar
                    // fetches are returned without being cached.
                    withContext(appDispatchers.ui()) {
                        mVisitHelper.updateVisitQuery(visits, startDate, endDate, status, activities.value)
                    }
                }
            }

            TaskActivities.INFECTION_REPORT -> {
                visits =
                    mUserRemoteService.getInfectionReportVisits(id, startDate, endDate, queryType)
                if (!QueryVisitEnum.isCalendarType(status)) {
                    withContext(appDispatchers.ui()) {
                        mVisitHelper.updateVisitQuery(visits, startDate, endDate, status, activities.value)
                    }
                } else return visits
            }

            TaskActivities.NON_PATIENT_ACTIVITY -> {
                visits = mUserRemoteService.getNonPatientVisits(id, startDate, endDate, queryType)
                if (!QueryVisitEnum.isCalendarType(status)) {
                    withContext(appDispatchers.ui()) {
                        mVisitHelper.updateVisitQuery(visits, startDate, endDate, status, activities.value)
                    }
                }
            }

            else -> {
                return visits
            }
        }
        return visits
    }

    /**
     * Non-calendar statuses read the cached visit query; calendar statuses read stored visits by
     * date range and type. Neither branch calls a remote service.
     */
    override suspend fun loadAllVisitsByStatus(
        startDate: String,
        endDate: String,
        status: Int,
        type: String
    ): List<Visit> {
        try {
            val isCalendar = QueryVisitEnum.isCalendarType(status)
            return if (!isCalendar) {
                val visitQuery = mVisitHelper.getVisitQuery(status)
                // Only the first query stored for the status is used. A missing query, an empty
                // result or a null visit list all produce an empty list.
                val visits = visitQuery?.firstOrNull()?.visitList?.let {
                    // copyFromRealm returns unmanaged in-memory copies, so the returned visits no
                    // longer depend on the live Realm objects.
                    mRealm.realm.copyFromRealm(it)
                }
                visits ?: emptyList()
            } else {
                val visits = mVisitHelper.getCalendarVisitsWithDateRange(startDate, endDate, type)
                val copiedVisits = visits?.let { mRealm.realm.copyFromRealm(it) }
                copiedVisits ?: emptyList()
            }

        } catch (exception: RealmException) {
            // The exception is logged and rethrown unchanged, so callers still have to handle it.
            FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
            throw exception
        }
    }

    override fun updateVisitQuery(
        visits: List<Visit>,
        startDate: String,
        endDate: String,
        status: Int,
        isClearDB: Boolean
    ) {
        // The visits are always recorded under the TASK activity type, whatever the caller is
        // showing.
        mVisitHelper.updateVisitQuery(visits, startDate, endDate, status, TaskActivities.TASK.value)
    }

    override fun updateVisits(
        visits: List<Visit>,
        startDate: String,
        endDate: String
    ) {
        // The update runs inside the helper's transaction, with the handle that the transaction
        // provides.
        mVisitHelper.executeTransaction { mVisitHelper.updateVisits(it, startDate, endDate, visits, false) }
    }

    override fun updateStartAndEndDates(
        queryVisitEnum: QueryVisitEnum,
        startDate: String,
        endDate: String,
        onSuccess: () -> Unit,
        onFail: (Exception) -> Unit
    ) {
        // Only the enum's queryType reaches the helper, and the helper decides when to call
        // onSuccess or onFail.
        mVisitHelper.updateStartAndEndDates(
            queryVisitEnum.queryType,
            startDate,
            endDate,
            onSuccess,
            onFail
        )
    }

    override suspend fun getFormSchema(visitId: String): Schema {
        try {
            // The remote fetch runs on the IO dispatcher. An OfflineException leads to the stored
            // schema for this visit id. If nothing is stored, the original OfflineException is
            // rethrown so callers still see an offline error. Other exceptions propagate
            // unchanged.
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getFormSchema(visitId)
            }
        } catch (exception: OfflineException) {
            try {
                val schemaOffline = mOfflineDataManager.getSchemaOffline(visitId)
                return schemaOffline
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    override suspend fun getFormModel(visitId: String): Map<String, Any> {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getFormModel(visitId) as Map<String, Any>
            }
        } catch (exception: OfflineException) {
            try {
                // Same fallback as the schema: the stored model for the visit id, or the original
                // OfflineException when none is stored.
                return mOfflineDataManager.getModelOffline(visitId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    override suspend fun getModelSchema(visitId: String): ModelSchema {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getModelSchema(visitId)
            }
        } catch (exception: OfflineException) {
            try {
                // The offline fallback reads the model schema stored under the visit id.
                return mOfflineDataManager.getModelSchemaOffline(visitId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    /**
     * Infection Report Form -----------------------------------
     */
    override suspend fun getModelSchemaInfectionReport(visitId: String): ModelSchema {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getModelSchemaInfectionReport(visitId)
            }
        } catch (exception: OfflineException) {
            try {
                // Infection report forms fall back to the same offline store and the same visit-id
                // key as regular visit forms.
                return mOfflineDataManager.getModelSchemaOffline(visitId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    override suspend fun getFormSchemaInfectionReport(visitId: String): Schema {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getFormSchemaInfectionReport(visitId)
            }
        } catch (exception: OfflineException) {
            try {
                // The offline fallback is the same schema lookup that regular visit forms use.
                return mOfflineDataManager.getSchemaOffline(visitId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    override suspend fun getFormModelInfectionReport(visitId: String): Map<String, Any> {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getFormModelInfectionReport(visitId) as Map<String, Any>
            }
        } catch (exception: OfflineException) {
            try {
                // Falls back to the model stored under this visit id, or rethrows the original
                // OfflineException.
                return mOfflineDataManager.getModelOffline(visitId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    /**
     * Screening ------------------------------------------------
     */
    override suspend fun getScreeningFormSchema(screeningId: String): Schema {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getScreeningFormSchema(screeningId)
            }
        } catch (exception: OfflineException) {
            try {
                // Screening forms use the screening id as the key in the offline store.
                return mOfflineDataManager.getSchemaOffline(screeningId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    override suspend fun getScreeningModel(screeningId: String): Map<String, Any> {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getScreeningModel(screeningId) as Map<String, Any>
            }
        } catch (exception: OfflineException) {
            try {
                // The stored model is returned when the remote call reports offline; if it is
                // missing, the original OfflineException is rethrown.
                return mOfflineDataManager.getModelOffline(screeningId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    override suspend fun getScreeningModelSchema(screeningId: String): ModelSchema {
        try {
            return withContext(appDispatchers.io()) {
                mFormRemoteService.getScreeningModelSchema(screeningId)
            }
        } catch (exception: OfflineException) {
            try {
                // The offline fallback uses the screening id as its key and otherwise follows the
                // same order as the other loaders.
                return mOfflineDataManager.getModelSchemaOffline(screeningId)
            } catch (notAvailableException: NotAvailableOfflineException) {
                throw exception
            }
        }
    }

    /**
     * The elvis applies to the result of withContext, so a null list from the remote service
     * becomes an exception rather than an empty list.
     */
    override suspend fun getBenefitPeriods(patientId: String, taskId: String): List<BenefitPeriod> =
        withContext(appDispatchers.io()) {
            mPatientRemoteService.getBenefitPeriods(patientId, taskId)
        } ?: throw Exception("Benefit periods not found")

    /**
     * Suspends until the helper reports that the benefit periods were saved or failed to save.
     */
    override suspend fun saveBenefitPeriods(benefitPeriods: List<BenefitPeriod>) =
        suspendCoroutine<Unit> { continuation ->
            mVisitHelper.saveBenefitPeriods(
                benefitPeriods,
                { continuation.resume(Unit) },
                { continuation.resumeWithException(it) }
            )
        }

    /**
     * Reads local storage on the caller's thread, with no dispatcher switch.
     */
    override fun loadBenefitPeriods(patientId: String): List<BenefitPeriod> {
        return mVisitHelper.loadBenefitPeriods(patientId)
    }

    /**
     * Plan of Care form requests --------------------------------------------------------------------------
     */
    override suspend fun getPOCFormSchema(): Schema {
        // The Plan of Care requests have no offline fallback, so an OfflineException reaches the
        // caller directly.
        return withContext(appDispatchers.io()) {
            mFormRemoteService.getPOCFormSchema()
        }
    }

    override suspend fun getPOCFormModel(patientId: String): Map<String, Any> {
        return withContext(appDispatchers.io()) {
            // The remote model is returned as Map<String, Any>, the same shape the other model
            // loaders return.
            mFormRemoteService.getPOCFormModel(patientId) as Map<String, Any>
        }
    }

    override suspend fun getPOCModelSchema(): ModelSchema {
        return withContext(appDispatchers.io()) {
            mFormRemoteService.getPOCModelSchema()
        }
    }
}
