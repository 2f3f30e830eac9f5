/*
 * Shows a patient's document list and lets the user add a new attachment from the camera, the
 * photo library or the file picker. It also opens, downloads or prepares deletion of existing
 * documents. After the views exist, onViewCreated hands the fragment arguments to the presenter
 * and calls onCreated; the overridden view methods then fill the list, show the empty state and
 * control pull-to-refresh. mPresenter is lateinit and is only assigned in initPresenter, so that
 * method must run before onViewCreated or any click handler touches it. When a bottom-sheet row is
 * tapped it sets isDocuentType, isPermissionForDocument and Constant.fromBottomSheet, and the
 * permission callbacks, picker results, openAttachmentPreview and onResume read those fields
 * later.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientDocumentsBinding
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.screen.activityresultcontracts.SelectFileContract
import com.dalmefen.hospice.screen.activityresultcontracts.SelectPhotoContract
import com.dalmefen.hospice.screen.activityresultcontracts.TakePictureContract
import com.dalmefen.hospice.screen.documentviewer.DocumentViewerActivity
import com.dalmefen.hospice.screen.documentviewer.FaceSheetViewerActivity
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentPreview
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentType
import com.dalmefen.hospice.screen.patientdocumentlist.adapter.PatientDocumentListAdapter
import com.dalmefen.hospice.screen.photoviewer.PhotoViewerActivity
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.FileDownloader
import com.dalmefen.hospice.util.FileUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tonyodev.fetch2.Download
import org.koin.android.ext.android.inject
import java.io.File

class PatientDocumentListFragment : BaseFragment(), PatientDocumentListView {
    /**
     * Permissions requested below API 33, picked by permissions(): camera plus the legacy external
     * storage read and write permissions.
     */
    @Suppress("PropertyName")
    var storage_permissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Permissions requested on API 33 and above: the per-media read permissions plus camera.
     */
    var storage_permissions_33: Array<String> = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.CAMERA

    )
    companion object {
        // The bundle becomes the fragment arguments. onViewCreated reads
        // "is_from_wound_worksheet", setUpToolBarForWoundWorkSheet reads "patient", and the whole
        // bundle also goes to the presenter.
        fun getNewInstance(bundle: Bundle?) = PatientDocumentListFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Assigned by initPresenter through apply(::mPresenter::set); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: PatientDocumentListPresenter
    private lateinit var mBinding: FragmentPatientDocumentsBinding
    private lateinit var patientDocumentListAdapter: PatientDocumentListAdapter
    /**
     * Set true by the document row and false by the photo library row; the camera row leaves it as
     * it is. It decides whether a READ_AND_WRITE_PERMISSION_REQUEST result resumes the file picker
     * or the gallery, and which rationale text a denial shows.
     */
    private var isPermissionForDocument = false
    private val pinSecurityHelper: PinSecurityHelper by inject()
    /**
     * True only after the document row is tapped; the camera and library rows reset it.
     * openAttachmentPreview uses it to choose an Image or a Document preview and also passes it on
     * to the preview fragment.
     */
    private var isDocuentType = false

    /**
     * Depends on mBinding, so it is only valid after onCreateView has inflated the layout.
     */
    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked for the activity menu.
        setHasOptionsMenu(true)
    }

    /**
     * Only installs the click listener. The tap itself opens the face sheet viewer with the
     * presenter's patient id under "PatientId".
     */
    override fun onFaceSheetClick() {
        mBinding.clFacesheet.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("PatientId", mPresenter.getPatientId())
            startActivity(FaceSheetViewerActivity.newIntent(requireActivity(), bundle))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        mBinding = FragmentPatientDocumentsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "== true" comparison treats missing arguments as false. Wound worksheet mode uses
        // the layout's own toolbar, and every other case sets a plain title.
        if (arguments?.getBoolean("is_from_wound_worksheet", false) == true) {
            setUpToolBarForWoundWorkSheet()
        } else {
            setTitle(getString(R.string.documents))
        }
        // The bundle is passed before onCreated so the presenter can already see the arguments
        // when it starts.
        arguments?.let {
            mPresenter.setBundle(it)
        }
        mPresenter.onCreated()
    }

    private fun setUpToolBarForWoundWorkSheet() {
        val bundle = arguments
        // The patient may be absent; the subtitle is then null and no subtitle is shown.
        val patient = bundle?.getParcelable<Patient>("patient")
        activity?.let {
            mBinding.toolbar?.visibility = View.VISIBLE
            mBinding.toolbar?.title = getString(R.string.documents)
            // Formatted as "lastName, firstName", so a patient with lastName "A" and firstName "B"
            // shows "A, B".
            mBinding.toolbar?.subtitle = patient?.let {
                "${it.lastName}, ${it.firstName}"
            }
            mBinding.toolbar?.setNavigationIcon(R.drawable.ic_arrow_left)
            mBinding.toolbar?.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        //setup toolbar with add icon
        mBinding.toolbar.inflateMenu(R.menu.visits_tasks_orders_menu)
        // The add item opens the attachment sheet. Home pops the nav stack only when the child
        // back stack holds more than one entry. Every click is reported as consumed.
        mBinding.toolbar.setOnMenuItemClickListener {
            when {
                it.itemId == R.id.action_add_task -> {
                    showAttachmentBottomSheet()
                }
                it.itemId == android.R.id.home && childFragmentManager.backStackEntryCount > 1 -> findNavController().popBackStack()
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * The callback keeps the sheet and the scrim in step with the behavior state: both are visible
     * when expanded and both are hidden when collapsed or hidden. Each call adds a callback to the
     * same behavior.
     */
    private fun showAttachmentBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetAttechment.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        mBinding.bottomSheetAttechment.bottomSheet.isVisible = false
                        mBinding.scrimView.isVisible = false
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.bottomSheetAttechment.bottomSheet.isVisible = true
                        mBinding.scrimView.isVisible = true
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mBinding.bottomSheetAttechment.bottomSheet.isVisible = false
                        mBinding.scrimView.isVisible = false
                    }

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Each row records which action it is before checking permissions, so the permission
        // result handlers can resume that action after the user grants access.
        mBinding.bottomSheetAttechment.apply {
            bottomSheet.isVisible = true
            // The camera uses request code REQUEST_TAKE_PICTURE, which permissionSuccess maps back
            // to takePicture.
            cameraTv.setOnClickListener {
                isDocuentType = false
                Constant.fromBottomSheet = true
                if (hasPermissions(permissions())) {
                    takePicture()
                } else {
                    requestPermissions(permissions(), Constant.REQUEST_TAKE_PICTURE)
                }
            }
            // isPermissionForDocument is cleared so that a later READ_AND_WRITE_PERMISSION_REQUEST
            // grant reopens the gallery rather than the file picker.
            photoLibraryTv.setOnClickListener {
                isPermissionForDocument = false
                isDocuentType = false
                Constant.fromBottomSheet = true
                if (hasPermissions(permissions())) {
                    selectImageFromGallery()
                } else {
                    requestPermissions(permissions(), Constant.READ_AND_WRITE_PERMISSION_REQUEST)
                }
            }
            // ignoreNextPinCheck is called here before the picker starts, in addition to the call
            // made in each result callback.
            documentTv.setOnClickListener {
                isPermissionForDocument = true
                Constant.fromBottomSheet = true
                pinSecurityHelper.ignoreNextPinCheck()
                isDocuentType = true
                if (hasPermissions(permissions())) {
                    selectFile()
                } else {
                    requestPermissions(permissions(), Constant.READ_AND_WRITE_PERMISSION_REQUEST)
                }
            }
            // Touches that reach the sheet view itself hide the sheet and the scrim. The event is
            // rewritten to ACTION_CANCEL, and returning false leaves it unconsumed.
            bottomSheet.setOnTouchListener { _, motionEvent ->
                bottomSheet?.isVisible = false
                mBinding.scrimView.isVisible = false
                motionEvent.action = MotionEvent.ACTION_CANCEL
                false
            }
        }
    }


    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires. A bitmap result is
     * written to a file and sent to the preview as a file Uri only if that file exists. A Uri
     * result goes to the preview directly, and DeletePhotoImage or any other result does nothing.
     */
    private val openTakePicture =
        registerForActivityResult(TakePictureContract()) { result ->
            pinSecurityHelper.ignoreNextPinCheck()
            when (result) {
                is TakePictureContract.Result.AttachImageUsingBitmap -> {
                    val bitmap = result.image
                    val imageFile = FileUtil.Image.createImageFileFromBitmap(requireContext(), bitmap)
                    val file = imageFile?.path?.let { File(it) }
                    if (file?.exists() == true) {
                        val imageUri = Uri.fromFile(file)
                        imageUri?.let {
                            openAttachmentPreview(it, AttachmentType.CAMERA)
                        }
                    }
                }
                is TakePictureContract.Result.AttachImageUsingUri -> {
                    result.imageUri?.let {
                        openAttachmentPreview(it, AttachmentType.CAMERA)
                    }

                }
                is TakePictureContract.Result.DeletePhotoImage -> {
                }
                else -> {}

            }

        }

    /**
     * Mirrors openTakePicture, but labels the attachment GALLERY instead of CAMERA.
     */
    private val openSelectPhoto =
        registerForActivityResult(SelectPhotoContract()) { result ->
            pinSecurityHelper.ignoreNextPinCheck()
            when (result) {
                is SelectPhotoContract.Result.AttachImageUsingBitmap -> {
                    val bitmap = result.image
                    val imageFile =
                        FileUtil.Image.createImageFileFromBitmap(requireContext(), bitmap)
                    val file = imageFile?.path?.let { File(it) }
                    if (file?.exists() == true) {
                        val imageUri = Uri.fromFile(file)
                        imageUri?.let {
                            openAttachmentPreview(it, AttachmentType.GALLERY)
                        }
                    }
                }
                is SelectPhotoContract.Result.AttachImageUsingUri -> {
                    result.imageUri?.let {
                        openAttachmentPreview(it, AttachmentType.GALLERY)
                    }

                }
                else -> {}

            }
        }


    override fun takePicture() {
        // The contract takes no input, so Unit is passed.
        openTakePicture.launch(Unit)
    }

    override fun selectImageFromGallery() {
        // Allows a single image of any image subtype.
        openSelectPhoto.launch(
            SelectPhotoContract.Input(
                fileType = "image/*",
                selectPhotoLabel = R.string.select_picture,
                allowMultipleSelection = false
            )
        )

    }



    override fun selectFile() {
        openSelectFile.launch(
            SelectFileContract.Input(
                fileType = "*/*",
                allowMultipleSelection = false
            )
        )
    }


    /**
     * Only the first selected Uri is used. A null result or null list gives a null Uri, which
     * openAttachmentPreview ignores.
     */
    private val openSelectFile =
        registerForActivityResult(SelectFileContract()) { result ->
            pinSecurityHelper.ignoreNextPinCheck()
            val fileUri = result?.fileUris
            openAttachmentPreview(fileUri?.get(0), AttachmentType.DOCUMENT)
        }

    /**
     * Chooses the permission set by the running SDK: an API 30 device gets storage_permissions,
     * and an API 33 device gets storage_permissions_33.
     */
    fun permissions(): Array<String>{
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            storage_permissions
        } else {
            storage_permissions_33
        }
    }

    /**
     * Asks the package manager which activities can view a PDF and sets each one's icon in turn.
     * The icon of the last match in the list therefore remains, and with no match the image is
     * left unchanged.
     */
    private fun setFaceSheet() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "application/pdf"
        val pm: PackageManager? = context?.packageManager
        val resInfo = pm?.queryIntentActivities(intent, 0)
        if (resInfo != null) {
            for (pi in resInfo) {
                val icon = pi.loadIcon(context?.packageManager)
                mBinding.imgMimetypeIcon.setImageDrawable(icon)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is the same menu the wound worksheet toolbar inflates, so both paths expose the
        // same add item.
        inflater.inflate(R.menu.visits_tasks_orders_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Shows the scrim before opening the sheet. The result comes from the superclass, so this
     * method does not itself mark the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_add_task -> {
                mBinding.scrimView.isVisible = true
                showAttachmentBottomSheet()
            }
            item.itemId == android.R.id.home && childFragmentManager.backStackEntryCount > 1 -> {
                findNavController().popBackStack()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Builds the presenter with this view and a new model, stores it in mPresenter through the
     * bound property setter, and returns it.
     */
    override fun initPresenter() =
        PatientDocumentListPresenter(
            this,
            PatientDocumentListModel()
        ).apply(::mPresenter::set)

    /**
     * The empty state replaces the list; updateDocuments reverses both visibilities.
     */
    override fun showNoPatientDocumentsFound() {
        mBinding.noPatientDocumentsFoundText.isVisible = true
        mBinding.patientDocumentsRecyclerView.isVisible = false
    }

    /**
     * The adapter starts with an empty list, and its two callbacks route to onDocumentSelected and
     * onPreview. Any refresh indicator that is still spinning is stopped here.
     */
    override fun initPatientDocumentsList() {
        patientDocumentListAdapter = PatientDocumentListAdapter(
            requireContext(),
            emptyList(),
            { onDocumentSelected(it) },
            { onPreview(it) }
        )

        val linearLayoutManager = LinearLayoutManager(activity)
        mBinding.patientDocumentsRecyclerView?.layoutManager = linearLayoutManager
        mBinding.patientDocumentsRecyclerView?.adapter = patientDocumentListAdapter
        mBinding.patientDocumentsListSwipeToRefresh?.isRefreshing = false
    }

    /**
     * Swaps the whole list and redraws every row, so the empty text is hidden even if the list
     * passed in is empty.
     */
    override fun updateDocuments(documents: List<Document>) {
        mBinding.noPatientDocumentsFoundText.isVisible = false
        mBinding.patientDocumentsRecyclerView.isVisible = true
        patientDocumentListAdapter.documents = documents
        patientDocumentListAdapter.notifyDataSetChanged()
    }

    /**
     * When the delete sheet is dismissed, mPresenter.onResume() runs so the presenter can react
     * after the sheet closes. The sheet is shown in the child fragment manager under the tag
     * "delete-preview".
     */
    private fun navigateToDeletePreviewScreen(bundle: Bundle) {
        val deleteDocumentBottomSheet = DeleteDocumentPreviewFragment.newInstance(bundle)
        deleteDocumentBottomSheet.setOnDismissListener {
            mPresenter.onResume()
        }
        deleteDocumentBottomSheet.show(childFragmentManager, "delete-preview")

    }
    /**
     * Chooses the action from the MIME type. A null or empty type shows an alert. A type
     * containing the image label opens the photo viewer straight from the remote URL. A type equal
     * to the PDF label downloads the file first and then opens the document viewer. Any other type
     * asks for confirmation and, on yes, has the presenter load the file into the app's internal
     * files directory. The image check uses contains and runs first, while PDF requires exact
     * equality.
     */
    fun onPreview(document: Document) {
        val bundle = Bundle()
        if (document.mimeType.isNullOrEmpty()) {
            showDialog(getString(R.string.alert), getString(R.string.unableToDownload))
        } else {
            when {
                document.mimeType.contains(AssetType.IMAGE.label) -> {
                    bundle.putString("ImageUrl", document.url)
                    bundle.putString("ImageName", document.documentName)
                    startActivity(PhotoViewerActivity.newIntent(requireActivity(), bundle))
                }
                AssetType.PDF.label == document.mimeType -> {
                    // The loader covers the download, and both the completion and the error
                    // callback turn it off.
                    showLoading(true)
                    FileDownloader().startDownload(activity, document.url, document.documentName, object : OnFileDownloadCompleteListener {
                            override fun onCompleted(download: Download) {
                                showLoading(false)
                                // download.file is a local path string, which the document viewer
                                // receives under "FileUri".
                                bundle.putString(
                                    "FileUri",
                                    download.file
                                )
                                bundle.putString("FileName", document.documentName)
                                startActivity(
                                    DocumentViewerActivity.newIntent(
                                        requireActivity(),
                                        bundle
                                    )
                                )
                            }

                            override fun onError(error: String) {
                                showLoading(false)
                                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                            }
                        })
                }
                else -> {
                    showDialog(
                        getString(R.string.warning),
                        getString(R.string.leave_app),
                        cancel = true,
                        negTitle = getString(R.string.no),
                        posTitle = getString(R.string.yes),
                        negClick = {  dialogInterface, _ ->
                            dialogInterface.dismiss()
                        },
                        posClick = { _, _ ->
                            val path = requireContext().filesDir.toString()
                            mPresenter.loadUnavailableFile(document, path)
                        })
                }
            }
        }
    }

    /**
     * Packs the id, the patient id and the whole Document into a bundle. For every non-empty MIME
     * type it then downloads the file and opens the delete preview with the local path, the name
     * and the Download record under "download_info". An empty type stops at the alert with no
     * download.
     */
    fun onDocumentSelected(document: Document) {
        val bundle = Bundle()
        bundle.putString("docs-id", document.id)
        bundle.putString("PatientId", mPresenter.getPatientId())
        bundle.putParcelable("document", document)

        if (document.mimeType.isNullOrEmpty()) {
            showDialog(getString(R.string.alert), getString(R.string.unableToDownload))
        } else {
            when {
                document.mimeType.contains(AssetType.IMAGE.label) -> {

                }
                AssetType.PDF.label == document.mimeType -> {
                }
            }
            // The download runs no matter which MIME branch matched above.
            showLoading(true)
            FileDownloader().startDownload(activity, document.url, document.documentName,object : OnFileDownloadCompleteListener {
                    override fun onCompleted(download: Download) {
                        showLoading(false)
                        bundle.putString(
                            "FileUri",
                            download.file
                        )
                        bundle.putString("FileName", document.documentName)
                        bundle.putParcelable("download_info", download)
                        navigateToDeletePreviewScreen(bundle)
                    }

                    override fun onError(error: String) {
                        showLoading(false)
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    override fun setSwipeToRefresh() {
        // Each pull reloads the documents through the presenter; dismissSwipeToRefresh ends the
        // spinner.
        mBinding.patientDocumentsListSwipeToRefresh.setOnRefreshListener {
            mPresenter.getPatientDocuments()
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.patientDocumentsListSwipeToRefresh?.isRefreshing = false
    }

    /**
     * Below API 24 a raw file Uri is used; newer versions need a content Uri from FileProvider.
     * The authority "<packageName>.provider" must match a provider declared in the manifest, and
     * getUriForFile throws IllegalArgumentException if the file lies outside its configured paths.
     */
    override fun openFile(filePath: String) {
        val file = File(filePath)

        val fileUri: Uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().applicationContext.packageName.toString() + ".provider", file
            )
        }

        // Setting the intent type from the file extension
        val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
            when {
                filePath.contains(".doc") || filePath.contains(".docx") -> {
                    setDataAndType(fileUri, "application/msword")
                }
                filePath.contains(".pdf") -> {
                    setDataAndType(fileUri, "application/pdf")
                }
                filePath.contains(".ppt") || filePath.contains(".pptx") -> {
                    setDataAndType(fileUri, "application/vnd.ms-powerpoint")
                }
                filePath.contains(".xls") || filePath.contains(".xlsx") -> {
                    setDataAndType(fileUri, "application/vnd.ms-excel")
                }
                filePath.contains(".zip") || filePath.contains(".rar") -> {
                    // The outer test accepts either extension, and this inner test picks the
                    // matching archive type.
                    setDataAndType(fileUri, if (filePath.contains(".zip")) "application/zip" else "application/x-rar-compressed")
                }
                filePath.contains(".rtf") -> {
                    setDataAndType(fileUri, "application/rtf")
                }
                filePath.contains(".wav") || filePath.contains(".mp3") -> {
                    setDataAndType(fileUri, "audio/x-wav")
                }
                filePath.contains(".gif") -> {
                    setDataAndType(fileUri, "image/gif")
                }
                filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png") -> {
                    setDataAndType(fileUri, "image/jpeg")
                }
                filePath.contains(".txt") -> {
                    setDataAndType(fileUri, "text/plain")
                }
                filePath.contains(".3gp") || filePath.contains(".mpg") ||
                        filePath.contains(".mpeg") || filePath.contains(".mpe") || filePath.contains(".mp4") || filePath.contains(
                    ".avi"
                ) -> {
                    setDataAndType(fileUri, "video/*")
                }
                else -> {
                    setDataAndType(fileUri, "*/*")
                }
            }
        }
        // Lets the chosen viewer read the content Uri that FileProvider produced.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A chooser is always shown, even when only one app can handle the type.
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.open_file)
            )
        )
    }

    /**
     * A null Uri does nothing. Files over the 5 MB check trigger an error dialog that cannot be
     * cancelled and only has OK. Otherwise camera and gallery picks, where isDocuentType is false,
     * open an Image preview, and documents open a Document preview carrying their MIME type, with
     * the patient id passed in both cases.
     */
    private fun openAttachmentPreview(uris: Uri?, type: AttachmentType) {
        uris?.let { uri ->
            val isMoreThanFiveMB =  //size validation (more than 5 MB)
                FileUtil.isContainsMoreThanFiveMB(requireContext(), uri)
            if (isMoreThanFiveMB) {
                showDialog(
                    R.string.error, R.string.file_size_error,
                    cancel = false, negTitle = null, negClick = null,
                    posTitle = resources.getString(R.string.ok),
                    posClick = { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            } else
                //showing the attachment as an image, or as a document with its MIME type
                if (!isDocuentType) {
                    PatientDocumentPreviewFragment.newInstance(
                        type,
                        AttachmentPreview.Image(uri),
                        isDocuentType, mPresenter.getPatientId()
                    )
                        .show(childFragmentManager, "attachment-preview")

                } else {
                    // If no MIME type can be determined, no preview is shown and no message
                    // appears.
                    val mimeType = FileUtil.getMimeType(requireContext(), uri)
                    mimeType?.let {
                        PatientDocumentPreviewFragment.newInstance(
                            type,
                            AttachmentPreview.Document(uri, mimeType),
                            isDocuentType, mPresenter.getPatientId()
                        )
                            .show(childFragmentManager, "attachment-preview")
                    }
                }
        }
    }



    override fun onResume() {
        super.onResume()
        // Bottom-sheet rows set Constant.fromBottomSheet to true before launching a picker, so on
        // returning the sheet stays as it is; otherwise the sheet and the scrim are hidden. This
        // fragment only ever sets the flag to true.
        if (!Constant.fromBottomSheet) {
            mBinding.bottomSheetAttechment.bottomSheet.isVisible = false
            mBinding.scrimView.isVisible = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The whole request is treated as one outcome: either every listed permission counts as
        // granted, or the request is handled as denied.
        if (hasPermissions(permissions)) {
            permissionSuccess(requestCode)
        } else {
            permissionDenied(requestCode)
        }
    }


    // request codes: REQUEST_TAKE_PICTURE camera, READ_AND_WRITE_PERMISSION_REQUEST photo library
    // or document, REQUEST_STORAGE_PERMISSION file
    private fun permissionSuccess(requestCode: Int) {
        when (requestCode) {
            Constant.REQUEST_TAKE_PICTURE -> takePicture()
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> {
                // The row tapped last decides, through isPermissionForDocument, which picker
                // resumes after the grant.
                if(isPermissionForDocument) selectFile() else selectImageFromGallery()
            }
            Constant.REQUEST_STORAGE_PERMISSION -> selectFile()
        }
    }

    /**
     * Same request codes as permissionSuccess. For READ_AND_WRITE_PERMISSION_REQUEST,
     * isPermissionForDocument picks the rationale text.
     */
    private fun permissionDenied(requestCode: Int) {
        when (requestCode) {
            Constant.REQUEST_TAKE_PICTURE -> onCameraDenied()
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> {
                if(isPermissionForDocument) onWriteExternalStorageDenied(R.string.permission_file_rationale) else onWriteExternalStorageDenied(R.string.permission_photo_rationale)
            }
            Constant.REQUEST_STORAGE_PERMISSION -> onWriteExternalStorageDenied(R.string.permission_file_rationale)
        }
    }


    /**
     * Camera denial reuses the photo rationale text as the dialog message.
     */
    private fun onCameraDenied() {
        showDialog(R.string.permission_photo_rationale_denied, R.string.permission_photo_rationale)
    }

    /**
     * showText is a string resource id, so callers can choose the photo or the file rationale.
     */
    private fun onWriteExternalStorageDenied(showText: Int) {
        showDialog(R.string.permission_photo_rationale_denied, showText)
    }


}
