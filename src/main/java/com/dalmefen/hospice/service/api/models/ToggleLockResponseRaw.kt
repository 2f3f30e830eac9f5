package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of the note checkout call; its message text is handed to the caller.
 */
data class ToggleLockResponseRaw(
    @SerializedName("isLocked")
    val isLocked: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
