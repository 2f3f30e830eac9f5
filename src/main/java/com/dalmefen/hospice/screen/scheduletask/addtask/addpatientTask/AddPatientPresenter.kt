/*
 * Drives the screen that schedules a new task for a patient: the user picks a date, then a
 * patient, then a task and payer, plus an optional shift, and submit posts a schedule request
 * through the model. The view calls back into the setSelected and select methods, and each one
 * stores its choice in mModel and clears the choices that depend on it. Changing the date clears
 * the patient, task and payer. Changing the patient clears the task and payer, then reloads payers
 * for the model's start and end dates and loads payer types. validateRequiredValues gates both the
 * add button and submit.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.threeten.bp.format.DateTimeFormatter

//region: Template Given

class AddPatientPresenter(
    val mView: AddPatientView,
    val mModel: AddPatientTaskModel
) : BasePresenter(mView) {
//endregion

//region: Custom Field
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    /**
     * Used by getPayerTypeEnum to run the enum load on the IO dispatcher rather than the launching
     * context.
     */
    private val appDispatchers : IAppDispatchers by inject()
//endregion

//region: Life Cycle
    override fun onCreated() {
        super.onCreated()
        mView.initPayerSpinner()
        mView.initShiftLength()
        mView.initializeDateHolder()
        // Listeners are wired only after the view has initialized the spinner, shift length and
        // date holder.
        initializeOnClickListeners()
    }
//endregion

//region: Initialize
    fun initializeOnClickListeners() {
        mView.selectDateClickListener()
        mView.selectPatientClickListener()
        mView.selectTaskClickListener()
        mView.setShiftClickListener()
        mView.selectAddButtonClickListener()
    }
//endregion

//region: OnClickListeners
    fun selectDate() {
        mView.navigateToSelectDate(
            mModel.getTaskDate()
        )
    }
    fun selectPatient() {
        // A date is required first because getPayer queries payers over the start and end dates
        // that showTaskDate stores in the model.
        if (mModel.getTaskDate() != null) {
            mView.navigateToSelectedPatient(
                mModel.getPatient()
            )
        } else {
            showErrorMessage(R.string.message_select_date)
        }
    }

    fun selectTask() {
        mModel.getPatient()?.let {
            mView.navigateToSelectTask(
                it.id,
                mModel.getTaskDate()?.dateList,
                mModel.getTaskModel()
            )
        } ?:run {
            // The message depends on the date: with a date but no patient it asks for a patient;
            // with neither it asks for both.
            showErrorMessage(
                if (mModel.getTaskDate() != null) R.string.message_select_patient_for_task else R.string.message_select_patient_and_date
            )
        }
    }
//endregion

//region: Select Data Callback
    fun setSelectedPatient(patient: Patient) {
        // Only a different patient, by equality, resets the task and payer. The benefit period is
        // shown and payers are reloaded even when the same patient is picked again.
        if(mModel.getPatient() != patient) {
            mModel.setPatient(patient)
            cleanPatient()
            // The name is shown last name first, separated by one space.
            mView.showPatient(String.format("%s %s", patient.lastName, patient.firstName))
            mView.enableAddNewTask(validateRequiredValues())
        }
        mView.showPatientBenefitPeriod(patient)
        mModel.getPatient()?.let { getPayer(patient = it) }
    }

    fun setSelectedTask(task: Task) {
        mModel.setTaskModel(task)
        mView.showTask(task)
        mView.enableAddNewTask(validateRequiredValues())
    }

    /**
     * The date is accepted only if it has a start date, or if it uses repeat option 3 with a
     * non-empty date list. Any other TaskDate is ignored without a message.
     */
    fun setSelectedDate(taskDate: TaskDate) {
        if(taskDate.startDate != null) {
            mModel.setTaskDate(taskDate)
            showTaskDate(taskDate = taskDate)
            // This runs after showTaskDate, which has already cleared the patient, task and payer
            // through cleanTaskDate.
            mView.enableAddNewTask(validateRequiredValues())
            mModel.deleteTaskModel()
            cleanPatient()
        } else if(taskDate.repeatOption == 3 && !taskDate.dateList.isNullOrEmpty()) {
            mModel.setTaskDate(taskDate)
            showTaskDate(taskDate = taskDate)
            mView.enableAddNewTask(validateRequiredValues())
            mModel.deleteTaskModel()
            cleanPatient()
        }
    }
//endregion

    private fun showTaskDate(taskDate: TaskDate) {
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        // Option 0 is a single day, so start and end are both startDate. Option 3 is an explicit
        // list of dates. Every other option needs both startDate and endDate, and does nothing
        // when either is null.
        when(taskDate.repeatOption) {
            0 -> {
                mView.showDate(taskDate.repeatValue, formatter.format(taskDate.startDate))
                mModel.setStartDate(formatter.format(taskDate.startDate))
                mModel.setEndDate(formatter.format(taskDate.startDate))
            }
            3 -> {
                if(taskDate.dateList != null) {
                    var dateListString = ""
                    taskDate.dateList?.forEach {
                        // Each date gets a trailing ", ". The length check skips an empty list,
                        // and substring drops the final separator, so "A, B, " becomes "A, B".
                        dateListString += "${formatter.format(it)}, "
                    }
                    if (dateListString.length > 2)
                        mView.showDate(taskDate.repeatValue, dateListString.substring(0, dateListString.length - 2))
                }

                if(!taskDate.dateList.isNullOrEmpty()) {
                    // sortedDescending followed by reversed gives ascending order, so index 0 is
                    // the earliest date and the last index is the latest.
                    val dateList = taskDate.dateList?.sortedDescending()?.reversed()
                    // With one date, the start and end are the same day. Otherwise they span from
                    // the first to the last sorted date.
                    if(dateList != null && dateList.size == 1) {
                        mModel.setStartDate(formatter.format(dateList[0]))
                        mModel.setEndDate(formatter.format(dateList[0]))
                    } else {
                        mModel.setStartDate(formatter.format(dateList?.get(0)))
                        mModel.setEndDate(formatter.format(dateList?.get(dateList.size - 1)))
                    }
                } else {
                    mView.showDate(taskDate.repeatValue, "")
                }
            }
            else -> {
                if(taskDate.startDate != null && taskDate.endDate != null) {
                    mModel.setStartDate(formatter.format(taskDate.startDate))
                    mModel.setEndDate(formatter.format(taskDate.endDate))
                    val startDate = formatter.format(taskDate.startDate)
                    val endDate = formatter.format(taskDate.endDate)
                    var eventString = ""
                    taskDate.dateList?.forEach {
                        // The stored range uses MM/dd/yyyy, but the displayed list uses the "MMM
                        // dd, yyyy" pattern, and removeSuffix trims the trailing separator.
                        eventString += "${DateTimeFormatter.ofPattern("MMM dd, yyyy").format(it)}, "
                    }
                    mView.showDate(taskDate.repeatValue, eventString.removeSuffix(", "))
                }
            }
        }
        // Every call ends here, so any date change drops the patient, task and payer and resets
        // the payer spinner.
        cleanTaskDate()
    }

    /**
     * Also hides the loading indicator, so it can end a pending operation with an error dialog.
     */
    fun showErrorMessage(message: Int) {
        mView.showLoading(false)
        mView.showDialog(
            R.string.message_add_new_task_error,
            message
        )
    }

    /**
     * All four values must be present. The result enables the add button and guards submit.
     */
    private fun validateRequiredValues() : Boolean {
        return (
                mModel.getPatient() != null
                        && mModel.getTaskModel() != null
                        && mModel.getTaskDate() != null
                        && mModel.getPayerId() != null
                )
    }

    /**
     * Payers are requested for the patient over the model's current start and end strings. On
     * success the list is stored and payer types are then loaded. On failure only a non-empty
     * message is shown.
     */
    private fun getPayer(patient: Patient) {
        mView.showLoading(true)
        mModel.getPayerIds(
            patient = patient,
            startDate = mModel.getStartDate(),
            endDate = mModel.getEndDate(),
            successCallback = object : ObjectCallback<List<Payer>> {
                override fun onCallback(obj: List<Payer>) {
                    mView.showLoading(false)
                    mModel.mPayerList = obj as ArrayList<Payer>
                    getPayerTypeEnum()
                }
            },
            errorCallback = object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    mView.showLoading(false)
                    if (!obj.message.isNullOrEmpty())
                        mView.showError(obj.message!!)
                }
            }
        )
    }

    private fun getPayerTypeEnum() {
        // The coroutine is launched from the presenter, so the view updates after withContext run
        // on the launching context.
        launch {
            try {
                val response = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        params = LoadEnumsByTypeUseCase.Params(type = "payorType")
                    )
                }
                // The view gets the payer types together with the stored payer list. If no list is
                // stored, nothing is shown.
                mModel.mPayerList?.let {
                    mView.setPayerTypeData(payerTypes = response.hospiceEnum, payers = it)
                }
            } catch (exception: Exception) {
                mView.showToast(exception.message)
                mView.showLoading(false)
            }
        }
    }

    private fun isShiftLengthSelected(): Boolean {
        // A length of -1 means no shift; selectShiftLength sets it for the choices -1 and 0.
        return mModel.getShift().length != -1
    }

//region: Select listener
    fun selectShiftLength(selectedShift: Int) {
        // Choices -1 and 0 clear the shift: length, hour and minute all become -1. Any other
        // choice is in hours and is stored in minutes as hours times Constant.HOUR_IN_MINUTE.
        when (selectedShift) {
            -1, 0 -> {
                mModel.setShiftLength(-1)
                mModel.setShift(-1, -1, true)
                mView.initShiftTime()
            }
            else -> {
                mModel.setShiftLength(selectedShift * Constant.HOUR_IN_MINUTE)
                mView.setStartTime()
            }
        }
    }

    fun selectShiftStart(time: String) {
        // Expects "h:mm AM" or "h:mm PM" style input; strings of 10 or more characters are
        // ignored. Splitting on ':' and ' ' gives hour, minute and marker.
        if (time.length < 10) {
            val timeHolder = time.split(":", " ")
            val minute = timeHolder[1].toInt()
            // Converts to a 24-hour clock. "9:30 PM" becomes 9 % 12 + 12 = 21, "12:15 AM" becomes
            // 0, and "12:15 PM" becomes 12.
            val hour = ((timeHolder[2] == "PM").let { if (it) (timeHolder[0].toInt() % 12 + 12) else timeHolder[0].toInt() % 12 })
            mModel.setShift(hour,minute, true)
        }
    }

    fun selectPayer(payerId: String) {
        mModel.setPayerId(payerId)
        mView.enableAddNewTask(validateRequiredValues())
    }
//endregion

    fun cleanAllField() {
        // cleanTaskDate first clears the patient, task and payer. Only then is the date itself
        // removed and the date and shift widgets reset.
        cleanTaskDate()
        mModel.deleteTaskDate()
        mView.initializeDateHolder()
        mView.enableAddNewTask(false)
        mView.initShiftLength()
    }

    private fun cleanTaskDate() {
        cleanPatient()
        mModel.deletePatient()
        mView.showPatient("List")
        mView.initPayerSpinner()
    }

    /**
     * Keeps the patient but removes the task and payer that were chosen for it.
     */
    private fun cleanPatient() {
        mModel.deleteTaskModel()
        mView.showTask(null)
        mModel.deletePayId()
    }

    fun submit() {
        if (validateRequiredValues()) {
            mView.showLoading(true)
            val dayOnly = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            val dateAndTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // With a shift, dates are sent with time as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", where 'Z'
            // is a literal character. Without a shift, only MM/dd/yyyy is sent.
            val formatter = if (isShiftLengthSelected()) dateAndTime else dayOnly
            val shift = mModel.getShift()
            val dateList = mModel.getTaskDate()?.dateList?.map {
                // The shift start replaces the hour and minute of each date only when the hour,
                // minute and length are all set. Otherwise the dates are used unchanged.
                if(shift.hour != -1 && shift.minute != -1 && isShiftLengthSelected()) {
                    it.withHour(shift.hour).withMinute(shift.minute)
                } else {
                    it
                }
            }
            if (dateList != null && dateList.isNotEmpty()) {
                val startDateList = dateList.map { formatter.format(it) }
                var endDateList = emptyList<String>()
                if (isShiftLengthSelected()) {
                    // End times exist only with a shift: each start plus the length in minutes. A
                    // 21:30 start with length 480 ends at 05:30 the next day. Without a shift, the
                    // end list stays empty.
                    endDateList = dateList.map { formatter.format(it.plusMinutes(shift.length.toLong())) }
                }
                val taskId = mModel.getTaskModel()?.id
                val patientId = mModel.getPatient()?.id
                val userId = getUserId()
                // Both ids must be non-empty before the request is built. The payer id was already
                // checked by validateRequiredValues.
                if (!taskId.isNullOrEmpty() && !patientId.isNullOrEmpty()) {
                    postTask(
                        NewTaskScheduleRequest(
                            null,
                            taskId,
                            userId,
                            patientId,
                            startDateList,
                            endDateList,
                            mModel.getOnCall(),
                            mModel.getPayerId()!!
                        )
                    )
                } else {
                    showErrorMessage(R.string.message_select_task_date)
                }
            } else {
                showErrorMessage(R.string.message_select_patient_or_task)
            }
        } else {
            showErrorMessage(R.string.message_select_required_fields)
        }
    }

    private fun postTask(newTaskScheduleRequest: NewTaskScheduleRequest) {
        // On success the loading indicator is hidden, a message is shown, and the screen navigates
        // to the schedule. On failure only a non-empty message is shown, and all selections are
        // kept.
        mModel.postTask(
            scheduleNewTaskScheduleRequest = newTaskScheduleRequest,
            successCallback = object : ObjectCallback<TaskIds> {
                override fun onCallback(obj: TaskIds) {
                    mView.showLoading(false)
                    mView.showSuccessMessage(R.string.message_add_task_successful)
                    mView.navigateToSchedule()
                }
            },
            errorCallback = object : ObjectCallback<Exception> {
                override fun onCallback(obj: Exception) {
                    mView.showLoading(false)
                    if (!obj.message.isNullOrEmpty())
                        mView.showError(obj.message!!)
                }
            }
        )
    }
}
