/*
 * Returns a user profile either from the local store or from the gateway's remote lookup, chosen
 * by fromDB, and saves a remotely fetched profile before returning it.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.UserProfile
import org.koin.core.component.inject

class FetchUserProfileUseCase :UseCase<FetchUserProfileUseCase.Param, FetchUserProfileUseCase.Response>() {

    data class Param(
        val userId: String,
        val fromDB: Boolean
    )
    data class Response(val userProfile: UserProfile)

    private val gateway : UsersGateway by inject()

    override suspend fun execute(params: Param): Response {
        val user = if(params.fromDB){
            // The !! throws a NullPointerException when no local profile exists for this id.
            gateway.getLocalUserProfileById(params.userId)!!
        }else{
            val user = gateway.getUserProfileById(params.userId)!!
            // A save that throws stops execute, so no Response is returned even though the fetch
            // succeeded.
            gateway.saveUserProfile(user)
            user
        }
        return Response(userProfile = user)
    }
}
