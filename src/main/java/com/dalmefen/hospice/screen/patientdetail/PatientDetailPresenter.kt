/*
 * Drives the patient chart screen. It loads the patient's details, the code status, gender and
 * level-of-care lookup maps, and the profile picture, and shows them through the view. It routes
 * taps on chart items to screens by matching each item's display text. It also runs the profile
 * image upload as a chain: uploadImage resolves a file path, getAssetId creates an asset from the
 * file's name and size, uploadFile starts the upload, and putAssetId links an asset to the
 * patient. The model holds the shared state: the current patient, the code status map and a
 * pending phone number. Coroutines started with launch do their use-case calls on the io
 * dispatcher and touch the view afterwards.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.CreateAssetFileUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientProfileImageByIdUseCase
import com.dalmefen.hospice.domain.interactors.UploadAssetFileUseCase
import com.dalmefen.hospice.domain.interactors.UploadPatientProfileImageAssetUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PatientTags
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.extensions.abbreviation
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

/**
 * The patient in mModel must already hold an id when onCreated runs, because the picture fetch and
 * the detail fetch both read it. An empty id skips the detail fetch entirely.
 */
class PatientDetailPresenter(internal val mView: PatientDetailView,
                             internal val mModel: PatientDetailModel) : BasePresenter(mView) {

    /**
     * Like the other injected fields, this is resolved lazily by Koin on first access.
     */
    private val mHospicePermissionHandler: IHospicePermissionHandler by inject()

    internal val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    internal val appDispatchers: IAppDispatchers by inject()

    internal val fetchPatientDetailByIdUseCase: FetchPatientDetailByIdUseCase by inject()

    internal val fetchPatientProfileImageByIdUseCase: FetchPatientProfileImageByIdUseCase by inject()

    internal val createAssetFileUseCase: CreateAssetFileUseCase by inject()

    internal val uploadPatientProfileImageAssetUseCase: UploadPatientProfileImageAssetUseCase by inject()

    internal val uploadAssetFileUseCase: UploadAssetFileUseCase by inject()

    /**
     * The chart item list is set up before the picture and detail requests are launched, so the
     * items are clickable while those requests are still running. The banner shows when offline
     * mode is on or there is no internet.
     */
    override fun onCreated() {
        super.onCreated()
        AnalyticsUtil.logPatientProfileScreen()
        getPermissions()
        getPatientProfilePicture()
        getPatientById()
        mView.setTitle(getString(R.string.patient_chart))
        mView.setSubTitle("")
        mView.showOrHideOfflineBanner(isWorkOfflineModeEnabled() || !hasInternet)
    }

    private fun getPermissions() {
        fetchPatientChartItemPermissions()
    }

    fun getColor(color: Int) = resourceProvider.getColor(color)

    private fun fetchPatientChartItemPermissions() {
        mView.showOrHideOfflineBanner(isWorkOfflineModeEnabled() || !hasInternet)
        // The callback receives the tapped item. In offline mode, every item except Medications
        // clears the adapter selection (-1) before routing. For Tags this only clears the
        // selection, because navigateToPatientChartViews still lets Tags through.
        mView.initializeViewWithPermissions(mModel.fetchPatientChartItemPermissions()) {
            if (isWorkOfflineModeEnabled() && it.contentDescription != "Medications") {
                mView.selectAdapterPosition(-1)
            }
            navigateToPatientChartViews(it.contentDescription)
        }

    }

    /**
     * Handles only "Diagnoses" and "Allergies"; any other name does nothing. An empty or null list
     * shows a toast instead of navigating.
     */
    fun navigateToDetailScreen(
        itemName: CharSequence?,
        patientDemographic: PatientDemographic
    ) {
        if (itemName == "Diagnoses") {
            if (!mModel.patient.diagnoses.isNullOrEmpty()) {
                mView.navigateToDiagnoses(Bundle().also {
                    it.putParcelable("patientDemographic", patientDemographic)
                })
            } else mView.showToast(R.string.no_diagnosis)
        } else if (itemName == "Allergies") {
            if (!mModel.patient.allergies.isNullOrEmpty()) {
                // The allergy screen also gets the patient's Medispan flag and reconciliation
                // deadline from the current model patient.
                mView.navigateToAllergy(Bundle().also {
                    it.putParcelable("patientDemographic", patientDemographic)
                    it.putBoolean("isMedispan", mModel.patient.isMedispan)
                    it.putString("medispanReconciliationDeadline", mModel.patient.medispanReconciliationDeadline)
                })
            } else mView.showToast(R.string.no_allergies)
        }
    }

    /**
     * Routes on the exact display text, so a label that matches no branch does nothing. In offline
     * mode only Medications and Tags pass. For example, tapping "Documents" offline shows the
     * alert dialog, clears the selection and returns before any bundle is built.
     */
    fun navigateToPatientChartViews(itemName: CharSequence?) {
        if (itemName != "Medications" && itemName != "Tags" && isWorkOfflineModeEnabled()) {
            mView.showDialog(getString(R.string.alert_exclamatory), getString(R.string.offline_mode_on_alert_message_to_view))
            mView.selectAdapterPosition(-1)
            return
        }

        // One bundle holding the current model patient is shared by every branch below.
        val bundle = Bundle().also {
            it.putParcelable("patient", mModel.patient)
        }
        when (itemName) {
            "Contacts" -> {
                mView.navigateToContacts(bundle)
            }
            "Supplies" -> {
                mView.navigateToSupplies(bundle)
            }
            "DME" -> {
                mView.navigateToDME(bundle)
            }
            "Plan of Care" -> {
                mView.navigateToPOC(bundle)
            }
            "Physicians" -> {
                mView.navigateToPhysicians(bundle)
            }
            "Pharmacy" -> {
                mView.navigateToPharmacy(bundle)
            }
            "Medications" -> {
                mView.navigateToMedications(bundle)
            }
            "Visits, Tasks & Orders" -> {
                mView.navigateToVisitsAndTasks(bundle)
            }
            "Documents" -> {
                mView.navigateToDocuments(bundle)
            }
            "Consents" -> {
                mView.navigateToElectronicConsent(bundle)
            }
            "Frequency" -> {
                mView.navigateToFrequency(bundle)
            }
            "Infectious Disease Profile" -> {
                // This screen gets its own bundle with just the patient id and a screening-profile
                // flag, not the patient parcelable.
                navigateToInfectiousDiseaseProfile()
            }
            "Tags" -> {
                if (mModel.patient.patientTags.isNullOrEmpty()) {
                    mView.showToast(R.string.no_tags)
                } else {
                    mView.navigateToPatientTags(bundle)
                }
            }
            "Orders" -> {
                mView.navigateToOrders(bundle)
            }
            "Vital Signs Log" -> {
                mView.navigateToVitalSigns(bundle)
            }
            "Level of Care History" -> {
                mView.navigateToLOC(bundle)
            }
            "Care Team" -> {
                // Care Team reuses the patient bundle and adds the isCareTeam flag to it.
                mView.navigateToCareTeam(bundle.apply {
                    putBoolean("isCareTeam", true)
                })
            }
        }
    }

    private fun navigateToInfectiousDiseaseProfile() {
        mView.navigateToInfectiousDiseaseProfile(Bundle().apply {
            putString("PatientId", mModel.patient.id)
            putBoolean("is_patient_screening_profile", true)
        })
    }

    fun hasEditPatientChartPermission(): Boolean = mModel.hasEditPatientChartPermission()

    fun getPatient(): Patient = mModel.patient

    /**
     * Looks the code up in the map that getPatientById fills; a code with no entry gives null.
     */
    fun getCodeStatusText(code: Int) =
        mModel.codeStatusEnum[code]?.abbreviation()

    /**
     * The name is built as "Last, First" from the patient known when this is called, before the
     * detail fetch replaces it. Offline mode, no internet, a failed fetch and a null photo URL all
     * set the picture with an empty URL.
     */
    private fun getPatientProfilePicture() {
        val patientName = "${mModel.patient.lastName}, ${mModel.patient.firstName}"

        launch {
            if (hasInternet && isWorkOfflineModeEnabled().not()) {
                try {
                    val patient = mModel.patient
                    val profileImage =
                        withContext(appDispatchers.io()) {
                            fetchPatientProfileImageByIdUseCase.execute(
                                FetchPatientProfileImageByIdUseCase.Params(patient.id)
                            ).profileImage
                        }

                    profileImage.photoUrl?.let { photoUrl ->
                        mView.setProfilePicture(patientName, photoUrl)
                    } ?: mView.setProfilePicture(patientName, "")

                } catch (e: Exception) {
                    mView.setProfilePicture(patientName, "")
                }
            } else
                mView.setProfilePicture(patientName, "")
        }
    }

    /**
     * Only a non-null, non-empty preferred phone opens the contact details; otherwise the tap is
     * ignored.
     */
    fun onCallSelected() {
        val preferredPhone = mModel.patient.preferredPhone
        if (preferredPhone != null && preferredPhone.isNotEmpty()) {
            mView.showContactDetails(preferredPhone)
        }
    }

    /**
     * Offline mode shows the same alert dialog as the chart items instead of opening the map.
     */
    fun onMapSelected() {
        val patient = mModel.patient

        // Passes the complete address: address line 1, city, state and zip code separated by spaces
        if (!isWorkOfflineModeEnabled()) mView.navigateToMap("${patient.addressLine1} ${patient.city} ${patient.state} ${patient.zipCode}")
        else mView.showDialog(getString(R.string.alert_exclamatory), getString(R.string.offline_mode_on_alert_message_to_view))
    }

    /**
     * Loading is shown only when there is an id to fetch. On success the model patient is replaced
     * and the chart, click listeners and tags are built from it. Gender and level of care are then
     * requested in their own coroutines.
     */
    private fun getPatientById() {
        if (mModel.patient.id.isNotEmpty()) {
            mView.showLoading(true)
            launch {
                try {
                    val currentPatient = mModel.patient
                    val patient = withContext(appDispatchers.io()) {
                        fetchPatientDetailByIdUseCase.execute(
                            FetchPatientDetailByIdUseCase.Params(currentPatient.id)
                        ).patient
                    }
                    // The code status map (value to name) is loaded before the patient is
                    // replaced, so getCodeStatusText can resolve codes for the new patient. This
                    // call runs on the io context.
                    mModel.codeStatusEnum =
                        withContext(appDispatchers.io()) {
                            loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("codeStatus"))
                        }.hospiceEnum.associate { it.value to it.name }
                    // The patient is replaced only after both the detail fetch and the code status
                    // load succeed. If either fails, the catch branch builds the chart from the
                    // old patient and the fetched one is discarded.
                    mModel.patient = patient
                    mView.initPatientChart(patient)
                    mView.setupClickListeners()
                    setTags(mModel.patient.patientTags)
                    // Both lookups launch separately and finish in no fixed order. Each hides
                    // loading again when it is done.
                    getGenders()
                    getLevelOfCare()
                } catch (e: CancellationException) {
                    // Rethrowing keeps coroutine cancellation from being shown as an error toast.
                    throw e
                } catch (e: Exception) {
                    // A failed fetch shows its message, and the chart and its click listeners are
                    // set up from the patient the screen already had. Loading is still hidden by
                    // the finally block.
                    e.printStackTrace()
                    mView.initPatientChart(mModel.patient)
                    mView.setupClickListeners()
                    mView.showToast(e.message)
                } finally {
                    // This runs even on success, so loading is hidden before the gender and
                    // level-of-care lookups have finished.
                    mView.showLoading(false)
                }

            }

        }
    }

    /**
     * Toggles the key information section. When it is collapsed, the diagnosis and allergy texts
     * are filled in from the current patient. The flag is flipped afterwards, and the toggle text
     * is set from the new value. For example, collapsed (false) fills the texts, stores true, and
     * passes true to toggleViewMoreOrLessText.
     */
    fun handleViewMoreOrLessAction() = with(mModel) {
        if (isKeyInformationExpanded()) mView.hideDiagnosisAndAllergies()
        else {
            mView.setDiagnosesDescription(getDiagnosesDescription(mModel.patient))
            mView.setAllergyDescription(mModel.patient.allergies)
        }
        setIsKeyInformationExpanded(!isKeyInformationExpanded())
        mView.toggleViewMoreOrLessText(isKeyInformationExpanded())
    }

    /**
     * A null or empty tag list leaves the tag view as it is.
     */
    private fun setTags(tagList: List<PatientTags>?) {
        if (!tagList.isNullOrEmpty()) {
            mView.displayTags(tagList)
        }
    }

    /**
     * Maps the patient's gender value to its name. A value with no entry gives setGender(null) and
     * an empty genderText. The resolved text is also written back onto the model patient.
     */
    private fun getGenders() {
        launch {
            try {
                val enums =
                    withContext(appDispatchers.io()) {
                        loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("gender"))
                    }.hospiceEnum.associate { it.value to it.name }
                mView.setGender(enums[mModel.patient.gender])
                mModel.patient.genderText = enums[mModel.patient.gender].orEmpty()
                mView.showLoading(false)
            } catch (e: Exception) {
                mView.showToast(e.message)
                mView.showLoading(false)
            }
        }
    }

    /**
     * Same lookup as getGenders but for level of care. Nothing is written back to the patient
     * here.
     */
    private fun getLevelOfCare() {
        launch {
            try {
                val enums =
                    withContext(appDispatchers.io()) {
                        loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("levelOfCare"))
                    }.hospiceEnum.associate { it.value to it.name }
                mView.setLevelOfCare(enums[mModel.patient.levelOfCare])
                mView.showLoading(false)
            } catch (e: Exception) {
                mView.showToast(e.message)
                mView.showLoading(false)
            }
        }
    }

    /**
     * A null patient is ignored, and the current model patient is kept.
     */
    fun setPatient(patient: Patient?) {
        patient?.let {
            mModel.patient = it
        }
    }

    fun onTakePictureClick() {
        mView.navigateToCamera()
    }

    fun onSelectPictureClick() {
        mView.navigateToGallerySelector()
    }

    /**
     * The view turns the camera URI or bitmap into a file path. A path continues the chain in
     * getAssetId. A failure offers a retry that reruns this whole step with the same URI and
     * bitmap.
     */
    fun uploadImage(uri: Uri?, bitmap: Bitmap?) {
        mView.showLoading(true)
        mView.getImagePathFromCamera(
            uri,
            bitmap,
            object : ObjectCallback<String> {
                override fun onCallback(path: String) {
                    getAssetId(path)
                }
            },
            object : SimpleCallback {
                override fun onCallback() {
                    showUploadRetry { uploadImage(uri, bitmap) }
                }
            }
        )
    }

    /**
     * A size of -1 or a null or empty name skips the upload and just hides loading. Otherwise an
     * asset is created with the name and size, and its token is passed to uploadFile. A failure
     * offers a retry from this step with the same path.
     */
    internal fun getAssetId(path: String) {
        val length = FileUtil.getFileSize(path).toInt()
        val name = FileUtil.getFileName(path)
        if (length != -1 && !name.isNullOrEmpty()) {
            launch {
                mView.showLoading(true)
                try {
                    val assetToken =
                        withContext(appDispatchers.io()) {
                            createAssetFileUseCase.execute(CreateAssetFileUseCase.Params(name, length.toLong()))
                        }
                    uploadFile(assetToken.assetToken, path)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    showUploadRetry { getAssetId(path) }
                }
            }
        } else mView.showLoading(false)
    }

    /**
     * Links the asset to the patient's profile image. On success the local file path is shown as
     * the picture, so no new fetch is needed. A failure offers a retry of just this link with the
     * same ids and path.
     */
    internal fun putAssetId(patientId: String, assetId: String, filePath: String) {
        launch {
            try {
                withContext(appDispatchers.io()) {
                    uploadPatientProfileImageAssetUseCase.execute(
                        UploadPatientProfileImageAssetUseCase.Params(patientId, assetId)
                    )
                }

                mView.showLoading(false)
                val patientName = "${mModel.patient.lastName}, ${mModel.patient.firstName}"
                mView.setProfilePicture(patientName, filePath)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showUploadRetry { putAssetId(patientId, assetId, filePath) }
            }
        }
    }

    /**
     * A failed file upload hides loading and offers a retry of the file upload.
     */
    internal fun uploadFile(accessToken: AssetToken, filePath: String) {
        // Starts the upload in its own coroutine, so this returns before the upload finishes.
        launch { uploadFileCoroutine(accessToken, filePath) }
    }

    /**
     * Hides loading and offers the upload-failed snackbar, whose Try again runs [retry].
     */
    internal fun showUploadRetry(retry: () -> Unit) {
        // Each failing step passes its own retry lambda, so Try again resumes the chain from the
        // step that failed rather than from the start. The snackbar stays on screen until it is
        // acted on or dismissed.
        mView.showLoading(false)
        mView.showSnackBar(
            R.string.upload_profile_failed,
            R.string.try_again,
            Snackbar.LENGTH_INDEFINITE,
            mView.snackBar,
            object : SimpleCallback {
                override fun onCallback() {
                    retry()
                }
            }
        )
    }

    /**
     * The phone is stored for showContactDetails(), which shows whatever number the latest request
     * stored.
     */
    fun requestCallPermission(preferredPhone: String?) {
        mView.requestPermission(Constant.PERMISSIONS_PHONE_STATE, Constant.REQUEST_PERMISSION_READ_PHONE_DETAIL)
        mModel.preferredPhone = preferredPhone
    }

    fun showContactDetails() {
        mView.showContactDetails(mModel.preferredPhone)
    }

    /**
     * Offline mode shows the alert dialog; otherwise the patient info screen gets the current
     * patient in the bundle.
     */
    fun navigateToPatientInfo() {
        if (isWorkOfflineModeEnabled())
            mView.showDialog(getString(R.string.alert_exclamatory), getString(R.string.offline_mode_on_alert_message_to_view))
        else
            mView.navigateToPatientInfo(Bundle().also { it.putParcelable("patient", mModel.patient) })
    }

    /**
     * Reads the consent view permission from the permission handler rather than from the model.
     */
    fun hasViewConsentPermission(): Boolean = mHospicePermissionHandler.hasPermission(
        PermissionEnum.ParentPermission.CONSENT,
        PermissionEnum.PermissionAction.VIEW
    )

}
