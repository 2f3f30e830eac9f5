/*
 * Reports connectivity by delegating to Utility.hasInternet, using a Context that Koin resolves
 * lazily on first use.
 */
package com.dalmefen.hospice.util.net

import android.content.Context
import com.dalmefen.hospice.util.Utility
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkStatus : INetworkStatus, KoinComponent {

    private val mContext: Context by inject()

    override fun isConnected(): Boolean {
        return Utility.hasInternet(mContext)
    }
}
