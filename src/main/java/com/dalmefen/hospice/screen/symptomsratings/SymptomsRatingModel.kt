/*
 * Holds the patient ID and name for the symptom ratings screen, and builds today's date plus two
 * other dates from DateTimeUtil, all as MM/dd/yyyy strings. The three date fields are only filled
 * when getDateRanges runs, and the presenter reads them later.
 */
package com.dalmefen.hospice.screen.symptomsratings

import android.annotation.SuppressLint
import com.dalmefen.hospice.util.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.core.component.KoinComponent

@SuppressLint("ConstantLocale")
class SymptomsRatingModel : KoinComponent {

    companion object {
        const val SEVEN_DAYS = 6
        const val FOURTEEN_DAYS = 13
        const val DATE_FORMAT = "MM/dd/yyyy"
    }

    var patientID = String()
    var patientName = String()
    var currentDate = String()
    var sevenDaysDateInterval = String()
    var fourteenDaysDateInterval = String()

    /**
     * Returns the date for offset 6 first and the date for offset 13 second. The presenter maps
     * spinner positions 0 and 1 to this same order, so the two must stay aligned. It also
     * overwrites the three date fields, which stay empty strings until this runs.
     */
    fun getDateRanges(): ArrayList<String> {
        val currentDate = Date()
        val currentDateFormat = SimpleDateFormat(DATE_FORMAT).format(currentDate)
        val calculatedDateRange = ArrayList<String>()
        val minus6Days = DateTimeUtil.getCalculatedDate(currentDateFormat, DATE_FORMAT, SEVEN_DAYS)
        calculatedDateRange.add(minus6Days)
        val minus13Days = DateTimeUtil.getCalculatedDate(currentDateFormat, DATE_FORMAT, FOURTEEN_DAYS)
        calculatedDateRange.add(minus13Days)
        this.currentDate = currentDateFormat
        sevenDaysDateInterval = minus6Days
        fourteenDaysDateInterval = minus13Days
        return calculatedDateRange
    }

}
