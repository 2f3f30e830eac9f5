/*
 * Builds navigation requests that leave the patient detail screen for each of its destination
 * screens, one private NavDirections data class per route. Each class pairs a fixed action id from
 * the R resources with a Bundle built in getArguments, so a navigation controller that is handed
 * the object gets both the route and its arguments. Patient and PatientDemographic objects go into
 * the Bundle as Parcelable or Serializable, chosen by checking their declared classes. Callers
 * reach the classes only through the companion factory functions, which hide each concrete type
 * behind the NavDirections interface.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class, so it works only as a namespace and
 * every route is reached through the companion object.
 */
class PatientDetailFragmentDirections private constructor() {
  /**
   * As a data class, two requests holding equal Patient values compare equal and share a hash
   * code, since equals and hashCode come from the constructor properties.
   */
  private data class ActionPatientDetailFragmentToMedicationListFragment(
    val patient: Patient
  ) : NavDirections {
    /**
     * The id names an action in the navigation resources, and that action decides which
     * destination opens, so renaming the action there also changes this constant.
     */
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_medicationListFragment
      /**
       * The annotation silences the compiler's view that a Patient can never be cast to Parcelable
       * or Serializable; each cast below runs only inside the branch whose isAssignableFrom check
       * has just proved the cast holds.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so changes a caller makes to one result never show
        // up in a later one.
        val result = Bundle()
        // The check runs on the declared Patient class rather than on this instance, so every call
        // takes the same branch. Parcelable is tested first, so a class that implements both
        // interfaces is always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // Serializable is only a fallback here; a destination reading the "patient" key has to
          // use the matching Bundle getter for whichever interface Patient implements.
          result.putSerializable("patient", this.patient as Serializable)
        } else {
          // When Patient implements neither interface, the failure happens each time the arguments
          // are requested rather than when the factory runs, so building the request still
          // succeeds.
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // On success the Bundle holds exactly one entry, keyed "patient".
        return result
      }
  }

  /**
   * Carries the same single "patient" argument as the medication route, under its own action id.
   */
  private data class ActionPatientDetailFragmentToPatientDocumentListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientDocumentListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, following the same interface check and throw rule as the routes
   * above.
   */
  private data class ActionPatientDetailFragmentToPatientDmeListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientDmeListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPatientPharmacyListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientPharmacyListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPatientPhysicianListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientPhysicianListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * There are two routes to the contact list, this one and the one ending in 2. They carry the
   * same argument but use different action ids, so they can lead to different entries in the
   * navigation resources.
   */
  private data class ActionPatientDetailFragmentToPatientContactListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientContactListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * This is one of only two routes with defaults on every property, so it can be built with no
   * arguments at all. Both object properties are nullable and travel together with a flag.
   */
  private data class ActionPatientDetailFragmentToPatientCareTeamFragment(
    val isCareTeam: Boolean = false,
    val patient: Patient? = null,
    val patientDemographic: PatientDemographic? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientCareTeamFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The flag is always written, so the Bundle carries "isCareTeam" even when both objects
        // are null.
        result.putBoolean("isCareTeam", this.isCareTeam)
        // The cast is to a nullable type, so a null patient passes through and is stored as a null
        // value under "patient" instead of raising an error.
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // This chain has no else branch, unlike the single-argument routes, so a Patient class
          // that implements neither interface leaves the "patient" key out of the Bundle rather
          // than throwing.
          result.putSerializable("patient", this.patient as Serializable?)
        }
        // The demographic follows the same nullable rule. For example, calling the factory with no
        // arguments yields a Bundle with isCareTeam false and null values under both object keys,
        // as long as the two classes implement one of the interfaces.
        if (Parcelable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putParcelable("patientDemographic", this.patientDemographic as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientDemographic::class.java)) {
          result.putSerializable("patientDemographic", this.patientDemographic as Serializable?)
        }
        return result
      }
  }

  /**
   * Single "patient" argument, following the same interface check and throw rule as the routes
   * above.
   */
  private data class ActionPatientDetailFragmentToPatientVisitsAndTasksListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientVisitsAndTasksListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPatientInfoFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientInfoFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPatientSuppliesListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientSuppliesListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * This route takes a PatientDemographic under the key "patientDemographic" instead of a Patient,
   * so callers need a demographic object rather than a patient to open it.
   */
  private data class ActionPatientDetailFragmentToPatientDiagnosesFragment(
    val patientDemographic: PatientDemographic
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientDiagnosesFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The interface test runs against PatientDemographic, which is independent of the Patient
        // check used by the other routes; either class could take a different branch.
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
   * The demographic is required, while the two trailing values have defaults. For example, passing
   * only a demographic yields isMedispan false and a null deadline.
   */
  private data class ActionPatientDetailFragmentToAllergiesFragment(
    val patientDemographic: PatientDemographic,
    val isMedispan: Boolean = false,
    val medispanReconciliationDeadline: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_allergiesFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        // The two extra values are written only after the demographic succeeds, so a throw above
        // leaves no partial Bundle behind.
        result.putBoolean("isMedispan", this.isMedispan)
        // Bundle accepts a null String, so the key is always present; a destination reading it
        // gets null when no deadline was given.
        result.putString("medispanReconciliationDeadline", this.medispanReconciliationDeadline)
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPlanOfCareFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_planOfCareFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * This is the second route to the contact list, with its own action id and the same "patient"
   * payload as the first.
   */
  private data class ActionPatientDetailFragmentToPatientContactListFragment2(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientContactListFragment2
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToConsentListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_consentListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToOrdersFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_ordersFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToVitalSignFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_vitalSignFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Only a String and a Boolean are carried here, so no interface check is needed and building the
   * arguments cannot throw. The property name starts with a capital letter and is used as it
   * stands.
   */
  private data class ActionPatientDetailFragmentToInfectiousDiseaseProfileFragment(
    val PatientId: String,
    val isPatientScreeningProfile: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_infectiousDiseaseProfileFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key string matches the property name exactly, capital P included.
        result.putString("PatientId", this.PatientId)
        // The key uses underscores and differs from the property name, so a destination must read
        // "is_patient_screening_profile", not "isPatientScreeningProfile".
        result.putBoolean("is_patient_screening_profile", this.isPatientScreeningProfile)
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPatientFrequencyFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientFrequencyFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPatientTagListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientTagListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Single "patient" argument, with the same Parcelable-first check.
   */
  private data class ActionPatientDetailFragmentToPatientLevelOfCareListFragment(
    val patient: Patient
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_patientDetailFragment_to_patientLevelOfCareListFragment
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see the private classes,
   * and each one only stores its parameters. The interface checks run later, when getArguments is
   * called.
   */
  companion object {
    /**
     * Wraps the patient for the medication route; nothing is checked until the arguments are read.
     */
    fun actionPatientDetailFragmentToMedicationListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToMedicationListFragment(patient)

    fun actionPatientDetailFragmentToPatientDocumentListFragment(patient: Patient):
        NavDirections = ActionPatientDetailFragmentToPatientDocumentListFragment(patient)

    fun actionPatientDetailFragmentToPatientDmeListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientDmeListFragment(patient)

    fun actionPatientDetailFragmentToPatientPharmacyListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientPharmacyListFragment(patient)

    fun actionPatientDetailFragmentToPatientPhysicianListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientPhysicianListFragment(patient)

    fun actionPatientDetailFragmentToPatientContactListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientContactListFragment(patient)

    /**
     * The defaults here repeat the ones on the class, so a call with no arguments and a direct
     * construction with no arguments give equal objects.
     */
    fun actionPatientDetailFragmentToPatientCareTeamFragment(
      isCareTeam: Boolean = false,
      patient: Patient? = null,
      patientDemographic: PatientDemographic? = null
    ): NavDirections = ActionPatientDetailFragmentToPatientCareTeamFragment(isCareTeam, patient,
        patientDemographic)

    fun actionPatientDetailFragmentToPatientVisitsAndTasksListFragment(patient: Patient):
        NavDirections = ActionPatientDetailFragmentToPatientVisitsAndTasksListFragment(patient)

    fun actionPatientDetailFragmentToPatientInfoFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientInfoFragment(patient)

    fun actionPatientDetailFragmentToPatientSuppliesListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientSuppliesListFragment(patient)

    /**
     * Takes a demographic, not a patient, matching the key that the diagnoses route writes.
     */
    fun
        actionPatientDetailFragmentToPatientDiagnosesFragment(patientDemographic: PatientDemographic):
        NavDirections =
        ActionPatientDetailFragmentToPatientDiagnosesFragment(patientDemographic)

    /**
     * The trailing defaults let callers pass only the demographic; the flag and the deadline can
     * be given by name when needed.
     */
    fun actionPatientDetailFragmentToAllergiesFragment(
      patientDemographic: PatientDemographic,
      isMedispan: Boolean = false,
      medispanReconciliationDeadline: String? = null
    ): NavDirections = ActionPatientDetailFragmentToAllergiesFragment(patientDemographic, isMedispan,
        medispanReconciliationDeadline)

    fun actionPatientDetailFragmentToPlanOfCareFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPlanOfCareFragment(patient)

    /**
     * Builds the second contact-list route. Picking between this factory and the one without the
     * suffix picks the action id, not the payload.
     */
    fun actionPatientDetailFragmentToPatientContactListFragment2(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientContactListFragment2(patient)

    fun actionPatientDetailFragmentToConsentListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToConsentListFragment(patient)

    fun actionPatientDetailFragmentToOrdersFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToOrdersFragment(patient)

    fun actionPatientDetailFragmentToVitalSignFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToVitalSignFragment(patient)

    /**
     * Both parameters are required here and have no defaults, unlike the other multi-value routes.
     */
    fun
        actionPatientDetailFragmentToInfectiousDiseaseProfileFragment(PatientId: String,
        isPatientScreeningProfile: Boolean): NavDirections =
        ActionPatientDetailFragmentToInfectiousDiseaseProfileFragment(PatientId,
        isPatientScreeningProfile)

    fun actionPatientDetailFragmentToPatientFrequencyFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientFrequencyFragment(patient)

    fun actionPatientDetailFragmentToPatientTagListFragment(patient: Patient): NavDirections =
        ActionPatientDetailFragmentToPatientTagListFragment(patient)

    /**
     * Single-patient factory for the last route in this set; it builds the request without any
     * checks.
     */
    fun actionPatientDetailFragmentToPatientLevelOfCareListFragment(patient: Patient):
        NavDirections = ActionPatientDetailFragmentToPatientLevelOfCareListFragment(patient)
  }
}
