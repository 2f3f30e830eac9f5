/*
 * Keeps locally stored enums refreshed through WorkManager. scheduleEnumsSyncWork enqueues one
 * unique periodic request that runs every seven days while a network connection exists. Each run
 * of doWork passes Constant.ENUM_ARRAY to the injected fetch-and-save use case. A run that throws
 * is logged, reported to Crashlytics and ends as a failure.
 */
package com.dalmefen.hospice.service.enums

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dalmefen.hospice.domain.interactors.enums.FetchAndSaveAllEnumsByNameUseCase
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

/**
 * Serves as both the tag and the unique work name, so later scheduling calls find the already
 * enqueued job under it.
 */
const val ENUMS_SYNC_WORK_TAG = "EnumsSyncWorkTag"
/**
 * Counted in days by the request below, so 7 gives a weekly run.
 */
const val ENUMS_SYNC_INTERVAL = 7L

class EnumsSyncWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    /**
     * Resolved lazily from Koin on first access inside doWork, so the use case must be declared in
     * a loaded Koin module before the worker runs.
     */
    private val fetchAndSaveAllEnumsByNameUseCase: FetchAndSaveAllEnumsByNameUseCase by inject()

    companion object {
        /**
         * Schedules the enums sync work
         *
         * @param context Context used to obtain the WorkManager
         */
        fun scheduleEnumsSyncWork(context: Context) {
            Log.d("EnumSyncWork", "schedule EnumsSyncWorker")

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = PeriodicWorkRequest.Builder(
                EnumsSyncWorker::class.java, ENUMS_SYNC_INTERVAL, TimeUnit.DAYS
            )
                .addTag(ENUMS_SYNC_WORK_TAG)
                .setConstraints(constraints)
                .build()

            // With KEEP, an already enqueued job under this name is left as is and the new request
            // is discarded. Calling this on every start therefore does not restart the seven-day
            // period, and changed constraints or intervals do not reach existing work.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    ENUMS_SYNC_WORK_TAG,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
        }
    }

    override suspend fun doWork(): Result {
        Log.d("EnumSyncWork", "doWork called")

        return try {
            // execute suspends until fetching and saving finish, so success is reported only after
            // the enums have been stored without an exception.
            fetchAndSaveAllEnumsByNameUseCase.execute(FetchAndSaveAllEnumsByNameUseCase.Params(Constant.ENUM_ARRAY))
            Result.success()
        } catch (e: Exception) {
            Log.e("EnumSyncWork", "${e.message}")
            e.printStackTrace()
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            // Failure asks for no retry of this run; the periodic schedule itself stays enqueued.
            Result.failure()
        }
    }
}
