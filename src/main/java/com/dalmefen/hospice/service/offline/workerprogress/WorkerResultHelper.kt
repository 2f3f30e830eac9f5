/*
 * Builds a WorkManager failure result whose output data carries the given message under the
 * WORKER_ERROR key.
 */
package com.dalmefen.hospice.service.offline.workerprogress

import androidx.work.Data
import androidx.work.ListenableWorker

object WorkerResultHelper {
    fun generateOnFailedResult(message: String): ListenableWorker.Result {
        return ListenableWorker.Result.failure(Data.Builder().putString("WORKER_ERROR", message).build())
    }
}
