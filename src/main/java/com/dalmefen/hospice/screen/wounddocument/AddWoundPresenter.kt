/*
 * Drives the screen for adding or editing a wound in a visit's documentation, passing user actions
 * from the view to the model and the data services. onCreated sets the view up in order: a filled
 * form for an existing wound or a default number for a new one, the list of earlier wounds, and a
 * lock on location search when offline. Location search runs on the IO dispatcher and only pushes
 * non-empty results to the view. Saving stores answers locally first, then either records an
 * offline event or uploads them and clears the local copy. It finishes by merging the answers into
 * the stored offline model and closing or resetting the form. The model's visitId must be set
 * through setVisitId before saving, since the offline events and the local clean-up read it.
 */
package com.dalmefen.hospice.screen.wounddocument

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.SearchWoundLocationUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.WoundLocation
import com.dalmefen.hospice.model.enums.OfflineEventType
import com.dalmefen.hospice.model.exceptions.BadRequestException
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.model.wound.WoundInformation
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * The view and model come in through the constructor, and the services are injected lazily by
 * Koin. The model holds the visit id, the wound and the chosen location across calls.
 */
class AddWoundPresenter(private val mView: AddWoundView, private val mModel: AddWoundModel) : BasePresenter(mView) {

    private val mFormRemoteService: IFormRemoteServices by inject()
    private val mElementHelper: IElementHelper by inject()
    private val mOfflineEventManager: OfflineEventManager by inject()
    private val mOfflineDataManager: OfflineDataManager by inject()
    private val mVisitHelper: IVisitHelper by inject()
    private val searchWoundLocationUseCase: SearchWoundLocationUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.loadWoundImages()
        mView.createSpinner()
        // Images and the spinner are set up before the fields are filled, so an existing wound's
        // values have somewhere to go.
        if (mModel.isExistingWound()) {
            mView.fillTheWoundInformation(mModel.getWound())
        } else {
            mView.setDefaultWoundNumber()
        }
        mView.setOnClickListener()
        mView.handleFreeText()
        mView.addValidationToMeasurements()
        // A location already selected means edit mode, so the earlier-wounds list is built around
        // that location.
        mModel.getSelectedWoundLocation()?.let {
            mView.loadPreviouslyAddedWoundsOnEditMode(it)
        } ?: run {
            mView.loadPreviouslyAddedWounds()
        }
        // Offline means either the work-offline setting is on or there is no connection, and
        // location lookup is then unavailable.
        if (isWorkOfflineModeEnabled() || !hasInternet) {
            mView.handleLocationNotAvailableInOfflineMode()
        }
    }

    fun setExtras(bundle: Bundle?) {
        mModel.setExtras(bundle)
    }

    fun setVisitId(visitId: String) {
        mModel.visitId = visitId
    }

    fun getWound(): WoundInformation {
        return mModel.getWound()
    }

    fun getPatient(): Patient? {
        return mModel.patient
    }

    fun isExistingWound(): Boolean {
        return mModel.isExistingWound()
    }

    /**
     * Failures are only printed and an empty result leaves the view's current list alone, so the
     * user sees no error either way.
     */
    fun fetchWoundLocations(term: String) {
        launch {
            try {
                val locations = withContext(appDispatcher.io()) {
                    searchWoundLocationUseCase.execute(
                        SearchWoundLocationUseCase.Params(term)
                    ).woundLocations
                }

                if (locations.isNotEmpty()) {
                    mView.loadWoundLocations(locations)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun getSelectedWoundLocation(): WoundLocation? {
        return mModel.getSelectedWoundLocation()
    }

    fun setSelectedWoundLocation(location: WoundLocation?) {
        mModel.setSelectedWoundLocation(location)
    }

    /**
     * The two search-type setters only differ in passing "1" or null to the model.
     */
    fun setLocationSearchTypeForFreeText() {
        mModel.setLocationSearchType("1")
    }

    fun setLocationSearchTypeAsDefault() {
        mModel.setLocationSearchType(null)
    }

    fun showWarningDialog() {
        // An existing wound gets a delete warning and a new one gets a cancel-changes warning.
        mModel.run {
            if (isExistingWound()) mView.showDeleteWoundWarningDialog()
            else mView.showCancelChangesWarningDialog()
        }
    }

    fun savedChangedElements(
        visitId: String,
        answersMap: Map<String, Any>,
        shouldSaveAndAddAnother: Boolean = false,
        isPerformingDelete: Boolean = false,
    ) {
        mView.showLoading(true)
        launch {
            try {
                // Answers are saved locally before any network call, so they survive a failed or
                // skipped upload.
                mElementHelper.saveAnswers(answersMap, visitId)
                // In work-offline mode no upload is tried; the saved answers wait behind an
                // offline event.
                if (isWorkOfflineModeEnabled()) {
                    addOfflineDocumentationEvent()
                    mView.showToast(R.string.work_saved_offline_need_network)
                } else {
                    withContext(appDispatcher.io()) {
                        mFormRemoteService.saveAnswers(visitId, answersMap)
                    }
                    // This uses mModel.visitId, not the visitId parameter, so both must name the
                    // same visit or another visit's elements get deleted.
                    mElementHelper.deleteSavedElements(mModel.visitId)
                    clearOfflineDocumentationEvent()
                    if (isPerformingDelete) {
                        mView.showToast(R.string.wound_deleted_successfully)
                    } else {
                        mView.showToast(R.string.wound_saved_successfully)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                handleSaveChangesFailed(exception)
            } finally {
                updateNoteModelIfAvailableOffline(answersMap)
                // True clears the form for another wound; false leaves the screen.
                shouldSaveAndAddAnother.let {
                    if (it) {
                        mView.resetAllFields()
                    } else {
                        mView.popScreen()
                    }
                    mView.showLoading(false)
                }
            }
        }
    }

    private fun clearOfflineDocumentationEvent() {
        mOfflineEventManager.clearOfflineEvent(
            mModel.visitId,
            OfflineEventType.DOCUMENTATION_SAVED
        )
        mOfflineEventManager.updateVisitOfflineStatus(mModel.visitId)
    }

    /**
     * Runs in its own IO coroutine, so it may finish after the screen closes. The answers
     * overwrite matching keys in a mutable copy of the stored model, so a stored key "a" is
     * replaced by the new value for "a" and other keys are kept.
     */
    private fun updateNoteModelIfAvailableOffline(answersMap: Map<String, Any>) {
        if (isVisitAvailableOffline()) {
            launch(appDispatcher.io()) {
                // Merge the new answers into the stored offline model
                val model = mOfflineDataManager.getModelOffline(mModel.visitId).toMutableMap()
                answersMap.forEach { model[it.key] = it.value }
                mOfflineDataManager.saveModelOffline(mModel.visitId, model)
                mView.runOperationOnUiThread { mView.showLoading(false) }
            }
        }
    }

    private fun isVisitAvailableOffline(): Boolean {
        return mVisitHelper.isVisitAvailableOffline(mModel.visitId)
    }

    /**
     * Marks the visit as having documentation saved offline and refreshes its offline status.
     * clearOfflineDocumentationEvent undoes this after a good upload.
     */
    private fun addOfflineDocumentationEvent() {
        mOfflineEventManager.createOrUpdateOfflineEvent(
            mModel.visitId,
            OfflineEventType.DOCUMENTATION_SAVED
        )
        mOfflineEventManager.updateVisitOfflineStatus(mModel.visitId)
    }

    private fun handleSaveChangesFailed(exception: Exception) {
        // An OfflineException is handled like work-offline mode, because the answers were already
        // saved locally.
        if (exception is OfflineException) {
            addOfflineDocumentationEvent()
            mView.showToast(R.string.work_saved_offline_need_network)
        } else if (exception is BadRequestException) {
            mView.showToast(exception.message)
        } else if (exception is HttpException && exception.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            // HTTP 304 Not Modified
            mView.showToast(R.string.no_changes_to_save)
        } else {
            // Only errors that fall through every other branch reach Crashlytics, so bad requests
            // and 304s are not logged.
            FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
            mView.showToast(R.string.error_unknown_msg)
        }
    }

}
