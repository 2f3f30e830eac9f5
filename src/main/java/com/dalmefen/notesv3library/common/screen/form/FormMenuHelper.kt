/*
 * Callback contract for inflating a form's options menu and handling a selected item.
 */
package com.dalmefen.notesv3library.common.screen.form

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

interface FormMenuHelper {

	fun onMenuCreated(menu: Menu, inflater: MenuInflater)

	fun onMenuSelected(item: MenuItem)

}
