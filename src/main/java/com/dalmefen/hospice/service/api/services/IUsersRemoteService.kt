/*
 * Declares suspend calls about users: the current user and a user's locations, photo, profile and
 * permissions. It covers visits fetched by a free query map or by date range and schedule state,
 * and reading or toggling the auto-download flag.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.AutoDownloadToggle
import com.dalmefen.hospice.domain.models.AutoDownloadToggleResponse
import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.domain.models.Photo
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.UserLocations
import com.dalmefen.hospice.domain.models.UserProfile
import com.dalmefen.hospice.domain.models.Visit

interface IUsersRemoteService {
    suspend fun getCurrentUser():User
    suspend fun getUserLocations(userId: String):UserLocations
    suspend fun getPhoto(userId: String):Photo
    suspend fun getUserProfile(id: String):UserProfile
    suspend fun getUserPermissions():List<PermissionResource>
    /**
     * params is an untyped String map, whereas the other two visit queries take fixed date and
     * state arguments.
     */
    suspend fun getVisits(id: String, params:Map<String,String>): List<Visit>
    suspend fun getNonPatientVisits(id: String, startDate:String, endDate:String,scheduleState: String):List<Visit>
    suspend fun getUserAutoDownloadFlag(): AutoDownloadToggle
    /**
     * Sends an AutoDownloadToggle and gets back a separate response type, not the flag itself.
     */
    suspend fun toggleUserAutoDownloadFlag(body: AutoDownloadToggle): AutoDownloadToggleResponse
    //Infection Repot
    suspend fun getInfectionReportVisits(id: String, startDate: String, endDate: String, scheduleState: String):List<Visit>
}
