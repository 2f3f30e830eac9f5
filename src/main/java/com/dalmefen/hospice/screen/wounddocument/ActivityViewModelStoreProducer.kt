/*
 * Supplies the host activity's view model store, so view models obtained through it are shared
 * with the activity.
 */
package com.dalmefen.hospice.screen.wounddocument

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Use the Activity as the ViewModelStoreOwner
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws unless the fragment is attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
