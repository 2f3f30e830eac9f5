/*
 * Stores each dependency as a single string key, so each one appears at most once.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HSSPPermissionDependency")
data class PermissionDependencyDB(
    @PrimaryKey
    var dependency: String = ""
)
