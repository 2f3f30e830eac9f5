/*
 * Builds the two date-range labels for the spinner and keeps today's date and the two offset dates
 * as strings from the latest getDateRanges call. The date fields hold empty strings until that
 * method runs, and each call overwrites them.
 */
package com.dalmefen.hospice.screen.vitalsign

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.core.component.KoinComponent

class AdditionalMeasuresModel : KoinComponent {
    var patient: Patient? = null
    var currentDate: String = ""
    var dateBeforeSevenDays: String = ""
    var dateBeforeFourteenDays: String = ""

    /**
     * Each label has the form "<offset date>-<today>" in MM/dd/yyyy, for offsets 7 and 14 in that
     * order; SimpleDateFormat gets no locale or time zone, so the defaults apply.
     */
    fun getDateRanges(): ArrayList<String> {
        val date = Date()
        val todayDate = SimpleDateFormat("MM/dd/yyyy").format(date)

        val dateRanges = ArrayList<String>()
        val sevenDaysBeforeDate =
            DateTimeUtil.getCalculatedDate(todayDate, "MM/dd/yyyy", 7)
        dateRanges.add("$sevenDaysBeforeDate-$todayDate")

        val fourteenDaysBeforeDate =
            DateTimeUtil.getCalculatedDate(todayDate, "MM/dd/yyyy", 14)
        dateRanges.add("$fourteenDaysBeforeDate-$todayDate")

        currentDate = todayDate
        dateBeforeSevenDays = sevenDaysBeforeDate
        dateBeforeFourteenDays = fourteenDaysBeforeDate

        return dateRanges
    }
}
