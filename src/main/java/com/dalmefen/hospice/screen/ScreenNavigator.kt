/*
 * Interface with one method, popScreen, which takes a string tag.
 */
package com.dalmefen.hospice.screen

interface ScreenNavigator {
    fun popScreen(tag: String)
}
