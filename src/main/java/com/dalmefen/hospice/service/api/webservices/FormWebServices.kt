/*
 * Retrofit service for dynamic forms of several kinds: task documents, problem areas, screenings,
 * the comprehensive POC and infection reports. Each kind offers a formSchema call, a modelSchema
 * call and a model call that returns the current answers as a loose map. Depending on the kind,
 * there is also a PUT that saves an answer map and a POST that completes the form. Problem-area
 * reads also need the patient id as a query parameter, and the POC schema calls take no id at all.
 * Calls typed Response<Unit> leave the status check to the caller.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.CompleteProblemAreaRaw
import com.dalmefen.hospice.service.api.models.TaskSignatureRaw
import com.dalmefen.hospice.service.api.models.ValidationResultRaw
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
@Suppress("KotlinConstantConditions")
interface FormWebServices {

    @GET("/api/v1/form/document/{taskId}/formSchema")
    suspend fun getFormSchema(@Path("taskId") taskId: String): Schema

    @GET("/api/v1/form/document/{taskId}/model")
    suspend fun getFormModel(@Path("taskId") taskId: String): Map<String, Any>

    /*
     * Save document answers
     */
    @PUT("/api/v1/form/document/{taskId}")
    suspend fun saveDocumentAnswers(
        @Path("taskId") taskId: String,
        @Body answerMap: Map<String, Any?>
    ): Response<Unit>

    @GET("/api/v1/form/document/{taskId}/modelSchema")
    suspend fun getModelSchema(@Path("taskId") taskId: String): ModelSchema

    /**
     * Sends no body, so only the task id in the path identifies what is validated.
     */
    @POST("/api/v1/form/document/{taskId}/validate")
    suspend fun validateDocument(@Path("taskId") taskId: String): ValidationResultRaw

    /**
     * Despite its name, this call posts to the document's complete route, with the signature
     * details as the JSON body.
     */
    @POST("/api/v1/form/document/{taskId}/complete")
    suspend fun saveSignatureDetail(
        @Path("taskId") taskId: String,
        @Body taskSignatureRaw: TaskSignatureRaw
    ): Response<Unit>

    @GET("/api/v1/form/document/{taskId}/print")
    @Headers("Content-Type: application/octet-stream")
    suspend fun getDocumentPDF(@Path("taskId") taskId: String): ResponseBody


    /**
     * Problem-area completion takes only the area id, while reading that area's schema and model
     * also needs the patient id as a query parameter.
     */
    @POST("/api/v1/form/problemArea/{areaId}/complete")
    suspend fun completeProblemArea(
        @Path("areaId") areaId: String,
        @Body requestBody: CompleteProblemAreaRaw
    ): Response<Unit>

    @GET("/api/v1/form/problemArea/{areaId}/formSchema")
    suspend fun getProblemAreaFormSchema(
        @Path("areaId") areaId: String,
        @Query("patientId") patientId: String
    ): Schema

    @GET("/api/v1/form/problemArea/{areaId}/model")
    suspend fun getProblemAreaFormModel(
        @Path("areaId") areaId: String,
        @Query("patientId") patientId: String
    ): Map<String, Any>

    @GET("/api/v1/form/problemArea/{areaId}/modelSchema")
    suspend fun getProblemAreaModelSchema(@Path("areaId") areaId: String): ModelSchema

    @GET("/api/v1/form/screening/{screeningId}/model")
    suspend fun getScreeningModel(@Path("screeningId") screeningId: String): Map<String, Any>

    @GET("/api/v1/form/screening/{screeningId}/formSchema")
    suspend fun getScreeningFormSchema(@Path("screeningId") screeningId: String): Schema

    @GET("/api/v1/form/screening/{screeningId}/modelSchema")
    suspend fun getScreeningModelSchema(@Path("screeningId") screeningId: String): ModelSchema

    @PUT("/api/v1/form/screening/{screeningId}")
    suspend fun saveScreening(
        @Path("screeningId") screeningId: String,
        @Body answerMap: Map<String, Any?>
    ): Response<Unit>

    /**
     * The POC schema routes carry no id, unlike the model call, which is keyed by patient.
     */
    @GET("/api/v1/form/comprehensivepoc/formschema")
    suspend fun getPOCFormSchema(): Schema

    @GET("/api/v1/form/comprehensivepoc/{patientId}/model")
    suspend fun getPOCFormModel(@Path("patientId") patientId: String): Map<String, Any>

    @GET("/api/v1/form/comprehensivepoc/modelSchema")
    suspend fun getPOCModelSchema(): ModelSchema

    /**
     * The infection print route sits outside /form, while the other infection calls mirror the
     * task document ones under /form/infection.
     */
    @GET("/api/v1/infection/{taskId}/print")
    @Headers("Content-Type: application/octet-stream")
    suspend fun getDocumentPDFIReport(@Path("taskId") taskId: String): ResponseBody

    @GET("/api/v1/form/infection/{taskId}/model")
    suspend fun getFormModelIReport(@Path("taskId") taskId: String): Map<String, Any>

    @GET("/api/v1/form/infection/{taskId}/formSchema")
    suspend fun getFormSchemaIReport(@Path("taskId") taskId: String): Schema

    @GET("/api/v1/form/infection/{taskId}/modelSchema")
    suspend fun getModelSchemaIReport(@Path("taskId") taskId: String): ModelSchema

    @PUT("/api/v1/form/infection/{taskId}")
    suspend fun saveDocumentAnswersIReport(
        @Path("taskId") taskId: String,
        @Body answerMap: Map<String, Any?>
    ): Response<Unit>

    /**
     * Infection completion mirrors saveSignatureDetail, sending the same TaskSignatureRaw body to
     * the infection route.
     */
    @POST("/api/v1/form/infection/{taskId}/complete")
    suspend fun saveSignatureDetailIReport(
        @Path("taskId") taskId: String,
        @Body taskSignatureRaw: TaskSignatureRaw
    ): Response<Unit>

}
