/*
 * Serves as the shared base for the app's screens: it builds a presenter in onCreate, forwards
 * lifecycle, network-state and Play Store results to it, and implements the view calls the
 * presenter makes back (dialogs, toasts, snackbars, permission checks, titles, the loading
 * overlay). The presenter may be null, and then every forwarded call is skipped. Network listening
 * is active only between onStart and onStop, and the window is marked secure while paused. The
 * update flow links a fragment dialog, the Play Store launcher registered at construction, and
 * onActivityResult, all of which report back to the presenter.
 */
package com.dalmefen.hospice.base

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.exceptions.ExternalNavigationException
import com.dalmefen.hospice.screen.activityresultcontracts.OpenPlayStoreContract
import com.dalmefen.hospice.screen.schedulelist.OnAdmitClickListener
import com.dalmefen.hospice.screen.splashscreen.SplashScreenActivity
import com.dalmefen.hospice.screen.update.AppManualUpdateDialogFragment
import com.dalmefen.hospice.screen.update.AppUpdateWarningDialogFragment
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.net.INetworkStateObserver
import com.dalmefen.hospice.util.net.NetworkState
import com.google.android.material.snackbar.Snackbar
import java.util.Observable
import java.util.Observer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.android.ext.android.inject

/**
 * Subclasses must supply initPresenter and may override inflateHospiceLoaderLayout to enable
 * showLoading; the many empty overrides below are hooks they can fill in.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView, Observer,
    LocationListener, INetworkStateObserver.NetworkStateChangeListener {
    private companion object {
        /**
         * Bundle key that onSaveInstanceState writes mTitle under and onRestoreInstanceState reads
         * back.
         */
        @Deprecated("ACTION_TITLE is deprecated")
        const val ACTION_TITLE = "actionTitle"
    }

    /**
     * Only updated by the plain action bar path of setTitle, so titles written into a custom
     * action bar view are not kept across recreation.
     */
    private var mTitle: String? = null

    /**
     * Assigned once in onCreate; a null value turns every presenter call in this class into a
     * no-op.
     */
    private var mPresenter: Presenter? = null
    /**
     * Holds only the latest dialog from the showDialog overloads, so dismissDialog closes that one
     * and not any earlier dialog still on screen.
     */
    private var mDialog: AlertDialog? = null
    /**
     * Called once from onCreate right after super.onCreate; returning null disables all presenter
     * forwarding for the activity's lifetime.
     */
    abstract fun initPresenter(): Presenter?
    private val mNetworkStateObserver: INetworkStateObserver by inject()
    /**
     * Lazy, so inflateHospiceLoaderLayout runs at most once, on the first showLoading call; if it
     * returns null the overlay never appears.
     */
    private val hospiceLoading: View? by lazy { inflateHospiceLoaderLayout() }

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; registering later would throw.
     */
    private val openPlayStore: ActivityResultLauncher<OpenPlayStoreContract.Input> =
        registerForActivityResult(OpenPlayStoreContract()) { result ->
            if (result is OpenPlayStoreContract.Result.PlayStoreUpdate) {
                // Other result types are ignored; only a completed Play Store update is reported
                // to the presenter.
                mPresenter?.onPlayStoreUpdateResult()
            }
        }

    private fun setPresenter(presenter: Presenter?) {
        mPresenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(javaClass.simpleName, "onCreate()")
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so subclasses overriding onCreate and calling super first get
        // a presenter before their own setup continues.
        setPresenter(initPresenter())
    }

    override fun onStart() {
        Log.d(javaClass.simpleName, "onStart()")
        super.onStart()
        mPresenter?.onStart()
        // Paired with removeListener in onStop, so network changes reach the presenter only while
        // the activity is visible.
        mNetworkStateObserver.addListener(this)
    }

    /**
     * java.util.Observer callback is deliberately empty here; subclasses that observe something
     * override it.
     */
    override fun update(observable: Observable, o: Any) {}
    override fun onPause() {
        Log.d(javaClass.simpleName, "onPause()")
        super.onPause()
        // FLAG_SECURE while paused keeps the screen out of screenshots and the recent-apps
        // preview; onResume clears it again.
        setWindowFlagSecure(true)
        mPresenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        setWindowFlagSecure(false)
        mPresenter?.onResume()
    }

    override fun onStop() {
        Log.d(javaClass.simpleName, "onStop()")
        super.onStop()
        mPresenter?.onStop()
        mNetworkStateObserver.removeListener(this)
    }

    override fun closeView() {
        super<BaseView>.closeView()
    }

    override fun onDestroy() {
        Log.d(javaClass.simpleName, "onDestroy()")
        super.onDestroy()
        // With no presenter the current dialog is dismissed here; with a presenter only its
        // onDestroy is called and mDialog is left as is.
        when (mPresenter) {
            null -> dismissDialog()
            else -> mPresenter?.onDestroy()
        }
    }

    private fun setWindowFlagSecure(enable: Boolean) {
        when {
            enable -> window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            else -> window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
    override fun showToast(@StringRes message: Int) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(message: String?) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    override fun showToolTip(title: String?, description: String?, intent: String?, impact: String?) {
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        mPresenter?.onNetworkStateChanged(state)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow is handled as a back press and consumed; every other item falls
        // through to the framework.
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Short form: cancelable, single OK button, no click listeners.
     */
    override fun showDialog(title: String, message: String) {
        showDialog(
            title = title,
            message = message,
            cancel = true,
            negTitle = null,
            posTitle = getString(R.string.ok),
            negClick = null,
            posClick = null
        )
    }

    override fun showDialog(@StringRes title: Int, @StringRes message: Int) {
        showDialog(
            title = title,
            message = message,
            cancel = true,
            negTitle = null,
            posTitle = getString(R.string.ok),
            negClick = null,
            posClick = null
        )
    }

    override fun showDialog(title: String, message: String, cancel: Boolean, negTitle: String?, posTitle: String, negClick: DialogInterface.OnClickListener?, posClick: DialogInterface.OnClickListener?) {
        // The trailing null is passed for Ui.showDialog's last parameter; the returned dialog
        // replaces any earlier one held in mDialog.
        mDialog = Ui.showDialog(
            this,
            title,
            message,
            cancel,
            negTitle,
            posTitle,
            negClick,
            posClick,
            null
        )
    }

    override fun showDialog(@StringRes title: Int, @StringRes message: Int, cancel: Boolean, negTitle: String?, posTitle: String, negClick: DialogInterface.OnClickListener?, posClick: DialogInterface.OnClickListener?) {
        // Same as the String overload after resolving both resource ids.
        mDialog = Ui.showDialog(
            this,
            resources.getString(title),
            resources.getString(message),
            cancel,
            negTitle,
            posTitle,
            negClick,
            posClick,
            null
        )
    }

    override fun dismissDialog() {
        mDialog?.dismiss()
    }

    override fun showSnackBar(title: String, actionText: String?, duration: Int,
                              snackBarView: View, action: SimpleCallback) {
        // The action button is added only when actionText is non-null; without it the snackbar
        // just shows the title for the given duration.
        Snackbar.make(snackBarView, title, duration).apply {
            actionText?.let {
                setAction(actionText) { action.onCallback() }
            }
        }.show()
    }

    override fun showSnackBar(@StringRes title: Int, @StringRes actionText: Int, duration: Int,
                              snackBarView: View, action: SimpleCallback) {
        // Both ids are resolved here, so this overload always shows an action button.
        showSnackBar(resources.getString(title), resources.getString(actionText), duration, snackBarView, action)
    }

    override fun checkLocationPermission(): Boolean {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true
        } else {
            // Returns false right away, before the user answers. The answer comes later through
            // onRequestPermissionsResult with request code REQUEST_LOCATION_PERMISSION.
            requestPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Constant.REQUEST_LOCATION_PERMISSION)
            return false
        }
    }

    /**
     * The callback is invoked synchronously, with false when permission is missing, before the
     * user has answered the system prompt.
     */
    override fun checkLocationPermission(result: (Boolean) -> Unit) {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            result.invoke(true)
        } else {
            requestPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Constant.REQUEST_LOCATION_PERMISSION)
            result.invoke(false)
        }
    }
    override fun onLocationChanged(location: Location) {
    }

    override fun openURL(url: String) {}

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }
    override fun checkStoragePermission(): Boolean {
        // Either permission is enough: with READ granted but WRITE denied the check is true and no
        // request is made; only when both are missing are both requested and false returned.
        if (!(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), Constant.REQUEST_STORAGE_PERMISSION)
            return false
        }
        return true
    }

    override fun requestPermission(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    override fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun hasPermissions(permissions: Array<out String>): Boolean {
        // Every permission must be granted; an empty array yields true.
        return permissions.all { hasPermission(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // No request code is handled here; subclasses override this to react to
        // REQUEST_LOCATION_PERMISSION or REQUEST_STORAGE_PERMISSION.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun dismissKeyboard() {
        Ui.dismissKeyboard(this)
    }

    override fun runOperationOnUiThread(runnable: Runnable) {
        this@BaseActivity.runOnUiThread(runnable)
    }

    override fun launchSubVisit(visit: Visit, readOnly: Boolean) {
    }

    override fun showAdmitDialog(visit: Visit, referralTime: Long?, listener: OnAdmitClickListener) {}

    override fun showNetworkError(show: Boolean) {}

    override fun showOrHideOfflineBanner(show: Boolean) {}

    override fun showNavigationDialog(){
        // Skips showing a dialog on an activity that is finishing or destroyed, where showing it
        // would fail.
        if (!isDestroyed && !isFinishing)
        {
            val messageView = layoutInflater.inflate(R.layout.unsupported_textview, null).apply {
                findViewById<TextView>(R.id.unsupported_text)?.run {
                    text = SpannableString(getString(R.string.visit_website_message)).apply {
                        val ss = URLSpan("https://accounts.portal.example/login?ReturnUrl=%2f")
                        // The link covers only the character range given by Constant.URL_START to
                        // URL_END, which must lie inside the visit_website_message text.
                        setSpan(ss, Constant.URL_START, Constant.URL_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // LinkMovementMethod makes the URLSpan tappable; without it the link text
                    // would not respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(getString(R.string.visit_website))
                    .setView(messageView)
                    .setPositiveButton(getString(R.string.ok))
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
            alertDialog.show()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing saved title falls back to an empty string before it is reapplied.
        mTitle = savedInstanceState.getString(ACTION_TITLE) ?: ""
        setTitle(mTitle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ACTION_TITLE, mTitle)
        super.onSaveInstanceState(outState)
    }

    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
    }

    override fun setSubTitle(subTitle: String?) {
        supportActionBar?.let {
            // With a custom action bar view the subtitle goes into its subtitle TextView;
            // otherwise the standard action bar subtitle is used.
            it.customView?.let {
                it.findViewById<TextView>(R.id.subtitle)?.text = subTitle
            } ?: it.setSubtitle(subTitle)
        }
    }

    /**
     * Does nothing when there is no support action bar, and mTitle changes only on the non-custom
     * branch.
     */
    override fun setTitle(title: String?) {
        supportActionBar?.let {
            it.customView?.let {
                it.findViewById<TextView>(R.id.title)?.text = title
            } ?: run {
                mTitle = title
                super<AppCompatActivity>.setTitle(title)
            }
        }
    }

    fun loadSavedState(savedInstanceState: Bundle?) {
    }

    /**
     * Registers an extra listener on the same observer; callers must remove it themselves, since
     * onStop only removes this activity.
     */
    fun addOnNetworkStateChangedListener(listener: INetworkStateObserver.NetworkStateChangeListener) {
        mNetworkStateObserver.addListener(listener)
    }
    fun removeOnNetworkStateChangedListener(listener: INetworkStateObserver.NetworkStateChangeListener) {
        mNetworkStateObserver.removeListener(listener)
    }
    override fun showLoading(loading: Boolean) {
        // bringToFront keeps the overlay above sibling views added after it.
        hospiceLoading?.let {
            it.bringToFront()

            // If true; visibility will be VISIBLE otherwise GONE
            it.visibility = if(loading) View.VISIBLE else View.GONE
        }
    }

    private fun showManualUpdateDialog() {
        // On the positive button, the presenter state is saved and the dialog dismissed only if
        // navigateToPlayStore does not throw; on failure the dialog stays open and a toast is
        // shown.
        AppManualUpdateDialogFragment.newInstance { dialog, which ->
            when(which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    try {
                        navigateToPlayStore()
                        mPresenter?.saveNavigateToPlayStoreState()
                        dialog.dismiss()
                    } catch (e: ExternalNavigationException) {
                        e.printStackTrace()
                        showToast(R.string.failed_to_navigate_to_playstore)
                    }
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    // The negative button reports to the presenter but does not dismiss the dialog
                    // here.
                    mPresenter?.onUpdateNotAvailable()
                }
            }
        }.run {
            // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if
            // state was already saved; its tag is what dismissUpdateDialog looks up.
            supportFragmentManager
                .beginTransaction()
                .add(this, "AppManualUpdateDialogFragment")
                .commitNowAllowingStateLoss()
        }
    }

    override fun showDialogCheckBatteryAndDiskSpace(onClickListener: DialogInterface.OnClickListener) {
        // Added the same way as the manual update dialog, under its own tag; the caller's listener
        // handles the buttons.
        AppUpdateWarningDialogFragment.newInstance(onClickListener).run {
            supportFragmentManager
                .beginTransaction()
                .add(this, "AppUpdateWarningDialogFragment")
                .commitNowAllowingStateLoss()
        }
    }

    override fun showDialogManualUpdate() {
        showManualUpdateDialog()
    }

    /**
     * Suspends the caller until one of the two buttons is clicked; each listener resumes the
     * coroutine first and then runs its callback, and cancel = false is passed for the dialog.
     */
    override suspend fun showDialogCheckInternet(positive: () -> Unit, negative: (dialog: DialogInterface) -> Unit) {
        suspendCoroutine<Unit> { continuation ->
            val positiveListener = DialogInterface.OnClickListener { _, _ ->
                continuation.resume(Unit)
                positive()
            }

            val negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                continuation.resume(Unit)
                negative(dialog)
            }

            val negativeText = resources.getString(R.string.cancel)
            val positiveText = resources.getString(R.string.try_again)

            showDialog(
                title = R.string.no_internet_title,
                message = R.string.no_internet_message,
                cancel = false,
                negTitle = negativeText,
                posTitle = positiveText,
                negClick = negativeListener,
                posClick = positiveListener
            )
        }
    }

    override fun showCheckInternetConnectionMessage() {
        showToast(R.string.no_internet_message)
    }

    override fun navigateToPlayStore() {
        // Launches the store page for this app's package through OpenPlayStoreContract; the result
        // reaches the openPlayStore callback above.
        openPlayStore.launch(OpenPlayStoreContract.Input("market://details?id=com.dalmefen.hospice"))
    }

    override fun closeApp() {
        // CLEAR_TOP brings the splash screen back over any activities above it, passes the exitApp
        // extra, and this activity then finishes itself.
        Intent(this, SplashScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("exitApp", true)
            startActivity(this)
            finish()
        }
    }

    override fun dismissUpdateDialog() {
        // Finds the fragment by the same tag used in showManualUpdateDialog, so the two tags must
        // stay identical; removal is allowed after state is saved.
        supportFragmentManager.findFragmentByTag("AppManualUpdateDialogFragment")?.run {
            supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A canceled result for the update request records that an update is still available.
        if (requestCode == Constant.UPDATE_REQUEST_CODE
                && resultCode == RESULT_CANCELED) {
            mPresenter?.saveAvailableUpdate(true)
        }
    }

    override fun toastInstallNotAllowed() {
        Toast.makeText(this, R.string.toast_install_not_allowed, Toast.LENGTH_LONG).show()
    }

    override fun toastPlayStoreNotFound() {
        Toast.makeText(this, R.string.toast_play_store_not_found, Toast.LENGTH_LONG).show()
    }

    /**
     * Default is no loader, which makes showLoading a no-op until a subclass returns a view.
     */
    open fun inflateHospiceLoaderLayout() : View? {
        return null
    }

    /**
     * Shows the Up arrow whose clicks onOptionsItemSelected turns into a back press.
     */
    open fun enableUpNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
