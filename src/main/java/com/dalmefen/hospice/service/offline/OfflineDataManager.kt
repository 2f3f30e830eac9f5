/*
 * Prepares visits for offline work and serves them back from device storage. Upcoming visits are
 * fetched from the remote services and stored as a visit query through the visit helper, and the
 * ones not yet downloaded are returned. downloadOfflineDocumentation then fetches a visit's form
 * schema, model and model schema, writes them as JSON files under the app's files directory, marks
 * the visit DOWNLOADED in Realm, locks it remotely and stores the patient and medications.
 * Completed visits also get their completed task, signature image and PDF stored. The getXOffline
 * readers load those files back, and clearAllDataForVisitId removes both the files and the Realm
 * rows for one visit.
 */
package com.dalmefen.hospice.service.offline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.dalmefen.hospice.domain.gateways.MedicationGateway
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.exceptions.NotAvailableOfflineException
import com.dalmefen.hospice.model.user.VisitQuery
import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import com.google.gson.Gson
import io.realm.RealmResults
import io.realm.kotlin.deleteFromRealm
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Opens the URL's stream and decodes it in one pass, and use closes the stream afterwards. An
 * IOException while connecting or reading yields null, and BitmapFactory also returns null when
 * the bytes are not a decodable image.
 */
fun URL.toBitmap(): Bitmap? {
    return try {
        openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }

}


/**
 * Works through Koin lookups, the Realm helpers inherited from BaseOfflineManager
 * (executeTransaction, getRealm) and files under the app's files directory. Its internal members
 * are read by other classes in the module, such as UpcomingTasksCollector. The coroutineContext
 * getter pairs the UI dispatcher with a new SupervisorJob on every read.
 */
class OfflineDataManager: BaseOfflineManager(), KoinComponent, CoroutineScope {

    /**
     * Each dependency is resolved lazily from Koin on first access, so a missing definition
     * surfaces at the first call that touches it, not at construction.
     */
    internal val mFormRemoteService : IFormRemoteServices by inject()
    internal val mUsersRemoteService: IUsersRemoteService by inject()
    internal val mTaskRemoteService: ITaskRemoteService by inject()
    internal val mPatientsGateway : PatientsGateway by inject()
    internal val mMedicationGateway: MedicationGateway by inject()
    private val mTasksGateway: TasksGateway by inject()
    internal val mAssetsRemoteServices: IAssetsRemoteService by inject()
    private val mContext: Context by inject()
    internal val mVisitHelper: IVisitHelper by inject()
    private val appDispatcher: IAppDispatchers by inject()
    override val coroutineContext: CoroutineContext
        get() = appDispatcher.ui() + SupervisorJob()

    /**
     * The window runs from today (MM/dd/yyyy) to the end date that DateTimeUtil derives from
     * range. The network call runs on the IO dispatcher, and a failing request propagates to the
     * caller. The list then goes through updateVisits, so only visits still to download are
     * returned.
     */
    suspend fun downloadUpcomingVisits(range:Int): List<Visit>{
        val startDate: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        val endDate: String =  DateTimeUtil.getDateStringWithRange(range)
        val upcomingVisits: List<Visit> = withContext(appDispatcher.io()) {
            val currentUserId = mVisitHelper.currentUserId
            val map = mapOf("startDate" to startDate,"endDate" to endDate)
            mUsersRemoteService.getVisits(currentUserId, map)
        }
        return updateVisits(upcomingVisits,startDate,endDate,QueryVisitEnum.UP_COMING.queryType)
    }

    /**
     * Uses the same date window as downloadUpcomingVisits, but gathers regular, non-patient and
     * infection-report visits in parallel. supervisorScope keeps one failed request from
     * cancelling the other two, and the collector drops a failed list instead of throwing, so the
     * result holds whatever succeeded.
     */
    suspend fun upcomingTasksToDownload(range:Int):List<Visit>{
        val startDate: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        val endDate: String =  DateTimeUtil.getDateStringWithRange(range)
        val taskList: ArrayList<Visit> = arrayListOf()
        withContext(appDispatcher.io()) {
            supervisorScope {
                UpcomingTasksCollector(this@OfflineDataManager, startDate, endDate, taskList).collect(this)
            }
        }
        return updateVisits(taskList,startDate,endDate,QueryVisitEnum.UP_COMING.queryType)
    }

    /**
     * The query is saved first and then read back, so the returned list reflects what was stored,
     * not the raw input. From the first VisitQuery for this status it keeps only visits not yet
     * downloaded and skips the two shift-note task names, which downloadOfflineDocumentation also
     * refuses. With no stored query the result is empty.
     */
    private suspend fun updateVisits(list:List<Visit>,startDate:String,endDate:String,status:Int):List<Visit>{
        return withContext(appDispatcher.ui()) {
            val returnList = ArrayList<Visit>()
            mVisitHelper.updateVisitQuery(list, startDate, endDate, status, TaskActivities.TASK.value)
            val visitQuery: RealmResults<VisitQuery>? = mVisitHelper.getVisitQuery(status)
            visitQuery?.firstOrNull()?.visitList?.filter { visitItem ->
                !OfflineStatus.isDownloaded(visitItem.offlineStatus) && visitItem?.taskName != "Skilled Nurse General Inpatient Shift Note" && visitItem?.taskName != "Skilled Nurse Continuous Care Shift Note"
            }?.let {
                returnList.addAll(
                    it
                )
            }
            returnList
        }
    }


    /**
     * The order is fixed: fetch the documents, store completed-note data, write the three JSON
     * files, and only then mark the visit DOWNLOADED. An exception in any earlier step therefore
     * propagates and leaves the status unchanged. Locking and the patient download come last and
     * catch their own errors. A visit missing from Realm is still fetched, with the
     * infection-report flag false, and both patient-based steps return at once.
     */
    suspend fun downloadOfflineDocumentation(visitId: String) {

        val visit = getVisitById(visitId)
        if (visit?.taskName == "Skilled Nurse General Inpatient Shift Note" || visit?.taskName == "Skilled Nurse Continuous Care Shift Note"){
            Log.i("OfflineDataManager", "No need to download visit ${visit.taskName}")
            return
        }
        val infectionReport = visit?.taskType == TaskActivities.INFECTION_REPORT.value
        val response = withContext(appDispatcher.io()){
            fetchOfflineDoc(infectionReport, visitId)
        }
        // response must provide three components, taken in order as schema, model and model
        // schema.
        val (schema, model, modelSchema) = response
        downloadCompleteNoteData(visitId)
        saveSchemaOffline(visitId = visitId, schema = schema)
        saveModelOffline(taskId = visitId, model = model)
        saveModelSchemaOffline(taskId = visitId, modelSchema = modelSchema)
        updatedDownloadedStatus(visitId = visitId)
        lockTheVisit(visit?.patientId, visitId)
        downloadPatientInformation(visit?.patientId)
    }

    /**
     * Nothing is sent without a patient id. The device model and Android release go with the lock
     * request, and any failure is only logged, so the visit stays marked downloaded.
     */
    private suspend fun lockTheVisit(patientId: String?,visitId: String){
        patientId ?: return
        try {
            withContext(appDispatcher.io()){
                mTasksGateway.toggleVisitLock(patientId,
                    visitId, Build.MODEL, Build.VERSION.RELEASE,true)
            }
        }catch (e: Exception){
            Log.i("OfflineDataManager", "Failed to lock visit- $visitId")
            e.printStackTrace()
        }
    }

    /**
     * The local data class names the two results. Because the two deferreds have different types,
     * awaitAll returns a list of a common supertype, so each element is cast back by index:
     * patient first, medications second. If either fetch fails, awaitAll throws, the step is
     * logged and skipped, and nothing is saved.
     */
    private suspend fun downloadPatientInformation(patientId: String?) {
        data class PatientDetails(val patient: Patient, val medications: List<Medication>)

        patientId ?: return
        try {
            val (patient, medicationList) = withContext(appDispatcher.io()) {
                val asyncPatient = async {
                    fetchPatient(patientId)
                }
                val asyncMedication = async {
                    fetchMedications(patientId)
                }
                val result = awaitAll(asyncPatient, asyncMedication)
                PatientDetails(
                    result[0] as Patient, result[1] as List<Medication>
                )
            }
            withContext(appDispatcher.io()){
                savePatientInformation(patient, patientId, medicationList)
            }
        }catch (e: Exception){
            Log.i("OfflineDataManager", "Failed to download patient info")
            e.printStackTrace()
        }

    }

    /**
     * Only completed visits that exist in Realm get note data; any other case returns without
     * work. CompletedNoteDataLoader yields the completed task, an optional signature image URL and
     * the completed note. The signature goes to images/<visit id>.png, the same name
     * deleteSignatureOffline removes, before the completed task is saved and the PDF is written.
     */
    private suspend fun downloadCompleteNoteData(visitId: String){
        val visitData = getVisitById(visitId)
        visitData?.let {
            if (!it.isCompleted){
                return
            }
            val (completedTask, imageUrl, completedNote) = withContext(appDispatcher.io()){
                CompletedNoteDataLoader(it, this@OfflineDataManager).fetch(this)
            }
            // A malformed imageUrl makes URL throw MalformedURLException, which ends
            // downloadOfflineDocumentation before any JSON file is written.
            imageUrl?.let { imageUrl ->
                val url = URL(imageUrl)
                val fileName = getImageFile(imageDir, it.id)
                withContext(appDispatcher.io()) {
                    SignatureImageSaver(
                        url, this@OfflineDataManager,
                        fileName,
                        completedTask
                    ).save()
                }
            }
            // This save runs on the caller's context, outside the IO blocks around it.
            mVisitHelper.saveCompletedTask(completedTask)
            withContext(appDispatcher.io()){
                PdfFileSaver(this@OfflineDataManager, it, completedNote).save()
            }
        }
    }

    fun updatedPendingDownloadStatus(visitId: String) {
        updateVisitOfflineStatus(visitId, OfflineStatus.PENDING_DOWNLOAD.status)
    }

    /**
     * The passed object itself is changed, so the caller's copy also shows DOWNLOAD_IN_PROGRESS.
     * copyToRealmOrUpdate then writes every field of that object over the stored row with the same
     * primary key.
     */
    fun updateDownloadInProgress(visit: Visit) {
        executeTransaction{ realm ->
            visit.offlineStatus = OfflineStatus.DOWNLOAD_IN_PROGRESS.status
            realm.copyToRealmOrUpdate(visit)
        }
    }

    private fun updatedDownloadedStatus(visitId: String) {
        updateVisitOfflineStatus(visitId, OfflineStatus.DOWNLOADED.status)
    }

    /**
     * Edits the managed row found by id inside one transaction, and an unknown id changes nothing.
     * When the new status is PENDING_SYNC, the visit's status text also becomes Saved.
     */
    private fun updateVisitOfflineStatus(visitId: String, offlineStatus: Int) {
        executeTransaction { realm ->
            realm.where(Visit::class.java).equalTo(
                "id",
                visitId
            ).findFirst()?.apply {
                this.offlineStatus = offlineStatus
                if (OfflineStatus.fromValue(this.offlineStatus) == OfflineStatus.PENDING_SYNC) {
                    status = "Saved"
                }
                realm.copyToRealmOrUpdate(this)
            }
        }
    }

    /**
     * copyFromRealm returns a detached copy, which can be read after the Realm closes or on
     * another thread. Changes to it are not stored until written back, as updateDownloadInProgress
     * does.
     */
    fun getVisitById(visitId: String): Visit? {
        val visit = getRealm().where(Visit::class.java).equalTo("id", visitId).findFirst()
        return if (visit != null) {
            getRealm().copyFromRealm(visit)
        } else null
    }

    /**
     * Days of the target range, formatted as yyyy-MM-dd
     * @return formatted dates
     */
    private fun getFormattedTargetDates(currentToStartingFromDiff: Int, numDays: Int) : Array<String> {
        return DateTimeUtil.getDateStrings(currentToStartingFromDiff, numDays, DateTimeUtil.TRUNCATE_DATE_WITHOUT_TIME)
    }

    /**
     * Visits whose start date falls outside the 90 day target range and which are not pending download
     * @return tasks
     */
    fun getTasksOlderThan(daysFromCurrentDate: Int): MutableList<Visit> {
        // The startDate's day (its first 10 characters) is compared with the days of the range.
        val formattedTargetDates = getFormattedTargetDates(daysFromCurrentDate, 90)
        // Visits still pending download are excluded in the query itself.
        val results = getRealm().where(Visit::class.java)
                .notEqualTo("offlineStatus", OfflineStatus.PENDING_DOWNLOAD.status)
                .findAll()
        // The day check is a plain string match, so a startDate must begin with yyyy-MM-dd to ever
        // match. A null startDate gives null, which is never in the array, so such visits are
        // always returned.
        return getRealm().copyFromRealm(results).filter { it.startDate?.take(10) !in formattedTargetDates }.toMutableList()
    }

    /**
     * Reads schema/<visitId> and parses it with Gson. A missing or unreadable file raises
     * IOException (FileNotFoundException included), which is rethrown as
     * NotAvailableOfflineException. Malformed JSON is not an IOException and surfaces as Gson's
     * own exception.
     */
    @Throws(NotAvailableOfflineException::class)
    fun getSchemaOffline(visitId: String): Schema {
        return try {
            val file = getJsonFile(schemaDir, visitId)
            val filejson = loadJsonFile(file)
            Gson().fromJson(filejson, Schema::class.java)
        } catch (e: IOException) {
            throw NotAvailableOfflineException()
        }
    }

    /**
     * Gson reads into a generic Map, so nested objects become maps and every JSON number comes
     * back as a Double: a stored 3 is read as 3.0.
     */
    @Throws(NotAvailableOfflineException::class)
    fun getModelOffline(taskId: String): Map<String, Any> {
        return try {
            val jsonFile = getJsonFile(modelDir, taskId)
            val json = loadJsonFile(jsonFile)
            Gson().fromJson(json, Map::class.java) as Map<String, Any>
        } catch (e: IOException) {
            throw NotAvailableOfflineException()
        }
    }

    @Throws(NotAvailableOfflineException::class)
    fun getModelSchemaOffline(taskId: String): ModelSchema {
        return try {
            val jsonFile = getJsonFile(modelSchemaDir, taskId)
            val json = loadJsonFile(jsonFile)
            Gson().fromJson(json, ModelSchema::class.java)
        } catch (e: IOException) {
            throw NotAvailableOfflineException()
        }
    }

    /**
     * getJsonFile builds the same pdf/<taskId> path as getDataFile, so this read matches what
     * deletePdfOffline removes.
     */
    @Throws(NotAvailableOfflineException::class)
    fun getPdfOffline(taskId: String): ByteArray {
        return try {
            val pdfFileName = getJsonFile(pdfDir, taskId)
            loadRawBytes(pdfFileName)
        } catch (e: IOException) {
            throw NotAvailableOfflineException()
        }
    }

    /**
     * Each save uses the same directory and id-based name as the matching get and delete, and the
     * write happens on the IO dispatcher inside saveJsonOffline.
     */
    private suspend fun saveSchemaOffline(visitId: String, schema: Schema) {
        val fileName = getJsonFile(schemaDir, visitId)
        saveJsonOffline(schema, fileName)
    }

    private suspend fun saveModelSchemaOffline(taskId: String, modelSchema: ModelSchema) {
        val fileName = getJsonFile(modelSchemaDir, taskId)
        saveJsonOffline(modelSchema, fileName)
    }

    suspend fun saveModelOffline(taskId: String, model: Map<String, Any>) {
        val fileName = getJsonFile(modelDir, taskId)
        saveJsonOffline(model, fileName)
    }

    /**
     * Removes the three JSON files, the PDF and the signature image, then the completed task, the
     * visit and every offline event for the id. File.delete results are not checked, so missing
     * files are passed over. Each Realm delete is its own transaction, so a failure partway leaves
     * earlier deletions in place.
     */
    fun clearAllDataForVisitId(visitId: String) {
        deleteSchemaOffline(visitId)
        deleteModelSchemaOffline(visitId)
        deleteModelOffline(visitId)
        deletePdfOffline(visitId)
        deleteSignatureOffline(visitId)
        deleteCompletedTask(visitId)
        deleteVisit(visitId)
        deleteOfflineEvent(visitId)
    }

    private fun deleteVisit(visitId: String){
        executeTransaction { realm ->
            realm.where(Visit::class.java).equalTo("id", visitId).findFirst()?.deleteFromRealm()
        }
    }

    private fun deleteCompletedTask(visitId: String){
        executeTransaction { realm ->
            realm.where(CompletedTask::class.java).equalTo("id", visitId).findFirst()?.deleteFromRealm()
        }
    }

    /**
     * Matches on taskId instead of id and removes every matching event, not just the first.
     */
    private fun deleteOfflineEvent(visitId: String){
        executeTransaction { realm ->
            realm.where(OfflineEvent::class.java).equalTo("taskId", visitId).findAll()?.deleteAllFromRealm()
        }
    }

    private fun deleteSchemaOffline(visitId: String) {
        val fileName = getJsonFile(schemaDir, visitId)
        deleteJsonOffline(fileName)
    }

    private fun deleteModelSchemaOffline(visitId: String) {
        val fileName = getJsonFile(modelSchemaDir, visitId)
        deleteJsonOffline(fileName)
    }

    private fun deleteModelOffline(visitId: String) {
        val fileName = getJsonFile(modelDir, visitId)
        deleteJsonOffline(fileName)
    }

    private fun deletePdfOffline(taskId: String) {
        deleteFileOffline(getDataFile(pdfDir, taskId))
    }

    private fun deleteSignatureOffline(taskId: String) {
        deleteImageOffline(getImageFile(imageDir, taskId))
    }

    private suspend fun saveJsonOffline(objectToSave: Any, fileName: String) {
        withContext(appDispatcher.io()){
            writeJsonFile(fileName, objectToSave)
        }
    }

    /**
     * These two writers are internal so other classes in the module can store bytes and images
     * through the same IO-dispatched path.
     */
    internal suspend fun saveRawBytesOffline(fileName: String, byteArray: ByteArray) {
        withContext(appDispatcher.io()){
            writeRawBytesFile(fileName, byteArray)
        }
    }

    internal suspend fun saveImageOffline(fileName: String, bitmap: Bitmap) {
        withContext(appDispatcher.io()) {
            writeImageFile(fileName, bitmap)
        }
    }

    private fun deleteFileOffline(file: String) {
        deleteJsonOffline(file)
    }

    private fun deleteJsonOffline(jsonFile: String) {
        File(jsonFile).delete()
    }

    private fun deleteImageOffline(image: String) {
        File(image).delete()
    }

    /**
     * Each directory is rebuilt from filesDir on every read. For a visit with id 42 the files are
     * schema/42, modelschema/42, model/42, pdf/42 and images/42.png.
     */
    private val schemaDir: String
        get() = "${mContext.filesDir}/schema"

    private val modelSchemaDir: String
        get() = "${mContext.filesDir}/modelschema"

    private val modelDir: String
        get() = "${mContext.filesDir}/model"

    internal val pdfDir: String
        get() = "${mContext.filesDir}/pdf"

    private val imageDir: String
        get() = "${mContext.filesDir}/images"

    /**
     * getDataFile and getJsonFile build identical parent/id paths; only getImageFile adds .png.
     */
    internal fun getDataFile(parentDir: String, taskId: String): String =
        String.format("%s/%s", parentDir, taskId)

    private fun getImageFile(parentDir: String, taskId: String): String =
        String.format("%s/%s.png", parentDir, taskId)

    private fun getJsonFile(parentDir: String, taskId: String): String =
        String.format("%s/%s", parentDir, taskId)

    /**
     * Lines are appended without their line breaks. JSON stays parseable this way, because raw
     * newlines can only sit between tokens. An empty file gives an empty string.
     */
    @Throws(IOException::class)
    private fun loadJsonFile(filename: String): String {
        val modelBuilder = StringBuilder()
        BufferedReader(FileReader(File(filename))).use { reader ->
            var line : String? = reader.readLine()
            while (line != null) {
                modelBuilder.append(line)
                line = reader.readLine()
            }
        }
        return modelBuilder.toString()
    }


    /**
     * The buffer is sized from the file length and filled by a single read, and returning from
     * inside use still closes the stream.
     */
    @Throws(IOException::class)
    private fun loadRawBytes(filename: String): ByteArray {
        val file = File(filename)
        FileInputStream(file).use { stream ->
            val byteArray = ByteArray(file.length().toInt())
            stream.read(byteArray)
            return byteArray
        }
    }
}
