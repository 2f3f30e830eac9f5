/*
 * Declares paired int accessors for six persisted calendar pager fields: page, start and end
 * indexes, item and row counts, and calendar type. Each realmGet$ method has a matching realmSet$
 * method.
 */
package io.realm;

public interface com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxyInterface 
{

    public int realmGet$page();
    public int realmGet$indexStartFrom();
    public int realmGet$indexEndTo();
    public int realmGet$numberOfItemsToShow();
    public int realmGet$numberOfRowsToShow();
    public int realmGet$calendarType();
    /**
     * Setters list the fields in the same order as the getters above.
     */
    public void realmSet$page(int value);
    public void realmSet$indexStartFrom(int value);
    public void realmSet$indexEndTo(int value);
    public void realmSet$numberOfItemsToShow(int value);
    public void realmSet$numberOfRowsToShow(int value);
    public void realmSet$calendarType(int value);
}
