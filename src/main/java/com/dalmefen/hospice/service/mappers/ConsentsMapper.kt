/*
 * Converts paged consents from the API into domain Consents, and builds the raw bodies for a
 * consent status update and for a signature submission. The paged mapper handles incoming data,
 * and the two request mappers produce outgoing payloads.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Consents
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.requests.ConsentSignatureRequest
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.hospice.service.api.models.ConsentSignatureRaw
import com.dalmefen.hospice.service.api.models.PagedConsentsRaw
import com.dalmefen.hospice.service.api.models.SignatureRaw
import com.dalmefen.hospice.service.api.models.UpdateStatusRaw

fun PagedConsentsRaw.toDomain(): Consents {
    return Consents(
        dataCount = DataCount(
            itemCount = dataCountRaw.itemCount,
            pageCount = dataCountRaw.pageCount
        ),
        consents = items.map { item ->
            Consent(
                id = item.consentId,
                patientConsentId = item.patientConsentId,
                source = item.source,
                documentType = item.documentType,
                agencyConsentAssetId = item.agencyConsentAssetId,
                patientConsentAssetId = item.patientConsentAssetId,
                disciplineTaskId = item.disciplineTaskId,
                schemaId = item.schemaId,
                isFuturePatientOnly = item.isFuturePatientOnly,
                dateSigned = item.dateSigned,
                status = item.status
            )
        }
    )
}

fun UpdateStatusRequest.toRaw(): UpdateStatusRaw {
    return UpdateStatusRaw(
        status = status,
        assetId = assetId
    )
}

fun ConsentSignatureRequest.toRaw(): ConsentSignatureRaw {
    // The domain date and time map to signatureDate and signatureTime.
    return ConsentSignatureRaw(
        signatureDate = date,
        signatureTime = time,
        agencyRepresentativeSignature = SignatureRaw(
            isSigned = agencyRepresentative.isSigned,
            assetId = agencyRepresentative.assetId
        ),
        patientSignature = SignatureRaw(
            isSigned = patient.isSigned,
            assetId = patient.assetId
        ),
        patientRepresentativeSignature = SignatureRaw(
            isSigned = patientRepresentative.isSigned,
            assetId = patientRepresentative.assetId
        )
    )
}
