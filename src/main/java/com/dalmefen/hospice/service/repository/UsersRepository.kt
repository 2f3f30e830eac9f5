/*
 * Implements the users gateway by handing each call to one of four local database services or two
 * remote API services, with no caching and no fallback between them. The method prefix does not
 * reliably tell you the source: fetchPhotoUrlById reads the local store, while getUserProfileById
 * calls the server. No method combines local and remote data. Keeping the database in step with
 * the server therefore depends on callers fetching remotely and then calling the matching save
 * method. All methods are suspend functions and add no threading of their own.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.gateways.UsersGateway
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
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.api.services.IUsersRemoteService
import com.dalmefen.hospice.service.database.room.localServices.IPermissionResourceLocalService
import com.dalmefen.hospice.service.database.room.localServices.IUserLocalService
import com.dalmefen.hospice.service.database.room.localServices.IUserProfileLocalService
import com.dalmefen.hospice.service.database.room.localServices.IVisitLocalService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UsersRepository : UsersGateway, KoinComponent {
    /**
     * Each dependency is resolved lazily through Koin the first time its property is read, so a
     * missing binding surfaces at the first call that needs it rather than when the repository is
     * constructed.
     */
    private val userLocal: IUserLocalService by inject()
    private val visitLocal: IVisitLocalService by inject()
    private val profileLocal: IUserProfileLocalService by inject()
    private val permissionResourceLocal: IPermissionResourceLocalService by inject()
    private val userRemote: IUsersRemoteService by inject()
    private val messagesRemote: IMessageRemoteService by inject()

    override suspend fun fetchCurrentUser(): User =
        userRemote.getCurrentUser()

    /**
     * Reads only the local store; null means the user was never saved locally, and no remote
     * lookup is attempted.
     */
    override suspend fun getUserById(userId: String): User? =
        userLocal.getUserByID(userId)

    override suspend fun saveUser(user: User) {
        userLocal.insertUser(user)
    }

    override suspend fun saveVisit(visit: Visit) {
        visitLocal.saveVisit(visit)
    }

    /**
     * offlineStatus is passed through unchanged as an Int; what each value means is decided by the
     * local visit service's query.
     */
    override suspend fun getAllVisitsByUserAgencyAndOfflineStatus(
        userId: String,
        agencyId: String,
        offlineStatus: Int,
    ): List<Visit> =
        visitLocal.getVisitsByUserAgencyAndOfflineStatusId(userId, agencyId, offlineStatus)

    override suspend fun getAllVisitsByUserAgencyOfflineStatusAndDate(
        userId: String,
        agencyId: String,
        offlineStatus: Int,
        startDate: String,
        endDate: String,
    ): List<Visit> =
        visitLocal.getVisitsByUserAgencyOfflineStatusAndDate(
            userId, agencyId, offlineStatus, startDate, endDate
        )

    override suspend fun getVisitByVisitId(visitId: String): Visit? =
        visitLocal.getVisitByVisitId(visitId)

    override suspend fun getAllVisits(): List<Visit> =
        visitLocal.getAllVisits()

    /**
     * Goes to the remote users service; getLocalUserProfileById below reads the stored copy
     * instead.
     */
    override suspend fun getUserProfileById(userId: String): UserProfile? =
        userRemote.getUserProfile(userId)

    override suspend fun getLocalUserProfileById(userId: String): UserProfile? =
        profileLocal.getUserProfileById(userId)

    override suspend fun saveUserProfile(userProfile: UserProfile) {
        profileLocal.saveUserProfile(userProfile)
    }

    /**
     * Reads the local user store, not the network, despite the fetch prefix.
     */
    override suspend fun fetchPhotoUrlById(userId: String): String =
        userLocal.getPhotoUrl(userId)

    override suspend fun getUserPermissionsById(userId: String): List<PermissionResource> =
        permissionResourceLocal.getPermissionResources(userId)

    /**
     * Search goes through the message remote service rather than the users service; term is placed
     * between the page and the page length to match that call's argument order.
     */
    override suspend fun searchByTerm(term: String, pageParams: PageParams): Users =
        messagesRemote.getUsers(pageParams.page, term, pageParams.pageLength)

    override suspend fun fetchTitleEnumById(userId: String): UserTitleEnum =
        messagesRemote.getUserTitleEnum(userId)

    override suspend fun fetchVisitsByDateRange(
        userId: String,
        dateRange: DateRange,
        scheduleState: String
    ): List<Visit> {
        // The map keys are passed unchanged to userRemote.getVisits, so they must match the names
        // that call expects.
        val params = mapOf(
            "startDate" to dateRange.startDate,
            "endDate" to dateRange.endDate,
            "scheduleState" to scheduleState
        )
        return userRemote.getVisits(userId, params)
    }

    /**
     * Local calendar query filtered by start and end dates only; unlike fetchVisitsByDateRange, it
     * takes no user or schedule state filter.
     */
    override suspend fun getVisitsByDateRange(dateRange: DateRange): List<Visit> =
        visitLocal.getCalendarVisitsByDateRange(dateRange.startDate, dateRange.endDate)

    override suspend fun saveUserPermissions(permissions: List<PermissionResource>) {
        permissionResourceLocal.savePermissionResources(permissions)
    }

    /**
     * The annotation declares NoDataException for Java callers; this method throws nothing itself,
     * so any such exception comes from userLocal.getUsers.
     */
    @Throws(NoDataException::class)
    override suspend fun getUsers(): List<User> =
        userLocal.getUsers()

    override suspend fun fetchUserLocations(userId: String): UserLocations =
        userRemote.getUserLocations(userId)

    override suspend fun getUserAutoDownloadFlag(): AutoDownloadToggle =
        userRemote.getUserAutoDownloadFlag()

    override suspend fun toggleUserAutoDownloadFlag(body: AutoDownloadToggle): AutoDownloadToggleResponse =
        userRemote.toggleUserAutoDownloadFlag(body)
}
