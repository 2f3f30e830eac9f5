/*
 * Declares suspending operations for users, their permissions and profiles, the auto-download
 * flag, and visits. saveUser, saveUserPermissions, saveUserProfile and saveVisit return Unit, and
 * several lookups return nullable results that callers must check.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.models.AutoDownloadToggle
import com.dalmefen.hospice.domain.models.AutoDownloadToggleResponse
import com.dalmefen.hospice.domain.models.DateRange
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.UserLocations
import com.dalmefen.hospice.domain.models.UserProfile
import com.dalmefen.hospice.domain.models.UserTitleEnum
import com.dalmefen.hospice.domain.models.Users
import com.dalmefen.hospice.domain.models.Visit

interface UsersGateway {
    suspend fun saveUser(user: User)
    @Throws(NoDataException::class)
    suspend fun getUsers(): List<User>
    /**
     * The result is nullable, unlike that of fetchCurrentUser, so callers must check it for null.
     */
    suspend fun getUserById(userId: String): User?

    suspend fun saveUserPermissions(permissions: List<PermissionResource>)
    suspend fun getUserPermissionsById(userId: String): List<PermissionResource>

    suspend fun saveUserProfile(userProfile: UserProfile)

    suspend fun getUserProfileById(userId: String): UserProfile?
    suspend fun getUserAutoDownloadFlag(): AutoDownloadToggle
    suspend fun toggleUserAutoDownloadFlag(body: AutoDownloadToggle): AutoDownloadToggleResponse

    /**
     * Has the same signature as getUserProfileById; both return a nullable UserProfile.
     */
    suspend fun getLocalUserProfileById(userId: String): UserProfile?
    suspend fun getAllVisits(): List<Visit>

    suspend fun saveVisit(visit: Visit)
    /**
     * offlineStatus is a raw Int and the dates are strings, so the types check neither their
     * meaning nor their format. getAllVisitsByUserAgencyAndOfflineStatus below takes the same
     * filters without the dates.
     */
    suspend fun getAllVisitsByUserAgencyOfflineStatusAndDate(
        userId: String,
        agencyId: String,
        offlineStatus: Int,
        startDate: String,
        endDate: String
    ): List<Visit>
    suspend fun getAllVisitsByUserAgencyAndOfflineStatus(userId: String, agencyId: String, offlineStatus: Int): List<Visit>
    suspend fun getVisitByVisitId(visitId: String): Visit?

    suspend fun getVisitsByDateRange(dateRange: DateRange): List<Visit>

    suspend fun fetchCurrentUser(): User
    suspend fun fetchUserLocations(userId: String): UserLocations
    suspend fun fetchTitleEnumById(userId: String): UserTitleEnum?
    suspend fun fetchPhotoUrlById(userId: String): String
    /**
     * Unlike getVisitsByDateRange, which takes only a DateRange, this method also needs a userId
     * and a scheduleState string.
     */
    suspend fun fetchVisitsByDateRange(userId: String, dateRange: DateRange, scheduleState: String): List<Visit>

    suspend fun searchByTerm(term: String, pageParams: PageParams): Users

}
