/*
 * Declares initializing a named database, with a Boolean result.
 */
package com.dalmefen.hospice.service.database.interfaces

interface IDatabaseInitializer {
    fun initDatabase(database: String): Boolean
}
