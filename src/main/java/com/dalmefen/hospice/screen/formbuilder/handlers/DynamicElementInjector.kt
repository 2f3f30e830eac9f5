/*
 * Fills in and wires up form elements as the note form builds them. For a single-select-get-all
 * pick list, it builds options from the presenter's benefit periods, labelled with their formatted
 * start and end dates. It then passes the element to HospiceElementInjector, which may replace
 * those options with enum options. Other elements are matched by name: bereaved-information
 * children that pass the autofill check get a "primaryBereaved" observer. Screening or risk-level
 * elements get an "isScreeningRefused" observer, added once per child when the element is a
 * grouping.
 */
package com.dalmefen.hospice.screen.formbuilder.handlers

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderPresenter
import com.dalmefen.hospice.util.extensions.isBereavementAutofillRequirement
import com.dalmefen.notesv3library.common.model.enums.ElementType
import com.dalmefen.notesv3library.common.model.enums.InputType
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Option
import com.dalmefen.notesv3library.common.util.IDynamicElementInjector
import com.dalmefen.notesv3library.common.util.observer.ElementObserver

import java.text.SimpleDateFormat
import java.util.Locale

class DynamicElementInjector(val mPresenter: NotesV3FormBuilderPresenter): IDynamicElementInjector {
    // The note sets this injector in place of HospiceElementInjector, which still fills the
    // enum-backed pick lists.
    private val mHospiceElementInjector = HospiceElementInjector()

    override fun injectElement(element: Element) {
        if (InputType.SINGLE_SELECT_GET_ALL.equals(element.inputType)) {
            val benefitPeriods: List<BenefitPeriod> = mPresenter.loadBenefitPeriods()
            // The options are replaced with a new list before the loop, so schema options are
            // dropped and an empty period list leaves the pick list empty.
            element.options = ArrayList()

            for(benefitPeriod in benefitPeriods){
                val option = Option().apply {
                    elementType = ElementType.OPTION.label
                }

                // Dates are read as yyyy-MM-dd'T'HH:mm:ss and shown as MM/dd/yyyy, so
                // "2023-04-01T08:30:00" becomes "04/01/2023"; text whose start does not match that
                // pattern makes parse throw.
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val outputDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                var startDate: String? = null
                var endDate: String? = null

                benefitPeriod.startDate?.let {
                    inputDateFormat.parse(it)?.let { date -> startDate = outputDateFormat.format(date) }
                }

                benefitPeriod.endDate?.let {
                    inputDateFormat.parse(it)?.let { date -> endDate = outputDateFormat.format(date) }
                }

                // A period is offered only when both dates produced text, so a period with no end
                // date is left out; the option value is the period id and its name is the
                // element's name.
                if(!(startDate.isNullOrEmpty() || endDate.isNullOrEmpty())){
                    option.label = "$startDate - $endDate"
                    option.value = benefitPeriod.id
                    option.name = element.name
                    element.options.add(option)
                }

            }
            // A pick list with a GET behaviour on "enum" offers the synced enums instead.
            mHospiceElementInjector.injectElement(element)
        } else {
            // Only direct children are checked, using the no-argument form of the autofill check,
            // and all of them share the key "primaryBereaved".
            if ("bereavedInformation" == element.name) {
                for (currentElement in element.elements) {
                    if (currentElement.isBereavementAutofillRequirement()) {
                        mPresenter.mNotesV3ElementObserversService.registerElementObserver(ElementObserver("primaryBereaved", currentElement))
                    }
                }
            } else if (("screeningQuestions" == element.name) || ("riskLevel" == element.name)) {
                // A grouping registers each direct child under "isScreeningRefused", while any
                // other element type registers itself under that key.
                if (element.elementType == "grouping") {
                    for (currentElement in element.elements) {
                        mPresenter.mNotesV3ElementObserversService.registerElementObserver(ElementObserver("isScreeningRefused", currentElement))
                    }
                } else {
                    mPresenter.mNotesV3ElementObserversService.registerElementObserver(ElementObserver("isScreeningRefused", element))
                }
            }
        }
    }
}
