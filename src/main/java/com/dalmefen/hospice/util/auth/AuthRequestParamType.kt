/*
 * Chooses between the login and logout endpoints in generateParam.
 */
package com.dalmefen.hospice.util.auth

enum class AuthRequestParamType {
    LOGIN,
    LOGOUT
}
