package com.dalmefen.hospice.service.database.room.entities

/**
 * The default lets it be built with no arguments, giving an empty dependency.
 */
data class PermissionDependencyDB(
    var dependency: String = ""
)
