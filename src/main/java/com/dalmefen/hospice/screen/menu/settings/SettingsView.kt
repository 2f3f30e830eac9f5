/*
 * The presenter calls this view contract to set up listeners, ask about biometrics support and
 * show switch state.
 */
package com.dalmefen.hospice.screen.menu.settings

import com.dalmefen.hospice.base.BaseView

interface SettingsView: BaseView {

    fun setOnChangePasswordListener()

    fun setOnChangePinListener()

    fun setOnNavigationClickListener()

    fun setOnBiometricsClickListener()

    fun hasBiometricsSupport(): Boolean

    fun showBiometricsEnabled(biometricsEnabled: Boolean)

    fun hideBiometricsLayout()

    /**
     * The presenter calls this with the opposite of the requested value to undo a rejected toggle.
     */
    fun enabledAutoDownloadSwitch(enabled: Boolean)

    fun setUpAutoDownloadCheckListener()

    fun startDownloadingVisitsForTheDay()

}
