/*
 * Shows one patient's documents. setBundle stores the patient in the model, onCreated sets up the
 * view and subtitle, and each onResume reloads the list through the use case. Coroutines run on
 * the UI dispatcher and switch to IO only for the fetch. loadUnavailableFile downloads a document
 * with Fetch into a checked path and asks the view to open it.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.os.Bundle
import com.dalmefen.hospice.CoreApplication
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchDocumentsByPatientIdUseCase
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class PatientDocumentListPresenter(
    private val mView: PatientDocumentListView,
    private val mModel: PatientDocumentListModel,
) : BasePresenter(mView), KoinComponent, CoroutineScope {

    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Launched blocks run on the UI dispatcher together with job, so the view calls inside them
     * need no dispatcher switch.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private val fetchDocumentsByPatientIdUseCase: FetchDocumentsByPatientIdUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setSwipeToRefresh()
        mView.initPatientDocumentsList()
        getPatientId()
        mView.onFaceSheetClick()
        setSubTitle()
    }

    /**
     * The list reloads on every resume, so changes made while the screen was hidden appear on
     * return.
     */
    override fun onResume() {
        super.onResume()
        getPatientDocuments()
    }

    fun getPatientId() = mModel.getPatient().id

    private fun setSubTitle() {
        mModel.getPatient().let {
            val patientName = "${it.lastName}, ${it.firstName}"
            mView.setSubTitle(patientName)
        }
    }

    fun getPatientDocuments() {
        launch {
            try {
                mView.showLoading(true)

                mModel.getPatient().let { patient ->
                    val documentList = withContext(appDispatchers.io()) {
                        val params = FetchDocumentsByPatientIdUseCase.Params(patient.id)
                        fetchDocumentsByPatientIdUseCase.execute(params).documents
                    }

                    if (documentList.isEmpty()) {
                        mView.showNoPatientDocumentsFound()
                    } else {
                        mView.updateDocuments(documentList)
                    }

                    mView.showLoading(false)
                    mView.dismissSwipeToRefresh()
                }
            } catch (t: Exception) {
                // A failed fetch is logged and then shown the same way as an empty list.
                FirebaseCrashlyticsUtil.logCrashlyticsException(t)
                mView.showNoPatientDocumentsFound()
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
            }
        }
    }

    /**
     * The document name is joined onto dirPath, and a request is queued only when a URL exists and
     * that path stays inside dirPath.
     */
    fun loadUnavailableFile(document: Document, dirPath: String) {
        mView.showLoading(true)
        val fetch: Fetch = Fetch.getInstance(CoreApplication.Companion.fetchConfiguration)
        val destination = downloadDestination(dirPath, "${document.documentName}")
        // A missing URL or a rejected destination is reported as an error.
        if (document.url == null || destination == null) {
            mView.showToast(R.string.error_downloading_file)
            mView.showLoading(false)
            return
        }
        val request = document.url?.let { url -> destination?.let { Request("$url", it) } }
        request?.priority = Priority.HIGH
        request?.networkType = NetworkType.ALL
        // Every download held by this Fetch instance is removed before the new request is queued.
        fetch.removeAll()
        request?.let {
            fetch.enqueue(
                it,
                { result ->
                    mView.openFile(result.file)
                    mView.showLoading(false)
                },
                {
                    mView.showToast(R.string.error_downloading_file)
                    mView.showLoading(false)
                }
            )
        }
    }

    /**
     * Returns the joined path only if its canonical form lies under the canonical dirPath. For
     * example, with dirPath /data/docs and the name ../x.pdf, the path resolves to /data/x.pdf,
     * which fails the check, so null is returned.
     */
    private fun downloadDestination(dirPath: String, fileName: String): String? {
        val path = "${dirPath}/${fileName}"
        return try {
            val base = File("${dirPath}/").canonicalFile.path
            // The trailing separator stops a sibling such as /data/docs2 from passing as a child
            // of /data/docs.
            val prefix = if (base.endsWith(File.separator)) base else base + File.separator
            if (File(path).canonicalFile.path.startsWith(prefix)) path else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Returns null and leaves the model unchanged when the bundle has no Patient stored under
     * "patient".
     */
    fun setBundle(bundle: Bundle): Unit? {
        //extract data from bundle
        return bundle.getParcelable<Patient>("patient")?.let { mModel.setPatient(it) }
    }
}
