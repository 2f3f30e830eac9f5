/*
 * Realm accessor pairs for a visit row, the widest of these contracts. It mixes String columns,
 * nullable Boolean and Double columns, required primitive int and boolean columns, and two
 * java.util.Date columns. On a managed object each call reads or writes the stored row, so setters
 * need an open write transaction and every call must stay on the Realm's thread.
 */
package io.realm;

import java.util.Date;

public interface com_dalmefen_hospice_domain_models_VisitRealmProxyInterface {
    public String realmGet$associatedTaskId();
    public void realmSet$associatedTaskId(String value);
    public String realmGet$taskType();
    public void realmSet$taskType(String value);
    public String realmGet$taskDate();
    public void realmSet$taskDate(String value);
    public String realmGet$taskName();
    public void realmSet$taskName(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$statusId();
    public void realmSet$statusId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$commentFirstName();
    public void realmSet$commentFirstName(String value);
    public String realmGet$commentLastName();
    public void realmSet$commentLastName(String value);
    public String realmGet$commentCreatedOn();
    public void realmSet$commentCreatedOn(String value);
    public String realmGet$periodComments();
    public void realmSet$periodComments(String value);
    /**
     * payable and billable are boxed, so each can be null as well as true or false.
     */
    public Boolean realmGet$payable();
    public void realmSet$payable(Boolean value);
    public Boolean realmGet$billable();
    public void realmSet$billable(Boolean value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$patientId();
    public void realmSet$patientId(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    /**
     * Primitive boolean, so onCall always has a value and defaults to false.
     */
    public boolean realmGet$onCall();
    public void realmSet$onCall(boolean value);
    /**
     * Latitude and longitude are nullable Double, so a visit without a position stores null rather
     * than 0.0.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$agencyId();
    public void realmSet$agencyId(String value);
    public String realmGet$editedDate();
    public void realmSet$editedDate(String value);
    /**
     * startDate and endDate are text, so Realm compares them as strings, not as points in time.
     */
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public boolean realmGet$isMissed();
    public void realmSet$isMissed(boolean value);
    /**
     * Unlike the String start and end, these are Date columns, so Realm can sort and range-query
     * visits by time.
     */
    public Date realmGet$realmStartDate();
    public void realmSet$realmStartDate(Date value);
    public Date realmGet$realmEndDate();
    public void realmSet$realmEndDate(Date value);
    /**
     * The int columns below are primitive and cannot be null; an unset value reads as 0.
     */
    public int realmGet$shiftLength();
    public void realmSet$shiftLength(int value);
    public int realmGet$discipline();
    public void realmSet$discipline(int value);
    public int realmGet$offlineStatus();
    public void realmSet$offlineStatus(int value);
    public int realmGet$addendaCount();
    public void realmSet$addendaCount(int value);
    public boolean realmGet$isCommentSectionOpen();
    public void realmSet$isCommentSectionOpen(boolean value);
    public String realmGet$customTaskId();
    public void realmSet$customTaskId(String value);
    public String realmGet$comments();
    public void realmSet$comments(String value);
}
