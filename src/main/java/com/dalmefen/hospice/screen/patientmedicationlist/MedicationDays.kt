package com.dalmefen.hospice.screen.patientmedicationlist

/**
 * The days of the week a scheduled medication is given on. value is what a medication's days
 * list holds and the server receives (the server's day-of-week numbering, Sunday = 0 to
 * Saturday = 6); label is the text the day list shows and the typed day is matched against.
 * UNSUPPORTED stands for a stored value no day matches; it is never offered for selection.
 */
enum class MedicationDays(val value: Int, val label: String) {
    SUNDAY(0, "Sunday"),
    MONDAY(1, "Monday"),
    TUESDAY(2, "Tuesday"),
    WEDNESDAY(3, "Wednesday"),
    THURSDAY(4, "Thursday"),
    FRIDAY(5, "Friday"),
    SATURDAY(6, "Saturday"),
    UNSUPPORTED(-1, "Unsupported")
}
