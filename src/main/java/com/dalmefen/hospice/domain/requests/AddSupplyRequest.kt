/*
 * Bundles a list of Supply values with the id of their associated task.
 */
package com.dalmefen.hospice.domain.requests

import com.dalmefen.hospice.domain.models.Supply

data class AddSupplyRequest(
    val associatedTaskId: String,
    val supplies: List<Supply>,
)
