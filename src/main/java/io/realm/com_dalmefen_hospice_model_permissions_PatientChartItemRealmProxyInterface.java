/*
 * Realm accessor pairs for a chart item: a primitive int itemId and orderId, a description string
 * and an isValue flag. None of the primitive columns can be null.
 */
package io.realm;

public interface com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxyInterface {
    public int realmGet$itemId();
    public void realmSet$itemId(int value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$isValue();
    public void realmSet$isValue(boolean value);
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
}
