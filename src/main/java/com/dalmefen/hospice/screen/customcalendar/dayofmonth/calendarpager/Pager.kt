/*
 * Realm-stored description of one calendar page: its type code, its page number, the inclusive
 * start and end indexes of its days in the flat day list, and the counts of items and rows to
 * show.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager

import com.dalmefen.hospice.screen.customcalendar.enums.CalendarTypeEnum
import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity

import io.realm.annotations.RealmClass

@RealmClass
open class Pager(
        calendarType: Int = CalendarTypeEnum.NONE.type,
        page: Int = 0,
        indexStartFrom: Int = 0,
        indexEndTo: Int = 0,
        numberOfItemsToShow: Int = 0,
        numberOfRowsToShow: Int = 0
) : IBaseEntity {

    var calendarType: Int = calendarType
    var page: Int = page
    var indexStartFrom: Int = indexStartFrom
    var indexEndTo: Int = indexEndTo
    var numberOfItemsToShow: Int = numberOfItemsToShow
    var numberOfRowsToShow: Int = numberOfRowsToShow
}
