/*
 * Presenter for the patient advance directive screen. onCreated registers the view's listeners and
 * reveals the directive sections if the patient already has one. It then loads the directive and
 * code-status options and the state codes, and hands them to the view. The patient comes from the
 * Bundle given to setBundle and lives in the model, so setBundle should run before onCreated.
 * Vendor search, vendor lookup and saving run their use cases on the IO dispatcher and report back
 * to the view on the UI context.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.net.Uri
import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchAmericaStateCodesUseCase
import com.dalmefen.hospice.domain.interactors.FetchVendorByIdUseCase
import com.dalmefen.hospice.domain.interactors.SaveDemographicDataUseCase
import com.dalmefen.hospice.domain.interactors.SearchForVendorUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Presenter layer for Patient Advance Directive Screen
 */
class PatientAdvanceDirectivePresenter constructor(
    private val mView: PatientAdvanceDirectiveView,
    private val mModel: PatientAdvanceDirectiveModel,
) :
    BasePresenter(mView), CoroutineScope, KoinComponent {

    /**
     * Each dependency is resolved through Koin the first time it is read, not when the presenter
     * is built.
     */
    private val appDispatchers: IAppDispatchers by inject()
    private val mHospicePermissionHandler: IHospicePermissionHandler by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    internal val saveDemographicDataUseCase: SaveDemographicDataUseCase by inject()
    internal val searchForVendorUseCase: SearchForVendorUseCase by inject()
    internal val fetchVendorByIdUseCase: FetchVendorByIdUseCase by inject()
    private val fetchAmericaStateCodesUseCase: FetchAmericaStateCodesUseCase by inject()

    /**
     * The getter is read on every launch, so coroutines start on the UI dispatcher and are
     * cancelled together with job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        mView.registerListeners()
        // A null patient or a null advancedDirective leaves the sections at their default
        // visibility.
        patient?.let {
            if (it.advancedDirective != null) {
                mView.setViewVisibility()
            }
        }
        getAdvancedDirectiveCarePlan()
    }

    /**
     * Returns the model's own list rather than a copy; it stays empty until the state-code load
     * has finished.
     */
    val listOfStateCodes: MutableList<String>
        get() = mModel.stateCodeList

    fun hasEditPatientChartPermission(): Boolean = mHospicePermissionHandler.hasPermission(
        PermissionEnum.ParentPermission.PATIENT_CHART,
        PermissionEnum.PermissionAction.EDIT
    )

    /**
     * False when there is no patient or the patient has no advance directive.
     */
    fun hasLegalDocumentation(): Boolean = patient?.advancedDirective?.hasLegalDocumentation ?: false

    fun getAdvancedDirectiveCarePlan() {
        mView.showLoading(true)
        // The three loads run one after another; if any throws, setData is skipped, the
        // spinner is hidden and the exception's localized message is shown.
        launch {
            try {
                val advanceDirectives: List<HospiceEnum> = loadEnumsByTypeUseCase.execute(
                    LoadEnumsByTypeUseCase.Params(
                        "advancedCarePlanDirectives"
                    )
                ).hospiceEnum

                val codeStatus: List<HospiceEnum> = loadEnumsByTypeUseCase.execute(
                    LoadEnumsByTypeUseCase.Params(
                        "codeStatus"
                    )
                ).hospiceEnum

                val stateCodes =
                    fetchAmericaStateCodesUseCase.execute(Unit).stateCodes.map { it.value }

                // Appends rather than replaces, so calling getAdvancedDirectiveCarePlan again adds
                // the state codes a second time.
                mModel.stateCodeList.addAll(stateCodes)
                // associate keys each entry by value, so a repeated value keeps only the last
                // name. Entries whose name is exactly "None" are then dropped. For example, the
                // pairs ("DNR", "Do Not Resuscitate") and ("NONE", "None") yield the single item
                // AdvancedDirectiveData("DNR", "Do Not Resuscitate", false).
                val advanceDirectivesList: List<AdvancedDirectiveData> = advanceDirectives
                    .associate { it.value to it.name }
                    .filterValues { it != "None" }
                    .map { AdvancedDirectiveData(it.key, it.value, false) }

                val codeStatusList: List<AdvancedDirectiveData> = codeStatus
                    .associate { it.value to it.name }
                    .filterValues { it != "None" }
                    .map { AdvancedDirectiveData(it.key, it.value, false) }

                mView.setData(
                    mModel.patient,
                    ArrayList(advanceDirectivesList),
                    ArrayList(codeStatusList),
                    stateCodes
                )
                mView.showLoading(false)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                mView.showLoading(false)
                mView.showToast(ex.localizedMessage)
            }
        }
    }

    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            // A null bundle leaves the current patient in place; a bundle without this key sets
            // the patient to null.
            mModel.patient = it.getParcelable("patientDemographic")
        }
    }

    val patient: PatientDemographic?
        get() = mModel.patient

    fun onLocationIconClicked() {
        // Nothing happens when the patient, funeral home or address is null.
        mModel.patient?.patientFuneralHome?.address?.let {
            // Builds a geo URI with a 0,0 position and the URI-encoded address as the search
            // query.
            mView.navigateToMap(Uri.parse("geo:0,0?q=${Uri.encode(it)}"))
        }
    }

    fun showFuneralContacts() {
        mModel.patient?.patientFuneralHome?.let {
            mView.showFuneralContacts(funeralHome = it)
        }
    }

    /**
     * The first provider id from the session is used. If that list is empty, first() throws, and
     * the exception is only printed, so the view receives no results.
     */
    fun searchForVendor(name: String) {
        launch {
            try {
                val result = withContext(appDispatchers.io()) {
                    searchForVendorUseCase.execute(
                        SearchForVendorUseCase.Params(
                            name = name,
                            providerId = SessionUtil.providerIds.first()
                        )
                    )
                }
                mView.setUpVendors(result.vendor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchVendorDetails(vendorId: String) {
        launch {
            try {
                val result = withContext(appDispatchers.io()) {
                    fetchVendorByIdUseCase.execute(
                        FetchVendorByIdUseCase.Params(
                            id = vendorId
                        )
                    )
                }
                // Failures here are only printed, so the view gets no vendor data and no message.
                mView.mapVendorDataToFuneralHome(result.vendor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveDemographicData(request: SaveDemographicDataRequest) {
        mView.showLoading(true)
        launch {
            try {
                // Without a patient there is nothing to save, so the spinner is hidden and
                // onSuccessDataSave is never called.
                val patient = mModel.patient ?: run {
                    mView.showLoading(false)
                    return@launch
                }
                withContext(appDispatchers.io()) {
                    saveDemographicDataUseCase.execute(
                        SaveDemographicDataUseCase.Params(
                            patientId = patient.id,
                            demographicData = request
                        )
                    )
                }
                // The in-memory patient is updated only after the use case returns, so a failed
                // save leaves the previously shown data untouched.
                patient.advancedDirective = request.advancedDirective
                patient.patientFuneralHome = request.patientFuneralHome
                mView.onSuccessDataSave(true)
                mView.showLoading(false)
            } catch (e: Exception) {
                // On failure the spinner is hidden first, then the view is told the save failed,
                // then the error text is shown.
                mView.showLoading(false)
                mView.onSuccessDataSave(false)
                mView.showToast(e.localizedMessage)
            }
        }
    }

}
