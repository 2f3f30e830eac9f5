/*
 * Checks a permission by asking ContextCompat about the Koin-injected Context, and returns true
 * only when the result is PERMISSION_GRANTED.
 */
package com.dalmefen.hospice.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PermissionChecker : IPermissionChecker, KoinComponent {

    val mContext : Context by inject()

    /**
     * A null permission throws NullPointerException at the !! before any check runs.
     */
    override fun hasPermission(permission: String?): Boolean {
        return ContextCompat.checkSelfPermission(
            mContext,
            permission!!
        ) == PackageManager.PERMISSION_GRANTED
    }
}
