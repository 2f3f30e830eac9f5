/*
 * Consent states with display names and integer codes; fromStatus maps a code back to its state
 * and defaults to INVALID.
 */
package com.dalmefen.hospice.model.enums

enum class PatientConsentStatus(val statusName: String, val value: Int) {
  INVALID("N/A", -1),
  PENDING_SIGNATURE("Pending signature", 0),
  REFUSED("Refused", 1),
  SIGNED("Signed", 2);

  companion object {
    fun fromStatus(status: Int): PatientConsentStatus {
      // INVALID's own code, -1, has no branch but still reaches INVALID through else, as does any
      // code above 2.
      return when(status) {
        REFUSED.value -> REFUSED
        PENDING_SIGNATURE.value -> PENDING_SIGNATURE
        SIGNED.value -> SIGNED
        else -> INVALID
      }
    }
  }
}
