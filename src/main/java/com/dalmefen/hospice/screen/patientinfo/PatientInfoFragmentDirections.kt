/*
 * Packages each navigation step away from the patient info screen as a NavDirections object: an
 * action id plus an argument Bundle. Callers use only the companion factories, each of which
 * returns one of the private data classes below. When the navigator asks for the Bundle,
 * getArguments stores the PatientDemographic as Parcelable if its class implements it, otherwise
 * as Serializable. The key strings must match what the destination screens read.
 */
package com.dalmefen.hospice.screen.patientinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

/**
 * The private constructor means callers never create an instance and go through the companion
 * factories instead.
 */
class PatientInfoFragmentDirections private constructor() {
  companion object {
    /**
     * Callers receive only the NavDirections interface, so the concrete action classes can stay
     * private.
     */
    fun actionPatientInfoFragmentToPatientAdvanceDirectivesFragment(
      patientDemographic: PatientDemographic,
    ): NavDirections =
      ActionPatientInfoFragmentToPatientAdvanceDirectivesFragment(patientDemographic)

    /**
     * With only a demographic given, the Bundle ends up with isMedispan false and a
     * medispanReconciliationDeadline entry holding null.
     */
    fun actionPatientInfoFragmentToAllergiesFragment(
      patientDemographic: PatientDemographic,
      isMedispan: Boolean = false,
      medispanReconciliationDeadline: String? = null,
    ): NavDirections = ActionPatientInfoFragmentToAllergiesFragment(patientDemographic, isMedispan, medispanReconciliationDeadline)

    /**
     * The line break inside the parameter type is only formatting and does not change the
     * signature.
     */
    fun actionPatientInfoFragmentToPatientBenefitPeriodsListFragment(
      patientDemographic:
      PatientDemographic,
    ): NavDirections = ActionPatientInfoFragmentToPatientBenefitPeriodsListFragment(patientDemographic)

    /**
     * Every argument is optional, so calling this with no arguments is valid and yields isCareTeam
     * false and both objects null.
     */
    fun actionPatientInfoFragmentToPatientCareTeamFragment(
      isCareTeam: Boolean = false,
      patient: Patient? = null,
      patientDemographic: PatientDemographic? = null,
    ): NavDirections = ActionPatientInfoFragmentToPatientCareTeamFragment(isCareTeam, patient, patientDemographic)

    /**
     * Like the other single-argument factories, this one requires a non-null demographic.
     */
    fun actionPatientInfoFragmentToPatientDiagnosesFragment(patientDemographic: PatientDemographic):
        NavDirections = ActionPatientInfoFragmentToPatientDiagnosesFragment(patientDemographic)

    /**
     * The Bundle is built later, in getArguments, so an unsupported PatientDemographic type fails
     * there and not here.
     */
    fun actionPatientInfoFragmentToEmergencyPreparednessFragment(patientDemographic:
        PatientDemographic): NavDirections = ActionPatientInfoFragmentToEmergencyPreparednessFragment(patientDemographic)

    /**
     * Returns the payers-list action, whose Bundle holds only the patientDemographic entry.
     */
    fun actionPatientInfoFragmentToPatientPayersListFragment(patientDemographic: PatientDemographic):
        NavDirections = ActionPatientInfoFragmentToPatientPayersListFragment(patientDemographic)

    /**
     * Returns the referral-info action, whose Bundle also holds only the patientDemographic entry.
     */
    fun actionPatientInfoFragmentToPatientReferralInfoFragment(patientDemographic: PatientDemographic):
        NavDirections = ActionPatientInfoFragmentToPatientReferralInfoFragment(patientDemographic)
  }

  /**
   * Because it is a data class, two instances with equal demographics compare equal and share a
   * hashCode.
   */
  private data class ActionPatientInfoFragmentToPatientAdvanceDirectivesFragment(
    val patientDemographic: PatientDemographic,
  ) : NavDirections {
    /**
     * This id must name an action declared on the patient info destination in the navigation
     * graph, or navigating with it fails.
     */
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_patientAdvanceDirectivesFragment

    /**
     * A new Bundle is built on every call, so changing the returned Bundle does not alter this
     * object.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the runtime instance, so every call takes the
        // same branch, and Parcelable wins if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
          // Thrown when the type implements neither interface, because a Bundle has no other way
          // to hold it.
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The default values mirror the factory's defaults, so both paths give the same argument set.
   */
  private data class ActionPatientInfoFragmentToAllergiesFragment(
    val patientDemographic: PatientDemographic,
    val isMedispan: Boolean = false,
    val medispanReconciliationDeadline: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_allergiesFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is written even when false, so the destination always finds an explicit value.
        result.putBoolean("isMedispan", this.isMedispan)
        // A null deadline is still stored under its key, with a null value.
        result.putString("medispanReconciliationDeadline", this.medispanReconciliationDeadline)
        return result
      }
  }

  /**
   * The serialization steps here are the same as in the advance directives action, only the action
   * id differs.
   */
  private data class ActionPatientInfoFragmentToPatientBenefitPeriodsListFragment(
    val patientDemographic: PatientDemographic,
  ) : NavDirections {
    /**
     * Points at the benefit periods list destination.
     */
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_patientBenefitPeriodsListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the only action with nullable object arguments, and the only one that never throws
   * over serialization.
   */
  private data class ActionPatientInfoFragmentToPatientCareTeamFragment(
    val isCareTeam: Boolean = false,
    val patient: Patient? = null,
    val patientDemographic: PatientDemographic? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_patientCareTeamFragment

    /**
     * The keys are written in the order isCareTeam, patient, patientDemographic, which does not
     * affect how they are read back.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isCareTeam", this.isCareTeam)
        // The cast to a nullable type lets a null patient pass, giving a key with a null value
        // rather than a missing key.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // For the Serializable branch too, a null patient is stored under the key as null.
          result.putSerializable("patient", this.patient as Serializable?)
        }
        // If a type implements neither interface, there is no else branch, so its key is left out
        // and no exception is raised.
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable?)
        }
        return result
      }
  }

  /**
   * Uses the same demographic handling as the other single-argument actions, including the
   * exception when neither interface applies.
   */
  private data class ActionPatientInfoFragmentToPatientDiagnosesFragment(
    val patientDemographic: PatientDemographic,
  ) : NavDirections {
    /**
     * Points at the diagnoses destination.
     */
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_patientDiagnosesFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries only the demographic, like the diagnoses and payers actions.
   */
  private data class ActionPatientInfoFragmentToEmergencyPreparednessFragment(
    val patientDemographic: PatientDemographic,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_emergencyPreparednessFragment

    /**
     * Its Bundle has exactly one entry, patientDemographic.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Equality and hashing come from the demographic alone, as the data class has only that field.
   */
  private data class ActionPatientInfoFragmentToPatientPayersListFragment(
    val patientDemographic: PatientDemographic,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_patientPayersListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Last of the single-argument actions; its Bundle shape matches the diagnoses action.
   */
  private data class ActionPatientInfoFragmentToPatientReferralInfoFragment(
    val patientDemographic: PatientDemographic,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientInfoFragment_to_patientReferralInfoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable)
        } else {
          throw UnsupportedOperationException(PatientDemographic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned Bundle contains just the demographic entry, with no flags or optional keys.
        return result
      }
  }
}
