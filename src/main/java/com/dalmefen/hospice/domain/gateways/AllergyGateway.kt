package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.model.allergy.AllergyDiscontinueRequest
import com.dalmefen.hospice.model.allergy.AllergyRequest
import com.dalmefen.hospice.model.patient.Allergy

/**
 * The gateways use cases dedicated to patient allergies allow the user to
 * add an allergy, discontinue an allergy and fetch allergies
 *
 */
interface AllergyGateway {
    /**
     * Add and edit share AllergyRequest; edit names its target separately through allergyId.
     */
    suspend fun addAllergy(allergy: AllergyRequest)

    suspend fun editAllergy(allergy: AllergyRequest, allergyId: String)

    suspend fun getAllergies(patientId: String) : List<Allergy>

    suspend fun discontinue(
        allergyId: String,
        discontinueRequest: AllergyDiscontinueRequest
    )

    /**
     * restore needs only the id, while discontinue also takes a request body.
     */
    suspend fun restore(allergyId: String)
}
