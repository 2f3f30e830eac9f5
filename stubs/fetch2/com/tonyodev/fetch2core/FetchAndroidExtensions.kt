// Stands in for Fetch2 core's FetchAndroidExtensions (com.tonyodev.fetch2core), which is not served
// here: whether the device has a connected network, read from ConnectivityManager.
package com.tonyodev.fetch2core

import android.content.Context
import android.net.ConnectivityManager

object FetchAndroidExtensions {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
