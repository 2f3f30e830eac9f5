/*
 * Wraps the presenter's updateVisitList as a one-argument function, so a loaded visit list can be
 * handed straight to it.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.models.Visit

internal class AddSelectedDateVisitsCallback(private val presenter: LandingPagePresenter) : Function1<List<Visit>, Unit> {
    override fun invoke(visits: List<Visit>) {
        presenter.updateVisitList(visits)
    }
}
