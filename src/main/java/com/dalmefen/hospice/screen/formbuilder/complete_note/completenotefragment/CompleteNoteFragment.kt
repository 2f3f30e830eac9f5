/*
 * Runs the screen where a clinician finishes a visit note: it shows the header details, lets the
 * user pick a signature date and time, then launches the signature flow. The presenter pushes
 * values and click wiring into the fragment through the CompleteNoteFragmentView setters. It also
 * answers the fragment's permission and requirement queries, which decide whether the date and
 * time fields are shown, greyed or editable. When the user taps Complete, the presenter supplies a
 * bundle. The fragment adds the displayed date, the displayed time and a combined API-formatted
 * string to that bundle, then hands it to the signature contract. The contract's result either
 * finishes the host activity (with RESULT_OK on success) or shows a conflicting-visit dialog.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note.completenotefragment

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.CompleteNoteBinding
import com.dalmefen.hospice.screen.activityresultcontracts.CompleteVisitContract
import com.dalmefen.hospice.screen.activityresultcontracts.SignToCompleteVisitContract
import com.dalmefen.hospice.screen.formbuilder.complete_note.CompleteNoteActivity
import com.dalmefen.hospice.screen.formbuilder.complete_note.ConflictingVisitsDialogFragment
import com.dalmefen.hospice.util.DateTimeUtil
import es.dmoral.toasty.Toasty
import java.util.Calendar
import org.threeten.bp.ZonedDateTime

/**
 * Request code that onActivityResult compares against.
 */
const val SHOW_SIGNATURE = 4991

class CompleteNoteFragment : BaseFragment(), CompleteNoteFragmentView {

    private lateinit var mBinding: CompleteNoteBinding
    private lateinit var mPresenter: CompleteNoteFragmentPresenter

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires. A null result falls to the empty else branch and nothing
     * happens.
     */
    private val signToCompleteVisitContract =
        registerForActivityResult(SignToCompleteVisitContract()) { result: CompleteVisitContract.Result? ->
            when (result) {
                // Back from the signature screen closes the host without setting a result, so the
                // caller sees the default result code.
                CompleteVisitContract.Result.BackPressed -> {
                    activity?.finish()
                }
                is CompleteVisitContract.Result.ConflictingVisitTime -> {
                    val dialog = ConflictingVisitsDialogFragment.newInstance(result.error)
                    dialog.show(parentFragmentManager, "conflicting-visit")
                }
                CompleteVisitContract.Result.Success -> {
                    // The result must be set before finish so the launching screen receives
                    // RESULT_OK.
                    requireActivity().setResult(RESULT_OK)
                    requireActivity().finish()
                }
                else -> {}
            }
        }

    /**
     * Reads mBinding, so this must not be called before onCreateView has inflated the binding.
     */
    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = CompleteNoteBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle must reach the presenter before onCreated, which presumably reads it. With no
        // arguments, setBundle is skipped entirely.
        arguments?.let { args ->
            mPresenter.setBundle(args)
            // For a missed visit, only the button label changes to Cancel; the click still just
            // finishes the activity through onSaveAndExitClicked.
            if (args.getBoolean("is_missed_visit", false)) {
                mBinding.saveExit.text = getString(R.string.cancel)
            }
        }
        mPresenter.onCreated()
    }

    override fun initPresenter(): CompleteNoteFragmentPresenter {
        // Assigns the lateinit mPresenter that onViewCreated and every click handler dereference;
        // they throw if it has not run first.
        mPresenter = CompleteNoteFragmentPresenter(this, CompleteNoteFragmentModel())
        return mPresenter
    }

    override fun setClinicianName(clinicianName: String) {
        // An empty name is shown as the label followed by N/A rather than a bare label.
        if (clinicianName.isEmpty())
            mBinding.clinicianName.text = "${getString(R.string.clinician_name)} N/A"
        else
            mBinding.clinicianName.text = "${getString(R.string.clinician_name)} $clinicianName"
    }

    override fun setPatientName(patientName: String) {
        mBinding.patientName.text = "${getString(R.string.patient_name)} $patientName"
    }

    override fun setVisitType(visitType: String) {
        mBinding.visitType.text = visitType
    }

    override fun setVisitDate(currentDate: String) {
        mBinding.selectedDate.text = currentDate
    }

    override fun setVisitTime(currentTime: String) {
        mBinding.selectedTime.text = currentTime
    }

    override fun setSignatureDateVisibility(hasSignatureEditPermission: Boolean) {
        // With edit permission the date row is visible and editable. Without it, the row is hidden
        // only when signature time is required; otherwise it stays visible but greyed.
        mBinding.dateLayout.isVisible = hasSignatureEditPermission
        if (!mPresenter.requireSignatureTimeOnDocumentation() && !hasSignatureEditPermission) {
            mBinding.dateLayout.isVisible = true
            mBinding.dateInputLayout.background =
                ContextCompat.getDrawable(
                    mBinding.dateInputLayout.context,
                    R.drawable.view_grey_background
                )
        }
    }

    override fun setSignatureTimeVisibility(hasSignatureTimePermission: Boolean) {
        // This can re-show the date row that setSignatureDateVisibility hid, so the visible result
        // depends on which setter runs last. For example, if edit permission is false and time
        // permission is true, both rows end up visible and greyed.
        mBinding.timeLayout.isVisible = hasSignatureTimePermission
        if (!mPresenter.hasSignatureEditPermission() && hasSignatureTimePermission) {
            mBinding.dateLayout.isVisible = true
            mBinding.timeLayout.isVisible = true
            mBinding.timeInputLayout.background =
                ContextCompat.getDrawable(
                    mBinding.timeInputLayout.context,
                    R.drawable.view_grey_background
                )
            mBinding.dateInputLayout.background =
                ContextCompat.getDrawable(
                    mBinding.dateInputLayout.context,
                    R.drawable.view_grey_background
                )
        }
    }

    override fun setOnCalendarClickListener() {
        mBinding.dateInputLayout.setOnClickListener {
            // A tap without edit permission only shows a toast; the date text is left unchanged.
            if (mPresenter.hasSignatureEditPermission()) {
                onStartDateClick(mBinding.dateInputLayout.context)
            } else {
                showToast(getString(R.string.signature_date_uneditable))
            }
        }
    }

    private fun onStartDateClick(context: Context) {
        val listener = getDateListener()
        // The picker opens on today's date.
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.DialogTheme,
            listener,
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )
        // A maxDate of now prevents choosing a future signature date.
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    private fun getDateListener(): DatePickerDialog.OnDateSetListener {
        // One Calendar is captured per dialog. Only its year, month and day are overwritten, so
        // other fields keep their values from when the listener was built, and only the formatted
        // date is displayed.
        val calendar = Calendar.getInstance()
        return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            mBinding.selectedDate.text = DateTimeUtil.toString(calendar)
        }
    }

    override fun setOnClockClickListener() {
        mBinding.timeInputLayout.setOnClickListener {
            // The time is editable only when signature time is required and the user has edit
            // permission; any other combination shows a toast.
            if (mPresenter.requireSignatureTimeOnDocumentation() && mPresenter.hasSignatureEditPermission()) {
                selectTime()
            } else {
                showToast(getString(R.string.signature_time_uneditable))
            }
        }
    }

    private fun selectTime() {
        val time = ZonedDateTime.now()
        // The chosen hour and minute go to the presenter. The time text changes only through
        // showFormattedTime or setVisitTime, not in this listener.
        val listener =
            TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
                mPresenter.selectTime(selectedHour, selectedMinute)
            }
        val timePickerDialog = TimePickerDialog(
            mBinding.selectedTime.context,
            R.style.DialogTheme,
            listener,
            time.hour,
            time.minute,
            false
        )
        timePickerDialog.show()
    }

    override fun showFormattedTime(time: String) {
        mBinding.selectedTime.text = time
    }

    override fun setTitle(title: String?) {
        // The title and up button are applied only when the host is CompleteNoteActivity; any
        // other host is ignored.
        activity?.let { activity ->
            if (activity is CompleteNoteActivity) {
                activity.supportActionBar?.title = title
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun setOnCompleteClickListener() {
        mBinding.completeNote.setOnClickListener {
            onCompleteNoteClicked()
        }
    }

    override fun setOnSaveClickListener() {
        mBinding.saveExit.setOnClickListener {
            onSaveAndExitClicked()
        }
    }

    private fun onCompleteNoteClicked() {
        mPresenter.navigateToCollectSignature()
    }

    private fun onSaveAndExitClicked() {
        activity?.let { activity ->
            (activity as CompleteNoteActivity).finish()
        }
    }

    override fun navigateToCollectSignature(bundle: Bundle) {
        // When detached, nothing is added and nothing is launched.
        activity?.let {
            bundle.putString(
                "selectedDate",
                mBinding.selectedDate.text.toString()
            )
            bundle.putString(
                "selectedTime",
                mBinding.selectedTime.text.toString()
            )
            // This is derived from the on-screen date and time text, so those two views must hold
            // text that DateTimeUtil.toDate can parse.
            bundle.putString(
                "selectedDateTime",
                formatSignatureDateTimeToAPI()
            )

            signToCompleteVisitContract.launch(bundle)
        }
    }

    private fun formatSignatureDateTimeToAPI(): String {
        // Joins the displayed date and time with one space before parsing. A null parse result
        // throws IllegalArgumentException, which escapes the Complete click handler.
        val dateTime = DateTimeUtil
            .toDate("${mBinding.selectedDate.text} ${mBinding.selectedTime.text}")
            ?: throw IllegalArgumentException("Unable to format date time")

        return DateTimeUtil.ZONED_DATE_TIME_FORMAT.format(dateTime)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the SHOW_SIGNATURE request code with RESULT_OK, and then only shows a
        // warning toast.
        if (activity != null && requestCode == SHOW_SIGNATURE && resultCode == RESULT_OK) {
            Toasty.warning(activity as CompleteNoteActivity, "TODO Signature screen network calls")
                .show()
        }
    }

    companion object {
        @JvmStatic
        fun getNewInstance(bundle: Bundle?): CompleteNoteFragment {
            val completeNoteFragment = CompleteNoteFragment()
            completeNoteFragment.arguments = bundle
            return completeNoteFragment
        }
    }

}
