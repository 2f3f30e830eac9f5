/*
 * Robolectric tests of the WorkManager jobs that take visits offline and send offline edits back:
 * the day's multi-visit download, the single-visit download and sync, the daily cleanup,
 * auto-download and auto-sync. putVisit seeds a task for today with its form schema, answers and
 * model schema. Each test enqueues or schedules a worker and waits on WorkManager until it
 * finishes. It then checks local state in OfflineDataManager and OfflineEventManager against the
 * server store. Offline edits are made the way the app records them: answers saved through
 * IElementHelper, a DOCUMENTATION_SAVED event, then updateVisitOfflineStatus.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.screen.dashboard.signedIn
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import com.dalmefen.hospice.service.autodownload.AutoDownloadManager
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import androidx.work.workDataOf
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineEventType
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.service.offline.workers.SingleVisitSyncWorker
import com.dalmefen.hospice.service.offline.workers.AutoSyncWorker
import org.junit.Assert.assertThrows
import com.dalmefen.hospice.model.exceptions.NotAvailableOfflineException
import androidx.work.WorkManager
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class OfflineWorkTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Seeded visits start today, so they fall inside the day's download and outside the three-week
     * cleanup.
     */
    private val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)

    @Before
    fun session() {
        signedIn()
    }

    /**
     * The four server records share the task id as key; the answers start at pain "none", so a
     * later sync shows up as a change.
     */
    private fun putVisit(id: String, taskName: String = "RN Routine Visit", time: String = "09:00") {
        servers.store.put("tasks", """{"id":"$id","taskName":"$taskName","startDate":"${today}T$time:00","patientId":"pt1",
            "userId":"u1","status":"Scheduled","discipline":1}""")
        // The form schema and the model schema both take the task name, as the app reads them
        // alongside the visit.
        servers.store.putDoc("documentFormSchemas", id, """{"name":"$taskName","elements":[]}""")
        servers.store.putDoc("documentAnswers", id, """{"pain":"none"}""")
        servers.store.putDoc("documentModelSchemas", id, """{"name":"$taskName","properties":[]}""")
    }

    /**
     * An empty list counts as not done, so the wait also covers the time before the work is
     * enqueued. A finished state may be success, failure or cancellation, so the assertions after
     * it decide the outcome.
     */
    private fun awaitWork(infos: () -> List<WorkInfo>) = waitUntil(60) { infos().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }

    @Test
    fun `the day's visits download for offline work, locked on the server`() {
        putVisit("t1")
        // The second visit's task name marks it as a shift note.
        putVisit("t2", "Skilled Nurse Continuous Care Shift Note")

        OfflineUtility.downloadVisitsAndTasksForTheDay(context)
        // The multi-visit download runs as unique work under this name, so its items can be looked
        // up without a request id.
        awaitWork { WorkManager.getInstance(context).getWorkInfosForUniqueWork("multiple_visits_downloader_name").get() }

        val manager = koin<OfflineDataManager>()
        assertEquals(OfflineStatus.DOWNLOADED.status, manager.getVisitById("t1")?.offlineStatus)
        assertEquals(mapOf("pain" to "none"), manager.getModelOffline("t1"))
        // A successful download also sets the lock flag on the server's copy of the task.
        assertEquals(true, servers.store.get("tasks", "t1")?.get("lock")?.asBoolean)
        // Shift notes are never taken offline.
        assertTrue(OfflineStatus.DOWNLOADED.status != manager.getVisitById("t2")?.offlineStatus)
    }

    @Test
    fun `a visit downloaded alone keeps its offline edits until a sync sends them`() {
        putVisit("t1")
        val manager = koin<OfflineDataManager>()
        // The upcoming visit list is stored locally before the single-visit worker runs for t1.
        awaitIo { manager.downloadUpcomingVisits(0) }
        val download = OfflineUtility.getDownloadSingleVisitRequest("t1")
        WorkManager.getInstance(context).enqueue(download)
        // Waiting on one request by id ignores any other work WorkManager may hold.
        awaitWork { listOf(WorkManager.getInstance(context).getWorkInfoById(download.id).get()) }
        assertEquals(OfflineStatus.DOWNLOADED.status, manager.getVisitById("t1")?.offlineStatus)

        // The note is edited offline, as the form builder records it.
        koin<IElementHelper>().saveAnswers(mapOf("pain" to "severe"), "t1")
        koin<OfflineEventManager>().createOrUpdateOfflineEvent("t1", OfflineEventType.DOCUMENTATION_SAVED)
        // The saved event moves the visit from DOWNLOADED to PENDING_SYNC.
        koin<OfflineEventManager>().updateVisitOfflineStatus("t1")
        assertEquals(OfflineStatus.PENDING_SYNC.status, manager.getVisitById("t1")?.offlineStatus)
        // The server still holds "none", so nothing is sent until a sync runs.
        assertEquals("none", servers.store.doc("documentAnswers", "t1")?.asJsonObject?.get("pain")?.asString)

        // The sync worker takes the visit through the visitId input key.
        val sync = OneTimeWorkRequestBuilder<SingleVisitSyncWorker>().setInputData(workDataOf("visitId" to "t1")).build()
        WorkManager.getInstance(context).enqueue(sync)
        awaitWork { listOf(WorkManager.getInstance(context).getWorkInfoById(sync.id).get()) }

        assertEquals("severe", servers.store.doc("documentAnswers", "t1")?.asJsonObject?.get("pain")?.asString)
        assertEquals("severe", manager.getModelOffline("t1")["pain"])
        // After the sync the visit returns to DOWNLOADED, and its event queue is emptied.
        assertEquals(OfflineStatus.DOWNLOADED.status, manager.getVisitById("t1")?.offlineStatus)
        assertTrue(koin<OfflineEventManager>().getOfflineEventsForTaskId("t1").isEmpty())
    }

    @Test
    fun `the daily cleanup drops visits and files older than three weeks, keeping today's and its offline edit`() {
        // An afternoon time on today's date keeps this visit clearly within the retention window.
        putVisit("new", time = "14:30")
        val manager = koin<OfflineDataManager>()
        awaitIo { manager.downloadUpcomingVisits(0); manager.downloadOfflineDocumentation("new") }
        koin<IElementHelper>().saveAnswers(mapOf("pain" to "severe"), "new")
        koin<OfflineEventManager>().createOrUpdateOfflineEvent("new", OfflineEventType.DOCUMENTATION_SAVED)
        // The kept visit carries an unsynced edit, so the cleanup must leave both the visit and
        // its event.
        koin<OfflineEventManager>().updateVisitOfflineStatus("new")
        val old = LocalDate.now().minusDays(30).format(DateTimeFormatter.ISO_LOCAL_DATE)
        // A visit 30 days old, with its saved model, is the one the cleanup should drop.
        manager.updateDownloadInProgress(Visit(id = "old", startDate = "${old}T00:00:00"))
        awaitIo { manager.saveModelOffline("old", mapOf("pain" to "none")) }

        OfflineUtility.scheduleOfflineCleanupWork(context)
        // The cleanup runs as scheduled work, so the test polls until the old visit is gone.
        waitUntil(60) { manager.getVisitById("old") == null }

        // Once the old model is dropped, reading it raises NotAvailableOfflineException instead of
        // returning an empty map.
        assertThrows(NotAvailableOfflineException::class.java) { manager.getModelOffline("old") }
        assertEquals(OfflineStatus.PENDING_SYNC.status, manager.getVisitById("new")?.offlineStatus)
        // Exactly one pending event remains: the edit of the kept visit.
        assertEquals(1, koin<OfflineEventManager>().getOfflineEventsForCurrentUser().size)
        val sync = OneTimeWorkRequestBuilder<SingleVisitSyncWorker>().setInputData(workDataOf("visitId" to "new")).build()
        WorkManager.getInstance(context).enqueue(sync)
        awaitWork { listOf(WorkManager.getInstance(context).getWorkInfoById(sync.id).get()) }
        // The edit kept through the cleanup still reaches the server when synced.
        assertEquals("severe", servers.store.doc("documentAnswers", "new")?.asJsonObject?.get("pain")?.asString)
    }

    @Test
    fun `auto-download follows the server's flag, kept per agency, and never runs in work-offline mode`() {
        putVisit("t1")
        val prefs = koin<IPreferencesStore>().getStoreByName("ProfilePrefs")
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("multiple_visits_downloader_name").get() }

        prefs.edit().putBoolean("enabledWorkOfflineMode", true).commitNow()
        // The server's download toggle for u1 is on, so only work-offline mode stands between the
        // request and a download.
        servers.store.putDoc("visitDownloadToggle", "u1", """{"toggleDownloads":true}""")
        koin<AutoDownloadManager>().downloadVisitsIfAutoDownloadEnabled()
        waitUntil { true }
        // With work-offline mode on, no download work is enqueued at all.
        assertTrue(work().isEmpty())

        prefs.edit().putBoolean("enabledWorkOfflineMode", false).commitNow()
        koin<AutoDownloadManager>().downloadVisitsIfAutoDownloadEnabled()
        awaitWork(work)
        // The server's flag is cached in ProfilePrefs under a key that carries the agency id.
        assertTrue(prefs.getBoolean("a1-AutoDownloadFlag", false))
        assertEquals(OfflineStatus.DOWNLOADED.status, koin<OfflineDataManager>().getVisitById("t1")?.offlineStatus)
    }

    @Test
    fun `the auto-sync sends every offline edit of the user, unless work-offline mode is on`() {
        putVisit("t1")
        // The edit is made without a prior download, so auto-sync picks up events for the user
        // rather than only downloaded visits.
        koin<IElementHelper>().saveAnswers(mapOf("pain" to "mild"), "t1")
        koin<OfflineEventManager>().createOrUpdateOfflineEvent("t1", OfflineEventType.DOCUMENTATION_SAVED)
        val prefs = koin<IPreferencesStore>().getStoreByName("ProfilePrefs")
        // Each call builds a new request, so the two runs below are separate work items.
        fun autoSync() = OneTimeWorkRequestBuilder<AutoSyncWorker>().build().also { request ->
            WorkManager.getInstance(context).enqueue(request)
            awaitWork { listOf(WorkManager.getInstance(context).getWorkInfoById(request.id).get()) }
        }

        prefs.edit().putBoolean("enabledWorkOfflineMode", true).commitNow()
        autoSync()
        // With work-offline mode on, the server keeps "none".
        assertEquals("none", servers.store.doc("documentAnswers", "t1")?.asJsonObject?.get("pain")?.asString)

        prefs.edit().putBoolean("enabledWorkOfflineMode", false).commitNow()
        autoSync()
        // With the mode off, the same queued edit is sent.
        assertEquals("mild", servers.store.doc("documentAnswers", "t1")?.asJsonObject?.get("pain")?.asString)
    }
}
