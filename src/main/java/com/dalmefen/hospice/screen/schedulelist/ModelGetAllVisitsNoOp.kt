/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.dalmefen.hospice.screen.schedulelist

internal object ModelGetAllVisitsNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
