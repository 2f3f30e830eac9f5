/*
 * Realm accessor pairs for stored authorization settings: endpoint URIs, client and scope strings,
 * and one boolean flag, with one reader and one writer per column.
 */
package io.realm;

public interface com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface {
    /**
     * Every URI here is stored as a plain String. Nothing in this contract parses or checks its
     * form, so callers must handle malformed or null values.
     */
    public String realmGet$authorizationEndpointUri();
    public void realmSet$authorizationEndpointUri(String value);
    public String realmGet$authorizationScope();
    public void realmSet$authorizationScope(String value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public String realmGet$discoveryUri();
    public void realmSet$discoveryUri(String value);
    /**
     * Primitive boolean, so httpsRequired cannot be null and reads false until it is set.
     */
    public boolean realmGet$httpsRequired();
    public void realmSet$httpsRequired(boolean value);
    public String realmGet$logoutEndpointUri();
    public void realmSet$logoutEndpointUri(String value);
    public String realmGet$logoutUri();
    public void realmSet$logoutUri(String value);
    public String realmGet$prompt();
    public void realmSet$prompt(String value);
    public String realmGet$redirectUri();
    public void realmSet$redirectUri(String value);
    public String realmGet$registrationEndpointUri();
    public void realmSet$registrationEndpointUri(String value);
    public String realmGet$responseType();
    public void realmSet$responseType(String value);
    public String realmGet$scope();
    public void realmSet$scope(String value);
    public String realmGet$tokenEndpointUri();
    public void realmSet$tokenEndpointUri(String value);
    public String realmGet$userInfoEndpointUri();
    public void realmSet$userInfoEndpointUri(String value);
}
