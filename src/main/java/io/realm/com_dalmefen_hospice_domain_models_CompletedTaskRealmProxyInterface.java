/*
 * Realm accessor pairs for a completed-task row: mostly String columns, two nullable Boolean flags
 * and a link to an address object. Reads and writes of the model's fields go through these
 * methods. On a managed object they touch the stored row, so calls must stay on the Realm's thread
 * and writes must happen inside a write transaction.
 */
package io.realm;

import com.dalmefen.hospice.domain.models.PrimaryAddress;

public interface com_dalmefen_hospice_domain_models_CompletedTaskRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$patientId();
    public void realmSet$patientId(String value);
    public String realmGet$associatedTaskId();
    public void realmSet$associatedTaskId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$taskName();
    public void realmSet$taskName(String value);
    public String realmGet$userFirstName();
    public void realmSet$userFirstName(String value);
    public String realmGet$userLastName();
    public void realmSet$userLastName(String value);
    /**
     * The start, end, signature and time fields are plain strings, so Realm sorts and compares
     * them as text, not as time.
     */
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$patientPayerId();
    public void realmSet$patientPayerId(String value);
    public String realmGet$signatureURL();
    public void realmSet$signatureURL(String value);
    public String realmGet$signatureDate();
    public void realmSet$signatureDate(String value);
    public String realmGet$signatureTime();
    public void realmSet$signatureTime(String value);
    public String realmGet$mrn();
    public void realmSet$mrn(String value);
    public String realmGet$dateOfBirth();
    public void realmSet$dateOfBirth(String value);
    public String realmGet$timeIn();
    public void realmSet$timeIn(String value);
    public String realmGet$timeOut();
    public void realmSet$timeOut(String value);
    public Boolean realmGet$isMissedVisit();
    public void realmSet$isMissedVisit(Boolean value);
    public Boolean realmGet$checkForErrors();
    public void realmSet$checkForErrors(Boolean value);
    /**
     * A link to a separate address object rather than embedded columns; it reads as null when no
     * address is linked.
     */
    public PrimaryAddress realmGet$primaryAddress();
    public void realmSet$primaryAddress(PrimaryAddress value);
}
