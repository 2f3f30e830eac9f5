package com.dalmefen.hospice.domain.models

/**
 * A US state as served by /api/v1/lookup/americanstates: its display name and its code value.
 */
data class StateCode(val name: String, val value: String) {
    override fun toString() = name
}
