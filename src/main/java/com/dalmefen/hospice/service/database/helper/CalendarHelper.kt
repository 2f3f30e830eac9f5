/*
 * Caches calendar state in Realm as one CalendarQuery per calendar type, keyed by the type value.
 * insertOrUpdateCalendarQuery replaces the stored pagers, days and month items. getCalendarQuery
 * returns a detached copy whose unstored fields are rebuilt from raw values. Both find the record
 * through findCalendarQuery on the realm their block receives.
 */
package com.dalmefen.hospice.service.database.helper

import com.dalmefen.hospice.model.calendar.CalendarQuery
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem
import com.dalmefen.hospice.screen.customcalendar.enums.CalendarTypeEnum
import com.dalmefen.hospice.screen.customcalendar.utils.CalendarUtil
import io.realm.Realm
import io.realm.RealmList
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime

class CalendarHelper : BaseHelper() {


    fun getCalendarQuery(
        calendarTypeEnum: CalendarTypeEnum,
        onCalendarQueryLoadComplete: (CalendarQuery?) -> Unit
    ) {
        executeTransaction { realm ->
            var calendarQuery =
                findCalendarQuery(calendarTypeEnum, realm)?.let { realm.copyFromRealm(it) }

            calendarQuery?.let {
                // Stored numbers become types: a monthValue of 3 gives Month.MARCH, and a
                // dayOfWeekValue of 1 gives DayOfWeek.MONDAY. Values outside those ranges throw
                // DateTimeException.
                it.queryDayOfMonthList.map {
                    it.month = Month.of(it.monthValue)
                    it.dayOfWeek = DayOfWeek.of(it.dayOfWeekValue)
                    it.dateOfVisit = it.getFormattedDateOfVisit()
                    it.isSelected = CalendarUtil.isCurrentDate(it.dateOfVisit)
                }
                it.queryMonthItems?.map {
                    it.month = Month.of(it.monthValue)
                    // parse expects ISO-8601 zoned date-time text and throws
                    // DateTimeParseException otherwise.
                    it.startDate = ZonedDateTime.parse(it.startDateValue)
                    it.endDate = ZonedDateTime.parse(it.endDateValue)
                }
            }

            // The callback runs inside the block and gets null when no record exists for the type.
            onCalendarQueryLoadComplete(calendarQuery)
        }
    }


    fun insertOrUpdateCalendarQuery(
        calendarTypeEnum: CalendarTypeEnum,
        pagers: List<Pager>,
        dayOfMonthList: List<DayOfMonth>,
        monthItems: List<MonthItem>?
    ) {
        executeTransaction { realm ->
            var calendarQuery = findCalendarQuery(calendarTypeEnum, realm)
            if (calendarQuery == null) {
                calendarQuery =
                    realm.createObject(CalendarQuery::class.java, calendarTypeEnum.type)
            }
            // Old pagers are deleted from Realm, while clear() only unlinks the old days.
            calendarQuery.queryPagers.deleteAllFromRealm()
            calendarQuery.queryPagers.addAll(pagers)
            calendarQuery.queryDayOfMonthList.clear()
            calendarQuery.queryDayOfMonthList.addAll(dayOfMonthList)
            monthItems?.let {
                // A null or empty list is replaced by a new RealmList, and otherwise its items are
                // deleted first. A null monthItems leaves the stored month items as they are.
                if (calendarQuery.queryMonthItems.isNullOrEmpty()) {
                    calendarQuery.queryMonthItems = RealmList()
                } else {
                    calendarQuery.queryMonthItems?.deleteAllFromRealm()
                }
                calendarQuery.queryMonthItems?.addAll(it)
            }

            realm.insertOrUpdate(calendarQuery)
        }
    }


    private fun findCalendarQuery(calendarTypeEnum: CalendarTypeEnum, realm: Realm): CalendarQuery? {
        return realm.where(CalendarQuery::class.java)
            .equalTo("calendarType", calendarTypeEnum.type)
            .findFirst()
    }
}
