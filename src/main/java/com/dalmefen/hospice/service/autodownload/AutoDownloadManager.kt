/*
 * Decides whether to download the day's visits and tasks for offline use, based on an
 * auto-download flag. When the work-offline preference is set, nothing happens. Otherwise, with a
 * connection, the flag is fetched from the server on the IO dispatcher, saved per agency in the
 * ProfilePrefs store, and acted on. If the fetch throws or there is no connection, the last saved
 * flag decides instead.
 */
package com.dalmefen.hospice.service.autodownload

import android.content.Context
import com.dalmefen.hospice.domain.interactors.GetAutoDownloadFlagUseCase
import com.dalmefen.hospice.service.offline.OfflineUtility
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AutoDownloadManager : KoinComponent, CoroutineScope {
    private val mContext: Context by inject()
    private val appDispatcher: IAppDispatchers by inject()
    private val mPreferenceStore: IPreferencesStore by inject()
    private val mNetworkStatus: INetworkStatus by inject()
    val mGetAutoDownloadFlagUseCase: GetAutoDownloadFlagUseCase by inject()

    /**
     * Evaluated on every launch, so each coroutine runs on the UI dispatcher under its own new
     * SupervisorJob rather than sharing one parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatcher.ui() + SupervisorJob()

    fun downloadVisitsIfAutoDownloadEnabled() {
        val offlineMode = isWorkOfflineModeEnabled()

        // Work-offline mode skips both the server check and any download.
        if (offlineMode) {
            return
        }

        val isConnected = mNetworkStatus.isConnected()
        if (isConnected) {
            launch {
                try {
                    // Fetch the toggle state from the API
                    val result =
                        withContext(appDispatcher.io()) { mGetAutoDownloadFlagUseCase.execute(Unit) }
                    Log.d(
                        "AUTO_DOWNLOAD",
                        "getAutoDownloadFlagUseCase result : ${result.autoDownloadToggle.toggleDownloads}"
                    )
                    // Saved before downloading so that a later failed fetch or unconnected call
                    // falls back to this latest server value.
                    storeAutoDownloadState(result.autoDownloadToggle.toggleDownloads)

                    // Download visits if the API toggle state is enabled
                    if (result.autoDownloadToggle.toggleDownloads) OfflineUtility.downloadVisitsAndTasksForTheDay(
                        mContext
                    )
                } catch (e: Exception) {
                    // Any exception from the fetch, the save or the download lands here, and the
                    // saved flag then decides whether to download.
                    e.printStackTrace()
                    // Fallback to local state if the network request fails
                    val localEnabled = isAutoDownloadVisitsEnabled()
                    if (localEnabled) OfflineUtility.downloadVisitsAndTasksForTheDay(mContext)
                }
            }
        } else {
            // Use local state if offline
            val localEnabled = isAutoDownloadVisitsEnabled()
            if (localEnabled) OfflineUtility.downloadVisitsAndTasksForTheDay(mContext)
        }
    }

    private fun storeAutoDownloadState(enabled: Boolean) {
        Log.d("AUTO_DOWNLOAD", "storeAutoDownloadState called with enabled: $enabled")
        // The key is prefixed with the agency id, so each agency keeps its own flag.
        mPreferenceStore.getStoreByName("ProfilePrefs").edit()
            .putBoolean(SessionUtil.agencyId + "-AutoDownloadFlag", enabled)
            .apply()
    }

    private fun isAutoDownloadVisitsEnabled(): Boolean {
        // Defaults to false, so an agency whose flag was never stored gets no fallback download.
        return mPreferenceStore.getStoreByName("ProfilePrefs").getBoolean(
            SessionUtil.agencyId + "-AutoDownloadFlag", false
        )
    }

    /**
     * Unlike the auto-download flag, this key has no agency prefix.
     */
    private fun isWorkOfflineModeEnabled() =
        mPreferenceStore.getStoreByName("ProfilePrefs")
            .getBoolean("enabledWorkOfflineMode", false)
}
