// Stands in for Fetch2 core's Func (com.tonyodev.fetch2core, tonyofrancis/Fetch), which is not served
// here: the one-method callback Fetch hands a result to.
package com.tonyodev.fetch2core

fun interface Func<R> {
    fun call(result: R)
}
