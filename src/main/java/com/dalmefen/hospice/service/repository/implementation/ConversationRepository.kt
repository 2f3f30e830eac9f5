/*
 * Fetches conversation pages from the remote message service on the IO dispatcher and hands the
 * results to caller callbacks on the UI dispatcher, keeping a local Realm copy through the base
 * repository. When a fetch throws OfflineException, both page methods return stored conversations
 * instead of calling the error callback. The unread path merges fetched fields into stored rows
 * inside one transaction. The plain path returns the fetched data first and stores it afterwards.
 * The photo method starts one lookup per conversation and uses atomic counters to call back once
 * they have all finished.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import com.dalmefen.hospice.service.repository.interfaces.IConversationRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext

class ConversationRepository : BaseWebRepository<Conversation>(Conversation::class.java),
    IConversationRepository,
    CoroutineScope, KoinComponent {

    /**
     * Koin resolves these lazily, on first access, not when the repository is built.
     */
    private val appDispatchers: IAppDispatchers by inject()
    private val mMessageRemoteService: IMessageRemoteService by inject()
    private val mUserRemoteService: IUsersRemoteService by inject()

    /**
     * As a SupervisorJob, a failing child coroutine does not cancel its siblings or this scope.
     */
    private val job: Job = SupervisorJob()

    /**
     * Runs on the UI dispatcher under a supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun getUnreadConversations(
        page: Int,
        pageLength: Int,
        successCallback: (List<Conversation>) -> Unit,
        errorCallback: (Exception) -> Unit
    ) {
        launch {
            try {
                val conversations =
                    withContext(appDispatchers.io()) {
                        mMessageRemoteService.getConversations(
                            page,
                            pageLength
                        )
                    }

                // executeTransaction runs the block on the calling coroutine's thread, so
                // successCallback runs inside the open transaction, before the merged rows are
                // committed.
                mRealm.executeTransaction { realm ->
                    // Merge fetched fields into stored conversations, falling back to the fetched one
                    val realmResults =
                        conversations.conversations.map { newConversation ->
                            val conversation = query(realm = realm)
                                .equalTo(
                                    "id",
                                    newConversation.id
                                ).find()
                            // find() gives null when no stored row has this id, which selects the
                            // fallback below.
                            conversation?.let {
                                it.text = newConversation.text
                                it.modifiedOn = newConversation.modifiedOn
                                it.unread = newConversation.unread
                                // The stored object is returned, so the list can mix Realm-managed
                                // rows with plain fetched objects.
                                realm.copyToRealmOrUpdate(it)
                                return@map it
                            }
                            // A conversation not yet stored is returned as fetched and is not
                            // written to Realm here.
                            return@map newConversation
                        }

                    successCallback(realmResults)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is OfflineException) {
                    // The query has no filter, so offline callers get every stored conversation,
                    // whatever its unread state or the requested page.
                    query().findAllAsync(successCallback)
                } else {
                    errorCallback(e)
                }
            }
        }
    }

    override fun getConversations(
        page: Int,
        pageLength: Int,
        successCallback: (List<Conversation>) -> Unit,
        errorCallback: (Exception) -> Unit
    ) {
        launch {
            try {
                val conversations =
                    withContext(appDispatchers.io()) {
                        mMessageRemoteService.getConversations(
                            page,
                            pageLength
                        )
                    }

                val conversationList = conversations.conversations
                // The caller gets a mutable copy before anything is persisted, so the callback
                // still runs if the later store fails.
                successCallback(conversationList.toMutableList())

                // Fetched conversations are stored only after the callback, replacing local copies
                // with the server's fields.
                updateAsync(conversationList)

            } catch (e: Exception) {
                if (e is OfflineException) {
                    query().findAllAsync(successCallback)
                } else {
                    errorCallback(e)
                }
            }
        }
    }

    override fun getConversationsWithPhotos(
        conversationList: List<Conversation>,
        successCallback: (List<Conversation>) -> Unit
    ) {
        val expectedCount = AtomicInteger()
        val actualCount = AtomicInteger()
        val callbackCalled = AtomicBoolean(false)

        conversationList.forEach { conversation ->
            conversation.users?.let { users ->
                if (users.isNotEmpty()) {
                    // Only the first user's photo is looked up. Conversations whose first user id
                    // is empty are skipped and not counted.
                    val userId = users[0]!!.userId!!
                    if (userId.isNotEmpty()) {
                        // The expected count is raised before the launch, so each lookup is
                        // counted before it can finish. For example, with three conversations of
                        // which two have user ids, expectedCount is 2, and the callback fires when
                        // the second lookup ends, whether it succeeded or failed.
                        expectedCount.incrementAndGet()
                        launch {
                            try {
                                // The first component of the photo result is taken as the URL.
                                val (url) = withContext(appDispatchers.io()) {
                                    mUserRemoteService.getPhoto(userId)
                                }
                                actualCount.incrementAndGet()
                                conversation.photoUrl = url
                                // update persists the new photoUrl for this conversation before
                                // the completion check.
                                update(conversation)
                                // The callback fires once, after every counted lookup has
                                // finished. Failures also count, so one failed photo still lets
                                // the list through. If no conversation has a non-empty first user
                                // id, the callback is called once the list has been scanned.
                                if (actualCount.get() >= expectedCount.get() && !callbackCalled.get()) {
                                    successCallback(conversationList)
                                    callbackCalled.set(true)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                actualCount.incrementAndGet()
                                // This uses the same completion check as the success branch, so a
                                // failed lookup still counts toward the total.
                                if (actualCount.get() >= expectedCount.get() && !callbackCalled.get()) {
                                    successCallback(conversationList)
                                    callbackCalled.set(true)
                                }
                            }
                        }
                    }
                }
            }
        }
        if (expectedCount.get() == 0) {
            successCallback(conversationList)
        }
    }

}
