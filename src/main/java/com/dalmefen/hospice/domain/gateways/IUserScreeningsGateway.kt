/*
 * Pages through a user's screenings and posts a new screening for a screened id.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.ScreeningDataset

interface IUserScreeningsGateway
{
	suspend fun getUserScreenings(id: String, page: Int, pageLength: Int) : ScreeningDataset
	suspend fun postUserScreening(screenedId: String) : String
}
