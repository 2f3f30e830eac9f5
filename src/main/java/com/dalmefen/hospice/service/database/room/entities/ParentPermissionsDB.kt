package com.dalmefen.hospice.service.database.room.entities

import com.google.gson.annotations.SerializedName

data class ParentPermissionsDB(
    @field:SerializedName(GROUP_NAME)
    var groupName: String,
    @field:SerializedName(PARENT_PERMISSIONS)
    var parentPermissions: Int
){
    companion object {
        const val GROUP_NAME = "groupName"
        const val PARENT_PERMISSIONS = "parentPermissions"
    }
}
