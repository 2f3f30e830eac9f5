/*
 * Picks the AppAuth connection builder by build type: exactly "omega" yields the
 * ConnectionBuilderForTesting instance, and any other value yields the library's
 * DefaultConnectionBuilder.
 */
package com.dalmefen.hospice.appauth.connectionbuilder

import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder

class ConnectionBuilderFactory {

    fun getConnectionBuilder(buildType: String): ConnectionBuilder {
        return if (buildType == "omega") {
            ConnectionBuilderForTesting.INSTANCE
        } else {
            DefaultConnectionBuilder.INSTANCE
        }
    }

}
