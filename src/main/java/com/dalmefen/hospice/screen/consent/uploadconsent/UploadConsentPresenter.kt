/*
 * Drives a screen that fetches and shows a patient's unsigned consent document, then uploads a
 * signed copy taken by camera or picked from the gallery or as a PDF, and records the signature.
 * setArguments fills the model from a Bundle before onCreated sets the header and button states
 * and starts the download. Network calls run on the IO dispatcher inside coroutines launched on
 * the UI dispatcher, all under one SupervisorJob that onDestroy cancels. Attaching runs a chain:
 * postAsset requests an asset token, uploadFile sends the file and stores the asset id, then
 * updateStatus or signConsent records the signature, chosen by isUpdateConsentStatus.
 */
package com.dalmefen.hospice.screen.consent.uploadconsent

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.CreateAssetFileUseCase
import com.dalmefen.hospice.domain.interactors.DownloadConsentDocumentByAssetUrlUseCase
import com.dalmefen.hospice.domain.interactors.FetchAssetUrlByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.RefuseConsentUseCase
import com.dalmefen.hospice.domain.interactors.SignConsentDocumentByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.UpdateConsentStatusByPatientConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.UploadAssetFileUseCase
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.requests.AssetIdRequest
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.model.enums.PatientConsentStatus
import com.dalmefen.hospice.screen.consent.bottomsheet.SelectFileBottomDialogFragment
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadConsentPresenter(val mView: UploadConsentView, val mModel: UploadConsentModel) :
    BasePresenter(mView), CoroutineScope, KoinComponent {

    /**
     * Each dependency is resolved lazily from Koin on first access, so the Koin graph must provide
     * these types before the presenter first uses them.
     */
    private val appDispatchers by inject<IAppDispatchers>()
    private val fetchAssetUrlByConsentIdUseCase by inject<FetchAssetUrlByConsentIdUseCase>()
    private val downloadConsentDocumentByAssetUrlUseCase by inject<DownloadConsentDocumentByAssetUrlUseCase>()
    private val refuseConsentUseCase by inject<RefuseConsentUseCase>()
    private val signConsentDocumentByPatientIdUseCase by inject<SignConsentDocumentByPatientIdUseCase>()
    private val updateConsentStatusByPatientConsentIdUseCase by inject<UpdateConsentStatusByPatientConsentIdUseCase>()
    private val createAssetFileUseCase by inject<CreateAssetFileUseCase>()
    private val uploadAssetFileUseCase by inject<UploadAssetFileUseCase>()

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings,
     * so a failed download does not stop a later upload.
     */
    private val mJob = SupervisorJob()
    /**
     * The getter combines the job with the UI dispatcher, so code after each withContext block
     * resumes on the UI dispatcher and can call the view directly.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + appDispatchers.ui()

    private val context by inject<Context>()
    /**
     * Id of the most recently uploaded asset, set by uploadFile and read by updateStatus and
     * signConsent when they build their requests.
     */
    private var mAssetId: String = ""


    override fun onCreated() {
        super.onCreated()

        setTitle()
        mView.initClickListeners()
        // The more specific case must come first: a refused consent outside update mode disables
        // both actions, while in update mode only refusing is disabled, so a signed document can
        // still be attached.
        when {
            mModel.isRefused() && !mModel.isUpdateConsentStatus -> {
                mView.disableRefuseButton()
                mView.disableAttachSignedDocument()
            }
            mModel.isRefused() -> {
                mView.disableRefuseButton()
            }
        }
        loadUnsignedDocument()
    }

    /**
     * Must run before onCreated, because setTitle reads mModel.consent and mModel.patient; a
     * missing parcelable leaves the model's current value, and a missing flag means false.
     */
    fun setArguments(bundle: Bundle) {
        bundle.getParcelable<Patient>("patient")?.let { patient ->
            mModel.patient = patient
        }
        bundle.getParcelable<Consent>("Consents")?.let { consent ->
            mModel.consent = consent
        }
        mModel.isUpdateConsentStatus = bundle.getBoolean("IsUpdateConsentStatus", false)
    }

    /**
     * One button serves two steps: until the model reports a document available it opens the file
     * picker, and afterwards it uploads that document; the refusal check comes first so it blocks
     * both steps.
     */
    fun attachSignedDocumentClicked() {
        when {
            mModel.isRefused() && !mModel.isUpdateConsentStatus -> mView.showToast(R.string.patient_refused)
            mModel.isDocumentAvailable() -> {
                postAsset()
            }
            else -> {
                showAddPhotoBottomDialog()
            }
        }
    }

    /**
     * Each choice only asks the view to open a camera or picker; this presenter does not wait here
     * for the picked file.
     */
    fun showAddPhotoBottomDialog() {
        mView.showAddPhotoBottomDialog(object : SelectFileBottomDialogFragment.AddFileButtonListener {
            override fun onUseCamera() {
                mView.navigateToCamera()
            }

            override fun onUploadFromGallery() {
                mView.navigateToGallerySelector()
            }

            override fun onUploadPDF() {
                mView.navigateToPDFSelector()
            }

        })
    }

    fun setTitle() {
        mView.setTitle(mModel.consent.documentType)
        // The subtitle is formatted as last name, comma, space, first name.
        mView.setSubTitle("${mModel.patient.lastName}, ${mModel.patient.firstName}" )
    }


    fun refuseConsent() {
        // Refusing is blocked both when the consent is already refused and in update-status mode,
        // and both cases show the same patient_refused toast.
        if (mModel.isRefused() || mModel.isUpdateConsentStatus) {
            mView.showToast(R.string.patient_refused)
        } else {
            launch {
                try {
                    // Only the use case call runs on IO; the toast and navigation below run after
                    // it returns, back on the UI dispatcher, and any exception skips them and
                    // reaches the catch.
                    withContext(appDispatchers.io()) {
                        refuseConsentUseCase.execute(
                            RefuseConsentUseCase.Params(
                                mModel.consent.id,
                                mModel.patient.id
                            )
                        )
                    }
                    mView.showToast(R.string.refuse_success)
                    mView.navigateToElectronicConsent()
                } catch (e: Exception) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                    mView.showToast(R.string.refuse_failed)
                }
            }
        }
    }

    fun loadUnsignedDocument() {
        launch {
            try {
                mView.showLoading(true)
                // A consent with no agencyConsentAssetId skips the fetch and passes null, which
                // makes loadConsentDocument show the not-able-to-load message.
                mModel.consent.agencyConsentAssetId?.let {
                    val fetchUrlResponse = withContext(appDispatchers.io()) {
                        fetchAssetUrlByConsentIdUseCase.execute(FetchAssetUrlByConsentIdUseCase.Params(it))
                    }
                    // Loading is hidden here even though loadConsentDocument turns it on again at
                    // once for its own download coroutine.
                    mView.showLoading(false)
                    loadConsentDocument(fetchUrlResponse.url)
                } ?: run {
                    mView.showLoading(false)
                    loadConsentDocument(null)
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                // On a failed URL fetch the not-able-to-load state is shown without setting a
                // message.
                mView.showNotAbleToLoad(true)
                mView.showLoading(false)
            }
        }
    }

    /**
     * A null url shows the error at once without launching anything; otherwise a separate
     * coroutine downloads the bytes and picks a renderer by asset type, and any other type shows
     * the unsupported-format message.
     */
    private fun loadConsentDocument(url: String?) {
        if (url == null) {
            mView.setMessage(R.string.not_able_to_load_unsigned_document)
            mView.showNotAbleToLoad(true)
        } else {
            mView.showLoading(true)
            launch {
                try {
                    val downloadDocumentResponse = withContext(appDispatchers.io()) {
                        downloadConsentDocumentByAssetUrlUseCase.execute(
                            DownloadConsentDocumentByAssetUrlUseCase.Params(
                                url
                            )
                        )
                    }
                    mView.showNotAbleToLoad(false)
                    when (downloadDocumentResponse.document.assetType) {
                        AssetType.IMAGE -> {
                            mModel.isPDFViewVisible = false
                            mView.renderConsentPicture(downloadDocumentResponse.document.fileByteArray)
                        }
                        AssetType.PDF -> {
                            mModel.isPDFViewVisible = false
                            mView.renderDocumentFromByteArray(downloadDocumentResponse.document.fileByteArray)
                        }
                        else -> {
                            mView.setMessage(R.string.not_supported_file_format)
                            mView.showNotAbleToLoad(true)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                    mView.setMessage(R.string.not_able_to_load_unsigned_document)
                    mView.showNotAbleToLoad(true)
                }
                // Placed after the try/catch so the loading indicator is hidden on success,
                // failure and unsupported type alike.
                mView.showLoading(false)
            }
        }
    }

    /**
     * The token request carries the stored file's name and length in bytes; if availability is
     * false when the coroutine runs, the thrown exception shows upload_consent_failed and hides
     * loading.
     */
    private fun postAsset() {
        launch {
            mView.showLoading(true)
            try {
                if (mModel.isDocumentAvailable()) {
                    mModel.getConsentFile()?.let { consentFile ->
                        withContext(appDispatchers.io()) {
                            createAssetFileUseCase.execute(CreateAssetFileUseCase.Params(consentFile.name, consentFile.length()))
                        }.let { assetTokenResponse ->
                            uploadFile(assetTokenResponse.assetToken)
                        }
                    }
                } else {
                    throw Exception("File is not found")
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                mView.showToast(R.string.upload_consent_failed)
                mView.showLoading(false)
            }
        }
    }

    private fun uploadFile(assetToken: AssetToken) {
        launch {
            try {
                // An empty token id is treated as a failed upload and only shows a toast, without
                // throwing.
                if (assetToken.id.isNotEmpty()) {
                    mModel.getConsentFile()?.let { consentFile ->
                        withContext(appDispatchers.io()) {
                            uploadAssetFileUseCase.execute(UploadAssetFileUseCase.Params(UploadFileRequest(assetToken.token, consentFile.path)))
                        }
                        // The id is stored in the model and in mAssetId before the signing step,
                        // because updateStatus and signConsent build their requests from mAssetId.
                        mModel.setAssetId(assetToken.id)
                        mAssetId = assetToken.id
                        // Update mode marks the existing patient consent as signed; otherwise the
                        // consent is signed for the patient by consent id with the new asset id.
                        if (mModel.isUpdateConsentStatus) updateStatus() else signConsent()
                    } ?: throw Exception("File is not found")
                }else{
                    mView.showToast(R.string.upload_consent_failed)
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                mView.showToast(R.string.upload_consent_failed)
            }
            // Runs after every outcome; since updateStatus and signConsent launch their own
            // coroutines, loading can disappear before the signing call finishes.
            mView.showLoading(false)
        }
    }

    /**
     * When the consent has no patientConsentId, no request is sent and no message is shown; call
     * failures go to signConsentFailed.
     */
    fun updateStatus() {
        launch {
            try {
                mModel.consent.patientConsentId?.let { patientConsentId ->
                    val updateStatusRequest = UpdateStatusRequest(PatientConsentStatus.SIGNED.value, mAssetId)
                    withContext(appDispatchers.io()) {
                        updateConsentStatusByPatientConsentIdUseCase.execute(UpdateConsentStatusByPatientConsentIdUseCase.Params(patientConsentId, updateStatusRequest))
                    }
                    navigateToElectronicConsent()
                }
            } catch (e: Exception) {
                signConsentFailed(e)
            }
        }
    }

    private fun signConsent() {
        launch {
            try {
                withContext(appDispatchers.io()) {
                    signConsentDocumentByPatientIdUseCase.execute(
                        SignConsentDocumentByPatientIdUseCase.Params(
                            mModel.consent.id, mModel.patient.id, AssetIdRequest(mAssetId)
                        )
                    )
                }
                navigateToElectronicConsent()
            } catch (e: Exception) {
                signConsentFailed(e)
            }
        }
    }

    /**
     * Shared success ending for both signing paths: update mode removes the consent view,
     * otherwise the screen returns to the electronic consent screen.
     */
    private fun navigateToElectronicConsent() {
        mView.showToast(R.string.consent_signed)
        if (mModel.isUpdateConsentStatus) {
            mView.removeViewConsent()
        } else {
            mView.navigateToElectronicConsent()
        }
    }

    /**
     * Logs the exception, then shows the failure toast through the view's runOperationOnUiThread;
     * the user stays on the screen and can retry.
     */
    private fun signConsentFailed(exception: Exception) {
        FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
        mView.runOperationOnUiThread {
            mView.showToast(R.string.consent_signed_failed)
        }
    }

    /**
     * Only forwards all three optional sources to the view; the conversion itself is done by
     * convertImagesToPdf.
     */
    fun uploadSelectedImage(uris: List<Uri>? = null, bitmap: Bitmap? = null, path: String? = null) {
        mView.convertImageToPDF(uris, bitmap, path)
    }

    fun onPdfFileSelected(uri: Uri){
        mView.getPdfFile(uri)
    }

    /**
     * Runs on the caller's thread without a coroutine; any exception from reading the PDF goes to
     * onFail, which logs it and shows file_not_found.
     */
    fun loadPDF(uri: Uri){
        try {
            val pdfDoc = FileUtil.PdfDoc.getPDFFile(context, uri)
            onSuccess(pdfDoc)
        }catch (e: Exception){
            onFail(e)
        }
    }

    /**
     * The list of uris, the bitmap and the path are all optional and are passed together to
     * FileUtil.PdfDoc.convertToPdf, which builds one PDF file from them.
     */
    fun convertImagesToPdf(uris: List<Uri>?, bitmap: Bitmap?, path: String?){
        try {
            val pdfDoc = FileUtil.PdfDoc.convertToPdf(context, uris, bitmap, path)
            onSuccess(pdfDoc)
        }catch (e: Exception){
            onFail(e)
        }
    }



    /**
     * The stored file is what postAsset later uploads. When isPDFViewVisible is false, the image
     * view is hidden and the PDF view shown before rendering, and the buttons switch to
     * mark-as-signed and replace, with refuse hidden.
     */
    fun onSuccess(file: File){
        mModel.setConsentFile(file)
        mView.showNotAbleToLoad(false)
        if (!mModel.isPDFViewVisible) {
            mView.showConsentImageView(false)
            mView.showPdfView(true)
        }
        mView.renderDocumentFromFile(file)
        mView.changeButtonText(R.string.mark_as_signed)
        mView.showRefuseButton(false)
        mView.showReplaceButton(true)
    }

    fun onFail(exception: Exception){
        FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
        mView.showToast(R.string.file_not_found)
    }



    /**
     * Shows loading, runs the request on IO, then calls onSuccess or onFail on the UI dispatcher,
     * and hides loading in either case because that call sits after the try/catch.
     */
    private fun <T> executeRequest(
        request: suspend () -> T,
        onSuccess: (data: T) -> Unit,
        onFail: (exception: Exception) -> Unit
    ) {
        mView.showLoading(true)
        launch {
            try {
                val result = withContext(appDispatchers.io()) {
                    request()
                }
                onSuccess(result)
            } catch (ex: Exception) {
                onFail(ex)
            }
            mView.showLoading(false)
        }
    }

    /**
     * Wraps onFail in an ObjectCallback that also hides the loading indicator after reporting the
     * exception.
     */
    private fun requestErrorCallback(onFail: (exception: Exception) -> Unit) =
        object : ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                onFail(obj)
                mView.showLoading(false)
            }
        }


    private fun disposeCoroutines() {
        mJob.cancel()
    }

    /**
     * After mJob is cancelled, running coroutines are cancelled, and any later launch on this
     * scope starts already cancelled, so its body never runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeCoroutines()
    }
}
