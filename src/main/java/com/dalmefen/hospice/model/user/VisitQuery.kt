/*
 * Stores one visit query as a Realm object: the user and agency, the status from QueryVisitEnum,
 * the date range, the TaskActivities task type, the paging counts and the matched visits.
 */
package com.dalmefen.hospice.model.user

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.RealmList
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

/**
 * Realm needs an open class and a no-argument constructor, which the defaults on every parameter
 * give.
 */
@RealmClass
open class VisitQuery(
        var userId: String = "",
        var agencyId: String = "",
        var status: Int = QueryVisitEnum.INVALID.queryType, //QueryVisitEnum
        @RealmField(name = START_DATE)
        var queryStartDate: String? = null,
        @RealmField(name = END_DATE)
        var queryEndDate: String? = null,
        var taskType: String = TaskActivities.TASK.value, //TaskActivities
        var pageCount: Int? = 0,
        var total: Int? = 0,
        var visitList: RealmList<Visit>? = null
) : IBaseEntity {

    companion object {
        const val USER_ID = "userId"
        const val AGENCY_ID = "agencyId"
        const val STATUS = "status"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val TASK_TYPE = "taskType"
        const val PAGE_COUNT = "pageCount"
        const val TOTAL = "total"
    }
}
