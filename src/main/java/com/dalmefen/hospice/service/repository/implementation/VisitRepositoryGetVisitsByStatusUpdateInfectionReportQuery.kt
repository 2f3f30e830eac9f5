/*
 * Holds the arguments of one visit query and hands them to the repository's visit helper when
 * update is called.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities
import kotlin.jvm.internal.Ref

/**
 * The visit list sits in a shared Ref.ObjectRef, so code holding the same reference can replace it
 * after this object is built.
 */
internal class VisitRepositoryGetVisitsByStatusUpdateInfectionReportQuery(private val repository: VisitRepository,
                                        private val finalVisits: Ref.ObjectRef<List<Visit>>,
                                        private val startDate: String,
                                        private val endDate: String,
                                        private val status: Int,
                                        private val activities: TaskActivities) {
    fun update() {
        // element is read at call time, so the latest assigned list is used, and the activity enum
        // is sent as its value.
        repository.mVisitHelper.updateVisitQuery(finalVisits.element, startDate,
                endDate, status, activities.value)
    }
}
