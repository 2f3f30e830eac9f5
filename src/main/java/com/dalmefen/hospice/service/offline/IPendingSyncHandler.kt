/*
 * Contract for handlers that push one queued offline event.
 */
package com.dalmefen.hospice.service.offline

interface IPendingSyncHandler {
    suspend fun syncOfflineEvent(offlineEvent: OfflineEvent)
}
