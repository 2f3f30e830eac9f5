/*
 * Realm accessor pairs for a stored calendar query: an int calendarType and three lists of
 * calendar view items. Because a RealmList holds model objects, those item classes are themselves
 * Realm model types.
 */
package io.realm;

public interface com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface {
    public int realmGet$calendarType();
    public void realmSet$calendarType(int value);
    /**
     * Each getter on a managed object returns a live RealmList backed by the row, so edits to it
     * need a write transaction.
     */
    public RealmList<com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager> realmGet$queryPagers();
    public void realmSet$queryPagers(RealmList<com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager> value);
    public RealmList<com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem> realmGet$queryMonthItems();
    public void realmSet$queryMonthItems(RealmList<com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem> value);
    public RealmList<com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth> realmGet$queryDayOfMonthList();
    public void realmSet$queryDayOfMonthList(RealmList<com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth> value);
}
