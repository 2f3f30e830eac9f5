/*
 * Declares the visit repository on top of IBaseRepository<Visit> and offers three styles of
 * access. Suspend functions return visits, benefit periods and form schemas or models. Callback
 * methods deliver a task detail or PDF bytes through paired success and error ObjectCallbacks.
 * Subscribe methods expose stored results as Flowable streams of RealmResults. Date bounds are
 * passed as Strings throughout.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.user.VisitQuery
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import io.reactivex.Flowable
import io.realm.RealmResults

interface IVisitRepository : IBaseRepository<Visit> {

    suspend fun getVisitsByStatus(
        id: String,
        startDate: String,
        endDate: String,
        status: Int,
        activities: TaskActivities = TaskActivities.TASK
    ): List<Visit>

    /**
     * Here the type filter is a String defaulting to TaskActivities.TASK.value, whereas
     * getVisitsByStatus takes the enum itself.
     */
    suspend fun loadAllVisitsByStatus(
        startDate: String,
        endDate: String,
        status: Int,
        type: String = TaskActivities.TASK.value
    ): List<Visit>

    /**
     * Results and failures come back through separate ObjectCallbacks instead of a return value;
     * loadPDFDocument follows the same pattern and yields the document as raw bytes.
     */
    fun loadTaskDetail(visitId: String, successCallback: ObjectCallback<CompletedTask>, errorCallback: ObjectCallback<Exception>)

    fun loadPDFDocument(visitId: String, successCallback: ObjectCallback<ByteArray>, errorCallback: ObjectCallback<Exception>)

    /**
     * Every subscribe method returns a nullable Flowable, so callers must null-check before
     * subscribing.
     */
    fun subscribeToVisits(status: Int, type: String, startDate: String, endDate: String): Flowable<RealmResults<Visit>>?

    fun subscribeToPendingSyncVisits(): Flowable<RealmResults<Visit>>?

    fun subscribeToCalendarVisits(startDate: String, type: String): Flowable<RealmResults<Visit>>?

    fun subscribeToCalendarVisits(startDate: String): Flowable<RealmResults<Visit>>?

    fun subscribeToCalendarWithDateRange(startDate: String, endDate: String, type: String = TaskActivities.TASK.value): Flowable<RealmResults<Visit>>?

    fun updateVisits(visits: List<Visit>, startDate: String, endDate: String)

    suspend fun saveBenefitPeriods(benefitPeriods: List<BenefitPeriod>)

    suspend fun getBenefitPeriods(patientId: String, taskId: String): List<BenefitPeriod>

    /**
     * loadBenefitPeriods is a non-suspending call keyed by patient alone, while getBenefitPeriods
     * suspends and also takes a taskId.
     */
    fun loadBenefitPeriods(patientId: String): List<BenefitPeriod>

    fun subscribeToVisitQuery(status: Int): Flowable<RealmResults<VisitQuery>>?

    fun subscribeToVisitQuery(status: Int, type: String): Flowable<RealmResults<VisitQuery>>?

    fun updateStartAndEndDates(queryVisitEnum: QueryVisitEnum, startDate: String, endDate: String, onSuccess: () -> Unit, onFail: (Exception) -> Unit)

    fun updateVisitQuery(visits: List<Visit>, startDate: String, endDate: String, status: Int, isClearDB: Boolean)

    /**
     * Form models are untyped Map<String, Any> values, while schemas use the ModelSchema and
     * Schema types from notesv3library.
     */
    suspend fun getFormModel(visitId: String): Map<String, Any>

    suspend fun getModelSchema(visitId: String): ModelSchema

    suspend fun getFormSchema(visitId: String): Schema

    suspend fun getScreeningFormSchema(screeningId: String): Schema

    suspend fun getScreeningModel(screeningId: String): Map<String, Any>

    suspend fun getScreeningModelSchema(screeningId: String): ModelSchema

    /**
     * The POC and infection-report lookups return nullable results, unlike the visit and screening
     * ones. The POC schemas take no id, and getPOCFormModel is keyed by patientId.
     */
    suspend fun getPOCModelSchema(): ModelSchema?

    suspend fun getPOCFormModel(patientId: String): Map<String, Any>?

    suspend fun getPOCFormSchema(): Schema?

    suspend fun getModelSchemaInfectionReport(visitId: String): ModelSchema?

    suspend fun getFormModelInfectionReport(visitId: String): Map<String, Any>?

    suspend fun getFormSchemaInfectionReport(visitId: String): Schema?
}
