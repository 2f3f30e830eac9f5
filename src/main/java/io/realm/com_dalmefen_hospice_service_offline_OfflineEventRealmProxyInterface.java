/*
 * Declares getter and setter pairs for a stored offline event record with seven String fields.
 * They hold an id, agency, user and task ids, a timestamp, and event and task types, so even the
 * timestamp is kept as text.
 */
package io.realm;

public interface com_dalmefen_hospice_service_offline_OfflineEventRealmProxyInterface 
{
    public String realmGet$id();
    public String realmGet$agencyId();
    public String realmGet$userId();
    public String realmGet$taskId();
    public String realmGet$timeStamp();
    public String realmGet$eventType();
    public String realmGet$taskType();
    public void realmSet$id(String value);
    public void realmSet$agencyId(String value);
    public void realmSet$userId(String value);
    public void realmSet$taskId(String value);
    public void realmSet$timeStamp(String value);
    public void realmSet$eventType(String value);
    public void realmSet$taskType(String value);
}
