/*
 * Holds optional upload details; every field defaults to null, so TaskDocUploadReq() is valid.
 */
package com.dalmefen.hospice.domain.requests

data class TaskDocUploadReq(
    val assetId: String? = null,
    val uploadType: String? = null,
    val documentName: String? = null,
)
