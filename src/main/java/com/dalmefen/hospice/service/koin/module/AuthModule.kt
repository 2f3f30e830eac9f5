/*
 * Registers the authentication builders and identity service with Koin as singletons, each also
 * bound to its interface so it can be injected by either type. It also builds one
 * AuthorizationConfig by reading auth_config.json from assets and parsing it with Gson.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.model.authentication.AuthorizationConfig
import com.dalmefen.hospice.service.api.services.AuthIdentityServiceProvider
import com.dalmefen.hospice.service.api.services.IAuthIdentityService
import com.dalmefen.hospice.service.providers.implementation.HospiceUtilityProvider
import com.dalmefen.hospice.util.auth.AuthRequestBuilder
import com.dalmefen.hospice.util.auth.AuthRequestParamBuilder
import com.dalmefen.hospice.util.auth.IAuthRequestBuilder
import com.dalmefen.hospice.util.auth.IAuthRequestParamBuilder
import com.google.gson.Gson
import org.koin.dsl.bind
import org.koin.dsl.module

val AuthModule = module {
    single { AuthRequestParamBuilder() }.bind<IAuthRequestParamBuilder>()
    single { AuthRequestBuilder() }.bind<IAuthRequestBuilder>()
    single { AuthIdentityServiceProvider() }.bind<IAuthIdentityService>()
    // get() looks up HospiceUtilityProvider in Koin when the config is first requested, so that
    // type must be resolvable by then.
    single { provideAuthorizationConfig(get()) }
}

fun provideAuthorizationConfig(hospiceUtilityProvider: HospiceUtilityProvider): AuthorizationConfig {
    val jsonString =
        hospiceUtilityProvider.provideResourceProvider().loadFileFromAsset("auth_config.json")
    // Malformed JSON makes Gson throw here, which fails the Koin resolution.
    return Gson().fromJson(jsonString, AuthorizationConfig::class.java)
}
