/*
 * Hands out the host activity's default view model factory, so view models built through it are
 * created the way the activity would create them.
 */
package com.dalmefen.hospice.screen.wounddocument

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Use the Activity as the ViewModelFactory
 */
class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
