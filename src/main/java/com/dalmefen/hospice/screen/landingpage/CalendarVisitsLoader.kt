/*
 * Loads the current user's visits between the stored start and end dates from the presenter's
 * visit repository, using the weekly calendar query type.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.QueryVisitEnum

internal class CalendarVisitsLoader(private val presenter: LandingPagePresenter, private val startDate: String?, private val endDate: String?) {
    suspend fun load(): List<Visit> {
        // Both dates must be set when load runs; each !! throws NullPointerException on null.
        return presenter.mVisitRepository.getVisitsByStatus(presenter.getUserId(), startDate!!, endDate!!, QueryVisitEnum.WEEKLY_CALENDAR.queryType)
    }
}
