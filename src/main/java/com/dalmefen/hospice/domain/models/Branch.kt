/*
 * Parcelable branch value with nullable id, name and provider fields.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Branch(
        val id: String?,
        val name: String?,
        val providerId: String?,
        val providerName: String?,
) : Parcelable
