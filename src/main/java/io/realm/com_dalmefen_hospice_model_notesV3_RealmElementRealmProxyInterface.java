/*
 * Realm accessor pairs for one stored element: task id, element name and key, its value and input
 * type as text, a text timestamp, and a hasChanged flag.
 */
package io.realm;

public interface com_dalmefen_hospice_model_notesV3_RealmElementRealmProxyInterface {
    public String realmGet$taskId();
    public void realmSet$taskId(String value);
    public String realmGet$elementName();
    public void realmSet$elementName(String value);
    public String realmGet$elementKey();
    public void realmSet$elementKey(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$inputType();
    public void realmSet$inputType(String value);
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
    /**
     * Primitive boolean, so hasChanged reads false until it is set.
     */
    public boolean realmGet$hasChanged();
    public void realmSet$hasChanged(boolean value);
}
