/*
 * Realm accessor pairs for one enumeration entry: a String type and name plus a primitive int id
 * and value, which cannot be null and default to 0.
 */
package io.realm;

public interface com_dalmefen_hospice_model_enums_HospiceEnumRealmProxyInterface {
    public String realmGet$enumType();
    public void realmSet$enumType(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$value();
    public void realmSet$value(int value);
}
