package com.dalmefen.hospice.domain.models

/**
 * Ids of the tasks created by a schedule request, with the server's message.
 */
data class TaskIds(
    val ids: List<String>,
    val message: String?
)
