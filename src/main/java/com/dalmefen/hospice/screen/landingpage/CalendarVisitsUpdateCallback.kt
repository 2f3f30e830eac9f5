/*
 * Wraps the presenter's updateVisitList as a one-argument function that receives calendar visit
 * results.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.models.Visit

internal class CalendarVisitsUpdateCallback(private val presenter: LandingPagePresenter) : Function1<List<Visit>, Unit> {
    override fun invoke(visits: List<Visit>) {
        presenter.updateVisitList(visits)
    }
}
