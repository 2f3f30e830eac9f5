/*
 * Holds the choices made while scheduling a patient task and runs the two remote calls that step
 * needs. The setters keep the patient, payer, task, start and end dates, task date and shift in
 * memory until a request is built, and the delete methods clear single choices. getPayerIds and
 * postTask each launch on this object's own scope, run the remote call on the io dispatcher, and
 * report through a success or error callback back on the scope's ui dispatcher. A SupervisorJob
 * backs the scope, so one failed call leaves later launches working.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.task.Shift
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * Implements KoinComponent so the dispatchers and remote services below can be filled by inject().
 */
class AddPatientTaskModel : CoroutineScope, KoinComponent {


    private val appDispatchers: IAppDispatchers by inject()
    internal val mTaskRemoteService: ITaskRemoteService by inject()
    internal val mPatientRemoteService: IPatientRemoteService by inject()
    private var mTask: Task? = null
    private var mTaskDate: TaskDate? = null
    /**
     * A single Shift instance that setShift and setShiftLength change in place.
     */
    private val mShift: Shift = Shift()
    private var mStartDate: String = ""
    private var mEndDate: String = ""
    private var mPayerId: String? = null
    private var mOnCall: Boolean = false
    var mPayerList: ArrayList<Payer>? = null
    fun  getPayerIds(patient: Patient, startDate: String , endDate: String,
                     successCallback: ObjectCallback<List<Payer>>,
                     errorCallback: ObjectCallback<Exception>){
        launch {
            try {
                // The remote call runs on io, and the list comes back to the ui context, where the
                // callback runs.
                val list: List<Payer> =  withContext(appDispatchers.io()) {
                    mPatientRemoteService.getPayerList(patient,startDate,endDate)
                }
                successCallback.onCallback(list)

            } catch (ex: Exception) {
                // Any Exception from the remote call ends here, so the launched coroutine finishes
                // normally.
                errorCallback.onCallback(ex)
            }
        }
    }


    /**
     * Post schedule a task
     */
    fun postTask(scheduleNewTaskScheduleRequest: NewTaskScheduleRequest,
                        successCallback: ObjectCallback<TaskIds>,
                        errorCallback: ObjectCallback<Exception>) {
        launch {
            try {
                val taskIds = withContext(appDispatchers.io()) {
                    mTaskRemoteService.postTasks(scheduleNewTaskScheduleRequest)
                }
                successCallback.onCallback(taskIds)

            } catch (ex: Exception) {
                errorCallback.onCallback(ex)
            }
        }
    }



    private var mPatient: Patient? = null

    fun setPayerId(payerId: String) {

       // "0" is stored as null, so setPayerId("0") makes getPayerId() return null, while
       // setPayerId("12") stores "12".
       mPayerId = if (payerId.equals("0")) null else payerId
    }
    fun setPatient(patient: Patient) {
        mPatient=patient
    }
    fun setTaskModel(task: Task) {
        mTask = task
    }
    fun setStartDate(startDate: String) {
        mStartDate = startDate
    }
    fun setEndDate(endDate: String) {
        mEndDate = endDate
    }
    fun setTaskDate(taskDate: TaskDate) {
        mTaskDate = taskDate
    }
    fun setShiftLength(shiftLength: Int) {
        mShift.length = shiftLength
    }
    fun setShift(hour: Int, minute: Int, is24Hours: Boolean){
        mShift.hour = hour
        mShift.minute = minute
        mShift.is24Hours = is24Hours
    }

    fun getPatient(): Patient? {
        return mPatient
    }
    fun getPayerId(): String? {
        return mPayerId
    }
    fun getTaskDate(): TaskDate?{
        return mTaskDate
    }
    fun getTaskModel() : Task?{
        return mTask
    }
    fun getEndDate(): String {
        return mEndDate
    }
    fun getStartDate(): String {
        return mStartDate
    }
    /**
     * Returns the same Shift object rather than a copy, so a caller's changes to it show up here.
     */
    fun getShift(): Shift{
        return this.mShift;
    }
    fun getOnCall(): Boolean{
        return this.mOnCall
    }
    fun deleteTaskDate(){
        mTaskDate = null
    }
    fun deleteTaskModel(){
        mTask = null
    }
    fun deletePatient(){
        mPatient= null
    }
    fun deletePayId(){
        mPayerId = null
    }
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private val job: Job = SupervisorJob()
}
