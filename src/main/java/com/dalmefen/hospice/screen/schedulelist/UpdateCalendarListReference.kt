/*
 * Wraps the view as a visit-list callback that passes each list to updateCalendarList.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.model.user.VisitListItem

internal class UpdateCalendarListReference(private val view: ScheduleView) :
    (List<VisitListItem>) -> Unit {
    override fun invoke(visits: List<VisitListItem>) {
        view.updateCalendarList(visits)
    }
}
