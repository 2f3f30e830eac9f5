/*
 * Gson target for one hub call, where the JSON keys M, H and A fill method, hub and arguments.
 */
package com.dalmefen.hospice.util.signalr

import com.google.gson.annotations.SerializedName

class HubMessage {
    @SerializedName("M")
    val methodName: String = ""

    @SerializedName("H")
    val hubName: String = ""

    @SerializedName("A")
    val arguments: List<String>? = null
}
