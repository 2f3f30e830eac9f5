/*
 * Holds the consent list's patient and paging state. Reading patient before it is assigned throws.
 * Current page and page count start at 1, and page length stays at 20.
 */
package com.dalmefen.hospice.screen.consent.consentlist

import com.dalmefen.hospice.domain.models.Patient
import org.koin.core.component.KoinComponent

class ConsentListModel: KoinComponent {
    lateinit var patient: Patient

    var currentPage = 1
        private set

    var pageCount = 1
        private set

    var pageLength = 20
        private set

    fun updateCurrentPage(page: Int) {
        currentPage = page
    }

    fun updatePageCount(count: Int) {
        pageCount = count
    }
}
