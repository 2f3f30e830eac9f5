/*
 * Defines the fixed set of patient-contact relationships, each with a numeric id and a display
 * label. OtherRelative and Other are classes, not singletons, so each instance can carry its own
 * free-text description. getAvailableRelationships builds the choices in id order, 1 to 11, with
 * blank-description instances of those two. getRelationshipLabel searches that list by id, and
 * toString returns the label.
 */
package com.dalmefen.hospice.domain.models

sealed class PatientContactRelationship(
    val id: Int,
    val label: String,
    val description: String = ""
) {
    object Spouse: PatientContactRelationship(1,"Spouse")
    object Daughter: PatientContactRelationship(2,"Daughter")
    object Son: PatientContactRelationship(3,"Son")
    object Parent: PatientContactRelationship(4,"Parent")
    object Sibling: PatientContactRelationship(5,"Sibling")
    object Friend: PatientContactRelationship(6,"Friend")
    object InLaw: PatientContactRelationship(7,"In-Law")
    /**
     * The description does not change the id or label, so every OtherRelative reports id 8 and
     * "Other Relative".
     */
    class OtherRelative(description: String = "") : PatientContactRelationship(8,"Other Relative", description)
    object CommittedPartner: PatientContactRelationship(9,"Committed Partner")
    object CourtAppointedAdvocate: PatientContactRelationship(10,"Court Appointed Advocate")
    class Other(description: String = ""): PatientContactRelationship(11,"Other", description)

    companion object {
        fun getAvailableRelationships(): List<PatientContactRelationship> {
            return listOf(
                Spouse,
                Daughter,
                Son,
                Parent,
                Sibling,
                Friend,
                InLaw,
                OtherRelative(),
                CommittedPartner,
                CourtAppointedAdvocate,
                Other()
            )
        }

        /**
         * An id with no match, such as 0 or 12, yields an empty string rather than null.
         */
        fun getRelationshipLabel(id: Int): String =
            getAvailableRelationships().firstOrNull {
                it.id == id
            }?.label ?: ""
    }

    override fun toString(): String = label
}
