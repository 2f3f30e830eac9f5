/*
 * Loads a patient's level-of-care details for the view in two chained steps: first the
 * "levelOfCare" enum, then the patient's history. Each use case runs on the IO dispatcher, and the
 * results reach the view on the UI dispatcher. The model holds the patient from setBundle and the
 * loaded enum for the second step. setBundle therefore has to run before onCreated for the
 * subtitle and history to appear.
 */
package com.dalmefen.hospice.screen.levelofcare

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.GetLevelOfCareHistoryByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.AssociatedLevelOfCare
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientLevelOfCarePresenter(
    private val mView: PatientLOCView,
    private val mModel: PatientLevelOfCareModel
) : BasePresenter(mView), KoinComponent {

    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    private val getLevelOfCareHistoryByPatientIdUseCase: GetLevelOfCareHistoryByPatientIdUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Coroutines launched here start on the UI dispatcher and are tied to the inherited job, so
     * view calls run on the main thread side.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        setSubTitle()
        getLevelOfCare()
    }

    private fun getLevelOfCare() {
        mView.showLoading(true)
        launch {
            try {
                val result = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params("levelOfCare")
                    )
                }
                mModel.levelOfCareEnum = result.hospiceEnum
                // Called only after the enum is stored, because the history step maps
                // level-of-care codes through it.
                getPatientLevelOfCareHitory()
            } catch (e: Exception) {
                mView.showToast(e.message)
                mView.showLoading(false)
            }
        }
    }

    private fun getPatientLevelOfCareHitory() {
        launch {
            try {
                val patient = mModel.patient ?: return@launch

                val result = withContext(appDispatchers.io()) {
                    getLevelOfCareHistoryByPatientIdUseCase.execute(
                        GetLevelOfCareHistoryByPatientIdUseCase.Params(patient.id)
                    )
                }

                val levelOfCareResponse = result.levelOfCareModel
                if (levelOfCareResponse.isEmpty()) {
                    mView.showNoRecordFound()
                } else {

                    // Maps each enum value to its display name; if the enum never loaded this
                    // stays null and item names are left as they are.
                    val levelOfCareDataMap = mModel.levelOfCareEnum?.associate {
                        it.value to it.name
                    }

                    val list = ArrayList<AssociatedLevelOfCare>()
                    // Only the first entry marked current is used; with none, the view gets the
                    // no-record message and then an empty list.
                    val filteredList = levelOfCareResponse.filter { it.isCurrent == true }
                    if (filteredList.isNotEmpty()) {
                        list.addAll(filteredList[0].associatedLevelsOfCare)
                    } else mView.showNoRecordFound()

                    // Resolve display names from the level-of-care enum values
                    for (item in list) {
                        // A code with no matching enum value sets the item's name to null.
                        levelOfCareDataMap?.let { item.name = it[item.levelOfCare] }
                    }
                    mView.initPatientLevelOfCareList(list)
                }
                mView.showLoading(false)
            } catch (e: Exception) {
                mView.showNoRecordFound()
                mView.showLoading(false)
            }
        }
    }

    private fun setSubTitle() {
        mModel.patient?.let {
            mView.setSubTitle("${it.lastName}, ${it.firstName}")
        }
    }

    fun setBundle(bundle: Bundle?) {
        bundle?.run {
            // Reads the patient parcelable stored under the "patient" key; a null bundle leaves
            // the model unchanged.
            mModel.patient = getParcelable("patient")
        }
    }
}
