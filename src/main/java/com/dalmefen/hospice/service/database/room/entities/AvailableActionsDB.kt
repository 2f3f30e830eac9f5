/*
 * Room entity for the HSSPAvailableActions table, pairing a group name with an integer actions
 * value.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * The key spans both columns, so a group can hold several rows if each availableActions value
 * differs.
 */
@Entity(tableName = "HSSPAvailableActions", primaryKeys = [AvailableActionsDB.GROUP_NAME, AvailableActionsDB.AVAILABLE_ACTIONS])
data class AvailableActionsDB (
        @SerializedName(GROUP_NAME) var groupName: String,
        @SerializedName(AVAILABLE_ACTIONS) var availableActions: Int) {

    /**
     * These constants name both the key columns and the Gson keys.
     */
    companion object {
        const val GROUP_NAME: String = "groupName"
        const val AVAILABLE_ACTIONS: String = "availableActions"
    }
}
