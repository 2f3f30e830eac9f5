/*
 * Lets the user pick when a task happens, as one date, a start and end range, or a list of
 * individual dates, and hands the chosen TaskDate back to whichever screen opened it. It is the
 * view half of a presenter pair: SelectTaskDatePresenter holds the selection state and calls back
 * into the show/update methods here to toggle layouts and fill text. Patient and any previously
 * chosen TaskDate come in through the fragment arguments. The result goes out through
 * mDataSelectListener, and when hosted in a NavHostFragment also as a fragment result under
 * SELECT_TASK_DATE before navigating up.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdate

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.databinding.FragmentSelectTaskDateBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.screen.scheduletask.ScheduleTaskFragment
import com.dalmefen.hospice.screen.scheduletask.listener.OnDataSelectedListener
import com.dalmefen.hospice.screen.scheduletask.selectdate.adapter.DateListAdapter
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import org.threeten.bp.ZonedDateTime

/**
 * The fragment-result request key, the same text as the literal used with setFragmentResult below.
 */
internal const val SELECT_TASK_DATE = "SELECT_TASK_DATE"

/**
 * Bundle key for the TaskDate, the same text as the literal read in onViewCreated and written into
 * fragment results.
 */
internal const val TASK_SELECTED_DATE = "selectedDate"

/**
 * Bundle key for the Patient argument, the same text as the literal read in onViewCreated.
 */
internal const val SELECTED_PATIENT = "patient"

class SelectTaskDateFragment : BaseFragment(), SelectTaskDateView {

    private val mDialogThemeResourceId = R.style.DialogTheme

    private lateinit var mPresenter: SelectTaskDatePresenter
    private lateinit var mBinding: FragmentSelectTaskDateBinding

    private var mDataSelectListener: OnDataSelectedListener<TaskDate>? = null

    private var mDateListAdapter: DateListAdapter? = null

    /**
     * True only while restoring a TaskDate passed in the arguments. While it is set, the show*
     * methods leave existing date text alone instead of clearing it. The first repeat-spinner
     * selection resets it to false.
     */
    private var isChangeValue = false

    override fun initPresenter(): BasePresenter {
        mPresenter = SelectTaskDatePresenter(this, SelectTaskDateModel())
        return mPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentSelectTaskDateBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The patient is handed over before onCreated so the presenter has it when it initialises.
        arguments?.getParcelable<Patient>("patient")?.let {
            mPresenter.setPatient(it)
        }
        mPresenter.onCreated()
        // The saved date is applied after onCreated, so anything onCreated triggers still sees
        // isChangeValue false. Only what setSelectedDate triggers keeps the restored text.
        arguments?.getParcelable<TaskDate>("selectedDate")?.let {
            isChangeValue = true
            mPresenter.setSelectedDate(it)
        }
    }

    override fun setRepeatDefaultSelection() {
        mBinding.repeat.setSelection(0)
    }

    /**
     * The two parent checks are independent: a ScheduleTaskFragment parent gets onBackPressed, and
     * a NavHostFragment parent pops the back stack. Any other parent, or none, does nothing.
     */
    override fun navigateToTaskFragment() {
        parentFragment?.let {
            if (it is ScheduleTaskFragment) {
                it.onBackPressed()
            }
            if (isFromNavHostFragment()) {
                findNavController().navigateUp()
            }
        }
    }

    private fun isFromNavHostFragment(): Boolean {
        return parentFragment is NavHostFragment
    }

    override fun showPastDateAlert() {
        showDialog(getString(R.string.date_alert), getString(R.string.end_date_past_error_msg))
    }

    /**
     * Skipped when the fragment has no activity. Rows removed in the adapter are routed to the
     * presenter, which owns the list and pushes changes back through updateList.
     */
    override fun setupList() {
        activity?.let {
            val onRemoveDateListener = object : DateListAdapter.RemoveDateListener {
                override fun onRemove(date: ZonedDateTime) {
                    mPresenter.removeDate(date)
                }
            }
            mDateListAdapter = DateListAdapter(mPresenter.getList(), onRemoveDateListener)
            mBinding.scheduledDates.adapter = mDateListAdapter
            mBinding.scheduledDates.layoutManager = LinearLayoutManager(it)
        }
    }

    override fun setupOnClickListener() {
        mBinding.apply {
            // Tapping anywhere on the row opens the repeat spinner.
            repeatLayout.setOnClickListener {
                repeat.performClick()
            }
            selectDate.setOnClickListener {
                // Under navigation the listener is still notified, and the result is also posted
                // and the screen closed. Otherwise only the listener is notified.
                if (isFromNavHostFragment()) {
                    mDataSelectListener?.onDataSelected(getSelectedDate())
                    setFragmentResult(
                        "SELECT_TASK_DATE",
                        Bundle().apply { putParcelable("selectedDate", getSelectedDate()) }
                    )
                    findNavController().navigateUp()
                } else {
                    mDataSelectListener?.onDataSelected(getSelectedDate())
                }
            }
            // The confirm button is only forced visible on tablets; elsewhere it keeps the
            // visibility the layout gives it.
            if (Ui.isTablet(selectDate.context)) {
                selectDate.visibility = View.VISIBLE
            }

            startDateLayout.setOnClickListener {
                showDatePickerDialog(Type.START_DATE)
            }

            endDateLayout.setOnClickListener {
                showDatePickerDialog(Type.END_DATE)
            }
            addDate.setOnClickListener {
                showDatePickerDialog(Type.ADD_SCHEDULE_DATE)
            }
        }
    }

    /**
     * Builds one picker for all three date kinds; selectType, one of the Type constants, decides
     * which presenter method receives the picked date.
     */
    private fun showDatePickerDialog(selectType: Int) {
        val now = mPresenter.currentDate()
        val onDateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val date = mPresenter.getZonedDateTime(view.year, view.month, view.dayOfMonth)
            when (selectType) {
                Type.START_DATE -> {
                    mPresenter.startDateSelected(date)
                }
                Type.END_DATE -> {
                    mPresenter.endDateSelected(date)
                }
                Type.ADD_SCHEDULE_DATE -> {
                    mPresenter.addDate(date)
                }
            }
            // Under navigation the current selection is re-posted after every pick, so the caller
            // sees intermediate changes even without pressing selectDate.
            if (isFromNavHostFragment()) {
                setFragmentResult(
                    "SELECT_TASK_DATE",
                    Bundle().apply { putParcelable("selectedDate", getSelectedDate()) }
                )
            }
        }
        // DatePickerDialog months are zero-based while ZonedDateTime's are 1-12, hence the minus
        // one: March 15 opens as year, 2, 15.
        val dialog = DatePickerDialog(
            mBinding.startDateLayout.context,
            mDialogThemeResourceId,
            onDateSetListener,
            now.year,
            now.monthValue - 1,
            now.dayOfMonth
        )
        // Limits the pickable range to the benefit period when the presenter has one. Each bound
        // is converted to epoch milliseconds, as DatePicker expects.
        mPresenter.getStartDateOfBenefitPeriod()?.let {
            dialog.datePicker.minDate = it.toInstant().toEpochMilli()
        }
        mPresenter.getEndDateOfBenefitPeriod()?.let {
            dialog.datePicker.maxDate = it.toInstant().toEpochMilli()
        }
        // An end date can only be chosen after a start date exists; otherwise an alert is shown
        // instead of the picker.
        if (selectType == Type.END_DATE) {
            mPresenter.getStartDate()?.let {
                dialog.show()
            } ?: run {
                showDialog(getString(R.string.date_alert), getString(R.string.from_date_select_msg))
            }
        } else {
            dialog.show()
        }
    }

    private object Type {
        const val START_DATE = 1
        const val END_DATE = 2
        const val ADD_SCHEDULE_DATE = 3
    }

    override fun setupRepeatOptionSelectListener() {
        mBinding.repeat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                mPresenter.repeatOptionSelected(position, mBinding.repeat.selectedItem.toString())
                // Resets isChangeValue after the presenter has handled the first selection, so
                // later option changes clear the date fields again.
                if (isChangeValue) {
                    isChangeValue = false
                }
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {
            }

        }
    }

    override fun setRepeatOption(position: Int) {
        mBinding.repeat.setSelection(position)
    }

    /**
     * An empty period string is treated as "no benefit period" and shown as grey placeholder text.
     */
    override fun setBenefitPeriod(currentBenefitPeriod: String) {
        if (currentBenefitPeriod.isNotEmpty()) {
            mBinding.benefitPeriod.setTextColor(Utility.getColorInt(mBinding.benefitPeriod.context, R.color.black))
            mBinding.benefitPeriod.text = currentBenefitPeriod
        } else {
            mBinding.benefitPeriod.setTextColor(Utility.getColorInt(mBinding.benefitPeriod.context, R.color.grey150))
            mBinding.benefitPeriod.setText(R.string.message_no_benefit_period)
        }
    }

    /**
     * Repeat option 0 labels the field as the single task date; any other option labels it as a
     * start date.
     */
    override fun showStartDate(show: Boolean, repeatOption: Int) {

        if (repeatOption != 0) {
            mBinding.startDateLabel.setText(R.string.label_task_start_date)
        } else {
            mBinding.startDateLabel.setText(R.string.label_task_date)
        }
        if (!isChangeValue) {
            mBinding.startDate.text = ""
        }

        mBinding.startDateLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateStartDate(date: String) {
        mBinding.startDate.text = date
    }

    override fun showEndDate(show: Boolean) {
        if (!isChangeValue) {
            mBinding.endDate.text = ""
        }
        mBinding.endDateLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showScheduleDates(show: Boolean) {
        if (!isChangeValue) {
            mBinding.scheduleDates.text = getString(R.string.message_no_schedule_date_found)
        }
        mBinding.scheduleDatesLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateEndDate(date: String) {
        mBinding.endDate.text = date
    }

    /**
     * An empty string is ignored, so the previous text, such as the "no schedule date found"
     * message, stays.
     */
    override fun updateScheduleDates(date: String) {
        if (date.isNotEmpty()) {
            mBinding.scheduleDates.text = date
        }
    }

    override fun showMultipleSelect(show: Boolean) {
        mBinding.multipleSelectLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateList(list: List<ZonedDateTime>) {
        mDateListAdapter?.updateList(list)
    }

    override fun getSelectedDate(): TaskDate {
        return mPresenter.getSelectedDate()
    }

    override fun enableButton(enable: Boolean) {
        mBinding.selectDate.isEnabled = enable
    }

    companion object {

        /**
         * The listener is set only here, in a field rather than in the bundle. Instances created
         * any other way have a null listener, and the listener calls above become no-ops.
         */
        fun getNewInstance(
            bundle: Bundle,
            listener: OnDataSelectedListener<TaskDate>
        ): SelectTaskDateFragment {
            val selectTaskDateFragment = SelectTaskDateFragment()
            selectTaskDateFragment.arguments = bundle
            selectTaskDateFragment.mDataSelectListener = listener
            return selectTaskDateFragment
        }
    }

}
