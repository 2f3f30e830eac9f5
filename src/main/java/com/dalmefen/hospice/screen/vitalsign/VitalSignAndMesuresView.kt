/*
 * Declares what the presenter needs from its screen: a tab listener to be wired, and a way to
 * place a fragment in a container, by default on the back stack.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalmefen.hospice.base.BaseView

interface VitalSignAndMesuresView: BaseView {
    fun setTabListener()
    fun displayFragment(containerView: ViewGroup, fragment: Fragment, tag: String, addToBackStack: Boolean = true)
}
