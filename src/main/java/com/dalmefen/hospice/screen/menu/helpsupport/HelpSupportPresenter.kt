package com.dalmefen.hospice.screen.menu.helpsupport

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.net.NetworkState

/**
 * Presenter class for help screen
 */
class HelpSupportPresenter(private val mView: HelpSupportView) : BasePresenter(mView) {
    /**
     * overridden function, sets up the help screen
     */
    override fun onCreated() {
        super.onCreated()

        Log.d(javaClass.simpleName, "Setting up Help screen...")

        // Every listener is wired on each onCreated(), so each new view gets its own handlers.
        mView.setOnCallClickListener()
        mView.setOnEmailClickListener()
        mView.setOnReadBlogClickListener()
        mView.setOnHelpCenterClickListener()
        mView.setOnWhatIsNewClickListener()
        mView.setOnNavigationClickListener()
        mView.setAppVersion()
        // Logged each time the screen is set up, including after the view is recreated.
        AnalyticsUtil.logHelpScreen()
    }

    /**
     * function to check call permissions
     * @param permission {String} call permission string
     * @return {Boolean} boolean value
     */
    fun hasCallPermissions(permission: String) : Boolean {
        Log.d(javaClass.simpleName, "Checking call permission...")
        return hasDevicePermission(permission)
    }

    /**
     * function to handle network change calls
     * and update UI based on network state
     * @param state {NetworkState} network's state
     */
    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        // The banner shows only for DISCONNECTED. Every other state hides it.
        mView.showOrHideOfflineBanner(state == NetworkState.DISCONNECTED)
    }

    /**
     * function to open url
     * @param url {String} url string
     */
    fun openURL(url : String) {
        mView.openURL(url)
    }
}
