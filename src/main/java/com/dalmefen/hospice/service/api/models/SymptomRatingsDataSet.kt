/*
 * Carries one page of symptom ratings plus paging counts.
 */
package com.dalmefen.hospice.service.api.models

data class SymptomRatingsDataSet(
    val itemCount : Int,
    val pageLength : Int,
    val currentPage : Int,
    val pageCount : Int,
    val items : List<SymptomRating>
)
