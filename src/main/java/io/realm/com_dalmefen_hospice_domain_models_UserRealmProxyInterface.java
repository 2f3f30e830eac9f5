/*
 * Realm accessor pairs for a user row: String columns for identity, photo, asset reference and
 * timestamps, plus one primitive boolean flag.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_UserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    /**
     * Primitive boolean column, so it cannot be null, and a new object reads false until it is
     * set.
     */
    public boolean realmGet$isServiceUser();
    public void realmSet$isServiceUser(boolean value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    /**
     * lastValidated, createdOn and modifiedOn are String columns, so ordering by them is textual.
     */
    public String realmGet$lastValidated();
    public void realmSet$lastValidated(String value);
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public String realmGet$createdOn();
    public void realmSet$createdOn(String value);
    public String realmGet$modifiedOn();
    public void realmSet$modifiedOn(String value);
}
