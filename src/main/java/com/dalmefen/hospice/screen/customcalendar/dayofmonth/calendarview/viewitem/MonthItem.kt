/*
 * Realm-stored calendar page. `month`, `startDate` and `endDate` are ignored, so only their Int
 * and String twins persist.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity

import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime

/**
 * `page` and `year` default to -1, and `monthValue` 0 lies outside Month's 1–12 range.
 */
@RealmClass
open class MonthItem(
    var page: Int = -1,
    var year: Int = -1,
    @Ignore var month: Month = Month.JANUARY,
    var monthValue: Int = 0,
    @Ignore var startDate: ZonedDateTime = ZonedDateTime.now(),
    var startDateValue: String = "",
    @Ignore var endDate: ZonedDateTime = ZonedDateTime.now(),
    var endDateValue: String = ""
) : IBaseEntity
