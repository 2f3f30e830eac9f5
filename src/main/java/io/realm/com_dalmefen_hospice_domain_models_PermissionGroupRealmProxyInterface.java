/*
 * Realm accessor pairs for a permission group: a name plus two RealmList<Integer> columns, which
 * hold integer values directly rather than links to other objects.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_PermissionGroupRealmProxyInterface {
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public RealmList<Integer> realmGet$availableActions();
    public void realmSet$availableActions(RealmList<Integer> value);
    public RealmList<Integer> realmGet$parentPermissions();
    public void realmSet$parentPermissions(RealmList<Integer> value);
}
