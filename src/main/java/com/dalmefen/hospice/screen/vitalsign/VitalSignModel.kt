/*
 * Builds the two date-range labels for the vital sign screen and keeps their endpoints.
 * getDateRanges formats today as MM/dd/yyyy in the default locale and time zone. It asks
 * DateTimeUtil for the dates at offsets 7 and 14, then returns two "start-today" strings with the
 * seven-day range first.
 */
package com.dalmefen.hospice.screen.vitalsign

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.core.component.KoinComponent

class VitalSignModel : KoinComponent {
    var patient: Patient? = null
    var dateBeforeSevenDays = ""
    var dateBeforeFourteenDays = ""
    var currentDate = ""

    fun getDateRanges(): ArrayList<String> {
        val date = Date()
        val format = SimpleDateFormat("MM/dd/yyyy")
        val currentDate = format.format(date)


        val dateRangeList = ArrayList<String>()


        val calculatedSevenDays = DateTimeUtil.getCalculatedDate(currentDate, "MM/dd/yyyy", 7)
        val sevenDays = "$calculatedSevenDays-$currentDate"

        dateRangeList.add(sevenDays)


        val calculatedFourteenDays = DateTimeUtil.getCalculatedDate(currentDate, "MM/dd/yyyy", 14)
        val fourteenDays = "$calculatedFourteenDays-$currentDate"

        dateRangeList.add(fourteenDays)


        // These fields are set only here, so they keep their initial values until getDateRanges
        // has run.
        this.currentDate = currentDate
        dateBeforeSevenDays = calculatedSevenDays
        dateBeforeFourteenDays = calculatedFourteenDays

        return dateRangeList
    }
}
