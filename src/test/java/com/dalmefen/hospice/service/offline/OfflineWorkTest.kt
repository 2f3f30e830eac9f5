package com.dalmefen.hospice.service.offline

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalmefen.hospice.domain.models.Agency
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
    private val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)

    @Before
    fun session() {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
    }

    private fun putVisit(id: String, taskName: String = "RN Routine Visit") {
        servers.store.put("tasks", """{"id":"$id","taskName":"$taskName","startDate":"${today}T09:00:00","patientId":"pt1",
            "userId":"u1","status":"Scheduled","discipline":1}""")
        servers.store.putDoc("documentFormSchemas", id, """{"name":"$taskName","elements":[]}""")
        servers.store.putDoc("documentAnswers", id, """{"pain":"none"}""")
        servers.store.putDoc("documentModelSchemas", id, """{"name":"$taskName","properties":[]}""")
    }

    private fun awaitWork(infos: () -> List<WorkInfo>) = waitUntil(60) { infos().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }

    @Test
    fun `the day's visits download for offline work, locked on the server`() {
        putVisit("t1")
        putVisit("t2", "Skilled Nurse Continuous Care Shift Note")

        OfflineUtility.downloadVisitsAndTasksForTheDay(context)
        awaitWork { WorkManager.getInstance(context).getWorkInfosForUniqueWork("multiple_visits_downloader_name").get() }

        val manager = koin<OfflineDataManager>()
        assertEquals(OfflineStatus.DOWNLOADED.status, manager.getVisitById("t1")?.offlineStatus)
        assertEquals(mapOf("pain" to "none"), manager.getModelOffline("t1"))
        assertEquals(true, servers.store.get("tasks", "t1")?.get("lock")?.asBoolean)
        // Shift notes are never taken offline.
        assertTrue(OfflineStatus.DOWNLOADED.status != manager.getVisitById("t2")?.offlineStatus)
    }
}
