/*
 * Presenter for the level-of-care order screen: it copies order details from a Bundle into the
 * model, loads the selectable levels on each resume, and saves the chosen one. setBundle should
 * run before onResume, because setTitle reads the model fields it fills. Coroutines start on the
 * io dispatcher, and every view call switches to the ui dispatcher. The model holds all screen
 * state, while the view only renders and reports picks.
 */
package com.dalmefen.hospice.screen.physicianorder.levelofcare

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LevelOfCarePresenter(val view: LevelOfCareView, val model: LevelOfCareModel) : BasePresenter(view),
    CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    internal val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    /**
     * Joins the io dispatcher with the job from BasePresenter, so launched work runs off the main
     * thread under that job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.io() + job

    /**
     * Every resume resets the titles, reloads the list and rebinds the listeners.
     */
    override fun onResume() {
        super.onResume()
        setTitle()
        getLevelsOfCare()
        view.setClickListeners()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle, or a missing key, leaves the earlier model value unchanged.
        bundle?.let { bnd ->
            bnd.getString("Order type")?.let {
                model.orderType = it
            }
            bnd.getString("taskPatientName")?.let {
                model.patientName = it
            }
            bnd.getString("taskId")?.let {
                model.taskId = it
            }
            bnd.getString("levelOfCare")?.let {
                model.levelOfCare = it
            }
            bnd.getString("levelOfCareName")?.let {
                model.levelOfCareName = it
            }
        }

        // The preselection is built only when a name is present. For example, levelOfCare "2"
        // gives value 2, and a blank levelOfCare gives 0.
        if (!model.levelOfCareName.isNullOrEmpty()) {
            val levelOfCare = model.levelOfCare!!
            model.selectedLevelOfCare = HospiceEnum(
                name = model.levelOfCareName ?: "",
                value = if (levelOfCare.isNotBlank()) levelOfCare.toInt() else 0
            )
        } else {
            // With no name, nothing is selected, so saveLevelOfCare shows an error dialog until
            // the user picks a level.
            model.selectedLevelOfCare = null
        }
    }

    /**
     * Returns the code that came from the bundle, not the user's current pick.
     */
    fun currentLevelOfCare(): String? {
        return model.levelOfCare
    }

    fun currentLevelOfCareName(): String? {
        return model.levelOfCareName
    }

    /**
     * The view calls this when the user picks a level; saveLevelOfCare sends this value.
     */
    fun setSelectedLevelOfCare(selectedLevelOfCare: HospiceEnum) {
        model.selectedLevelOfCare = selectedLevelOfCare
    }

    private fun setTitle() {
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    fun showToast(message: String) {
        view.showToast(message)
    }


    private fun getLevelsOfCare() {
        view.showLoading(true)
        launch {
            try {
                val levelsOfCare = withContext(appDispatchers.io()) {
                    // Requests the enums of type "clinicianLevelOfCare" and keeps only their
                    // hospiceEnum list.
                    loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("clinicianLevelOfCare"))
                        .run {
                            this.hospiceEnum
                        }
                }
                withContext(appDispatchers.ui()) {
                    view.setLevelsOfCare(levelsOfCare)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.level_of_care_fetch_error))
                }
            } finally {
                // The spinner is hidden whether the load succeeded or failed.
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                }
            }

        }
    }

    fun saveLevelOfCare() {
        if (model.selectedLevelOfCare == null) {
            view.showDialog(
                "Error",
                "Level of Care is required. Please fix and try again."
            )
            return
        }
        // Sends the numeric value under "levelOfCareSection" and the display name under
        // "levelOfCareSection.name".
        val postData: Map<String, Any?> = mapOf(
            "levelOfCareSection" to model.selectedLevelOfCare!!.value,
            "levelOfCareSection.name" to model.selectedLevelOfCare!!.name
        )
        view.showLoading(true)
        launch {
            var saved = false
            try {
                model.saveLevelOfCare(postData)
                // This is set only after saveLevelOfCare returns without throwing, so the finally
                // block pops the screen only after a successful save.
                saved = true
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.level_of_care_saved))
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.level_of_care_update_error))
                }
            } finally {
                // Runs on every outcome: loading is hidden, and the screen is popped only after a
                // successful save.
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    if (saved) view.popBackStack()
                }
            }

        }
    }
}
