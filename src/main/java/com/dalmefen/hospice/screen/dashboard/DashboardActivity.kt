package com.dalmefen.hospice.screen.dashboard

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityDashboardBinding
import com.dalmefen.hospice.screen.ScreenNavigator
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.screen.landingpage.LandingPageFragment
import com.dalmefen.hospice.screen.routingoptimization.RoutesActivity
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.tonyodev.fetch2core.FetchAndroidExtensions

class DashboardActivity :
    BaseActivity(),
    LandingPageFragment.OnUnreadMessageCountCallback,
    FragmentActionCommand,
    DashboardContract.View,
    ScreenNavigator {

    private lateinit var mBinding: ActivityDashboardBinding

    private var mNotificationBadge: View? = null

    private lateinit var mPresenter: DashboardPresenter

    override fun initPresenter(): Presenter {
        // mPresenter must be assigned here before onCreate reads it; the lateinit field throws if
        // it is read first.
        mPresenter = DashboardPresenter(this)
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Saved state is handed over before onCreated so the presenter starts from the restored
        // values.
        mPresenter.takeSavedInstanceState(savedInstanceState)
        mPresenter.onCreated()

        mBinding.btnRouteVisits.setOnClickListener {
            startActivity(Intent(this@DashboardActivity, RoutesActivity::class.java))
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val bottomNavigationView = mBinding.bottomNavigationLayout.bottomNavigationView

        bottomNavigationView.setupWithNavController(navController)
        bottomNavigationView.setOnItemReselectedListener {
            // Reselecting an item does nothing
        }
        // This replaces the listener installed by setupWithNavController, so every tab must
        // navigate explicitly here.
        bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {
                    navController.navigate(R.id.home)
                }
                R.id.schedule -> {
                    navController.navigate(R.id.schedule)
                }
                R.id.patients -> {
                    navController.navigate(R.id.patients)
                }
                R.id.message -> {
                    if (!mPresenter.isWorkOfflineModeEnabled()) {
                        navController.navigate(R.id.message)
                        removeNotificationBadge()
                    } else {
                        showDialog(
                            getString(R.string.alert_exclamatory),
                            getString(R.string.offline_mode_on_alert_message_to_view)
                        )
                        // Returning false keeps the current tab highlighted while offline mode
                        // blocks messages.
                        return@setOnItemSelectedListener false
                    }
                }
                R.id.menu -> {
                    navController.navigate(R.id.menu)
                }
            }
            true
        }
        // Keeps the highlighted tab in step when the destination changes without a tab tap, such
        // as on back. The item is only checked: selecting it would call the item listener above,
        // which navigates again and comes back here without end.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.landingPage -> {
                    bottomNavigationView.menu.findItem(R.id.home)?.isChecked = true
                }
                R.id.scheduleFragment -> {
                    bottomNavigationView.menu.findItem(R.id.schedule)?.isChecked = true
                }
                R.id.patientList -> {
                    bottomNavigationView.menu.findItem(R.id.patients)?.isChecked = true
                }
                R.id.messageFragment -> {
                    bottomNavigationView.menu.findItem(R.id.message)?.isChecked = true
                }
                R.id.menuFragment -> {
                    bottomNavigationView.menu.findItem(R.id.menu)?.isChecked = true
                }
            }
        }
        // Reselecting the current tab only sets the route button: visible on home, gone on every
        // other tab.
        bottomNavigationView.setOnNavigationItemReselectedListener {
            when (it.itemId) {
                R.id.home -> {
                    setRouteVisitButtonVisibility(View.VISIBLE)
                }
                R.id.schedule -> {
                    setRouteVisitButtonVisibility(View.GONE)
                }
                R.id.patients -> {
                    setRouteVisitButtonVisibility(View.GONE)
                }
                R.id.message -> {
                    setRouteVisitButtonVisibility(View.GONE)
                }
                R.id.menu -> {
                    setRouteVisitButtonVisibility(View.GONE)
                }
            }
        }
    }

    override fun enableRouteVisitButton(enabled: Boolean) {
        with(mBinding.btnRouteVisits) {
            if(enabled) {
                setTextColor(ContextCompat.getColor(this@DashboardActivity, R.color.colorBlueOrders))
                isEnabled = true
                isClickable = true
                background = ContextCompat.getDrawable(this@DashboardActivity, R.drawable.background_outlined_button_blue)
            } else {
                setTextColor(Color.GRAY)
                isEnabled = false
                isClickable = false
                background = ContextCompat.getDrawable(this@DashboardActivity, R.drawable.background_outlined_button_grey)
            }
        }
    }

    private fun setRouteVisitButtonVisibility(visibility: Int) {
        mBinding.btnRouteVisits.visibility = visibility
        // The button is usable only with offline mode off and internet available, whatever
        // visibility was just set.
        val enabled = !mPresenter.isWorkOfflineModeEnabled() && mPresenter.hasInternet
        enableRouteVisitButton(enabled)
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun onSaveInstanceState(outState: Bundle) {
        mPresenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Keeps the user on the dashboard: the home page shows with its data.
     */
    override fun renderDashboardFragment() {
        loadLandingPageData()
    }

    override fun loadLandingPageData() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment?
        val fragment = navHostFragment?.childFragmentManager?.fragments
        // Only the first child of the nav host is checked; if it is not the landing page, nothing
        // is loaded.
        if (!fragment.isNullOrEmpty() && fragment[0] is LandingPageFragment) {
            (fragment[0] as LandingPageFragment).loadLandingPageData()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to every top-level fragment; nested children receive them only if their
        // parent forwards them.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun createNotificationChannel() {
        Utility.createNotificationChannel(
            this@DashboardActivity,
            "message_notifications",
            getString(R.string.message_notifications), null
        )
    }

    override suspend fun showPermissionFailedDialog(
        hasPermissions: Boolean,
        onRetryFetchClicked: () -> Unit,
        onLogoutClicked: () -> Unit
    ) {
        val onLogoutClickListener = DialogInterface.OnClickListener { _, _ ->
            dismissDialog()
            onLogoutClicked()
        }
        val onRetryClickListener = DialogInterface.OnClickListener { _, _ ->
            onRetryFetchClicked()
        }

        // Three outcomes: online with permissions offers cancel or retry, online without
        // permissions offers only OK, and offline offers only try again.
        if (FetchAndroidExtensions.isNetworkAvailable(this)) {
            if (hasPermissions) {
                val firstBtnText = resources.getString(R.string.cancel)
                val secondBtnText = resources.getString(R.string.yes)

                showDialog(
                    R.string.permission_failed_title,
                    R.string.permission_failed_message,
                    false,
                    firstBtnText,
                    secondBtnText,
                    onLogoutClickListener,
                    onRetryClickListener
                )
            } else {
                val btn = resources.getString(R.string.ok)

                showDialog(
                    R.string.permission_failed_title,
                    R.string.no_permissions_message,
                    false,
                    null,
                    btn,
                    null,
                    onLogoutClickListener
                )
            }
        } else {
            val button = resources.getString(R.string.try_again)

            showDialog(
                R.string.permission_failed_title,
                R.string.permission_failed_no_internet,
                false,
                null,
                button,
                null,
                onRetryClickListener
            )
        }
    }

    override suspend fun showLogoutFailedDialog(
        logoutFailedState: LogoutFailedState,
        onLogoutClicked: () -> Unit
    ) {

        val message = when (logoutFailedState) {
            LogoutFailedState.NoInternet -> R.string.logout_failed_no_internet
            LogoutFailedState.UnableToLogout -> R.string.logout_failed_message
        }

        val onLogoutClickListener = DialogInterface.OnClickListener { _, _ ->
            onLogoutClicked()
        }

        val button = resources.getString(R.string.try_again)

        showDialog(
            R.string.logout_title,
            message,
            false,
            null,
            button,
            null,
            onLogoutClickListener
        )
    }

    override fun renderOrientationAndElevation() {
        if (!Ui.isTablet(this)) {
            // Phones are held in portrait, either way up by sensor; tablets keep free rotation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        supportActionBar?.elevation = 0F
    }

    override fun navigateToLoginScreen() {
        val loginActivity = Intent(this, IdentityLoginActivity::class.java)
        // Clearing the top and finishing keeps the dashboard off the stack after logout.
        loginActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(loginActivity)
        finish()
    }

    fun removeChildFragment(name: String) {
        //Check if we're on patient chart screen
        val childFragment =
            supportFragmentManager.findFragmentByTag("PatientChartHostFragment")
        // An open patient chart with its own entries is popped inside its child stack first. The
        // inclusive flag removes the named entry and everything above it.
        if (childFragment != null && childFragment.childFragmentManager.backStackEntryCount > 0) {
            childFragment.childFragmentManager.popBackStack(
                name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            supportFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onBackPressed() {

        val navController = findNavController(R.id.fragmentContainer)
        val currentDest = navController.currentDestination?.label

        val backStackSize = navController.backStack.size
        // The tab roots count as the bottom of the app, so back from any of the five finishes the
        // activity instead of popping to another tab.
        val shouldPopParentFragment = backStackSize > 1 && !isBottomNavigationParentFragment(currentDest)

        if (shouldPopParentFragment) {
            if (currentDest == "PatientChartHostFragment") {
                val navControllerChart = if (Ui.isTablet(this)) {
                    findNavController(R.id.patientChartRightFragmentContainer)
                } else {
                    findNavController(R.id.patientChartFragmentContainer)
                }
                val shouldPopChildFragment = shouldPopChildBackStack(navControllerChart)

                if (shouldPopChildFragment) {
                    navControllerChart.popBackStack()
                } else {
                    //Pop patient chart fragment if other child fragments aren't on top of the stack
                    navController.popBackStack()
                }
            } else {
                navController.popBackStack()
            }
        } else {
            finish()
        }
    }

    private fun shouldPopChildBackStack(navControllerChart: NavController): Boolean {
        val previousBackStackEntry = navControllerChart.previousBackStackEntry?.destination?.label

        // Tablet: pop inside the chart when the previous entry is anything other than the visits
        // list. With no previous entry or the visits list below, pop only when the task screen is
        // on top. Otherwise the whole chart is popped.
        return if (Ui.isTablet(this)) {
            when {
                previousBackStackEntry == null || previousBackStackEntry == "PatientVisitsAndTasksListFragment" -> {
                    navControllerChart.currentDestination?.label == "PatientTaskFragment"
                }
                else -> true
            }
        } else {
            //In phone mode check if we've added another fragment on top of PatientChart fragment
            navControllerChart.backStack.size > 2
        }
    }

    private fun isBottomNavigationParentFragment(topFragmentLabel: CharSequence?): Boolean {
        return topFragmentLabel == "LandingPageFragment" ||
            topFragmentLabel == "PatientListFragment" ||
            topFragmentLabel == "ScheduleFragment" ||
            topFragmentLabel == "MessagesLandingPageFragment" ||
            topFragmentLabel == "MenuFragment"
    }

    override fun onUnreadMessageCount(count: Int) {
        // runOnUiThread runs at once when already on the main thread, otherwise it posts there.
        runOnUiThread {
            updateNotificationBadgeWithCount(count)
        }
    }

    override fun onClickedUnreadMessage() {
        setRouteVisitButtonVisibility(View.GONE)
    }

    private fun updateNotificationBadgeWithCount(unreadCount: Int) {
        val bottomNavMenu =
            mBinding.bottomNavigationLayout.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val messageItemView = bottomNavMenu.findViewById<BottomNavigationItemView>(R.id.message)
        if (mNotificationBadge == null) {
            mNotificationBadge = LayoutInflater.from(this)
                .inflate(R.layout.badge_layout, bottomNavMenu, false)
        }
        mNotificationBadge?.let {
            val text = it.findViewById<TextView>(R.id.badgeText)
            if (unreadCount > 0) {
                text?.text = unreadCount.toString()
                if (it.parent == null) messageItemView?.addView(it)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only UPDATE_REQUEST_CODE is handled here; a cancelled result for it closes the app, and
        // any other result continues.
        if (requestCode == Constant.UPDATE_REQUEST_CODE) {
            val updateDeclined = resultCode == Activity.RESULT_CANCELED
            if (updateDeclined) {
                closeApp()
            }
        }
    }

    fun removeNotificationBadge() {
        // The badge is hidden, not removed, so mNotificationBadge stays set.
        mNotificationBadge?.visibility = View.GONE
    }

    override fun showLoading(loading: Boolean) {
        mBinding.hLoader.apply {
            // bringToFront lets the loader draw above sibling views inside the same parent.
            hospiceLoading.bringToFront()
            hospiceLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun execute(fragmentAction: FragmentAction) {
        // Other actions are ignored.
        if (fragmentAction == FragmentAction.LogoutAuth) mPresenter.onLogoutRequested()
    }

    override fun popScreen(tag: String) {
        // Whitespace-only tags are rejected as well as empty ones.
        if (tag.isBlank()) throw IllegalArgumentException(
            "tag cannot be empty"
        )
        removeChildFragment(tag)
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, DashboardActivity::class.java)
    }
}
