package com.dalmefen.hospice.model.authentication

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Realm model of [AuthorizationConfig]
 */
@Suppress("LongParameterList", "StringLiteralDuplication", "VariableNaming")
open class AuthorizationConfig constructor(

    /** Client ID used for Auth. */
    @SerializedName("clientId")
    var clientId: String? = null,

    /** Redirect URI used for Auth. */
    @SerializedName("redirectUri")
    var redirectUri: String? = null,

    /** Logout URL used for Auth. */
    @SerializedName("logoutUri")
    var logoutUri: String? = null,

    /** Authorization scope used for Auth. */
    @SerializedName("authorizationScope")
    var authorizationScope: String? = null,

    /** Discovery URI used for Auth.*/
    @SerializedName("discoveryUri")
    var discoveryUri: String? = null,

    /** Authorization endpoint URI used for Auth. */
    @SerializedName("authorizationEndpointUri")
    var authorizationEndpointUri: String? = null,

    /** Logout endpoint URI used for Auth. */
    @SerializedName("logoutEndpointUri")
    var logoutEndpointUri: String? = null,

    /** Token endpoint URI used for Auth.*/
    @SerializedName("tokenEndpointUri")
    var tokenEndpointUri: String? = null,

    /** Registration endpoint URI used for Auth.*/
    @SerializedName("registrationEndpointUri")
    var registrationEndpointUri: String? = null,

    /** UserInfo endpoint URI used for Auth. */
    @SerializedName("userInfoEndpointUri")
    var userInfoEndpointUri: String? = null,

    @SerializedName("responseType")
    var responseType: String? = null,

    @SerializedName("scope")
    var scope: String? = null,

    /** Flag used to require HTTPS (`true`) or allow HTTP (`false`).*/
    @SerializedName("httpsRequired")
    var httpsRequired: Boolean = true,

    @SerializedName("prompt")
    var prompt: String = "login"

) : RealmObject()
