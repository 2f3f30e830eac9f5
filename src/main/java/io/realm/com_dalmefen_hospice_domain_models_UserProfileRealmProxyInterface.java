/*
 * Realm accessor pairs for a user profile row: identity, contact and address text, plus boxed
 * Integer gender and status columns.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_UserProfileRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$addressLine1();
    public void realmSet$addressLine1(String value);
    public String realmGet$addressLine2();
    public void realmSet$addressLine2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    public String realmGet$preferredPhone();
    public void realmSet$preferredPhone(String value);
    /**
     * Gender is kept twice, as a nullable Integer code and as text in genderString. Nothing in
     * this contract links the two, so updating one leaves the other unchanged.
     */
    public Integer realmGet$gender();
    public void realmSet$gender(Integer value);
    public String realmGet$genderString();
    public void realmSet$genderString(String value);
    /**
     * Status is a boxed Integer, so null means no status was stored, which is different from 0.
     */
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    public String realmGet$userAffiliationId();
    public void realmSet$userAffiliationId(String value);
}
