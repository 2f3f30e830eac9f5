/*
 * Loads a patient's physician orders and answers the order-list screen's questions about offline
 * mode and medication reconciliation. setBundle copies the screen's arguments into the shared
 * PhysicianOrderListModel, and the query methods read from that model. getExistingPhysicianOrders
 * sends model.patientId to the injected use case, so setBundle has to run first. The result is
 * published through listPhysicianOrder. Both dependencies are injected by Koin on first access.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmefen.hospice.domain.interactors.GetPhysicianOrderListUseCase
import com.dalmefen.hospice.domain.models.PhysicianOrder
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.prefs.IPreferencesStore

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhysicianOrderListViewModel : ViewModel(), KoinComponent {

    val model = PhysicianOrderListModel()

    private val getPhysicianOrderListUseCase: GetPhysicianOrderListUseCase by inject()
    val mPreferenceStore: IPreferencesStore by inject()

    private val _listPhysicianOrder = MutableLiveData<List<PhysicianOrder>>()
    val listPhysicianOrder: LiveData<List<PhysicianOrder>>
        get() = _listPhysicianOrder

    /**
     * Reads the flag from the "ProfilePrefs" store and returns false when it has never been set.
     */
    fun isWorkOfflineModeEnabled(): Boolean {
        return mPreferenceStore
            .getStoreByName("ProfilePrefs")
            .getBoolean("enabledWorkOfflineMode", false)
    }

    /**
     * Only string keys that are present overwrite model fields, so missing ones keep earlier
     * values. Absent boolean and int keys become false and 0. A null bundle leaves the model
     * untouched.
     */
    fun setBundle(bundle: Bundle?) {
        if (bundle != null) {
            bundle.getString("PatientId")?.let { model.patientId = it }
            bundle.getString("physician.name")?.let { model.physicianName = it }
            bundle.getString("taskId")?.let { model.taskId = it }
            bundle.getString("medispanReconciliationDeadline")?.let {
                model.mMedispanReconciliationDeadline = it
            }
            model.mbIsMedispan = bundle.getBoolean("isMedispan")
            model.numberOfMedicationToReconcile = bundle.getInt("numberOfMedicationToReconcile")
        }
    }


    fun getNumberOfMedicationToReconcile(): Int{
        return model.numberOfMedicationToReconcile
    }

    /**
     * Returns true only when isMedispan is false and a deadline was given. For example,
     * isMedispan=false with a deadline of "   " gives false.
     */
    fun shouldShowReconciliationWarning(): Boolean {
        return !model.mbIsMedispan && !model.mMedispanReconciliationDeadline.isNullOrBlank()
    }


    /**
     * The warning check runs first, so a null or blank deadline never reaches DateTimeUtil.
     */
    fun allowAddEditMedications(): Boolean {
        return shouldShowReconciliationWarning() && DateTimeUtil.isBeforeCurrentDate(model.mMedispanReconciliationDeadline)
    }

    /**
     * The launch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared. On
     * any exception the stack trace is printed and the LiveData keeps its previous value.
     */
    fun getExistingPhysicianOrders() {
        viewModelScope.launch {
            try {
                _listPhysicianOrder.value =
                    getPhysicianOrderListUseCase.execute(
                        GetPhysicianOrderListUseCase.Params(
                            model.patientId
                        )
                    )
                        .responseModel

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
