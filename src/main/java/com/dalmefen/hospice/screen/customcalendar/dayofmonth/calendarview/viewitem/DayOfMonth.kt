/*
 * Realm-stored calendar day cell in which each ThreeTen value has a stored primitive twin. Realm
 * skips `@Ignore` fields, so a loaded object has only the primitives and the flags without
 * `@Ignore`. `hasVisits` and `isSelected` are view state only.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem

import com.dalmefen.hospice.screen.customcalendar.enums.NavigateDirection
import com.dalmefen.hospice.screen.customcalendar.utils.SYSTEM_ZONE_ID
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import com.dalmefen.hospice.util.DateTimeUtil

import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Marks `year` and `value` as not yet assigned.
 */
private const val INVALID_VALUE = -1

@RealmClass
open class DayOfMonth(
    @Ignore var dateOfVisit: ZonedDateTime = ZonedDateTime.now(ZoneId.of(SYSTEM_ZONE_ID.toString())),
    @PrimaryKey
    var dateOfVisitValue: String = dateOfVisit.toString(),
    var year: Int = INVALID_VALUE,
    var value: Int = INVALID_VALUE,
    @Ignore var month: Month = Month.JANUARY,
    var monthValue: Int = Month.JANUARY.value,
    @Ignore var dayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    var dayOfWeekValue: Int = DayOfWeek.MONDAY.value,
    var isWeekend: Boolean = false,
    @Ignore var hasVisits: Boolean = false,
    @Ignore var isSelected: Boolean = false,
    var isFirstDayOfMonth: Boolean = false,
    var isLastDayOfMonth: Boolean = false
) : IBaseEntity {

    /**
     * Compares only the month, not the year, so the same month of another year also counts as
     * current.
     */
    fun isBelongToCurrentMonth(currentMonth: Month) = currentMonth == month

    /**
     * Tells which way to page from the shown month to reach this day.
     */
    fun getNavigateDirection(currentMonth: MonthItem) =
        when {
            // Year is checked before month, so a December day from the year before gives PREV,
            // even though DECEMBER > JANUARY.
            year < currentMonth.year -> NavigateDirection.PREV
            year > currentMonth.year -> NavigateDirection.NEXT
            // Month is an enum, so `<` and `>` follow its order from JANUARY to DECEMBER.
            month < currentMonth.month -> NavigateDirection.PREV
            month > currentMonth.month -> NavigateDirection.NEXT
            else -> NavigateDirection.NONE
        }

    /**
     * Rebuilds the day from the stored string, which survives Realm. It attaches the system zone
     * to the parsed local time without converting it, then truncates to midnight so that visits on
     * one day compare equal.
     */
    fun getFormattedDateOfVisit(): ZonedDateTime =
        LocalDateTime.parse(dateOfVisitValue, DateTimeUtil.ZONED_DATE_TIME_FORMATTER)
            .atZone(SYSTEM_ZONE_ID)
            .truncatedTo(ChronoUnit.DAYS)
}
