/*
 * Response body that wraps a list of id strings.
 */
package com.dalmefen.hospice.service.api.response

data class AddDmeResponse(
    val ids: List<String>
)
