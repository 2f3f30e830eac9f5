/*
 * Marker type passed to FragmentActionCommand.execute; LogoutAuth is the one case declared here.
 */
package com.dalmefen.hospice.screen.dashboard

interface FragmentAction {

    object LogoutAuth : FragmentAction
}
