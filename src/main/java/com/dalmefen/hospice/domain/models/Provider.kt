/*
 * Provider record whose isDefault is a var, so it can change after construction.
 */
package com.dalmefen.hospice.domain.models

data class Provider(
    val id: String,
    val name: String,
    val lineOfService: Int,
    var isDefault: Boolean
)
