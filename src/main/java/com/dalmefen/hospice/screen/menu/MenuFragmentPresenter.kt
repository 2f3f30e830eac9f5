/*
 * Runs the menu screen: on creation it wires the view's click listeners and restores the saved
 * work-offline flag, and on each resume it refreshes the pending-sync and downloadable-visit
 * counts. The work-offline mode is held in the model, saved through the save use case and read
 * back through the shared-preference use case. Turning the mode on needs a connection and no
 * visits left to download. Turning it off re-enables agency switching and downloads, and syncs
 * each queued offline event in its own coroutine. Background work runs on mScope on the Default
 * dispatcher and switches to Main for view calls; onDestroy cancels its Job.
 */
package com.dalmefen.hospice.screen.menu

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.GetSharedPrefBooleanUseCase
import com.dalmefen.hospice.domain.interactors.SaveWorkOfflineStateUseCase
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.offline.OfflineEvent
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.net.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class MenuFragmentPresenter(
    private val mView: MenuFragmentView,
    val mModel: MenuFragmentModel
) : BasePresenter(mView) {

    /**
     * Parent of every coroutine started on mScope, so cancelling it in disposeCoroutines stops
     * their pending work.
     */
    private val mJob = Job()
    private val mCoroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Default
    /**
     * The scope captures the context once, so its work runs on Default and view calls from it must
     * hop to Main or the UI thread.
     */
    private val mScope = CoroutineScope(mCoroutineContext)

    private val mSaveWorkOfflineStateUseCase: SaveWorkOfflineStateUseCase by inject()
    private val mGetSharedPrefBooleanUseCase: GetSharedPrefBooleanUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setOnSyncVisitsClickListener()
        mView.setOnDownloadVisitsClickListener()
        mView.setUpWorkOfflineClickListeners()
        mView.setOnProfileClickListener()
        mView.setOnHelpClickListener()
        mView.setAppVersion()
        mView.setOnSwitchAgencyClickListener()
        // This runs before initWorkOfflineModeSwitchState loads the saved flag at the end of
        // onCreated, and that load is asynchronous.
        mView.enableSwitchAgencyOption(!isWorkOfflineModeEnabled())
        mView.setOnSettingsClickListener()
        mView.setOnLogoutClickListener()

        AnalyticsUtil.logMenuScreen()

        initWorkOfflineModeSwitchState()
    }

    override fun onResume() {
        super.onResume()
        updatePendingSyncCount()
        updateDownloadVisitsCount()
    }

    fun setDownloadInProgress(isInProgress: Boolean) {
        mModel.setDownloadInProgress(isInProgress)
    }

    private fun isDownloadInProgress() = mModel.isDownloadInProgress()

    /**
     * Three queued events show the indicator with count 3. An empty list hides it and sets count
     * 0. It is public so it can be called from outside the presenter.
     */
    fun updatePendingSyncCount() {
        val pendingSyncVisits = mModel.getOfflineEvents()

        mView.showPendingSync(pendingSyncVisits.isNotEmpty())
        mView.updatePendingSyncCount(pendingSyncVisits.size)
    }

    /**
     * The fetched count is stored in the model so onDownloadButtonClicked can decide without
     * fetching again. A failed fetch is only printed, and the button keeps its previous state.
     */
    private fun updateDownloadVisitsCount() {
        if(hasInternet && !isWorkOfflineModeEnabled()) {
            mScope.launch {
                try {
                    val visitsToBeDownloaded = mModel.downloadVisitsForTheDay()
                    mModel.setVisitsToDownload(visitsToBeDownloaded.size)

                    withContext(Dispatchers.Main) {
                        mView.enableDownloadVisitsButton(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else {
            mView.enableDownloadVisitsButton(false)
        }
    }

    /**
     * Acts as a toggle: a tap during a download cancels it and refreshes the count. A tap while
     * idle starts a download only if the stored count is above 0, so a count of 0 does nothing and
     * shows no message.
     */
    fun onDownloadButtonClicked() {
        if(hasInternet) {
            if(isDownloadInProgress()) {
                mView.cancelDownload()
                updateDownloadVisitsCount()
                setDownloadInProgress(false)
            } else {
                if(mModel.getVisitCountToBeDownload() > 0) {
                    mView.startDownloadingVisits()
                    setDownloadInProgress(true)
                }
            }
        }else {
            mView.showToast(R.string.no_internet_message)
        }
    }

    /**
     * Unchecking without internet asks the user through a dialog instead of disabling the mode. In
     * both directions, a switch event that matches the model's current mode returns early and does
     * nothing.
     */
    fun onWorkOfflineSwitchStateChanged(isChecked: Boolean) {
        if(!isChecked && !hasInternet) {
            showInternetUnstableDialog()
        } else {
            when (isChecked) {
                false -> {
                    if(!mModel.isWorkOfflineModeEnabled()) return
                    onWorkOfflineModeDisable()
                }

                true -> {
                    if(mModel.isWorkOfflineModeEnabled()) return
                    enableWorkOfflineModeIfDownloadedAllVisits()
                }
            }
        }
    }

    /**
     * Checking the switch reaches here whatever the network state, so this check is what blocks
     * entering offline mode while disconnected. With 2 visits still to download, the dialog is
     * shown and the switch is reverted. With 0, the mode is enabled.
     */
    private fun enableWorkOfflineModeIfDownloadedAllVisits() {
        if(!hasInternet) {
            mView.showToast(R.string.no_internet_message)
            mView.toggleWorkOfflineSwitch(false)
        } else {
            launch {
                mView.showLoading(true)

                // If the fetch throws, the switch is turned back off and offline mode stays disabled.
                var visitsToBeDownloadedCount = 0
                var fetchFailed = false

                try {
                    visitsToBeDownloadedCount = mModel.downloadVisitsForTheDay().size
                } catch (e: Exception) {
                    e.printStackTrace()
                    fetchFailed = true
                } finally {
                    // Running in finally hides the loading indicator on both the success and the
                    // failure path.
                    mView.showLoading(false)

                    if (fetchFailed) {
                        mView.toggleWorkOfflineSwitch(false)
                    } else if (visitsToBeDownloadedCount > 0) {
                        showPendingDownloadDialog()
                        mView.toggleWorkOfflineSwitch(false)
                    } else {
                        onWorkOfflineModeEnable()
                    }
                }
            }
        }
    }

    /**
     * When the saved flag is false, no view call is made and the switch and banner keep their
     * current state.
     */
    private fun initWorkOfflineModeSwitchState() {
        mScope.launch {
            val workOfflineMode = mGetSharedPrefBooleanUseCase.execute(
                GetSharedPrefBooleanUseCase.Params(
                    "ProfilePrefs", "enabledWorkOfflineMode"
                )
            ).value

            mModel.setWorkOfflineMode(workOfflineMode)

            if(workOfflineMode) {
                withContext(Dispatchers.Main) {
                    mView.toggleWorkOfflineSwitch(true)
                    mView.showOrHideOfflineBanner(true)
                }
            }
        }
    }

    /**
     * The flag is saved before the model and view are updated. The banner argument equals
     * isWorkOfflineModeEnabled() || !connected, which is the same rule onNetworkStateChanged uses.
     */
    private fun onWorkOfflineModeEnable() {
        launch {
            mSaveWorkOfflineStateUseCase.execute(
                SaveWorkOfflineStateUseCase.Params(true)
            )

            mView.enableDownloadVisitsButton(false)
            mView.enableSwitchAgencyOption(false)
            mModel.setWorkOfflineMode(true)
            mView.showOrHideOfflineBanner(
                (!isWorkOfflineModeEnabled() && mNetworkStatus.isConnected()) == false
            )
        }
    }

    /**
     * The dialog's work-online button also calls this without checking the network. In that case
     * the mode is still turned off, and the no-connection branch only shows a toast.
     */
    private fun onWorkOfflineModeDisable() {
        mView.showToast(getString(R.string.back_online))
        launch {
            mSaveWorkOfflineStateUseCase.execute(
                SaveWorkOfflineStateUseCase.Params(false)
            )

            mView.showOrHideOfflineBanner(
                isWorkOfflineModeEnabled() || !mNetworkStatus.isConnected()
            )

            mModel.setWorkOfflineMode(false)
            mView.enableSwitchAgencyOption(true)

            // Syncing and refreshing the download count happen only with internet. An empty event
            // list only produces a toast.
            if (hasInternet) {
                val offlineEvents = mModel.getOfflineEventsForCurrentUser()

                if (offlineEvents.isNotEmpty()) {
                    syncOfflineEvents(offlineEvents)
                } else {
                    mView.showToast(R.string.no_offline_tasks_to_sync)
                }

                updateDownloadVisitsCount()
                mView.enableDownloadVisitsButton(true)
            } else {
                mView.showToast(R.string.cannot_sync_task_while_offline)
            }
        }
    }

    /**
     * Each event gets its own coroutine, so events sync concurrently and one failure does not stop
     * the others. A task is marked SYNC_IN_PROGRESS before syncing and set back to PENDING_SYNC if
     * it fails. Events with a null taskId are synced without any status change.
     */
    private fun syncOfflineEvents(offlineEvents: List<OfflineEvent>) {
        offlineEvents.forEach {
            mScope.launch {
                try {
                    it.taskId?.let { taskId ->
                        mModel.updateVisitStatus(taskId, OfflineStatus.SYNC_IN_PROGRESS)
                    }
                    mModel.syncSingleVisitOffline(it)
                } catch (e: Exception) {
                    it.taskId?.let { id ->
                        mModel.updateVisitStatus(id, OfflineStatus.PENDING_SYNC)
                    }

                    // Toasts go through runOperationOnUiThread because this catch block runs on
                    // the Default dispatcher.
                    if (e is OfflineException) {
                        mView.runOperationOnUiThread {
                            mView.showToast(R.string.cannot_sync_task_while_offline)
                        }
                    } else {
                        mView.runOperationOnUiThread {
                            mView.showToast(R.string.failed_to_sync_task)
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Stay-offline re-checks the switch, and
     * work-online disables offline mode even without a connection.
     */
    private fun showInternetUnstableDialog() {
        mView.showDialog(
            title = getString(R.string.internet_unstable),
            message = getString(R.string.internet_unstable_message),
            cancel = false,
            negTitle = getString(R.string.stay_offline),
            posTitle = getString(R.string.work_online),
            negClick = {dialog, _ ->
                mView.toggleWorkOfflineSwitch(true)
                dialog.dismiss()
            },
            posClick = {dialog, _ ->
                dialog.dismiss()
                onWorkOfflineModeDisable()
            }
        )
    }

    /**
     * The caller turns the switch back off right after showing this dialog, so offline mode stays
     * disabled.
     */
    private fun showPendingDownloadDialog() {
        mView.showDialog(
            title = getString(R.string.action_required),
            message = getString(R.string.pending_download_message)
        )
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        // The button is enabled only when CONNECTED and not in work-offline mode, and the banner
        // is shown when DISCONNECTED or in work-offline mode.
        mView.enableDownloadVisitsButton(state == NetworkState.CONNECTED && !isWorkOfflineModeEnabled())
        mView.showOrHideOfflineBanner(state == NetworkState.DISCONNECTED || isWorkOfflineModeEnabled())
    }

    fun logout() {
        mView.logout()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeCoroutines()
    }

    /**
     * After this, mScope's Job is cancelled, so new launches on mScope will not run.
     */
    private fun disposeCoroutines() {
        mJob.cancel()
    }
}
