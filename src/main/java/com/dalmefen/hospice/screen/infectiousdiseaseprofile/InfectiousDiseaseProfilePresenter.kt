/*
 * Loads the infectious disease screening list for either a patient or the signed-in user, and
 * starts a new screening note. The screen's arguments pass through setArguments into mModel, whose
 * isPatientProfile and patientId then choose the patient or user use cases, so setArguments must
 * run before onResume calls getAllScreenings. Use case calls run on the IO dispatcher inside
 * coroutines launched on the presenter, and the results go back to mView. Any exception in either
 * flow ends in a toast, and finally always clears the loading indicator.
 */
package com.dalmefen.hospice.screen.infectiousdiseaseprofile

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPatientScreeningsUseCase
import com.dalmefen.hospice.domain.interactors.FetchUserScreeningsUseCase
import com.dalmefen.hospice.domain.interactors.PostPatientScreeningUseCase
import com.dalmefen.hospice.domain.interactors.PostUserScreeningsUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class InfectiousDiseaseProfilePresenter(val mView: InfectiousDiseaseProfileView, val mModel: InfectiousDiseaseProfileModel) : BasePresenter(mView) {

    /**
     * Koin resolves each use case lazily, on its first access.
     */
    private val mFetchUserScreeningsUseCase: FetchUserScreeningsUseCase by inject()
    private val mPostUserScreeningsUseCase: PostUserScreeningsUseCase by inject()
    private val mFetchPatientScreeningsUseCase: FetchPatientScreeningsUseCase by inject()
    private val mPostPatientScreeningUseCase: PostPatientScreeningUseCase by inject()
    private val mLoadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setOnNavigationClickListener()
        mView.setSwipeToRefreshListener()
    }

    override fun onResume() {
        super.onResume()
        getAllScreenings()
    }

    fun setArguments(bundle: Bundle?) {
        mModel.setArguments(bundle)
    }

    /**
     * Runs on every onResume, so coming back to the screen, for example from the note opened by
     * navigateToAddScreening, reloads the list.
     */
    fun getAllScreenings() {
        mView.showLoading(true)
        this.launch {
            try {
                val dataset = withContext(appDispatcher.io()) {
                    // The patient branch needs both the patient profile flag and a non-null
                    // patientId; otherwise the user's own screenings are fetched.
                    if (mModel.isPatientProfile && mModel.patientId != null) {
                        mFetchPatientScreeningsUseCase.execute(FetchPatientScreeningsUseCase.Params(mModel.patientId!!, 1, 5)).screeningDataset
                    } else {
                        mFetchUserScreeningsUseCase.execute(FetchUserScreeningsUseCase.Params(getUserId(), 1, 10)).screeningDataset
                    }
                }
                // Each enum type becomes a map from value to name; if two entries share a value,
                // associate keeps the last one.
                val riskLevelMap = withContext(appDispatcher.io()) {
                    mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("riskLevel")).hospiceEnum.associate { it.value to it.name }
                }
                val screeningTypeMap = withContext(appDispatcher.io()) {
                    mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("screeningType")).hospiceEnum.associate { it.value to it.name }
                }
                val receiverTypeMap = withContext(appDispatcher.io()) {
                    mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("screeningReceiverType")).hospiceEnum.associate { it.value to it.name }
                }
                // Entered only when items is neither null nor empty.
                if (dataset.items.isNullOrEmpty().not()) {
                    dataset.items.forEach {
                        // A code that is missing from its map leaves the display field null, for
                        // example a riskLevel that riskLevelMap does not contain.
                        it.riskLevelValue = riskLevelMap[it.riskLevel]
                        it.screeningTypeValue = screeningTypeMap[it.screeningType]
                        it.screeningReceiverTypeValue = receiverTypeMap[it.personScreened]
                    }
                    mView.showScreenings(dataset.items)
                } else {
                    mView.showNoScreeningsMessage()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mView.showToast("Failed to get screenings")
            } finally {
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
            }
        }
    }

    fun navigateToAddScreening() {
        mView.showLoading(true)
        this.launch {
            try {
                val id = withContext(appDispatcher.io()) {
                    // This branch checks only isPatientProfile, so a null patientId makes !!
                    // throw, and the catch below reports that as a toast.
                    if (mModel.isPatientProfile) {
                        mPostPatientScreeningUseCase.execute(PostPatientScreeningUseCase.Params(mModel.patientId!!)).id
                    } else {
                        mPostUserScreeningsUseCase.execute(PostUserScreeningsUseCase.Params(getUserId())).id
                    }
                }
                // New screening visit: the remaining fields keep their defaults
                val visit = Visit(id, "", "", "", mModel.patientId.orEmpty(), "", "", "", "", "", "", "", "", false, 0, 0, 0.0, 0.0, getUserId(), "", taskType = TaskActivities.SCREENING.value)
                // The note screen receives the new visit under the "Visit" key, carrying the id
                // returned by the post call.
                val bundle = Bundle()
                bundle.putParcelable("Visit", visit)
                mView.launchNote(bundle)
            } catch (e: Exception) {
                e.printStackTrace()
                mView.showToast("Unable to add screening")
            } finally {
                mView.showLoading(false)
            }
        }
    }
}
