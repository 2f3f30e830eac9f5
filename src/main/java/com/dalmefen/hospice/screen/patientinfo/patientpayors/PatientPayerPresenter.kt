/*
 * Drives the patient payers screen. On creation it prepares the list view, sets the patient's name
 * as subtitle, and loads payor type enums on the IO dispatcher. Once that load ends, whether it
 * succeeded or not, it fetches payers for the demographic that setBundle stored. It then maps each
 * payer's type to an enum name and passes the list to the view, or shows the empty state.
 * setBundle must run before onCreated for the subtitle and fetch to see a patient.
 */
package com.dalmefen.hospice.screen.patientinfo.patientpayors

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPayersUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

class PatientPayerPresenter(val mView: PatientPayersView, val mModel: PatientPayerListModel): BasePresenter(mView), CoroutineScope {
    private val appDispatchers: IAppDispatchers by inject()
    private val fetchPayersUseCase: FetchPayersUseCase by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    /**
     * Stays empty if the enum load fails, and then no payer gets a typeTitle from here.
     */
    private var mPayorTypeEnumList: List<HospiceEnum> = emptyList()

    override fun onCreated() {
        super.onCreated()
        mView.initPayorList()
        getPayorTypeEnum()
        setSubTitle()
    }

    /**
     * When the bundle has no patientDemographic entry, the model keeps its previous value.
     */
    fun setBundle(bundle: Bundle) = bundle.getParcelable<PatientDemographic>("patientDemographic")?.let{
            mModel.mPatientDemographic = it
        }

    private fun setSubTitle(){
        mModel.mPatientDemographic?.let {
            mView.setSubTitle("${it.lastName}, ${it.firstName}")
        }
    }

    private fun getPayorTypeEnum(){
        mView.showLoading(true)
        this.launch {
            try {
                // Any exception here is dropped, so the payer fetch below still runs, only without
                // type names.
                mPayorTypeEnumList = withContext(appDispatchers.io()){
                    loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("payorType")).hospiceEnum
                }
            } catch (e: Exception){
            }
            // Starts the first payer load, sorted by "type", once the enum load has ended.
            getPatientPayerList("type")
        }
    }

    fun getPatientPayerList(sortBy: String){
        mView.showLoading(true)
        this.launch {
            try {
                val patientDemographic = mModel.mPatientDemographic

                if(patientDemographic?.id == null){
                    mView.showLoading(false)
                    mView.showNoPatientPayorsFound()
                    return@launch
                }

                if(patientDemographic != null){
                    // With no demographic or no id, nothing is fetched and the empty-list state
                    // is shown above.
                    patientDemographic.id?.let { patientId ->
                        val patientPayer = withContext(appDispatchers.io()) {
                            fetchPayersUseCase.execute(FetchPayersUseCase.Params(PageParams(1, 20), sortBy, patientId)).patientPayer
                        }

                        val items = patientPayer.items
                        if(items.isNullOrEmpty()){
                            mView.showNoPatientPayorsFound()
                        } else {
                            for(payer in items){
                                // Takes the first enum whose value equals the payer's type. For
                                // example, with two matches the first name wins, and with none
                                // typeTitle is left untouched.
                                val title = mPayorTypeEnumList.filter { p -> p.value == payer.type }
                                if(title.isNotEmpty()){
                                    payer.typeTitle = title[0].name
                                }
                            }
                            // The view receives the same list whose items were just given titles
                            // in place.
                            mView.updatePayors(items)
                        }
                        mView.showLoading(false)
                    }
                }
            } catch (e: Exception){
                // Any exception thrown by the fetch or the view calls in the try block ends here,
                // hiding the loader and showing the empty state.
                mView.showLoading(false)
                mView.showNoPatientPayorsFound()
            }

        }
    }
}
