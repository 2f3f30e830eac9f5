package com.dalmefen.hospice.service.providers.interfaces

/**
 * Base provider that gives access to common resources
 */
interface IBaseHospiceProvider {
    /**
     * Implementers reach repositories, database and feature services through this single provider.
     */
    val hospiceServiceProvider: IHospiceServicesProvider
}
