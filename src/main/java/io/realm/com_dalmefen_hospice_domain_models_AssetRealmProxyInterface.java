/*
 * Realm accessor contract for an asset row. Every column gets a realmGet$ reader and a realmSet$
 * writer, and Realm's proxy routes these to the database once the object is managed.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_AssetRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$modifiedDate();
    public void realmSet$modifiedDate(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
}
