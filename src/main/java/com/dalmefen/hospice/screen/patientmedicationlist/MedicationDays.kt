package com.dalmefen.hospice.screen.patientmedicationlist

/**
 * Days a medication is given on. [value] is what Medication.days stores (ISO day of week,
 * Monday = 1); [label] is what the day pickers show. A stored value with no matching day reads
 * back as UNSUPPORTED.
 */
enum class MedicationDays(val value: Int, val label: String) {

    MONDAY(1, "Monday"),
    TUESDAY(2, "Tuesday"),
    WEDNESDAY(3, "Wednesday"),
    THURSDAY(4, "Thursday"),
    FRIDAY(5, "Friday"),
    SATURDAY(6, "Saturday"),
    SUNDAY(7, "Sunday"),
    UNSUPPORTED(0, "Unsupported");
}
