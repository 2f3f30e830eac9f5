/*
 * Defines one visit row of the Room table HSSPVisit that Gson also reads and writes. Server dates
 * arrive as text in startDateStr and endDateStr, while startDate and endDate hold Date values in
 * the columns taskStartTime and endDate. offlineStatus starts at the status code of
 * PENDING_DOWNLOAD. The companion's constants are plain string keys that no annotation in this
 * class uses.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Room builds columns from the constructor properties. id is the primary key: it is stored in
 * column visitId, while Gson maps it to JSON key id, so SQL queries must name visitId.
 */
@Entity(tableName = "HSSPVisit")
data class VisitDB(
    @PrimaryKey @ColumnInfo(name = "visitId") @SerializedName("id") var id: String,
    @SerializedName("taskName") var taskName: String?,
    @SerializedName("startDate") var startDateStr: String?,
    @SerializedName("endDate") var endDateStr: String?,
    @SerializedName("patientId") var patientId: String?,
    @SerializedName("statusId") var statusId: String?,
    @SerializedName("comments") var comments: String?,
    @SerializedName("comment") var comment: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("firstName") var firstName: String?,
    @SerializedName("lastName") var lastName: String?,
    @SerializedName("periodComments") var periodComments: String?,
    @SerializedName("associatedTaskId") var associatedTaskId: String?,
    @SerializedName("onCall") var onCall: Boolean = false,
    @SerializedName("shiftLength") var shiftLength: Int?,
    @SerializedName("addendaCount") var addendaCount: Int = 0,
    @SerializedName("latitude") var latitude: Double?,
    @SerializedName("longitude") var longitude: Double?,
    var userId: String?,
    var agencyId: String?,
    @ColumnInfo(name = "taskStartTime") var startDate: Date?,
    var endDate: Date?,
    var offlineStatus: Int = OfflineStatus.PENDING_DOWNLOAD.status,
    var editedDate: String = "",
    var showEditedDate: Boolean = false,
    @ColumnInfo(name = "queryId") var visitQueryId: String?,
    var taskType: String?,
    var commentFirstName: String?,
    var commentLastName: String?,
    var commentCreatedOn: String?
) {
    // Not every key matches a column or JSON name. ID is id though the column is visitId,
    // VISIT_QUERY_ID names a property whose column is queryId, and START_DATE equals the JSON key
    // that fills startDateStr.
    companion object {
        const val ID = "id"
        const val TASK_NAME = "taskName"
        const val PATIENT_ID = "patientId"
        const val STATUS_ID = "statusId"
        const val STATUS = "status"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        /**
         * The String suffix here appears in neither the JSON keys nor the property names.
         */
        const val START_DATE_STR = "startDateString"
        const val END_DATE_STR = "endDateString"
        const val COMMENTS = "comments"
        const val PERIOD_COMMENTS = "periodComments"
        const val COMMENT = "comment"
        const val ON_CALL = "onCall"
        const val SHIFT_LENGTH = "shiftLength"
        const val ADDENDA_COUNT = "addendaCount"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val USER_ID = "userId"
        const val AGENCY_ID = "agencyId"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        /**
         * These two keys are capitalised, unlike every other key in this object.
         */
        const val START_DATE_AS_DATE = "StartDateAsDate"
        const val END_DATE_AS_DATE = "EndDateAsDate"
        /**
         * Names an Int column that holds an OfflineStatus status code rather than the enum itself.
         */
        const val OFFLINE_STATUS = "offlineStatus"
        const val EDITED_DATE = "editedDate"
        const val SHOW_EDITED_DATE = "showEditedDate"
        const val VISIT_QUERY_ID = "visitQueryId"
        const val ASSOCIATED_TASK_ID = "associatedTaskId"
        const val TASK_TYPE = "taskType"
        const val COMMENT_FIRSTNAME = "commentFirstName"
        const val COMMENT_LASTNAME = "commentLastName"
        const val COMMENT_CREATED_ON = "commentCreatedOn"
    }
}
