/*
 * Stores one calendar query per calendar type as a Realm class. The type is the primary key, so
 * another query with the same type maps to the same record. Each record holds pager and
 * day-of-month lists, plus month items that may be null.
 */
package com.dalmefen.hospice.model.calendar

import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem
import com.dalmefen.hospice.screen.customcalendar.enums.CalendarTypeEnum
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity

import io.realm.RealmList
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

/**
 * Defaults give a NONE-type record with empty lists and no month items.
 */
@Suppress("VariableNaming")
@RealmClass
open class CalendarQuery(

    @PrimaryKey
    @RealmField("calendarType")
    var calendarType: Int = CalendarTypeEnum.NONE.type,

    @RealmField("queryPagers")
    var queryPagers: RealmList<Pager> = RealmList(),

    @RealmField("queryDayOfMonthList")
    var queryDayOfMonthList: RealmList<DayOfMonth> = RealmList(),

    @RealmField("queryMonthItems")
    var queryMonthItems: RealmList<MonthItem>? = null

) : IBaseEntity
{
    // Each constant equals its field's @RealmField name, so renaming a field means changing its
    // constant too.
    companion object {
        const val CALENDAR_TYPE: String = "calendarType"
        const val QUERY_PAGERS: String = "queryPagers"
        const val QUERY_DAY_OF_MONTH_LIST: String = "queryDayOfMonthList"
        const val QUERY_MONTH_ITEMS: String = "queryMonthItems"
    }
}
