/*
 * Realm accessor pairs for one conversation participant: a user id and a first and last name, all
 * String columns.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_ConversationUserRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
}
