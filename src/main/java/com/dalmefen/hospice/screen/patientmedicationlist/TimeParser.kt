package com.dalmefen.hospice.screen.patientmedicationlist

import java.text.SimpleDateFormat
import kotlin.text.Regex

object TimeParser {

    /**
     * Check input of time format
     * @param time   Input
     * @return true if the input is a time of the form h:mm or hh:mm with an optional am/pm suffix
     */
    fun isTimeValid(time: String): Boolean {
        return Regex("((2[0-3]|1[0-9]|0?[1-9]):([0-5][0-9])(\\ )?([AaPp][Mm])?)").matches(time)
    }

    /**
     * Check input of time format
     * @param time   Input
     * @return true if the input is a 24-hour time whose hour is 0 or 13-23
     */
    fun isTime24Valid(time: String): Boolean {
        return Regex("(2[0-3]|1[3-9]|0?[0]):([0-5][0-9])").matches(time)
    }

    /**
     * Format time to hh:mm a if not in that format already
     *
     * @param timeInput Time input string
     *
     * @return String
     */
    fun formatTime(timeInput: String): String {
        // An hour of 0 or 13-23 with no suffix is read as 24-hour, so "14:30" gives "02:30 PM".
        // "12:00" falls through to the next branch.
        if (isTime24Valid(timeInput))
            return SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).
                    format(SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).parse(timeInput.trim()))
        else if(isTimeValid(timeInput)) {
            val v = timeInput.toLowerCase()
            // Insert a space before a trailing am/pm when it is missing
            val validInput = if (v.contains(Regex("( am| pm)"))) timeInput else v.replace(Regex("(am|pm)"), " $0")
            // A 24-hour time with a suffix, such as "14:30 pm", has the suffix dropped and is
            // formatted as plain "14:30".
            if (isTime24Valid(Regex("( am| pm)").replace(validInput.toLowerCase(), "")))
                return formatTime(validInput.toLowerCase().replace(Regex("( am| pm)"), ""))
            // A time with an am/pm suffix is parsed as 12-hour time. Without a suffix, parsing uses
            // the default locale's short time pattern and throws ParseException when that pattern
            // rejects validInput.
            val timeObj = if (validInput.toLowerCase().contains(Regex("( am| pm)")))
                SimpleDateFormat("h:mm a", java.util.Locale.US).parse(validInput)
            else
                SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).parse(validInput)
            return SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(timeObj)
        } else {
            // Hour 0 with a suffix, or any text around the time, matches neither check and ends
            // here.
            throw IllegalStateException("Invalid format for time")
        }
    }

}
