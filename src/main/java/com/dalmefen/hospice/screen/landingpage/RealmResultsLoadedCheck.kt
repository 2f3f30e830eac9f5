/*
 * Stateless predicate that reports whether a Realm visit query result has finished loading.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.models.Visit
import io.realm.RealmResults

internal object RealmResultsLoadedCheck : Function1<RealmResults<Visit>, Boolean> {
    override fun invoke(visitRealmResults: RealmResults<Visit>): Boolean {
        // isLoaded stays false while an asynchronous Realm query is still running.
        return visitRealmResults.isLoaded
    }
}
