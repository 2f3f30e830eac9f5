/*
 * Groups single-method listener types for a worker's start, progress, completion and failure
 * events. Each one can be built from a lambda, as ProgressHelper does for progress and completion.
 */
package com.dalmefen.hospice.service.offline.workerprogress

sealed interface WorkerStateHelper {
    fun interface OnStartListener : WorkerStateHelper {
        fun onStart()
    }

    fun interface OnProgressListener : WorkerStateHelper {
        fun onProgress(progress: Int)
    }

    fun interface OnCompletedListener : WorkerStateHelper {
        fun onComplete(result: ProgressHelper.StatusResult)
    }

    fun interface OnFailureListener : WorkerStateHelper {
        fun onFailure(e: Exception)
    }
}
