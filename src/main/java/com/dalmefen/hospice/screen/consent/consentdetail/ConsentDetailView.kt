/*
 * Defines what ConsentDetailPresenter asks its screen to do beyond the base form-builder view:
 * wire buttons, build and render the form, toggle sections, refresh elements, lock signature
 * collection, and open or leave the signing flow.
 */
package com.dalmefen.hospice.screen.consent.consentdetail

import android.os.Bundle
import com.dalmefen.hospice.base.formbuilderbase.BaseFormBuilderView
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider

interface ConsentDetailView : BaseFormBuilderView {
    fun setOnClickListeners()
    fun renderSchema(schema: Schema)
    fun navigateToCollectSignatures(bundle: Bundle)
    fun expandAndCollapse(expand: Boolean)
    fun initNotesV3FormBuilder(notesV3ElementServiceProvider: INotesV3ElementServiceProvider)
    fun disableCollectSignature()
    fun refreshElements()
    fun navigateToElectronicConsent()
}
