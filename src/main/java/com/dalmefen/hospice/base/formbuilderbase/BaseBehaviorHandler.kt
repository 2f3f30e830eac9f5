/*
 * Routes a form element interaction to the presenter according to the element's first behavior.
 * Navigation is allowed only for a fixed set of components. GET behaviors choose a presenter
 * search by component. An element with no behavior is handled only when its input type is a
 * template search. The two extensions at the bottom classify a behavior by its subComponent.
 */
package com.dalmefen.hospice.base.formbuilderbase

import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import com.dalmefen.notesv3library.common.model.enums.BehaviorType
import com.dalmefen.notesv3library.common.model.enums.InputType
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler

/**
 * A class to demonstrate usage pattern for handling [Behavior]s.
 */
class BaseBehaviorHandler(private val presenter: BaseFormBuilderPresenter) : IElementBehaviorHandler {

    /**
     * A "masteroption" behavior returns before its type is looked up. Any handled behavior also
     * returns early, so the template search path runs only for elements without a behavior.
     */
    override fun performElementBehavior(element: Element, text: String?, objectCallback: ObjectCallback<List<Any>>?) {
        // Only the first behavior is acted on. A non-null but empty list is treated
        // as no behavior.
        val currentBehavior = element.behaviors?.firstOrNull()
        val elementLabel = element.label
        currentBehavior?.let { behavior ->
            if (behavior.behaviorType == "masteroption") return
            // Types not listed here go to handleUnknownElementBehavior.
            when (BehaviorType.fromLabel(behavior.behaviorType)) {
                BehaviorType.NAVIGATION -> handleElementNavigationBehavior(behavior, element.getLabel())
                // Searching needs both text and a callback; if either is null, nothing happens.
                BehaviorType.GET, BehaviorType.GET_MULTI_TARGET -> text?.let {
                    objectCallback?.let { callback ->
                        handleElementGetBehavior(element, behavior, it, callback)
                    }
                }
                BehaviorType.CREATE_DOCUMENT ->
                    presenter.launchSubVisitFlow(behavior.getDisciplineTaskId(), elementLabel)
                BehaviorType.CREATE_INFECTION_DOCUMENT ->
                    presenter.handleCreateInfectionDocumentBehaviour(behavior.getDisciplineTaskId(), elementLabel)
                BehaviorType.LOOKUP_AND_COPY -> presenter.setBehaviourMapping(behavior.getMapping())
                // Returns without calling the presenter at all, unlike unmatched types, which
                // report an unknown behavior.
                BehaviorType.SINGLE_SELECT_SCALE -> return
                else -> presenter.handleUnknownElementBehavior()
            }
            // Keeps an element that has a behavior from also reaching the template search below.
            return
        }

        // at this point the element has no behavior
        text?.let {
            objectCallback?.let { callback ->
                handleSecondaryDataElement(element, text, callback)
            }
        }
    }

    private fun handleSecondaryDataElement(
        element: Element,
        text: String,
        callback: ObjectCallback<List<Any>>) {

        // Only TEMPLATE inputs start a search; every other input type is a no-op.
        when (InputType.fromLabel(element.inputType)) {
            InputType.TEMPLATE -> {
                presenter.searchTemplateByTerm(text, callback)
            }
            else -> {}
        }
    }

    private fun handleElementGetBehavior(element: Element,
                                         behavior: Behavior,
                                         text: String,
                                         callback: ObjectCallback<List<Any>>) {
        // Empty text triggers no search and no navigation.
        if (text.isNotEmpty()) {
            when {
                // Accepts both the singular and plural spellings, ignoring case, so "PHYSICIAN"
                // and "physicians" both match.
                behavior.getComponent().equals("physician", ignoreCase = true) ||
                behavior.getComponent().equals("Physicians", ignoreCase = true) -> {
                    presenter.searchPhysiciansByName(text, callback)
                }

                // This search also receives the behavior's mapping, unlike the physician and
                // employee searches.
                behavior.getComponent().equals("bereavedcontacts", ignoreCase = true) -> {
                    presenter.searchPatientBereavedContactsByName(
                        mapping = behavior.getMapping(),
                        text = text,
                        contactsCallback = callback
                    )
                }

                behavior.getComponent().equals("employees", ignoreCase = true) -> {
                    presenter.searchEmployeeByName(text, callback)
                }

                else -> {
                    // clarify if default handling is correct for this behavior type
                    handleElementNavigationBehavior(behavior, element.getLabel())
                }
            }
        }
    }

    private fun handleElementNavigationBehavior(behavior: Behavior, label: String) {
        // Acts as an allow-list of component names. Advanced directives and emergency preparedness
        // are matched by subComponent instead, so they navigate whatever their component is.
        if (behavior.getComponent().equals("consent-tracking", ignoreCase = true) ||
            behavior.getComponent().equals("add-contact", ignoreCase = true) ||
            behavior.getComponent().equals("plan-of-care-profile", ignoreCase = true) ||
            behavior.getComponent().equals("homemaker-plan-of-care", ignoreCase = true) ||
            behavior.getComponent().equals("hospice-aide-plan-of-care", ignoreCase = true) ||
            behavior.getComponent().equals("infectious-disease-profile", ignoreCase = true) ||
            behavior.isAdvancedDirectives() || behavior.isEmergencyPreparedness() ||
            behavior.getComponent().equals("medication", ignoreCase = true) ||
            behavior.getComponent().equals("vital-signs", ignoreCase = true) ||
            behavior.getComponent().equals("symptom-ratings", ignoreCase = true)) {

            presenter.handleElementNavigationBehavior(behavior, label)
        } else {
            presenter.handleUnknownElementBehavior()
        }
    }
}

/**
 * An exact, case-sensitive comparison, unlike the component checks, which ignore case.
 */
fun Behavior.isAdvancedDirectives(): Boolean {
    return this.getSubComponent() == "advanced-directives"
}

fun Behavior.isEmergencyPreparedness(): Boolean {
    return this.getSubComponent() == "emergency-preparedness"
}
