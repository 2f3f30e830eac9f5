/*
 * Fetches the current user through the users gateway and saves that user through the same gateway.
 * It then writes the user's id and display name into the secure preference store named
 * ProfilePrefStore and returns the user.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.inject

class FetchCurrentUserUseCase : UseCase<Unit, FetchCurrentUserUseCase.Response>() {

    private val gateway by inject<UsersGateway>()
    private val securedPrefStore by inject<ISecurePreferencesStore>()

    override suspend fun execute(params: Unit): Response {
        val user = gateway.fetchCurrentUser()
        // The preferences are written only after this save succeeds, so a failing save leaves the
        // stored id and name untouched.
        gateway.saveUser(user)
        securedPrefStore.getStoreByName("ProfilePrefStore").edit()
            .putString("UserId", user.id)
            .putString("ClinicianName", "${user.firstName} ${user.lastName}")
            .apply()

        return Response(user)
    }

    data class Response(val currentUser: User)
}
