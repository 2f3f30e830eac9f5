package com.dalmefen.hospice.util.auth

sealed class UserState {
    object LoggedIn : UserState()
    object LoggedOut : UserState()
    object NotIdentified : UserState()
    /**
     * Like LoggedIn, an Unknown state gets no prompt on the login request.
     */
    object Unknown : UserState()

    companion object {
        /**
         * Retrieves the user state object based on given user state string
         *
         * @param userState user state string
         * @return respective user state object, or Unknown if user state does not match
         */
        fun getUserStateFromString(userState: String): UserState {
            // Matching is exact and case-sensitive; any other string, including an empty one, maps
            // to Unknown instead of throwing.
            return when (userState) {
                "loggedOut" -> LoggedOut
                "notIdentified" -> NotIdentified
                "loggedIn" -> LoggedIn
                else -> Unknown
            }
        }
    }
}
