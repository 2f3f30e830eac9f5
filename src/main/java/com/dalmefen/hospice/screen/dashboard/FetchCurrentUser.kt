/*
 * Fetches the current user by running the presenter's use case with a Unit parameter, suspending
 * until the response arrives.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase

private suspend fun DashboardPresenter.fetchCurrentUser(): FetchCurrentUserUseCase.Response =
    fetchCurrentUserUseCase.execute(Unit)
