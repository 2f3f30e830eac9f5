package com.dalmefen.notesv3library.common.base;

import retrofit2.Call;

/**
 * After methods completion or when no longer needed, methods that implement this class are to
 * cancel any pending retrofit calls we may have made.
 */
public interface PendingCallManager {

    /**
     * Cancel any pending or in progress calls.
     */
    void cancelPendingCalls();

    /**
     * Add a call to the queue.
     */
    void addPendingCall(Call call);

    /**
     * Remove the call from the queue
     */
    void removePendingCall(Call call);
}
