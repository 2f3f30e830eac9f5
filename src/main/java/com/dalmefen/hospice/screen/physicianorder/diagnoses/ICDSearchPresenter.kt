/*
 * Runs an ICD-10 search screen. On creation it has the view set up its list and text listener.
 * setBundle stores the search type in the model and picks a matching title and hint. getIcd10Codes
 * queries the model in a coroutine on this presenter's scope, then shows the results or an error
 * toast. The model's type is shared state, so setBundle should run before searching.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ICDSearchPresenter(
    val view: ICDSelectView,
    val model: ICDModel
) : BasePresenter(view), CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    override fun onCreated() {
        super.onCreated()
        view.initRecyclerView()
        view.setOnTextChangeListener()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle leaves the type, title and hint unchanged.
        bundle?.let { b ->
            b.getString("type")?.let { type ->
                model.type = type
            }

            setTitle()
            setHint()
        }
    }

    fun setTitle() {
        // Only the exact type "icd10code" gets the code title; any other or unset type gets the
        // description title.
        when (model.type) {
            "icd10code" -> view.setTitle(getString(R.string.icd_10_code))
            else -> view.setTitle(getString(R.string.diagnosis_description))
        }
    }

    private fun setHint() {
        when (model.type) {
            "icd10code" -> view.setHint(getString(R.string.search_icd_10_code))
            else -> view.setHint(getString(R.string.search_icd_10_description))
        }
    }

    fun getIcd10Codes(term: String) {
        view.showLoading(true)
        launch {
            // Any Exception from the model becomes a toast, and loading is hidden on both paths.
            try {
                val result = model.getIcd10Codes(term, model.type)

                // View updates switch to the UI dispatcher.
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.setIcd10Codes(result, model.type)
                }
            } catch (exception: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.showToast(getString(R.string.error_loading_icd_10_codes))
                }
            }
        }
    }

}
