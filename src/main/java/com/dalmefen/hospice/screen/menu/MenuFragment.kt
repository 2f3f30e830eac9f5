/*
 * Builds the dashboard's menu screen, where the overridden MenuFragmentView methods let
 * MenuFragmentPresenter set listeners, labels and enabled states. The binding is inflated in
 * onCreateView before onViewCreated calls mPresenter.onCreated, because those view methods read
 * mBinding. While the screen is resumed, a local AUTO_SYNC_VISITS broadcast refreshes the
 * pending-sync count. A WorkManager LiveData on the visit-download tag drives the download
 * button's text and progress bar. Taps either navigate through generated MenuFragmentDirections,
 * open SelectAgencyActivity, show dialogs, or hand the action to the presenter.
 */
package com.dalmefen.hospice.screen.menu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientProfileBinding
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.dashboard.FragmentAction
import com.dalmefen.hospice.screen.dashboard.FragmentActionCommand
import com.dalmefen.hospice.screen.selectagency.SelectAgencyActivity
import com.dalmefen.hospice.service.offline.OfflineUtility
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate

class MenuFragment : BaseFragment(), MenuFragmentView {
    companion object {
        /**
         * The given bundle, which may be null, becomes the fragment's arguments unchanged.
         */
        fun getNewInstance(bundle: Bundle?): MenuFragment {
            val menuFragment = MenuFragment()
            menuFragment.arguments = bundle
            return menuFragment
        }
    }

    /**
     * This is assigned only in initPresenter, and reading it earlier throws
     * UninitializedPropertyAccessException; the receiver, the work observer and most view methods
     * read it.
     */
    private lateinit var mPresenter: MenuFragmentPresenter
    /**
     * This is assigned in onCreateView, so inflateHospiceLoaderLayout and every view method need
     * the view to have been created first.
     */
    private lateinit var mBinding: FragmentPatientProfileBinding

    /**
     * This reacts only to the AUTO_SYNC_VISITS action and only asks the presenter to recount; it
     * is registered in onResume and removed in onPause.
     */
    private val mAutoSyncBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("AUTO_SYNC_VISITS" == intent.action)
                mPresenter.updatePendingSyncCount()
        }
    }

    override fun initPresenter(): MenuFragmentPresenter {
        mPresenter = MenuFragmentPresenter(this, MenuFragmentModel())
        return mPresenter
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment adds no options-menu items of its own to the toolbar.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result of super is ignored, because the layout comes from the binding.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentPatientProfileBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.menu)
        // This runs after the binding exists, so presenter callbacks into the view can reach
        // mBinding.
        mPresenter.onCreated()
        // The cast assumes the host is DashboardActivity, and any other host throws
        // ClassCastException; the title is set again once the toolbar is the support action bar.
        if(activity!=null) {
            (activity as DashboardActivity).setSupportActionBar(mBinding.toolbar)
            mBinding.toolbar.title = getString(R.string.menu)
        }

    }

    override fun onResume() {
        super.onResume()
        // The agency name is reread on every resume, so a return from the agency picker shows the
        // current agency.
        mBinding.agencyName.text = SessionUtil.agencyName
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    mAutoSyncBroadcastReceiver,
                    IntentFilter("AUTO_SYNC_VISITS")
                )
        }
        // Only the first WorkInfo is read, and only while it is RUNNING and has published an Int
        // "Work Progress". For example, progress 3 with total 10 marks the download in progress
        // and shows "( 3/10 )" with the bar at 30; at 10 of 10 it is no longer in progress.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData("download_multiple_visits_tag")
            .observe(
                viewLifecycleOwner
            ) { workInfos: MutableList<WorkInfo> ->
                if (workInfos.isNotEmpty() && workInfos[0].state == WorkInfo.State.RUNNING) {
                    if (workInfos[0].progress
                            .hasKeyWithValueOfType("Work Progress", Int::class.javaObjectType)
                    ) {
                        val completedVisits: Int = workInfos[0].progress
                            .getInt("Work Progress", 0)
                        // If the worker has not published "Total visits", the model's count of
                        // visits to download is the total.
                        val totalVisits: Int = workInfos[0].progress
                            .getInt("Total visits", mPresenter.mModel.getVisitCountToBeDownload())
                        mPresenter.setDownloadInProgress(completedVisits < totalVisits)
                        updateDownloadProgress(completedVisits, totalVisits)
                    }
                }
            }
    }

    /**
     * Unregistering before super.onPause mirrors the registration in onResume, so broadcasts are
     * ignored while the screen is paused.
     */
    override fun onPause() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(mAutoSyncBroadcastReceiver)
        }
        super.onPause()
    }

    override fun setOnSyncVisitsClickListener() {
        mBinding.syncButtonLayout.setOnClickListener {
            // In offline mode the pending-sync screen is not opened; an alert is shown instead.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                val title = getString(R.string.alert_exclamatory)
                val message = getString(R.string.offline_mode_on_alert_message)
                showDialog(title, message)
            } else {
                navigateToPendingSync()
            }
        }
    }

    override fun setOnDownloadVisitsClickListener() {
        mBinding.downloadProgressButtonLayout.downloadProgressCard
            .setOnClickListener { mPresenter.onDownloadButtonClicked() }
    }

    override fun setUpWorkOfflineClickListeners() {
        mBinding.toolTipWorkOffline.setOnClickListener {
            val title = getString(R.string.work_offline)
            val message = getString(R.string.work_offline_tooltip_message)
            showDialog(title, message)
        }

        // The initial state is set before the listener is attached, so it does not call
        // onWorkOfflineSwitchStateChanged.
        mBinding.workOfflineSwitch.isChecked = mPresenter.isWorkOfflineModeEnabled()
        mBinding.workOfflineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mPresenter.onWorkOfflineSwitchStateChanged(isChecked)
        }
    }

    /**
     * The change listener is already attached, so a change in state here reaches the presenter's
     * onWorkOfflineSwitchStateChanged.
     */
    override fun toggleWorkOfflineSwitch(isChecked: Boolean) {
        mBinding.workOfflineSwitch.isChecked = isChecked
    }

    override fun setOnProfileClickListener() {
        mBinding.myProfileLayout.setOnClickListener { navigateToMyProfile() }
    }

    override fun setOnSwitchAgencyClickListener() {
        mBinding.switchAgencyLayout.setOnClickListener { navigationToAgency() }
    }

    /**
     * When disabled, the row ignores taps and its label turns grey.
     */
    override fun enableSwitchAgencyOption(enabled: Boolean) {
        mBinding.switchAgencyLayout.isEnabled = enabled
        mBinding.switchLabel.setTextColor(
            if (enabled) Utility.getColorInt(requireContext(), R.color.grid_text_color)
            else Utility.getColorInt(requireContext(), R.color.grey_text_color)
        )
    }

    override fun setAppVersion() {
        // The label and a fixed version string are joined by one space.
        mBinding.tvAppVersion.text = resources.getString(R.string.app_version) + " " + "1.42.1"
    }


    override fun setOnSettingsClickListener() {
        mBinding.settingsLayout.setOnClickListener { navigateToSecurity() }
    }

    override fun setOnHelpClickListener() {
        mBinding.helpSupportLayout.setOnClickListener { navigateToHelpAndSupport() }
    }

    /**
     * Nothing starts if the fragment is detached; otherwise the day's download is queued and a
     * toast confirms it.
     */
    override fun startDownloadingVisits() {
        if (activity != null) {
            OfflineUtility.downloadVisitsAndTasksForTheDay(requireContext())
            showToast(R.string.downloading_visits_offline)
        }
    }

    override fun cancelDownload() {
        // This cancels by unique work name, while onResume observes work by tag.
        OfflineUtility.cancelWorkRequestByUniqueName(requireContext(), "multiple_visits_downloader_name")
    }

    override fun updatePendingSyncCount(pendingSyncCount: Int) {
        mBinding.syncVisitsButton.text =
            String.format("Pending Sync (%d)", pendingSyncCount)
    }

    /**
     * The label and colour come from the model's count. A second check then greys the card when
     * the button is disabled or offline mode is on. For example, a count of 4 shows "Download
     * Visits (4)" in the offline colour, but grey in offline mode. Only the colour changes, and
     * the click listener stays attached.
     */
    override fun enableDownloadVisitsButton(isEnabled: Boolean) {
        val visitCountToBeDownload: Int = mPresenter.mModel.getVisitCountToBeDownload()
        mBinding.downloadProgressButtonLayout.progressBar.visibility = View.GONE

        if (visitCountToBeDownload > 0) {
            mBinding.downloadProgressButtonLayout.downloadVisitsText.text =
                String.format("Download Visits (%d)", visitCountToBeDownload)
            mBinding.downloadProgressButtonLayout.downloadProgressCard.setCardBackgroundColor(
                Utility.getColorInt(requireContext(), R.color.offline_button_color)
            )
        } else {
            mBinding.downloadProgressButtonLayout.downloadVisitsText.text =
                getString(R.string.no_visit_to_download)
            mBinding.downloadProgressButtonLayout.downloadProgressCard
                .setCardBackgroundColor(
                    Utility.getColorInt(requireContext(), R.color.greyDisabled)
                )
        }

        if (!isEnabled || mPresenter.isWorkOfflineModeEnabled()) {
            mBinding.downloadProgressButtonLayout.downloadProgressCard.setCardBackgroundColor(
                Utility.getColorInt(requireContext(), R.color.greyDisabled)
            )
        }
    }

    /**
     * Equal counts show the finished text and a check icon; otherwise a cancel label shows the
     * ratio. The percentage uses float division, so 3 of 10 gives 30, and 0 of 0 gives NaN, which
     * toInt turns into 0.
     */
    private fun updateDownloadProgress(completedVisits: Int, totalVisits: Int) {
        val downloadProgressLayout = mBinding.downloadProgressButtonLayout
        if (completedVisits == totalVisits) {
            downloadProgressLayout.downloadVisitsText.text =
                getString(R.string.visits_downloaded)
            downloadProgressLayout.downloadVisitsImage.setImageResource(R.drawable.cloud_check_icon)
        } else {
            downloadProgressLayout.downloadVisitsText.text =
                getString(R.string.cancel_download_visits) + " ( " + completedVisits + "/" + totalVisits + " ) "
        }
        downloadProgressLayout.progressBar.visibility = View.VISIBLE
        val progress = (completedVisits / totalVisits.toFloat() * 100).toInt()
        downloadProgressLayout.progressBar.progress = progress
    }

    override fun setOnLogoutClickListener() {
        mBinding.logoutLayout.setOnClickListener { mPresenter.logout() }
    }

    /**
     * Nothing is shown when the fragment is detached. Logout runs only if the host activity
     * implements FragmentActionCommand, which then executes LogoutAuth. The two dialogs order
     * their buttons differently, but each label is passed with its own listener.
     */
    override fun logout() {
        if (activity != null) {
            val cancelListener =
                DialogInterface.OnClickListener { dialogInterface, i -> dismissDialog() }
            val logoutClick =
                DialogInterface.OnClickListener { dialogInterface, i ->
                    if (activity is FragmentActionCommand) {
                        (activity as FragmentActionCommand?)?.execute(
                            FragmentAction.LogoutAuth
                        )
                    }
                }
            if (mPresenter.isWorkOfflineModeEnabled()) {
                showDialog(
                    resources.getString(R.string.alert_exclamatory),
                    resources.getString(R.string.work_offline_logout_alert),
                    true,
                    resources.getString(R.string.log_out_str),
                    resources.getString(R.string.cancel),
                    logoutClick,
                    cancelListener
                )
            } else {
                showDialog(
                    resources.getString(R.string.logout_title),
                    resources.getString(R.string.logout_warning_message),
                    true,
                    resources.getString(R.string.cancel),
                    resources.getString(R.string.yes),
                    cancelListener,
                    logoutClick
                )
            }
        }
    }

    override fun navigateToPendingSync() {
        // The destination comes from a generated navigation action and is passed to safeNavigate.
        val actionMenuFragmentToPendingSyncFragment =
            MenuFragmentDirections.actionMenuFragmentToPendingSyncFragment()
        findNavController().safeNavigate(actionMenuFragmentToPendingSyncFragment)
    }

    override fun navigateToMyProfile() {
        val actionMenuFragmentToPendingSyncFragment =
            MenuFragmentDirections.actionMenuFragmentToMyProfileFragment()
        findNavController().safeNavigate(actionMenuFragmentToPendingSyncFragment)
    }

    override fun navigationToAgency() {
        // The extra tells SelectAgencyActivity that it was opened from the menu.
        val intent = Intent(activity as Context, SelectAgencyActivity::class.java)
        intent.putExtra("is_open_form_more_tab", true)
        startActivity(intent)
    }

    private fun navigateToSecurity() {
        val actionMenuFragmentToPendingSyncFragment =
            MenuFragmentDirections.actionMenuFragmentToSecurityFragment()
        findNavController().safeNavigate(actionMenuFragmentToPendingSyncFragment)
    }

    override fun navigateToHelpAndSupport() {
        val navDirections =
            (MenuFragmentDirections.actionMenuFragmentToHelpSupportFragment())
        findNavController().safeNavigate(navDirections)
    }

    override fun showPendingSync(visible: Boolean) {
        mBinding.pendingSyncLayout.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     * Only visibility changes unless offline mode is on. Then the banner text gets a grey
     * background and white text, and its text is cleared when the banner is hidden.
     */
    override fun showOrHideOfflineBanner(show: Boolean) {
        val offlineIndicatorBinding = mBinding.offlineIndicator
        offlineIndicatorBinding.offlineBanner.visibility = if (show) View.VISIBLE else View.GONE
        if (mPresenter.isWorkOfflineModeEnabled()) {
            offlineIndicatorBinding.offlineBannerText.background = ContextCompat.getDrawable(
                requireContext(),
                R.color.grey_text
            )
            offlineIndicatorBinding.offlineBannerText.text = if (show) getString(R.string.working_in_offline_mode) else ""
            offlineIndicatorBinding.offlineBannerText.setTextColor(resources.getColor(R.color.white))
        }
    }
}
