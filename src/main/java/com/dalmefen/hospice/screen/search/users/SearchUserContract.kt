/*
 * Pairs a base view with a presenter offering an initial load and search by term.
 */
package com.dalmefen.hospice.screen.search.users

import com.dalmefen.hospice.base.BaseView

interface SearchUserContract {

    interface View : BaseView

    interface Presenter {
        fun onViewCreated()
        fun onSearchUser(term: String)
    }
}
