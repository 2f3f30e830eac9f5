/*
 * Holds two signature flags, both false unless a caller passes true.
 */
package com.dalmefen.hospice.domain.models

data class ClinicalPermissions(

    val signatureDate: Boolean = false,
    val signatureTime: Boolean = false

)
