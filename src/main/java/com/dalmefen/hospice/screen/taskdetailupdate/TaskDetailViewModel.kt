/*
 * Backs a task edit screen by holding the Visit being edited and the chosen user and payer,
 * loading users, payers and attachments through injected use cases, and publishing the results as
 * LiveData for the view to observe. setVisitDetails has to run before updateTask, which returns
 * without doing anything while visit is uninitialized. updateTask joins the chosen date and time,
 * derives the end time from the shift length, sends the request on the IO dispatcher, and reports
 * the outcome through showLoading, toastMessage and updatedSuccessfully. Load failures are turned
 * into toast text or only logged, and none are rethrown to the caller.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.PayerListUseCase
import com.dalmefen.hospice.domain.interactors.TaskAttachmentsListUseCase
import com.dalmefen.hospice.domain.interactors.TaskDetailUseCase
import com.dalmefen.hospice.domain.interactors.UpdateTaskUseCase
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.UpdateTaskRequest
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TaskDetailViewModel : ViewModel(), KoinComponent {

    /**
     * Koin's inject delegates resolve each dependency lazily, on first access rather than at
     * construction.
     */
    private val mSharedPreferences : ISecurePreferencesStore by inject ()
    private val mPreferenceStore: IPreferencesStore by inject()
    private val mNetworkStatus: INetworkStatus by inject()

    private val taskDetailUseCase: TaskDetailUseCase by inject()
    private val payerListUseCase: PayerListUseCase by inject()
    private val updateTaskUseCase: UpdateTaskUseCase by inject()
    private val taskAttachmentsListUseCase: TaskAttachmentsListUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()



    /**
     * Starting with an empty list gives observers a non-null value before getUserList returns;
     * listPayer has no initial value, so its observers get nothing until the first successful
     * load.
     */
    private val _listUser = MutableLiveData<List<User>>(emptyList())
    val listUser: LiveData<List<User>> get() = _listUser

    private val _listPayer = MutableLiveData<List<Payer>>()
    val listPayer: LiveData<List<Payer>> get() = _listPayer


    /**
     * LiveData redelivers its latest value to new observers, so the view calls resetToastMessage
     * after showing a message to stop it from appearing again.
     */
    private val _toastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> get() = _toastMessage

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    private val _listAttachment = MutableLiveData<List<TaskDocumentsResItem>>(emptyList())
    val listAttachment: LiveData<List<TaskDocumentsResItem>> get() = _listAttachment

    /**
     * Set to true only after the update call returns without throwing; nothing here resets it to
     * false.
     */
    private val _updatedSuccessfully = MutableLiveData<Boolean>(false)
    val updatedSuccessfully: LiveData<Boolean> get() = _updatedSuccessfully

    lateinit var visit: Visit
    /**
     * setVisitDetails seeds selectedUserId from the visit, while selectedPayerId stays null until
     * the view sets it; updateTask sends an empty string for either one when it is null.
     */
    var selectedUserId : String? = null
    var selectedPayerId : String? = null
    var isDownloadInProgress: Boolean = false
    var needToDownloadVisit: Boolean = true


    val hasInternet: Boolean
        get() = mNetworkStatus.isConnected()


    /**
     * Falls back to false when the flag has never been written to the "ProfilePrefs" store.
     */
    fun isWorkOfflineModeEnabled(): Boolean {
        return mPreferenceStore
            .getStoreByName("ProfilePrefs")
            .getBoolean("enabledWorkOfflineMode", false)
    }



    fun setVisitDetails(visitItem: Visit){
        visit = visitItem
        selectedUserId = visit.userId
        // True only when the visit's offline status maps to PENDING_DOWNLOAD; any other status
        // clears the flag.
        needToDownloadVisit = OfflineStatus.fromValue(visitItem.offlineStatus) == OfflineStatus.PENDING_DOWNLOAD
    }


    fun resetToastMessage(){
        _toastMessage.value = null
    }

     fun getUserList(customTaskId: String, searchString: String){
        viewModelScope.launch {

            try {
                // A successful result replaces the whole list, and on failure the previous list is
                // kept.
                val data = taskDetailUseCase.execute(TaskDetailUseCase.Params(customTaskId, searchString))
                _listUser.value = data.responseModel

            }catch (e: Exception){
                _toastMessage.value = "Failed to load users"
                e.printStackTrace()
            }
        }
    }

    fun getAttachments(taskId: String){
        viewModelScope.launch {
            try {
                val data = taskAttachmentsListUseCase.execute(TaskAttachmentsListUseCase.Params(taskId))
                _listAttachment.value = data.response
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }

    fun getPayerList(patientId: String, startDate: String, endDate: String){
        viewModelScope.launch {
            try {
                val data = payerListUseCase.execute(PayerListUseCase.Params(patientId, startDate, endDate))
                _listPayer.value = data.responseModel
            }catch (e: Exception){
                _toastMessage.value = "Failed to load payers"
                e.printStackTrace()
            }

        }
    }


    /**
     * Returns an empty string rather than null when no clinician name is stored.
     */
    fun getClinicianName() = mSharedPreferences
        .getStoreByName("ProfilePrefStore")
        .getString("ClinicianName", "") ?: ""


    fun updateTask(startDate: String, shiftLength: Int, startTime: String, onCall: Boolean, payable: Boolean, billable: Boolean){


        if (!this::visit.isInitialized) return

        viewModelScope.launch{
            // The loading flag is raised before the try block so that the finally block lowers it
            // whether the update succeeds or fails.
            _showLoading.value = true

            try {
                val startDateTime = getStartDate(startDate, startTime)
                // endDate can be null when the combined start cannot be parsed, and the request is
                // still sent with it.
                val updateTaskRequest = UpdateTaskRequest(
                    taskId = visit.id,
                    startDate = startDateTime,
                    endDate = getEndDate(startDateTime, shiftLength),
                    userId = selectedUserId ?: "",
                    shiftLength = shiftLength,
                    patientPayerId = selectedPayerId ?: "",
                    customTaskId = visit.customTaskId ?: "",
                    onCall = onCall,
                    billable = billable,
                    payable = payable,
                    fromMobile = true
                )
                // Only the use-case call moves to the IO dispatcher; the LiveData writes after it
                // run back on viewModelScope's main context, which setting value requires.
                withContext(appDispatchers.io()) {
                    updateTaskUseCase.execute(UpdateTaskUseCase.Params(updateTaskRequest))
                }
                _updatedSuccessfully.value = true
                _toastMessage.value = "Task Updated Successfully"

            }catch (e: Exception){
                _toastMessage.value = "Failed to update task"

                e.printStackTrace()
            } finally {
                _showLoading.value = false
            }
        }
    }

    /**
     * Adds shiftLength hours with calendar carry, so a start at 20:00 with a shiftLength of 8
     * gives 04:00 on the following day. Returns null if DateTimeUtil.toDate yields null or if
     * parsing throws.
     */
    fun getEndDate(startDate: String, shiftLength: Int): String?{
        try {
            val date = DateTimeUtil.toDate(startDate)
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.HOUR_OF_DAY, shiftLength)
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

                return format.format(calendar.time)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }

    /**
     * The resulting string must be parseable by DateTimeUtil.toDate, otherwise getEndDate returns
     * null for it.
     */
    fun getStartDate(startDate: String, startTime: String): String{

        return DateTimeUtil.addTimeToDate(startDate, startTime)
    }
}
