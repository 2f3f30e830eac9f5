/*
 * Holds the choices a screen makes while scheduling a task for a patient (patient, task, dates,
 * payer, shift) and turns them into a schedule request. setTaskDate derives the start, end and
 * display date strings. getPayerIds loads payers and payer types and publishes them grouped under
 * a placeholder entry. getStartDatesWithShifts applies the shift time to each date, and
 * addPatientTask posts those dates and reports the outcome through result. The public fields are
 * set by the screen, and addPatientTask expects the fields checked by shouldEnableAddTaskButton to
 * be set first.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmefen.hospice.domain.interactors.FetchTaskDetailsByTaskIdUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.task.Shift
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class PatientTaskViewModel : ViewModel(), KoinComponent {

    /**
     * Screen selections; addPatientTask dereferences patient, task and payer id with !!, so the
     * add action should only be offered once shouldEnableAddTaskButton returns true.
     */
    var mPatient: Patient? = null
    var mPayerId: String? = null
    var mTask: Task? = null
    var mTaskDate: TaskDate? = null
    /**
     * setDefaultUserDetails replaces a missing preference with an empty string rather than null.
     */
    var mUserId: String? = ""
    var mUserName: String? = ""
    var mStartDate: String = ""
    var mEndDate: String = ""
    /**
     * Edited in place by setShift and setShiftLength; the code treats -1 in hour, minute or length
     * as not chosen.
     */
    var mShift: Shift = Shift()
    var mDateToBeDisplay: String = ""

    /**
     * Filled by getPayerIds; index 0 is always the placeholder entry with id "0".
     */
    private val _payerList = MutableLiveData<List<Payer>>()
    val mPayerList: LiveData<List<Payer>> = _payerList

    private val mPatientRemoteService by inject<IPatientRemoteService>()
    private val loadEnumsByTypeUseCase by inject<LoadEnumsByTypeUseCase>()
    private val mTaskRemoteService by inject<ITaskRemoteService>()
    private val mSecurePreferences by inject<ISecurePreferencesStore>()
    private val appDispatchers by inject<IAppDispatchers>()
    private val mVisitRepository by inject<IVisitRepository>()
    private val fetchTaskDetailsByTaskIdUseCase by inject<FetchTaskDetailsByTaskIdUseCase>()

    /**
     * Holds a one-element list after a successful callTaskByID.
     */
    private val _visitListbyId = MutableLiveData<List<CompletedTask>>()
    val visitListByID: LiveData<List<CompletedTask>> = _visitListbyId

    /**
     * The order of these payer-type enums sets the order of the payer groups in mPayerList.
     */
    private var _payerTypes: List<HospiceEnum> = emptyList()

    /**
     * Runs during construction, so the first use of the lazily injected preference store happens
     * here.
     */
    init {
        setDefaultUserDetails()
    }


    /**
     * Both values come from the "ProfilePrefStore" store, and a null read becomes an empty string.
     */
    fun setDefaultUserDetails() {
        mUserId = mSecurePreferences.getStoreByName(
            "ProfilePrefStore"
        ).getString("UserId", "") ?: ""

        mUserName = mSecurePreferences.getStoreByName(
            "ProfilePrefStore"
        ).getString("ClinicianName", "") ?: ""

    }


    /**
     * Returns null when no task date or date list is set; otherwise one MM/dd/yyyy string per
     * date, in list order.
     */
    fun getStartDates(): List<String>? {
        val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        return mTaskDate?.dateList?.map { dateTimeFormat.format(it) }
    }

    /**
     * Position must be a valid index into mPayerList. Picking the placeholder at index 0 maps id
     * "0" to null, which keeps the add button disabled.
     */
    fun setPayerId(position: Int) {
        mPayerId = mPayerList.value?.get(position)?.id.let { id: String? ->
            if (id != "0") id else null
        }
    }

    /**
     * Mutates the shared mShift rather than replacing it, so any holder of that Shift sees the
     * change.
     */
    fun setShift(hour: Int, minute: Int, is24Hours: Boolean) {
        mShift.apply {
            this.hour = hour
            this.minute = minute
            this.is24Hours = is24Hours
        }
    }

    fun setShiftLength(shiftLength: Int) {
        mShift.length = shiftLength
    }

    // Parses a 12-hour "hh:mm AM/PM" string into a 24-hour shift start
    fun selectShiftStart(time: String) {
        // Example: "07:30 PM" splits into ["07","30","PM"] and gives hour 7 % 12 + 12 = 19. "12:15
        // AM" gives hour 0 and "12:00 PM" gives hour 12. Strings of 10 or more characters are
        // ignored, and input must contain both the colon and the space.
        if (time.length < 10) {
            val split = time.split(":", " ")
            val pm = split[2] == "PM"
            val minute = split[1]
            val hour = if (pm) split[0].toInt() % 12 + 12 else split[0].toInt() % 12
            setShift(hour = hour, minute = minute.toInt(), is24Hours = true)
        }
    }

    /**
     * This check guards the !! dereferences in addPatientTask.
     */
    fun shouldEnableAddTaskButton(): Boolean {
        return mPatient != null && mTask != null && mTaskDate != null && mPayerId != null && mUserId != null
    }

    /**
     * Chooses which request format addPatientTask sends, and whether getStartDatesWithShifts
     * applies the shift time.
     */
    private fun isShiftLengthSelected(): Boolean {
        return mShift.length != -1
    }

    fun setTaskDate(taskDate: TaskDate) {
        mTaskDate = taskDate

        val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

        // Any repeat option other than 0 or 3 takes its bounds directly from startDate and
        // endDate.
        when (taskDate.repeatOption) {

            // Single date
            0 -> {
                mStartDate = dateTimeFormat.format(taskDate.startDate)
                mEndDate = dateTimeFormat.format(taskDate.startDate)
                mDateToBeDisplay = dateTimeFormat.format(taskDate.startDate)

            }

            // Individually picked dates
            3 -> {
                // Dates are joined in their given order, each followed by ", "; the trailing
                // separator is trimmed below.
                var dateToBeDisplay = ""

                taskDate.dateList?.forEach {
                    dateToBeDisplay += dateTimeFormat.format(it) + ", "
                }

                if (!taskDate.dateList.isNullOrEmpty()) {
                    // The comparator sorts newest first and reversed() makes it oldest first. For
                    // dates d3, d1, d2 (d1 earliest), this gives [d1, d2, d3], so the start is d1
                    // and the end is d3.
                    val sortedDate = taskDate.dateList?.sortedWith { startDate, endDate ->
                        endDate.compareTo(startDate)
                    }?.reversed()

                    if (sortedDate?.size == 1) {
                        mStartDate = dateTimeFormat.format(sortedDate[0])
                        mEndDate = dateTimeFormat.format(sortedDate[0])
                    } else {
                        mStartDate = dateTimeFormat.format(sortedDate?.get(0))
                        mEndDate = dateTimeFormat.format(sortedDate?.get(sortedDate.size - 1))
                    }

                    // For two dates A and B the text is "A, B, ", and dropping the last two
                    // characters leaves "A, B".
                    if (dateToBeDisplay.length > 2)
                        mDateToBeDisplay =
                            dateToBeDisplay.substring(0, dateToBeDisplay.length - 2)
                }
            }

            else -> {
                // If either bound is null, nothing is updated and the strings from an earlier call
                // are kept. The display text here uses the "MMM dd, yyyy" pattern instead of
                // MM/dd/yyyy.
                if (taskDate.startDate != null && taskDate.endDate != null) {
                    mStartDate = dateTimeFormat.format(taskDate.startDate)
                    mEndDate = dateTimeFormat.format(taskDate.endDate)


                    var dateToBeDisplay = ""
                    taskDate.dateList?.forEach {
                        dateToBeDisplay +=
                            with(DateTimeFormatter.ofPattern("MMM dd, yyyy")) {
                                format(it)
                            } + ", "
                    }
                    if (dateToBeDisplay.length > 2)
                        mDateToBeDisplay =
                            dateToBeDisplay.substring(0, dateToBeDisplay.length - 2)

                }
            }
        }
    }


    /**
     * The fetch runs on the io dispatcher and the result is posted back on the scope's dispatcher.
     * On failure the stack trace is printed and visitListByID keeps its old value.
     */
    fun callTaskByID(id: String) {
        viewModelScope.launch {
            try {
                val task = withContext(appDispatchers.io()) {
                    fetchTaskDetailsByTaskIdUseCase.execute(
                        FetchTaskDetailsByTaskIdUseCase.Params(
                            id
                        )
                    ).taskDetail
                }
                _visitListbyId.value = mutableListOf(task)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Delegates straight to the repository on the caller's thread, with no coroutine.
     */
    fun addVisitTaskInDB(visits: ArrayList<Visit>, startDate: String, endDate: String) {
        mVisitRepository.updateVisits(visits, startDate, endDate)
    }

    /**
     * A failed or empty payer fetch returns early and leaves the previous mPayerList in place. If
     * the enum load fails, the published list holds only the placeholder.
     */
    fun getPayerIds(patient: Patient, startDate: String, endDate: String) {
        viewModelScope.launch {
            val payerList = try {
                withContext(appDispatchers.io()) {
                    mPatientRemoteService.getPayerList(patient, startDate, endDate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<Payer>()
            }

            if (payerList.isNullOrEmpty()) return@launch

            _payerTypes = try {
                withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("payorType")).hospiceEnum
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                emptyList()
            }

            val payerListSorted = mutableListOf<Payer>()

            // The placeholder id "0" is the one setPayerId turns into null.
            payerListSorted.add(0, Payer(name = "Payer", id = "0", payerType = -1))

            // Each payer is added under the first matching enum in _payerTypes order and gets that
            // enum's name as payerName. Payers whose type matches no enum are left out.
            _payerTypes.forEach { hospiceEnum ->
                payerList.filter { payer ->
                    payer.payerType == hospiceEnum.value
                }.run {
                    if (this.isNotEmpty()) {
                        this.forEach { it.payerName = hospiceEnum.name }
                        payerListSorted.addAll(this)
                    }
                }
            }
            _payerList.value = payerListSorted
        }
    }

    /**
     * The shift time is applied only when hour, minute and length are all set; seconds and
     * nanoseconds keep their original values. For example, a date at 00:00 with a 19:30 shift
     * becomes 19:30 on the same day.
     */
    fun getStartDatesWithShifts(): List<ZonedDateTime>? {
        return mTaskDate?.dateList?.map {
            if (mShift.hour != -1 && mShift.minute != -1 && isShiftLengthSelected())
                it.withHour(mShift.hour).withMinute(mShift.minute)
            else
                it
        }
    }

    /**
     * Callers pass the output of getStartDatesWithShifts.
     */
    fun addPatientTask(startDatesWithShift: List<ZonedDateTime>) {

        if (isShiftLengthSelected()) {
            // 'Z' is quoted, so it is printed as a letter, and the hour comes from each value's
            // own zone fields.
            val dateTimeFormat: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val startDates = startDatesWithShift.map {
                dateTimeFormat.format(it)
            }

            val endDates = startDatesWithShift.map {
                // Each end time is its start time plus the shift length in minutes, at the same
                // index. For example, 19:30 with a length of 120 gives 21:30.
                dateTimeFormat.format(it.plusMinutes(mShift.length.toLong()))
            }

            viewModelScope.launch {
                try {
                    val taskId = withContext(appDispatchers.io()) {

                        // A null in the !! fields throws inside the try and ends in a Failed
                        // result.
                        mTaskRemoteService.postTasks(
                            NewTaskScheduleRequest(
                                null, mTask?.id!!, mUserId, mPatient?.id!!, startDates, endDates,
                                false, mPayerId!!
                            )
                        )
                    }
                    _result.value = Result.Success(taskId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A null or blank exception message falls back to the fixed text.
                    if (!e.message.isNullOrBlank())
                        _result.value = Result.Failed(e.message!!)
                    else
                        _result.value = Result.Failed("Task could not be scheduled")
                }
                // A showing screen has received the result by now, so it is cleared and a view
                // attached later does not receive the same outcome again; a stopped screen keeps
                // it until it starts again.
                if (_result.hasActiveObservers()) _result.value = null
            }
        } else {
            // Without a shift length only the dates are sent, as MM/dd/yyyy, with an empty end
            // list; any shift time is dropped.
            val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            val dates = startDatesWithShift.map {
                dateTimeFormat.format(it)
            }

            viewModelScope.launch {
                try {
                    val taskId = withContext(appDispatchers.io()) {

                        mTaskRemoteService.postTasks(
                            NewTaskScheduleRequest(
                                null, mTask?.id!!, mUserId, mPatient?.id!!, dates, emptyList(),
                                false, mPayerId!!
                            )
                        )
                    }
                    _result.value = Result.Success(taskId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!e.message.isNullOrBlank())
                        _result.value = Result.Failed(e.message!!)
                    else
                        _result.value = Result.Failed("Task could not be scheduled")
                }
                // Cleared as in the branch above, so a later observer does not receive the same
                // outcome again.
                if (_result.hasActiveObservers()) _result.value = null
            }

        }
    }

    /**
     * Initialized in declaration order during construction, before any method can post to it; init
     * touches only the user fields.
     */
    private val _result = MutableLiveData<Result>()
    val result: LiveData<Result> get() = _result

    /**
     * Success carries the TaskIds returned by postTasks and Failed carries a message; a null value
     * means the outcome was already delivered.
     */
    sealed class Result {
        data class Success(val response: TaskIds) : Result()
        data class Failed(val errorMessage: String) : Result()
    }
}
