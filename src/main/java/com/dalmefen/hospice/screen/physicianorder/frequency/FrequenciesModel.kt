/*
 * Holds one frequency screen's patient and task identifiers, the outcomes its input checks can
 * report, and the discipline picker's placeholder text.
 */
package com.dalmefen.hospice.screen.physicianorder.frequency

class FrequenciesModel {

    /**
     * Each lateinit field throws if it is read before it is assigned.
     */
    lateinit var orderType: String
    lateinit var patientId: String
    lateinit var patientName: String
    lateinit var taskId: String
    lateinit var taskDate: String

    enum class InputValidationResult {
        BENEFIT_PERIOD_IS_REQUIRED, START_DATE_IS_REQUIRED, DISCIPLINE_IS_REQUIRED,
        FREQUENCY_IS_REQUIRED, REASON_IS_REQUIRED, REPLACE_ASTERISKS_REQUIRED, SUCCESS
    }

    companion object {
        const val DISCIPLINE_PLACEHOLDER = "Select Type of Discipline"
    }

}
