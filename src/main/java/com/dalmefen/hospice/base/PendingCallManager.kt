package com.dalmefen.hospice.base

import retrofit2.Call

/**
 * Purpose - A manager to keep track of pending api requests
 */
interface PendingCallManager {

    /**
     * Add a call to the pending calls Pool
     *
     * @param pendingCall - The pending call you'd like to add
     */
    fun addPendingCall(pendingCall: Call<*>)

    /**
     * Remove a call from the pending calls Pool
     *
     * @param pendingCall - The call you'd like to remove
     */
    fun removePendingCall(pendingCall: Call<*>)

    /**
     * Cancel all pending calls
     */
    fun cancelPendingCalls()
}
