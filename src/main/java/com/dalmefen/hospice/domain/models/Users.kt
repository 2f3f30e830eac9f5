package com.dalmefen.hospice.domain.models

/**
 * @Description: Wrapper class for a list of @see [User] entities,
 * along with the associated [DataCount].
 */
data class Users(
    val dataCount: DataCount,
    val users: List<User>
)
