/*
 * Realm accessor pairs for a conversation row, holding a list of participant objects, an int
 * unread count and String metadata.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_ConversationRealmProxyInterface {
    /**
     * On a managed object the returned RealmList is live. Changes to it are written to the row and
     * must happen inside a write transaction.
     */
    public RealmList<com.dalmefen.hospice.domain.models.ConversationUser> realmGet$users();
    public void realmSet$users(RealmList<com.dalmefen.hospice.domain.models.ConversationUser> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$createdOn();
    public void realmSet$createdOn(String value);
    public String realmGet$modifiedOn();
    public void realmSet$modifiedOn(String value);
    public int realmGet$unread();
    public void realmSet$unread(int value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
