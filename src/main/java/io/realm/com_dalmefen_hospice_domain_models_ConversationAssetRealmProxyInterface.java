/*
 * Realm accessor pairs for a conversation attachment. fileSize is a String column, so any numeric
 * use needs parsing by the caller.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_ConversationAssetRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$fileSize();
    public void realmSet$fileSize(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
}
