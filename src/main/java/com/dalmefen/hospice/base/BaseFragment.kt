/*
 * Base class for fragments hosted by BaseActivity that relays most view requests (titles,
 * snackbars, toasts, dialogs, permissions, keyboard, UI-thread work) to that activity and quietly
 * skips them while detached. Each view creation asks the subclass for a presenter, which is then
 * driven through start, resume, pause, stop and destroy and receives network state changes. The
 * fragment registers for those changes on the activity between onStart and onStop, and on a
 * Koin-provided observer between onResume and onPause when a presenter exists. An optional loader
 * view is cached per view instance and toggled by showLoading. It also builds an admission dialog
 * whose date picker produces a UTC timestamp string passed to an OnAdmitClickListener.
 */
package com.dalmefen.hospice.base

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.screen.schedulelist.OnAdmitClickListener
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.net.INetworkStateObserver
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.net.NetworkState
import org.koin.android.ext.android.getKoin
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

abstract class BaseFragment : Fragment(), BaseView,
    INetworkStateObserver.NetworkStateChangeListener {

    /**
     * Set in onAttach and cleared in onDetach; every call routed through it does nothing while it
     * is null.
     */
    private var mBaseActivity: BaseActivity? = null
    /**
     * Replaced on every onCreateView by initPresenter; when null, the lifecycle and network
     * forwarding below is skipped.
     */
    private var mPresenter: Presenter? = null

    /**
     * Looked up in Koin's root scope on first access, which is the first onResume with a presenter
     * set.
     */
    private val mNetworkStateObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<INetworkStateObserver>()
    }
    private val mNetworkStatus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<INetworkStatus>()
    }
    /**
     * The subclass hook runs once per view, on the first showLoading call. Its result is cached,
     * including null, until the view is destroyed; from then until the next view, showLoading does
     * nothing.
     */
    private var hospiceLoadingCache: Lazy<View?> = lazy { inflateHospiceLoaderLayout() }
    /**
     * Reading this property is what runs the subclass hook, so the first showLoading call on a
     * view triggers inflation.
     */
    private val hospiceLoading: View?
        get() = hospiceLoadingCache.value

    /**
     * Theme handed to DatePickerDialog in showDatePickerDialog.
     */
    private val mDialogThemeResourceId = com.dalmefen.hospice.R.style.DialogTheme

    override fun onAttach(context: Context) {
        Log.d(javaClass.simpleName, "onAttach()")

        super.onAttach(context)

        // Any other host fails fast, so every subclass may rely on mBaseActivity once attached.
        if (context is BaseActivity) {
            mBaseActivity = context
        } else {
            throw RuntimeException(
                String.format(
                    "A BaseFragment must attach to %s",
                    BaseActivity::class.java.name
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(javaClass.simpleName, "onCreateView()")
        // A fresh lazy per view replaces the lazyOf(null) set in onDestroyView, so a recreated
        // view gets its own loader.
        hospiceLoadingCache = lazy { inflateHospiceLoaderLayout() }
        setPresenter(initPresenter())

        // Returns Fragment's default result; subclasses that build a layout override this and
        // supply their own view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(javaClass.simpleName, "onViewCreated()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the old loader so showLoading after the view is gone cannot touch it or re-run the
        // hook.
        hospiceLoadingCache = lazyOf(null)
    }

    override fun onStart() {
        super.onStart()
        Log.d(javaClass.simpleName, "onStart()")
        // Presenter starts before the fragment joins the activity's network listeners, and onStop
        // mirrors this pair.
        mPresenter?.onStart()
        mBaseActivity?.addOnNetworkStateChangedListener(this)
    }

    override fun onResume() {
        super.onResume()

        Log.d(javaClass.simpleName, "onResume()")

        // The observer registration is tied to a presenter being present, matching the removal in
        // onPause.
        mPresenter?.let {
            mPresenter?.onResume()
            mNetworkStateObserver.addListener(this)
        }
    }

    /**
     * Clears out the reference to the parent activity.
     */
    override fun onDetach() {
        super.onDetach()
        Log.d(javaClass.simpleName, "onDetach()")
        mBaseActivity = null
    }

    override fun onStop() {
        super.onStop()
        Log.d(javaClass.simpleName, "onStop()")
        mPresenter?.onStop()
        mBaseActivity?.removeOnNetworkStateChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        Log.d(javaClass.simpleName, "onPause()")

        mPresenter?.let {
            mPresenter?.onPause()
            mNetworkStateObserver.removeListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(javaClass.simpleName, "onDestroy()")
        // The Elvis branch runs when the let block yields null, which includes the case where no
        // presenter is set; then any activity dialog is dismissed.
        mPresenter?.let {
            mPresenter?.onDestroy()
        } ?: dismissDialog()
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        mPresenter?.onNetworkStateChanged(state)
    }

    fun setPresenter(presenter: Presenter?) {
        this.mPresenter = presenter
    }

    /**
     * Method to clear the title and sub title of the parent activity
     */
    protected fun clearTitle() {
        setTitle("")
        setSubTitle("")
    }

    /**
     * Method to set the title of the parent activity
     */
    override fun setTitle(title: String?) {
        mBaseActivity?.setTitle(title)
    }

    /**
     * Method to set the sub title of the parent activity
     */
    override fun setSubTitle(subTitle: String?) {
        mBaseActivity?.setSubTitle(subTitle)
    }

    /**
     * Empty defaults; fragments that don't override these ignore sub-visit launches, network
     * errors and the offline banner.
     */
    override fun launchSubVisit(visit: Visit, readOnly: Boolean) {
    }

    override fun showNetworkError(show: Boolean) {
    }

    override fun showOrHideOfflineBanner(show: Boolean) {}

    override fun showLoading(loading: Boolean) {
        // With no loader from the hook, the call does nothing; otherwise the loader is raised
        // above its siblings before being shown or hidden.
        if (hospiceLoading != null) {
            hospiceLoading?.let {
                it.bringToFront()
                hospiceLoading!!.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showToolTip(title: String?, description: String?, intent: String?, impact: String?) {
    }

    override fun showSnackBar(
        title: String,
        actionText: String?,
        duration: Int,
        snackBarView: View,
        action: SimpleCallback
    ) {
        mBaseActivity?.showSnackBar(title, actionText, duration, snackBarView, action)
    }

    override fun showSnackBar(
        title: Int,
        actionText: Int,
        duration: Int,
        snackBarView: View,
        action: SimpleCallback
    ) {
        // resources needs an attached fragment; both ids are resolved here before forwarding.
        mBaseActivity?.showSnackBar(
            resources.getString(title),
            resources.getString(actionText),
            duration,
            snackBarView,
            action
        )
    }

    override fun showToast(message: Int) {
        mBaseActivity?.showToast(message)
    }

    override fun showToast(message: String?) {
        mBaseActivity?.showToast(message)
    }

    override fun showDialog(title: String, message: String) {
        mBaseActivity?.showDialog(title, message)
    }

    override fun showDialog(title: Int, message: Int) {
        mBaseActivity?.showDialog(title, message)
    }

    override fun showDialog(
        title: String,
        message: String,
        cancel: Boolean,
        negTitle: String?,
        posTitle: String,
        negClick: DialogInterface.OnClickListener?,
        posClick: DialogInterface.OnClickListener?
    ) {
        mBaseActivity?.showDialog(title, message, cancel, negTitle, posTitle, negClick, posClick)
    }

    override fun showDialog(
        title: Int,
        message: Int,
        cancel: Boolean,
        negTitle: String?,
        posTitle: String,
        negClick: DialogInterface.OnClickListener?,
        posClick: DialogInterface.OnClickListener?
    ) {
        mBaseActivity?.showDialog(title, message, cancel, negTitle, posTitle, negClick, posClick)
    }

    override fun showNavigationDialog() {
        mBaseActivity?.showNavigationDialog()
    }

    override fun dismissDialog() {
        mBaseActivity?.dismissDialog()
    }

    override fun checkLocationPermission(): Boolean {
        // A detached fragment reports false instead of asking the system.
        mBaseActivity?.let {
            return it.checkLocationPermission()
        }
        return false
    }

    override fun checkLocationPermission(result: (Boolean) -> Unit) {
        // When detached, the callback is never invoked.
        mBaseActivity?.checkLocationPermission(result)
    }

    override fun checkStoragePermission(): Boolean {
        mBaseActivity?.let {
            return it.checkStoragePermission()
        }
        return false
    }

    override fun requestPermission(permissions: Array<String>, requestCode: Int) {
        mBaseActivity?.requestPermission(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    override fun hasPermission(permission: String): Boolean {
        mBaseActivity?.let {
            return it.hasPermission(permission)
        }
        return false
    }

    override fun hasPermissions(permissions: Array<out String>): Boolean {
        mBaseActivity?.let {
            return it.hasPermissions(permissions)
        }
        return false
    }

    open fun isTablet(): Boolean {
        // Uses the Fragment's own activity rather than mBaseActivity, and answers false when none
        // is attached.
        return activity?.let { Ui.isTablet(it) } ?: false
    }

    override fun dismissKeyboard() {
        mBaseActivity?.dismissKeyboard()
    }

    override fun runOperationOnUiThread(runnable: Runnable) {
        // The runnable is dropped when no activity is attached.
        mBaseActivity?.runOnUiThread(runnable)
    }

    override fun showCheckInternetConnectionMessage() {
        mBaseActivity?.showCheckInternetConnectionMessage()
    }

    override fun showAdmitDialog(visit: Visit, referralTime: Long?, listener: OnAdmitClickListener) {
        // The content view is set before the lookups, and each cast throws if the layout lacks
        // that id.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.preadmit_patient_dialog)
        dialog.show()
        val dateTv = dialog.findViewById<TextView>(R.id.admitDateTextView) as TextView
        val admitButton = dialog.findViewById<Button>(R.id.admitPatientButton) as Button
        val notAdmitButton = dialog.findViewById<Button>(R.id.notAdmitButton) as Button

        // Shared by the date listener and the admit button; it stays empty until a date is picked.
        var dateForApi = ""
        // The picked date is read back from the picker view rather than from the lambda arguments.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val dt = getZonedDateTime(view.year, view.month, view.dayOfMonth)
            // The zone is UTC and 'Z' is a literal, so the string reads like a UTC instant built
            // from the picked day plus the current local clock time.
            val formattedDateInUTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(dt)
            dateForApi = formattedDateInUTC
            // Month abbreviation follows the device's default locale.
            dateTv.text = DateTimeFormatter.ofPattern("MMM d, yyyy").format(dt)
        }

        dateTv.setOnClickListener {
            showDatePickerDialog(dateSetListener, referralTime)
        }
        admitButton.setOnClickListener {
            // Admission proceeds when the label shows any text; dateForApi then holds the last
            // picked value.
            if (dateTv.text.toString().isNotEmpty()) {
                dialog.dismiss()
                // The dialog closes before the listener receives the visit and the request built
                // from dateForApi and visit.id.
                listener.onAdmitClick(visit, AdmitPatient(dateForApi, visit.id))
            } else {
                showToast(getString(R.string.no_admission_date_error_msg))
            }
        }
        notAdmitButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun openURL(url: String) {
        activity?.let {
            // Offline shows a toast; a detached fragment does nothing at all.
            if (Utility.hasInternet(it)) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } else {
                showToast(getString(R.string.no_internet_connection))
            }
        }
    }

    /**
     * Method to return the inflated layout of the Hospice loading.
     * null by default. Override this in child classes that require showing a loading.
     */
    open fun inflateHospiceLoaderLayout(): View? {
        // Returning null keeps showLoading inert for this view.
        return null
    }

    /**
     * Method to initialize the presenter for the view
     */
    abstract fun initPresenter(): Presenter?

    fun showDatePickerDialog(listener: DatePickerDialog.OnDateSetListener, referralTime: Long?) {
        // The picker opens on today; monthValue runs 1 to 12 while DatePickerDialog expects 0 to
        // 11, hence the minus one.
        val now = ZonedDateTime.now()
        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                mDialogThemeResourceId,
                listener,
                now.year,
                now.monthValue - 1,
                now.dayOfMonth
            )
        if (referralTime != null) {
            // referralTime is epoch milliseconds, so days before the referral cannot be chosen.
            datePickerDialog.datePicker.minDate = referralTime.toLong()
        }
        // Caps selection at the current moment, so future dates cannot be picked.
        datePickerDialog.datePicker.maxDate = now.toInstant().toEpochMilli()
        datePickerDialog.show()
    }

    fun getZonedDateTime(year: Int, month: Int, dayOfMonth: Int): ZonedDateTime {
        // Takes a zero-based month, so 0 becomes month 1, and copies hour, minute, second and
        // nanos from the current local time.
        val startDateTime = ZonedDateTime.now()
        return ZonedDateTime.of(
            year, // year
            month + 1, // month
            dayOfMonth, // day of month
            startDateTime.hour, // hour
            startDateTime.minute, // min
            startDateTime.second, // sec
            startDateTime.nano, // nanosec
            ZoneId.of("UTC")
        )
    }
}
