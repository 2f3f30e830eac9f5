/*
 * Schedules a new task for a patient: the user picks a date, then a task, then an employee,
 * chooses a payer and a shift, and submits. Choices made on other screens come back through
 * fragment results keyed "SELECT_TASK_DATE" and "task" and are stored in PatientTaskViewModel, so
 * displayData can redraw them when the view is rebuilt. The click handlers enforce an order: a
 * date comes before a task, and date, patient and task come before an employee. Picking a new date
 * clears the task and employee. After a successful add, the new task is fetched by id, converted
 * to Visit objects, handed to addVisitTaskInDB, and the screen navigates up.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAddPatientTaskBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.screen.scheduletask.adapter.PayerAdapter
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.navigation.safeNavigate

/**
 * Supplies no presenter; all selection state lives in the view model, and this class only wires
 * views, results and navigation to it.
 */
class PatientTaskFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the stored selections outlive the fragment's view and are
     * repainted by displayData.
     */
    private val mViewModel: PatientTaskViewModel by viewModels()
    /**
     * Supplies an optional patient that is used only when the view model holds no patient yet.
     */
    private val args: PatientTaskFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; any access before then throws, so only the view callbacks and the
     * listeners set up from them use it.
     */
    private lateinit var mBinding: FragmentAddPatientTaskBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes attachToRoot false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentAddPatientTaskBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initPresenter(): Presenter? = null

    /**
     * Gives the base class the loader view that showLoading toggles.
     */
    override fun inflateHospiceLoaderLayout(): View = mBinding.progressBar.hospiceLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.title_schedule_task))
        // Runs before displayData, so each new view resets the shift length and shift in the view
        // model to -1 before the stored state is shown.
        initShiftLength()
        initializeOnClickListeners()
        displayData()
        // A missing "selectedDate" parcelable is ignored, so the current date is kept.
        setFragmentResultListener("SELECT_TASK_DATE") { _, bundle: Bundle ->
            bundle.getParcelable<TaskDate>("selectedDate")?.let {
                this.setSelectedDate(
                    it
                )
            }
        }
        // The "SELECTED" value is either a Task or a User; any other type is ignored. For a User,
        // the name is built as first plus last name, e.g. "Ann" and "Lee" give "Ann Lee".
        setFragmentResultListener("task") { _, bundle: Bundle ->
            bundle.getParcelable<Parcelable>("SELECTED")?.let { model ->
                if (model is Task) {
                    mViewModel.mTask = model
                    mBinding.patientTaskView.text = model.name ?: getString(R.string.list)
                    enableAddTaskButton()
                } else if (model is User) {
                    mViewModel.mUserId = model.id
                    mViewModel.mUserName = "${model.firstName} ${model.lastName}"
                    showEmployeeDetails(mViewModel.mUserName)
                    enableAddTaskButton()
                }
            }
        }
        // A null list means payers are not loaded yet, so the loader stays visible. An empty list
        // is replaced by one placeholder Payer with id "0" and payerType -1, so the spinner still
        // shows an entry.
        mViewModel.mPayerList.observe(viewLifecycleOwner) { payers ->
            if (payers != null) {
                showLoading(false)
                if (payers.isNotEmpty()) {
                    setPayerTypeData(payers)
                } else {
                    val list = arrayListOf<Payer>()
                    list.add(0, Payer("0", "Payer", -1))
                    setPayerTypeData(list)
                }
            }
        }
        mViewModel.result.observe(viewLifecycleOwner) { result ->
            showLoading(false)
            when (result) {
                is PatientTaskViewModel.Result.Success -> {
                    Ui.showSnackBar(
                        view,
                        R.string.message_add_task_successful,
                        requireContext()
                    )
                    // Only the first returned id is fetched; its result arrives through
                    // visitListByID below.
                    mViewModel.callTaskByID(result.response.ids[0])
                }
                is PatientTaskViewModel.Result.Failed -> {
                    showDialog(
                        getString(R.string.message_add_new_task_error),
                        result.errorMessage
                    )
                }
                // The view model clears the result once a showing screen has received it.
                null -> {}
            }
        }
        // Copies each fetched task into a new Visit with isMissed set to false, and renames the
        // user name fields to firstName and lastName.
        mViewModel.visitListByID.observe(viewLifecycleOwner,  { listofTasks ->
            var listOfTasks = ArrayList<Visit>()
            var visit = Visit()
            for(task in listofTasks){
                visit = Visit()
                visit.id = task.id
                visit.taskName = task.taskName
                visit.startDate = task.startDate
                visit.endDate = task.endDate
                visit.patientId = task.patientId
                visit.associatedTaskId = task.associatedTaskId
                visit.firstName = task.userFirstName
                visit.lastName = task.userLastName
                visit.isMissed = false
                visit.userId = task.userId
                listOfTasks.add(visit)
            }
            // After the loop, visit refers to the last converted item, so that item's dates decide
            // the range. A non-empty end date is passed with the start date; otherwise the end is
            // passed as an empty string.
            if (visit.endDate != null && visit.endDate!!.isNotEmpty()) {
                val startDate = visit.startDate
                val endDate = visit.endDate
                if (startDate != null && endDate != null) {
                    mViewModel.addVisitTaskInDB(listOfTasks, startDate, endDate)
                }
            } else {
                visit.startDate?.let { mViewModel.addVisitTaskInDB(listOfTasks, it, "") }
            }
            // Navigates up whether or not addVisitTaskInDB was called.
            findNavController().navigateUp()
        })
  }

    /**
     * Redraws stored selections after the view is rebuilt. The patient from args is used only when
     * the view model has none, and the placeholder payer is set only while the payer list has not
     * been loaded.
     */
    private fun displayData() {
        if (mViewModel.mTaskDate != null) {
            showDate(mViewModel.mTaskDate!!.repeatValue, mViewModel.mDateToBeDisplay)
        }
        if (mViewModel.mUserId != null) {
            showEmployeeDetails(mViewModel.mUserName)
        }
        if (mViewModel.mPatient != null) {
            showPatientDetails(mViewModel.mPatient?.name)
        } else {
            autoSelectPatient(args.patient)
        }
        if (mViewModel.mPayerList.value == null) {
            initTaskPayerSpinner()
        }
        if (mViewModel.mTask != null) {
            mBinding.patientTaskView.text = mViewModel.mTask!!.name ?: getString(R.string.list)
            enableAddTaskButton()
        }
    }

    private fun initializeOnClickListeners() {
        mBinding.patientActivityDate.setOnClickListener {
            // Sends the current date and patient so the date screen can open with them
            // preselected.
            navigateToSelectTaskDateFragment(mViewModel.mTaskDate, mViewModel.mPatient)
        }
        mBinding.patientTaskActivityLayout.setOnClickListener {
            when {
                // The branches run in order, so the else branch is reached only with a date set
                // and no patient.
                mViewModel.mTaskDate == null -> {
                    // need to select task date
                    showDialog(
                        R.string.message_add_new_task_error,
                        R.string.message_select_date_for_task
                    )
                }
                mViewModel.mTaskDate != null && mViewModel.mPatient != null -> {
                    // These keys are read back by navigateToSelectData when building phone
                    // directions; "startDates" may be null.
                    val bundle = Bundle().apply {
                        putString("dataType", "task")
                        putString("patientId", mViewModel.mPatient?.id!!)
                        putStringArray(
                            "startDates",
                            mViewModel.getStartDates()?.toTypedArray()
                        )
                    }
                    navigateToSelectData(bundle)
                    setTitle(getString(R.string.add_task_option_task))
                }
                else -> {
                    // need to select both date and patient
                    showDialog(
                        R.string.message_add_new_task_error, if (mViewModel.mTaskDate == null)
                            R.string.message_select_patient_and_date
                        else R.string.message_select_patient_for_task
                    )
                }
            }
        }
        mBinding.employeeNameLayout.setOnClickListener {
            // The employee choice needs the task as well, because its id is passed as "taskId" to
            // the selection screen.
            if (mViewModel.mTaskDate != null && mViewModel.mPatient != null && mViewModel.mTask != null) {
                val bundle = Bundle().apply {
                    putString("dataType", "employee")
                    putString("patientId", mViewModel.mPatient?.id!!)
                    putString("taskId", mViewModel.mTask!!.id)
                    putStringArray(
                        "startDates",
                        mViewModel.getStartDates()?.toTypedArray()
                    )
                }
                navigateToSelectData(bundle)
                setTitle(getString(R.string.add_task_option_employee))
            } else {
                // need to select both date, patient and task
                showDialog(
                    R.string.message_add_new_task_error,
                    R.string.message_select_patient_task_and_date
                )
            }
        }
        mBinding.addPatientBtn.setOnClickListener {
            addPatientTask()
        }
    }

    /**
     * bringToFront keeps the loader drawn above the form fields while it is visible.
     */
    override fun showLoading(loading: Boolean) {
        mBinding.progressBar.run {
            hospiceLoading.bringToFront()
            hospiceLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Submits only when there is at least one start date with a shift and both the patient id and
     * the task id are non-blank; otherwise a dialog lists the required fields. The loader is
     * hidden again when the result is observed.
     */
    private fun addPatientTask() {
        val staffListWithShift = mViewModel.getStartDatesWithShifts()
        if (!staffListWithShift.isNullOrEmpty() && !mViewModel.mPatient?.id.isNullOrBlank() && !mViewModel.mTask?.id.isNullOrBlank()) {
            showLoading(true)
            mViewModel.addPatientTask(staffListWithShift)
        } else {
            showDialog(
                R.string.message_add_new_task_error,
                R.string.message_select_required_fields
            )
        }
    }

    /**
     * A null patient leaves the patient row unchanged and editable.
     */
    private fun autoSelectPatient(patient: Patient?) {
        patient?.let {
            showPatientDetails((patient.name))
            mViewModel.mPatient = patient
        }
    }

    /**
     * Called from showDate, so every date display requests payers for the stored patient and date
     * range. A missing start date or patient only shows a toast.
     */
    private fun loadPayers() {
        if (mViewModel.mStartDate.isNotEmpty()) {
            if (mViewModel.mPatient != null) {
                showLoading(true)
                mViewModel.getPayerIds(
                    mViewModel.mPatient!!,
                    mViewModel.mStartDate,
                    mViewModel.mEndDate
                )
            } else {
                showToast(R.string.message_select_patient_required)
            }
        } else {
            showToast(R.string.message_select_task_date)
        }
    }

    /**
     * Makes the employee row and its divider visible; a null name shows as an empty string.
     */
    private fun showEmployeeDetails(employeeName: String?) {
        mBinding.employeeNameLayout.visibility = View.VISIBLE
        mBinding.employeeNameView.text = employeeName ?: ""
        mBinding.patientViewForthDivider.visibility = View.VISIBLE
    }

    private fun showPatientDetails(patientName: String?) {
        // Disables the patient row so the patient cannot be changed once one is shown.
        mBinding.patientNameActivityLayout.isEnabled = false
        mBinding.patientNameActivityView.text = patientName
    }

    /**
     * Shows a single placeholder payer until the real list is observed.
     */
    private fun initTaskPayerSpinner() {
        val list = arrayListOf<Payer>()
        //Dummy list
        list.add(0, Payer("0", "Payer", -1))
        val mAdapter = PayerAdapter(
            requireActivity(),
            list
        )
        mBinding.taskPayerSpinner.adapter = mAdapter
    }

    /**
     * Each call replaces the adapter and listener. The listener passes only the spinner position
     * to setPayerId, not the Payer itself.
     */
    private fun setPayerTypeData(payers: List<Payer>) {
        val mAdapter = PayerAdapter(
            requireActivity(),
            payers
        )
        mBinding.taskPayerSpinner.adapter = mAdapter
        mBinding.taskPayerSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                    mViewModel.setPayerId(pos)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        // setting existing selected payer
        val selectedPayer = if (mViewModel.mPayerId != null) {
            payers.firstOrNull { it.id == mViewModel.mPayerId }
        } else {
            // otherwise select the payer of type 0 by default
            payers.firstOrNull { it.payerType == 0 }
        }
        if (selectedPayer != null) {
            mBinding.taskPayerSpinner.setSelection(payers.indexOf(selectedPayer))
        }
    }

    private fun initShiftLength() {
        // Spinner positions map to hours: setting the adapter after the reset means position 0 is
        // treated like no selection.
        val shifts = resources.getStringArray(R.array.shift_length)
        val adapter = ArrayAdapter(
            mBinding.shiftLength.context,
            R.layout.left_length_item, shifts
        )
        selectShiftLength(-1)
        mBinding.shiftLength.adapter = adapter
        mBinding.shiftLength.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                selectShiftLength(-1)
            }

            override fun onItemSelected(p0: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                selectShiftLength(pos)
            }
        }
    }

    fun selectShiftLength(selectedShift: Int) {
        // Positions 0 and -1 both mean no shift: the length and shift are cleared and the
        // shift-time spinner falls back to a single prompt entry.
        val isNoShiftType = selectedShift == 0 || selectedShift == -1
        if (isNoShiftType) {
            mViewModel.setShiftLength(-1)
            mViewModel.setShift(-1, -1, true)
            initShiftTime()
        } else {
            // The spinner position is multiplied by 60, e.g. position 4 gives 240.
            mViewModel.setShiftLength(selectedShift * Constant.HOUR_IN_MINUTE)
            // A shift time is only offered once a length is chosen.
            setStartTime()
        }
    }

    private fun initShiftTime() {
        // The prompt-only adapter gets no listener here, so selecting the prompt never reaches
        // selectShiftStart.
        val list: ArrayList<String> = arrayListOf("Enter Shift Start Time")
        val adapter = ArrayAdapter(
            mBinding.shiftTime.context,
            R.layout.left_length_item, list
        )
        mBinding.shiftTime.adapter = adapter
    }

    private fun setStartTime() {
        val shifts = resources.getStringArray(R.array.shift_time)
        val adapter = ArrayAdapter(
            mBinding.shiftTime.context,
            R.layout.left_length_item, shifts
        )
        mBinding.shiftTime.adapter = adapter
        mBinding.shiftTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // Passes the selected entry's text rather than its position, so the view model
                // parses the time string itself.
                mViewModel.selectShiftStart(mBinding.shiftTime.selectedItem.toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    private fun navigateToSelectTaskDateFragment(taskDate: TaskDate?, patient: Patient?) {
        val bundle = Bundle().apply {
            putParcelable("selectedDate", taskDate)
            putParcelable("patient", patient)
        }
        // Tablets navigate inside the right-hand container by destination id with a bundle; phones
        // use the generated directions in the main chart container.
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(
                R.id.patientChartRightFragmentContainer
            )
            navController.safeNavigate(
                navController.currentDestination?.id,
                R.id.selectTaskDateFragment, bundle
            )
        } else {
            val action: NavDirections = PatientTaskFragmentDirections.actionPatientTaskFragmentToSelectTaskDateFragment(
                taskDate, patient
            )
            requireActivity().findNavController(R.id.patientChartFragmentContainer).safeNavigate(
                action
            )
        }
        // The title changes right after navigating, so it reflects the screen being opened.
        setTitle(getString(R.string.add_task_option_date))
    }

    private fun navigateToSelectData(bundle: Bundle) {
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(
                R.id.patientChartRightFragmentContainer
            )
            navController.safeNavigate(
                navController.currentDestination?.id,
                R.id.selectDataFragment, bundle
            )
        } else {
            // Unpacks the bundle into direction arguments, defaulting the data type to "task" and
            // the task id to an empty string; patientId must be present.
            val action: NavDirections = PatientTaskFragmentDirections.actionPatientTaskFragmentToSelectDataFragment(
                bundle.getString("dataType", "task"),
                bundle.getString("patientId")!!,
                bundle.getStringArray("startDates"),
                bundle.getString("taskId", "")
            )
            requireActivity().findNavController(R.id.patientChartFragmentContainer).safeNavigate(
                action
            )
        }
    }

    private fun enableAddTaskButton() {
        // The view model decides whether every field needed to submit is filled.
        mBinding.addPatientBtn.isEnabled = mViewModel.shouldEnableAddTaskButton()
    }

    private fun setSelectedDate(selectedTaskDate: TaskDate) {
        // A new date invalidates the earlier task and employee, since both were chosen for the old
        // dates.
        mViewModel.mTask = null
        mViewModel.setDefaultUserDetails()
        mBinding.patientTaskView.text = getString(R.string.list)
        // The date is stored only if it has a start date, or uses repeat option 3 with a non-empty
        // date list; otherwise the previous date stays, but the display below is still refreshed.
        if (selectedTaskDate.startDate != null) {
            mViewModel.setTaskDate(selectedTaskDate)
        } else if (selectedTaskDate.repeatOption == 3 &&
            !selectedTaskDate.dateList.isNullOrEmpty()
        ) {
            // repeat option 3 carries an explicit list of dates instead of a start date
            mViewModel.setTaskDate(selectedTaskDate)
        }
        showDate(selectedTaskDate.repeatValue, mViewModel.mDateToBeDisplay)
    }

    private fun showDate(repeatValue: String?, date: String?) {
        mBinding.patientCreatedDate.text = date
        // A null or empty repeat value shows as an empty string.
        mBinding.patientRepeatView.text = repeatValue.takeIf { repeatValue.isNullOrEmpty().not() } ?: ""
        // Each shown date triggers a new payer request.
        loadPayers()
    }

}
