/*
 * One group of ratings, headed by its scheduled date, author and task.
 */
package com.dalmefen.hospice.screen.symptomsratings

data class Symptoms(
    var scheduledDate: String,
    var enteredBy: String,
    var taskName: String,
    var listOfSymptoms: List<Rating>
)
