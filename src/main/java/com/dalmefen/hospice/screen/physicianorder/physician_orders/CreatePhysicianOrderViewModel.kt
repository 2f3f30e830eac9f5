/*
 * Keeps the patient id taken from the screen's arguments and runs two use-case calls in
 * viewModelScope: a physician search and the creation of an order. Each call publishes its
 * response model through its own LiveData, which the screen observes. setBundle must run with a
 * "PatientId" string before createPhysicianOrder, because the request reads the lateinit
 * model.patientId, and Kotlin throws if it was never set.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.CreatePhysicianOrderUseCase
import com.dalmefen.hospice.domain.interactors.PhysicianListUseCase
import com.dalmefen.hospice.domain.models.CreatePhysicianOrderResponse
import com.dalmefen.hospice.domain.models.PhysicianList
import com.dalmefen.hospice.domain.requests.CreatePhysicianOrderRequest
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.util.SessionUtil
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CreatePhysicianOrderViewModel : ViewModel(), KoinComponent{
     private val physicianListUseCase: PhysicianListUseCase by inject()
     private val createPhysicianOrderUseCase: CreatePhysicianOrderUseCase by inject()
     private val model = PhysicianOrderListModel()

     private val _listPhysician = MutableLiveData<PhysicianList>()
     val listPhysician: LiveData<PhysicianList> = _listPhysician

     private val _createPhysicianOrder = MutableLiveData<CreatePhysicianOrderResponse>()
     val createPhysicianOrder: LiveData<CreatePhysicianOrderResponse> = _createPhysicianOrder

    //Set patientId
    fun setBundle(bundle: Bundle?) {
        // A missing bundle or key leaves patientId as it was, either unset or the value from an
        // earlier call.
        bundle?.getString("PatientId")?.let {
            model.patientId = it
        }
    }

    fun getPhysicianList(searchString: String) {
        viewModelScope.launch {
            // This searches page 1 with up to 100 results, limited to SessionUtil.providerIds.
            // Each finished search replaces the previous list value.
            _listPhysician.value = physicianListUseCase
                                                .execute(PhysicianListUseCase.Params(SearchPhysiciansRequest(searchString,1,100,
                                                                                SessionUtil.providerIds,false)))
                                                        .responseModel
        }
    }

    fun createPhysicianOrder(physicianId: String,firstname:String,lastname:String,date:String){
        viewModelScope.launch {
            // The request constructor takes the last name before the date and the first name last.
            // That is why the order here differs from this method's parameters.
            _createPhysicianOrder.value = createPhysicianOrderUseCase
                                                        .execute(CreatePhysicianOrderUseCase.Params(CreatePhysicianOrderRequest(physicianId,
                                                                                                                                model.patientId,lastname,date,
                                                                                                                                firstname)))
                                                        .responseModel
        }
    }

}
