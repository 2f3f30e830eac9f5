/*
 * Loads the current user in two steps: it reads the saved user id from the ProfilePrefStore secure
 * store, then looks that id up through UsersGateway.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.inject

class GetCurrentUserUseCase: UseCase<Unit, GetCurrentUserUseCase.Response>() {
    data class Response(val currentUser: User)

    private val securePreferencesStore by inject<ISecurePreferencesStore>()
    private val usersGateway by inject<UsersGateway>()

    public override suspend fun execute(params: Unit) : Response {
        /**
         * A missing id and any error while reading the store both end in the same NoDataException,
         * so callers cannot tell them apart.
         */
        val savedUserId = try {
            securePreferencesStore.getStoreByName("ProfilePrefStore").getString("UserId", null)
                ?: throw NoDataException("No saved user id in secured preferences")
        } catch (e: Exception) {
            throw NoDataException("No saved user id in secured preferences")
        }
        /**
         * A saved id with no matching user raises NoDataException with a different message.
         */
        val currentUser =  usersGateway.getUserById(savedUserId) ?: throw NoDataException("No saved user in the database")
        return Response(currentUser)
    }
}
