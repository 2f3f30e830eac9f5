/*
 * Koin definition that builds an EnumLocalServiceProvider around an enumDao resolved by type from
 * the container.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.localServiceProviders.EnumLocalServiceProvider
import org.koin.core.definition.Definition

internal val EnumLocalServiceProviderDefinition : Definition<EnumLocalServiceProvider> = {
    EnumLocalServiceProvider(
        enumDao = get()
    )
}
