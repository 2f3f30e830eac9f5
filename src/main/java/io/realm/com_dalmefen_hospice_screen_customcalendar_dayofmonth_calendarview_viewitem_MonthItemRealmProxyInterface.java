/*
 * Declares accessor pairs for a stored month item: int month, year and page fields, plus start and
 * end dates held as Strings. Each realmSet$ method takes the type its matching realmGet$ method
 * returns.
 */
package io.realm;

public interface com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxyInterface 
{

    public int realmGet$monthValue();
    public int realmGet$year();
    public int realmGet$page();
    public String realmGet$startDateValue();
    public String realmGet$endDateValue();
    public void realmSet$monthValue(int value);
    public void realmSet$year(int value);
    public void realmSet$page(int value);
    public void realmSet$startDateValue(String value);
    public void realmSet$endDateValue(String value);
}
