/*
 * Hosts the screen for attaching a signed consent document: it shows the document as a PDF or an
 * image and lets the user take a photo, pick photos or pick a PDF. Button clicks go to
 * UploadConsentPresenter, which calls back through the UploadConsentView methods to render bytes
 * or files, switch buttons and show load errors. Each of the three activity-result launchers first
 * tells PinSecurityHelper to skip the next PIN check, then passes URIs, a camera bitmap or a PDF
 * URI to the presenter. Permission requests come back through onRequestPermissionsResult, which
 * reopens the camera or the picker chosen before the request. mPresenter is set only in
 * initPresenter, and onViewCreated and the click listeners use it, so that method must have run
 * first or the lateinit access throws.
 */
package com.dalmefen.hospice.screen.consent.uploadconsent

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentUploadConsentBinding
import com.dalmefen.hospice.screen.activityresultcontracts.OpenCameraContract
import com.dalmefen.hospice.screen.activityresultcontracts.SelectPDFContract
import com.dalmefen.hospice.screen.activityresultcontracts.SelectPhotoContract
import com.dalmefen.hospice.screen.consent.bottomsheet.SelectFileBottomDialogFragment
import com.dalmefen.hospice.screen.consent.consentactivity.ElectronicConsentActivity
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.bumptech.glide.Glide
import java.io.File
import org.koin.android.ext.android.inject

class UploadConsentFragment() : BaseFragment(), UploadConsentView {
    private lateinit var mBinding: FragmentUploadConsentBinding
    private lateinit var mPresenter: UploadConsentPresenter
    /**
     * Records which picker asked for storage permission, because both pickers share one request
     * code; only onRequestPermissionsResult reads it.
     */
    private var isSelectPdfOptionSelected: Boolean = false
    /**
     * Absolute path of the temp file given to the camera; handleSelectImageResult decodes this
     * file when the returned intent carries no URI.
     */
    private var photoFilePath: String? = null

    private val pinSecurityHelper: PinSecurityHelper by inject()

    /**
     * The launchers are property initializers, so they are registered while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created.
     */
    private val openCamera = registerForActivityResult(OpenCameraContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()
        // The PIN skip runs for every result, including a cancel; only a PhotoTaken result goes on
        // to handleSelectImageResult.
        if (result is OpenCameraContract.Result.PhotoTaken) handleSelectImageResult(result.data)
    }

    private val openSelectPhoto = registerForActivityResult(SelectPhotoContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()
        // A null result means nothing was picked, so nothing is uploaded.
        result?.let { handleSelectImageResult(it.intent) }
    }

    private val openSelectPDF = registerForActivityResult(SelectPDFContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()
        // Any result other than SelectedPDF is dropped after the PIN skip.
        if (result is SelectPDFContract.Result.SelectedPDF) {
            handleSelectPDFResult(result.data)
        }
    }

    companion object {

        /**
         * The bundle is stored as fragment arguments and is passed to the presenter later, in
         * onViewCreated.
         */
        fun getNewInstance(bundle: Bundle): UploadConsentFragment {
            val uploadConsentFragment = UploadConsentFragment()
            uploadConsentFragment.arguments = bundle
            return uploadConsentFragment
        }
    }

    /**
     * Reads mBinding, so it only works after onCreateView has inflated the binding.
     */
    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentUploadConsentBinding.inflate(inflater, container, false)
        return mBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments reach the presenter before onCreated, so the presenter can use them when it
        // starts.
        arguments?.let {
            mPresenter.setArguments(it)

        }
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = UploadConsentPresenter(this, UploadConsentModel())
        return mPresenter
    }

    override fun initClickListeners() {
        mBinding.patientRefuse.setOnClickListener {
            mPresenter.refuseConsent()
        }
        mBinding.attachSignedDocument.setOnClickListener {
            mPresenter.attachSignedDocumentClicked()
        }
        mBinding.replaceDocument.setOnClickListener {
            mPresenter.showAddPhotoBottomDialog()
        }
        // Retry reloads the unsigned document after a failed load.
        mBinding.tryAgain.setOnClickListener {
            mPresenter.loadUnsignedDocument()
        }
    }

    override fun showAddPhotoBottomDialog(listener: SelectFileBottomDialogFragment.AddFileButtonListener) {
        SelectFileBottomDialogFragment.newInstance(listener)
            .show(childFragmentManager, "AddPhotoBottomDialogFragment")

    }

    /**
     * With permission, it creates a temp image file in the app's files directory, stores its path
     * and launches the camera; if createTempFile returns null, nothing happens. Without
     * permission, it requests it, and a grant calls this method again.
     */
    override fun navigateToCamera() {
        if (hasPermissions(Constant.PERMISSIONS_TAKE_PICTURE)) {
            activity?.let { activity ->
                try {
                    FileUtil.createTempFile(
                        activity.filesDir,
                        FileUtil.FilenameFormat.IMG
                    )?.let { tempFile ->
                        photoFilePath = tempFile.absolutePath
                        openCamera.launch(
                            OpenCameraContract.Input(
                                photoFile = tempFile,
                                packageManager = activity.packageManager
                            )
                        )
                    }
                } catch (e: Exception) {
                    // IllegalArgumentException is rethrown; other failures are logged and reported
                    if (e is IllegalArgumentException) {
                        throw e
                    }
                    FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                    showToast(R.string.not_able_to_open_camera)
                }
            }
        } else {
            requestPermission(Constant.PERMISSIONS_TAKE_PICTURE, Constant.REQUEST_TAKE_PICTURE)
        }
    }


    override fun navigateToGallerySelector() {
        if (hasPermissions(Constant.PERMISSIONS_SELECT_PICTURE)) {
            // Multiple selection is allowed, so the result can come back as clipData instead of a
            // single data URI.
            openSelectPhoto.launch(
                SelectPhotoContract.Input(
                    fileType = "image/*",
                    selectPhotoLabel = R.string.select_picture,
                    allowMultipleSelection = true
                )
            )
        } else {
            // The flag is set before requesting permission because the gallery and the PDF picker
            // share the same permission and request code, and onRequestPermissionsResult uses it
            // to reopen the right picker.
            isSelectPdfOptionSelected = false
            requestPermission(
                Constant.PERMISSIONS_SELECT_PICTURE,
                Constant.READ_AND_WRITE_PERMISSION_REQUEST
            )
        }
    }

    override fun navigateToPDFSelector() {
        if (hasPermissions(Constant.PERMISSIONS_SELECT_PICTURE)) {
            openSelectPDF.launch(SelectPDFContract.Input(R.string.select_pdf))
        } else {
            // Same shared request code as the gallery; true here makes the permission callback
            // reopen the PDF picker.
            isSelectPdfOptionSelected = true
            requestPermission(
                Constant.PERMISSIONS_SELECT_PICTURE,
                Constant.READ_AND_WRITE_PERMISSION_REQUEST
            )
        }
    }

    /**
     * Opens the first page with swipe enabled; any load error shows the unable-to-load message and
     * the retry button.
     */
    override fun renderDocumentFromFile(file: File) {
        mBinding.pdfView.fromFile(file)
            .defaultPage(0)
            .enableSwipe(true)
            .onError {
                showNotAbleToLoad(true)
            }
            .load()


    }

    /**
     * Hides the image view and shows the PDF view before loading, so only one of the two is
     * visible at a time.
     */
    override fun renderDocumentFromByteArray(byteArray: ByteArray) {
        showConsentImageView(false)
        showPdfView(true)
        mBinding.pdfView.fromBytes(byteArray)
            .defaultPage(0)
            .enableSwipe(true)
            .onError {
                showNotAbleToLoad(true)
            }
            .load()

    }

    /**
     * Glide.with(this) ties the image request to this fragment's lifecycle.
     */
    override fun renderConsentPicture(byteArray: ByteArray) {
        showPdfView(false)
        showConsentImageView(true)
        Glide.with(this).load(byteArray).into(mBinding.consentImageView)
    }

    override fun showConsentImageView(show: Boolean) {
        mBinding.consentImageView.isVisible = show
    }

    override fun showPdfView(show: Boolean) {
        mBinding.pdfView.isVisible = show
    }


    override fun showReplaceButton(show: Boolean) {
        mBinding.replaceDocument.isVisible = show
    }

    override fun showRefuseButton(show: Boolean) {
        mBinding.patientRefuse.isVisible = show
    }

    override fun changeButtonText(strRes: Int) {
        mBinding.attachSignedDocument.setText(strRes)
    }

    /**
     * The call is forwarded only while the fragment has a context; otherwise it is dropped.
     */
    override fun convertImageToPDF(uris: List<Uri>?, bitmap: Bitmap?, path: String?) {
        context?.let {
            mPresenter.convertImagesToPdf(uris, bitmap, path)
        }
    }

    /**
     * Like convertImageToPDF, it does nothing when the fragment is detached.
     */
    override fun getPdfFile(uri: Uri) {
        context?.let {
            mPresenter.loadPDF(uri)
        }

    }


    /**
     * Removes the child tagged "ViewConsentFragment" from either host activity; with any other
     * host activity, nothing happens.
     */
    override fun removeViewConsent() {
        activity?.let {
            when (it) {
                is DashboardActivity -> {
                    it.removeChildFragment("ViewConsentFragment")
                }
                is ElectronicConsentActivity -> {
                    it.removeChildFragment("ViewConsentFragment")
                }
            }
        }
    }

    override fun navigateToElectronicConsent() {
        // Goes back by calling the activity's back handling, not by starting a new activity.
        activity?.onBackPressed()
    }


    override fun disableRefuseButton() {
        mBinding.patientRefuse.isEnabled = false
    }

    override fun disableAttachSignedDocument() {
        mBinding.attachSignedDocument.isEnabled = false
    }


    override fun showNotAbleToLoad(show: Boolean) {
        // One flag drives both the message and the retry button; GONE also frees their layout
        // space.
        val visible = if (show) View.VISIBLE else View.GONE
        mBinding.unableToLoad.visibility = visible
        mBinding.tryAgain.visibility = visible
    }

    override fun setMessage(message: Int) {
        mBinding.unableToLoad.setText(message)
    }

    /**
     * Handles three cases: one picked URI, several picked URIs, or a camera photo. For example,
     * picking three photos leaves data.data null and clipData with itemCount 3, so the presenter
     * gets a list of three URIs.
     */
    private fun handleSelectImageResult(data: Intent?) {
        // A single pick arrives in data.data, so the list holds one URI.
        if (data?.data != null) { // single file
            val imagesEncodedList: MutableList<Uri> = ArrayList()
            data.data?.let { uri ->
                imagesEncodedList.add(uri)
            }
            mPresenter.uploadSelectedImage(imagesEncodedList)
        } else if (data?.clipData != null) { // multiple files
            val mClipData: ClipData? = data.clipData
            val imagesEncodedList: MutableList<Uri> = ArrayList()
            mClipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    val uri = item.uri
                    imagesEncodedList.add(uri)
                }
                mPresenter.uploadSelectedImage(imagesEncodedList)
            }
        } else {
            // A camera result with no URI falls back to the stored temp path; if the path is null
            // or decoding returns null, nothing is uploaded.
            photoFilePath?.let { path ->
                val bitmap = BitmapFactory.decodeFile(path)
                if (bitmap != null) {
                    // The list is null here and the bitmap and its path are passed instead.
                    mPresenter.uploadSelectedImage(null, bitmap, path)
                }
            }
        }
    }

    private fun handleSelectPDFResult(data: Intent) {
        // A result intent without a URI is ignored.
        data.data?.let { uri ->
            mPresenter.onPdfFileSelected(uri)

        }
    }

    /**
     * The request codes must match the ones passed to requestPermission in
     * navigateToCamera and in the two selectors.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant repeats the original action; a denial shows the rationale dialog.
        when (requestCode) {
            Constant.REQUEST_TAKE_PICTURE -> if (hasPermissions(permissions)) {
                navigateToCamera()
            } else {
                onCameraDenied()
            }
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> if (hasPermissions(permissions)) {
                // The flag set by the selector that asked for permission picks which picker to
                // reopen.
                if (isSelectPdfOptionSelected)
                    navigateToPDFSelector()
                else navigateToGallerySelector()
            } else {
                onWriteExternalStorageDenied()
            }
        }
    }

    /**
     * Shows the same two strings as onWriteExternalStorageDenied.
     */
    private fun onCameraDenied() {
        showDialog(
            R.string.permission_photo_rationale_denied,
            R.string.permission_photo_rationale,
        )
    }

    private fun onWriteExternalStorageDenied() {
        showDialog(
            R.string.permission_photo_rationale_denied,
            R.string.permission_photo_rationale,
        )
    }


}
