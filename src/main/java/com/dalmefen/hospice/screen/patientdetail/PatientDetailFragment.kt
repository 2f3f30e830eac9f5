/*
 * Shows one patient's chart header (name, status, code status, birth date, record number,
 * diagnoses, allergies, tags, level of care) and a grid of chart sections, acting as the view half
 * of a presenter pair. PatientDetailPresenter is built in initPresenter, receives the navigation
 * patient in onViewCreated and then calls back into the view methods here to fill each part of the
 * screen. Taps on the header and on grid items go to the presenter, which picks one of the
 * navigateTo methods. Each of these opens the section in the right-hand container on tablets, or
 * in the single chart container on phones. Profile photos come from the camera or gallery after a
 * permission check and are handed back to the presenter for upload.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientDetailsBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PatientTags
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.enums.PatientStatusEnum
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.model.permissions.PatientChartItem
import com.dalmefen.hospice.screen.activityresultcontracts.SelectPhotoContract
import com.dalmefen.hospice.screen.activityresultcontracts.TakePictureContract
import com.dalmefen.hospice.screen.patientdetail.chartgridview.ChartItem
import com.dalmefen.hospice.screen.patientdetail.chartgridview.GridViewAdapter
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.koin.android.ext.android.inject

/**
 * Implements PatientDetailView; the presenter only drives this screen through those overridden
 * methods, so UI changes belong in them rather than in the presenter.
 */
class PatientDetailFragment : BaseFragment(), PatientDetailView {
    /**
     * Set in onCreateView. The binding getter below throws a NullPointerException whenever this is
     * still null, so view methods must only run once the layout is inflated.
     */
    private var _binding: FragmentPatientDetailsBinding? = null
    /**
     * Only assigned in initPresenter. Every click handler, result callback and view method reads
     * it, so initPresenter has to have run before any of them.
     */
    private lateinit var mPresenter: PatientDetailPresenter
    private val binding: FragmentPatientDetailsBinding
        get() = _binding!!

    /**
     * Injected lazily by Koin; used only in the two photo result callbacks.
     */
    private val pinSecurityHelper: PinSecurityHelper by inject()

    companion object {
        // Stores the bundle as the fragment arguments, which navArgs in onViewCreated later reads,
        // so the bundle must carry the keys PatientDetailFragmentArgs expects, including the
        // patient.
        fun getNewInstance(bundle: Bundle): PatientDetailFragment {
            val frag = PatientDetailFragment()
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Permission set used below API 33; it includes the legacy external storage read and write
     * permissions.
     */
    private var storagePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Permission set used on API 33 (TIRAMISU) and above, where READ_MEDIA_IMAGES takes the place
     * of the external storage permissions.
     */
    var storagePermissions33 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )

    /**
     * Chooses the permission set by the running SDK level. For example, a device on API 34 gets
     * storagePermissions33 and one on API 30 gets storagePermissions. The camera and gallery paths
     * both use this same array.
     */
    fun permissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissions33
        } else {
            storagePermissions
        }
    }

    /**
     * Gallery result handler. pinSecurityHelper is told to ignore its next PIN check on every
     * result, a cancelled (null) result included.
     */
    private val openSelectPhoto = registerForActivityResult(SelectPhotoContract()) { data ->
        pinSecurityHelper.ignoreNextPinCheck()
        // Exactly one of the two uploadImage arguments is non-null: a bitmap result sends (null,
        // bitmap) and a URI result sends (uri, null). Raw intent data and multi-image results are
        // dropped without upload.
        when (data) {
            is SelectPhotoContract.Result.AttachImageUsingBitmap -> {
                mPresenter.uploadImage(null, data.image)
            }
            is SelectPhotoContract.Result.AttachImageUsingUri -> {
                mPresenter.uploadImage(data.imageUri, null)
            }
            is SelectPhotoContract.Result.IntentData,
            is SelectPhotoContract.Result.AttachImagesUsingUris,
            null -> {
                //NO...OP
            }
        }
    }

    /**
     * Camera result handler; same ignore-next-PIN-check call and same one-argument-non-null upload
     * rule as the gallery handler.
     */
    private val openTakePicture = registerForActivityResult(TakePictureContract()) { data ->
        pinSecurityHelper.ignoreNextPinCheck()
        when (data) {
            is TakePictureContract.Result.AttachImageUsingBitmap -> {
                mPresenter.uploadImage(null, data.image)
            }
            is TakePictureContract.Result.AttachImageUsingUri -> {
                mPresenter.uploadImage(data.imageUri, null)
            }
            // A cancelled capture (null) and a delete-photo result both do nothing here.
            null,
            TakePictureContract.Result.DeletePhotoImage -> {
                //NO...OP
            }
        }
    }

    /**
     * Hands the base fragment the loading indicator view from the inflated layout; it goes through
     * binding, so it throws if asked for before onCreateView.
     */
    override fun inflateHospiceLoaderLayout(): View {
        return binding.patientDetailLayout.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the fragment as contributing to the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, as fragments require; the root is returned
        // for the fragment manager to attach.
        _binding = FragmentPatientDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs reads the arguments bundle lazily. The patient is passed with setPatient before
        // onCreated, so anything onCreated does can rely on the patient being set.
        val args: PatientDetailFragmentArgs by navArgs()
        mPresenter.setPatient(args.patient)

        mPresenter.onCreated()
        // Tapping the profile image opens the photo picker only when offline work mode is off; in
        // offline mode it shows an alert instead and no upload can start.
        binding.patientDetailLayout.profileImage.setOnClickListener {
            if (mPresenter.isWorkOfflineModeEnabled().not()) {
                showImagePickerDialog()
            } else {
                // Offline mode on prompt
                showDialog(
                    getString(R.string.alert_exclamatory),
                    getString(R.string.offline_mode_on_alert_message_to_view)
                )
            }
        }
    }

    /**
     * Builds the presenter with this view and a new PatientDetailModel and keeps it in mPresenter
     * while also returning it to the caller.
     */
    override fun initPresenter() = PatientDetailPresenter(this, PatientDetailModel()).also {
        mPresenter = it
    }

    /**
     * Hides both the diagnosis and allergy sections. setDiagnosesDescription and
     * setAllergyDescription each make their section visible again.
     */
    override fun hideDiagnosisAndAllergies() {
        binding.patientDetailLayout.hospiceDiagnosisLayout.isVisible = false
        binding.patientDetailLayout.allergiesLayout.isVisible = false
    }

    /**
     * Two-option dialog. The tapped option is matched by comparing its label to the string
     * resource rather than by index, so the two labels must stay different. For example, tapping
     * index 0 compares "take photo" and calls onTakePictureClick.
     */
    private fun showImagePickerDialog() {
        val options: Array<CharSequence> =
            arrayOf(getString(R.string.take_photo), getString(R.string.choose_photo))
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.select_photo_msg))
        builder.setItems(options) { dialog, item ->
            when {
                options[item] == getString(R.string.take_photo) -> {
                    mPresenter.onTakePictureClick()
                    dialog.dismiss()
                }
                options[item] == getString(R.string.choose_photo) -> {
                    mPresenter.onSelectPictureClick()
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }

    /**
     * Name is shown as "last, first", so lastName X and firstName Y display as "X, Y".
     */
    override fun initPatientChart(patient: Patient) {
        binding.patientDetailLayout.patientName.text = String.format(
            "%s, %s",
            patient.lastName,
            patient.firstName
        )
        // Set patient status
        if (patient.isHospitalized == true) {
            // A hospitalized patient shows the hospitalized label on yellow with black text,
            // whatever the status value. A null isHospitalized is treated as not hospitalized.
            binding.patientDetailLayout.patientStatus.setText(getText(R.string.hospitalized))
            binding.patientDetailLayout.patientStatus.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.background_yellow_rounded_corners,
                    null
                )
            binding.patientDetailLayout.patientStatus.setTextColor(Color.BLACK)
        } else {
            // The text comes from the enum's status property. The badge colour depends on the enum
            // value: deceased red, active green, pending blue, and any other value grey with black
            // text.
            val status = PatientStatusEnum.fromValue(patient.status)
            binding.patientDetailLayout.patientStatus.text = status.status
            when (status) {
                PatientStatusEnum.DECEASED -> {
                    binding.patientDetailLayout.patientStatus.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.background_light_red_rounded_corners,
                            null
                        )
                    binding.patientDetailLayout.patientStatus.setTextColor(
                        mPresenter.getColor(
                            R.color.red_text_color
                        )
                    )
                }

                PatientStatusEnum.ACTIVE -> {
                    binding.patientDetailLayout.patientStatus.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.background_light_green_rounded_corners,
                            null
                        )
                    binding.patientDetailLayout.patientStatus.setTextColor(
                        mPresenter.getColor(
                            R.color.green_text_color
                        )
                    )
                }

                PatientStatusEnum.PENDING -> {
                    binding.patientDetailLayout.patientStatus.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.background_blue_rounded_corners,
                            null
                        )
                    binding.patientDetailLayout.patientStatus.setTextColor(
                        mPresenter.getColor(
                            R.color.toolTipBlue
                        )
                    )
                }
                else -> {
                    binding.patientDetailLayout.patientStatus.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.background_grey_round_corners,
                            null
                        )
                    binding.patientDetailLayout.patientStatus.setTextColor(Color.BLACK)
                }
            }
        }
        // The birth date is parsed and re-formatted through DateTimeUtil. If toDate returns null,
        // the not-available string is shown instead.
        binding.patientDetailLayout.dobText.text =
            DateTimeUtil.toDate(patient.dateOfBirth)?.let { date ->
                DateTimeUtil.toString(date)
            } ?: getString(R.string.na)
        // Both a null and an empty record number show the not-available string.
        binding.patientDetailLayout.mrnText.text =
            if (patient.medicalRecordNumber.isNullOrEmpty()) getString(R.string.na) else patient.medicalRecordNumber
        // Written from the patient here; setGender can overwrite it later.
        binding.patientDetailLayout.genderText.setText(patient.gender.toString())
        // Set Code Status
        if (patient.codeStatus.isNullOrEmpty()) {
            // No code status entries means full code on a green badge. Any entries switch the
            // badge to red and show the first entry as text.
            binding.patientDetailLayout.codeStatusText.text = getString(R.string.full_code)
            binding.patientDetailLayout.codeStatusText.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_green_rounded_corners,
                null
            )
        } else {
            binding.patientDetailLayout.codeStatusText.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_red_rounded_corners,
                null
            )
            binding.patientDetailLayout.codeStatusText.text =
                mPresenter.getCodeStatusText(patient.codeStatus!![0])
            // Up to three entries are shown: size 1 fills only the first badge, size 2 also fills
            // the second, and 3 or more fill the second and third. For example, five entries show
            // entries 0, 1 and 2, and the last two are not displayed.
            when (patient.codeStatus?.size) {
                2 -> {
                    binding.patientDetailLayout.codeStatusText2.text =
                        mPresenter.getCodeStatusText(patient.codeStatus!![1])
                    binding.patientDetailLayout.codeStatusText2.isVisible = true
                }
                in 3..Int.MAX_VALUE -> {
                    binding.patientDetailLayout.codeStatusText2.text =
                        mPresenter.getCodeStatusText(patient.codeStatus!![1])
                    binding.patientDetailLayout.codeStatusText2.isVisible = true

                    binding.patientDetailLayout.codeStatusText3.text =
                        mPresenter.getCodeStatusText(patient.codeStatus!![2])
                    binding.patientDetailLayout.codeStatusText3.isVisible = true
                }
            }
        }

        // On tablets the first grid item is highlighted. If the grid adapter is not set yet,
        // selectAdapterPosition does nothing.
        if (activity?.let { Ui.isTablet(it) } == true) {
            // select first item in the chart list
            selectAdapterPosition(0)
        }

    }

    /**
     * Always makes the section visible. An empty description shows the no-diagnosis text and hides
     * the expand icon; a non-empty one leaves the icon's visibility as it is.
     */
    override fun setDiagnosesDescription(diagnosesDescription: String) {
        binding.patientDetailLayout.hospiceDiagnosisLayout.isVisible = true
        if (diagnosesDescription.isNotEmpty()) {
            binding.patientDetailLayout.hospiceDiagnosisValue.text = diagnosesDescription
        } else {
            binding.patientDetailLayout.hospiceDiagnosisValue.text =
                getString(R.string.no_diagnosis)

            binding.patientDetailLayout.diagnosisExpandIcon.isVisible = false
        }
    }

    /**
     * Label flips between view less (expanded) and view more (collapsed); the presenter holds the
     * expanded state and calls this.
     */
    override fun toggleViewMoreOrLessText(isExpanded: Boolean) {
        if (isExpanded) {
            binding.patientDetailLayout.viewMoreText.text = getString(R.string.view_less)
        } else {
            binding.patientDetailLayout.viewMoreText.text = getString(R.string.view_more)
        }
    }

    override fun displayTags(tagList: List<PatientTags>) {

        // The arrow is shown first so that any non-empty list shows it; only the empty case hides
        // it again.
        binding.patientDetailLayout.tagExpandArrowImageView.isVisible = true
        when (tagList.size) {
            0 -> {
                binding.patientDetailLayout.tagValue.text = getString(R.string.no_tags)
                binding.patientDetailLayout.tagExpandArrowImageView.isVisible = false
            }
            1 -> {
                binding.patientDetailLayout.tagValue.text = tagList[0].name
            }
            2 -> {
                binding.patientDetailLayout.tagValue.text =
                    "${tagList[0].name} & ${tagList[1].name}"
            }
            else -> {
                // Two names are shown and the rest counted. For example, tags A, B, C and D give
                // count 4 - 2 = 2 and the text "A, B & 2" followed by the and-other string.
                val count = tagList.size - 2
                binding.patientDetailLayout.tagValue.text =
                    "${tagList[0].name}, ${tagList[1].name} & $count ${getString(R.string.and_other)}"
            }
        }
    }

    /**
     * Always makes the section visible. A null list is treated like a list with no active
     * allergies.
     */
    override fun setAllergyDescription(allergies: List<Allergy>?) {
        binding.patientDetailLayout.allergiesLayout.isVisible = true
        if (allergies != null) {
            //Show Active Allergies
            val patientAllergies = allergies.filter { it.endDate.isNullOrEmpty() }
            when (patientAllergies.size) {
                0 -> {
                    binding.patientDetailLayout.allergiesValue.text =
                        getString(R.string.no_allergies)

                    binding.patientDetailLayout.allergyExpandArrowImageView.isVisible = false
                }
                1 -> {
                    binding.patientDetailLayout.allergiesValue.text =
                        patientAllergies[0].allergy
                }
                else -> {
                    // One allergy is named and the rest counted. For example, three active
                    // allergies give count 3 - 1 = 2 and the text "first & 2" followed by the
                    // and-other string.
                    val count = patientAllergies.size - 1
                    binding.patientDetailLayout.allergiesValue.text =
                        "${patientAllergies[0].allergy} & $count ${getString(R.string.and_other)}"
                }
            }
        } else {
            binding.patientDetailLayout.allergiesValue.text = getString(R.string.no_allergies)
            binding.patientDetailLayout.allergyExpandArrowImageView.isVisible = false
        }
    }

    /**
     * When permissions are missing they are requested with REQUEST_TAKE_PICTURE, and the camera
     * opens from permissionSuccess once they are granted.
     */
    override fun navigateToCamera() {
        if (hasPermissions(permissions())) {
            takePicture()
        } else {
            requestPermission(permissions(), Constant.REQUEST_TAKE_PICTURE)
        }
    }

    private fun takePicture() {
        // Launches the camera contract; the result arrives in openTakePicture.
        openTakePicture.launch(Unit)
    }

    private fun selectImageFromGallery() {
        // Launches the gallery contract filtered to any image MIME type, with a resource string as
        // the picker title; the result arrives in openSelectPhoto.
        openSelectPhoto.launch(
            SelectPhotoContract.Input(
                "image/*",
                R.string.select_picture
            )
        )
    }

    /**
     * Uses the same permission set as the camera, requested with READ_AND_WRITE_PERMISSION_REQUEST.
     */
    override fun navigateToGallerySelector() {
        if (hasPermissions(permissions())) {
            selectImageFromGallery()
        } else {
            requestPermission(permissions(), Constant.READ_AND_WRITE_PERMISSION_REQUEST)
        }
    }

    /**
     * The camera denial and the gallery denial show the same rationale dialog.
     */
    private fun onCameraDenied() {
        showDialog(R.string.permission_photo_rationale_denied, R.string.permission_photo_rationale)
    }

    private fun onWriteExternalStorageDenied() {
        showDialog(R.string.permission_photo_rationale_denied, R.string.permission_photo_rationale)
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The grant decision is not taken from grantResults directly; it goes through
        // hasPermissions on the permission names returned with the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (hasPermissions(permissions)) {
            permissionSuccess(requestCode)
        } else {
            permissionDenied(requestCode)
        }
    }

    /**
     * Request codes must match those passed to requestPermission: REQUEST_TAKE_PICTURE from
     * navigateToCamera and READ_AND_WRITE_PERMISSION_REQUEST from navigateToGallerySelector. With
     * REQUEST_PERMISSION_READ_PHONE_DETAIL, a grant calls showContactDetails on the presenter again.
     * Any other code is ignored.
     */
    private fun permissionSuccess(requestCode: Int) {
        when (requestCode) {
            // Camera
            Constant.REQUEST_TAKE_PICTURE -> {
                takePicture()
            }
            // Gallery
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> {
                selectImageFromGallery()
            }

            // Phone call
            Constant.REQUEST_PERMISSION_READ_PHONE_DETAIL -> {
                mPresenter.showContactDetails()
            }
        }
    }

    /**
     * Maps each request code to its denial feedback: rationale dialogs for camera and gallery, and
     * a toast for the phone permission. Codes not listed are ignored.
     */
    private fun permissionDenied(requestCode: Int) {

        when (requestCode) {
            // Camera
            Constant.REQUEST_TAKE_PICTURE -> {
                onCameraDenied()
            }

            // Gallery
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> {
                onWriteExternalStorageDenied()
            }

            // Phone call
            Constant.REQUEST_PERMISSION_READ_PHONE_DETAIL -> {
                showToast(getString(R.string.call_permission_denied))
            }
        }
    }

    override fun getImagePathFromCamera(
        uri: Uri?,
        bitmap: Bitmap?,
        successCallback: ObjectCallback<String>,
        errorCallBack: SimpleCallback,
    ) {
        // Passes the URI and bitmap through unchanged to Utility.getImagePath with the two fixed
        // arguments. The path or the failure comes back through the callbacks, not as a return
        // value.
        Utility.getImagePath(
            requireContext(),
            uri,
            bitmap,
            true,
            null,
            successCallback,
            errorCallBack
        )
    }

    /**
     * View the base fragment uses as the snackbar anchor; read through binding, so only valid
     * while the view exists.
     */
    override val snackBar: View get() {
        return binding.snackbarView
    }

    /**
     * @param onItemClickListener:The listener will contain action to be performed on clicking a chart item.
     * This listener is set on adapter
     */

    override fun initializeViewWithPermissions(
        items: List<PatientChartItem>,
        onItemClickListener: GridViewAdapter.OnItemClickListener,
    ) {
        // Nothing is built when the fragment has no activity. The set keeps insertion order, so
        // grid order follows Utility.patientChartIconSequence, and any entry whose drawable lookup
        // returns null is left out.
        activity?.let {
            val chartItemList = mutableSetOf<ChartItem>()
            // Set only when Plan of Care is added; it lets the next Care Team and Contacts entries
            // in the sequence through, and Contacts clears it again. Care Team and Contacts
            // therefore appear only when they come after Plan of Care in the sequence.
            var visitsAndTasks = false
            // Entries named here are added whenever their drawable exists, whether or not a
            // matching permission item was passed in.
            val sequence = arrayOf("Orders", "Frequency", "Infectious Disease Profile", "Vital Signs Log", "Level of Care History")

            Utility.patientChartIconSequence.forEach {
                when (it) {
                    "Plan of Care" -> {
                        // Plan of Care is gated on an item whose description is "Patient Chart",
                        // not on an item named Plan of Care.
                        val patientChartItem = items.find { item -> item.description == "Patient Chart" }
                        patientChartItem?.let {
                            visitsAndTasks = true
                            val itemDrawable = Utility.getDrawableFromName("Plan of Care")
                            itemDrawable?.let { drawable ->
                                chartItemList.add(ChartItem("Plan of Care", drawable))
                            }
                        }
                    }
                    "Care Team" -> {
                        if (visitsAndTasks) {
                            val itemDrawable = Utility.getDrawableFromName(it)
                            itemDrawable?.let { drawable ->
                                chartItemList.add(ChartItem(it, drawable))
                            }
                        }
                    }
                    "Contacts" -> {
                        if (visitsAndTasks) {
                            val itemDrawable = Utility.getDrawableFromName(it)
                            itemDrawable?.let { drawable ->
                                chartItemList.add(ChartItem(it, drawable))
                            }
                            visitsAndTasks = false
                        }
                    }
                    "Consents" -> {
                        // Consents depends on the presenter's consent permission, not on the items
                        // list.
                        if (mPresenter.hasViewConsentPermission()) {
                            val itemDrawable = Utility.getDrawableFromName(it)
                            itemDrawable?.let { drawable ->
                                chartItemList.add(ChartItem(it, drawable))
                            }
                        }
                    }
                    else -> {
                        // Any other name is added when it is in the fixed list above or when some
                        // item's description equals it. For example, items with only "Patient
                        // Chart" and "Medications" give Plan of Care, Care Team, Contacts,
                        // Medications (if in the sequence), the fixed entries, and Consents if
                        // permitted.
                        if (it in sequence || items.find { item -> item.description == it } != null) {
                            val itemDrawable = Utility.getDrawableFromName(it)
                            itemDrawable?.let { drawable ->
                                chartItemList.add(ChartItem(it, drawable))
                            }
                        }
                    }
                }
            }

            // A grid tap is forwarded unchanged to the listener from the presenter.
            val adapter = GridViewAdapter(chartItemList.toList()) {
                onItemClickListener.onClickListener(it)
            }
            // One column on tablets, two on phones; see getSpanCount.
            val layoutManager = GridLayoutManager(activity, getSpanCount())
            binding.patientDetailLayout.itemsGridView.layoutManager = layoutManager
            binding.patientDetailLayout.itemsGridView.adapter = adapter
        }
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        // Does nothing if the layout has no banner view. Visibility always follows show, but the
        // text, background and colour are only set while offline work mode is enabled; in that
        // mode show false also clears the text.
        binding.offlineLayout.offlineBanner?.let { offlineBanner ->
            offlineBanner.isVisible = show
            if (mPresenter.isWorkOfflineModeEnabled()) {
                binding.offlineLayout.offlineBannerText.background =
                    ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                binding.offlineLayout.offlineBannerText.text =
                    if (show) getString(R.string.working_in_offline_mode) else ""
                binding.offlineLayout.offlineBannerText.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    private fun getSpanCount(): Int {
        // A missing context counts as not a tablet, giving two columns.
        return if (context?.let { Ui.isTablet(it) } == true) 1 else 2
    }

    override fun setGender(gender: String?) {
        binding.patientDetailLayout.genderText.setText(gender)
    }

    override fun setLevelOfCare(levelOfCare: String?) {
        // A null level of care leaves the view's visibility and text as they were.
        levelOfCare?.let {
            binding.patientDetailLayout.levelOfCareText.isVisible = true
            binding.patientDetailLayout.levelOfCareText.setText(levelOfCare)
        }
    }

    /**
     * On tablets the right container is popped back to the visits-and-tasks list, keeping that
     * list, before navigating, so sections replace each other instead of stacking. popBackStack
     * does nothing when that list is not on the stack. The raw bundle is passed on as arguments.
     * On phones the generated directions need the "patient" parcelable, and the !! throws if the
     * bundle lacks it. The other navigateTo methods below follow this same pattern.
     */
    override fun navigateToContacts(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            // Looked up on the activity, so this needs a right-hand container in the activity
            // layout; Ui.isTablet is expected to hold only where it exists.
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientContactListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientContactListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToMedications(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.medicationListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToMedicationListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToPhysicians(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientPhysicianListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientPhysicianListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToLOC(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientLevelOfCareListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientLevelOfCareListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun setProfilePicture(name: String, url: String) {
        // Loads only while attached to an activity. Glide is bound to this fragment's lifecycle,
        // crops the image to a circle and shows the camera icon until the load completes. The name
        // argument is not used.
        activity?.let {
            Glide.with(this)
                .load(url)
                .fitCenter()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_grey_camera)
                .into(binding.patientDetailLayout.profileImage)
        }
    }

    override fun navigateToPharmacy(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientPharmacyListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientPharmacyListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToVisitsAndTasks(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientVisitsAndTasksListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientVisitsAndTasksListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToPOC(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.planOfCareFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPlanOfCareFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToDME(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientDmeListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientDmeListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToSupplies(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientSuppliesListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientSuppliesListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToDocuments(bundle: Bundle) {

        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientDocumentListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientDocumentListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToElectronicConsent(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.consentListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToConsentListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToFrequency(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientFrequencyFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientFrequencyFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToDiagnoses(bundle: Bundle) {
        selectAdapterPosition(-1)
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientDiagnosesFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            // Diagnoses on phones read the "patientDemographic" parcelable, not "patient";
            // launchDetailScreen builds that object.
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientDiagnosesFragment(
                    bundle.getParcelable("patientDemographic")!!
                )
            )
        }
    }

    override fun navigateToAllergy(bundle: Bundle) {
        selectAdapterPosition(-1)
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.allergiesFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            // Allergies on phones take the demographic parcelable plus two optional values:
            // "isMedispan" defaults to false and the reconciliation deadline to null when absent.
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToAllergiesFragment(
                    bundle.getParcelable("patientDemographic")!!,
                    bundle.getBoolean("isMedispan", false),
                    bundle.getString("medispanReconciliationDeadline", null)
                )
            )
        }
    }

    override fun navigateToPatientTags(bundle: Bundle) {
        selectAdapterPosition(-1)
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientTagListFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientTagListFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToMap(address: String) {
        activity?.let {
            // Builds a geo query with the address URI-encoded, so spaces become %20 and commas
            // %2C; 0,0 is the placeholder position required when only a query string is given.
            val mapIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            )
            val googleMapPackage = getString(R.string.google_maps_package)
            mapIntent.resolveActivity(it.packageManager)
            // When no installed app can handle the intent, startActivity throws and the exception
            // is swallowed, so the tap does nothing.
            try {
                startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can show the location.
            }
        }
    }

    override fun navigateToOrders(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.ordersFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToOrdersFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToPatientInfo(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientInfoFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientInfoFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToVitalSigns(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {

            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.vitalSignFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToVitalSignFragment(
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToCareTeam(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.patientCareTeamFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToPatientCareTeamFragment(
                    bundle.getBoolean("isCareTeam"),
                    bundle.getParcelable("patient")!!
                )
            )
        }
    }

    override fun navigateToInfectiousDiseaseProfile(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
            navController.popBackStack(R.id.patientVisitsAndTasksListFragment, false)
            navController.safeNavigate(navController.currentDestination?.id, R.id.infectiousDiseaseProfileFragment, bundle)
        } else {
            val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
            // On phones the infectious disease profile is addressed by the "PatientId" string (its
            // !! throws when missing) and the screening-profile flag, not by the patient
            // parcelable.
            navController.safeNavigate(
                PatientDetailFragmentDirections.actionPatientDetailFragmentToInfectiousDiseaseProfileFragment(
                    bundle.getString("PatientId")!!,
                    bundle.getBoolean("is_patient_screening_profile")
                )
            )
        }
    }

    /**
     * Diagnoses and allergies go through launchDetailScreen, which builds a demographic object
     * first; tags go to the presenter by chart view name; the info, call and map buttons call the
     * presenter directly.
     */
    override fun setupClickListeners() {
        binding.patientDetailLayout.hospiceDiagnosisLayout.setOnClickListener {
            launchDetailScreen("Diagnoses")
        }

        binding.patientDetailLayout.viewMoreText.setOnClickListener {
            mPresenter.handleViewMoreOrLessAction()
        }

        binding.patientDetailLayout.allergiesLayout.setOnClickListener {
            launchDetailScreen("Allergies")
        }

        binding.patientDetailLayout.tagsLayout.setOnClickListener {
            mPresenter.navigateToPatientChartViews("Tags")
        }

        binding.patientDetailLayout.infoButton.setOnClickListener {
            mPresenter.navigateToPatientInfo()
        }

        binding.patientDetailLayout.callButton.setOnClickListener {
            mPresenter.onCallSelected()
        }

        binding.patientDetailLayout.mapButton.setOnClickListener {
            mPresenter.onMapSelected()
        }
    }

    /**
     * Does nothing when the grid has no adapter yet or the adapter is not a GridViewAdapter;
     * initPatientChart relies on this when it runs before the grid is built.
     */
    override fun selectAdapterPosition(position: Int) {
        binding.patientDetailLayout.itemsGridView.adapter?.let {
            (it as? GridViewAdapter)?.selectPosition(position)
        }
    }

    private fun launchDetailScreen(itemName: String) {
        val patient = mPresenter.getPatient()
        // Positional arguments must follow the PatientDemographic constructor order. Only id,
        // names, gender, birth date, record number, the do-not-resuscitate flag and diagnoses come
        // from the patient; every other position is an empty string, zero or null.
        val patientDemographic = PatientDemographic(
            patient.id,
            patient.firstName,
            patient.lastName,
            "",
            "",
            patient.gender,
            "",
            patient.dateOfBirth,
            patient.medicalRecordNumber,
            "",
            patient.isDoNotResuscitate,
            0,
            null,
            null,
            patient.diagnoses,
            null,
            null,
            null,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            0,
            null,
            null,
            null,
            null,
            null
        )
        mPresenter.navigateToDetailScreen(
            itemName,
            patientDemographic
        )
    }

    /**
     * Without READ_PHONE_STATE the presenter asks for it. The dial then happens later, through the
     * grant path for REQUEST_PERMISSION_READ_PHONE_DETAIL.
     */
    override fun showContactDetails(preferredPhone: String?) {

        // With permission, the dialer opens pre-filled with the number, and the user places the
        // call. Calling not enabled, or no attached activity, shows the call-unsupported dialog.
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            activity?.let {
                if (Utility.isCallingEnabled(it)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$preferredPhone")
                    startActivity(intent)
                } else {
                    showDialog(
                        getString(R.string.call_unsupported),
                        getString(R.string.call_unsupported_message)
                    )
                }
            } ?: showDialog(
                getString(R.string.call_unsupported),
                getString(R.string.call_unsupported_message)
            )
        } else {
            mPresenter.requestCallPermission(preferredPhone)
        }
    }
}
