/*
 * Sets out what the menu screen's view must do: wire click listeners for profile, settings, help,
 * logout, offline mode, downloads, agency switching and sync; go to other screens; and update
 * widgets from the values passed in.
 */
package com.dalmefen.hospice.screen.menu

import com.dalmefen.hospice.base.BaseView

/**
 * Because it extends BaseView, implementers must also provide BaseView's members.
 */
interface MenuFragmentView : BaseView{
  fun setOnProfileClickListener()
  fun setOnSettingsClickListener()
  fun setOnHelpClickListener()
  fun setOnLogoutClickListener()
  fun navigateToMyProfile()
  fun navigateToHelpAndSupport()
  fun logout()
  fun setUpWorkOfflineClickListeners()
  fun navigateToPendingSync()
  fun cancelDownload()
  fun setOnDownloadVisitsClickListener()
  fun setOnSwitchAgencyClickListener()
  fun setOnSyncVisitsClickListener()
  fun navigationToAgency()
  fun setAppVersion()
  fun startDownloadingVisits()
  fun enableDownloadVisitsButton(isDownloadCompleted: Boolean)
  fun showPendingSync(isPendingSyncAvailable: Boolean)
  fun enableSwitchAgencyOption(isMultipleAgencyEnabled: Boolean)
  fun toggleWorkOfflineSwitch(isOfflineEnabled: Boolean)
  fun updatePendingSyncCount(pendingVisitsCount: Int)
}
