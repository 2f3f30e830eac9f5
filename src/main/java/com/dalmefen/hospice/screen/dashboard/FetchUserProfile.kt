/*
 * Fetches the user's profile through the presenter's use case, keyed by getUserId(), with false as
 * the second parameter.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.FetchUserProfileUseCase

private suspend fun DashboardPresenter.fetchUserProfile(): FetchUserProfileUseCase.Response =
    mFetchUserProfileUseCase.execute(FetchUserProfileUseCase.Param(
        getUserId(),
        false
    ))
