/*
 * Fetches a conversation's assets from the injected message service away from the UI thread and
 * reports either the list or the thrown exception through the given callbacks. Coroutines start on
 * the UI dispatcher under a single supervisor job, so both callbacks run in the UI context.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog

import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class FileListDialogModel : CoroutineScope, KoinComponent {
    private val appDispatchers by inject<IAppDispatchers>()
    /**
     * A supervisor job keeps one failed request from cancelling other requests launched in this
     * scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    internal val mMessageRemoteService: IMessageRemoteService by inject()

    fun getConversationAssets(conversationId: String, successCallback: ObjectCallback<List<Asset>>, errorCallback: ObjectCallback<Exception>) {
        launch {
            try {
                // Only the remote call moves to the IO dispatcher; execution returns to the UI
                // context before the success callback is invoked.
                val assets = withContext(appDispatchers.io()) {
                    mMessageRemoteService.getConversationAssets(conversationId)
                }
                successCallback.onCallback(assets)
            }
            catch (e: Exception){
                errorCallback.onCallback(e)
            }
        }
    }
}
