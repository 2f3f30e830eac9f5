/*
 * Realm accessor pairs for one permission entry. resourceType, action and value are boxed, so each
 * can be null, which is different from zero or false.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_PermissionResourceRealmProxyInterface {
    public Integer realmGet$resourceType();
    public void realmSet$resourceType(Integer value);
    public String realmGet$resource();
    public void realmSet$resource(String value);
    public Integer realmGet$action();
    public void realmSet$action(Integer value);
    public Boolean realmGet$value();
    public void realmSet$value(Boolean value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
