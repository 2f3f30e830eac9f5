/*
 * One titled symptom score; the adapter shows a null score as a dash.
 */
package com.dalmefen.hospice.screen.symptomsratings

data class Rating(var title: String, var ratingValue: Int?)
