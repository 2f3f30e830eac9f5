/*
 * Builds the navigation actions that lead from the consent list to the upload and view consent
 * screens, each carrying one patient and one consent. Callers use the two companion factories,
 * which return the private action classes typed only as NavDirections. The navigation controller
 * then reads getActionId for the route and getArguments for a new Bundle. Both classes pack their
 * arguments the same way and differ only in the action id.
 */
package com.dalmefen.hospice.screen.consent.consentlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import java.io.Serializable

class ConsentListFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with equal patient and consent compare equal. The
   * Consents property name is reused verbatim, case included, as the bundle key.
   */
  private data class ActionConsentListFragmentToUploadConsentFragment(
    val patient: Patient,
    val Consents: Consent
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_consentListFragment_to_uploadConsentFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared Patient class rather than the instance, so the same
        // branch is chosen on every call. Parcelable is tried before Serializable, so a type that
        // implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putSerializable("patient", this.patient as Serializable)
        } else {
          // This is thrown only when getArguments runs, not when the action is created, so an
          // unsupported type shows up at navigation time.
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Consent::class.java)) {
          result.putParcelable("Consents", this.Consents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Consent::class.java)) {
          result.putSerializable("Consents", this.Consents as Serializable)
        } else {
          throw UnsupportedOperationException(Consent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionConsentListFragmentToViewConsentFragment(
    val patient: Patient,
    val Consents: Consent
  ) : NavDirections {
    /**
     * This id is the only difference from the upload action; the argument packing below is
     * identical.
     */
    override fun getActionId(): Int = R.id.action_consentListFragment_to_viewConsentFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putSerializable("patient", this.patient as Serializable)
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Consent::class.java)) {
          result.putParcelable("Consents", this.Consents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Consent::class.java)) {
          result.putSerializable("Consents", this.Consents as Serializable)
        } else {
          throw UnsupportedOperationException(Consent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionConsentListFragmentToUploadConsentFragment(patient: Patient, Consents: Consent):
        NavDirections = ActionConsentListFragmentToUploadConsentFragment(patient, Consents)

    fun actionConsentListFragmentToViewConsentFragment(patient: Patient, Consents: Consent):
        NavDirections = ActionConsentListFragmentToViewConsentFragment(patient, Consents)
  }
}
