/*
 * Backs the patient demographic screen. On creation it has the view build its spinner, fill its
 * fields and open facility selection, then loads state codes into the spinner and turns the stored
 * address country code into a display name. Each lookup or save runs on the IO dispatcher inside a
 * coroutine launched on the UI dispatcher, and results or errors go back to the view. The current
 * PatientDemographic is kept in the model and shared by the vendor lookup, the country lookup and
 * the save. onCreated reads the country code from that patient, so a patient set afterwards gets
 * no country name from that pass.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchAmericaStateCodesUseCase
import com.dalmefen.hospice.domain.interactors.FetchCountriesUseCase
import com.dalmefen.hospice.domain.interactors.FetchVendorByIdUseCase
import com.dalmefen.hospice.domain.interactors.SaveDemographicDataUseCase
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DemographicPresenter(
    private val demoGraphicView: DemographicView,
    private val demoGraphicModel: DemographicModel
) : BasePresenter(demoGraphicView), CoroutineScope,
    KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val fetchAmericaStateCodesUseCase: FetchAmericaStateCodesUseCase by inject()
    private val fetchVendorByIdUseCase: FetchVendorByIdUseCase by inject()
    private val fetchCountriesUseCase: FetchCountriesUseCase by inject()
    private val saveDemographicDataUseCase: SaveDemographicDataUseCase by inject()

    /**
     * Adds the job inherited from BasePresenter to the UI dispatcher, so code after each
     * withContext block resumes on the UI dispatcher before it touches the view.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        demoGraphicView.createSpinner()
        demoGraphicView.setData()
        demoGraphicView.openFacilitySelectionScreen()
        fetchStateForAmerica()

        // A missing patient or address passes null, which then matches only a country entry whose
        // value is also null.
        val countryCode = demoGraphicModel.mPatientDemographic?.primaryAddress?.country
        getCountryName(countryCode)
    }

    fun setPatientDemographic(patient: PatientDemographic?) {

        demoGraphicModel.mPatientDemographic = patient

        // The vendor is looked up only when the patient has a facility type id, and that id is
        // sent as the vendor id.
        demoGraphicModel.mPatientDemographic?.primaryAddressFacilityTypeId?.let {
            fetchVendorDetails(it)
        }

    }

    fun hasEditPatientChartPermission() = demoGraphicModel.hasEditPatientChartPermission()

    fun getCountryName(countryCode: String?) {
        demoGraphicView.showLoading(true)
        launch {
            try {
                val countryList = withContext(appDispatchers.io()) {
                    fetchCountriesUseCase.execute(Unit).countries
                }

                // If no country matches or the match has no name, setCountryName is not called and
                // the view keeps its current text.
                countryList.firstOrNull { it.value == countryCode }.apply {
                    this?.name?.let { demoGraphicView.setCountryName(it) }
                }

                demoGraphicView.showLoading(false)
            } catch (exp: Exception) {
                demoGraphicView.showLoading(false)
            }
        }
    }

    private fun fetchStateForAmerica() {
        demoGraphicView.showLoading(true)
        launch {
            try {
                val stateCodes = withContext(appDispatchers.io()) {
                    fetchAmericaStateCodesUseCase.execute(Unit).stateCodes
                }

                demoGraphicView.setSpinnerData(stateCodes)
                demoGraphicView.showLoading(false)
            } catch (e: Exception) {
                demoGraphicView.showLoading(false)
            }
        }
    }

    private fun fetchVendorDetails(vendorId: String) {
        // This lookup never turns the loading indicator on, and a failure shows the exception
        // message as a toast.
        launch {
            try {
                val vendor = withContext(appDispatchers.io()) {
                    fetchVendorByIdUseCase.execute(FetchVendorByIdUseCase.Params(vendorId)).vendor
                }
                demoGraphicView.setVendorDetails(vendor)
            } catch (e: Exception) {
                demoGraphicView.showToast(e.localizedMessage)
            }
        }
    }

    fun saveDemographicData(request: SaveDemographicDataRequest) {
        demoGraphicView.showLoading(true)
        launch {
            try {
                // The save runs only when a patient is set, keyed by that patient's id. With no
                // patient, the indicator is hidden and nothing is sent or shown.
                demoGraphicModel.mPatientDemographic?.let {
                    withContext(appDispatchers.io()) {
                        saveDemographicDataUseCase.execute(
                            SaveDemographicDataUseCase.Params(
                                it.id,
                                request
                            )
                        )
                    }
                    demoGraphicView.showLoading(false)
                    demoGraphicView.showToast("Data Saved Successfully.")
                } ?: demoGraphicView.showLoading(false)
            } catch (e: Exception) {
                // withContext rethrows errors from the IO block here, so a failed save hides the
                // indicator and shows the error message.
                demoGraphicView.showLoading(false)
                demoGraphicView.showToast(e.localizedMessage)
            }
        }
    }

}
