/*
 * Stores and reads hospice visit data in Realm, scoped to the inherited currentUserId and
 * agencyId. Fetched visits go through updateVisits, which truncates start dates to the day, stamps
 * the user and agency, keeps the stored "Saved" status and offline status, upserts the batch and
 * drops stale pending-download rows. updateVisitQuery wraps that in a transaction and records the
 * range, count and list on a VisitQuery record that getVisitQuery creates on demand. The read
 * queries match on those stamped fields and on the day-truncated realmStartDate. Completed tasks
 * and benefit periods are upserted through the inherited executeTransaction, and some queries log
 * a RealmException to Crashlytics and return null.
 */
package com.dalmefen.hospice.service.database.helper

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.user.VisitQuery
import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.exceptions.RealmException
import io.realm.kotlin.createObject
import io.realm.kotlin.deleteFromRealm
import io.realm.kotlin.where
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * @see IVisitHelper
 */
class VisitHelper : BaseHelper(), IVisitHelper {

    /**
     * @see IVisitHelper.queryVisits
     */
    override fun queryVisits(): RealmResults<Visit> {
        // findAllAsync returns at once and loads in the background, so the results stay empty
        // until Realm marks them loaded.
        return realm.where<Visit>().findAllAsync()
    }

    /**
     * @see IVisitHelper.isVisitAvailableOffline
     */
    override fun isVisitAvailableOffline(visitId: String): Boolean {
        // Looks the visit up by primary id; an unknown id falls through to false.
        realm.where<Visit>()
            .equalTo("id", visitId)
            .findFirst()
            ?.let {
                return isAvailableOfflineStatus(it.offlineStatus)
            }
        return false
    }

    /**
     * Only UPLOADED, PENDING_SYNC and DOWNLOADED count as available, so PENDING_DOWNLOAD,
     * SYNC_IN_PROGRESS and any other value give false.
     */
    private fun isAvailableOfflineStatus(offlineStatusValue: Int): Boolean {
        return when (OfflineStatus.fromValue(offlineStatusValue)) {
            OfflineStatus.UPLOADED -> true
            OfflineStatus.PENDING_SYNC -> true
            OfflineStatus.DOWNLOADED -> true
            else -> false
        }
    }

    /**
     * @see IVisitHelper.getPendingSyncVisits
     */
    override fun getPendingSyncVisits(visitIdList: List<String>): RealmResults<Visit>? {
        // Each branch of or() repeats the id filter, so both status alternatives are limited to
        // the given ids: a visit that is pending sync or mid-sync but not in visitIdList is never
        // returned.
        return try {
            realm.where<Visit>()
                .`in`("id", visitIdList.toTypedArray())
                .equalTo("offlineStatus", OfflineStatus.PENDING_SYNC.status)
                .or()
                .`in`("id", visitIdList.toTypedArray())
                .equalTo("offlineStatus", OfflineStatus.SYNC_IN_PROGRESS.status)
                .findAll()
        } catch (realmException: RealmException) {
            // On failure the error is logged and null is returned, so callers must handle null as
            // well as empty results.
            FirebaseCrashlyticsUtil.logCrashlyticsException(realmException)
            null
        }
    }

    /**
     * @see IVisitHelper.getVisitQuery
     */
    override fun getVisitQuery(status: Int): RealmResults<VisitQuery>? {
        // Lazily creates the VisitQuery record for this user, agency and status the first time it
        // is asked for, then returns it as live results.
        return try {
            val results = getVisitQueryResult(status)
            if (results.isEmpty()) {
                // With no current user nothing is written, and the second lookup below returns an
                // empty result rather than null.
                if (currentUserId.isNotEmpty()) {
                    // A manual transaction is opened here, so this method must not be called
                    // inside another transaction on the same Realm; updateVisitQuery calls it
                    // before opening its own.
                    realm.beginTransaction()
                    val visitQuery = realm.createObject<VisitQuery>()
                    with(visitQuery) {
                        userId = currentUserId
                        agencyId = this@VisitHelper.agencyId
                        this.status = status
                    }
                    realm.commitTransaction()
                }
                // The query runs again so the returned results include the object just committed.
                return getVisitQueryResult(status)
            }
            results
        } catch (realmException: RealmException) {
            FirebaseCrashlyticsUtil.logCrashlyticsException(realmException)
            null
        }
    }

    /**
     * @see IVisitHelper.getVisitQuery
     */
    override fun getVisitQuery(status: Int, type: String): RealmResults<VisitQuery>? {
        // Same lazy creation as the status-only overload, but the record and the lookup also carry
        // the task type.
        return try {
            val results = getVisitQueryResult(status, type)
            if (results.isEmpty()) {
                if (currentUserId.isNotEmpty()) {
                    realm.beginTransaction()
                    val visitQuery = realm.createObject<VisitQuery>()
                    with(visitQuery) {
                        userId = currentUserId
                        agencyId = this@VisitHelper.agencyId
                        this.status = status
                        taskType = type
                    }
                    realm.commitTransaction()
                }
                return getVisitQueryResult(status, type)
            }
            results
        } catch (realmException: RealmException) {
            FirebaseCrashlyticsUtil.logCrashlyticsException(realmException)
            null
        }
    }

    /**
     * @see IVisitHelper.getVisits
     */
    override fun getVisits(
        status: Int,
        type: String,
        startDate: String,
        endDate: String
    ): RealmResults<Visit>? {

        // If startDate, endDate or today's date fails to parse, no query runs and null is
        // returned.
        val queryStartDate = DateTimeUtil.toDate(startDate)
        val queryEndDate = DateTimeUtil.toDate(endDate)
        val currentDate = DateTimeUtil.toDate(DateTimeUtil.getCurrentDate())

        return if (queryStartDate != null && queryEndDate != null && currentDate != null) {
            realm.where<Visit>()
                .apply {
                    // Conditions chained inside apply are implicitly ANDed on the same query,
                    // which apply returns for findAll.
                    equalTo("userId", currentUserId)
                    equalTo("agencyId", agencyId)
                    equalTo("taskType", type)

                    // A status matching none of the four branches adds no date or status filter,
                    // returning every visit of this user, agency and type.
                    when (status) {
                        QueryVisitEnum.PAST_DUE.queryType -> {
                            greaterThanOrEqualTo("realmStartDate", queryStartDate)
                            // lessThan excludes today while UP_COMING starts at today inclusive,
                            // so the two never overlap: with the range starting on day 1 and today
                            // being day 10, PAST_DUE covers days 1 to 9 and UP_COMING covers day
                            // 10 to endDate.
                            lessThan("realmStartDate", currentDate)
                            // The seven excluded statuses are the six COMPLETED matches plus
                            // "Returned for Review", which QA_RETURNED owns, so open visits never
                            // appear under either of those filters.
                            notEqualTo("status", "Completed")
                            and()
                            notEqualTo("status", "Submitted with Signature")
                            and()
                            notEqualTo("status", "Sent to Physician")
                            and()
                            notEqualTo("status", "To Be Sent")
                            and()
                            notEqualTo("status", "Returned with Physician Signature")
                            and()
                            notEqualTo("status", "Submitted Pending Co-Signature")
                            and()
                            notEqualTo("status", "Returned for Review")
                        }
                        QueryVisitEnum.UP_COMING.queryType -> {
                            greaterThanOrEqualTo("realmStartDate", currentDate)
                            lessThanOrEqualTo("realmStartDate", queryEndDate)
                            notEqualTo("status", "Completed")
                            and()
                            notEqualTo("status", "Submitted with Signature")
                            and()
                            notEqualTo("status", "Sent to Physician")
                            and()
                            notEqualTo("status", "To Be Sent")
                            and()
                            notEqualTo("status", "Returned with Physician Signature")
                            and()
                            notEqualTo("status", "Submitted Pending Co-Signature")
                            and()
                            notEqualTo("status", "Returned for Review")
                        }
                        // Unlike the open filters, COMPLETED ignores today and covers the whole
                        // inclusive range.
                        QueryVisitEnum.COMPLETED.queryType -> {
                            greaterThanOrEqualTo("realmStartDate", queryStartDate)
                            lessThanOrEqualTo("realmStartDate", queryEndDate)
                            `in`("status", arrayOf(
                                "Completed",
                                "Submitted with Signature",
                                "Sent to Physician",
                                "To Be Sent",
                                "Returned with Physician Signature",
                                "Submitted Pending Co-Signature"
                            ))
                        }
                        // QA-returned visits are matched by the one status excluded from both open
                        // filters and from COMPLETED.
                        QueryVisitEnum.QA_RETURNED.queryType -> {
                            greaterThanOrEqualTo("realmStartDate", queryStartDate)
                            lessThanOrEqualTo("realmStartDate", queryEndDate)
                            equalTo("status", "Returned for Review")
                        }
                    }
                }
                .findAll()
        } else {
            null
        }
    }

    /**
     * @see IVisitHelper.getCalendarVisits
     */
    override fun getCalendarVisits(date: String): RealmResults<Visit>? {
        // Formatting and parsing with a date-only pattern truncates the date to midnight in the
        // default time zone, the same way updateVisits builds realmStartDate, so the equality
        // match finds visits on that day.
        val parsedDate = DateTimeUtil.toDate(date)
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val requestDate = parsedDate?.let { simpleDateFormat.parse(simpleDateFormat.format(it)) }
        return requestDate?.let {
            // This overload always filters on the TASK activity type; the overload below takes the
            // type from the caller.
            realm.where<Visit>()
                .equalTo("userId", currentUserId)
                .equalTo("agencyId", agencyId)
                .equalTo("taskType", TaskActivities.TASK.value)
                .equalTo("realmStartDate", requestDate)
                .findAll()
        }
    }

    /**
     * @see IVisitHelper.getCalendarVisits
     */
    override fun getCalendarVisits(date: String, type: String): RealmResults<Visit>? {
        // An unparsable date yields null, not an empty result.
        val parsedDate = DateTimeUtil.toDate(date)
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val requestDate = parsedDate?.let { simpleDateFormat.parse(simpleDateFormat.format(it)) }
        return requestDate?.let {
            realm.where<Visit>()
                .equalTo("userId", currentUserId)
                .equalTo("agencyId", agencyId)
                .equalTo("taskType", type)
                .equalTo("realmStartDate", requestDate)
                .findAll()
        }
    }

    /**
     * @see IVisitHelper.getCalendarVisitsWithDateRange
     */
    override fun getCalendarVisitsWithDateRange(
        startDate: String,
        endDate: String,
        type: String
    ): RealmResults<Visit>? {

        // Both bounds are inclusive, and null is returned if either date fails to parse.
        val queryStartDate = DateTimeUtil.toDate(startDate)
        val queryEndDate = DateTimeUtil.toDate(endDate)

        return if (queryStartDate != null && queryEndDate != null) {
            realm.where<Visit>()
                .equalTo("userId", currentUserId)
                .equalTo("agencyId", agencyId)
                .equalTo("taskType", type)
                .greaterThanOrEqualTo("realmStartDate", queryStartDate)
                .lessThanOrEqualTo("realmStartDate", queryEndDate)
                .findAll()
        } else {
            null
        }
    }

    /**
     * There is no taskType filter, so this can also match records created by the typed overload.
     */
    private fun getVisitQueryResult(status: Int): RealmResults<VisitQuery> {
        return realm.where<VisitQuery>()
            .equalTo("userId", currentUserId)
            .equalTo("agencyId", agencyId)
            .equalTo("status", status)
            .findAll()
    }

    /**
     * Adds the task type, so each status and type pair has its own VisitQuery record.
     */
    private fun getVisitQueryResult(status: Int, type: String): RealmResults<VisitQuery> {
        return realm.where<VisitQuery>()
            .equalTo("userId", currentUserId)
            .equalTo("agencyId", agencyId)
            .equalTo("status", status)
            .equalTo("taskType", type)
            .findAll()
    }

    /**
     * @see IVisitHelper.updateVisitQuery
     */
    override fun updateVisitQuery(
        visits: List<Visit>,
        startDate: String,
        endDate: String,
        status: Int,
        type: String
    ) {
        // Runs before executeTransaction because getVisitQuery may open its own transaction; if it
        // returns null, the visits below are still saved but the query bookkeeping is skipped.
        val visitQuery = getVisitQuery(status, type)
        val visitQueryObject = visitQuery?.firstOrNull()

        // The visit upsert and the VisitQuery update are committed together in one transaction.
        realm.executeTransaction {
            updateVisits(it, startDate, endDate, visits, false)
            with(visitQueryObject) {
                this?.queryStartDate = startDate
                this?.queryEndDate = endDate
                this?.taskType = type
                // total is the size of the fetched batch, not the number of stored visits.
                this?.total = visits.size
                // Creates the list when it is missing, then clears and refills it, so the record
                // lists exactly this batch in the given order.
                if (this?.visitList.isNullOrEmpty()) {
                    this?.visitList = RealmList()
                }
                this?.visitList?.clear()
                this?.visitList?.addAll(visits)
            }
        }
    }

    /**
     * @see IVisitHelper.updateVisits
     */
    override fun updateVisits(
        realm: Realm,
        startDate: String,
        endDate: String,
        visits: List<Visit>,
        deleteQueryVisits: Boolean
    ) {
        // visitIdList holds the ids in this batch; offlineVisitIdList is filled after the upsert
        // with every stored visit id.
        val visitIdList = arrayListOf<String>()
        val offlineVisitIdList = arrayListOf<String>()
        for (visit in visits) {
            // realmStartDate is cut to midnight so the day-equality and range queries match;
            // realmEndDate below keeps the full parsed time.
            visit.startDate?.let {
                val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                DateTimeUtil.toDate(it)?.let { date ->
                    visit.realmStartDate = sdf.parse(sdf.format(date))
                }
            }

            visit.endDate?.let {
                visit.realmEndDate = DateTimeUtil.toDate(it)
            }
            // Stamping the owner is what lets the user and agency filters in the read queries find
            // these rows.
            visit.userId = currentUserId
            visit.agencyId = agencyId
            visitIdList.add(visit.id)
            // For a visit already stored, a "Not Yet Started" or "Not Yet Due" status from the
            // batch does not overwrite a local "Saved" status.
            realm.where<Visit>().equalTo("id", visit.id).findFirst()?.let {
                if ((visit.status == "Not Yet Started" ||
                            visit.status == "Not Yet Due") &&
                    it.status == "Saved"
                ) {
                    visit.status = it.status
                }
                // offlineStatus is always taken from the stored row, so re-downloading a visit
                // does not reset its offline state; new visits keep the value they arrived with.
                visit.offlineStatus = it.offlineStatus
            }
        }
        // Upserts by primary key using the caller's Realm, so this must run inside the caller's
        // open transaction.
        realm.copyToRealmOrUpdate(visits)
        // This lookup has no user or agency filter, so it collects every stored visit id.
        realm.where<Visit>().findAll().forEach { offlineVisitIdList.add(it.id) }

        // With stored ids A, B, C and a batch of A and B, only C is checked, and it is deleted
        // only if it is still PENDING_DOWNLOAD; visits in any other offline state are kept.
        val offlineVisitsWithPendingDelete = offlineVisitIdList.filterNot { visitIdList.contains(it) }
        offlineVisitsWithPendingDelete.forEach { id ->
            realm.where<Visit>()
                .equalTo("id", id)
                .findFirst()
                ?.also { visit ->
                    if (visit.offlineStatus == OfflineStatus.PENDING_DOWNLOAD.status) {
                        // remove if not in the current visits list
                        visit.deleteFromRealm()
                    }
                }
        }
    }

    /**
     * @see IVisitHelper.updateStartAndEndDates
     */
    override fun updateStartAndEndDates(
        status: Int,
        startDate: String,
        endDate: String,
        onSuccess: () -> Unit,
        onFail: (Exception) -> Unit,
    ) {
        // Updates only the first VisitQuery matching this user, agency and status, whatever its
        // task type; if none exists, nothing changes.
        executeTransaction(
            transaction = {
                val visitQueryObject = it.where<VisitQuery>()
                    .equalTo("userId", currentUserId)
                    .equalTo("agencyId", agencyId)
                    .equalTo("status", status)
                    .findFirst()
                visitQueryObject?.queryStartDate = startDate
                visitQueryObject?.queryEndDate = endDate
            },
            onSuccess = onSuccess,
            onFail = onFail
        )
    }

    /**
     * @see IVisitHelper.saveCompletedTask
     */
    override fun saveCompletedTask(completedTask: CompletedTask) {
        // Inserts or replaces the stored task that has the same primary key.
        executeTransaction(
            transaction = {
                it.copyToRealmOrUpdate(completedTask)
            }
        )
    }

    /**
     * @see IVisitHelper.getCompletedTask
     */
    override fun getCompletedTask(visitId: String): CompletedTask? {
        // The stored task is looked up by the visit id held in its id field, or null if none
        // exists.
        return realm.where<CompletedTask>()
            .equalTo("id", visitId)
            .findFirst()
    }

    /**
     * @see IVisitHelper.saveBenefitPeriods
     */
    override fun saveBenefitPeriods(
        benefitPeriods: List<BenefitPeriod>,
        onSuccess: () -> Unit,
        onFail: (Exception) -> Unit
    ) {

        // The whole list is upserted in one transaction, so either all periods are written or
        // none.
        executeTransaction(
            transaction = {
                it.copyToRealmOrUpdate(benefitPeriods)
            },
            onSuccess = onSuccess,
            onFail = onFail
        )
    }

    /**
     * @see IVisitHelper.loadBenefitPeriods
     */
    override fun loadBenefitPeriods(patientId: String): List<BenefitPeriod> {
        // The live RealmResults are returned as a List, so they stay tied to this Realm instance
        // and its thread.
        return realm
            .where<BenefitPeriod>()
            .equalTo("patientId", patientId)
            .findAll()
    }
}
