/*
 * Gives the landing page's messaging model a coroutine scope that runs on the injected UI
 * dispatcher. Its SupervisorJob keeps one failed child coroutine from cancelling the others.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage

import com.dalmefen.hospice.screen.messaging.base.BaseMessagingModel
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.inject

class MessagesLandingPageModel : BaseMessagingModel(), CoroutineScope {

    private val appDispatchers by inject<IAppDispatchers>()

    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

}
