/*
 * Supplies view model creation extras, using the caller's producer when one was given and
 * otherwise the host activity's defaults.
 */
package com.dalmefen.hospice.screen.wounddocument

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Use the Activity's extras as the CreationExtras
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The fallback runs only when no producer was passed, and requireActivity then throws if the
     * fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
