/*
 * Drives a consent-signing screen: it collects an agency representative signature and a patient or
 * patient representative signature, then uploads both and completes the consent. setArguments
 * fills the shared model, and onResume later reads the patient from it, so the arguments are
 * expected to be set first. On completion, control runs through a callback chain: post the agency
 * asset, upload its file with the returned token, then do the same for the patient signature. Only
 * after that does it call completeConsent in a coroutine, carrying both asset ids forward. Each
 * failing step ends in the same error dialog, and onDestroy cancels the shared job.
 */
package com.dalmefen.hospice.screen.consent.collectsignature

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class CollectSignaturesPresenter(
    private val mView: CollectSignaturesView,
    private val mModel: CollectSignaturesModel
) : BasePresenter(mView), CoroutineScope , KoinComponent{

    private val appDispatchers : IAppDispatchers by inject()
    /**
     * Parent job for every coroutine launched here, so cancelling it in onDestroy stops a pending
     * completeConsent call.
     */
    private val mJob = Job()
    /**
     * The getter runs on each access, combining the job with the IO dispatcher, so launch starts
     * work off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + appDispatchers.io()

    override fun onCreated() {
        super.onCreated()
        mView.initClickListeners()
        updatePatientSignatureButtonText()
    }

    override fun onResume() {
        super.onResume()
        with(mModel.patient) {
            mView.setSubTitle("$lastName, $firstName")
        }
    }

    /**
     * A missing patient or consent leaves the model's current value in place. A missing option
     * defaults to the patient option. Any option other than the patient value, for example the
     * representative option, selects PATIENT_REPRESENTATIVE_SIGNATURE_REQUEST. An absent
     * IsUpdateConsentStatus reads as false.
     */
    fun setArguments(bundle: Bundle) {
        bundle.getParcelable<Patient>("patient")?.let { mModel.patient = it }
        bundle.getParcelable<Consent>("Consents")?.let { mModel.setConsent(it) }
        val option =
            bundle.getInt("patientOrRepresentative", Constant.PATIENT_SIGNATURE_OPTION_VALUE)
        mModel.patientOrRepresentativeOptionValue = option
        mModel.isUpdateConsentStatus = bundle.getBoolean("IsUpdateConsentStatus")
        if (mModel.patientOrRepresentativeOptionValue == Constant.PATIENT_SIGNATURE_OPTION_VALUE) {
            mModel.patientSignatureRequestCode = Constant.PATIENT_SIGNATURE_REQUEST
        } else {
            mModel.patientSignatureRequestCode = Constant.PATIENT_REPRESENTATIVE_SIGNATURE_REQUEST
        }
    }

    /**
     * Changes the text only for the representative option; with the patient option the view keeps
     * the text it already shows.
     */
    private fun updatePatientSignatureButtonText() {
        if (!mModel.isPatientSignatureSelected()) {
            mView.updatePatientSignatureButtonText(R.string.patient_representative_signature)
        }
    }

    /**
     * The agency check comes first, so when neither signature exists only the agency error is
     * shown.
     */
    fun onCompleteClicked() {
        if (mModel.isAgencySigned() && mModel.isPatientSigned()) {
            uploadAgencySignature()
        } else {
            val patientSignatureError =
                if (mModel.isPatientSignatureSelected()) R.string.patient_signature_required
                else R.string.patient_representative_signature_required
            if (!mModel.isAgencySigned()) {
                mView.showDialog(
                    R.string.complete_consent_error,
                    R.string.agency_representative_signature_required
                )
            } else if (!mModel.isPatientSigned()) {
                mView.showDialog(R.string.complete_consent_error, patientSignatureError)
            }
        }
    }

    /**
     * The agency asset id is passed into the next step, so the final call receives both ids. The
     * patient upload starts only from the agency upload's success callback.
     */
    private fun uploadAgencySignature() {
        mView.showLoading(true)
        mModel.getAgencySignature()?.let { agencySignature ->
            postAsset(agencySignature) { assetToken ->
                uploadFile(agencySignature, assetToken) {
                    uploadPatientSignature(assetToken.id)
                }
            }
        } ?: mView.showDialog(
            R.string.complete_consent_error,
            R.string.not_able_to_complete_consent
        )
    }

    /**
     * Mirrors the agency step. The patient asset id plus the earlier agency id go to
     * completeDocument only after this file upload succeeds.
     */
    private fun uploadPatientSignature(mAgencySignatureAssetId: String) {
        mModel.getPatientSignature()?.let { patientSignature ->
            postAsset(patientSignature) { assetToken ->
                uploadFile(patientSignature, assetToken) {
                    completeDocument(mAgencySignatureAssetId, assetToken.id)
                }
            }
        } ?: mView.showDialog(
            R.string.complete_consent_error,
            R.string.not_able_to_complete_consent
        )
    }

    private fun completeDocument(mAgencySignatureAssetId: String, mPatientSignatureAssetId: String) {
        // A null or empty patientConsentId skips the network call entirely and ends with the same
        // error dialog.
        if (!mModel.getConsent().patientConsentId.isNullOrEmpty()) {
            launch {
                try {
                    mModel.completeConsent(
                        mAgencySignatureAssetId,
                        mPatientSignatureAssetId
                    )
                    // completeConsent ran on the IO dispatcher, so view updates switch to the UI
                    // dispatcher first.
                    withContext(appDispatchers.ui()) {
                        mView.showLoading(false)
                        mView.showToast(R.string.consent_completed)
                        mView.navigateToConsentConsentDetail()
                    }

                } catch (exception: Exception) {
                    // Any exception from completeConsent is logged to Crashlytics and turned into
                    // the generic completion error.
                    FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
                    exception.printStackTrace()
                    withContext(appDispatchers.ui()) {
                        mView.showLoading(false)
                        mView.showDialog(
                            R.string.complete_consent_error,
                            R.string.not_able_to_complete_consent
                        )
                    }
                }

            }
        } else {
            mView.showLoading(false)
            mView.showDialog(R.string.complete_consent_error, R.string.not_able_to_complete_consent)
        }
    }

    /**
     * The AssetToken from the success callback supplies two things: its token for the file upload
     * and its id for completing the consent.
     */
    private fun postAsset(file: File, onSuccess: (assetToken: AssetToken) -> Unit) {
        mModel.postAssets(
            file,
            successCallback { onSuccess(it) },
            errorCallback()
        )
    }

    private fun uploadFile(file: File, assetToken: AssetToken, onSuccess: () -> Unit) {
        mModel.uploadFile(
            file,
            assetToken.token,
            successSimpleCallback { onSuccess() },
            errorCallback()
        )
    }

    /**
     * A null file from the signature screen shows a toast and leaves the model's stored agency
     * signature untouched.
     */
    fun setAgencySignature(file: File?) {
        if (file != null) {
            mModel.setAgencySignature(file)
        } else {
            mView.showToast(R.string.file_not_found)
        }
    }

    /**
     * Same handling as the agency signature, for the patient or representative file.
     */
    fun setPatientSignature(file: File?) {
        if (file != null) {
            mModel.setPatientSignature(file)
        } else {
            mView.showToast(R.string.file_not_found)
        }
    }

    fun agencySignatureClicked() {
        val bundle = Bundle().apply {
            putInt("SignatureTitle", R.string.agency_representative_signature)
        }
        // The agency code is kept apart from the patient codes, so results can be told apart.
        mView.navigateToSignature(Constant.AGENCY_REPRESENTATIVE_SIGNATURE_REQUEST, bundle)
    }

    /**
     * The title and the request code both follow the option chosen in setArguments, so the
     * returned result maps to the matching signature.
     */
    fun patientSignatureClicked() {
        val bundle = Bundle().apply {
            putInt(
                "SignatureTitle", if (mModel.isPatientSignatureSelected()) R.string.patient_signature
                else R.string.patient_representative_signature
            )
        }
        mView.navigateToSignature(mModel.patientSignatureRequestCode, bundle)
    }

    /**
     * Wraps a plain lambda as the SimpleCallback that the model's uploadFile takes.
     */
    private fun successSimpleCallback(onSuccess: () -> Unit): SimpleCallback {
        return SimpleCallback {
            onSuccess()
        }
    }

    private fun <T> successCallback(onSuccess: (t: T) -> Unit): ObjectCallback<T> {
        return ObjectCallback {
            onSuccess(it)
        }
    }

    /**
     * One shared handler for every post and upload step. The chain continues only through success
     * callbacks, so a failure at any step ends here: it logs the exception, shows the error dialog
     * and hides loading.
     */
    private fun errorCallback(): ObjectCallback<Exception> {
        return object : ObjectCallback<Exception> {
            override fun onCallback(throwable: Exception) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(throwable)
                mView.showDialog(
                    R.string.complete_consent_error,
                    R.string.not_able_to_complete_consent
                )
                mView.showLoading(false)
            }
        }
    }

    private fun disposeCoroutines() {
        mJob.cancel()
    }

    /**
     * Cancelling the job after the base teardown drops any completion still running, so it cannot
     * update a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeCoroutines()
    }
}
