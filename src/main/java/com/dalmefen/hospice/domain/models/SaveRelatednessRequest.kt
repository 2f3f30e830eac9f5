/*
 * Pairs a relatedness boolean with non-null comment text.
 */
package com.dalmefen.hospice.domain.models

data class SaveRelatednessRequest(
    val related: Boolean,
    val notRelatedComments: String,
)
