/*
 * Tracks how many of a known number of tasks have succeeded or failed, turns that into a whole
 * percentage and reports it to optional listeners. Callers register listeners, set the item count,
 * increment completedCount or errorCount, then call updateProgress.
 */
package com.dalmefen.hospice.service.offline.workerprogress

import java.util.concurrent.atomic.AtomicInteger

class ProgressHelper {
    private var onProgressListener: WorkerStateHelper.OnProgressListener? = null
    private var onCompletedListener: WorkerStateHelper.OnCompletedListener? = null

    var numTasks: AtomicInteger = AtomicInteger()
        private set
    val completedCount: AtomicInteger = AtomicInteger(0)
    val errorCount: AtomicInteger = AtomicInteger(0)

    fun withOnProgressListener(onProgress: (progress: Int) -> Unit) {
        this.onProgressListener = WorkerStateHelper.OnProgressListener(onProgress)
    }

    fun withOnCompletedListener(onComplete: (result: StatusResult) -> Unit) {
        this.onCompletedListener =
            WorkerStateHelper.OnCompletedListener(onComplete)
    }

    fun setItemCount(count: Int) {
        numTasks = AtomicInteger(count)
    }

    fun updateProgress() {
        val totalProgress = completedCount.get() + errorCount.get()
        // Failures count toward progress, so 3 done and 1 failed of 8 gives 4/8*100 = 50. With a
        // count of zero, 0/0 is NaN and toInt yields 0.
        val result = (totalProgress.toDouble() / numTasks.get() * 100).toInt()
        onProgressListener?.onProgress(result)
        if (totalProgress >= numTasks.get())
            onCompletedListener?.onComplete(generateStatusResult())
    }

    private fun generateStatusResult(): StatusResult {
        return StatusResult(successCount = completedCount.get(), errorCount = errorCount.get())
    }

    data class StatusResult(var successCount: Int, var errorCount: Int)
}
