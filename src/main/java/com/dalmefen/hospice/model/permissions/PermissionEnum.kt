/*
 * Maps integer codes to permission areas and actions. Each enum keeps a code-to-constant lookup,
 * filled once from values() when its companion initializes. Unknown codes resolve to INVALID
 * rather than throwing, so callers get a constant for any integer.
 */
package com.dalmefen.hospice.model.permissions

import java.util.LinkedHashMap

class PermissionEnum {

    /**
     * Each constant's code must be unique, because a repeated code would replace the earlier entry
     * in the lookup map.
     */
    enum class ParentPermission private constructor(val description: String, var value: Int) {
        INVALID("INVALID_PERMISSION", -1),
        PHYSICIANS("PHYSICIANS", 4),
        PHARMACIES("PHARMACIES", 6),
        DME("DME", 7),
        SUPPLIES("SUPPLIES", 9),
        DOCUMENT_TYPES("DOCUMENT_TYPES", 10),
        MESSAGE_CENTER("MESSAGE_CENTER", 13),
        CONSENT("CONSENT", 19),
        SCHEDULE("SCHEDULE", 50),
        PATIENT_CHART("PATIENT_CHART", 51),
        ORDERS("ORDERS", 52),
        VISITS("VISITS", 53),
        TASKS("TASKS", 54),
        MEDICATION_PROFILE("MEDICATION_PROFILE", 56),
        ALLERGIES("ALLERGIES", 57),
        ABILITY_TO_COSIGN_ORDERS("ABILITY_TO_COSIGN_ORDERS", 59),
        ABILITY_TO_COSIGN_NOTES("ABILITY_TO_COSIGN_NOTES", 61);


        companion object {
            /**
             * Insertion-ordered map; the codes are distinct, so no constant overwrites another.
             */
            private val map = LinkedHashMap<Int, ParentPermission>()

            init {
                for (permission in values()) {
                    map[permission.value] = permission
                }
            }

            /**
             * For example, 51 returns PATIENT_CHART, while 5 returns INVALID because no area uses
             * 5.
             */
            fun fromValue(permissionValue: Int): ParentPermission {
                return map[permissionValue] ?: INVALID
            }
        }
    }

    enum class PermissionAction private constructor(var description: String, var value: Int) {
        INVALID("INVALID_ACTION", -1),
        VIEW("VIEW", 1),
        ADD("ADD", 2),
        EDIT("EDIT", 3),
        DELETE("DELETE", 4),
        REASSIGN("REASSIGN", 5);

        companion object {
            private val map = LinkedHashMap<Int, PermissionAction>()

            init {
                for (action in values()) {
                    map[action.value] = action
                }
            }

            /**
             * For example, 5 gives REASSIGN, while 0 or 6 give INVALID.
             */
            fun fromValue(permissionValue: Int): PermissionAction {
                return map[permissionValue] ?: INVALID
            }
        }
    }
}
