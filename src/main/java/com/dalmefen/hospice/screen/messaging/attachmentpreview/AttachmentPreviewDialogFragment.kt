/*
 * Shows picked attachments full screen in a pager with a horizontal thumbnail strip, and lets the
 * user add more from the photo or file picker, remove them from the thumbnails, mark the message
 * important and send it with text. newInstance stores the previews in the arguments, and onCreate
 * builds the pager and thumbnail adapters from them. Picker results pass through
 * addToAttachmentPreview, and every add or remove recomputes the add button, send button and error
 * text against a limit of five. Sending turns the pager's items into AssetData, hands them to the
 * listener and dismisses.
 */
package com.dalmefen.hospice.screen.messaging.attachmentpreview

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.DialogAttachmentPreviewBinding
import com.dalmefen.hospice.screen.activityresultcontracts.SelectFileContract
import com.dalmefen.hospice.screen.activityresultcontracts.SelectPhotoContract
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.service.api.models.AssetData
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.Ui
import org.koin.android.ext.android.inject
import java.io.File

/**
 * Used to preview attachments from a specific source [AttachmentType].
 * Gallery = Photos | Document = Files | Camera = Photos
 */
class AttachmentPreviewDialogFragment : DialogFragment() {
    /**
     * Set only by newInstance; null leaves both the camera path and the add-button picker branches
     * unused.
     */
    private var attachmentType: AttachmentType? = null
    /**
     * Passed to Ui.getAttachmentsFromPreview when building the attachments to send.
     */
    private var isDocType = false
    var onAttachmentPreviewListener: OnAttachmentPreviewListener? = null
    private lateinit var adapter: AttachmentPreviewPagerAdapter
    private lateinit var mThumbnailsAdapter: ThumbnailsAdapter

    /**
     * Flipped by changePriorityState and sent as isImportant.
     */
    var mIsImportant = false
    private var _binding: DialogAttachmentPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding: DialogAttachmentPreviewBinding get() = _binding!!

    private val pinSecurityHelper by inject<PinSecurityHelper>()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val openSelectPhoto: ActivityResultLauncher<SelectPhotoContract.Input> =
        registerForActivityResult(SelectPhotoContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()

        when (result) {
            is SelectPhotoContract.Result.AttachImageUsingBitmap -> {
                // The returned bitmap is first written to an image file so it can be previewed
                // through a file URI like the other results.
                val file = FileUtil.Image.createImageFileFromBitmap(requireContext(), result.image)
                // A null file ends the callback with nothing added.
                val createdFile = File(file?.path ?: return@registerForActivityResult)

                // Only an existing file is turned into a URI and added.
                if (createdFile.exists()) {
                    val uri = Uri.fromFile(createdFile)
                    addToAttachmentPreview(listOf(uri))
                }
            }

            is SelectPhotoContract.Result.AttachImageUsingUri -> {
                val uri = result.imageUri ?: return@registerForActivityResult
                addToAttachmentPreview(listOf(uri))
            }

            is SelectPhotoContract.Result.AttachImagesUsingUris -> {
                val uris = result.imageUris ?: return@registerForActivityResult
                addToAttachmentPreview(uris)
            }
            else -> {}
        }
    }

    private val openSelectFile: ActivityResultLauncher<SelectFileContract.Input> =
        registerForActivityResult(SelectFileContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()
        // A null result or null URI list adds nothing; the PIN skip has already been requested.
        val uris = result?.fileUris ?: return@registerForActivityResult
        addToAttachmentPreview(uris)
    }

    private fun addToAttachmentPreview(uris: List<Uri>) {
        // If the size check flags any URI in the batch, an error dialog is shown and none of the
        // batch is added.
        if (FileUtil.isContainsMoreThanFiveMBFile(requireContext(), uris)) {
            Ui.showDialog(
                requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.file_size_error),
                false,
                null,
                resources.getString(R.string.ok),
                null,
                { dialog, _ ->
                    dialog.dismiss()
                },
                null)
            return
        }

        // Previews are built only after the size check passes, then appended to the pager adapter.
        val preview = Ui.getAttachmentPreview(requireContext(), uris)
        adapter.addAttachmentPreview(preview)

        // The thumbnail strip is refreshed after the pager's list changes so both views show the
        // same items.
        mThumbnailsAdapter.notifyDataSetChanged()

        updateUIOnPreviewsAdded()
    }

    /**
     * With no arguments an empty list is returned, so the dialog opens with no pages.
     */
    private fun getAttachmentPreviews(): List<AttachmentPreview> =
        arguments?.getParcelableArrayList<AttachmentPreview>(ATTACHMENTS) ?: ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast holds because both getParcelableArrayList and the fallback give an ArrayList.
        adapter = AttachmentPreviewPagerAdapter(
            requireContext(),
            getAttachmentPreviews() as MutableList<AttachmentPreview>
        )

        mThumbnailsAdapter = ThumbnailsAdapter(getAttachmentPreviews()) {
            onDeleteThumbnailClicked(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title bar is removed from the dialog window before the content view is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
        _binding = DialogAttachmentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUIState()
        registerViewPagerAdapter(binding)
        registerListeners(binding)
        initializeThumbnails(binding)
    }

    private fun initializeThumbnails(binding: DialogAttachmentPreviewBinding) {
        val view = binding.thumbnailsRecyclerView
        view.adapter = mThumbnailsAdapter
        view.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // With a single preview the strip starts hidden.
        binding.thumbnailsRecyclerView.isGone = !shouldShowThumbnails()
    }

    /**
     * The strip is shown only for two or more previews; with one, the pager alone shows it.
     */
    private fun shouldShowThumbnails() = adapter.count > 1

    /**
     * Position comes from the thumbnail adapter's delete callback and indexes the pager adapter's
     * list.
     */
    private fun onDeleteThumbnailClicked(position: Int) {
        adapter.removeAttachmentPreview(position)
        mThumbnailsAdapter.notifyDataSetChanged()

        updateUIOnDeletePreview()
    }

    private fun updateUIOnDeletePreview() {
        // For example, deleting down from 6 to 5 enables send, keeps add disabled (5 is not below
        // 5) and hides the error text.
        updateSendButton(adapter.count <= 5)
        updateAddButton(adapter.count < 5)
        toggleLimitOverflowErrorText(adapter.count > 5)

        // The strip is only ever hidden here; removing an item never makes it appear.
        if (!shouldShowThumbnails()) {
            binding.thumbnailsRecyclerView.isGone = true
        }
    }

    private fun updateUIOnPreviewsAdded() {
        // The strip is only ever shown here, once adding raises the count to two or more.
        if (shouldShowThumbnails()) {
            binding.thumbnailsRecyclerView.isVisible = true
        }

        // For example, a picker adding 3 to 4 existing previews gives 7, so the error text shows
        // and both add and send are disabled.
        toggleLimitOverflowErrorText(adapter.count > 5)
        updateAddButton(adapter.count < 5)
        updateSendButton(adapter.count <= 5)
    }

    private fun initializeUIState() {
        // In camera mode the add button stays disabled and send stays enabled whatever the count.
        if (attachmentType == AttachmentType.CAMERA) {
            updateAddButton(false)
            updateSendButton(true)
            toggleLimitOverflowErrorText(false)
            return
        }

        updateAddButton(adapter.count < 5)
        updateSendButton(adapter.count <= 5)
        toggleLimitOverflowErrorText(adapter.count > 5)
    }

    private fun updateAddButton(enabled: Boolean) {
        binding.ibtnAdd.isEnabled = enabled
        binding.ibtnAdd.isClickable = enabled
    }

    private fun updateSendButton(enabled: Boolean) {
        binding.messageSendIcon.isEnabled = enabled
        binding.messageSendIcon.isClickable = enabled
    }

    private fun toggleLimitOverflowErrorText(visible: Boolean) {
        binding.limitOverflowErrorTextView.isVisible = visible
    }

    private fun registerViewPagerAdapter(binding: DialogAttachmentPreviewBinding) {
        binding.vpPreview.adapter = adapter
        // Selecting a page highlights the matching thumbnail and scrolls the strip to it, keeping
        // the two views in step.
        binding.vpPreview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                mThumbnailsAdapter.setSelectedThumbnail(position)
                this@AttachmentPreviewDialogFragment.binding.thumbnailsRecyclerView.scrollToPosition(position)
            }
        })
    }

    private fun registerListeners(binding: DialogAttachmentPreviewBinding) {
        binding.ibtnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.messageSendIcon.setOnClickListener {
            // Without a listener the tap does nothing and the dialog stays open.
            onAttachmentPreviewListener?.let { listener ->
                listener.onSendMessageClicked(
                    message = binding.autoCompleteTextField.text.toString(),
                    attachments = Ui.getAttachmentsFromPreview(requireContext(), adapter.getItems(), isDocType),
                    isImportant = mIsImportant
                )
                // Dismissed only after the listener has received the message, attachments and
                // flag.
                dismiss()
            }
        }
        binding.priorityMessageIcon.setOnClickListener {
            changePriorityState()
        }

        // Camera mode returns before the add button gets a click listener, so only close, send and
        // priority work.
        if (attachmentType == AttachmentType.CAMERA) return

        binding.ibtnAdd.setOnClickListener {
            // Guards the limit again in case the button is tapped while still enabled at five or
            // more previews.
            if (adapter.count >= 5) return@setOnClickListener

            when (attachmentType) {
                // The last Input argument is true for both pickers and goes to the contracts
                // unchanged.
                AttachmentType.GALLERY -> openSelectPhoto.launch(
                    SelectPhotoContract.Input(
                        "image/*",
                        R.string.select_picture,
                        true
                    )
                )

                AttachmentType.DOCUMENT -> openSelectFile.launch(
                    SelectFileContract.Input(
                        "*/*", true
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * The icon image is swapped to match the new flag value on every tap.
     */
    private fun changePriorityState() {
        mIsImportant = !mIsImportant
        if (mIsImportant) {
            binding.priorityMessageIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.priorityMessageIcon.context,
                    R.drawable.ic_purple_exclamation
                )
            )
        } else {
            binding.priorityMessageIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.priorityMessageIcon.context,
                    R.drawable.ic_black_exclamation
                )
            )
        }
    }

    /**
     * super.onCreateDialog is still called, but its dialog is returned only when there is no
     * activity to build the full-screen dialog from.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return activity?.let {
            object : Dialog(it, R.style.DialogFullScreen) {
                override fun onBackPressed() {
                    // Back press is ignored; the dialog is closed with its close button
                }
            }.apply {
                // With back press ignored and outside taps and cancel turned off, the close and
                // send buttons are the only ways this dialog dismisses itself.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        } ?: dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not kept; the binding getter throws until
        // the next onCreateView.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists, so the dialog fills the screen in both
        // directions.
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val ATTACHMENTS = "attachments"

        /**
         * Builds the fragment with the previews copied into an ArrayList for the arguments bundle;
         * the type, document flag and listener are set as fields and are not part of the bundle.
         */
        fun newInstance(
            type: AttachmentType,
            attachments: List<AttachmentPreview>,
            listener: OnAttachmentPreviewListener,
            isDocumentType: Boolean
        ): AttachmentPreviewDialogFragment {
            val previewDialogFragment = AttachmentPreviewDialogFragment()
            val args = Bundle().apply {
                putParcelableArrayList(ATTACHMENTS, arrayListOf<AttachmentPreview>().apply {
                    addAll(attachments)
                })
            }
            previewDialogFragment.apply {
                arguments = args
                this.attachmentType = type
                this.isDocType = isDocumentType
                onAttachmentPreviewListener = listener
            }
            return previewDialogFragment
        }
    }

    /**
     * Receives the typed text, the converted attachments and the important flag when send is
     * tapped.
     */
    interface OnAttachmentPreviewListener {
        fun onSendMessageClicked(message: String, attachments: List<AssetData>, isImportant: Boolean)
    }
}
