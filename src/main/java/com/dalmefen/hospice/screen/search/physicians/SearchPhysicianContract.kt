/*
 * Pairs a presenter that takes view-created and search-term events with a view that adds nothing
 * to BaseView.
 */
package com.dalmefen.hospice.screen.search.physicians

import com.dalmefen.hospice.base.BaseView

interface SearchPhysicianContract {
    interface Presenter {
        fun onViewCreated()
        fun onSearchPhysician(searchTerm: String)
    }

    interface View : BaseView
}
