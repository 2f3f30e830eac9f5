/*
 * Gson-mapped logout reply with nullable string fields and a prompt flag.
 */
package com.dalmefen.hospice.service.api.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key showSignoutPrompt differs in case from the property, so its annotation does the
 * binding.
 */
data class LogoutResponse (
    @SerializedName("signOutFrameUrl") val signOutFrameUrl: String?,
    @SerializedName("clientId") val clientId: String?,
    @SerializedName("postLogoutRedirectUri") val postLogoutRedirectUri: String?,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("showSignoutPrompt")  val showSignOutPrompt:Boolean
)
