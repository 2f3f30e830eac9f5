package com.dalmefen.hospice.domain.models

import android.os.Parcelable
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A scheduled visit, task or activity of the signed-in clinician, kept in Realm for the schedule
 * and offline work. startDate/endDate hold the API strings; realmStartDate/realmEndDate hold the
 * same moments as Dates for range queries. Every parameter has a default so Realm gets its
 * no-argument constructor; the class stays open for Realm.
 */
@Parcelize
open class Visit(
    @PrimaryKey
    override var id: String = "",
    var taskName: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var patientId: String? = null,
    var statusId: String? = null,
    var comments: String? = null,
    var comment: String? = null,
    var status: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var periodComments: String? = null,
    var associatedTaskId: String? = null,
    var onCall: Boolean = false,
    var shiftLength: Int = 0,
    var addendaCount: Int = 0,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var userId: String? = null,
    var agencyId: String? = null,
    var realmStartDate: Date? = null,
    var realmEndDate: Date? = null,
    var offlineStatus: Int = OfflineStatus.PENDING_DOWNLOAD.status,
    var editedDate: String = "",
    @Ignore
    var showEditedDate: Boolean = false,
    var taskType: String? = null,
    var taskDate: String? = null,
    var commentFirstName: String? = null,
    var commentLastName: String? = null,
    var commentCreatedOn: String? = null,
    var customTaskId: String? = null,
    var billable: Boolean? = true,
    var payable: Boolean? = true,
    var isMissed: Boolean = false,
    var discipline: Int = 0,
    var isCommentSectionOpen: Boolean = false
) : RealmObject(), IBaseEntity, Parcelable {

    /**
     * A visit is completed once its note is signed off; the API then reports it as "Completed".
     */
    @IgnoredOnParcel
    val isCompleted: Boolean
        get() = status == COMPLETED

    /**
     * True when addenda were added to the note after it was completed.
     */
    fun hadAddendum(): Boolean = addendaCount > 0

    /**
     * Only a patient visit whose note was not started yet (upcoming or past due) can be marked as
     * missed, and only once.
     */
    fun canBeMissed(): Boolean =
        !isMissed && taskType == TaskActivities.TASK.value && status in MISSABLE_STATUSES

    companion object {
        private const val COMPLETED = "Completed"
        private val MISSABLE_STATUSES = listOf("Not Yet Started", "Not Yet Due", "Past Due")

        /**
         * The "discipline" enums, loaded by the schedule screens before they list visits.
         */
        var DISCIPLINE_ENUMS: List<HospiceEnum> = listOf()
    }
}
