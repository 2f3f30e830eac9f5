package com.dalmefen.hospice.service.database.room.entities

import com.google.gson.annotations.SerializedName

data class PermissionGroupDB(
    @SerializedName("groupName") var groupName: String) {

    companion object {
        const val GROUP_NAME = "groupName"
    }
}
