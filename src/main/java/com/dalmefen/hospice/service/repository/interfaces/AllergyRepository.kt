/*
 * Fetches, adds, edits, discontinues and restores a patient's allergies through a Retrofit web
 * service that uses the authenticated client type. Each HttpException is replaced by whatever
 * handleErrorBody returns for a call-specific message, and that result is thrown. Discontinue and
 * edit also reject any response code other than 204.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.AllergyGateway
import com.dalmefen.hospice.model.allergy.AllergyDiscontinueRequest
import com.dalmefen.hospice.model.allergy.AllergyRequest
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.service.api.OkHttpClientType
import com.dalmefen.hospice.service.api.RetrofitProvider
import com.dalmefen.hospice.service.api.webservices.AllergyWebServices
import com.dalmefen.hospice.util.Utility

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

class AllergyRepository : BaseRemoteService(), AllergyGateway, KoinComponent {
  /**
   * Koin's inject() resolves this lazily on first use, so a RetrofitProvider must be registered
   * before any request is made.
   */
  private val retrofitProvider : RetrofitProvider by inject()

  /**
   * Builds a new service proxy on every call instead of caching one.
   */
  private fun buildAllergyWebService(): AllergyWebServices {
    return retrofitProvider.provideBase(OkHttpClientType.Authenticated)
        .create(AllergyWebServices::class.java)
  }

  override suspend fun getAllergies(patientId: String): List<Allergy> {
    try {
      return buildAllergyWebService().getAllergies(patientId)
    } catch (error: HttpException) {
      throw handleErrorBody(error, "GET Allergy call failed")
    }
  }

  override suspend fun discontinue(allergyId: String, discontinueRequest: AllergyDiscontinueRequest) {
    // Only this operation is wrapped in the base class's executeRequest.
    executeRequest {
      try {
        val response = buildAllergyWebService().discontinue(allergyId, discontinueRequest)

        // A code such as 200 or 400 becomes a plain Exception whose message comes from
        // Utility.parseErrorBody. Because it is not an HttpException, the catch below lets it pass
        // unchanged.
        if (response.code() != 204) {
          throw Exception(Utility.parseErrorBody(response.errorBody(), "Something went wrong."))
        }
      } catch (error: HttpException) {
        throw handleErrorBody(error, "Discontinue Allergy call failed")
      }
    }
  }

  override suspend fun restore(allergyId: String) {
    try {
      // Any returned value is discarded, and no status code is checked, so only an HttpException
      // marks a failure.
      buildAllergyWebService().restore(allergyId)
    } catch (error: HttpException) {
      throw handleErrorBody(error, "Restore Allergy call failed")
    }
  }

  override suspend fun addAllergy(allergy: AllergyRequest) {
    try {
      // As with restore, success is assumed unless an HttpException is thrown.
      buildAllergyWebService().addAllergy(allergy)
    } catch (error: HttpException) {
      throw handleErrorBody(error, "Add Allergy call failed")
    }
  }

  override suspend fun editAllergy(allergy: AllergyRequest, allergyId: String) {
    try {
      val response = buildAllergyWebService().editAllergy(allergy, allergyId)
      // Uses the same 204-only rule as discontinue, but without executeRequest.
      if (response.code() != 204) {
        throw Exception(Utility.parseErrorBody(response.errorBody(), "Something went wrong."))
      }
    } catch (error: HttpException) {
      throw handleErrorBody(error, "Edit Allergy call failed")
    }
  }
}
