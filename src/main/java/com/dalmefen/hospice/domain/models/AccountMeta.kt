/*
 * Holds an account's created-on string, name and provider id.
 */
package com.dalmefen.hospice.domain.models

data class AccountMeta (
        val createdOn: String,
        val name: String,
        val providerId: String
)
