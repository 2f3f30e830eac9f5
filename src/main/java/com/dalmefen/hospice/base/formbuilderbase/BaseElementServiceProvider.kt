/*
 * Supplies the form library with the handlers and lookup services form elements use, all built
 * around one presenter, one model schema and one mutable form model map. The change handler's
 * callbacks are passed straight to the presenter. The dependency service reads and writes the same
 * map the change handler is given, so each sees the other's writes. Read-only state is not cached:
 * the form state handler asks the presenter every time it is queried.
 */
package com.dalmefen.hospice.base.formbuilderbase

import com.dalmefen.hospice.screen.formbuilder.handlers.NotesV3ElementResourceHandler
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import com.dalmefen.notesv3library.common.model.notes.secondarydata.PrimaryData
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider
import com.dalmefen.notesv3library.formbuilder.handlers.NotesV3ElementChangeHandler
import com.dalmefen.notesv3library.formbuilder.handlers.NotesV3ElementPropertyLookupService
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler

class BaseElementServiceProvider(private val mPresenter: BaseFormBuilderPresenter,
                                 private val modelSchema: ModelSchema,
                                 private val mFormModel: MutableMap<String, Any?>) : INotesV3ElementServiceProvider {
    override fun provideElementChangeHandler(): IElementChangeHandler {
        // The cast is unchecked and passes the same map instance, so null values written by
        // setDependencyValue can still reach this handler.
        return NotesV3ElementChangeHandler(mFormModel as MutableMap<String, Any>, object : IElementChangeHandler {
            override fun onElementWithSecondaryDataChanged(element: Element, secondaryData: MutableList<SecondaryData>) {
                mPresenter.onElementWithSecondaryDataChanged(element, secondaryData)
            }

            override fun onElementWithSecondaryDataChanged(element: Element, secondaryData: MutableList<SecondaryData>, primaryData: PrimaryData) {
                mPresenter.onElementWithSecondaryDataChanged(element, secondaryData, primaryData)
            }

            override fun onElementChanged(element: Element) {
                mPresenter.onElementChanged(element)
            }

            // A batch change becomes one onElementChanged call per element, in list order; an
            // empty list makes no call.
            override fun onElementsChanged(elements: List<Element>) {
                elements.forEach { mPresenter.onElementChanged(it) }
            }
        })
    }

    override fun provideElementLookupService(): IElementLookupService {
        return mPresenter.getElementLookupService()
    }

    override fun provideElementResourceHandler(): IElementResourceHandler {
        return NotesV3ElementResourceHandler()
    }

    override fun provideElementBehaviorHandler(): IElementBehaviorHandler {
        return BaseBehaviorHandler(mPresenter)
    }

    override fun provideElementPropertyLookupService(): IElementPropertyLookupService {
        return NotesV3ElementPropertyLookupService(modelSchema, false)
    }

    override fun  provideElementDependencyLookupService(): IElementDependencyLookupService {
        return object : IElementDependencyLookupService {

            /**
             * The wound worksheet name and the four physician order names always read as false,
             * whatever is stored. Any other name reads the form model and gives null when the key
             * is absent.
             */
            override fun getDependencyValue(dependencyName: String): Any? = when {
                isWoundWorkSheetButton(dependencyName) -> false
                isPhysicianOrderButton(dependencyName) -> false
                else -> mFormModel[dependencyName]
            }

            /**
             * The navigation behavior is sent before the model is written, so the presenter still
             * sees the old value while handling it.
             */
            override fun setDependencyValue(dependencyName: String, value: Any?) {
                val behavior = Behavior()
                behavior.component = dependencyName
                mPresenter.handleElementNavigationBehavior(behavior,"element-label")

                // For the physician order names the stored value is forced to false. For example,
                // setting "diet" to true still stores false, while setting "woundWorkSheetButton"
                // stores the given value.
                val dependentValue: Any? = when {
                    isPhysicianOrderButton(dependencyName) -> false
                    else -> value
                }
                mFormModel[dependencyName] = dependentValue
            }

            /**
             * Only checks that the key exists, so a key stored with null still counts. A name
             * whose reads are forced to false also exists only if the map holds that key.
             */
            override fun dependencyExists(dependencyName: String): Boolean {
                return mFormModel.containsKey(dependencyName)
            }

            private fun isPhysicianOrderButton(buttonName: String): Boolean {
                return when (buttonName) {
                    "activity" -> true
                    "levelOfCareOrder" -> true
                    "otherOrder" -> true
                    "diet" -> true
                    else -> false
                }
            }
        }
    }

    override fun provideFormStateHandler(): IFormStateHandler {
        // The lambda calls the presenter each time, so a change to read-only mode takes effect on
        // the next check without rebuilding the handler.
        return IFormStateHandler { mPresenter.isReadOnlyMode() }
    }

    private fun isWoundWorkSheetButton(dependencyName: String): Boolean {
        return when (dependencyName) {
            "woundWorkSheetButton" -> true
            else -> false
        }
    }
}
