/*
 * Holds the state for editing a patient's physicians. The caller sets screen flags and fills the
 * per-role physician lists, and LiveData streams carry name search results, a fetched physician's
 * details, save responses and edit clicks. Each search, detail fetch and save runs as a coroutine
 * in viewModelScope and turns the attached PhysicianView's loading indicator on and off around its
 * remote call. A name picked from the search results goes through fetchPhysicianDetails into the
 * physician stream and sets a pending flag that takePhysicianPick consumes once.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.interactors.FetchPhysicianDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.domain.models.PhysicianName
import com.dalmefen.hospice.domain.models.UpdatePhysicianRequest
import com.dalmefen.hospice.domain.models.UpdatePhysicianResponse
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.service.api.services.IPhysiciansRemoteServices
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import java.util.ArrayList

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditPhysicianViewModel : ViewModel(), KoinComponent {

    private var editPhysicianType: Int? = null
    private var isFromEdit: Boolean = false
    private var patientId: String? = null
    private var patientName : String? = null
    private var fromSearch: Boolean = false
    private var fromHosClickForHOSAndAttending: Boolean = false
    private var selectedPhysicianForEdit: Physician? = null
    /** Set when a picked physician's details are published, until the edit screen takes them. */
    private var physicianPickPending = false

    /**
     * The view is nullable and is only reached through safe calls, so the loading updates are
     * skipped when takeView has not attached a view; the remote calls still run.
     */
    var view: PhysicianView? = null

    private val _onClickEdit = MutableLiveData<Boolean>()
    private val onClickEdit: LiveData<Boolean> = _onClickEdit


    /**
     * The getters below return these same list instances rather than copies, so a change one
     * caller makes is seen by every other reader of this view model.
     */
    private val physicianList = ArrayList<Physician>()
    private val hospicePhysician = ArrayList<Physician>()
    private val attendingPhysician = ArrayList<Physician>()
    private val additionalPhysician = ArrayList<Physician>()

    private val oldAttendingPhysician = ArrayList<Physician>()

    private val _physicianNames = MutableLiveData<List<PhysicianName>>()
    private val physicianNames: LiveData<List<PhysicianName>> = _physicianNames

    private val _savePhysician = MutableLiveData<UpdatePhysicianResponse>()
    private val savePhysician : LiveData<UpdatePhysicianResponse> = _savePhysician

    private val _physician = MutableLiveData<Physician>()
    private val physician: LiveData<Physician> = _physician

    /**
     * Koin's inject() is lazy, so each dependency is resolved on its first use rather than when
     * the view model is built.
     */
    private val appDispatchers: IAppDispatchers by inject()
    private val physiciansRemoteServices: IPhysiciansRemoteServices by inject()
    private val patientsGateway: PatientsGateway by inject()
    private val fetchPhysicianDetail: FetchPhysicianDetailByIdUseCase by inject()



    fun getOnClickEdit(): LiveData<Boolean> {
        return onClickEdit
    }

    fun getEditPhysicianType(): Int? {
        return editPhysicianType
    }

    fun setEditPhysicianType(editPhysicianType: Int?) {
        this.editPhysicianType = editPhysicianType
    }

    fun isFromEdit(): Boolean {
        return isFromEdit
    }

    fun setFromEdit(fromEdit: Boolean) {
        this.isFromEdit = fromEdit
    }

    fun getPatientId(): String? {
        return patientId
    }

    fun setPatientId(patientId: String?) {
        this.patientId = patientId
    }

    fun getPatientName(): String? {
        return patientName
    }

    fun setPatientName(patientName: String?) {
        this.patientName = patientName
    }


    fun getFromSearch(): Boolean {
        return fromSearch
    }

    fun setFromSearch(fromSearch: Boolean) {
        this.fromSearch = fromSearch
    }

    fun getFromHosClickForHOSAndAttending(): Boolean {
        return fromHosClickForHOSAndAttending
    }

    fun setFromHosClickForHOSAndAttending(fromHosClickForHOSAndAttending: Boolean) {
        this.fromHosClickForHOSAndAttending = fromHosClickForHOSAndAttending
    }

    fun getSelectedPhysicianForEdit(): Physician? {
        return selectedPhysicianForEdit
    }

    fun setSelectedPhysicianForEdit(selectedPhysicianForEdit: Physician?) {
        this.selectedPhysicianForEdit = selectedPhysicianForEdit
    }

    fun getPhysicianList(): ArrayList<Physician> {
        return physicianList
    }

    fun getHospicePhysician(): ArrayList<Physician> {
        return hospicePhysician
    }

    fun getAttendingPhysician(): ArrayList<Physician> {
        return attendingPhysician
    }

    fun getAdditionalPhysician(): ArrayList<Physician> {
        return additionalPhysician
    }

    fun getOldAttendingPhysician(): ArrayList<Physician> {
        return oldAttendingPhysician
    }

    fun getPhysicianNames(): LiveData<List<PhysicianName>> {
        return physicianNames
    }

    fun getSavePhysician(): LiveData<UpdatePhysicianResponse> {
        return savePhysician
    }

    fun getPhysician(): LiveData<Physician> {
        return physician
    }

    fun takeView(view: PhysicianView) {
        this.view = view
    }

    /**
     * On success this publishes the physicians from the requested page. On failure it publishes an
     * empty list, so observers get a value either way and can clear results left from a previous
     * search.
     */
    fun searchPhysicianByName(name: String, page: Int) {

        view?.showLoading(true)

        viewModelScope.launch {
            try {

                val searchPhysicianResponse = physiciansRemoteServices.searchPhysiciansByName(

                    // name, page, page size 30, provider ids, no license number search
                    SearchPhysiciansRequest(
                        name,
                        page,
                        30,
                        SessionUtil.providerIds,
                        false
                    )
                )

                // viewModelScope runs on the main dispatcher, so assigning value here meets
                // LiveData's main-thread rule without switching context.
                _physicianNames.value = searchPhysicianResponse.physicians

                view?.showLoading(false)

            } catch (e: Exception) {
                e.printStackTrace()
                _physicianNames.value = listOf()
                view?.showLoading(false)
            } finally {

                // Hides the indicator once more on the ui dispatcher, so it ends up hidden
                // whichever of the branches above ran.
                withContext(appDispatchers.ui()) {

                    view?.showLoading(false)

                }
            }
        }
    }

    /**
     * Only a successful response is published to the save stream; on failure the exception is only
     * printed, so observers hear nothing and must rely on the loading indicator going away.
     */
    fun savePhysician(patientId: String, req: UpdatePhysicianRequest) {
        view?.showLoading(true)

        viewModelScope.launch {
            try {
                val response = patientsGateway.savePhysician(patientId, req)
                view?.showLoading(false)
                _savePhysician.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                view?.showLoading(false)
            } finally {
                withContext(appDispatchers.ui()) {
                    view?.showLoading(false)
                }
            }
        }
    }

    /** True once for each published pick: the edit screen puts that physician on its card. */
    fun takePhysicianPick(): Boolean {
        // Read-then-clear: after one successful fetch the first call returns true and a second
        // call returns false, until the next fetch succeeds.
        val pending = physicianPickPending
        physicianPickPending = false
        return pending
    }

    /**
     * Only the id of the chosen name is used; the full details come from the fetch below.
     */
    fun onPhysicianNameSelected(physicianName: PhysicianName) {
        fetchPhysicianDetails(physicianName)
    }

    fun fetchPhysicianDetails(physicianName: PhysicianName) {
        view?.showLoading(true)

        viewModelScope.launch {
            try {
                // If the use case throws, _physician keeps its previous value and no pick is pending.
                val picked = fetchPhysicianDetail.execute(FetchPhysicianDetailByIdUseCase.Params(physicianName.id)).physician
                // The flag is set before the value is published, so an observer that reacts at
                // once to the new physician already finds the pick pending when it calls
                // takePhysicianPick.
                physicianPickPending = true
                _physician.value = picked

                // This logs only the count of additional physicians held here, not the physician
                // that was just fetched.
                Log.d("ADDITONAL FETCH : ", additionalPhysician.size.toString())

                withContext(appDispatchers.ui()) {
                    view?.showLoading(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                view?.showLoading(false)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    /**
     * LiveData notifies observers on every set, so each call emits again even when bool equals the
     * current value.
     */
    fun clickOnEdit(bool: Boolean) {
        viewModelScope.launch {
            try {
                _onClickEdit.value = bool
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
