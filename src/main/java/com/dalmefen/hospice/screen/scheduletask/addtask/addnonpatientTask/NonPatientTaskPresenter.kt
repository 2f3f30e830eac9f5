/*
 * Runs the form for scheduling a non-patient activity, keeping each pick in the model and enabling
 * the add button only once activity, branch and date are all set. Picks depend on one another: a
 * branch needs a date first and an activity needs a branch, so a new date clears branch and
 * activity, and a new branch clears the activity. On submit it builds one start string per
 * scheduled date, plus end strings when a shift length is set. It posts them through the model and
 * returns to the schedule on success.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addnonpatientTask

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.requests.NewNonPatientTaskScheduleRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.util.Constant
import org.threeten.bp.format.DateTimeFormatter

class NonPatientTaskPresenter(
        val mView: NonPatientTaskView,
        val mModel: NonPatientTaskModel
) : BasePresenter(mView) {

    /**
     * Sets up the view's listeners and the initial shift and date widgets once the base presenter
     * has run its own setup.
     */
    override fun onCreated() {
        super.onCreated()
        mView.selectActivityClickListener()
        mView.selectBranchClickListener()
        mView.selectDateClickListener()
        mView.selectAddButtonListener()
        mView.initShiftLength()
        mView.initializeDateHolder()
    }

    fun selectActivity() {
        if (mModel.mBranch == null){
            showErrorMessage(R.string.message_select_branch)
        }else{
            // mStartDate is the formatted start that showTaskDate stored when the date was picked,
            // so the activity list is fetched for that day and branch.
            mView.navigateToSelectActivity(mModel.mStartDate, mModel.mBranch?.id.toString())
        }

    }

    fun selectBranch() {
        if (mModel.mTaskDate != null){
            mView.navigateToSelectBranch()
        }else {
            showErrorMessage(R.string.message_select_date_for_branch)
        }
    }

    fun selectDate() {
        mView.navigateToSelectDate(mModel.mTaskDate)
    }

    fun setCustomTask(data: CustomTask) {
        mView.showNonPatientActivity(data.name ?: "")
        mModel.mCustomTask = data
        mView.enableAddNewTask(validateRequiredValues())
    }

    fun setBranch(data: Branch) {
        mModel.mBranch = data
        mView.showBranch(data.name)
        cleanActivity()
    }

    /**
     * A date is accepted only if it has a startDate, or if it is a custom repeat (option 3) with a
     * non-empty dateList; anything else is ignored and the previous date stays. Accepting a date
     * disables the add button and clears the branch, which also clears the activity.
     */
    fun setDate(taskDate: TaskDate) {
        if (taskDate.startDate != null) {
            mModel.mTaskDate = taskDate
            showTaskDate(taskDate)
            mView.enableAddNewTask(false)
            cleanBranch()

        } else if (taskDate.repeatOption == 3){
            // Custom repeat: only accepted when at least one date was picked
            taskDate.dateList?.let {
                if (it.isNotEmpty()){
                    mModel.mTaskDate = taskDate
                    showTaskDate(taskDate)
                    mView.enableAddNewTask(false)
                    cleanBranch()
                }
            }
        }
    }

    /**
     * Updates the date label and the model's start and end strings, both in MM/dd/yyyy form.
     * Option 0 is a single day, so start and end are the same date.
     */
    private fun showTaskDate(taskDate: TaskDate) {
        val dateFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        when (taskDate.repeatOption){
            0 -> {
                mView.showDate(taskDate.repeatValue, "${dateFormat.format(taskDate.startDate)}")
                mModel.mStartDate = dateFormat.format(taskDate.startDate)
                mModel.mEndDate = dateFormat.format(taskDate.startDate)
            }
            3 -> {

                var selectedDates = ""
                taskDate.dateList?.forEach {
                    selectedDates = "$selectedDates${dateFormat.format(it)}, "
                }
                // Each date is followed by ", ", so cutting the last two characters drops the
                // trailing separator; with no dates the length check skips this.
                if (selectedDates.length > 2) {
                    mView.showDate(taskDate.repeatValue, selectedDates.substring(0, selectedDates.length - 2))
                }

                if (taskDate.dateList != null && taskDate.dateList?.isNotEmpty() == true) {
                    // Sorting descending and then reversing gives ascending order, so index 0 is
                    // the earliest date and the last index is the latest.
                    val dateList = taskDate.dateList?.sortedDescending()?.reversed()
                    if (dateList?.size == 1){
                        mModel.mStartDate = dateFormat.format(dateList[0])
                        mModel.mEndDate = dateFormat.format(dateList[0])
                    }else{
                        mModel.mStartDate = dateFormat.format(dateList?.get(0))
                        mModel.mEndDate = dateFormat.format(dateList?.get(dateList.size - 1))
                    }
                }else{
                    mView.showDate(taskDate.repeatValue, "")
                }
            }
            else -> {
                // Other repeat options need both a start and an end date, and if either is missing
                // nothing is stored or shown. The label lists each dateList entry in "MMM dd,
                // yyyy" form.
                if (taskDate.startDate != null && taskDate.endDate != null){
                    mModel.mStartDate = dateFormat.format(taskDate.startDate)
                    mModel.mEndDate = dateFormat.format(taskDate.endDate)

                    var sheduledDays = ""
                    taskDate.dateList?.let {
                        it.forEach {
                            sheduledDays += "${DateTimeFormatter.ofPattern("MMM dd, yyyy").format(it)}, "
                        }
                    }

                    mView.showDate(taskDate.repeatValue, sheduledDays.removeSuffix(", "))

                }
            }
        }
    }

    /**
     * Both 0 and -1 mean no shift, which sets length to -1 and resets the shift hour and minute to
     * -1. Any other value is hours times Constant.HOUR_IN_MINUTE.
     */
    fun selectShiftLength(selectedShift: Int) {
        // -1 marks that no shift length/time is selected
        if (selectedShift == -1 || selectedShift == 0){
            mModel.mShift.length = -1
            mModel.setShift(-1, -1, true)
            mView.initShiftTime()
        }else {
            mModel.mShift.length = (selectedShift * Constant.HOUR_IN_MINUTE)
            mView.setShiftStartTime()
        }

    }

    private fun validateRequiredValues():Boolean {
        return mModel.mCustomTask != null && mModel.mBranch != null && mModel.mTaskDate != null
    }
    /**
     * Loading is hidden first so that a failed submit does not leave the spinner showing under the
     * dialog.
     */
    fun showErrorMessage(message: Int) {
        mView.showLoading(false)
        mView.showDialog(R.string.message_add_new_task_error, message)
    }

    fun cleanUpAllField() {
        cleanActivity()
        mModel.deleteActivity()
        mView.showNonPatientActivity("List")
    }

    private fun cleanActivity() {
        mModel.deleteActivity()
        mView.showNonPatientActivity("List")
        mView.enableAddNewTask(false)
    }

    /**
     * The activity list depends on the branch, so clearing the branch clears the activity too.
     */
    private fun cleanBranch() {
        mModel.deleteBranch()
        mView.showBranch("List")
        mView.enableAddNewTask(false)
        cleanActivity()
    }

    fun submitNonPatientTask() {
        if (validateRequiredValues()){
            mView.showLoading(true)
            // The 'Z' is a quoted literal, so the local time is written unchanged with a Z suffix.
            // With no shift length, only the date is sent.
            val dateFormat = if (isShiftLengthSelected()) DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                else DateTimeFormatter.ofPattern("MM/dd/yyyy")

            val shift = mModel.mShift
            // Each date takes the shift start time only when hour, minute and length are all set;
            // otherwise it is kept as picked. A null or empty dateList ends in the error branch
            // below.
            val scheduledDates = mModel.mTaskDate?.dateList?.map {
                if (shift.hour != -1 &&  shift.minute != -1
                        && isShiftLengthSelected()){
                    it.withHour(shift.hour).withMinute(shift.minute)
                }else{
                    it
                }
            }
            if (scheduledDates != null && scheduledDates.isNotEmpty()){

                val startDates = scheduledDates.map {
                    dateFormat.format(it)
                }

                var scheduledEndDates = listOf<String>()
                if (isShiftLengthSelected()){
                    // Each end is its start plus the shift length in minutes, so a 09:30 start
                    // with a 90-minute length ends at 11:00. With no shift length the end list
                    // stays empty.
                    scheduledEndDates = scheduledDates.map {
                        dateFormat.format(it.plusMinutes(shift.length.toLong()))
                    }
                }
                val taskId = mModel.mCustomTask?.id
                val userId = getUserId()
                val request = NewNonPatientTaskScheduleRequest(
                        mModel.mOnCall,
                        mModel.mBranch?.id,
                        taskId,
                        userId,
                        startDates,
                        scheduledEndDates
                )

                // The activity's id must be non-null and non-empty before the request is posted.
                if (taskId != null && taskId.isNotEmpty()){
                    postTask(request)
                }else{
                    showErrorMessage(R.string.message_select_task_date)
                }

            }else{
                showErrorMessage(R.string.message_select_patient_or_task)
            }
        }else{
            showErrorMessage(R.string.message_select_required_fields)
        }
    }

    /**
     * On success the presenter hides loading, shows the confirmation and navigates back to the
     * schedule. On failure it hides loading and shows the exception's message only when it has
     * one.
     */
    private fun postTask(request: NewNonPatientTaskScheduleRequest) {
        mModel.postNonPatientTask(request,
                object : ObjectCallback<TaskIds>{
                    override fun onCallback(obj: TaskIds) {
                        mView.showLoading(false)
                        mView.showSuccessMessage(R.string.success_activity)
                        mView.navigateToSchedule()
                    }
                },
                object : ObjectCallback<Exception>{
                    override fun onCallback(obj: Exception) {
                        mView.showLoading(false)
                        if (!obj.message.isNullOrEmpty()) {
                            mView.showError(obj.message!!)
                        }
                    }
                }
        )
    }
    private fun isShiftLengthSelected() :Boolean {
        return mModel.mShift.length != -1
    }

    /**
     * Parses times such as "1:05 PM". Splitting on ":" and " " gives ["1","05","PM"], so the hour
     * is 1 % 12 + 12 = 13 and the minute is 5. For "12:15 AM" the hour is 12 % 12 = 0. Strings of
     * 10 or more characters are ignored.
     */
    fun selectShiftStart(time: String) {
        if (time.length < 10){
            // Expected format "h:mm AM" / "h:mm PM"
            val timeList = time.split(":"," ")
            val isPM = timeList[2] == "PM"
            var hour = timeList[0].toInt()
            hour = if (isPM) hour % 12 + 12 else hour % 12
            var minute = timeList[1].toInt()

            mModel.setShift(hour, minute, true)
        }
    }
}
