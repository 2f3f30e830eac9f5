/*
 * Presents a facility screen that pages through vendors and saves demographic data for one
 * patient. Coroutines start on the ui dispatcher combined with job, so view calls run there while
 * use case calls move to the io dispatcher. setPatientDemographic must be called before
 * saveDemographicData, since the save uses the id of the patient kept in the model. Each request
 * shows the loading indicator first and hides it on success or on any exception.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchVendorsUseCase
import com.dalmefen.hospice.domain.interactors.SaveDemographicDataUseCase
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FacilityPresenter(private val view: FacilityView, private val model: FacilityModel) : BasePresenter(view), CoroutineScope, KoinComponent {
    private val appDispatchers: IAppDispatchers by inject()
    private val fetchVendorsUseCase: FetchVendorsUseCase by inject()
    private val saveDemographicDataUseCase: SaveDemographicDataUseCase by inject()

    /**
     * Page size sent with every vendor request, so fetchVendorList(2) asks for PageParams(2, 50).
     */
    val PAGE_LENGTH = 50

    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job


    override fun onCreated() {
        super.onCreated()

        view.initializeList()
        view.setTextChangeListener()

    }

    fun setPatientDemographic(patient: PatientDemographic) {
        model.mPatientDemographic = patient
    }

    /**
     * Vendors are requested sorted by "Name" ascending and limited to the provider ids held in
     * SessionUtil. A failure only hides the loading indicator and shows the user no message.
     */
    fun fetchVendorList(page: Int) {

        view.showLoading(true)

        launch {
            try {

                val vendorResponse = withContext(appDispatchers.io()) {
                    fetchVendorsUseCase.execute(
                        FetchVendorsUseCase.Params(
                            PageParams(page, PAGE_LENGTH),
                            "Name",
                            "ascending",
                            SessionUtil.providerIds.toList()
                        )
                    )
                }

                view.showLoading(false)
                // The view receives the total data count together with this page's vendors.
                view.bindVendorData(PagedVendor(vendorResponse.dataCount, vendorResponse.vendors))

            } catch (e: Exception) {
                view.showLoading(false)
            }
        }

    }

    fun saveDemographicData(request: SaveDemographicDataRequest) {
        view.showLoading(true)
        launch {
            try {

                // Nothing is saved or reported when no patient has been set
                if (model.mPatientDemographic == null) view.showLoading(false)
                model.mPatientDemographic?.let { patient ->
                    withContext(appDispatchers.io()) {
                        saveDemographicDataUseCase.execute(
                            SaveDemographicDataUseCase.Params(
                                patient.id,
                                request
                            )
                        )
                    }

                    view.showLoading(false)
                    view.onSuccessfullyDataSaved()
                }

            } catch (e: Exception) {
                // Any exception from the save hides the loading indicator and shows the
                // exception's localized message as a toast.
                view.showLoading(false)
                view.showToast(e.localizedMessage)
            }
        }
    }

}
