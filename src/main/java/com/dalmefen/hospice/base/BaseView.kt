/*
 * The set of UI, permission and app-update operations a screen offers to its presenter. Members
 * without a body must be implemented by every view; from closeView on, all members except
 * showOrHideOfflineBanner have empty default bodies and may be skipped. Paired overloads take
 * either literal text or resource ids.
 */
package com.dalmefen.hospice.base

import android.content.DialogInterface
import android.view.View
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.screen.schedulelist.OnAdmitClickListener

interface BaseView {
    fun setTitle(title: String?)

    fun setSubTitle(subTitle: String?)

    fun showLoading(isLoading: Boolean)

    /**
     * actionText may be null; snackBarView is the view a parent is found from, and action is the
     * callback for the action item.
     */
    fun showSnackBar(title: String, actionText: String?, duration: Int, snackBarView: View, action: SimpleCallback)

    /**
     * Resource-id form of the snack bar; both the title and the action label must be resolvable
     * ids.
     */
    fun showSnackBar(title: Int, actionText: Int, duration: Int, snackBarView: View, action: SimpleCallback)

    fun showToast(message: Int)

    fun showToast(message: String?)

    fun showDialog(title: String, message: String)

    fun showDialog(title: Int, message: Int)

    fun showDialog(
        title: String,
        message: String,
        cancel: Boolean,
        negTitle: String?,
        posTitle: String,
        negClick: DialogInterface.OnClickListener?,
        posClick: DialogInterface.OnClickListener?)

    fun showDialog(
        title: Int,
        message: Int,
        cancel: Boolean,
        negTitle: String?,
        posTitle: String,
        negClick: DialogInterface.OnClickListener?,
        posClick: DialogInterface.OnClickListener?)

    fun dismissDialog()

    /**
     * Synchronous check; the overload below reports its outcome through a callback instead.
     */
    fun checkLocationPermission(): Boolean

    fun checkLocationPermission(result: ((Boolean) -> Unit))

    fun checkStoragePermission(): Boolean

    fun requestPermission(permissions: Array<String>, requestCode: Int)

    fun hasPermission(permission: String): Boolean

    fun hasPermissions(permissions: Array<out String>): Boolean

    fun showToolTip(title: String?, description: String?, intent: String?, impact: String?)

    fun showNetworkError(show: Boolean)

    fun openURL(url: String)

    fun dismissKeyboard()

    fun launchSubVisit(visit: Visit, readOnly: Boolean)

    fun runOperationOnUiThread(runnable: Runnable)

    fun showCheckInternetConnectionMessage()
    fun showNavigationDialog()
    fun showAdmitDialog(visit: Visit, referralTime: Long?, listener: OnAdmitClickListener)

    /**
     * Empty default hooks that a view overrides only if it supports closing, updating or the Play
     * Store flow.
     */
    fun closeView() {}

    fun closeApp() {}

    /**
     * One of the few members here with no default body, so every implementation must handle the
     * offline banner.
     */
    fun showOrHideOfflineBanner(show: Boolean)

    fun showDialogManualUpdate() {}

    fun dismissUpdateDialog() {}

    fun navigateToPlayStore() {}

    fun toastPlayStoreNotFound() {}

    fun toastInstallNotAllowed() {}

    fun showDialogCheckBatteryAndDiskSpace(onClickListener: DialogInterface.OnClickListener) {}

    /**
     * Declared suspend so an implementation can wait inside a coroutine; positive takes no
     * argument and negative receives the dialog to dismiss.
     */
    suspend fun showDialogCheckInternet(
        positive: () -> Unit, negative: (dialog: DialogInterface) -> Unit,
    ) {
    }
}
