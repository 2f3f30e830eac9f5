/*
 * Fragment screen for adding an infection task, acting as the view side of a presenter pair.
 * BaseFragment calls initPresenter to build InfectionTaskPresenter, and taps and date-picker
 * results are forwarded to it; the presenter calls back into the show, enable and navigate methods
 * to update the layout. Optional arguments pre-seed the presenter with a patient id, name and
 * created date. Patient selection and schedule navigation go through a ScheduleTaskView
 * grandparent found in onAttach, and infection reports are handed to a NotesV3FormBuilderActivity
 * host as a sub visit.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addinfectiontask

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAddInfectionTaskBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.scheduletask.ScheduleTaskFragment
import com.dalmefen.hospice.screen.scheduletask.ScheduleTaskView
import com.dalmefen.hospice.screen.scheduletask.addtask.AddNewTasksFragment
import com.dalmefen.hospice.screen.scheduletask.listener.OnDataSelectedListener
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Ui

class InfectionTaskFragment :BaseFragment(), InfectionTaskView {

    private lateinit var mBinding : FragmentAddInfectionTaskBinding
    private lateinit var mPresenter : InfectionTaskPresenter
    /**
     * Stays null unless the fragment is nested in an AddNewTasksFragment; every use is null-safe,
     * so navigation does nothing in other hosts.
     */
    private var mScheduleTaskView: ScheduleTaskView? = null

    override fun initPresenter(): Presenter {
        mPresenter = InfectionTaskPresenter(this, InfectionTaskModel())
        return mPresenter
    }

    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.progressBar.hospiceLoading
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        if (parentFragment is AddNewTasksFragment) {
            // The cast requires the AddNewTasksFragment to sit inside a ScheduleTaskFragment; any
            // other grandparent throws ClassCastException on attach.
            mScheduleTaskView = parentFragment.parentFragment as ScheduleTaskFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // mBinding must be assigned here, before inflateHospiceLoaderLayout or any show method
        // reads it.
        mBinding = FragmentAddInfectionTaskBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreated runs before the arguments are applied, so the values set below override
        // anything it initializes.
        mPresenter.onCreated()
        mBinding.addInfectionReportBtn.setOnClickListener {
            mPresenter.addInfectionReport()
        }
        arguments?.let { it1 ->
            it1.getString("PatientId")?.let {
                mPresenter.setPatientId(it)
                mPresenter.isLaunchFromSubVisit(true)
            }
            val patientFirstName = it1.getString("PatientFirstName")
            val patientLastName = it1.getString("PatientLastName")
            // The name is passed only when a first name exists; the last name may still be null.
            patientFirstName?.let {
                mPresenter.setPatientName(patientFirstName, patientLastName)
            }
            val dateToString = it1.getString("CreatedDate")
            dateToString?.let {
                // The CreatedDate string is run through DateTimeUtil.dateToString before it
                // reaches the presenter.
                mPresenter.setCreatedDate(DateTimeUtil.dateToString(it))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Entered values are cleared whenever the fragment pauses, so they do not survive leaving
        // the screen.
        mPresenter.cleanAllField()
    }

    override fun onResume() {
        super.onResume()
        dismissKeyboard()
    }

    /**
     * Only registers the click listener; the presenter decides when this wiring happens.
     */
    override fun selectPatient() {
        mBinding.patientLayout.setOnClickListener{
            mPresenter.selectPatient()
        }
    }

    override fun selectInfectionDate() {
        mBinding.infectionDateView.setOnClickListener {
            mPresenter.updateInfectionDate()
        }
    }

    override fun selectCreatedDate() {
        mBinding.createdDateView.setOnClickListener {
            mPresenter.updateCreatedDate()
        }
    }

    /**
     * A chosen patient is stored through setPatient, then the selection fragment is removed and
     * the schedule title restored.
     */
    override fun navigateToSelectedPatient(patient: Patient?) {
        val listener: OnDataSelectedListener<Patient> =
            object : OnDataSelectedListener<Patient> {
                override fun onDataSelected(data: Patient) {
                    setPatient(data)
                    mScheduleTaskView?.removeSelectDataFragment()
                    mScheduleTaskView?.updateToolbar(getString(R.string.title_schedule_task))
                }
            }
        mScheduleTaskView?.navigateToSelectPatient(patient, listener)
    }


    override fun navigateToSchedule() {
        mScheduleTaskView?.navigateToSchedule()
    }

    override fun launchInfectionReport(visit: Visit) {
        // In any other host activity the visit is ignored; otherwise the back stack is adjusted
        // before the sub visit starts.
        if(activity is NotesV3FormBuilderActivity) {
            (activity as NotesV3FormBuilderActivity).manageBackStack()
            (activity as NotesV3FormBuilderActivity).launchSubVisit(visit, false)
        }
    }

    override fun showPatient(patient: String) {
        mBinding.patientNameView.text = patient
    }

    override fun showInfectionDate(date: String) {
        mBinding.patientInfectionDate.text = date
    }

    override fun showCreatedDate(date: String) {
        mBinding.patientCreatedDate.text = date
    }

    override fun showError(message: String) {
        showDialog(getString(R.string.message_add_new_task_error), message)
    }

    override fun showSuccessMessage(message: Int) {
        // No snackbar is shown once the view is gone.
        view?.let {
            Ui.showSnackBar(it, message, requireContext())
        }
    }

    override fun initializeDateHolder() {
        mBinding.let {
            // Both date labels are reset to the hint text until a date is chosen.
            it.patientCreatedDate.text = getString(R.string.date_format_hint)
            it.patientInfectionDate.text = getString(R.string.date_format_hint)
        }
    }

    override fun setCreatedDate() {
        // The picked date string goes back to the presenter rather than straight into the label.
        Ui.getStringDatePicker(requireContext()) {
            mPresenter.setCreatedDate(it)
        }
    }

    override fun setInfectionDate() {
        Ui.getStringDatePicker(requireContext()) {
            mPresenter.setInfectionDate(it)
        }
    }

    override fun setPatient(patient: Patient) {
        mPresenter.setPatient(patient)
    }

    override fun enableAddNewTask(enable: Boolean) {
        mBinding.addInfectionReportBtn.isEnabled = enable
    }

    companion object {

        /**
         * The bundle may be null, in which case onViewCreated skips all argument handling.
         */
        fun getNewInstance(bundle: Bundle?) : InfectionTaskFragment {
            val fragment = InfectionTaskFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
