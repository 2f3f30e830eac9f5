/*
 * Keeps a Realm-backed list of offline events, each keyed by task (visit) id, event type, user and
 * agency, and keeps each Visit's offlineStatus in step with whether any event for it remains.
 * Callers record work with createOrUpdateOfflineEvent, then push it through the pending sync
 * handler with syncOfflineEvent, which deletes the synced event and recomputes the visit's status.
 * User id and agency id are read afresh on every query. The suspend methods switch to the UI
 * dispatcher before opening a transaction, while the others run on the caller's thread.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineEventType
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import io.realm.kotlin.deleteFromRealm
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

class OfflineEventManager : BaseOfflineManager(), KoinComponent {
  private val mSharedPreferences: ISecurePreferencesStore by inject()
  private val mPendingSyncHandler: IPendingSyncHandler by inject()
  private val appDispatchers: IAppDispatchers by inject()

  suspend fun syncOfflineEvent(offlineEvent: OfflineEvent) {
    // sync the offline event through the pending sync handler
    mPendingSyncHandler.syncOfflineEvent(offlineEvent)
    // Cleanup runs only for events tied to a task, so an event whose taskId is null stays stored
    // after it is synced.
    offlineEvent.taskId?.let {
      cleanupOfflineEventAndUpdateVisit(offlineEvent.id, it)
    }
  }

  private suspend fun cleanupOfflineEventAndUpdateVisit(
    offlineEventId: String?,
    visitId: String
  ) {
    withContext(appDispatchers.ui()) {
      executeTransaction { realm ->
        realm.where(OfflineEvent::class.java).equalTo("id", offlineEventId).findFirst()
          ?.deleteFromRealm()

        // The lookup runs after the delete, so a second event of another type for the same visit
        // keeps it PENDING_SYNC, and only when none is left does it fall back to DOWNLOADED.
        realm.where(Visit::class.java).equalTo("id", visitId).findFirst()?.run {
          val offlineEvent =
            realm.where(OfflineEvent::class.java).equalTo("taskId", visitId).findFirst()

          // Visits whose status counts as pending-downloaded are never overwritten here.
          if (!OfflineStatus.isPendingDownloaded(offlineStatus)) {
            offlineStatus =
              if (offlineEvent != null) OfflineStatus.PENDING_SYNC.status else OfflineStatus.DOWNLOADED.status
          }
        }
      }
    }
  }

  suspend fun updatePendingSyncStatus(
    visitId: String,
    offlineStatus: OfflineStatus
  ) {
    withContext(appDispatchers.ui()) {
      executeTransaction { realm ->
        realm.where(Visit::class.java).equalTo("id", visitId).findFirst()?.run {
          this.offlineStatus = offlineStatus.status
          // Only a PENDING_SYNC result sets the status text to "Saved", and any other status
          // leaves the existing text unchanged.
          if (OfflineStatus.fromValue(this.offlineStatus) == OfflineStatus.PENDING_SYNC) {
            this.status = "Saved"
          }
          realm.copyToRealmOrUpdate(this)
        }
      }
    }
  }

  fun createOrUpdateOfflineEvent(
    taskId: String,
    eventType: OfflineEventType
  ) {
    executeTransaction { realm ->
      val visit = realm.where(Visit::class.java).equalTo("id", taskId).findFirst()
      val dateTime = ZonedDateTime.now().format(DateTimeUtil.VISI_DATE_TIME)

      // An event that matches all four keys only gets a new timestamp, so repeated edits keep one
      // event per task, type, user and agency. Both branches stamp the visit's editedDate with the
      // same time string.
      val offlineEvent =
        realm.where(OfflineEvent::class.java).equalTo("taskId", taskId).equalTo("eventType", eventType.value)
          .equalTo("userId", userId).equalTo("agencyId", agencyId).findFirst()?.apply {
            timeStamp = dateTime
            visit?.editedDate = dateTime
          } ?: OfflineEvent().apply {
            this.taskId = taskId
            userId = this@OfflineEventManager.userId
            agencyId = this@OfflineEventManager.agencyId
            this.eventType = eventType.value
            taskType = visit?.taskType
            timeStamp = dateTime
            visit?.editedDate = dateTime
          }
      realm.copyToRealmOrUpdate(offlineEvent)
    }
  }

  /**
   * Unlike the cleanup after a sync, an empty queue here marks the visit UPLOADED rather than
   * DOWNLOADED. Any event with this taskId counts, whatever its user or agency.
   */
  fun updateVisitOfflineStatus(visitId: String) {
    executeTransaction { realm ->
      realm.where(Visit::class.java).equalTo("id", visitId).findFirst()?.run {
        val offlineEvent =
          realm.where(OfflineEvent::class.java).equalTo("taskId", visitId).findFirst()

        if (!OfflineStatus.isPendingDownloaded(offlineStatus)) {
          offlineStatus =
            if (offlineEvent != null) OfflineStatus.PENDING_SYNC.status else OfflineStatus.UPLOADED.status

          if (OfflineStatus.fromValue(offlineStatus) == OfflineStatus.PENDING_SYNC) {
            status = "Saved"
          }
        }
      }
    }
  }

  fun clearOfflineEvent(
    taskId: String,
    eventType: OfflineEventType
  ) {
    // findFirst removes at most one event, matched on the same four keys used when it was created.
    getRealm().executeTransaction { realm ->
      realm.where(OfflineEvent::class.java).equalTo("taskId", taskId).equalTo("eventType", eventType.value)
        .equalTo("userId", userId).equalTo("agencyId", agencyId).findFirst()?.deleteFromRealm()
    }
  }

  fun getOfflineEventsForTaskId(taskId: String): List<OfflineEvent> {
    // copyFromRealm returns unmanaged copies, and events of every user and agency are included.
    return getRealm().copyFromRealm(getRealm().where(OfflineEvent::class.java).equalTo("taskId", taskId).findAll())
  }

  fun getOfflineEventsForCurrentUser(): List<OfflineEvent> {
    return getRealm().copyFromRealm(getRealm().where(OfflineEvent::class.java).equalTo("userId", userId).equalTo("agencyId", agencyId).findAll())
  }

  /**
   * Looked up in the profile preference store on every access rather than cached.
   */
  private val userId: String
    get() = mSharedPreferences.getStoreByName("ProfilePrefStore").getString(
      "UserId", ""
    ) ?: ""

  private val agencyId: String
    get() = SessionUtil.agencyId
}
