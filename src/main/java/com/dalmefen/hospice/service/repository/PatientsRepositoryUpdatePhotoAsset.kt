/*
 * Sets a patient's photo asset by sending the quoted asset id to the web service and returning the
 * raw response.
 */
package com.dalmefen.hospice.service.repository

import retrofit2.HttpException
import retrofit2.Response

internal suspend fun PatientsRepository.updatePhotoAsset(assetId: String, patientId: String): Response<Unit> {
    try {
        val patientWebservices = hospiceWebServices.providePatientWebServices()

        // The asset id is sent wrapped in double quotes
        val patientAssetId = "\"$assetId\""
        // For example, asset id abc goes out as "abc"; only HttpException is converted, other
        // failures pass up unchanged.
        return patientWebservices.putPhotoAssetId(patientId, patientAssetId)
    } catch (e: HttpException) {
        throw handleErrorBody(e, "Update patient asset ID failed")
    }
}
