/*
 * Drives the form for adding a task to a patient, sitting inside AddNewTasksFragment, which sits
 * inside ScheduleTaskFragment. Clicks and spinner selections go to AddPatientPresenter, and the
 * presenter calls back through the AddPatientView methods to fill labels, spinners and dialogs.
 * Picking a patient, date or task opens a picker through the grandparent ScheduleTaskView. Each
 * picker gets a listener that passes the chosen value to the presenter, removes the picker and
 * restores the toolbar title. The payer spinner shows mListPayer, whose index 0 is always a
 * placeholder, so spinner positions index straight into that list.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAddPatientTaskBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.screen.scheduletask.ScheduleTaskFragment
import com.dalmefen.hospice.screen.scheduletask.ScheduleTaskView
import com.dalmefen.hospice.screen.scheduletask.adapter.PayerAdapter
import com.dalmefen.hospice.screen.scheduletask.addtask.AddNewTasksFragment
import com.dalmefen.hospice.screen.scheduletask.listener.OnDataSelectedListener
import com.dalmefen.hospice.util.Ui
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.NoSuchElementException

class AddPatientTaskFragment : BaseFragment(), AddPatientView, OnDataSelectedListener<TaskDate> {
    companion object {
        /**
         * Puts the bundle on the new instance as its arguments; a null bundle leaves the fragment
         * with no arguments.
         */
        fun getNewInstance(bundle: Bundle?): AddPatientTaskFragment {
            val fragment = AddPatientTaskFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Set in onAttach from the grandparent fragment; every navigation call and toolbar update goes
     * through it.
     */
    private lateinit var mScheduleTaskView: ScheduleTaskView
    private lateinit var mBinding: FragmentAddPatientTaskBinding
    private lateinit var mPresenter: AddPatientPresenter
    /**
     * Spinner position n maps to mListPayer[n], with the placeholder at 0. It must be assigned by
     * initPayerSpinner or setPayerTypeData before loadPayerSpinnerData clears it.
     */
    private lateinit var mListPayer: ArrayList<Payer>

    override fun inflateHospiceLoaderLayout(): View = mBinding.progressBar.hospiceLoading

    /**
     * Keeps the presenter in mPresenter so the click handlers, spinner listeners and lifecycle
     * callbacks can reach it; it must be set before onViewCreated calls onCreated.
     */
    override fun initPresenter(): Presenter {
        mPresenter = AddPatientPresenter(
            mView = this,
            mModel = AddPatientTaskModel()
        )

        return mPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setTitle("${getString(R.string.title_schedule_task)}")
        // mBinding exists only from here on, so inflateHospiceLoaderLayout and all view methods
        // can only work after onCreateView.
        mBinding = FragmentAddPatientTaskBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view is created, so any view method the presenter calls here finds
        // mBinding ready.
        mPresenter.onCreated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Two casts: this throws ClassCastException unless the parent is AddNewTasksFragment and
        // that fragment's parent is ScheduleTaskFragment.
        mScheduleTaskView =
            (parentFragment as AddNewTasksFragment).parentFragment as ScheduleTaskFragment
    }

    override fun selectDateClickListener() {
        mBinding.patientActivityDate.setOnClickListener { mPresenter.selectDate() }
    }

    override fun selectPatientClickListener() {
        mBinding.patientNameActivityLayout.setOnClickListener { mPresenter.selectPatient() }
    }

    override fun selectTaskClickListener() {
        mBinding.patientTaskActivityLayout.setOnClickListener { mPresenter.selectTask() }
    }

    override fun selectAddButtonClickListener() {
        mBinding.addPatientBtn.setOnClickListener {
            mPresenter.submit()
        }
    }

    override fun navigateToSchedule() {
        mScheduleTaskView.navigateToSchedule()
    }

    override fun navigateToSelectedPatient(patient: Patient?) {
        // The order is: give the presenter the patient, close the picker, then put back this
        // screen's title.
        val listener = object : OnDataSelectedListener<Patient> {
            override fun onDataSelected(data: Patient) {
                setPatient(data)
                mScheduleTaskView.removeSelectDataFragment()
                mScheduleTaskView.updateToolbar(getString(R.string.title_schedule_task))
            }
        }

        mScheduleTaskView.navigateToSelectPatient(
            patient,
            listener
        )

    }

    override fun navigateToSelectDate(date: TaskDate?, patient: Patient?) {
        val listener = object : OnDataSelectedListener<TaskDate> {
            override fun onDataSelected(data: TaskDate) {
                setTaskDate(data)
                mScheduleTaskView.removeSelectDataFragment()
                mScheduleTaskView.updateToolbar(getString(R.string.title_schedule_task))
            }
        }

        // Also registers this fragment in the static slot, so a date can come back through
        // onDataSelected below as well as through the local listener.
        ScheduleTaskFragment.patientDateListener = this

        mScheduleTaskView.navigateToSelectDate(date, patient, listener)
    }

    override fun navigateToSelectTask(
        patientId: String,
        startDates: List<ZonedDateTime>?,
        task: Task?
    ) {
        val listener = object : OnDataSelectedListener<Task> {
            override fun onDataSelected(data: Task) {
                selectTask(data)
                mScheduleTaskView.removeSelectDataFragment()
                mScheduleTaskView.updateToolbar(getString(R.string.title_schedule_task))
            }

        }
        // Formats each date as zero-padded month/day/four-digit-year strings; a null list stays
        // null.
        val stringDates =
            startDates?.map { DateTimeFormatter.ofPattern("MM/dd/yyyy").format(it) }

        mScheduleTaskView.navigateToSelectTask(
            patientId,
            stringDates,
            task,
            listener
        )
    }

    override fun setPatient(patient: Patient) {
        mPresenter.setSelectedPatient(patient)
    }

    override fun selectTask(task: Task) {
        mPresenter.setSelectedTask(task)
    }

    override fun setTaskDate(taskDate: TaskDate) {
        mPresenter.setSelectedDate(taskDate)
    }

    override fun showPatient(patient: String) {
        mBinding.patientNameActivityView.text = patient
    }

    override fun showTask(task: Task?) {
        // Shows "List" when there is no task or the task has no name.
        mBinding.patientTaskView.text = task?.name ?: "List"
    }

    override fun showDate(repeatOption: String, date: String) {
        mBinding.patientCreatedDate.text = date
        // An empty repeat option blanks the repeat label.
        mBinding.patientRepeatView.text = if (repeatOption.isEmpty()) "" else repeatOption
    }

    override fun showError(message: String) {
        showDialog(getString(R.string.message_add_new_task_error), message)
    }

    override fun showPatientBenefitPeriod(patient: Patient?) {
        val message = StringBuilder()
        // Shows the pending text whenever the end date is missing, whatever the start date.
        // Otherwise it shows the first ten characters of each date string, joined by "to".
        message.append(
            if (patient?.benefitPeriodEndDate == null)
                "${getString(R.string.pending)}"
            else "${patient.benefitPeriodStartDate?.take(10)}" + "  to  " + "${
                patient.benefitPeriodEndDate?.take(10)
            }"
        )
        generateMaterialDialog(message.toString())
    }

    override fun showSuccessMessage(message: Int) {
        // Does nothing once the fragment's view is gone, so a late success message is dropped.
        view?.let { Ui.showSnackBar(it, message, requireContext()) }
    }

    override fun enableAddNewTask(enable: Boolean) {
        mBinding.addPatientBtn.isEnabled = enable
    }

    /**
     * Starts from an empty list, so the spinner first holds only the placeholder. Choosing it
     * passes id "0" to the presenter.
     */
    override fun initPayerSpinner() {
        mListPayer = arrayListOf()
        loadPayerSpinnerData(mListPayer)

        mBinding.taskPayerSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mPresenter.selectPayer(mListPayer[position].id)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
    }

    override fun setShiftClickListener() {}

    override fun initShiftTime() {
        // Holds a single hint entry until setStartTime replaces the adapter with the resource
        // list.
        val listTime = arrayListOf("Enter Shift Start Time")

        val adapter = ArrayAdapter(
            mBinding.shiftTime.context,
            R.layout.left_length_item,
            listTime
        )
        mBinding.shiftTime.adapter = adapter
    }

    override fun loadPayerSpinnerData(list: List<Payer>) {
        mListPayer.clear()
        mListPayer.addAll(list as ArrayList<Payer>)
        // The placeholder is inserted after the copy, so it is always at index 0.
        mListPayer.add(0, Payer("0", "Payer", 0))
        mBinding.taskPayerSpinner.adapter = PayerAdapter(requireActivity(), mListPayer)
    }

    /**
     * Builds the list in payerTypes order. For each type, it takes the payers whose payerType
     * equals that type's value and overwrites their payerName with the enum name, changing the
     * passed Payer objects. For example, if the types have values 1 then 0 and the payers have
     * types 0, 1, 1, the list becomes placeholder, the two type-1 payers, then the type-0 payer.
     * Payers matching no type are left out.
     */
    override fun setPayerTypeData(payerTypes: List<HospiceEnum>, payers: ArrayList<Payer>) {

        mListPayer = ArrayList()

        payerTypes.forEach { payerType ->
            val filtered = payers.filter { it.payerType == payerType.value }

            if (filtered.isNotEmpty()) {
                filtered.forEach { it.payerName = payerType.name }
                mListPayer.addAll(filtered)
            }

        }

        // Index 0 holds the placeholder, as in loadPayerSpinnerData, but it is built with -1 as
        // its third argument instead of 0.
        mListPayer.add(0,
            Payer("0", "Payer", -1)
        )

        mBinding.taskPayerSpinner.adapter = PayerAdapter(requireActivity(), mListPayer)

        // Preselect the first payer of type 0; there must be one
        mListPayer.forEach {
            // forEach is inline, so this return leaves setPayerTypeData itself. The throw below is
            // reached only when no payer in the list has payerType 0.
            if (it.payerType == 0) {
                mBinding.taskPayerSpinner.setSelection(
                    mListPayer.indexOf(it)
                )
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")

    }

    override fun onDataSelected(data: TaskDate) {
        // Clears the static slot after use, so the next date arrives only after
        // navigateToSelectDate sets it again.
        setTaskDate(data)
        ScheduleTaskFragment.patientDateListener = null
    }

    override fun onPause() {
        super.onPause()
        // The presenter's form fields are reset every time this fragment pauses.
        mPresenter.cleanAllField()
    }

    override fun initializeDateHolder() {
        mBinding.patientCreatedDate.text = getString(R.string.date_format_hint)
    }

    override fun initShiftLength() {
        val length = resources.getStringArray(R.array.shift_length)

        val spinnerArrayAdapter = ArrayAdapter(
            mBinding.shiftLength.context,
            R.layout.left_length_item,
            length
        )

        // Sets "none" (-1) before the adapter is attached, so the presenter holds that value until
        // the spinner reports a real position.
        mPresenter.selectShiftLength(-1)

        mBinding.shiftLength.adapter = spinnerArrayAdapter

        mBinding.shiftLength.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    mPresenter.selectShiftLength(-1)
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position is sent as-is, so it indexes the shift_length array.
                    mPresenter.selectShiftLength(position)
                }
            }
    }

    override fun setStartTime() {
        // Replaces the one-entry adapter from initShiftTime, if that ran, with the shift_time
        // resource array.
        val length = resources.getStringArray(R.array.shift_time)

        val spinnerArrayAdapter = ArrayAdapter(
            mBinding.shiftTime.context,
            R.layout.left_length_item,
            length
        )

        mBinding.shiftTime.adapter = spinnerArrayAdapter

        mBinding.shiftTime.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Sends the selected entry's text, not its position, so the presenter gets the
                    // displayed time string.
                    val date = mBinding.shiftTime.selectedItem.toString()
                    mPresenter.selectShiftStart(date)
                }
            }
    }

    private fun generateMaterialDialog(message: String) {
        val firstStart = 0
        // 30 is the exact length of the title below, so the color covers the whole title. A
        // shorter title would make setSpan throw an index error.
        val firstEnd = 30

        val title = SpannableStringBuilder("Patient Current Benefit Period")

        title.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            ),
            firstStart,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The dialog can be closed by tapping outside it or by OK, which only dismisses it.
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog?.dismiss()
            }
            .setCancelable(true)
            .show()

    }
}
