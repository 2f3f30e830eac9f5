/*
 * Turns Realm visit query results into detached copies through the presenter's managed Realm
 * instance, then hands them to the given callback with null entries removed.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.models.Visit

import io.realm.RealmResults

/**
 * Filter query callback
 * get copy of Visit Results
 *
 * set data to associated
 * LandingPagePresenter callback
 * */
internal class VisitResultsHandler constructor(private val onVisitChange:
                                              (List<Visit>) -> Unit,
                                               private val presenter:
                                              LandingPagePresenter) : Function1<RealmResults<Visit>, Unit> {
    override fun invoke(results: RealmResults<Visit>) {
        // copyFromRealm gives unmanaged copies, so the callback's list no longer tracks live
        // results.
        val copyVisitResult: List<Visit?> =
                presenter.mManagedRealm
                        .realmInstance
                        .copyFromRealm(results)
        onVisitChange.invoke(copyVisitResult
                .filterNotNull())
    }
}
