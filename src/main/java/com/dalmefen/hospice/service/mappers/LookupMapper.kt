/*
 * Maps permission and wound location lookup data between API models, Room entities and domain
 * models. Permission groups and wound locations flow from the API into the domain. Permissions and
 * their dependencies go to and from Room, and the list overloads map each element.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.domain.models.WoundLocation
import com.dalmefen.hospice.model.permissions.Permission
import com.dalmefen.hospice.model.permissions.PermissionDependency
import com.dalmefen.hospice.service.api.models.PermissionGroupRaw
import com.dalmefen.hospice.service.api.models.WoundLocationRaw
import com.dalmefen.hospice.service.database.room.entities.PermissionDB
import com.dalmefen.hospice.service.database.room.entities.PermissionDependencyDB

import io.realm.RealmList

fun PermissionGroupRaw.toDomain(): PermissionGroup {
    // groupName goes through toString, so the domain always gets a String. A null permission or
    // action list stays null; otherwise its elements are copied into a new RealmList.
    return PermissionGroup(
        groupName = groupName.toString(),
        parentPermissions = parentPermissions?.let { RealmList(*it.toTypedArray()) },
        availableActions = availableActions?.let { RealmList(*it.toTypedArray()) }
    )
}

fun List<PermissionGroupRaw>.toDomain(): List<PermissionGroup> {
    return map { it.toDomain() }
}

fun PermissionDependency.toDB(): PermissionDependencyDB {
    return PermissionDependencyDB(
        dependency = this.dependency
    )
}

fun List<PermissionDependency>.toDB(): List<PermissionDependencyDB> {
    return map { it.toDB() }
}

fun PermissionDependencyDB.toDomain(): PermissionDependency {
    return PermissionDependency(
        dependency = this.dependency
    )
}

fun List<PermissionDependencyDB>.toDomainPermissionDependencyDB(): List<PermissionDependency> {
    return this.map { it.toDomain() }
}

/**
 * A null value is stored as false, so a permission read back from the database never comes back
 * null.
 */
fun Permission.toDB(): PermissionDB {
    return PermissionDB(
            permissionValue = this.permissionValue,
            actionValue = this.actionValue,
            value = this.value ?: false
    )
}

fun PermissionDB.toDomain(): Permission {
    return Permission(
            permissionValue = this.permissionValue,
            actionValue = this.actionValue,
            value = this.value
    )
}

fun WoundLocationRaw.toDomain(): WoundLocation {
    return WoundLocation(
            id = id,
            group = group,
            woundSide = woundSide,
            name = name,
            xCoordinate = xCoordinate,
            yCoordinate = yCoordinate
    )
}
