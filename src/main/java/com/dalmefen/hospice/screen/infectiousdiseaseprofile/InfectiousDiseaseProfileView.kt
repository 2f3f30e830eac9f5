/*
 * Lists what the screen must offer: showing screenings or an empty-list message, stopping the
 * refresh indicator, opening a note from a bundle, and wiring listeners.
 */
package com.dalmefen.hospice.screen.infectiousdiseaseprofile

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Screening

interface InfectiousDiseaseProfileView : BaseView {
    fun showScreenings(screenings: List<Screening>)
    fun showNoScreeningsMessage()
    fun dismissSwipeToRefresh()
    fun launchNote(bundle: Bundle)
    fun setOnNavigationClickListener()
    fun setSwipeToRefreshListener()
}
