package com.dalmefen.hospice.domain.models

/**
 * @Description: Wrapper class for an integer variable defining a User's title.
 */
data class UserTitleEnum(val title: Int)
