/*
 * Converts form-related domain requests into the raw models sent to the API, and turns the API's
 * validation response back into domain types for the form builder. Each function copies fields one
 * to one by name. Only the validation mapping nests, handing each error and warning to its own
 * converter.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.requests.CompleteProblemAreaRequest
import com.dalmefen.hospice.domain.requests.TaskSignatureRequest
import com.dalmefen.hospice.screen.formbuilder.datamodels.ValidationError
import com.dalmefen.hospice.screen.formbuilder.datamodels.ValidationResult
import com.dalmefen.hospice.screen.formbuilder.datamodels.Warning
import com.dalmefen.hospice.service.api.models.CompleteProblemAreaRaw
import com.dalmefen.hospice.service.api.models.TaskSignatureRaw
import com.dalmefen.hospice.service.api.models.ValidationErrorRaw
import com.dalmefen.hospice.service.api.models.ValidationResultRaw
import com.dalmefen.hospice.service.api.models.ValidationWarningRaw

fun TaskSignatureRequest.toRaw(): TaskSignatureRaw {
    return TaskSignatureRaw(
        signature = signature,
        signatureDate = signatureDate,
        signatureTime = signatureTime,
        assetId = assetId
    )
}

fun CompleteProblemAreaRequest.toRaw(): CompleteProblemAreaRaw {
    return CompleteProblemAreaRaw(
        noteId = noteId,
        patientId = patientId,
        answers = answers
    )
}

/**
 * Null errors or warnings stay null rather than becoming empty lists, so callers can still tell an
 * absent list from an empty one. An empty raw list maps to an empty list.
 */
fun ValidationResultRaw.toDomain(): ValidationResult {
    return ValidationResult(
        errorMessage = errorMessage,
        errors = errors?.map { it.toDomain() },
        warnings = warnings?.map { it.toDomain() }
    )
}

fun ValidationErrorRaw.toDomain(): ValidationError {
    return ValidationError(
        propertyName = propertyName,
        message = message
    )
}

fun ValidationWarningRaw.toDomain(): Warning {
    return Warning(
        propertyName = propertyName,
        message = message
    )
}
