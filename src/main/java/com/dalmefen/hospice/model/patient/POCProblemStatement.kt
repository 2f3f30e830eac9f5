/*
 * Groups problem statements under an id and name; the list may be null, and isExpanded is mutable.
 */
package com.dalmefen.hospice.model.patient

data class POCProblemStatement(
    val id: String,
    val name: String,
    val statements: List<ProblemStatement>?,
    var isExpanded: Boolean = false
)
