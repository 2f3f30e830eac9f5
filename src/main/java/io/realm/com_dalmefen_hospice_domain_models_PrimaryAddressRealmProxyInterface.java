/*
 * Realm accessor pairs for an address object, which a completed task reaches through its
 * primaryAddress link. Text columns hold the address lines and region.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxyInterface {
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
    public String realmGet$county();
    public void realmSet$county(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * The coordinates are boxed Double, so an address without a location stores null rather than
     * 0.0.
     */
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
}
