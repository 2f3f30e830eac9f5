/*
 * Single-method handler that receives a FragmentAction, such as LogoutAuth, to carry out.
 */
package com.dalmefen.hospice.screen.dashboard

interface FragmentActionCommand {

    fun execute(fragmentAction: FragmentAction)
}
