package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.models.Visit

import io.realm.RealmResults

/**

 * Filter query filter call
 * which checks if results are loaded
 * */
internal object IsVisitResultsLoaded : Function1<RealmResults<Visit>, Boolean> {
    override fun invoke(results: RealmResults<Visit>): Boolean {
        // Async Realm results report false here until the query has finished.
        return results.isLoaded
    }
}
