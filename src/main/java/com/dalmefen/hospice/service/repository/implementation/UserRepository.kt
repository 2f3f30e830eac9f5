/*
 * Loads users from the message service and keeps the local store in step with them. getUsers runs
 * the network call on the io dispatcher, then hands the list to checkAndUpdatePhotoAssetsForUsers,
 * which stores new users and fetches photo URLs for users whose asset changed. Only that step
 * calls the success callback. getUsersFromWeb returns the remote list as is. All coroutines start
 * in this class's own scope.
 */
package com.dalmefen.hospice.service.repository.implementation

import android.util.Log
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.repository.interfaces.IUserRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserRepository : BaseWebRepository<User>(User::class.java), IUserRepository,
        CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val mMessageRemoteService: IMessageRemoteService by inject()
    private val mAssetsRemoteService: IAssetsRemoteService by inject()

    /**
     * SupervisorJob means that one failed photo fetch does not cancel the other fetches or the
     * scope.
     */
    private val job: Job = SupervisorJob()
    /**
     * Every launch starts on the ui dispatcher, so callbacks are called from it. Only the remote
     * calls switch to io through withContext.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun getUsers(page: Int, pageLength: Int, term: String, successCallback: (List<User>) -> Unit, errorCallback: (Exception) -> Unit) {
        launch {
            try {
                // After the network call the coroutine resumes on the ui dispatcher, so the store
                // lookups and writes that follow run there.
                val response = withContext(appDispatchers.io()) {
                    mMessageRemoteService.getUsers(page, term, pageLength)
                }
                // Exceptions thrown by the store access in this step are also caught below.
                checkAndUpdatePhotoAssetsForUsers(response.users, successCallback)

            } catch (e: Exception) {
                if (e is OfflineException) {
                    // Offline: fall back to the locally stored users
                    query().findAllAsync(successCallback)
                } else {
                    // Any failure other than OfflineException, whether remote or from storage, is
                    // passed to errorCallback.
                    errorCallback(e)
                }
            }
        }
    }

    /**
     * Makes the same remote call as getUsers but passes the result straight through: no store
     * lookup, no photo fetch and no offline fallback.
     */
    override fun getUsersFromWeb(
        page: Int,
        pageLength: Int,
        term: String,
        successCallback: (List<User>) -> Unit,
        errorCallback: (Exception) -> Unit,
    ) {
        launch {
            try {
                val response = withContext(appDispatchers.io()) {
                    mMessageRemoteService.getUsers(page, term, pageLength)
                }
                successCallback(response.users)
            } catch (e: Exception) {
                errorCallback(e)
            }
        }
    }

    /**
     * True for a new user with a non-empty asset id other than DEFAULT_ASSET_ID. Also true for a
     * stored user whose stored assetId differs from the response's and who already has a photoUrl.
     * A stored user with an empty photoUrl gives false.
     */
    private fun shouldFetchPhoto(existingUser: User?, assetId: String?) : Boolean {
        return (DEFAULT_ASSET_ID != assetId && existingUser == null && !assetId.isNullOrEmpty())
                || (existingUser != null && existingUser.assetId != assetId && !existingUser.photoUrl.isNullOrEmpty())
    }

    /**
     * Calls callback at most once, after every launched photo fetch has finished, whether it
     * succeeded or failed. It always gets the response list.
     */
    private fun checkAndUpdatePhotoAssetsForUsers(users: List<User>, callback: (List<User>) -> Unit) {
        val expectedCount = AtomicInteger()
        val actualCount = AtomicInteger()
        val callbackCalled = AtomicBoolean(false)
        for (user in users) {
            // The lookup happens before any fetch is launched, so the catch block can still tell
            // whether this user was already stored.
            val existingUser = query().equalTo("id", user.id).find()
            if (shouldFetchPhoto(existingUser = existingUser, assetId = user.assetId) && user.assetId != null && user.assetId != DEFAULT_ASSET_ID) {
                // Each fetch adds one here and one to actualCount when it ends. With three
                // fetches, the callback runs once the third one finishes.
                expectedCount.incrementAndGet()
                launch {
                    try {
                        // The !! holds because the condition above checked that assetId is not
                        // null.
                        val photoUrl = withContext(appDispatchers.io()) { mAssetsRemoteService.getAssetUrl(user.assetId!!) }
                        user.photoUrl = photoUrl;
                        // Writes the user to the store with the newly fetched photo URL.
                        update(user)
                        actualCount.incrementAndGet()
                        Log.i("UserRepo", "Fetched photo => $photoUrl for user => ${user.id}")
                        if (actualCount.get() == expectedCount.get() && callbackCalled.get().not()) {
                            callback(users)
                            Log.i("UserRepo", "Invoking callback => expected => ${expectedCount.get()} => actual => ${actualCount.get()}")
                            callbackCalled.set(true)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (existingUser == null) {
                            // A new user whose fetch fails is still stored, without a photo. A
                            // stored user is left as it was.
                            add(user)
                        }
                        actualCount.incrementAndGet()
                        if (actualCount.get() >= expectedCount.get() && callbackCalled.get().not()) {
                            Log.i("UserRepo", "Invoking callback => expected => ${expectedCount.get()} => actual => ${actualCount.get()}")
                            callback(users)
                            callbackCalled.set(true)
                        }
                    }
                }
            } else if (existingUser == null) {
                // Users that need no fetch are stored only if they are new. Existing records are
                // not overwritten here.
                add(user)
            }
        }
        // No fetch was launched, so answer at once with the response list.
        if (expectedCount.get() == 0 && callbackCalled.get().not()) {
            callback(users)
            callbackCalled.set(true)
        }
    }

    companion object {
        private const val DEFAULT_ASSET_ID = "00000000-0000-0000-0000-000000000000"
    }
}
