/*
 * Backs a screen for adding an order set to a patient: it loads the available order sets as soon
 * as it is created, maps a picker position to one of them, fetches that set's medications for the
 * patient, lets the screen edit the chosen list and finally saves a request. Screen state is
 * exposed through LiveData pairs whose mutable halves only this class writes. `setBundle` must
 * supply a patient id before a set is chosen, otherwise no medications are fetched. Every network
 * call runs on the IO dispatcher and shares one loading flag, which each call clears in its
 * `finally` block.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.OrderSet
import com.dalmefen.hospice.domain.requests.SaveOrderSetRequest
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.api.services.IMedicationRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddOrderSetViewModel : ViewModel(), KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val formRemoteService: IFormRemoteServices by inject()
    private val medicationRemoteService: IMedicationRemoteService by inject()
    val mPreferenceStore: IPreferencesStore by inject()

    private val _isLoading = MutableLiveData(false)
    var isLoading: LiveData<Boolean> = _isLoading

    private val _popScreen = MutableLiveData(false)
    var popScreen: LiveData<Boolean> = _popScreen

    private val _orderSetNames = MutableLiveData<List<String>>(listOf())
    val orderSetNames: LiveData<List<String>> = _orderSetNames

    private val _selectedMedications = MutableLiveData<List<Medication>>(listOf())
    var selectedMedications: LiveData<List<Medication>> = _selectedMedications

    var orderSets: List<OrderSet>? = null

    private val _errorMessage = MutableLiveData<String?>(null)
    var errorMessage: LiveData<String?> = _errorMessage

    private val _physicianName = MutableLiveData<String?>(null)
    var physicianName: LiveData<String?> = _physicianName

    var patientId: String? = null
    var taskId: String? = null
    var selectedOrderSet: OrderSet? = null

    init {
        fetchOrderSets()
    }

    /**
     * Reads the keys exactly as written, "taskId" and "PatientId", and starts the physician lookup
     * as soon as a task id is present.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            it.getString("taskId")?.let { taskId ->
                this.taskId = taskId
                getPhysicianName(taskId = taskId)
            }
            it.getString("PatientId")?.let { patientId ->
                this.patientId = patientId
            }
        }
    }

    /**
     * Position 0 is ignored and every other position is shifted down by one, so position 3 selects
     * `orderSets[2]`. Choosing the set that is already selected changes nothing. A new choice
     * clears the list first, so no stale medications show while the fetch runs.
     */
    fun selectedOrderSet(position: Int) {
        if (position > 0) {
            orderSets?.get(position - 1)?.let {
                if (it != selectedOrderSet) {
                    _selectedMedications.value = listOf()
                    selectedOrderSet = it
                    getOrderSetMedications(it.id)
                }
            }
        }
    }

    fun updateSelectedMedications(selectedMedications: List<Medication>) {
        _selectedMedications.value = selectedMedications
    }

    /**
     * Replaces the first entry equal to the argument and keeps its position. For example, in [A,
     * B, C] an updated B' that equals B sits at index 1: inserting gives [A, B', B, C], and
     * removing index 2 leaves [A, B', C]. A null argument, a null list or an entry that is not
     * found leaves the list unchanged.
     */
    fun updateMedication(updatedMedication: Medication?) {
        updatedMedication?.let {
            _selectedMedications.value?.let {
                if (it.contains(updatedMedication)) {
                    // Replace the matching entry in place
                    val index = it.indexOf(updatedMedication)
                    val updatedMedications = it.toMutableList()
                    updatedMedications.add(index, updatedMedication)
                    updatedMedications.removeAt(index + 1)
                    _selectedMedications.value = updatedMedications
                }
            }
        }
    }

    /**
     * Returns false when the "ProfilePrefs" store has no value for the flag.
     */
    fun isWorkOfflineModeEnabled(): Boolean {
        return mPreferenceStore
            .getStoreByName("ProfilePrefs")
            .getBoolean("enabledWorkOfflineMode", false)
    }

    /**
     * Called from `init`, so the fetch starts when the ViewModel is built. Null names become empty
     * strings, which keeps each name at the same index as its order set in `orderSets`; that
     * alignment is what `selectedOrderSet` relies on.
     */
    private fun fetchOrderSets() {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                withContext(appDispatchers.io()) {
                    orderSets = medicationRemoteService.getOrderSets()
                    val names = orderSets?.map { it.name.orEmpty() }
                    // `postValue` is used here because this block runs on the IO dispatcher rather
                    // than the main thread.
                    names?.let { _orderSetNames.postValue(it) }
                }
            } catch (e: Exception) {
                _errorMessage.value = "Error fetching order sets"
            } finally {
                _isLoading.value = false
            }
        }
    }

    private fun getOrderSetMedications(orderSetId: String) {
        patientId?.let {
            _isLoading.value = true
            viewModelScope.launch {
                try {
                    val medications = withContext(appDispatchers.io()) {
                            medicationRemoteService.getOrderSetMedications(
                                orderSetId,
                                patientId = it
                            )
                    }
                    // Drops the result if the user picked another set while this request was in
                    // flight, so only the current selection fills the list.
                    if (selectedOrderSet?.id == orderSetId) _selectedMedications.value = medications
                } catch (e: Exception) {
                    _errorMessage.value = "Error fetching order set medications"
                } finally {
                    _isLoading.value = false
                }
            }
        }
    }

    private fun getPhysicianName(taskId: String?) {
        if (taskId.isNullOrEmpty()) {
            return
        }

        _isLoading.value = true
        viewModelScope.launch {
            try {
                withContext(appDispatchers.io()) {
                    val response = formRemoteService.getFormModel(taskId = taskId)
                    // Takes the "physician.name" entry from the form model map; a missing entry
                    // posts null.
                    _physicianName.postValue(response["physician.name"]?.toString())
                }
            } catch (e: Exception) {
                _errorMessage.value = "Error fetching physician"
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun saveOrderSet(request: SaveOrderSetRequest) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                withContext(appDispatchers.io()) {
                    medicationRemoteService.saveOrderSet(request = request)
                }
                // Signals the screen to close only after the save returns without throwing; a
                // failure sets an error message instead.
                _popScreen.value = true
            } catch (e: Exception) {
                _errorMessage.value = "Error adding medications"
            } finally {
                _isLoading.value = false
            }
        }
    }
}
