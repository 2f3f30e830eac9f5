/*
 * Holds the state of a consent-signing screen and talks to the consent and asset services for it.
 * Callers store the consent, the two signature image files and the chosen signer option, and the
 * signed checks read those files back from disk. postAssets and uploadFile run their network work
 * on the IO dispatcher inside this scope and report through callbacks on the UI dispatcher.
 * completeConsent and updateStatus are suspend functions that let exceptions reach the caller.
 * completeConsent reads the stored consent and signer option, so setConsent must run before it.
 */
package com.dalmefen.hospice.screen.consent.collectsignature

import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.requests.ConsentSignatureRequest
import com.dalmefen.hospice.domain.requests.SignatureRequest
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import com.dalmefen.hospice.service.api.services.IConsentRemoteService
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

/**
 * The services and dispatchers come from Koin and are resolved lazily, on first use.
 */
class CollectSignaturesModel : CoroutineScope, KoinComponent {
    /**
     * Calling getConsent or completeConsent before setConsent throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mConsent: Consent
    private val mConsentWebService by inject<IConsentRemoteService>()
    private val mAssetRemoteService by inject<IAssetsRemoteService>()
    private val appDispatchers by inject<IAppDispatchers>()
    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope or the other coroutines
     * launched from it.
     */
    private val job = SupervisorJob()

    private var mAgencySignature: File? = null
    private var mPatientSignature: File? = null

    var patientSignatureRequestCode = Constant.PATIENT_SIGNATURE_REQUEST
    /**
     * Compared only against Constant.PATIENT_SIGNATURE_OPTION_VALUE; any other value sends the
     * second signature in the representative slot.
     */
    var patientOrRepresentativeOptionValue: Int = -1
    var isUpdateConsentStatus: Boolean = false
    lateinit var patient: Patient

    /**
     * Coroutines launched here start on the UI dispatcher and are children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    fun getConsent(): Consent {
        return mConsent
    }

    fun setConsent(consent: Consent) {
        mConsent = consent
    }

    fun getAgencySignature(): File? {
        return mAgencySignature
    }

    fun setAgencySignature(file: File) {
        mAgencySignature = file
    }

    fun getPatientSignature(): File? {
        return mPatientSignature
    }

    fun setPatientSignature(file: File) {
        mPatientSignature = file
    }

    fun isAgencySigned(): Boolean {
        // Returns false both when no file has been set and when the set file is no longer on disk,
        // so holding a path alone does not count as signed.
        return mAgencySignature?.exists() ?: false
    }

    fun isPatientSigned(): Boolean {
        return mPatientSignature?.exists() ?: false
    }

    fun isPatientSignatureSelected(): Boolean {
        return patientOrRepresentativeOptionValue == Constant.PATIENT_SIGNATURE_OPTION_VALUE
    }

    @Throws(OfflineException::class)
    suspend fun completeConsent(
        mAgencySignatureAssetId: String,
        mPatientSignatureAssetId: String
    ) {
        // The agency slot is sent as signed with the given asset id, whichever signer option is
        // chosen.
        val agencySignatureRequest = if (isPatientSignatureSelected()) SignatureRequest(
            true,
            mAgencySignatureAssetId
        ) else SignatureRequest(
            true,
            mAgencySignatureAssetId
        )

        val patientSignatureRequest: SignatureRequest
        val representativeSignatureRequest: SignatureRequest

        // The unused signer slot is sent as not signed with the nil UUID
        if (isPatientSignatureSelected()) {
            // When the option matches, the patient slot is (true, id) and the representative slot
            // is (false, nil UUID); otherwise the two slots swap.
            patientSignatureRequest = SignatureRequest(true, mPatientSignatureAssetId)
            representativeSignatureRequest = SignatureRequest(
                false,
                "00000000-0000-0000-0000-000000000000"
            )
        } else {
            representativeSignatureRequest = SignatureRequest(true, mPatientSignatureAssetId)
            patientSignatureRequest = SignatureRequest(false, "00000000-0000-0000-0000-000000000000")
        }

        // One timestamp is taken and used for both date fields, so they match exactly;
        // ZonedDateTime.now() uses the device's default zone.
        val currentDate =
            ZonedDateTime.now().format(DateTimeUtil.ZONED_DATE_TIME_FORMATTER)
        val consentSignatureRequest =
            ConsentSignatureRequest(
                currentDate,
                currentDate,
                agencySignatureRequest,
                patientSignatureRequest,
                representativeSignatureRequest
            )

        // If patientConsentId is null, no request is sent and the function returns normally, so
        // the caller cannot tell that nothing happened.
        mConsent.patientConsentId?.let {
            mConsentWebService.completeConsent(
                it,
                consentSignatureRequest
            )
        }
    }

    fun postAssets(
        file: File,
        successCallback: ObjectCallback<AssetToken>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                // Only the file's name and byte length are sent; the switch to IO keeps the call
                // off the UI thread, and the callbacks then run back on the UI dispatcher.
                val token = withContext(appDispatchers.io()) {
                    mAssetRemoteService.postAssets(file.name, file.length())
                }
                successCallback.onCallback(token)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    fun uploadFile(
        file: File,
        accessToken: String,
        successCallback: SimpleCallback,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                withContext(appDispatchers.io()) {
                    // The request holds the access token and the file's path, not its bytes.
                    val request =
                        UploadFileRequest(
                            accessToken,
                            file.path
                        )
                    mAssetRemoteService.uploadFile(request)
                }
                successCallback.onCallback()
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    /**
     * Runs in the caller's coroutine context with no dispatcher switch, unlike postAssets and
     * uploadFile, and failures go straight to the caller.
     */
    @Throws(OfflineException::class)
    suspend fun updateStatus(patientConsentId: String, status: Int) {
        val statusUpdateRequest =
            UpdateStatusRequest(status)

        mConsentWebService.updateStatus(patientConsentId, statusUpdateRequest)
    }
}
