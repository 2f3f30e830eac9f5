/*
 * A DialogFragment base that must be hosted by a BaseActivity and implements BaseView mostly by
 * forwarding UI and permission calls to that activity. The host reference is set in onAttach and
 * cleared in onDetach, so calls forwarded outside that window do nothing and the boolean checks
 * return false. A presenter is built through initPresenter each time the view is created and gets
 * onDestroy when the fragment is destroyed. Subclasses may supply a loader view that showLoading
 * toggles, and each dismissal is reported to an optional listener.
 */
package com.dalmefen.hospice.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.screen.schedulelist.OnAdmitClickListener

abstract class BaseDialogFragment : DialogFragment(), BaseView {
    /**
     * Non-null only between onAttach and onDetach; every forward uses a safe call, so a detached
     * fragment drops the request instead of failing.
     */
    private var baseActivity: BaseActivity? = null
    private var presenter: Presenter? = null

    /**
     * Built on the first showLoading call and cached; a null result is cached too, so with the
     * default override showLoading never shows anything.
     */
    private val hospiceLoading: View? by lazy {
        inflateHospiceLoaderLayout()
    }

    var onDismissDialogListener: OnDismissDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Precondition checked at attach time, so a wrong host fails at once instead of every
        // forwarded call being silently ignored later.
        if (context !is BaseActivity) {
            throw RuntimeException(String.format("A BaseDialogFragment must attach to %s", BaseActivity::class.java.name))
        }

        baseActivity = context
    }

    /**
     * Called from onCreateView every time the view is created; its result replaces any presenter
     * passed to setPresenter before that.
     */
    abstract fun initPresenter(): Presenter?

    open fun inflateHospiceLoaderLayout(): View? {
        // Default of no loader view, which makes showLoading a no-op unless a subclass overrides
        // this.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before the superclass creates the view, so the presenter exists once onViewCreated
        // runs.
        this.presenter = initPresenter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        baseActivity = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // With a presenter only its onDestroy runs; without one the loader is hidden and the
        // host's dialog is dismissed instead.
        if (this.presenter != null) {
            presenter?.onDestroy()
        } else {
            showLoading(false)
            this.dismissDialog()
        }
    }

    /**
     * A presenter set here lasts only until the next onCreateView, which overwrites it with
     * initPresenter's result.
     */
    fun setPresenter(presenter: Presenter?) {
        this.presenter = presenter
    }

    override fun setTitle(title: String?) {
        if (baseActivity != null)
            baseActivity?.setTitle(title)
    }

    override fun setSubTitle(subTitle: String?) {
        baseActivity?.setSubTitle(subTitle)
    }

    override fun showLoading(loading: Boolean) {
        // bringToFront keeps the loader above its sibling views, and GONE rather than INVISIBLE
        // frees its layout space when hidden.
        hospiceLoading?.apply {
            bringToFront()
            visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Show a snackbar with text
     * @param title - Message text to show
     * @param actionText - The text of the action item
     * @param duration - The duration in which to show the snackbar. @Snackbar.Duration
     * @param snackBarView - : The view to find a parent from.
     * @param action - The action to perform
     */
    override fun showSnackBar(
        title: String,
        actionText: String?,
        duration: Int,
        snackBarView: View,
        action: SimpleCallback
    ) {
        if (baseActivity != null)
            baseActivity?.showSnackBar(title, actionText, duration, snackBarView, action)
    }

    /**
     * Show a snackbar with text
     * @param title - Message text to show
     * @param actionText - The text of the action item
     * @param duration - The duration in which to show the snackbar. @Snackbar.Duration
     * @param snackBarView - : The view to find a parent from.
     * @param action - The action to perform
     */
    override fun showSnackBar(
        title: Int,
        actionText: Int,
        duration: Int,
        snackBarView: View,
        action: SimpleCallback
    ) {
        // Resolves both resource ids to text and delegates to the String overload; resources
        // throws if the fragment is not attached to a context.
        showSnackBar(resources.getString(title), resources.getString(actionText), duration, snackBarView, action)
    }

    override fun showToast(message: Int) {
        baseActivity?.showToast(message)
    }

    override fun showToast(message: String?) {
        baseActivity?.showToast(message)
    }

    override fun showDialog(title: String, message: String) {
        baseActivity?.showDialog(title, message)
    }

    override fun showDialog(title: Int, message: Int) {
        baseActivity?.showDialog(title, message)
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
        baseActivity?.showDialog(title, message, cancel, negTitle, posTitle, negClick, posClick)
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
        baseActivity?.showDialog(title, message, cancel, negTitle, posTitle, negClick, posClick)
    }

    override fun dismissDialog() {
        baseActivity?.dismissDialog()
    }

    override fun checkLocationPermission(): Boolean {
        // Comparing with true turns a missing host (null) into false, and the other boolean checks
        // below do the same.
        return baseActivity?.checkLocationPermission() == true
    }

    override fun checkLocationPermission(result: ((Boolean) -> Unit)) {
        baseActivity?.checkLocationPermission(result)
    }

    override fun checkStoragePermission(): Boolean {
        return baseActivity?.checkStoragePermission() == true
    }

    override fun requestPermission(permissions: Array<String>, requestCode: Int) {
        baseActivity?.requestPermission(permissions, requestCode)
    }

    override fun hasPermission(permission: String): Boolean {
        return baseActivity?.hasPermission(permission) == true
    }

    override fun hasPermissions(permissions: Array<out String>): Boolean {
        return baseActivity?.hasPermissions(permissions) == true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        baseActivity?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun dismissKeyboard() {
        baseActivity?.dismissKeyboard()
    }

    override fun runOperationOnUiThread(runnable: Runnable) {
        // Activity.runOnUiThread runs the runnable on the main thread; while detached the runnable
        // is dropped and never runs.
        baseActivity?.runOnUiThread(runnable)
    }


    override fun showCheckInternetConnectionMessage() {
        baseActivity?.showCheckInternetConnectionMessage()
    }

    /**
     * This and the hooks below it are empty in this base, so a dialog that needs them has to
     * override them.
     */
    override fun showToolTip(title: String?, description: String?, intent: String?, impact: String?) {}

    override fun showNetworkError(show: Boolean) {
    }

    override fun showNavigationDialog() {
    }

    override fun showAdmitDialog(visit: Visit, referralTime: Long?, listener: OnAdmitClickListener) {
    }

    /**
     * The listener is called after the framework's own dismiss handling, on every dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissDialogListener?.onDismiss()
    }

    /**
     * Callback for dismissal, assigned through onDismissDialogListener and called from onDismiss.
     */
    interface OnDismissDialogListener {
        fun onDismiss()
    }


    /**
     * Empty here: launching a sub-visit or opening a URL from this base dialog does nothing.
     */
    override fun launchSubVisit(visit: Visit, readOnly: Boolean) {}

    override fun openURL(url: String) {}
}
