/*
 * Robolectric tests that run the app's background services against the stub servers: the weekly
 * enum sync, the enum flush on a new release, the Room upgrade from schema version 6,
 * conversation-user cleanup, the dashboard's removal of expired realm files, and the file
 * downloader. Each test begins from the session that signedIn() sets up. It then seeds server
 * documents, preferences or files and triggers the app code. Because that code finishes on
 * WorkManager, IO coroutines or the main looper, each test polls with waitUntil or awaitIo before
 * asserting.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.dashboard.signedIn
import android.net.ConnectivityManager
import androidx.work.WorkManager
import com.dalmefen.hospice.domain.gateways.EnumsGateway
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.database.room.Constants
import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.entities.ConversationUserDB
import com.dalmefen.hospice.service.database.room.localServices.IConversationLocalService
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.domain.models.ConversationUser
import io.realm.RealmList
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.dalmefen.hospice.service.enums.EnumsSyncWorker
import com.dalmefen.hospice.testing.AppTest
import com.google.gson.Gson
import io.realm.Realm
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.patientdocumentlist.OnFileDownloadCompleteListener
import com.dalmefen.hospice.util.FileDownloader
import com.tonyodev.fetch2.Download
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Blob
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The app's self-running services besides the offline visits: enums, the release flush, the database start-up, file downloads. */
@RunWith(RobolectricTestRunner::class)
class OfflineServicesTest : AppTest() {

    /**
     * Read through a getter, so each use gets the application Robolectric built for the running
     * test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun session() {
        // Every service below reads the user and agency from this session, so it must exist before
        // any test body runs.
        signedIn()
    }

    @Test
    fun `the weekly enum sync saves the server's enums, scheduled once however often it is asked`() {
        // Two entries are seeded, so the count of two in the wait below means the whole list was
        // saved, not only its first row.
        servers.store.putDoc("enums", "gender", """[{"name":"Female","value":2},{"name":"Male","value":1}]""")

        EnumsSyncWorker.scheduleEnumsSyncWork(context)
        waitUntil { awaitIo { koin<EnumsGateway>().getEnums("gender") }.size == 2 }
        // Checking the value as well as the name shows each entry's number is kept: Female must
        // map to 2.
        assertEquals(2, awaitIo { koin<EnumsGateway>().getEnums("gender") }.first { it.name == "Female" }.value)

        // A lambda, so each call queries WorkManager again instead of reusing an earlier result.
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("EnumsSyncWorkTag").get() }
        // single() fails if more than one work item exists under the unique name.
        val first = work().single().id
        EnumsSyncWorker.scheduleEnumsSyncWork(context)
        // The same id after a second request means the queued work was kept rather than replaced;
        // a replacement would carry a new id.
        assertEquals(first, work().single().id)
    }

    @Test
    fun `a new release named by the server flushes the enum table, the same release keeps it`() {
        val database = koin<IHospiceDatabase>()
        // saveEnums reports through callbacks and writes asynchronously, so the helper polls until
        // the row can be read back.
        fun saveGender() {
            database.saveEnums(listOf(HospiceEnum(name = "Female", value = 2)), "gender", {}, {})
            waitUntil { database.getEnums("gender").isNotEmpty() }
        }
        // Listing patients is the call that makes the app compare the server's release with the
        // stored enumVersion.
        fun listPatients() = awaitIo { koin<PatientsGateway>().searchInSlimByTerm("", PageParams(1, 10)) }
        servers.store.put("patients", """{"id":"pt1","firstName":"Amy","lastName":"Doe"}""")
        servers.store.putDoc("releaseVersion", "", "\"1.42.0\"")
        saveGender()

        listPatients()
        // The stored version starts empty, so "1.42.0" counts as new and the enum table is
        // emptied.
        assertTrue(database.getEnums("gender").isEmpty())
        // The release just seen is stored under enumVersion, which is what makes the next listing
        // keep the table.
        assertEquals("1.42.0", koin<com.dalmefen.hospice.util.prefs.IPreferencesStore>().getStoreByName("HospicePrefs").getString("enumVersion", ""))

        saveGender()
        listPatients()
        assertFalse(database.getEnums("gender").isEmpty())
    }

    @Test
    fun `patients stored by the version 6 database are still found after the app is updated`() {
        // Room creates the current schema and then closes, so the file can be reopened below
        // through plain SQLite.
        HospiceDatabase.provideRoomDatabase(context).run { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath(Constants.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            val create = DatabaseUtils.stringForQuery(db, "SELECT sql FROM sqlite_master WHERE name = 'HSSPPatient'", null)
            db.execSQL("DROP TABLE HSSPPatient")
            // Removing these four columns from the statement leaves the table without them, the
            // layout the upgrade has to extend.
            db.execSQL(create.replace(", `numberOfMedicationToReconcile` INTEGER, `isMedispan` INTEGER NOT NULL, `medispanReconciliationDeadline` TEXT, `codeStatus` TEXT", ""))
            // Only columns outside the removed list are filled, so the row fits the reduced table.
            db.execSQL("INSERT INTO HSSPPatient (id, firstName, lastName, gender, genderText, dateOfBirth, levelOfCare, isDoNotResuscitate, status) VALUES ('pt1', 'Amy', 'Doe', 0, '', '', 0, 0, 0)")
            // Setting user_version to 6 makes Room run its upgrade path from 6 on the next open.
            db.version = 6
        }

        val updated = HospiceDatabase.provideRoomDatabase(context)
        // The row written before the upgrade must still come back from an empty-term search.
        assertEquals(listOf("Amy"), awaitIo { updated.patientDao().searchPatient("", 10, 0) }.map { it.patient.firstName })
    }

    @Test
    fun `a user of two stored conversations is kept for the one left when the other is deleted`() {
        val conversations = koin<IConversationLocalService>()
        // Both conversations list the same user u2, so one user row is shared by two
        // conversations.
        fun withBob(id: String) = Conversation(id = id, modifiedOn = "2026-12-16T08:00:00", users = RealmList(ConversationUser("u2", "Bob", "Ray")))
        awaitIo {
            conversations.saveConversation(withBob("c1"))
            conversations.saveConversation(withBob("c2"))
            // The save, save and delete run in that order inside one IO block, so the delete sees
            // both conversations.
            conversations.deleteConversation("c2")
        }

        val bob: ConversationUserDB? = awaitIo { koin<HospiceDatabase>().conversationUserDao().getConversationUser("u2") }
        // After c2 is deleted, u2 must survive and point at the remaining c1 instead of being
        // removed or left on c2.
        assertEquals("c1", bob?.userConversationId)
    }

    @Test
    fun `the dashboard's database start-up drops realms older than three weeks, only while online, and sets the default realm`() {
        // The pattern matches the timestamps the app keeps per realm file; 30 days is past the
        // three-week limit and 5 days is within it.
        fun stamp(days: Long) = LocalDateTime.now().minusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val old = File(context.filesDir, "hospice_old.realm").apply { writeText("old") }
        val recent = File(context.filesDir, "hospice_recent.realm").apply { writeText("recent") }
        // The file-name to timestamp map is written as JSON under dataBaseHashString, where the
        // start-up code looks for each file's age.
        context.getSharedPreferences("HospicePrefs", 0).edit().putString("dataBaseHashString",
            Gson().toJson(mapOf("hospice_old.realm" to stamp(30), "hospice_recent.realm" to stamp(5)))).commit()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java)!!)
        // The active network is saved before it is cleared, so it can be restored for the second
        // start-up.
        val online = context.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo

        // With no active network the start-up must leave old files in place.
        connectivity.setActiveNetworkInfo(null)
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The default configuration naming hospice_database.realm shows the start-up has finished
        // before the offline check.
        waitUntil { Realm.getDefaultConfiguration()?.realmFileName == "hospice_database.realm" }
        assertTrue(old.exists())

        connectivity.setActiveNetworkInfo(online)
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // Once back online, a second dashboard start-up deletes the 30-day-old file.
        waitUntil { !old.exists() }
        assertTrue(recent.exists())
    }

    @Test
    fun `dropping an expired realm keeps the open realm's visits`() {
        val manager = koin<OfflineDataManager>()
        // A visit is written into the realm now open before the cleanup runs.
        manager.updateDownloadInProgress(Visit(id = "t1", startDate = "${LocalDate.now()}T09:00:00"))
        val old = File(context.filesDir, "hospice_old.realm").apply { writeText("old") }
        val stamp = LocalDateTime.now().minusDays(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        context.getSharedPreferences("HospicePrefs", 0).edit().putString("dataBaseHashString", Gson().toJson(mapOf("hospice_old.realm" to stamp))).commit()

        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        waitUntil { !old.exists() }
        // The visit still being readable shows the cleanup removed only the listed expired file,
        // not the realm in use.
        assertEquals("t1", manager.getVisitById("t1")?.id)
    }

    @Test
    fun `a file downloads over HTTP into the app's files, a name leading out of that folder is refused`() {
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        // The blob is stored under the asset id a1, which appears in the download URL below.
        servers.store.putBlob("assets/a1", Blob(pdf, "application/pdf", "note.pdf"))
        val url = "https://temp-hospice-asset-storage-api.example/files/a1/note.pdf"
        var file: String? = null
        var error: String? = null
        val listener = object : OnFileDownloadCompleteListener {
            override fun onCompleted(download: Download) { file = download.file }
            override fun onError(message: String) { error = message }
        }

        FileDownloader().startDownload(context, url, "note.pdf", listener)
        // Either callback ends the wait, so a failure is reported by the assertions rather than by
        // a timeout.
        waitUntil { file != null || error != null }
        assertArrayEquals(pdf, File(file!!).readBytes())
        // The file lands directly in filesDir, not in a subfolder.
        assertEquals(context.filesDir, File(file!!).parentFile)

        FileDownloader().startDownload(context, url, "../note.pdf", listener)
        // No wait precedes this check, so the name climbing out of filesDir must be refused
        // through onError during startDownload itself.
        assertEquals(context.getString(R.string.error_downloading_file), error)
    }

    @Test
    fun `a failed download's listener hears nothing of the next download`() {
        servers.store.putBlob("assets/a1", Blob("%PDF-1.4\n%%EOF\n".toByteArray(), "application/pdf", "note.pdf"))
        val heard = mutableListOf<String>()
        var file: String? = null
        // Asset a2 was never stored, so this download can only fail.
        FileDownloader().startDownload(context, "https://temp-hospice-asset-storage-api.example/files/a2/gone.pdf", "gone.pdf", object : OnFileDownloadCompleteListener {
            override fun onCompleted(download: Download) { heard += "completed" }
            override fun onError(message: String) { heard += "error" }
        })
        waitUntil { heard.isNotEmpty() }

        FileDownloader().startDownload(context, "https://temp-hospice-asset-storage-api.example/files/a1/note.pdf", "note.pdf", object : OnFileDownloadCompleteListener {
            override fun onCompleted(download: Download) { file = download.file }
            override fun onError(message: String) {}
        })
        waitUntil { file != null }
        // Only the first download's error reached the first listener; the second download's
        // completion went to its own listener alone.
        assertEquals(listOf("error"), heard)
    }
}
