package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.AutoDownloadToggle
import com.dalmefen.hospice.domain.models.AutoDownloadToggleResponse
import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.domain.models.Photo
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.UserLocations
import com.dalmefen.hospice.domain.models.UserProfile
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import com.dalmefen.hospice.util.Log
import org.koin.core.component.inject
import retrofit2.HttpException

class UsersRemoteServiceProvider :
    BaseRemoteService(),
    IUsersRemoteService {

    /**
     * Koin's inject delegate resolves this lazily on first access, so a Koin context must be
     * running before the first request is made.
     */
    internal val hospiceWebServices by inject<HospiceWebServices>()

    override suspend fun getPhoto(userId: String): Photo =
        executeRequest<Photo> {
            try {
                hospiceWebServices
                    .provideUserWebServices()
                    .getUserPhoto(userId = userId)
                    .toDomain()
            } catch (e: HttpException) {
                // The value returned by handleErrorBody is thrown in place of the HttpException,
                // so callers never see the raw Retrofit exception from this call.
                throw this.handleErrorBody(e, "GET photo call failed")
            }
        }

    /**
     * No user id is sent here, so the endpoint alone decides which user is returned.
     */
    override suspend fun getCurrentUser(): User =
        executeRequest<User> {
            try {
                hospiceWebServices
                    .provideUserWebServices()
                    .getCurrentUser()
                    .toDomain()
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "Get User call failed")
            }
        }

    override suspend fun getUserProfile(id: String): UserProfile =
        executeRequest<UserProfile> {
            try {
                hospiceWebServices
                    .provideUserWebServices()
                    .getUserProfile(userId = id)
                    .toDomain()
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "GET user profile call failed")
            }
        }

    /**
     * The params map is handed on unchanged as queryMap, and this method adds no entries of its
     * own.
     */
    override suspend fun getVisits(
        id: String,
        params: Map<String, String>,
    ): List<Visit> =
        executeRequest<List<Visit>> {
            try {
                // Each raw element is mapped on its own, so an empty response gives an empty list
                // rather than an error.
                hospiceWebServices
                    .provideUserWebServices()
                    .getUserVisits(
                        userId = id,
                        queryMap = params,
                    ).map { it.toDomain() }
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "GET visits call failed")
            }
        }

    /**
     * The dates and scheduleState are passed through as plain strings with no parsing or checks,
     * so callers must already use the format the endpoint expects.
     */
    override suspend fun getNonPatientVisits(
        id: String,
        startDate: String,
        endDate: String,
        scheduleState: String,
    ): List<Visit> =
        executeRequest<List<Visit>> {
            try {
                hospiceWebServices
                    .provideUserWebServices()
                    .getUserNonPatientVisits(
                        userId = id,
                        startDate = startDate,
                        endDate = endDate,
                        scheduleState = scheduleState,
                    ).map { it.toDomain() }
            } catch (e: HttpException) {
                // This message text is the same as in getVisits and getInfectionReportVisits, so
                // the message alone does not show which of the three endpoints failed.
                throw this.handleErrorBody(e, "GET visits call failed")
            }
        }

    /**
     * This takes the same arguments as getNonPatientVisits but calls the infection report
     * endpoint, and its elements are still mapped to Visit.
     */
    override suspend fun getInfectionReportVisits(
        id: String,
        startDate: String,
        endDate: String,
        scheduleState: String,
    ): List<Visit> =
        executeRequest<List<Visit>> {
            try {
                hospiceWebServices
                    .provideUserWebServices()
                    .getUserInfectionReport(
                        userId = id,
                        startDate = startDate,
                        endDate = endDate,
                        scheduleState = scheduleState,
                    ).map { it.toDomain() }
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "GET visits call failed")
            }
        }

    /**
     * No id is sent, so these are the permissions the endpoint links to the current session.
     */
    override suspend fun getUserPermissions(): List<PermissionResource> =
        executeRequest<List<PermissionResource>> {
            try {
                hospiceWebServices
                    .provideUserWebServices()
                    .getUserPermissions()
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "GET permissions call failed")
            }
        }

    override suspend fun getUserLocations(userId: String): UserLocations =
        executeRequest<UserLocations> {
            try {
                // userId is passed by position here, while the other calls use named arguments.
                hospiceWebServices
                    .provideUserWebServices()
                    .getUsersLocations(userId)
                    .toDomain()
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "GET permissions call failed")
            }
        }

    override suspend fun getUserAutoDownloadFlag(): AutoDownloadToggle =
        executeRequest<AutoDownloadToggle> {
            try {
                hospiceWebServices
                    .provideUserWebServices()
                    .getUserAutoDownloadFlag()
                    .toDomain()
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "GET auto download flag call failed")
            }
        }

    /**
     * The response type differs from the request type, so the value that comes back is the
     * server's reply and not an echo of body.
     */
    override suspend fun toggleUserAutoDownloadFlag(body: AutoDownloadToggle): AutoDownloadToggleResponse =
        executeRequest<AutoDownloadToggleResponse> {
            try {
                // This logs only the toggleDownloads value, and it does so before the request, so
                // the line appears even when the call fails.
                Log.d("AUTO_DOWNLOAD", "toggleUserAutoDownloadFlag called with body: ${body.toggleDownloads}")
                hospiceWebServices
                    .provideUserWebServices()
                    .toggleUserAutoDownloadFlag(body.toRaw())
                    .toDomain()
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "PUT toggle auto download flag call failed")
            }
        }
}
