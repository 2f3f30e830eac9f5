/*
 * Shows one conversation's message history in a RecyclerView and runs the compose box below it:
 * text with @ and # mention autocomplete, a priority toggle, and attachments from the camera, the
 * gallery, a document picker, a place picker or a share from another app.
 * MessagesChatHistoryPresenter is built with this fragment as its MessagesChatHistoryView, so it
 * calls back into the overridden view methods to fill the list, wire listeners and report upload
 * state. onViewCreated hands the arguments to the presenter and calls onCreated before it reads
 * any shared intent. Picked files go through openAttachmentPreview to
 * AttachmentPreviewDialogFragment, which returns them through onSendMessageClicked for posting.
 * mMessages backs the adapter, and each change made to it after the adapter exists is followed by
 * a notify call.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentMessagesChatHistoryBinding
import com.dalmefen.hospice.domain.models.ConversationAsset
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.model.enums.MessageType
import com.dalmefen.hospice.screen.activityresultcontracts.OpenPlacePickerContract
import com.dalmefen.hospice.screen.activityresultcontracts.SelectFileContract
import com.dalmefen.hospice.screen.activityresultcontracts.SelectPhotoContract
import com.dalmefen.hospice.screen.activityresultcontracts.TakePictureContract
import com.dalmefen.hospice.screen.attachmentviewer.AttachmentScrollViewActivity
import com.dalmefen.hospice.screen.documentviewer.DocumentViewerActivity
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentPreviewDialogFragment
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentType
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.MessageChatAdapter
import com.dalmefen.hospice.screen.messaging.messageschathistory.autocompletelist.AutoCompleteTagAdapter
import com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog.FileListDialogFragment
import com.dalmefen.hospice.screen.messaging.messageschathistoryactivity.MessagesChatHistoryActivity
import com.dalmefen.hospice.screen.patientdocumentlist.OnFileDownloadCompleteListener
import com.dalmefen.hospice.screen.photoviewer.PhotoViewerActivity
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.screen.qacomments.QACommentMessagingActivity
import com.dalmefen.hospice.service.api.models.AssetData
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.FileDownloader
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.transformation.RoundedCornersTransform
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.tonyodev.fetch2.Download

import java.io.File
import kotlin.jvm.internal.Ref
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Width and height in pixels, used both for the MapView layout params and for the Picasso resize
 * of an attached image preview.
 */
private const val PREVIEW_SIZE = 500
/**
 * Side length in pixels of the remove icon built in setRemoveImageClickListener.
 */
private const val REMOVE_ICON_SIZE = 50

/**
 * Acts as the presenter's view, as the map-ready callback for the picked-place preview, and as the
 * listener that receives the attachments confirmed in the preview dialog.
 */
class MessagesChatHistoryFragment : BaseFragment(), MessagesChatHistoryView, OnMapReadyCallback, AttachmentPreviewDialogFragment.OnAttachmentPreviewListener {

    /**
     * Set only by initPresenter; any use before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: MessagesChatHistoryPresenter
    /**
     * Resolved in onAttach from the parent or the grandparent fragment; it stays null when that
     * fragment is absent, and notifySentMessage then notifies nobody.
     */
    private var mOnMessageSentListener: OnMessageSentListener? = null
    /**
     * Assigned in initMessages and handed to MessageChatAdapter; any access before initMessages
     * throws, and the append, update, loader and retry methods all change it in place before
     * notifying the adapter.
     */
    private lateinit var mMessages: ArrayList<ConversationMessage>
    private lateinit var mMapView: MapView
    /**
     * Null until onMapReady passes its location permission check, and reset to null when the
     * remove icon is tapped.
     */
    private var mMap: GoogleMap? = null
    private lateinit var mMessageChatAdapter: MessageChatAdapter
    /**
     * Priority flag sent with each text message; changePriorityState is the only writer, so the
     * icon and this flag always change together.
     */
    private var mIsImportant: Boolean = false
    private lateinit var binding: FragmentMessagesChatHistoryBinding
    /**
     * Written by handlePlacePickerRequest just before getMapAsync, and read by onMapReady, so the
     * map callback depends on a place having been picked first.
     */
    private lateinit var mPlace: Place
    /**
     * Decides whether a READ_AND_WRITE_PERMISSION_REQUEST result continues to the document picker
     * or the gallery, and which rationale text a denial shows.
     */
    private var isPermissionForDocument: Boolean = false
    private val pinSecurityHelper: PinSecurityHelper by inject()
    /**
     * Passed to AttachmentPreviewDialogFragment; the document option sets it to true and the
     * camera and gallery options set it back to false.
     */
    private var isDocuentType = false
    /**
     * Three states: null until setTitle finds a title, true when the trimmed "Name" equals one
     * fixed conversation name, and false otherwise.
     */
    private var dalmefenMessage: Boolean? = null

    /**
     * All result launchers are property initializers, so they are registered while the fragment is
     * constructed, before it is created, as registerForActivityResult requires. ignoreNextPinCheck
     * runs on every return, including a null (cancelled) result.
     */
    private val openPlacePicker = registerForActivityResult(OpenPlacePickerContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()
        result?.let { handlePlacePickerRequest(it.data) }
    }

    /**
     * The URIs from the file picker are previewed as DOCUMENT attachments; a null result does
     * nothing.
     */
    private val openSelectFile = registerForActivityResult(SelectFileContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()
        result?.let {
            openAttachmentPreview(result.fileUris, AttachmentType.DOCUMENT)
        }
    }

    /**
     * The photo picker can answer in three shapes, and each one ends in a GALLERY preview.
     */
    private val openSelectPhoto =
        registerForActivityResult(SelectPhotoContract()) { result ->
            pinSecurityHelper.ignoreNextPinCheck()
            result?.let {
                when (result) {
                    is SelectPhotoContract.Result.AttachImageUsingBitmap -> {
                        FileUtil.Image.createImageFileFromBitmap(
                            requireContext(),
                            result.image
                        )?.let { file ->
                            val imageFile = File(file.path)
                            if (imageFile.exists()) {
                                val uri = Uri.fromFile(imageFile)
                                openAttachmentPreview(listOf(uri), AttachmentType.GALLERY)
                            }
                        }
                    }
                    is SelectPhotoContract.Result.AttachImageUsingUri -> {
                        // A single-URI result with a null URI is dropped without feedback.
                        result.imageUri?.let {
                            openAttachmentPreview(listOf(it), AttachmentType.GALLERY)
                        }
                    }
                    is SelectPhotoContract.Result.AttachImagesUsingUris -> {
                        // A null list here is ignored by openAttachmentPreview.
                        openAttachmentPreview(result.imageUris, AttachmentType.GALLERY)
                    }
                    else -> {}
                }
            }
        }

    /**
     * Mirrors the gallery handler, except that the preview is tagged CAMERA and there is no
     * multi-URI result.
     */
    private val openTakePicture =
        registerForActivityResult(TakePictureContract()) {
            pinSecurityHelper.ignoreNextPinCheck()
            it?.let {
                when (it) {
                    is TakePictureContract.Result.AttachImageUsingBitmap -> {
                        FileUtil.Image.createImageFileFromBitmap(
                            requireContext(),
                            it.image
                        )?.let { file ->
                            val imageFile = File(file.path)
                            if (imageFile.exists()) {
                                val uri = Uri.fromFile(imageFile)
                                openAttachmentPreview(listOf(uri), AttachmentType.CAMERA)
                            }
                        }
                    }
                    is TakePictureContract.Result.AttachImageUsingUri -> {
                        it.imageUri?.let { uri ->
                            openAttachmentPreview(listOf(uri), AttachmentType.CAMERA)
                        }
                    }
                    // This result takes no action here.
                    TakePictureContract.Result.DeletePhotoImage -> {

                    }
                }
            }
        }

    /**
     * Handles the return from the all-files-access settings screen: on Android 11 and later the
     * file picker opens only if that access is now granted; on older versions the result is
     * ignored.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    selectFile()
                }
            }
        }

    /**
     * Requested below Android 13 before using the camera or the gallery.
     */
    var storage_permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * On Android 13 and later the granular media permissions take the place of the storage ones;
     * the camera permission is in both sets.
     */
    var storage_permissions_33 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.CAMERA
    )

    /**
     * Picks the permission set for the running API level; the camera and gallery options both
     * check and request this same set.
     */
    fun permissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storage_permissions_33 else storage_permissions
    }

    /**
     * Reads the loader view from the binding, so this must not be called before onCreateView has
     * inflated it.
     */
    override fun inflateHospiceLoaderLayout(): View? {
        return binding.hLoader.hospiceLoading
    }

    override fun showOrHideOfflineBanner(show: Boolean) = toggleOfflineIndicator(show)

    /**
     * Visibility always follows show, but the grey background and the offline-mode text are
     * applied only when the presenter reports offline mode enabled; hiding in that mode also
     * clears the text.
     */
    override fun toggleOfflineIndicator(show: Boolean) {
        binding.offLineLayout.offlineIndicatorLayout.visibility = if (show) View.VISIBLE else View.GONE
        if (mPresenter.isWorkOfflineModeEnabled()) {
            binding.offLineLayout.offlineBannerText.background = ContextCompat.getDrawable(requireContext(), R.color.grey_text)
            binding.offLineLayout.offlineBannerText.text = if (show) {
                getString(R.string.working_in_offline_mode)
            } else {
                ""
            }
        }
    }

    /**
     * Throws ClassCastException if the given fragment does not implement OnMessageSentListener.
     */
    private fun onAttachToParentFragment(fragment: Fragment) {
        mOnMessageSentListener = fragment as OnMessageSentListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // On tablets this fragment sits one level deeper, so the grandparent is the listener; if
        // either parent level is missing, the listener stays null.
        if (isTablet()) {
            parentFragment?.parentFragment?.let { onAttachToParentFragment(it) }
        } else {
            parentFragment?.let { onAttachToParentFragment(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true)
        // The MapView is built in code, not inflated, so it has to be driven by hand; the fragment
        // arguments bundle is passed to its onCreate.
        mMapView = MapView(requireContext())
        mMapView.layoutParams = ConstraintLayout.LayoutParams(PREVIEW_SIZE, PREVIEW_SIZE)
        mMapView.onCreate(arguments)
    }

    override fun onResume() {
        super.onResume()
        // The MapView receives each lifecycle event so that it can manage its own map resources.
        mMapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mMapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mMapView.onStop()
    }

    override fun onPause() {
        // Pause and destroy go to the MapView before super, while start and resume go after super,
        // so the map shuts down before the fragment does and starts only after it.
        mMapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mMapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView.onLowMemory()
    }

    /**
     * binding is assigned only here; every other binding access depends on this having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMessagesChatHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments go to the presenter before onCreated so that it can see them during its setup.
        arguments?.let {
            mPresenter.setArguments(it)
        }
        mPresenter.onCreated()
        // Runs after onCreated because it calls the presenter's attach handlers.
        handleIntentFromOtherApp()
    }

    /**
     * The fragment's own toolbar is shown and made the support action bar only on tablets inside
     * an AppCompatActivity.
     */
    override fun setTitle() {
        activity?.let {
            if (it is AppCompatActivity && isTablet()) {
                binding.toolbar.visibility = View.VISIBLE
                it.setSupportActionBar(binding.toolbar)
                it.supportActionBar?.elevation = 0f
            }
        }
        arguments?.let {
            val conversationTitle = it.getString("Name")

            // The title is set only when "Name" is non-empty or "ConversationNames" has entries.
            // Otherwise `dalmefenMessage` stays null, and the files menu item stays hidden because
            // it is shown only for an exact false.
            if ((conversationTitle != null && conversationTitle.isNotEmpty()) || it.getStringArrayList("ConversationNames")?.isNotEmpty() == true) {
                // When "Name" is null but "ConversationNames" has entries, the comparison is null
                // == fixed name, which is false, so the files item is shown and the title falls
                // back to the presenter. For example, "Name" null with names ["A"] gives false and
                // the presenter's title.
                dalmefenMessage = conversationTitle?.trim() == "Dalmefen"
                setTitle(conversationTitle ?: mPresenter.getConversationTitle())
            }
        }
    }

    /**
     * The subtitle is applied only when the arguments hold "singleConversation" set to true; a
     * missing key or missing arguments read as false, and the subtitle is then dropped.
     */
    override fun setSubtitle(subTitle: String) {

        activity?.let {
            var requireToShow: Boolean = false
            arguments?.also { bundle ->
                requireToShow = bundle.getBoolean("singleConversation")
            }

            if (it is AppCompatActivity && requireToShow) {
                it.supportActionBar?.apply {
                    this.subtitle = subTitle
                }
            }
        }
    }

    /**
     * On phones the menu is cleared first, so only this fragment's items remain; on tablets the
     * host's items are kept and the chat items are added to them.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!isTablet())
            menu.clear()
        inflater.inflate(R.menu.chat_history_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Search, call and add-member are always hidden here; findItem returns null when an item is
     * absent, and the safe calls then skip it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_call)?.isVisible = false
        menu.findItem(R.id.action_add_member)?.isVisible = false
        menu.findItem(R.id.action_files)?.isVisible = dalmefenMessage == false
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * A null list does nothing. If any one file is over five megabytes the whole batch is rejected
     * with an error dialog; otherwise the preview dialog opens in the child fragment manager with
     * this fragment as its listener.
     */
    private fun openAttachmentPreview(uris: List<Uri>?, type: AttachmentType) {
        uris?.let {
            if (FileUtil.isContainsMoreThanFiveMBFile(requireContext(), uris)) {
                val okBtn = resources.getString(R.string.ok)
                showDialog(R.string.error, R.string.file_size_error, false, null, okBtn, null, { dialogInterface, _ ->
                    dialogInterface.dismiss()
                })
            } else {
                AttachmentPreviewDialogFragment.newInstance(type, Ui.getAttachmentPreview(requireContext(), uris), this, isDocuentType)
                    .show(childFragmentManager, "attachment-preview")
            }
        }
    }

    /**
     * The files item opens the list dialog, and the return value still comes from super in every
     * case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_files) {
            showFileListDialogFragment()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Creates the presenter with this fragment as its view and stores it in mPresenter before
     * returning it.
     */
    override fun initPresenter(): MessagesChatHistoryPresenter {
        mPresenter = MessagesChatHistoryPresenter(this, MessagesChatHistoryModel())
        return mPresenter
    }

    override fun initMessages(messages: List<ConversationMessage>) {
        // The cast keeps the same list object, so mMessages and messages are one list: sorting and
        // inserting through either one changes both, and the loop below sees the sorted order. A
        // list that is not an ArrayList makes the cast throw.
        mMessages = messages as ArrayList

        // Sorting happens in place, and only when there are two or more messages to order.
        if (messages.size > 1) {
            mMessages.sortWith(MessagesChatHistoryCreatedOnComparator())
        }

        // Insert a "last read" marker before the first unread message
        for (i in 0 until messages.size) {
            // Only one marker is inserted, and break stops the loop right after it. For example,
            // the sorted list [read, read, unread] becomes [read, read, marker, unread].
            if (!messages[i].isRead) {
                val conversationMessage = ConversationMessage()
                conversationMessage.id = "LastReadId"
                conversationMessage.text = getString(R.string.last_read)
                mMessages.add(i, conversationMessage)
                break
            }
        }

        mMessageChatAdapter = MessageChatAdapter(mMessages)
        val linearLayoutManager = LinearLayoutManager(context)
        // stackFromEnd lays the items out from the bottom of the RecyclerView, so the list opens
        // at its last item.
        linearLayoutManager.stackFromEnd = true
        binding.messageChatRecyclerView.layoutManager = linearLayoutManager
        binding.messageChatRecyclerView.adapter = mMessageChatAdapter
        binding.messageChatRecyclerView.addOnScrollListener(getOnScrollListener(linearLayoutManager))

        // The chat box is made visible for an empty conversation or when the first item is not a
        // news message; in any other case its visibility is left as the layout sets it.
        if (messages.isEmpty()) {
            binding.chatBoxLayout.visibility = View.VISIBLE
        } else {
            if (!messages.first().isDalmefenNews())
                binding.chatBoxLayout.visibility = View.VISIBLE
        }
    }

    /**
     * An empty batch does nothing. Otherwise the batch is added in reverse at the end; for
     * example, with 10 items and the batch [c, b, a], the items a, b and c land at positions 10 to
     * 12, the adapter is told of 3 items inserted at 10, and the list scrolls to 12.
     */
    override fun appendMessages(messages: List<ConversationMessage>) {
        if (messages.isNotEmpty()) {
            val messageSize = mMessages.size
            mMessages.addAll(messages.asReversed())
            mMessageChatAdapter.notifyItemRangeInserted(messageSize, messages.size)
            binding.messageChatRecyclerView?.smoothScrollToPosition(mMessages.size - 1)
        }
    }

    /**
     * Returns null when no messages are loaded.
     */
    override fun getLastMessage(): ConversationMessage? {
        return mMessages.lastOrNull()
    }

    /**
     * Returns index 0 of the list whatever the scroll position is, and throws
     * NoSuchElementException when the list is empty.
     */
    override fun getFirstVisibleMessage(): ConversationMessage {
        return mMessages.first()
    }

    /**
     * Both the click handling and the icon change together, so a grey icon never sends.
     */
    override fun enableSendMessage(enable: Boolean) {
        binding.messageSendIcon.isClickable = enable
        val drawable = if (enable) {
            ContextCompat.getDrawable(activity as Context, R.drawable.ic_purple_send)
        } else {
            ContextCompat.getDrawable(activity as Context, R.drawable.ic_grey_send)
        }
        binding.messageSendIcon.setImageDrawable(drawable)
    }

    /**
     * The icon drawable always matches mIsImportant, because both are set here from the same
     * value.
     */
    override fun changePriorityState(priority: Boolean) {
        mIsImportant = priority
        val drawable = if (priority) {
            ContextCompat.getDrawable(binding.priorityMessageIcon.context, R.drawable.ic_purple_exclamation)
        } else {
            ContextCompat.getDrawable(binding.priorityMessageIcon.context, R.drawable.ic_black_exclamation)
        }
        binding.priorityMessageIcon.setImageDrawable(drawable)
    }

    /**
     * The listener receives the layout manager and this fragment as its view.
     */
    override fun getOnScrollListener(linearLayoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return MessagesChatHistoryScrollListener(linearLayoutManager, this)
    }

    override fun setMessageTextField() {
        // A local copy lets the callbacks below capture a plain value instead of reading the
        // lateinit property.
        val binding = binding
        binding.chatBoxLayout.setOnClickListener {
            binding.autoCompleteTextField.requestFocus()
        }

        // A shared mutable box seeded with the current text. The same box goes to
        // MessagesChatHistoryTextWatcher, so whatever that watcher stores in element is the text
        // the item-click listener rebuilds from.
        val message = Ref.ObjectRef<String>().apply { element = binding.autoCompleteTextField?.text.toString() }

        // Users are requested with an empty query. On failure the error callback does nothing, so
        // the field gets neither an adapter nor the text watcher.
        mPresenter.getUsers("", object : ObjectCallback<List<User>> {
            override fun onCallback(obj: List<User>) {
                // Keep only users that have both a first and a last name
                val userList = obj.filter { it.firstName != null && it.lastName != null }
                val adapter = AutoCompleteTagAdapter(
                    activity as Context,
                    R.layout.list_row_autocomplete_text, userList
                )

                binding.autoCompleteTextField.setAdapter(adapter)
                // Rebuilds the whole text from message.element, split on single spaces, with a
                // space after each word. A lone @ or # becomes @ or # plus the chosen user's full
                // name; other words that hold @ or # and have two or more characters are kept as
                // they are; both are coloured with colorPrimary. For example, "hi @" with user Ann
                // Lee gives "hi @Ann Lee ", with the span from 3 to 11.
                binding.autoCompleteTextField.setOnItemClickListener { adapterView, _, i, _ ->
                    var user = adapterView.getItemAtPosition(i) as User
                    var userName = String.format("%s %s", user.firstName, user.lastName)
                    var spannableString = SpannableStringBuilder()
                    for (word in message.element.trim().split(" ")) {
                        if ((word.contains("@") || word.contains("#")) && word.length > 1) {
                            spannableString.append(String.format("%s ", word))
                            // lastIndexOf on the text built so far finds the occurrence that was
                            // just appended, so an earlier identical word does not get the span.
                            var mentionTag = spannableString.toString()
                            val foregroundColorSpan =
                                ForegroundColorSpan(ContextCompat.getColor(activity as Context, R.color.colorPrimary))
                            spannableString.setSpan(
                                foregroundColorSpan, mentionTag.lastIndexOf(word), mentionTag.lastIndexOf(word) + word.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } else if (word.contains("@") && word.length == 1) {
                            spannableString.append(String.format("@%s ", userName))
                            var mentionTag = spannableString.toString()
                            val foregroundColorSpan =
                                ForegroundColorSpan(ContextCompat.getColor(activity as Context, R.color.colorPrimary))
                            spannableString.setSpan(
                                foregroundColorSpan, mentionTag.lastIndexOf("@" + userName), mentionTag.lastIndexOf("@" + userName) + ("@" + userName).length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } else if (word.contains("#") && word.length == 1) {
                            spannableString.append(String.format("#%s ", userName))
                            var mentionTag = spannableString.toString()
                            val foregroundColorSpan =
                                ForegroundColorSpan(ContextCompat.getColor(activity as Context, R.color.colorPrimary))
                            spannableString.setSpan(
                                foregroundColorSpan, mentionTag.lastIndexOf("#" + userName), mentionTag.lastIndexOf("#" + userName) + ("#" + userName).length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            spannableString.append(String.format("%s ", word))
                        }
                    }
                    binding.autoCompleteTextField.setText(spannableString)
                    // Puts the cursor after the rebuilt text, including its trailing space.
                    binding.autoCompleteTextField.setSelection(binding.autoCompleteTextField.text.toString().length)
                }
                binding.autoCompleteTextField.setRawInputType(InputType.TYPE_CLASS_TEXT)
                binding.autoCompleteTextField.addTextChangedListener(MessagesChatHistoryTextWatcher(message, binding, this@MessagesChatHistoryFragment))
            }
        }, object : ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
            }
        })
    }

    override fun setImageClickListener() {
        // Exactly one asset opens the photo viewer with its URL and name; a list of any other size
        // opens the scrolling attachment viewer.
        mMessageChatAdapter.onImageClickListener = (object : MessageChatAdapter.OnImageClickListener {
            override fun onImageClickListener(assets: List<ConversationAsset>?) {
                var bundle = Bundle()
                if (assets != null && assets.size == 1) {
                    val conversationAsset = assets[0]
                    bundle.putString("ImageUrl", conversationAsset.url)
                    bundle.putString("ImageName", conversationAsset.fileName)
                    startActivity(PhotoViewerActivity.newIntent(requireContext(), bundle))
                } else {
                    bundle.putParcelableArrayList("assets", ArrayList(assets!!))
                    startActivity(AttachmentScrollViewActivity.newIntent(activity as Context, bundle))
                }
            }
        })
    }

    override fun setHrefClickListener() {
        mMessageChatAdapter.onHrefClickListener = (object : MessageChatAdapter.OnHrefClickListener {
            override fun onClick(url: String) {
                // Only links that contain "detail=" act on a tap; all other links are ignored
                // here.
                if (url.contains("detail=")) {
                    navigateToQAReturnCommentScreen(url)
                }
            }
        })
    }

    private fun navigateToQAReturnCommentScreen(url: String) {
        // Everything after the first "detail=" is Base64-decoded and parsed as JSON that must hold
        // "TaskId" and "TaskName". Malformed Base64 (IllegalArgumentException), invalid JSON or a
        // missing key (JSONException) is caught and the tap does nothing.
        try {
            val bytes = Base64.decode(url.substringAfter("detail=", ""), Base64.DEFAULT)
            val charset = Charset.forName("UTF-8")
            val data = String(bytes, charset)
            val jsonObject = JSONObject(data)

            // Both keys are read before startActivity, so a missing key stops the tap before any
            // screen opens.
            val intent = Intent(requireContext(), QACommentMessagingActivity::class.java)
            intent.putExtra("task_id", jsonObject.getString("TaskId"))
            intent.putExtra("task_name", jsonObject.getString("TaskName"))
            startActivity(intent)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun setFileClickListener() {
        mMessageChatAdapter.onFileClickListener = (object : MessageChatAdapter.OnFileClickListener {
            // A single asset is handed to loadSingleFile, which chooses the viewer by MIME type; a
            // list of any other size goes to the scrolling attachment viewer.
            override fun onFileClickListener(assets: List<ConversationAsset>?) {
                var bundle = Bundle()
                if (assets != null && assets.size == 1) {
                    loadSingleFile(assets[0])
                } else {
                    bundle.putParcelableArrayList("assets", ArrayList(assets!!))
                    startActivity(AttachmentScrollViewActivity.newIntent(activity as Context, bundle))
                }
            }
        })
    }

    override fun setMapClickListener() {
        mMessageChatAdapter.onMapClickListener = (object : MessageChatAdapter.OnMapClickListener {
            override fun onMapClickListener(latLng: LatLng) {
                // The coordinates are turned into an address by Utility, and that address becomes
                // the query of a geo: URI.
                val gmmIntentUri =
                    Uri.parse("geo:0,0?q=" + Utility.getAddressFromLatLng(activity as Context, latLng))
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage(getString(R.string.google_maps_package))
                // The intent is limited to the maps package from resources and is started only if
                // something resolves it, which avoids ActivityNotFoundException when that app is
                // missing.
                if (activity != null && mapIntent.resolveActivity(activity?.packageManager!!) != null) {
                    startActivity(mapIntent)
                }
            }
        })
    }

    override fun showFileListDialogFragment() {
        // The dialog needs a conversation id; without one, or when the fragment has no activity,
        // the code falls through to the no-attachment toast.
        if (mPresenter.getConversationId() != null) {
            val bundle = Bundle()
            bundle.putString("Id", mPresenter.getConversationId())
            bundle.putString("Name", mPresenter.getConversationTitle())
            var fragment = FileListDialogFragment.getNewInstance(bundle)
            activity?.let {
                fragment.show(it.supportFragmentManager, "FileListDialogFragment")
                return
            }
        }
        showToast(getString(R.string.no_attachment_found))
    }

    override fun setMessageSendClickListener() {
        val binding = binding
        // Text with no conversation id yet goes through postAsset, otherwise through sendMessage;
        // both paths first mark the send as not a file upload.
        binding.messageSendIcon.setOnClickListener {
            if (mPresenter.getConversationId() == null) {
                mPresenter.isFileForUpload(false)
                mPresenter.postAsset(binding.autoCompleteTextField.text.toString(), mIsImportant)
            } else {
                mPresenter.isFileForUpload(false)
                mPresenter.sendMessage(binding.autoCompleteTextField.text.toString(), mIsImportant)
            }
        }
    }

    override fun showTypeMessage() {
        showToast(R.string.type_a_message)
    }

    override fun clearTextField() {
        // The colour spans are removed before the text is replaced. Whether or not the field held
        // text, sending is then disabled and the priority is reset.
        if (binding.autoCompleteTextField.text.toString().isNotEmpty()) {
            val spans = binding.autoCompleteTextField.text.getSpans(0, binding.autoCompleteTextField.text.length, ForegroundColorSpan::class.java)
            for (span in spans)
                binding.autoCompleteTextField.text.removeSpan(span)
            binding.autoCompleteTextField.setText(SpannableStringBuilder())
            binding.autoCompleteTextField.text.clear()
        }
        enableSendMessage(false)
        changePriorityState(false)
    }

    override fun setMessageAttachClickListener() {
        val messageAttachmentIcon = binding.messageAttachmentIcon
        messageAttachmentIcon?.setOnClickListener {
            showAttachmentBottomSheet()
        }
    }

    private fun showAttachmentBottomSheet() {
        // The callback links the sheet's visibility to its state: expanded shows it, while hidden
        // and collapsed remove it from layout.
        BottomSheetBehavior.from(binding.attachmentBottomSheet.bottomSheet).
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                binding.attachmentBottomSheet.bottomSheet.visibility = View.VISIBLE
                            }
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                binding.attachmentBottomSheet.bottomSheet.visibility = View.GONE
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                binding.attachmentBottomSheet.bottomSheet.visibility = View.GONE
                            }
                        }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        val attachmentBottomSheet = binding.attachmentBottomSheet
        // The sheet is shown by setting its visibility directly, not through a BottomSheetBehavior
        // state change.
        attachmentBottomSheet.bottomSheet.visibility = View.VISIBLE
        attachmentBottomSheet.cameraTv.setOnClickListener {
            attachmentBottomSheet.bottomSheet.visibility = View.GONE
            isDocuentType = false
            // The camera runs at once if the API-level permission set is already granted;
            // otherwise it is requested under REQUEST_TAKE_PICTURE, and permissionSuccess calls
            // takePicture after a grant.
            if (hasPermissions(permissions())) {
                takePicture()
            } else {
                requestPermission(permissions(), Constant.REQUEST_TAKE_PICTURE)
            }
        }

        attachmentBottomSheet.photoLibraryTv.setOnClickListener {
            attachmentBottomSheet.bottomSheet.visibility = View.GONE
            isPermissionForDocument = false
            isDocuentType = false
            if (hasPermissions(permissions())) {
                selectImageFromGallery()
            } else {
                // Requested under the same code the document path would use;
                // isPermissionForDocument was just set to false, so a grant continues to the
                // gallery.
                requestPermission(permissions(), Constant.READ_AND_WRITE_PERMISSION_REQUEST)
            }
        }

        attachmentBottomSheet.documentTv.setOnClickListener {
            attachmentBottomSheet.bottomSheet.visibility = View.GONE
            isPermissionForDocument = true
            pinSecurityHelper.ignoreNextPinCheck()
            isDocuentType = true
            // Documents skip the permission check entirely and open the system picker directly.
            selectFile()
        }

        // A touch that reaches the sheet's own listener hides it; the event is rewritten to
        // ACTION_CANCEL and false is returned, so the sheet's own touch handling sees only a
        // cancel.
        binding.attachmentBottomSheet.bottomSheet.setOnTouchListener { v, event ->
            if(v!=null)
                v.visibility = View.GONE
            event.action = MotionEvent.ACTION_CANCEL
            false
        }
    }

    override fun setMessageImportantClickListener() {
        val priorityMessageIcon = binding.priorityMessageIcon
        priorityMessageIcon?.setOnClickListener(View.OnClickListener { changePriorityState(!mIsImportant) })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // If neither fine nor coarse location is granted, the method returns before sending is
        // enabled or the map is configured.
        if (ActivityCompat.checkSelfPermission(activity as Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(activity as Context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        enableSendMessage(true)
        mMap = googleMap
        // The preview is a static map: gestures and the my-location button are off, and the zoom
        // is kept at 15 or closer.
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        mMap?.uiSettings?.setAllGesturesEnabled(false)
        mMap?.isMyLocationEnabled = false
        mMap?.setMinZoomPreference(15f)
        val latLng = mPlace.latLng
        // A place without coordinates leaves the map unmoved and with no marker, but sending stays
        // enabled.
        if (latLng != null) {
            mMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            mMap?.addMarker(MarkerOptions().position(latLng).title(mPlace.address.toString()))
        }
    }

    override fun startPlacePicker() {
        try {
            context?.let {
                // The picker is asked for the ID, name, address and coordinates; it does not open
                // when the fragment has no context, and any exception is only logged.
                val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
                openPlacePicker.launch(OpenPlacePickerContract.Input(fields))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun selectImageFromGallery() {
        openSelectPhoto.launch(SelectPhotoContract.Input("image/*", R.string.select_picture, true))
    }

    override fun takePicture() {
        openTakePicture.launch(Unit)
    }

    override fun selectFile() {
        // Accepts any MIME type; the result reaches the openSelectFile handler.
        openSelectFile.launch(SelectFileContract.Input("*/*", true))
    }

    override fun openFile(filePath: String) {
        val file = File(filePath)
        var fileUri: Uri?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(file)
        } else {
            fileUri = FileProvider.getUriForFile(activity as Context, (activity as Context).applicationContext.packageName + ".provider", file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        var type = "*/*"
        if (filePath.contains(".doc") ||
            filePath.contains(".docx")
        )
            type = "application/msword"
        else if (filePath.contains(".pdf"))
            type = "application/pdf"
        else if (filePath.contains(".ppt") ||
            filePath.contains(".pptx")
        )
            type = "application/vnd.ms-powerpoint"
        else if (filePath.contains(".xls") ||
            filePath.contains(".xlsx")
        )
            type = "application/vnd.ms-excel"
        else if (filePath.contains(".zip") ||
            filePath.contains(".rar")
        )
            type = if (filePath.contains(".zip")) "application/zip" else "application/x-rar-compressed"
        else if (filePath.contains(".rtf"))
            type = "application/rtf"
        else if (filePath.contains(".wav") ||
            filePath.contains(".mp3")
        )
            type = "audio/x-wav"
        else if (filePath.contains(".gif"))
            type = "image/gif"
        else if (filePath.contains(".jpg") ||
            filePath.contains(".jpeg") ||
            filePath.contains(".png")
        )
            type = "image/jpeg"
        else if (filePath.contains(".txt"))
            type = "text/plain"
        else if (filePath.contains(".3gp") ||
            filePath.contains(".mpg") ||
            filePath.contains(".mpeg") ||
            filePath.contains(".mpe") ||
            filePath.contains(".mp4") ||
            filePath.contains(".avi")
        )
            type = "video/*"
        intent.setDataAndType(fileUri, type)
        // Lets whichever app handles the intent read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.open_file)))
    }

    override fun setRemoveImageClickListener(removeImageView: ImageView) {
        // Gives the icon a fresh unique view id and fixes its size and drawable before wiring the
        // click.
        removeImageView.id = View.generateViewId()
        removeImageView.background = ContextCompat.getDrawable(removeImageView.context, R.drawable.ic_remove)
        removeImageView.layoutParams = ConstraintLayout.LayoutParams(REMOVE_ICON_SIZE, REMOVE_ICON_SIZE)

        // Removing an attachment drops any map preview, empties the text field, disables sending
        // and asks the presenter to delete a camera image.
        removeImageView.setOnClickListener(View.OnClickListener {
            if (mMap != null) {
                mMap?.clear()
                mMap = null
            }
            binding.autoCompleteTextField.text.clear()
            enableSendMessage(false)
            mPresenter.deleteImageTakenByCamera()
        })
    }

    override fun showAttachedImage(photoUri: Uri, fileName: String) {
        val imageView = ImageView(activity as Context)
        // The image gets rounded corners and is resized to PREVIEW_SIZE square; only a successful
        // load enables sending, and a load error is ignored.
        Picasso.get()
            .load(photoUri)
            .transform(RoundedCornersTransform(15))
            .resize(PREVIEW_SIZE, PREVIEW_SIZE)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    showImageAttachmentPreview(imageView)
                }

                override fun onError(e: Exception) {} })

        imageView.setOnClickListener {
            val bundle = Bundle()
            // The viewer receives the local URI under "ImageUri", while assets already sent use
            // "ImageUrl".
            bundle.putString("ImageUri", photoUri.toString())
            bundle.putString("ImageName", fileName)
            startActivity(PhotoViewerActivity.newIntent(activity as Context, bundle))
        }
    }

    override fun showAttachedFileName(fileName: String) {
        val textView = TextView(context)
        textView.background = ContextCompat.getDrawable(binding.messageSendIcon.context, R.drawable.file_message_chat_bubble)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
        textView.setPadding(resources.getDimension(R.dimen.padding_high).toInt(),
                resources.getDimension(R.dimen.padding_high).toInt(),
                resources.getDimension(R.dimen.padding_high).toInt(),
                resources.getDimension(R.dimen.padding_high).toInt())
        textView.text = fileName
        textView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun handlePlacePickerRequest(data: Intent?) {
        // A null result intent is ignored; otherwise the place is stored first, because
        // getMapAsync leads to onMapReady, which reads mPlace.
        data?.let {
            mPlace = Autocomplete.getPlaceFromIntent(data)
            mMapView.getMapAsync(this)
        }
    }

    override fun handleIntentFromOtherApp() {
        // Reads the host activity's intent, so a share that started that activity is picked up
        // each time this method runs.
        activity?.let {
            val intent = it.intent
            val action: String? = intent.action
            val type: String? = intent.type
            val pickedUri = ArrayList<Uri>()

            val clipData = intent.clipData // receiving multi attachment from other app
            if (clipData != null && clipData.itemCount >= 0) {
                for (i in 0 until clipData.itemCount) {
                    if (clipData.getItemAt(i) != null) {
                        val uri: Uri? = clipData.getItemAt(i).uri  //getting attached files Uri
                        pickedUri.add(uri!!)
                    }
                }
            }
            // Only ACTION_SEND with a MIME type is handled: an image type passes the single
            // EXTRA_STREAM URI to the image handler, and any other type passes the clip-data URIs
            // collected above, if there are any.
            if (Intent.ACTION_SEND == action && type != null) {
                if (type.startsWith("image/")) { // receiving attach image from other app
                    mPresenter.handleAttachImageRequest(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM), null, false)
                } else if (pickedUri.isNotEmpty()) { // receiving attach files from other app
                    mPresenter.handleAttachFileRequest(pickedUri)
                }
            }
        }
    }

    override fun showImageAttachmentPreview(imageView: ImageView) {
        // Enabling the send button is the only effect of this method.
        enableSendMessage(true)
    }

    override fun updateMessages(messages: List<ConversationMessage>) {
        // Reversing before and after the append places the new items at the front, in reverse
        // order. For example, [d, e] with the batch [c, b] becomes [e, d], then [e, d, c, b], then
        // [b, c, d, e], and 2 items are reported inserted at 0.
        mMessages.reverse()
        mMessages.addAll(messages)
        mMessages.reverse()
        mMessageChatAdapter.notifyItemRangeInserted(0, messages.size)
    }

    override fun getImagePathFromCamera(uri: Uri?, bitmap: Bitmap?, imgDeletedCallBack: ObjectCallback<String>, successCallback: ObjectCallback<String>, errorCallBack: SimpleCallback) {
        // Delegates to Utility, passing false for its flag and forwarding all three callbacks
        // unchanged.
        Utility.getImagePath(requireContext(), uri, bitmap, false, imgDeletedCallBack, successCallback, errorCallBack)
    }

    override fun showFileUploadingLoading(isShowing: Boolean) {
        // Flags the last message, which throws on an empty list, and then redraws the whole list.
        mMessages.last().isShowLoader = isShowing
        mMessageChatAdapter.notifyDataSetChanged()
    }

    override fun showRetryUI(isRetry: Boolean) {
        // Same pattern as the loader: the last message carries the retry state, and the whole list
        // is redrawn.
        mMessages.last().isRetryRequired = isRetry
        mMessageChatAdapter.notifyDataSetChanged()
    }

    override fun setRetryClickListener() {
        mMessageChatAdapter.onRetryClickListener = (object : MessageChatAdapter.OnRetryClickListener {
            override fun onClick() {
                // The retry tap goes straight to the presenter's retryFileUpload.
                mPresenter.retryFileUpload()
            }
        })
    }

    override fun getAttachedFilePath(uri: Uri): String {
        // Returns an empty string when the fragment has no activity or the path cannot be
        // resolved, never null.
        return if (activity != null) {
            FileUtil.getPathFromUri(activity as Context, uri) ?: ""
        } else {
            ""
        }
    }

    override fun notifySentMessage() {
        // On a phone whose host is MessagesChatHistoryActivity, the activity is told directly; in
        // every other case, including no activity at all, the parent listener is called if it was
        // set.
        activity?.let { activity ->
            if (!Ui.isTablet(activity) && activity is MessagesChatHistoryActivity) {
                activity.isSentMessage(true)
            } else {
                mOnMessageSentListener?.onMessageSent()
            }
        } ?: mOnMessageSentListener?.onMessageSent()
    }

    override fun deleteImageFromCamera(path: String) {
        // The photo is deleted only while the fragment has an activity.
        activity?.let {
            FileUtil.deletePhoto(it, path)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Decides from hasPermissions over the requested permissions rather than from
            // grantResults, then dispatches on the request code.
            hasPermissions(permissions) -> permissionSuccess(requestCode)
            else -> permissionDenied(requestCode)
        }
    }

    private fun permissionSuccess(requestCode: Int) {
        // These codes must match those passed to requestPermission: REQUEST_TAKE_PICTURE for
        // camera, and READ_AND_WRITE_PERMISSION_REQUEST for the photo library or document choice
        // depending on isPermissionForDocument.
        when (requestCode) {
            Constant.REQUEST_STORAGE_PERMISSION -> selectFile()
            // The same request code serves two choices, so isPermissionForDocument has to be set
            // before the request is made.
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> if (isPermissionForDocument) selectFile() else selectImageFromGallery()
            Constant.REQUEST_TAKE_PICTURE -> takePicture()
            Constant.REQUEST_LOCATION_PERMISSION -> startPlacePicker()
        }
    }

    private fun permissionDenied(requestCode: Int) {
        when (requestCode) {
            Constant.REQUEST_STORAGE_PERMISSION -> onWriteExternalStorageDenied(R.string.permission_file_rationale)
            // The rationale text follows the same flag, so a denial names files or photos to match
            // what was chosen.
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> if (isPermissionForDocument) onWriteExternalStorageDenied(R.string.permission_file_rationale) else onWriteExternalStorageDenied(R.string.permission_photo_rationale)
            Constant.REQUEST_TAKE_PICTURE -> onCameraDenied()
            Constant.REQUEST_LOCATION_PERMISSION -> onLocationPermissionDenied()
        }
    }

    private fun onCameraDenied() {
        // All three denial dialogs share one title and differ only in their message.
        showDialog(R.string.permission_photo_rationale_denied, R.string.permission_photo_rationale)
    }

    private fun onWriteExternalStorageDenied(@StringRes messageRes: Int) {
        showDialog(R.string.permission_photo_rationale_denied, messageRes)
    }

    private fun onLocationPermissionDenied() {
        showDialog(R.string.permission_photo_rationale_denied, R.string.location_permission_denied)
    }

    override fun onSendMessageClicked(message: String, attachments: List<AssetData>, isImportant: Boolean) {
        // The attachments must be an ArrayList or the cast throws; they are stored in the
        // presenter before the send, which reads them.
        mPresenter.setAttachedFileList(attachments as ArrayList<AssetData>)

        if (mPresenter.getConversationId() == null) {
            // Same split as the text send, but marked as a file upload.
            mPresenter.isFileForUpload(true)
            mPresenter.postAsset(message, isImportant)
        } else {
            mPresenter.isFileForUpload(true)
            mPresenter.sendMessage(message, isImportant)
        }
    }

    fun loadSingleFile(asset: ConversationAsset) {
        val bundle = Bundle()
        // Chooses how to open an asset by its MIME type: PDFs are downloaded and opened in the
        // document viewer, images open in the photo viewer from their URL, and all other types go
        // through the checks below.
        when(asset.mimeType) {
            AssetType.PDF.label -> {
                showLoading(true)
                FileDownloader().startDownload(requireContext(), asset.url, asset.fileName, object : OnFileDownloadCompleteListener{
                    override fun onCompleted(download: Download) {
                        // The download callbacks can arrive after the fragment is detached, and
                        // requireContext would then throw, so both of them return early.
                        if (!isAdded) return
                        showLoading(false)
                        val bundle = Bundle()
                        bundle.putString("FileUri", download.file)
                        bundle.putString("FileName", asset.fileName)
                        startActivity(DocumentViewerActivity.newIntent(requireContext(), bundle))
                    }

                    override fun onError(error: String) {
                        if (!isAdded) return
                        showLoading(false)
                        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                    }
                })
            }
            AssetType.IMAGE.label, AssetType.IMAGE_JPEG.label -> {
                // The photo viewer loads the URL itself, so the loader is shown and hidden at once
                // around startActivity.
                showLoading(true)
                bundle.putString("ImageUrl", asset.url)
                bundle.putString("ImageName", asset.fileName)
                startActivity(PhotoViewerActivity.newIntent(requireContext(), bundle))
                showLoading(false)
            }
            else -> {
                // Only the part before "/" is compared, so "audio/mpeg" is checked as "audio"; a
                // null MIME type does nothing.
                val mimeType = asset.mimeType?.split("/")?.get(0)

                mimeType?.let {
                    // Audio and video get an unsupported-format dialog; any other type, such as
                    // "application/zip", asks whether to leave the app and downloads only after
                    // Yes.
                    if (MessageType.fromLabel(mimeType) == MessageType.fromLabel("audio") || MessageType.fromLabel(mimeType) == MessageType.fromLabel("video")) {
                        showDialog(getString(R.string.app_name), getString(R.string.unsupported_file_format))
                    } else {
                        showDialog(
                            getString(R.string.warning)
                            , getString(R.string.leave_app)
                            , true
                            , getString(R.string.no)
                            , getString(R.string.yes)
                            , { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            })
                        { dialogInterface, _ ->
                            showLoading(true)
                            FileDownloader().startDownload(requireContext(), asset.url, asset.fileName, MessagesChatHistoryFileDownloadListener(this@MessagesChatHistoryFragment))
                        }
                    }
                }
            }
        }
    }

    private fun askForManageFilePermission() {
        // Opens the all-files-access settings page for this package; the answer comes back to
        // startForResult.
        val uri = Uri.parse("package:com.dalmefen.hospice")
        startForResult.launch(
            Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri
            )
        )
    }

    /**
     * Implemented by the parent fragment that onAttach casts; it is told when a message has been
     * sent.
     */
    interface OnMessageSentListener {
        fun onMessageSent()
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments; a null bundle is allowed, and setTitle and
         * setSubtitle then change nothing.
         */
        fun getNewInstance(bundle: Bundle?): MessagesChatHistoryFragment {
            val fragment = MessagesChatHistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
