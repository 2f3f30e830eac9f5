/*
 * Realm accessor pairs for a benefit-period row, one reader and one writer per column. A managed
 * proxy reads and writes the stored row, while an unmanaged object keeps plain fields.
 */
package io.realm;

public interface com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$patientId();
    public void realmSet$patientId(String value);
    public int realmGet$benefitPeriodNumber();
    public void realmSet$benefitPeriodNumber(int value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$admissionID();
    public void realmSet$admissionID(String value);
    /**
     * Boxed Boolean, so null is a possible value as well as true and false.
     */
    public Boolean realmGet$isTransfer();
    public void realmSet$isTransfer(Boolean value);
    public String realmGet$transferStartDate();
    public void realmSet$transferStartDate(String value);
}
