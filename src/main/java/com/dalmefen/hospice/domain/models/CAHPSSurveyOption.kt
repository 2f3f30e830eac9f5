/*
 * Fixed CAHPS survey method choices as singletons, each with an id and label.
 */
package com.dalmefen.hospice.domain.models

sealed class CAHPSSurveyOption(val id: Int, val label: String) {

    /**
     * Returning the label makes string conversion show the display text.
     */
    override fun toString(): String {
        return label
    }

    object None: CAHPSSurveyOption(0, "Select CAHPS Survey Method")
    object NoPublicity: CAHPSSurveyOption(2, "No Publicity")
    object ReceiveSurvey: CAHPSSurveyOption(1, "Receive CAHPS Survey")

    companion object {
        /**
         * Returns None first, then ReceiveSurvey (id 1), then NoPublicity (id 2).
         */
        fun getAvailableCAHPSSurveyOption(): List<CAHPSSurveyOption> {
            return listOf(None, ReceiveSurvey, NoPublicity)
        }
    }
}
