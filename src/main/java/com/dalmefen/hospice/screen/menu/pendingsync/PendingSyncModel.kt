/*
 * Backs the pending-sync screen with visit, offline-event and Realm access. It keeps at most one
 * live repository subscription: each emitted result list that is loaded is copied out of Realm as
 * unmanaged objects and handed to the caller's callback. Calling dispose ends that subscription,
 * and a later subscribe call can start a new one. The remaining methods delegate directly to the
 * offline event manager.
 */
package com.dalmefen.hospice.screen.menu.pendingsync

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.offline.OfflineEvent
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PendingSyncModel : KoinComponent {
    private val mVisitRepository: IVisitRepository by inject()
    private val mOfflineEventManager: OfflineEventManager by inject()
    private val mManagedRealm: IHospiceManagedRealm by inject()

    private var mDisposable: Disposable? = null

    fun subscribeToPendingSyncVisits(onListChanged: (List<Visit>) -> Unit) {
        // A second call while subscribed is ignored, so its callback never runs until dispose is
        // called.
        if (mDisposable != null) return

        // Results that are not yet loaded are skipped.
        mDisposable = mVisitRepository.subscribeToPendingSyncVisits()
            ?.filter { list -> list.isLoaded }
            ?.subscribe { results ->
                onListChanged(mManagedRealm.realmInstance.copyFromRealm(results))
            }
    }

    suspend fun syncSingleVisitOffline(offlineEvent: OfflineEvent) {
        mOfflineEventManager.syncOfflineEvent(offlineEvent)
    }

    suspend fun updateVisitStatus(visitId: String, offlineStatus: OfflineStatus) {
        mOfflineEventManager.updatePendingSyncStatus(visitId, offlineStatus)
    }

    fun getOfflineEventByVisitId(visitId: String): List<OfflineEvent> {
        return mOfflineEventManager.getOfflineEventsForTaskId(visitId)
    }

    fun getOfflineEventsForCurrentUser(): List<OfflineEvent> {
        return mOfflineEventManager.getOfflineEventsForCurrentUser()
    }

    fun dispose() {
        mDisposable?.dispose()
        // Clearing the reference re-arms the guard in subscribeToPendingSyncVisits.
        mDisposable = null
    }
}
