package com.dalmefen.hospice.util.auth

/**
 * Turns a request type into the endpoint, redirect and client settings for an
 * AuthorizationRequest.
 */
interface IAuthRequestParamBuilder {

    /**
     * Build AuthRequestParam depending on user intent
     *
     * @param paramType
     * @return AuthRequestParam
     */
    fun generateParam(paramType: AuthRequestParamType): AuthRequestParam
}
