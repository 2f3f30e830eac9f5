/*
 * Searches users by a term, one page at a time: execute hands the term and PageParams to the
 * UsersGateway. It returns the users only when the result reports a positive item count and throws
 * NoDataException otherwise.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.gateways.AssetsGateway
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchUsersByTermUseCase : UseCase<SearchUsersByTermUseCase.Params, SearchUsersByTermUseCase.Response>(),
    KoinComponent {
    /**
     * Both gateways are resolved lazily by Koin on first use, so their bindings must exist before
     * execute is called.
     */
    private val usersGateway: UsersGateway by inject()
    private val assetsGateway: AssetsGateway by inject()


    private fun shouldFetchPhoto(
        localUser: User,
        updatedAssetId: String
    ): Boolean {
        // The all-zero GUID marks a missing asset
        if( updatedAssetId == "00000000-0000-0000-0000-000000000000") return false
        return localUser.assetId != updatedAssetId || !localUser.photoUrl.isNullOrEmpty()
    }

    override suspend fun execute(params: Params): Response {
        val users = usersGateway.searchByTerm(params.term, params.pageParams)

        // The check uses dataCount.itemCount, not the list size: with itemCount 0, takeIf yields
        // null and NoDataException is thrown whatever users holds, while with itemCount 5 the list
        // is returned as is.
        return Response(users.takeIf { it.dataCount.itemCount > 0 }?.users ?: throw NoDataException())
    }

    data class Params(val term: String, val pageParams: PageParams)

    data class Response(val users: List<User>)
}
