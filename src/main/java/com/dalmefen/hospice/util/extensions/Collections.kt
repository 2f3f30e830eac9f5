/*
 * A static check for Java callers that treats null and empty collections alike.
 */
package com.dalmefen.hospice.util.extensions

object Collections {
    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
