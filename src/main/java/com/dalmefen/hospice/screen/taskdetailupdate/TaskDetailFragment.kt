/*
 * Shows one visit from the navigation arguments as an editable task form and saves it through
 * TaskDetailViewModel. onCreateView fills the fields from navArgs.Visit, requests the payer list
 * and subscribes to the view model's LiveData, whose updates rebuild dropdown and attachment
 * adapters, show toasts and the loader, and finish the host activity with RESULT_OK after a
 * successful update. The user picks an assignee from a search list, a payer, a shift length and a
 * start time, and Save validates them in a fixed order before calling updateTask. A download card
 * queues a WorkManager request to fetch the visit for offline use, coordinated through the view
 * model's isDownloadInProgress and needToDownloadVisit flags. An attachment bottom sheet routes
 * camera, gallery and file picks, after any runtime permission request, into a size check and a
 * preview dialog, while tapping an existing attachment downloads it and opens a delete/preview
 * dialog.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentTaskDetailBinding
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.screen.activityresultcontracts.SelectFileContract
import com.dalmefen.hospice.screen.activityresultcontracts.SelectPhotoContract
import com.dalmefen.hospice.screen.activityresultcontracts.TakePictureContract
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentPreview
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentType
import com.dalmefen.hospice.screen.patientdocumentlist.OnFileDownloadCompleteListener
import com.dalmefen.hospice.screen.patientmedicationlist.TimeParser
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.screen.taskdetailupdate.adapter.PayerAdapter
import com.dalmefen.hospice.screen.taskdetailupdate.adapter.SearchAssignToAdapter
import com.dalmefen.hospice.screen.taskdetailupdate.adapter.TaskAttachmentsAdapter
import com.dalmefen.hospice.service.offline.OfflineUtility
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.FileDownloader
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.extensions.selectDate
import com.dalmefen.hospice.util.net.NetworkState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.tonyodev.fetch2.Download
import org.koin.android.ext.android.inject
import java.io.File
import java.util.Locale

/**
 * The fragment is its own TaskAttachmentsAdapter listener, so a tap on any attachment row in
 * rvAttachments comes back to onTaskAttachmentClickListener below.
 */
class TaskDetailFragment : BaseFragment(), TaskAttachmentsAdapter.OnTaskAttachmentClickListener {
    /**
     * Holds the binding created in onCreateView; the binding getter uses !!, so every view access
     * in this class assumes onCreateView has already run.
     */
    private var _binding: FragmentTaskDetailBinding? = null
    private val binding: FragmentTaskDetailBinding
        get() =
            _binding!!

    /**
     * Set by the bottom-sheet row the user taps, before its picker launches; openAttachmentPreview
     * reads it to choose between an image preview and a document preview with a MIME type, and
     * passes it on to TaskDocumentPreviewFragment.
     */
    private var isDocuentType = false
    /**
     * Scoped to this fragment by viewModels(), so selectedUserId, selectedPayerId and the download
     * flags survive configuration changes but are shared with no other screen.
     */
    private val taskDetailViewModel: TaskDetailViewModel by viewModels()
    /**
     * Supplies the Visit being edited; getPayer writes endDate onto this same object, and every
     * later reader (view model, visit note, missed visit) sees that change.
     */
    private val navArgs: TaskDetailFragmentArgs by navArgs()
    /**
     * Assigned in the listUser observer; the editAssign item-click listener reads it, which can
     * only happen after the adapter has been attached to the view.
     */
    private lateinit var adapterPhysicianList: SearchAssignToAdapter
    /**
     * Assigned in the listPayer observer; the autoCompletePayer item-selected listener reads it to
     * get the chosen payer's id.
     */
    private lateinit var adapterPayer: PayerAdapter

    /**
     * Injected by Koin and used only to call ignoreNextPinCheck around the camera, gallery and
     * file pickers, which take the user out of the app for a moment.
     */
    private val pinSecurityHelper: PinSecurityHelper by inject()

    /**
     * Remembers whether the pending READ_AND_WRITE_PERMISSION_REQUEST came from the document row
     * (true) or the gallery row (false), since both share one request code;
     * onRequestPermissionsResult uses it to resume the right picker.
     */
    private var isPermissionForDocument: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before any of the setup calls below, because each of them reads
        // views through binding.
        _binding = FragmentTaskDetailBinding.inflate(inflater, container, false)
        setUpView()
        // getPayer runs before setVisitDetails, so a missing endDate has already been filled in on
        // the Visit object that the view model receives.
        getPayer()
        setObserval()
        taskDetailViewModel.setVisitDetails(navArgs.Visit)
        handleClickEvents()
        // Sets the initial look of the download card from the view model's hasInternet; later
        // connectivity changes arrive through onNetworkStateChanged.
        enableDownloadVisitButton(taskDetailViewModel.hasInternet)
        return binding.root
    }

    private fun setUpView() {
        // The subtitle is "last, first": lastName "B" and firstName "A" give "B, A".
        val doctorFullName = navArgs.Visit.lastName + ", " + navArgs.Visit.firstName
        setTitle(navArgs.Visit.taskName)
        setSubTitle(doctorFullName)
        // handleTimes and handleShift build their dropdown adapters from these arrays, so the
        // arrays are loaded before those calls.
        defaultTimes = resources.getStringArray(R.array.time_selections)
        defaultShift = resources.getStringArray(R.array.shift_length)
        handleTimes(binding.autoCompleteStartTime)
        handleShift(binding.editShiftLength)
        // The listener always returns true, consuming every touch so the keyboard never opens on
        // the date field; on finger-up it hides the keyboard and opens the date picker from the
        // selectDate extension instead.
        binding.editStartDate.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val inputMan =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMan.hideSoftInputFromWindow(binding.view.windowToken, 0)
                view.selectDate()
                view.requestFocus()
            }
            true
        }
        // The API start date is turned into MM/DD/YYYY text by DateTimeUtil; Save later sends this
        // text back as typed, not as a parsed date.
        binding.editStartDate.setText(
            DateTimeUtil.convertDateApitoMM_DD_YYYY(navArgs.Visit?.startDate.toString()),
        )
        // The assignee field starts with the clinician name from the view model; selectedUserId
        // only changes when a suggestion is picked from the list.
        binding.editAssign.setText(taskDetailViewModel.getClinicianName())
        binding.editStartDate.setText(DateTimeUtil.convertDateApitoMM_DD_YYYY(navArgs.Visit.startDate.toString()))
        binding.checkboxOnCall.isChecked = navArgs.Visit.onCall
        // billable and payable are compared with == true, so a null value leaves the box
        // unchecked.
        binding.checkboxBillable.isChecked = navArgs.Visit.billable == true
        binding.checkboxPayable.isChecked = navArgs.Visit.payable == true
        // A shift length other than 0 means the visit already has a shift: 8 is shown as "8
        // hours", the start time row is enabled with a red-asterisk label, and the start time is
        // derived from startDate by DateTimeUtil.getShiftTime.
        if (navArgs.Visit.shiftLength.toString() != "0") {
            binding.editShiftLength.setText(
                String.format(
                    Locale.US,
                    "%d hours",
                    navArgs.Visit.shiftLength,
                ),
            )
            binding.layoutShiftStartTime.isEnabled = true
            binding.tvShiftStartTime.text = ""
            binding.tvShiftStartTime.text = getSpannedString(getString(R.string.shift_start_time))
            val startTime = DateTimeUtil.getShiftTime(navArgs.Visit.startDate)
            binding.autoCompleteStartTime.setText(String.format("%s", startTime))
        }
        // Searches users only once the text is longer than two characters, and only when the visit
        // has a customTaskId; results come back through listUser and replace the dropdown adapter.
        binding.editAssign.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (text.toString().length > 2) {
                    navArgs.Visit.customTaskId?.let { taskDetailViewModel.getUserList(it, text.toString()) }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        })

        // Picking a suggestion stores its id as selectedUserId; typing alone leaves the previously
        // stored id unchanged.
        binding.editAssign.setOnItemClickListener { parent, view, position, id ->
            val item = adapterPhysicianList.getItem(position)
            taskDetailViewModel.selectedUserId = item.id
        }
        // selectedPayerId is set only by this listener, and validInputs refuses to save while it
        // is null or empty.
        binding.autoCompletePayer.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                val item = adapterPayer.getItem(position)
                taskDetailViewModel.selectedPayerId = item.id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
        // The start-time watcher gets the required-field message, which puts MyTextWatcher in its
        // checking mode for the start time.
        binding.autoCompleteStartTime.addTextChangedListener(
            MyTextWatcher(
                binding.layoutShiftStartTime,
                binding.autoCompleteStartTime,
                getString(R.string.start_time_required),
            ),
        )
        // The shift-length watcher gets an empty message, which puts MyTextWatcher in its reset
        // mode: emptying the shift length also clears and disables the start time.
        binding.editShiftLength.addTextChangedListener(
            MyTextWatcher(
                binding.layoutShiftStartTime,
                binding.autoCompleteStartTime,
                "",
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // Attachments are reloaded on every resume, so the list is refreshed whenever the fragment
        // returns to the foreground, including after a picker or another activity.
        taskDetailViewModel.getAttachments(taskId = navArgs.Visit.id)
        // Constant.fromBottomSheet is set true whenever a bottom-sheet row launches a picker;
        // while it is false the sheet and scrim are hidden on resume, otherwise they are left as
        // they were.
        if (!Constant.fromBottomSheet) {
            binding.bottomSheetAttechment.bottomSheet.visibility = View.GONE
            binding.scrimView.visibility = View.GONE
        }
    }

    /**
     * Runs its checks in onTextChanged; errorMsg picks the mode, with an empty message meaning the
     * watched field is the shift length and a non-empty one meaning the start time.
     */
    inner class MyTextWatcher(private val inputLayout: TextInputLayout, private val editText: View, private val errorMsg: String) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Reset mode: an emptied shift length removes the start-time error, restores the white
            // outline, clears the start time, and disables its row with the plain label without
            // the asterisk.
            if (errorMsg.isEmpty()) {
                if (s.isNullOrEmpty()) {
                    binding.layoutShiftStartTime.error = null
                    binding.autoCompleteStartTime.background =
                        ResourcesCompat.getDrawable(
                            context!!.resources,
                            R.drawable.background_outlined_edit_text_white,
                            null,
                        )
                    binding.autoCompleteStartTime.text?.clear()
                    binding.tvShiftStartTime.text = ""
                    binding.tvShiftStartTime.text = getString(R.string.shift_start_time)
                    binding.layoutShiftStartTime.isEnabled = false
                }
            } else {
                // Checking mode: an empty start time is an error only while a shift length is
                // entered, so "8 hours" with no start time turns the outline red and shows
                // errorMsg; return keeps the error from being cleared just below.
                if (s.isNullOrEmpty() && binding.editShiftLength.text.length > 0) {
                    inputLayout.error = errorMsg
                    editText.background =
                        ResourcesCompat.getDrawable(
                            context!!.resources,
                            R.drawable.background_outlined_edit_text_red,
                            null,
                        )
                    return
                }

                // Any non-empty start time, or an empty one with no shift length, clears the error
                // and restores the white outline.
                inputLayout.error = null
                editText.background =
                    ResourcesCompat.getDrawable(
                        context!!.resources,
                        R.drawable.background_outlined_edit_text_white,
                        null,
                    )
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Appends " *" and colors only those two characters red: for a label of length 10 the span
     * covers positions 10 to 12. An immutable SpannedString copy is returned for the TextView.
     */
    private fun getSpannedString(string: String): SpannedString {
        val sb = SpannableStringBuilder()
        sb.append(string)
        val foregroundSpan = ForegroundColorSpan(Color.RED)
        val start = sb.length
        sb.append(" *")
        sb.setSpan(
            foregroundSpan,
            start,
            sb.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return SpannedString(sb)
    }

    private fun getPayer() {
        // The missing end date is written back onto navArgs.Visit itself, so the payer query
        // covers the single start day. Later uses of the same visit object (notes, missed visit)
        // see this value too.
        if (navArgs.Visit.endDate == null) {
            navArgs.Visit.endDate = navArgs.Visit.startDate
        }
        // The payer request is made only when patientId and startDate are non-null; endDate is
        // non-null here, because it was copied from startDate above if missing.
        navArgs.Visit.patientId?.let {
            navArgs.Visit.startDate?.let { it1 ->
                navArgs.Visit.endDate?.let { it2 ->
                    taskDetailViewModel.getPayerList(
                        it,
                        it1,
                        it2,
                    )
                }
            }
        }
    }

    private fun setObserval() {
        // Each emission builds a new adapter and layout manager instead of updating the existing
        // ones; a null or empty list hides the RecyclerView and shows the empty-state text.
        taskDetailViewModel.listAttachment.observe(viewLifecycleOwner, Observer { items ->
            if (items.isNullOrEmpty()) {
                binding.tvNoAttachment.visibility = View.VISIBLE
                binding.rvAttachments.visibility = View.GONE
            } else {
                binding.tvNoAttachment.visibility = View.GONE
                binding.rvAttachments.visibility = View.VISIBLE
                val adapter = TaskAttachmentsAdapter(items, this)
                val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding.rvAttachments.layoutManager = layoutManager
                binding.rvAttachments.adapter = adapter
                // Notify the adapter of the data change
                adapter.notifyDataSetChanged()
            }
        })
        // listUser and listPayer are nullable properties, so ?.observe subscribes only when they
        // exist. Each user result list replaces the assignee adapter, and a threshold of 2 lets
        // the dropdown appear once two characters are typed.
        taskDetailViewModel.listUser?.observe(
            viewLifecycleOwner,
            Observer { list ->
                adapterPhysicianList =
                    list?.let { SearchAssignToAdapter(requireContext(), R.layout.item_autocomplete_row, ArrayList<User>(it)) }!!

                binding.editAssign.threshold = 2
                binding.editAssign.setAdapter(adapterPhysicianList)
                adapterPhysicianList.notifyDataSetChanged()
            },
        )
        // Each payer list replaces the payer adapter; a selection in it then reaches
        // selectedPayerId through the listener set in setUpView.
        taskDetailViewModel.listPayer?.observe(
            viewLifecycleOwner,
            Observer { list ->
                adapterPayer = list?.let {
                    PayerAdapter(
                        requireContext(),
                        R.layout.spinner_row,
                        ArrayList<Payer>(it),
                    )
                }!!
                binding.autoCompletePayer.adapter = adapterPayer
                adapterPayer.notifyDataSetChanged()
            },
        )
        // Only non-empty messages are shown, and each one shown is followed by resetToastMessage
        // on the view model.
        taskDetailViewModel.toastMessage.observe(
            viewLifecycleOwner,
            Observer { message: String? ->
                if (!message.isNullOrEmpty()) {
                    showToast(message)
                    taskDetailViewModel.resetToastMessage()
                }
            },
        )
        taskDetailViewModel.showLoading.observe(
            viewLifecycleOwner,
            Observer { show: Boolean ->
                showLoading(show)
            },
        )
        // A successful update ends the whole host activity with RESULT_OK instead of navigating
        // back within it.
        taskDetailViewModel.updatedSuccessfully.observe(
            viewLifecycleOwner,
            Observer { isSuccessfullyUpdated: Boolean ->
                if (isSuccessfullyUpdated == true) {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            },
        )
    }

    /**
     * No presenter is used; this screen works only through TaskDetailViewModel.
     */
    override fun initPresenter(): Presenter? {
        return null
    }

    /**
     * Hands BaseFragment the loader view from the included hLoader layout.
     */
    override fun inflateHospiceLoaderLayout(): View? {
        return binding.hLoader.hospiceLoading
    }

    /**
     * Every connectivity change re-evaluates the download card, greying it whenever the state is
     * not CONNECTED.
     */
    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        enableDownloadVisitButton(state == NetworkState.CONNECTED)
    }

    private fun handleClickEvents() {
        // Opens the visit note form in NotesV3FormBuilderActivity with the Visit under the key
        // "Visit"; its result is handled by noteV3FormBuilderActivityLauncher.
        binding.visitNoteLayout.setOnClickListener {
            activity?.let {
                val bundle = bundleOf("Visit" to navArgs.Visit)
                val intent = Intent(it, NotesV3FormBuilderActivity::class.java).apply {
                    putExtras(bundle)
                }
                noteV3FormBuilderActivityLauncher.launch(intent)
            }
        }

        binding.downloadProgressButtonLayout.downloadProgressCard.setOnClickListener {
            onDownloadButtonClicked()
        }

        binding.btnSave.setOnClickListener {
            // Save runs only when validInputs passes; updateTask gets the date and start time as
            // the text shown in their fields.
            if (validInputs()) {
                // Stays 0 when the shift length field is empty, so a visit without a shift is sent
                // with length 0.
                var shiftLength = 0
                try {
                    if (!binding.editShiftLength.getText().isNullOrEmpty()) {
                        // Reverses the "N hours" format: "12 hours" splits to "12" and parses to
                        // 12. Any text that fails to parse shows an alert and the task is not
                        // saved.
                        shiftLength = binding.editShiftLength.text.toString().split(" ")[0].toInt()
                    }
                } catch (exception: Exception) {
                    showDialog(getString(R.string.alert), exception.localizedMessage.orEmpty())
                    return@setOnClickListener
                }
                taskDetailViewModel.updateTask(
                    binding.editStartDate.text.toString(),
                    shiftLength,
                    binding.autoCompleteStartTime.text.toString(),
                    binding.checkboxOnCall.isChecked,
                    binding.checkboxPayable.isChecked,
                    binding.checkboxBillable.isChecked,
                )
            }
        }

        binding.btnAttachment.setOnClickListener {
            binding.scrimView.visibility = View.VISIBLE
            showAttachmentBottomSheet()
        }
    }

    /**
     * Checks run in order and stop at the first failure, so one message shows at a time: date,
     * then start time when a shift length is set, then payer, then assignee. The assignee check
     * looks only at the field's text, not at selectedUserId.
     */
    private fun validInputs(): Boolean {
        when {
            binding.editStartDate.text.isNullOrEmpty() -> {
                showToast(R.string.please_select_visit_date)
                return false
            }

            !binding.editShiftLength.text.isNullOrEmpty() && binding.autoCompleteStartTime.text.isNullOrEmpty() -> {
                binding.layoutShiftStartTime.error = getString(R.string.start_time_required)
                binding.autoCompleteStartTime.background =
                    ResourcesCompat.getDrawable(
                        requireContext().resources,
                        R.drawable.background_outlined_edit_text_red,
                        null,
                    )
                return false
            }

            taskDetailViewModel.selectedPayerId.isNullOrEmpty() -> {
                showToast(R.string.please_select_payer)
                return false
            }

            binding.editAssign.text.isNullOrEmpty() -> {
                showToast(R.string.please_select_assigned_to)
                return false
            }

            else ->
                return true
        }
    }

    /**
     * Needs internet first; the two shift-note task types named below return with no message. Only
     * PENDING_DOWNLOAD starts work, and only when no download is in progress and
     * needToDownloadVisit is still true.
     */
    private fun onDownloadButtonClicked() {
        if (!taskDetailViewModel.hasInternet) {
            showToast(R.string.no_internet_message)
            return
        }

        val visit = navArgs.Visit

        if (visit.taskName == ("Skilled Nurse General Inpatient Shift Note") ||
            visit.taskName == ("Skilled Nurse Continuous Care Shift Note")
        ) {
            return
        }

        // OfflineStatus.fromValue maps the visit's stored offlineStatus; any status other than
        // those listed does nothing.
        when (OfflineStatus.fromValue(visit.offlineStatus)) {
            OfflineStatus.PENDING_DOWNLOAD -> {
                if (!taskDetailViewModel.isDownloadInProgress && taskDetailViewModel.needToDownloadVisit) {
                    // The flag is set before the request is queued, so repeated taps while the
                    // work runs do not queue a second download.
                    taskDetailViewModel.isDownloadInProgress = true
                    // The download and its toast happen only while the fragment is attached to an
                    // activity.
                    activity?.let {
                        startDownloadingVisit(navArgs.Visit.id)
                        showToast(R.string.downloading_visit)
                    }
                }
            }

            OfflineStatus.DOWNLOADED, OfflineStatus.UPLOADED -> showToast(R.string.visit_has_already_been_downloaded)

            else -> Unit
        }
    }

    private fun startDownloadingVisit(visitId: String) {
        // The observer is registered on the request id before enqueue and bound to
        // viewLifecycleOwner, so updates stop reaching this screen when its view is destroyed
        // while WorkManager keeps running the work.
        val workManager = WorkManager.getInstance(this.requireContext())
        val request = OfflineUtility.getDownloadSingleVisitRequest(visitId)
        workManager.getWorkInfoByIdLiveData(request.id).observe(viewLifecycleOwner) {
            when (it?.state) {
                null -> Unit

                WorkInfo.State.BLOCKED, WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                    Unit
                }

                // SUCCEEDED switches the card to its downloaded look and sets needToDownloadVisit
                // false; isDownloadInProgress stays true, and onDownloadButtonClicked will not
                // start again because needToDownloadVisit is now false.
                WorkInfo.State.SUCCEEDED -> visitDownloaded()
                // FAILED and CANCELLED clear isDownloadInProgress so another tap can retry; only
                // FAILED shows a message.
                WorkInfo.State.FAILED -> {
                    taskDetailViewModel.isDownloadInProgress = false
                    showToast(R.string.failed_to_download_visit)
                }
                WorkInfo.State.CANCELLED -> {
                    taskDetailViewModel.isDownloadInProgress = false
                }
            }
        }
        workManager.enqueue(request)
    }

    /**
     * Sets up the shift-length dropdown over defaultShift; picking an entry enables the start time
     * row with the red-asterisk label. Taps and focus open the list unless the activity is
     * finishing.
     */
    private fun handleShift(textView: MaterialAutoCompleteTextView) {
        textView.setAdapter(shiftLengthAdapter())
        textView.setOnItemClickListener { parent, view, pos, id ->
            binding.layoutShiftStartTime.isEnabled = true
            binding.tvShiftStartTime.text = ""
            binding.tvShiftStartTime.text = getSpannedString(getString(R.string.shift_start_time))
            // textView is binding.editShiftLength here, so the chosen text is written back into
            // the same field as a new Editable, which also triggers its MyTextWatcher.
            binding.editShiftLength.text =
                (Editable.Factory.getInstance().newEditable(textView.text))
        }
        textView.doAfterTextChanged { }
        // The Go action is consumed with no further effect; every other editor action returns
        // false and gets default handling.
        textView.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    val text = textView.text.toString()
                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }

        textView.setOnClickListener {
            if (!requireActivity().isFinishing) {
                textView.showDropDown()
            }
        }
        textView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !requireActivity().isFinishing) {
                textView.showDropDown()
            }
        }
    }

    /**
     * Sets up the start time dropdown over defaultTimes; typed text is checked only when the
     * keyboard's Go action is pressed, while picks from the list are copied into the field
     * unchecked.
     */
    private fun handleTimes(textView: MaterialAutoCompleteTextView) {
        textView.setAdapter(timesAdapter())
        textView.setOnItemClickListener { parent, view, pos, id ->
            binding.autoCompleteStartTime.text =
                (Editable.Factory.getInstance().newEditable(textView.text))
        }
        textView.doAfterTextChanged { }
        textView.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    val text = textView.text.toString()
                    // Accepts text that passes either TimeParser.isTimeValid or
                    // TimeParser.isTime24Valid; anything else shows a dialog and the typed text
                    // stays in the field.
                    if (TimeParser.isTimeValid(text) || TimeParser.isTime24Valid(text)) {
                        // correct value
                        textView.setText(text)
                    } else {
                        // invalid value
                        showDialog(
                            R.string.medication_time_validation2_title,
                            R.string.medication_time_validation2_message,
                        )
                    }
                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }

        textView.setOnClickListener {
            textView.showDropDown()
        }
        textView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                textView.showDropDown()
            }
        }
    }

    /**
     * Empty until setUpView loads them from string arrays; the adapters below wrap whatever array
     * is present when they are built.
     */
    private var defaultTimes: Array<String> = arrayOf()
    private var defaultShift: Array<String> = arrayOf()
    private fun shiftLengthAdapter(): ArrayAdapter<String> {
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            defaultShift,
        )
    }

    private fun timesAdapter(): ArrayAdapter<String> {
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            defaultTimes,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wired after the view exists; the button navigates to the missed visit screen with the
        // Visit under "Visit".
        setMissedVisitClickListener(navArgs.Visit)
    }

    private fun setMissedVisitClickListener(visit: Visit) {
        val bundle = Bundle()
        // The bundle holds the same Visit object, including any endDate getPayer filled in.
        bundle.putParcelable("Visit", visit)
        binding.btnMissedVisit.setOnClickListener {
            findNavController().navigate(
                R.id.action_visit_detail_to_missedVisitFragment,
                bundle,
            )
        }
    }

    /**
     * Enables the download visit button
     * @param isEnabled boolean value to either set the button to disabled or enabled
     */
    private fun enableDownloadVisitButton(isEnabled: Boolean) {
        // needToDownloadVisit picks the base look: the download label with hidden progress, or the
        // downloaded state. Then no connection or work-offline mode greys the card over either
        // one; only the color changes, and onDownloadButtonClicked still runs its own internet
        // check.
        binding.downloadProgressButtonLayout.let { layout ->
            if (taskDetailViewModel.needToDownloadVisit) {
                layout.downloadVisitsText.text = getString(R.string.download_visit)
                layout.progressBar.visibility = View.GONE
                layout.downloadProgressCard.setCardBackgroundColor(
                    Utility.getColorInt(
                        requireContext(),
                        R.color.offline_button_color,
                    ),
                )
            } else {
                visitDownloaded()
            }
            if (!isEnabled || taskDetailViewModel.isWorkOfflineModeEnabled()) {
                layout.progressBar.visibility = View.GONE
                layout.downloadProgressCard.setCardBackgroundColor(
                    Utility.getColorInt(
                        requireContext(),
                        R.color.greyDisabled,
                    ),
                )
            }
        }
    }

    /**
     * Shows the check icon with a full progress bar at 100 and sets needToDownloadVisit false, so
     * later calls to enableDownloadVisitButton and onDownloadButtonClicked treat the visit as
     * downloaded.
     */
    private fun visitDownloaded() {
        binding.downloadProgressButtonLayout.let { layout ->
            layout.downloadVisitsText.text = getString(R.string.visit_downloaded)

            layout.downloadVisitsImage.setImageResource(R.drawable.cloud_check_icon)
            layout.progressBar.visibility = View.VISIBLE
            layout.progressBar.progress = 100

            taskDetailViewModel.needToDownloadVisit = false
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. Only RESULT_OK with is_visit_completed true in the extras
     * closes the host activity with RESULT_OK; any other result leaves this screen open.
     */
    private val noteV3FormBuilderActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.extras?.getBoolean("is_visit_completed") == true) {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }

    /**
     * Builds the preview bundle first, then downloads the file. A null or empty MIME type stops
     * here with an alert and no download; on completion the bundle also gets the local file path,
     * name and the Download record before the delete/preview dialog opens.
     */
    override fun onTaskAttachmentClickListener(document: TaskDocumentsResItem) {
        val bundle = Bundle()
        bundle.putString("docs-id", document.id)
        bundle.putString("TaskId", navArgs.Visit.id)
        bundle.putParcelable("document", document)
        val mimeType = document.mimeType

        if (mimeType.isNullOrEmpty()) {
            showDialog(getString(R.string.alert), getString(R.string.unableToDownload))
            return
        }

        when {
            mimeType.contains(AssetType.IMAGE.label) -> {
            }
            AssetType.PDF.label == mimeType -> {
            }
        }
        // The loader stays visible until FileDownloader reports either completion or an error;
        // both callbacks hide it.
        showLoading(true)
        FileDownloader().apply {
            this.startDownload(
                activity,
                document.url,
                document.documentName,
                object : OnFileDownloadCompleteListener {
                    override fun onCompleted(download: Download) {
                        // hide the loader, and proceed to the document viewer for the downloaded document
                        showLoading(false)
                        bundle.putString("FileUri", download.file)
                        bundle.putString("FileName", document.documentName)
                        bundle.putParcelable("download_info", download)
                        bundle.putString("TaskId", navArgs.Visit.id)
                        navigateToDeletePreviewScreen(bundle)
                    }

                    override fun onError(error: String) {
                        // 1. Hide the loader
                        // 2. Show a toast notification with the error
                        showLoading(false)
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    }
                },
            )
        }
    }

    /**
     * When the dialog is dismissed the attachment list is fetched again, so it reflects whatever
     * was done in the dialog.
     */
    private fun navigateToDeletePreviewScreen(bundle: Bundle) {
        DeleteTaskDocumentFragment
            .newInstance(bundle)
            .also { it.setOnDismissListener { taskDetailViewModel.getAttachments(taskId = navArgs.Visit.id) } }
            .show(childFragmentManager, "delete-preview")
    }

    // Storage Permissions

    var storage_permissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    /**
     * The API 33 set asks for the media read permissions instead of the storage pair; CAMERA is in
     * both sets.
     */
    var storage_permissions_33: Array<String> = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.CAMERA,
    )

    /**
     * Picks the set by SDK level at TIRAMISU; because CAMERA is in both sets, the gallery and file
     * rows also ask for camera permission before opening their pickers.
     */
    fun permissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storage_permissions_33
        } else {
            storage_permissions
        }
    }

    private fun showAttachmentBottomSheet() {
        // Each call adds another callback to the same BottomSheetBehavior and rebinds the row and
        // touch listeners on the sheet.
        val behavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(binding.bottomSheetAttechment.bottomSheet)
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Expanded shows the sheet and scrim; collapsed or hidden removes both, and
                    // other states leave them as they are.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.bottomSheetAttechment.bottomSheet.visibility = View.VISIBLE
                            binding.scrimView.visibility = View.VISIBLE
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.bottomSheetAttechment.bottomSheet.visibility = View.GONE
                            binding.scrimView.visibility = View.GONE
                        }

                        BottomSheetBehavior.STATE_HIDDEN -> {
                            binding.bottomSheetAttechment.bottomSheet.visibility = View.GONE
                            binding.scrimView.visibility = View.GONE
                        }
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            },
        )

        // The sheet is made visible directly; the callback above only reacts to later state
        // changes.
        binding.bottomSheetAttechment.bottomSheet.visibility = View.VISIBLE

        // Camera results are always previewed as images, so isDocuentType is cleared; the camera
        // uses its own request code, REQUEST_TAKE_PICTURE.
        binding.bottomSheetAttechment.cameraTv.setOnClickListener { view: View? ->
            isDocuentType = false
            Constant.fromBottomSheet = true
            if (hasPermissions(permissions())) {
                takePicture()
            } else {
                // The camera uses REQUEST_TAKE_PICTURE. Gallery and documents share
                // READ_AND_WRITE_PERMISSION_REQUEST, and isPermissionForDocument is set before each
                // request.
                requestPermissions(permissions(), Constant.REQUEST_TAKE_PICTURE)
            }
        }

        // Gallery picks are previewed as images; the flags are set before the permission check, so
        // a grant later still opens the gallery.
        binding.bottomSheetAttechment.photoLibraryTv.setOnClickListener { view: View? ->
            isPermissionForDocument = false
            isDocuentType = false
            Constant.fromBottomSheet = true
            if (hasPermissions(permissions())) {
                selectImageFromGallery()
            } else {
                requestPermissions(permissions(), Constant.READ_AND_WRITE_PERMISSION_REQUEST)
            }
        }

        // ignoreNextPinCheck is called here before the file picker opens, as well as in the
        // picker's result callback.
        binding.bottomSheetAttechment.documentTv.setOnClickListener { view: View? ->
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

        // A touch that reaches the sheet view itself hides the sheet and scrim; the event is then
        // changed to ACTION_CANCEL and passed on unconsumed.
        binding.bottomSheetAttechment.bottomSheet.setOnTouchListener { view, motionEvent ->
            view?.visibility = View.GONE
            binding.scrimView.visibility = View.GONE
            motionEvent.action = MotionEvent.ACTION_CANCEL
            return@setOnTouchListener false
        }
    }

    fun takePicture() {
        openTakePicture.launch(Unit)
    }

    /**
     * TakePictureContract returns either a Uri or a Bitmap. A Bitmap is first written to a file by
     * FileUtil and previewed through a file Uri, but only when that file exists; null and
     * DeletePhotoImage results do nothing.
     */
    private val openTakePicture: ActivityResultLauncher<Unit> = registerForActivityResult(TakePictureContract()) { result ->
        pinSecurityHelper.ignoreNextPinCheck()

        when (result) {
            null -> {
                // no-op
            }

            is TakePictureContract.Result.AttachImageUsingUri -> {
                val imageUri = result.imageUri
                if (imageUri != null) {
                    openAttachmentPreview(uri = imageUri, type = AttachmentType.CAMERA)
                }
            }

            is TakePictureContract.Result.AttachImageUsingBitmap -> {
                val file = FileUtil.Image.createImageFileFromBitmap(requireContext(), result.image)

                file?.path?.let {
                    val file = File(file.path)
                    if (file.exists()) {
                        val destinationUri = Uri.fromFile(file)
                        openAttachmentPreview(uri = destinationUri, type = AttachmentType.CAMERA)
                    }
                }
            }

            is TakePictureContract.Result.DeletePhotoImage -> {
                // no-op
            }
        }
    }

    fun selectImageFromGallery() {
        openSelectPhoto.launch(
            SelectPhotoContract.Input(
                fileType = "image/*",
                selectPhotoLabel = R.string.select_picture,
                allowMultipleSelection = false,
            ),
        )
    }

    /**
     * Only single-image results are handled; multi-image and raw intent results are ignored, in
     * line with allowMultipleSelection = false in selectImageFromGallery.
     */
    private val openSelectPhoto: ActivityResultLauncher<SelectPhotoContract.Input> =
        registerForActivityResult(SelectPhotoContract()) { result ->
            pinSecurityHelper.ignoreNextPinCheck()
            when (result) {
                null, is SelectPhotoContract.Result.IntentData, is SelectPhotoContract.Result.AttachImagesUsingUris -> {
                    // no-op
                }

                is SelectPhotoContract.Result.AttachImageUsingUri -> {
                    val imageUri = result.imageUri

                    if (imageUri != null) {
                        openAttachmentPreview(uri = imageUri, type = AttachmentType.GALLERY)
                    }
                }

                is SelectPhotoContract.Result.AttachImageUsingBitmap -> {
                    val file = FileUtil.Image.createImageFileFromBitmap(requireContext(), result.image)

                    file?.path?.let {
                        val file = File(file.path)
                        if (file.exists()) {
                            val destinationUri = Uri.fromFile(file)
                            openAttachmentPreview(uri = destinationUri, type = AttachmentType.GALLERY)
                        }
                    }
                }
            }
        }

    /**
     * A null uri does nothing. Files for which FileUtil.isContainsMoreThanFiveMB returns true get
     * an error dialog with an OK button instead of a preview. Images go straight to
     * TaskDocumentPreviewFragment; documents also need a MIME type from FileUtil, and without one
     * no preview opens.
     */
    private fun openAttachmentPreview(
        uri: Uri?,
        type: AttachmentType,
    ) {
        uri?.let {
            if (FileUtil.isContainsMoreThanFiveMB(requireContext(), it)) {
                val actionBtn = resources.getString(R.string.ok)
                showDialog(R.string.error, R.string.file_size_error, true, null, actionBtn, null) { dialog, _ -> dialog.dismiss() }
            } else {
                if (!isDocuentType) {
                    TaskDocumentPreviewFragment
                        .newInstance(navArgs.Visit.id, type, AttachmentPreview.Image(mUri = uri!!), isDocuentType)
                        .show(childFragmentManager, "attachment-preview")
                } else {
                    uri?.let {
                        FileUtil.getMimeType(requireContext(), it)?.let { mimeType ->
                            TaskDocumentPreviewFragment
                                .newInstance(
                                    navArgs.Visit.id,
                                    type,
                                    AttachmentPreview.Document(mUri = uri!!, mimeType = mimeType),
                                    isDocuentType,
                                ).show(childFragmentManager, "attachment-preview")
                        }
                    }
                }
            }
        }
    }

    private val openSelectFile: ActivityResultLauncher<SelectFileContract.Input> =
        registerForActivityResult(SelectFileContract()) { result ->
            // Tell the app to not trigger the pin flow again when the user goes out the app temporarily and comes back to
            // this app.
            pinSecurityHelper.ignoreNextPinCheck()

            when (result) {
                null -> Unit

                else -> {
                    // Only the first returned URI is used; a null list gives a null uri, which
                    // openAttachmentPreview ignores.
                    val uri = result.fileUris?.get(0)
                    openAttachmentPreview(uri = uri, type = AttachmentType.DOCUMENT)
                }
            }
        }

    fun selectFile() {
        // Accepts any MIME type, one file at a time.
        openSelectFile.launch(SelectFileContract.Input(fileType = "*/*", allowMultipleSelection = false))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied permission, or an empty result as when the request is interrupted, ends here
        // with no message; only a full grant retries the action that asked for the permission.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        when (requestCode) {
            Constant.REQUEST_TAKE_PICTURE -> takePicture()
            // Both gallery and document requests share this code, so isPermissionForDocument
            // decides which picker opens.
            Constant.READ_AND_WRITE_PERMISSION_REQUEST -> if (isPermissionForDocument) selectFile() else selectImageFromGallery()
        }
    }
}
