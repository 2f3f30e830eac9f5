/*
 * Drives a screen that shows one patient consent document and lets staff change the consent's
 * status. setArguments fills the model with a patient and a consent from a Bundle. onCreated then
 * fills the header, and every onResume reloads the document. The load path depends on whether the
 * consent was uploaded or built from a template, and on whether it is signed. Each network call
 * runs on the io dispatcher inside coroutines parented to mJob, resumes on the ui dispatcher to
 * update the view, and ends when onDestroy cancels mJob.
 */
package com.dalmefen.hospice.screen.consent.viewconsent

import android.content.DialogInterface
import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.DownloadConsentDocumentByAssetUrlUseCase
import com.dalmefen.hospice.domain.interactors.FetchAssetUrlByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchConsentSignedDocumentByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchConsentUnsignedDocumentByConsentIdUseCase
import com.dalmefen.hospice.domain.interactors.UpdateConsentStatusByPatientConsentIdUseCase
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.model.enums.PatientConsentStatus
import com.dalmefen.hospice.screen.consent.bottomsheet.UpdateStatusBottomDialogFragment
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ViewConsentPresenter(val mView: ViewConsentView, val mModel: ViewConsentModel) :
    BasePresenter(mView),
    CoroutineScope,
    KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val fetchAssetUrlByConsentIdUseCase: FetchAssetUrlByConsentIdUseCase by inject()
    private val downloadConsentDocumentByAssetUrlUseCase: DownloadConsentDocumentByAssetUrlUseCase by inject()
    private val fetchConsentUnsignedDocumentByConsentIdUseCase: FetchConsentUnsignedDocumentByConsentIdUseCase by inject()
    private val fetchConsentSignedDocumentByConsentIdUseCase: FetchConsentSignedDocumentByConsentIdUseCase by inject()
    private val updateConsentStatusByPatientConsentIdUseCase: UpdateConsentStatusByPatientConsentIdUseCase by inject()

    /**
     * Parent of every coroutine started by launch here, so a single cancel stops all pending loads
     * and updates.
     */
    private val mJob = Job()

    /**
     * Built on each access, but always from the same mJob, so launch starts on the UI dispatcher
     * and code after a withContext(io) block resumes on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + appDispatchers.ui()

    /**
     * setTitle and setStatusIcon read the consent and patient from the model, so setArguments must
     * run before this.
     */
    override fun onCreated() {
        super.onCreated()

        setTitle()
        setStatusIcon()
        mView.initClickListeners()
    }

    /**
     * The document is fetched again on each resume, so it reflects any status change made on
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        loadConsentDocument()
    }

    fun setTitle() = with(mView) {
        setTitle(mModel.getConsent().documentType)
        // With lastName "A" and firstName "B" the subtitle reads "A, B".
        setSubTitle(mModel.patient.lastName + ", " + mModel.patient.firstName)
    }

    private fun setStatusIcon() {
        val consentStatusValue = mModel.getConsent().status
        // Only SIGNED and REFUSED change the icon and label; any other status leaves the view as
        // it is.
        when {
            consentStatusValue == PatientConsentStatus.SIGNED.value -> {
                mView.setStatusIcon(R.drawable.ic_green_check)
                mView.setStatus(R.string.signed)
            }
            consentStatusValue == PatientConsentStatus.REFUSED.value -> {
                mView.setStatusIcon(R.drawable.ic_red_x)
                mView.setStatus(R.string.patient_refused)
            }
        }
    }

    fun setArguments(bundle: Bundle) {
        // A missing or null entry leaves the model's current value untouched; the keys match the
        // ones written in onSigned.
        bundle.getParcelable<Patient?>("patient")?.let { it ->
            mModel.patient = it
        }

        bundle.getParcelable<Consent?>("Consents")?.let {
            mModel.setConsent(it)
        }
    }

    fun onUpdateStatusSelected() {
        // The current status goes to the bottom dialog together with the listener that handles the
        // three choices.
        val consentStatus = PatientConsentStatus.fromStatus(mModel.getConsent().status)
        mView.showAddPhotoBottomDialog(object : UpdateStatusBottomDialogFragment.UpdateStatusButtonListener {
            override fun onSigned() {
                // Choosing Signed never sends SIGNED. An uploaded consent goes to the upload
                // screen with no request. A template consent is marked PENDING_SIGNATURE and then
                // opens the consent detail with this bundle. A source matching neither constant
                // does nothing.
                val status = PatientConsentStatus.PENDING_SIGNATURE.value

                val consent = mModel.getConsent()
                val bundle = Bundle()
                bundle.putParcelable("Consents", consent)
                bundle.putParcelable("patient", mModel.patient)
                // The bundle carries the same keys setArguments reads, plus a flag set to true.
                bundle.putBoolean("IsUpdateConsentStatus", true)

                // Source 1 is an uploaded consent, source 2 a consent template
                when (consent.source) {
                    Constant.CONSENT_SOURCE_UPLOAD ->
                        mView.navigateToUploadConsent(bundle)
                    Constant.CONSENT_SOURCE_TEMPLATE ->
                        updateConsentRequest(status, bundle, true)
                }
            }

            // The request is sent only if the user confirms the warning; the other button has a
            // null listener. It sends PENDING_SIGNATURE with isSignConsent false, so success shows
            // a toast and goes to the electronic consent screen.
            override fun onNotSigned() {
                val listener = DialogInterface.OnClickListener { _, _ ->
                    updateConsentRequest(PatientConsentStatus.PENDING_SIGNATURE.value)
                }

                mView.showWarningDialog(
                    R.string.not_signed,
                    R.string.not_signed_warning,
                    null,
                    listener
                )
            }

            // Sends REFUSED after confirmation, reusing the not-signed warning text as the dialog
            // body.
            override fun onPatientRefused() {
                val listener = DialogInterface.OnClickListener { _, _ ->
                    updateConsentRequest(PatientConsentStatus.REFUSED.value)
                }

                mView.showWarningDialog(
                    R.string.patient_refused,
                    R.string.not_signed_warning,
                    null,
                    listener
                )
            }

        }, consentStatus)
    }

    /**
     * Without a patientConsentId the user gets a toast and no loading indicator is shown. With
     * isSignConsent true, success navigates only when a bundle is given; otherwise it shows a
     * toast and leaves for the electronic consent screen.
     */
    fun updateConsentRequest(
        status: Int,
        bundle: Bundle? = null,
        isSignConsent: Boolean = false
    ) {
        val consentId = mModel.getConsent().patientConsentId
        if (consentId == null) {
            mView.showToast(R.string.not_able_to_update)
            return
        }

        mView.showLoading(true)

        launch {
            try {


                val request = UpdateStatusRequest(status)
                // The use case's return value is not used; only whether it throws decides success.
                withContext(appDispatchers.io()) {
                    updateConsentStatusByPatientConsentIdUseCase.execute(
                        UpdateConsentStatusByPatientConsentIdUseCase.Params(
                            consentId,
                            request
                        )
                    )
                }
                withContext(appDispatchers.ui()) {
                    if (isSignConsent) {
                        if(bundle != null)
                        mView.navigateToConsentDetail(bundle)
                    } else {
                        mView.showToast(R.string.consent_status_is_updated)
                        mView.navigateToElectronicConsent()
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                withContext(appDispatchers.ui()) { mView.showToast(R.string.not_able_to_update) }
            }
            // Placed after try/catch so the loading indicator is hidden on success and on failure.
            mView.runOperationOnUiThread { mView.showLoading(false) }
        }
    }

    /**
     * Uploaded consents load an asset: the patient asset if signed, the agency asset if not.
     * Templates fetch an unsigned render or, when signed, the signed document by patientConsentId.
     * Example: an uploaded consent with status SIGNED and a null patientConsentAssetId becomes ""
     * and falls to the else branch, which shows the message layout.
     */
    fun loadConsentDocument() {
        val consent = mModel.getConsent()
        mView.showLoading(true)
        mView.showMessageLayout(false)

        if (isConsentTemplate().not()) {
            // Null ids become "" so one isNotEmpty check covers both null and empty.
            val agencyConsentId = consent.agencyConsentAssetId ?: ""
            val patientConsentId = consent.patientConsentAssetId ?: ""
            when {
                isSigned() && patientConsentId.isNotEmpty() -> loadDocumentURL(patientConsentId)

                isSigned().not() && agencyConsentId.isNotEmpty() -> loadDocumentURL(agencyConsentId)

                else -> {
                    mView.showMessageLayout(true)
                    mView.showLoading(false)
                }
            }
        } else {
            // Templates key the signed document on patientConsentId, not on an asset id.
            val patientConsentId = mModel.getConsent().patientConsentId ?: ""
            when {
                isSigned().not() -> getConsentTemplateUnsignedDocument()

                isSigned() && patientConsentId.isNotEmpty() ->
                    getConsentTemplateSignedDocument(patientConsentId)

                else -> {
                    mView.showMessageLayout(true)
                    mView.showLoading(false)
                }
            }
        }
    }

    private fun isConsentTemplate() =
        mModel.getConsent().source == Constant.CONSENT_SOURCE_TEMPLATE

    private fun isSigned() =
        mModel.getConsent().status == PatientConsentStatus.SIGNED.value

    /**
     * Resolves an asset id to a download URL, then hands that URL to getConsentDocument.
     */
    private fun loadDocumentURL(consentId: String) {
        launch {
            try {


                val assetUrl = withContext(appDispatchers.io()) {
                    fetchAssetUrlByConsentIdUseCase.execute(
                        FetchAssetUrlByConsentIdUseCase.Params(
                            consentId
                        )
                    )
                }.url
                // Returning here leaves the loading indicator on, because getConsentDocument hides
                // it itself; a null url falls through to the line that hides it.
                assetUrl?.let { getConsentDocument(it); return@launch }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                withContext(appDispatchers.ui()) { mView.showMessageLayout(true) }
            }
            mView.runOperationOnUiThread { mView.showLoading(false) }
        }
    }

    /**
     * A null URL sets the error message without starting a coroutine or changing the loading
     * indicator.
     */
    private fun getConsentDocument(assetUrl: String?) {
        if (assetUrl == null) {
            mView.setMessage(R.string.not_able_to_load_unsigned_document)
            mView.showMessageLayout(true)
        } else {
            launch {
                try {


                    val consentDocument = withContext(appDispatchers.io()) {
                        downloadConsentDocumentByAssetUrlUseCase.execute(
                            DownloadConsentDocumentByAssetUrlUseCase.Params(
                                assetUrl
                            )
                        )
                    }.document
                    // This launch starts on the UI dispatcher, so these view calls run on the main
                    // thread once the io block returns.
                    mView.showMessageLayout(false)
                    // Only IMAGE and PDF assets are rendered; any other type shows the
                    // unsupported-format message.
                    when (consentDocument.assetType) {
                        AssetType.IMAGE -> mView.renderConsentPicture(consentDocument.fileByteArray)
                        AssetType.PDF -> mView.renderDocumentFromByteArray(consentDocument.fileByteArray)
                        else -> {
                            mView.setMessage(R.string.not_supported_file_format)
                            mView.showMessageLayout(true)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                    mView.setMessage(R.string.not_able_to_load_unsigned_document)
                    mView.showMessageLayout(true)
                }
                // Reached after both the success and the catch path, so loading always ends here.
                mView.showLoading(false)
            }
        }
    }

    /**
     * The unsigned template is fetched by consent id and patient id and passed to
     * renderDocumentFromByteArray with no asset type check, unlike getConsentDocument.
     */
    private fun getConsentTemplateUnsignedDocument() {
        launch {
            try {
                val document = withContext(appDispatchers.io()) {
                    fetchConsentUnsignedDocumentByConsentIdUseCase.execute(
                        FetchConsentUnsignedDocumentByConsentIdUseCase.Params(
                            mModel.getConsent().id,
                            mModel.patient.id
                        )
                    )
                }.document

                withContext(appDispatchers.ui()) {
                    mView.showMessageLayout(false)
                    mView.renderDocumentFromByteArray(document.fileByteArray)
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                // No setMessage call here, so the message layout shows whatever text it already
                // holds.
                withContext(appDispatchers.ui()) { mView.showMessageLayout(true) }
            }
            mView.runOperationOnUiThread { mView.showLoading(false) }
        }
    }

    /**
     * Same flow as the unsigned fetch, but keyed only on the given patientConsentId.
     */
    private fun getConsentTemplateSignedDocument(consentId: String) {
        launch {
            try {


                val document = withContext(appDispatchers.io()) {
                    fetchConsentSignedDocumentByConsentIdUseCase.execute(
                        FetchConsentSignedDocumentByConsentIdUseCase.Params(
                            consentId
                        )
                    )
                }.document
                withContext(appDispatchers.ui()) {
                    mView.showMessageLayout(false)
                    mView.renderDocumentFromByteArray(document.fileByteArray)
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                withContext(appDispatchers.ui()) { mView.showMessageLayout(true) }
            }
            mView.runOperationOnUiThread { mView.showLoading(false) }
        }
    }

    /**
     * Once cancelled, mJob stays cancelled, so any launch after this starts already cancelled and
     * does no work.
     */
    private fun disposeCoroutines() = mJob.cancel()

    /**
     * Cancelling here stops pending loads or updates before they can touch a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeCoroutines()
    }
}
