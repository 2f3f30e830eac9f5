/*
 * Asks the Play Store, through an injected AppUpdateManager, whether an update can be installed
 * now, turning its callback-based Task into a suspend call. The answer is true only when an update
 * is available and the immediate update type is allowed for it.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CheckForUpdateFromPlayStoreUseCase : UseCase<Unit, CheckForUpdateFromPlayStoreUseCase.Response>(), KoinComponent {

    data class Response(val hasAnUpdate: Boolean)

    private val appUpdateManager: AppUpdateManager by inject()

    override suspend fun execute(params: Unit): Response {
        val task: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        // Suspends until the Play Store task reports the update info or fails
        val updateInfo = suspendCoroutine<AppUpdateInfo> {
            // A completed task fires only the success or the failure listener, so the continuation
            // resumes once; a failure is rethrown from execute.
            task.addOnSuccessListener { updateInfo -> it.resume(updateInfo) }
                .addOnFailureListener { exception -> it.resumeWithException(exception) }
        }
        return Response(
            hasAnUpdate = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        )
    }
}
