/*
 * Declares accessor pairs for the stored fields of a calendar day item: int value, month, year and
 * weekday fields, a String visit date, and three boolean flags for weekend, first day and last day
 * of month. Every realmGet$ method has a realmSet$ method taking the same type.
 */
package io.realm;

public interface com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxyInterface 
{

    public int realmGet$value();
    public int realmGet$monthValue();
    public int realmGet$year();
    public String realmGet$dateOfVisitValue();
    public int realmGet$dayOfWeekValue();
    public boolean realmGet$isWeekend();
    public boolean realmGet$isLastDayOfMonth();
    public boolean realmGet$isFirstDayOfMonth();
    public void realmSet$value(int value);
    public void realmSet$monthValue(int value);
    public void realmSet$year(int value);
    public void realmSet$dateOfVisitValue(String value);
    public void realmSet$dayOfWeekValue(int value);
    public void realmSet$isWeekend(boolean value);
    public void realmSet$isLastDayOfMonth(boolean value);
    public void realmSet$isFirstDayOfMonth(boolean value);
}
